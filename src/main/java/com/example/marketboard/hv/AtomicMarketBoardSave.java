/*
 * Writes a persistent state to disk so that a failed write leaves the previous file in place. The
 * state's data is wrapped under a "data" key, written to a temporary file beside the destination,
 * forced to storage and then renamed over the target. Failures are logged rather than thrown. The
 * state's flag is cleared only after the rename, so the next save tries again.
 */
package com.example.marketboard.hv;

import com.example.marketboard.MarketBoardMod;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2512;

/** Atomic save helper for Market Board state. */
public final class AtomicMarketBoardSave {
    private AtomicMarketBoardSave() {
    }

    public static void save(final class_18 state, final File destination) {
        // Returns without touching disk when method_79() is false; the same flag is set to false
        // at the end only on success.
        if (!state.method_79()) return;
        final Path target = destination.toPath();
        Path temporary = null;
        try {
            final Path parent = target.toAbsolutePath().getParent();
            Files.createDirectories(parent);
            final class_2487 root = new class_2487();
            root.method_10566("data", state.method_75(new class_2487()));
            class_2512.method_48310(root);
            // The temp file lives in the target's own directory so the rename stays on one file
            // system, which an atomic move needs.
            temporary = Files.createTempFile(parent, destination.getName() + ".", ".tmp");
            class_2507.method_30614(root, temporary.toFile());
            try (FileChannel channel = FileChannel.open(temporary, StandardOpenOption.WRITE)) {
                // force(true) pushes both contents and metadata to storage before the rename takes
                // place.
                channel.force(true);
            }
            try {
                Files.move(temporary, target, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (final AtomicMoveNotSupportedException unsupported) {
                MarketBoardMod.LOGGER.warn("Atomic rename is not supported for {}. Using replace instead.", target);
                Files.move(temporary, target, StandardCopyOption.REPLACE_EXISTING);
            }
            // Set to null so the finally block does not delete the file that now sits at the
            // target path.
            temporary = null;
            state.method_78(false);
        } catch (final IOException | RuntimeException saveFailure) {
            MarketBoardMod.LOGGER.error("Could not safely save Market Board state to {}. Will retry on next save.",
                    target, saveFailure);
        } finally {
            // A non-null path here means the temp file was created but the write or move failed.
            if (temporary != null) {
                try {
                    Files.deleteIfExists(temporary);
                } catch (final IOException cleanupFailure) {
                    MarketBoardMod.LOGGER.warn("Could not remove failed Market Board temporary file {}", temporary,
                            cleanupFailure);
                }
            }
        }
    }
}
