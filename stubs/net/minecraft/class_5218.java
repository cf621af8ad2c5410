// Stand-in for the game's WorldSavePath.
package net.minecraft;

public enum class_5218 {
    field_24188
}
