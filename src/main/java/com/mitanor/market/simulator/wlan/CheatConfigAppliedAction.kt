/*
 * Reports, once a cheat configuration has been applied, that this device is ready for that
 * revision. The connection id and revision are captured when the action is created, and invoke
 * checks them against the transport's live state, so a late callback does nothing.
 */
package com.mitanor.market.simulator.wlan

import org.java_websocket.WebSocket

internal class CheatConfigAppliedAction(

    private val connectionId: Long,

    private val transport: WlanLobbyTransport,

    private val revision: Long

    ) : () -> Unit
{

    override fun invoke() {
        // Ignore callbacks from an older connection, a stopped game or an outdated cheat revision
        if (connectionId != transport.connectionId ||
            transport.state.gameStage != WlanLobbyTransport.GameStage.RUNNING ||
            revision <= 0L ||
            revision != transport.state.cheatRevision
        ) {
            return
        }

        // A non-null host server marks this device as the host, so it records the revision and
        // signals readiness itself instead of messaging a host.
        if (transport.hostServer != null) {
            transport.lastConnectionId = revision
            transport.sendCheatReady()
            return
        }

        // A guest reports to the host with the revision and cheat digest, but only while joined
        // and while the socket is open.
        val hostConnection: WebSocket = transport.hostConnection ?: return
        if (transport.state.phase != WlanLobbyTransport.Phase.JOINED || !hostConnection.isOpen) {
            return
        }

        hostConnection.send(
            transport.buildMessage(
                "CLIENT_CHEAT_APPLIED",
                revision,
                cheatDigest = transport.state.cheatDigest
            )
        )
    }
}
