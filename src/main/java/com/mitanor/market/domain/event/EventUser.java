/*
 * Empty class with no members that implements nothing.
 */
package com.mitanor.market.domain.event;

public class EventUser {
}
