/*
 * Registers the mod's networking, sounds, blocks and commands, then hooks server events so two
 * persistent market states get written out. A tick handler saves them at most once every five
 * seconds. The stop event saves once more without that wait. The start event resets the shared
 * timestamp the tick handler relies on. A block-break hook stops players without operator level 2
 * from breaking any market board block.
 */
package com.example.marketboard;

import com.example.marketboard.block.ModBlocks;
import com.example.marketboard.command.MarketBoardCommands;
import com.example.marketboard.command.MarketBoardPlusCommands;
import com.example.marketboard.hv.MarketBoardPlusState;
import com.example.marketboard.hv.MarketBoardState;
import com.example.marketboard.net.MarketBoardNetworking;
import com.example.marketboard.net.MarketBoardPlusNetworking;
import com.example.marketboard.sound.ModSounds;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MarketBoardMod implements ModInitializer {

    public static final String MODID = "marketboard";
    public static final Logger LOGGER = LoggerFactory.getLogger("MarketBoard");
    /**
     * Five seconds is 5,000,000,000 ns, compared against a difference of two nanoTime readings so
     * the check does not depend on wall-clock time.
     */
    private static final long SAVE_INTERVAL_NANOS = TimeUnit.SECONDS.toNanos(5L);
    private static long lastFlushNanos = System.nanoTime();

    @Override
    public void onInitialize() {
        MarketBoardNetworking.register();
        MarketBoardPlusNetworking.register();
        ModSounds.register();
        ModBlocks.register();
        MarketBoardCommands.register();
        MarketBoardPlusCommands.register();

        // Resetting here makes the first flush wait a full interval after the server starts, not
        // after class load.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> lastFlushNanos = System.nanoTime());
        ServerTickEvents.END_SERVER_TICK.register(MarketBoardMod::flushDirtyMarkets);
        // Saves on stop without the interval check, so changes from the last five seconds are not
        // left unwritten.
        ServerLifecycleEvents.SERVER_STOPPING.register(MarketBoardMod::saveDirtyStates);

        // Returning true lets the break go on and false cancels it. Blocks outside allBoardsAny()
        // and players passing isOp2 go through, and everyone else is refused.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!ModBlocks.allBoardsAny().contains(state.method_26204())) return true;
            if (isOp2(player)) return true;
            // The message is sent only when world.method_8608() is false, while the break is
            // cancelled either way.
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43470("Only OP2+ can break the Market Board."), true);
            }
            return false;
        });

        LOGGER.info("MarketBoard initialized.");
    }

    private static void flushDirtyMarkets(MinecraftServer server) {
        long now = System.nanoTime();
        // Example: with the last flush at 10.0 s, a tick at 13.0 s sees a 3 s gap and returns. A
        // tick at 15.2 s saves and moves the mark to 15.2 s, whether or not anything was dirty.
        if (now - lastFlushNanos < SAVE_INTERVAL_NANOS) return;
        saveDirtyStates(server);
        lastFlushNanos = now;
    }

    private static void saveDirtyStates(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) return;

        MarketBoardState board = MarketBoardState.get(world);
        MarketBoardPlusState plus = MarketBoardPlusState.get(world);
        // Nothing is written unless at least one state reports method_79() true.
        if (!board.method_79() && !plus.method_79()) return;

        // Both files go into the world's data directory, and each state is written only when its
        // own method_79() is true.
        Path worldData = server.method_27050(class_5218.field_24188).resolve("data");
        if (board.method_79()) {
            board.method_17919(worldData.resolve("marketboard_state.dat").toFile());
        }
        if (plus.method_79()) {
            plus.method_17919(worldData.resolve("marketboard_plus_state.dat").toFile());
        }
    }

    private static boolean isOp2(class_1657 player) {
        // Any player that is not a class_3222 is treated as lacking the level, so its break is
        // refused.
        return player instanceof class_3222 sp && sp.method_5687(2);
    }
}
