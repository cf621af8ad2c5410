/*
 * Shares MarketBoardState's save behaviour under its own persistent-state id, so its data goes to
 * a separate file from the plain board's.
 */
package com.example.marketboard.hv;

import net.minecraft.class_3218;

public class MarketBoardPlusState extends MarketBoardState {
    public static MarketBoardPlusState get(final class_3218 world) {
        return world.method_17983().method_17924(nbt -> new MarketBoardPlusState(), MarketBoardPlusState::new,
                "marketboard_plus_state");
    }
}
