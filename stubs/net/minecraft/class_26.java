// Stand-in for the game's PersistentStateManager.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    /**
     * Reader ignored; the game loads existing saved data.
     */
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> creator, String id) {
        return (T) states.computeIfAbsent(id, key -> creator.get());
    }
}
