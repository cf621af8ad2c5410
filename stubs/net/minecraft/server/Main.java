// Stand-in for Fabric Loader and the game's server; arguments: world folder, seconds to run.
package net.minecraft.server;

import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;

public class Main {
    public static void main(String[] args) throws Exception {
        String mod = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        ((ModInitializer) Class.forName(mod.split("\"main\"")[1].split("\"")[1]).getConstructor().newInstance())
                .onInitialize();
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        // Fixed args[1]×20 ticks with plain 50 ms sleeps; the game ticks until shutdown, pacing by
        // elapsed time.
        for (long tick = Long.parseLong(args[1]) * 20; tick > 0; tick--) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            Thread.sleep(50);
        }
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }
}
