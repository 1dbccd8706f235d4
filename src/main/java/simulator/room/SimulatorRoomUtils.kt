/*
 * Derives a user's seat status and a room's free capacity from room info, and tests whether a
 * simulator's core type is psp, ignoring case. hasOpenSeat combines isSeatedPlayer with
 * occupiedSeatCount, and isJoinable adds the psp check on top.
 */
package simulator.room

import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import kotlin.math.max

object SimulatorRoomUtils {
    const val ROLE_PLAYER = "player"
    const val NONE = 0

    @JvmStatic
    fun isSeatedPlayer(roomInfo: SimulatorCreateRoomInfo, userId: Int): Boolean {
        if (userId <= 0) return false
        return roomInfo.users.orEmpty().any {
            it.userId == userId && it.role == ROLE_PLAYER && it.seat in 1..roomInfo.seatCount
        }
    }

    @JvmStatic
    fun isJoinable(simulator: AppJsonSimulator?, info: SimulatorCreateRoomInfo?, userId: Int): Boolean {
        return isPspSimulator(simulator) && info != null && !hasOpenSeat(info, userId)
    }

    /**
     * A seated player always passes; others pass only when gameStatus is 0 and seatCount is
     * non-positive or above the occupied count, e.g. 3 of 4.
     */
    @JvmStatic
    fun hasOpenSeat(roomInfo: SimulatorCreateRoomInfo, userId: Int): Boolean =
        isSeatedPlayer(roomInfo, userId) || (roomInfo.gameStatus == NONE &&
            (roomInfo.seatCount <= NONE || occupiedSeatCount(roomInfo) < roomInfo.seatCount))

    @JvmStatic
    fun isPspSimulator(simulator: AppJsonSimulator?): Boolean =
        simulator?.simulatorGameBean?.coreType?.equals("psp", true) == true

    /**
     * Takes the larger of playerCount and the seated players counted, e.g. 2 and 3 gives 3.
     */
    fun occupiedSeatCount(info: SimulatorCreateRoomInfo): Int {
        val seatedPlayers = info.users.orEmpty().count { it.role == ROLE_PLAYER && it.seat in 1..info.seatCount }
        return max(info.playerCount, seatedPlayers)
    }
}
