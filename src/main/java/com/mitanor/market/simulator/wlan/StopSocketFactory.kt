/*
 * Returns a fresh, unconnected java.net.Socket on every invocation.
 */
package com.mitanor.market.simulator.wlan

import java.net.Socket

internal object StopSocketFactory : () -> Socket {
    override fun invoke(): Socket = Socket()
}
