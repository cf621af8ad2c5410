// Stand-in for the game's PersistentState.
package net.minecraft;

import java.io.File;

public abstract class class_18 {
    private boolean dirty;
    public abstract class_2487 method_75(class_2487 nbt);
    public void method_78(boolean dirty) { this.dirty = dirty; }
    public boolean method_79() { return dirty; }
    /**
     * Empty here, unlike the game's dirty-state writer.
     */
    public void method_17919(File file) {}
}
