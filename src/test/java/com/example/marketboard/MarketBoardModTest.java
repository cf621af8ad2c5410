/*
 * Drives the mod through Fabric's event invokers: the mod is initialized once, then each test
 * builds a server on a temporary world folder and marks its board state dirty. The tests check who
 * may break a board block, that a dirty board is saved only after about five seconds of ticks
 * counted from server start, and how stopping saves dirty boards when one file cannot be written.
 */
package com.example.marketboard;

import static org.junit.Assert.*;

import com.example.marketboard.block.ModBlocks;
import com.example.marketboard.hv.*;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MarketBoardModTest {
    @Rule
    public TemporaryFolder world = new TemporaryFolder();

    MinecraftServer server;
    MarketBoardState board;

    @BeforeClass
    public static void initialize() {
        // Handlers go into static events, so running this before every test would register them
        // again and fire each one repeatedly.
        new MarketBoardMod().onInitialize();
    }

    @Before
    public void startWithADirtyBoard() {
        // A new server brings a new world and state manager, so each test starts with a fresh
        // board state.
        server = new MinecraftServer(world.getRoot().toPath());
        board = MarketBoardState.get(server.method_30002());
        board.method_78(true);
    }

    /**
     * Fires the BEFORE event with only world side, player and block state; position and block
     * entity are null for the handlers under test.
     */
    boolean breaks(boolean client, class_1657 player, class_2248 block) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(new class_1937(client), player, null,
                new class_2680(block), null);
    }

    /**
     * data("") gives data/marketboard_state.dat and data("plus_") gives
     * data/marketboard_plus_state.dat, matching the two state ids.
     */
    File data(String board) {
        return new File(world.getRoot(), "data/marketboard_" + board + "state.dat");
    }

    @Test
    public void onlyOp2BreaksABoard() {
        // Level 1 is below the required 2; a level-2 player passes because the permission check
        // compares with >=.
        class_3222 player = new class_3222(1);
        class_1657 clientPlayer = new class_1657();
        assertFalse(breaks(false, player, ModBlocks.MARKET_BOARD_PLUS));
        assertEquals(List.of(class_2561.method_43470("Only OP2+ can break the Market Board.")), player.messages);
        // A client-side break of a board is refused too, but the next assertion expects no message
        // for it.
        assertFalse(breaks(true, clientPlayer, ModBlocks.MARKET_BOARD));
        assertTrue(clientPlayer.messages.isEmpty() && breaks(false, new class_3222(2), ModBlocks.MARKET_BOARD));
        // A block that is not a board is allowed even for the level-1 player.
        assertTrue(breaks(false, player, new class_2248(null)));
    }

    @Test
    public void dirtyBoardIsSavedFiveSecondsAfterStart() throws Exception {
        // Waiting before SERVER_STARTED shows the delay counts from start, not from construction,
        // so the first tick must not save.
        Thread.sleep(5100);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        assertFalse(data("").exists());
        // Another 5.1 s after start passes the delay, so this tick should write the plain file and
        // clear the dirty flag; the plus state was never requested, so it has no file.
        Thread.sleep(5100);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        assertTrue(data("").exists() && !board.method_79() && !data("plus_").exists());
    }

    @Test
    public void stoppingSavesDirtyBoardsAtomically() throws Exception {
        // Marks the plus state dirty too, so both boards need saving on stop.
        MarketBoardPlusState.get(server.method_30002()).method_78(true);
        new File(data(""), "taken").mkdirs(); // the board's file can't be replaced
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        // Expected text is an empty data compound, since method_75 writes nothing, plus the data
        // version entry.
        assertEquals("{data={}, DataVersion=3465}", Files.readString(data("plus_").toPath()));
        // The plain board's write failed because a directory holds its path, so it is expected to
        // stay dirty.
        assertTrue(board.method_79());
        // Only the blocking directory and the plus file may remain, so a failed save must leave no
        // temporary file behind.
        assertEquals(2, data("").getParentFile().list().length);
    }
}
