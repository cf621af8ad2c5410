/*
 * Creates two block instances with default settings and adds each to the game's block registry
 * under the mod's namespace; allBoardsAny groups both so a block can be checked against either
 * board at once.
 */
package com.example.marketboard.block;

import com.example.marketboard.MarketBoardMod;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
    public static final class_2248 MARKET_BOARD = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 MARKET_BOARD_PLUS = new class_2248(class_4970.class_2251.method_9637());

    public static void register() {
        register("market_board", MARKET_BOARD);
        register("market_board_plus", MARKET_BOARD_PLUS);
    }

    private static void register(String path, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960(MarketBoardMod.MODID, path), block);
    }

    public static Set<class_2248> allBoardsAny() {
        // Set.of gives an immutable set and rejects duplicates, which holds because the two fields
        // are distinct instances.
        return Set.of(MARKET_BOARD, MARKET_BOARD_PLUS);
    }
}
