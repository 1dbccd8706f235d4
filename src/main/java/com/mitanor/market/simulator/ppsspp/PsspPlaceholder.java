/*
 * Empty final class that declares no members at all.
 */
package com.mitanor.market.simulator.ppsspp;

public final class PsspPlaceholder {
}
