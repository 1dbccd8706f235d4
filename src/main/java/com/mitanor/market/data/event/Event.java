/*
 * Empty marker interface that event classes implement to share one common type.
 */
package com.mitanor.market.data.event;

public interface Event {
}
