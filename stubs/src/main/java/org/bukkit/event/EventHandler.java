// Stand-in for the mark on a listener's methods that receive events.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
