// Stand-in for the mark on event methods.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
