/*
 * Suspends while every connection state is passed to a StateCollector for the fragment; the
 * caller's coroutine decides when this stops.
 */
package com.mitanor.market.ui.fragment.simulator.netplay

import com.mitanor.market.simulator.NetplayConnectionManager

internal suspend fun observeConnectionState(fragment: RoomDetailFragment) {
    NetplayConnectionManager.connectionState.collect(StateCollector(fragment))
}
