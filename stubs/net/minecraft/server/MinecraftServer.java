// Stand-in for the game's MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.*;

public record MinecraftServer(Path worldFolder, class_3218 method_30002) {
    public MinecraftServer(Path worldFolder) { this(worldFolder, new class_3218()); }
    /**
     * Argument ignored; the game resolves each path.
     */
    public Path method_27050(class_5218 savePath) { return worldFolder; }
}
