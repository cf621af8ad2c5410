// Stand-in for the game's NbtHelper.
package net.minecraft;

public final class class_2512 {
    public static class_2487 method_48310(class_2487 nbt) { nbt.method_10566("DataVersion", 3465); return nbt; }
}
