/*
 * Empty marker interface that gives the event classes a shared supertype.
 */
package com.mitanor.market.domain.event;

public interface Event {
}
