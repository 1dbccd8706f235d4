/*
 * Event carrying a position in the app's help-entry list.
 */
package com.mitanor.market.domain.event;

public class EventChat implements Event {
    public int index;

    public EventChat(int index) {
        this.index = index;
    }
}
