/*
 * Offers a register() hook with an empty body, so calling it does nothing.
 */
package com.example.marketboard.net;

public final class MarketBoardPlusNetworking {
    public static void register() {
    }
}
