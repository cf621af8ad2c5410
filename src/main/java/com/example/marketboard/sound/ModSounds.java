/*
 * Offers a register() hook whose body is empty; calling it has no effect.
 */
package com.example.marketboard.sound;

public final class ModSounds {
    public static void register() {
    }
}
