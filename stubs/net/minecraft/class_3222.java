// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final int permissionLevel;
    /**
     * Fixed level here; the game asks the server.
     */
    public class_3222(int permissionLevel) { this.permissionLevel = permissionLevel; }
    public boolean method_5687(int level) { return permissionLevel >= level; }
}
