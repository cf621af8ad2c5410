/*
 * Holds the board's per-world persistent state, fetched by id from the world's state manager, and
 * sends saving to AtomicMarketBoardSave.save with this state and the target file instead of the
 * inherited write. method_75 returns the compound unchanged, so the saved data entry stays empty.
 */
package com.example.marketboard.hv;

import java.io.File;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class MarketBoardState extends class_18 {
    public static MarketBoardState get(final class_3218 world) {
        return world.method_17983().method_17924(nbt -> new MarketBoardState(), MarketBoardState::new,
                "marketboard_state");
    }

    @Override
    public class_2487 method_75(final class_2487 nbt) {
        return nbt;
    }

    @Override
    public void method_17919(final File file) {
        AtomicMarketBoardSave.save(this, file);
    }
}
