// Stand-in for the game's NbtIo: writes the text form.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;

public final class class_2507 {
    public static void method_30614(class_2487 nbt, File file) throws IOException { Files.writeString(file.toPath(), nbt.toString()); }
}
