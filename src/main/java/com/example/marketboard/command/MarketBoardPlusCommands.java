/*
 * Offers a register() hook with an empty body, so calling it does nothing.
 */
package com.example.marketboard.command;

public final class MarketBoardPlusCommands {
    public static void register() {
    }
}
