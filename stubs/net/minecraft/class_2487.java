// Stand-in for the game's NbtCompound; any value stands for an NbtElement here.
package net.minecraft;

import java.util.*;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();
    public Object method_10566(String key, Object element) { return entries.put(key, element); }
    @Override public String toString() { return entries.toString(); }
}
