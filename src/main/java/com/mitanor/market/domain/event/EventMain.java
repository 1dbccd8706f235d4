/*
 * Event carrying an int change code; the one-argument constructor leaves subChange at its default
 * of 0.
 */
package com.mitanor.market.domain.event;

public class EventMain implements Event {

    public int change;
    public int subChange;

    public EventMain(int change) {
        this.change = change;
    }

    public EventMain(int change, int subChange) {
        this.change = change;
        this.subChange = subChange;
    }

}
