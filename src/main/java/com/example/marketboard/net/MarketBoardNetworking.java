/*
 * Offers a register() hook whose body is empty, so calling it changes nothing.
 */
package com.example.marketboard.net;

public final class MarketBoardNetworking {
    public static void register() {
    }
}
