// Stand-in for the game's ServerWorld.
package net.minecraft;

public record class_3218(class_26 method_17983) {
    public class_3218() { this(new class_26()); }
}
