// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.event;

/** Receives the events of an EventEmitter that it was registered for. */
public interface EventListener {
    void processEvent(Event event);
}
