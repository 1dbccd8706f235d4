/*
 * Holds one float score in a private field, with no accessors and only a no-argument constructor.
 */
package com.mitanor.market.repository.entry;

class AppDetailAmwayinfo {

    private float score;

    public AppDetailAmwayinfo() {
    }

}
