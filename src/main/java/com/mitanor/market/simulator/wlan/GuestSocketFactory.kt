/*
 * Supplies a new, unconnected plain Socket each time it is invoked.
 */
package com.mitanor.market.simulator.wlan

import java.net.Socket

internal object GuestSocketFactory : () -> Socket {
    override fun invoke(): Socket = Socket()
}
