/*
 * Lets the current user find online users and invite them into a netplay room, turning repository
 * results into InviteCallback calls. searchUsers picks the online-user list or a keyword search
 * and passes a subscriber from createSearchCallback, which works out paging and drops the current
 * user from the results. invite builds a NetplayInviteInfo from the latest room snapshot, which
 * updateRoom keeps current. After release, every entry point and every pending response returns
 * without calling the callback.
 */
package com.mitanor.market.simulator

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.BasePageResponseV12
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo

class NetplayInvitePresenter(
    roomInfo: SimulatorCreateRoomInfo,
    private val currentUserId: Int,
    private val currentUserName: String,
    private val gameName: String,
    private val note: String? = null,
    private val callback: InviteCallback
) {
    /**
     * Each presenter owns its own repository, so release can dispose that repository's requests
     * without touching other screens.
     */
    private val repo = SimulatorNetplayRepo()
    private var room = roomInfo
    /**
     * Set once by release and never cleared; responses that arrive later are dropped instead of
     * reaching a view that may be gone.
     */
    private var released = false

    fun updateRoom(updatedRoom: SimulatorCreateRoomInfo) {
        // Snapshots for another room are ignored, so a late update for an old room cannot redirect
        // invites.
        if (!released && updatedRoom.roomId == room.roomId) room = updatedRoom
    }

    fun createSearchCallback(
        page: Int,
        keyword: String
    ): ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>> {
        return object : ApiSubscriber<BasePageResponseV12<List<OnlineUsersInfo>>>() {
            override fun onError(e: ApiException) {
                if (released) return
                callback.onUsersLoaded(page, keyword, false, null, false)
            }

            override fun onData(response: BaseResponse<BasePageResponseV12<List<OnlineUsersInfo>>>) {
                if (released) return
                // A failed response and a successful one with no data take the same path and are
                // reported as a failed load with no users.
                val data = if (response.isSuccess) {
                    response.data
                } else null
                if (data == null) {
                    callback.onUsersLoaded(page, keyword, false, null, false)
                    return
                }
                val pageSize = data.perPage
                val users = data.getData()
                // Paging needs a positive page size, fewer items on earlier pages than the total,
                // and a full page now; with perPage 20, total 50 and 20 users, page 2 gives 40 <
                // 50 (more), but page 3 gives 60 ≥ 50 (no more).
                val hasMore = pageSize > 0
                    && data.currentPage * pageSize < data.total
                    && (users?.size ?: 0) >= pageSize
                callback.onUsersLoaded(
                    page,
                    keyword,
                    true,
                    users?.filter { it.userId != currentUserId },
                    hasMore
                )
            }
        }
    }

    fun searchUsers(page: Int, keyword: String) {
        if (released) return
        val normalized = keyword.trim()
        // The trimmed keyword is the one sent back in onUsersLoaded, so the caller can match
        // results to what was actually searched.
        val callback = createSearchCallback(page, normalized)
        // A keyword of only whitespace trims to empty and lists online users instead of searching.
        if (normalized.isEmpty()) {
            repo.getOnlineUsers(page, callback)
        } else {
            repo.searchUsers(page, normalized, callback)
        }
    }

    fun invite(targetUserId: Int) {
        if (released) return
        // Non-positive ids and self-invites are dropped silently, with no onInviteSent call.
        if (targetUserId <= 0 || targetUserId == currentUserId) return
        repo.inviteOnlineBattle(
            NetplayInviteInfo(
                currentUserId,
                currentUserName,
                targetUserId,
                room.roomId,
                room.name.orEmpty(),
                room.appId,
                room.gameName ?: gameName,
                note.orEmpty()
            ),
            object : ApiSubscriber<Any>() {
                override fun onError(e: ApiException) {
                    if (released) return
                    callback.onInviteSent(targetUserId, false, e.message)
                }

                override fun onData(response: BaseResponse<Any>) {
                    if (released) return
                    callback.onInviteSent(targetUserId, response.isSuccess, response.msg)
                }
            }
        )
    }

    fun release() {
        // The flag is set before disposing so that any callback still running sees the presenter
        // as released.
        released = true
        repo.unDisposable()
    }

    interface InviteCallback {
        fun onUsersLoaded(
            page: Int,
            keyword: String,
            success: Boolean,
            users: List<OnlineUsersInfo>?,
            hasMore: Boolean
        )

        fun onInviteSent(userId: Int, success: Boolean, message: String?)
    }
}
