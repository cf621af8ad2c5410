/*
 * Offers a register() hook whose body is empty, so calling it changes nothing.
 */
package com.example.marketboard.command;

public final class MarketBoardCommands {
    public static void register() {
    }
}
