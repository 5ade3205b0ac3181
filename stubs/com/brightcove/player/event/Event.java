// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

/** One event of an EventEmitter: its type and its properties, which listeners may read and fill. */
public class Event {
    public final String type;
    public final Map<String, Object> properties;
    /** Set for a request: respond(event) hands the event back to it. */
    EventListener responseListener;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties == null ? new HashMap<>() : properties;
    }
}
