// Stand-in for the game's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    public final List<class_2561> messages = new ArrayList<>();
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
