/*
 * A logger function that accepts each message and discards it.
 */
package com.mitanor.market.simulator.wlan

internal object NoOpLogger : (String) -> Unit {
    override fun invoke(message: String) = Unit
}
