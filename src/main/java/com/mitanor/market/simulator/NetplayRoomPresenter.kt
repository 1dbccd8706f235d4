/*
 * Handles in-room actions for a netplay room: a spectator taking a player seat and the owner
 * kicking a member. Each action is first checked locally with the NetplayRoomRules companion
 * against the cached room, then sent to the repository; a join is confirmed by reloading the room
 * in fetchRoom, while a kick updates the cached room locally. The requesting flag, mirrored to the
 * view through onBusyChanged, lets only one action run at a time. updateRoom and successful
 * responses keep the cached room current, and release stops every later callback.
 */
package com.mitanor.market.simulator

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.R
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

class NetplayRoomPresenter(
    roomInfo: SimulatorCreateRoomInfo,
    private val currentUserId: Int,
    private val callback: RoomCallback
) {
    private val repo = SimulatorNetplayRepo()
    private var room = roomInfo
    /**
     * While true, joinRoom and kickUser return at once; it is only changed through setRequesting
     * so the view's busy state matches it.
     */
    private var requesting = false
    private var released = false

    fun updateRoom(updatedRoom: SimulatorCreateRoomInfo) {
        if (released || updatedRoom.roomId != room.roomId) return
        room = updatedRoom
    }

    // Reloads the room and accepts it only if the server shows the current user seated as a player.
    fun fetchRoom(seat: Int) {
        // Unlike the other actions, this does not clear requesting itself; after a successful join
        // the flag stays set until endRequest is called.
        repo.getRoom(room.roomId, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onError(e: ApiException) {
                if (!released) callback.onSyncFailed(e.message, R.string.str_netplay_room_join_sync_failed)
            }

            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                if (released) return
                val syncedRoom = response.data
                // Any of these is treated as a failed sync: a failed response, no data, data for
                // another room, the user not in the requested seat as a player, or
                // RoomNetplaySession.hasValidMitm rejecting the room.
                if (!response.isSuccess
                    || syncedRoom == null
                    || syncedRoom.roomId != room.roomId
                    || !NetplayRoomRules.isSeatTaken(syncedRoom, currentUserId, seat)
                    || !RoomNetplaySession.hasValidMitm(syncedRoom)
                ) {
                    callback.onSyncFailed(null, R.string.str_netplay_room_join_sync_failed)
                    return
                }
                // The room is cached before the callbacks so the handlers see the synced state;
                // released is checked again because onJoined may call release.
                room = syncedRoom
                callback.onJoined(syncedRoom)
                if (!released) callback.onRoomSynced(syncedRoom)
            }
        })
    }

    fun joinRoom(seat: Int) {
        if (released || requesting) return
        // checkJoinSeat returns a string resource id when the join is blocked, and the id is
        // passed straight to onJoinFailed.
        when (val blockedReason = NetplayRoomRules.checkJoinSeat(room, currentUserId, seat)) {
            null -> Unit
            else -> {
                callback.onJoinFailed(null, blockedReason)
                return
            }
        }
        setRequesting(true)
        repo.spectatorToPlayer(room.roomId, seat, object : ApiSubscriber<Any>() {
            override fun onError(e: ApiException) {
                if (released) return
                setRequesting(false)
                callback.onJoinFailed(e.message, R.string.str_netplay_room_join_failed)
            }

            override fun onData(response: BaseResponse<Any>) {
                if (released) return
                if (!response.isSuccess) {
                    setRequesting(false)
                    callback.onJoinFailed(response.msg, R.string.str_netplay_room_join_failed)
                    return
                }
                // A successful seat change is not trusted alone; the room is reloaded and the seat
                // confirmed before onJoined.
                fetchRoom(seat)
            }
        })
    }

    fun kickUser(userId: Int) {
        if (released || requesting) return
        if (!NetplayRoomRules.canKick(room, currentUserId, userId)) {
            callback.onJoinFailed(null, R.string.str_netplay_room_member_changed)
            return
        }
        setRequesting(true)
        repo.kickUser(room.roomId, userId, object : ApiSubscriber<Any>() {
            override fun onError(e: ApiException) {
                if (released) return
                setRequesting(false)
                callback.onJoinFailed(e.message, R.string.str_netplay_room_kick_failed)
            }

            override fun onData(response: BaseResponse<Any>) {
                if (released) return
                // A kick ends the request here on both success and failure, unlike a join.
                setRequesting(false)
                if (!response.isSuccess) {
                    callback.onJoinFailed(response.msg, R.string.str_netplay_room_kick_failed)
                    return
                }
                // The member is removed locally rather than reloaded, so the counts come from
                // removeUser.
                room = NetplayRoomRules.removeUser(room, userId)
                callback.onRoomSynced(room)
            }
        })
    }

    fun release() {
        released = true
        repo.unDisposable()
    }

    private fun setRequesting(value: Boolean) {
        requesting = value
        callback.onBusyChanged(value)
    }

    /**
     * Clears the busy state left by a successful join; does nothing once released.
     */
    fun endRequest() {
        if (!released) setRequesting(false)
    }

    /**
     * Naming the companion NetplayRoomRules makes NetplayRoomRules.x calls resolve to these
     * functions.
     */
    companion object NetplayRoomRules {
        fun checkJoinSeat(
            room: SimulatorCreateRoomInfo,
            userId: Int,
            seat: Int
        ): Int? {
            val user = room.users?.firstOrNull { it.userId == userId }
            // Seats are numbered from 1; with seatCount 2, seat 3 or 0 fails here, as does a user
            // missing from the room.
            if (userId <= 0 || user == null || seat !in 1..room.seatCount) {
                return R.string.str_netplay_room_member_changed
            }
            // The owner counts as already playing whatever its listed role.
            if (userId == room.ownerUserId || user.role == "player") {
                return R.string.str_netplay_room_already_playing
            }
            if (user.role != "spectator") {
                return R.string.str_netplay_room_member_changed
            }
            // A seat is taken only by a player listed in it; spectators with a seat value do not
            // block it.
            if (room.users.orEmpty().any { it.role == "player" && it.seat == seat }) {
                return R.string.str_netplay_room_seat_occupied
            }
            return null
        }

        fun canKick(room: SimulatorCreateRoomInfo, operatorId: Int, targetId: Int): Boolean {
            // Only the owner may kick, and only another positive-id user listed in the room.
            return operatorId > 0
                && operatorId == room.ownerUserId
                && targetId > 0
                && targetId != operatorId
                && room.users.orEmpty().any { it.userId == targetId }
        }

        fun isSeatTaken(room: SimulatorCreateRoomInfo, userId: Int, seat: Int): Boolean {
            // Requires the user to be listed in that seat with role player, as fetchRoom needs
            // after a join.
            return seat in 1..room.seatCount
                && room.users.orEmpty().any {
                it.userId == userId
                    && it.role == "player"
                    && it.seat == seat
            }
        }

        fun removeUser(room: SimulatorCreateRoomInfo, userId: Int): SimulatorCreateRoomInfo {
            // An unknown user leaves the room unchanged, with the same instance returned.
            val removedUser = room.users?.firstOrNull { it.userId == userId } ?: return room
            return room.copy(
                playerCount = (room.playerCount -
                    if (removedUser.role == "player") 1 else 0).coerceAtLeast(0),
                spectatorCount = (room.spectatorCount -
                    if (removedUser.role == "spectator") 1 else 0).coerceAtLeast(0),
                users = room.users.orEmpty().filterNot { it.userId == userId }
            )
        }
    }

    interface RoomCallback {
        fun onJoinFailed(message: String?, messageRes: Int)
        fun onBusyChanged(busy: Boolean)
        fun onJoined(room: SimulatorCreateRoomInfo)
        fun onRoomSynced(room: SimulatorCreateRoomInfo)
        fun onSyncFailed(message: String?, messageRes: Int)
    }
}
