/*
 * Submits a cheat list during a game. It first drops stale or invalid input. On the host, it
 * stores the list and broadcasts it directly. On a joined guest, it sends a CLIENT_CHEAT_REQUEST
 * tied to the current start id, port and next revision.
 */
package com.mitanor.market.simulator.wlan

import com.mitanor.market.simulator.wlan.WlanLobbyTransport.GameStage
import com.mitanor.market.simulator.wlan.WlanLobbyTransport.Phase

internal class SubmitCheatConfigAction(
    private val connectionId: Long,
    private val transport: WlanLobbyTransport,
    private val cheats: List<WlanNetplayCheat>,
) : () -> Unit {
    override fun invoke() {
        // An action queued before a reconnect belongs to an older connection id and is ignored.
        if (connectionId != transport.connectionId) return
        // 允许 STARTING 阶段提交
        if (transport.state.gameStage !in listOf(GameStage.STARTING, GameStage.RUNNING)) return
        // At most 64 cheats are allowed. One bad entry, such as a blank code, a negative group or
        // a 129-character name, rejects the whole list.
        if (cheats.size > 64) return
        if (cheats.any { it.name.length > 128 || it.code.isBlank() || it.code.length > 2048 || it.groupId < 0 }) return
        if (transport.hostServer != null) {
            // The list is copied, so later changes to the caller's list cannot alter what gets
            // broadcast.
            transport.pendingCheats = cheats.toList()
            transport.cheatApplying = true
            transport.broadcastCheats()
        } else {
            val server = transport.hostConnection ?: return
            if (transport.state.phase != Phase.JOINED || !server.isOpen) return
            val session = requireNotNull(transport.state.session)
            val expectedStartId = transport.state.gameStartId
            val expectedPort = transport.state.gamePort
            // The guest proposes its current revision plus one, for example 4 when it holds 3, and
            // leaves the decision to the host.
            val expectedRevision = transport.state.cheatRevision + 1
            val payload = WlanLobbyMessage(
                type = WlanLobbyMessage.CLIENT_CHEAT_REQUEST,
                version = WlanLobbyTransport.PROTOCOL_VERSION,
                sessionId = session.sessionId,
                startId = expectedStartId,
                gamePort = expectedPort,
                cheatRevision = expectedRevision,
                cheatDigest = WlanNetplayCheat.computeDigest(cheats),
                cheats = cheats,
            )
            server.send(WlanLobbyMessage.encode(payload))
        }
    }
}
