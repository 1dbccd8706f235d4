/*
 * Chooses the room action offered to the current user: the owner starts, a seated player toggles
 * ready, and anyone else may spectate until a game has started.
 */
package room.netplay

import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.simulator.bean.SimulatorUserInfo
import com.mitanor.market.viewmodel.fragment.simulator.netplay.RoomGameAction

fun SimulatorCreateRoomInfo.resolveGameAction(
    currentUserId: Int,
    hasStartedGame: Boolean = false
): RoomGameAction? {
    // An id of zero or below gets no action.
    if (currentUserId <= 0) return null
    // Checked before the seat lookup, so an owner gets START even when seated and ready.
    if (ownerUserId == currentUserId) {
        return RoomGameAction.START
    }

    // Only a seated player counts; anyone else can at most spectate
    val currentUser: SimulatorUserInfo? = users?.firstOrNull { user ->
        user.userId == currentUserId && user.role == "player" && user.seat in 1..seatCount
    }

    return when {
        currentUser != null -> {
            if (currentUser.ready) RoomGameAction.CANCEL_READY else RoomGameAction.READY
        }

        // A user who is not seated gets no action once a game has started.
        hasStartedGame -> {
            null
        }

        else -> {
            RoomGameAction.SPECTATE
        }
    }
}
