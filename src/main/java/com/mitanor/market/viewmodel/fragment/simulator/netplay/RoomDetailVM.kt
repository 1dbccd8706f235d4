/*
 * ViewModel for a netplay room detail screen that forwards room actions to SimulatorNetplayRepo
 * and reports each outcome through a caller-supplied callback. Each action passes an anonymous
 * ApiSubscriber: onData decides success from response.isSuccess, and onError reports failure. Some
 * actions also toast the server message on failure. Results go only to the callbacks, not into the
 * observable fields. Every request dereferences repository, which onDestroy sets to null, so
 * requests must be issued before destroy.
 */
package com.mitanor.market.viewmodel.fragment.simulator.netplay

import androidx.databinding.ObservableField
import app.http.callback.ApiSubscriber
import app.storage2.ToastHelper
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.repository.entry.simulator.NetplayUnreadMessageCount
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import io.github.centrifugal.centrifuge.UnauthorizedException
import java.io.IOException
import retrofit2.HttpException

class RoomDetailVM : SrlCommonVM<SimulatorNetplayRepo>() {
    private val appJson = ObservableField<AppJsonSimulator>()
    /**
     * Exposed for data binding and also returned by createRoomInfo(); loadRoomInfo does not write
     * to it, so the caller must set it from the callback.
     */
    val createRoomInfo = ObservableField<SimulatorCreateRoomInfo>()

    override fun onDestroy() {
        // Cancels pending requests and drops the repo.
        super.onDestroy()
        repository = null
    }

    fun getAppJson(): ObservableField<AppJsonSimulator> {
        return appJson
    }

    fun createRoomInfo(): ObservableField<SimulatorCreateRoomInfo> {
        return createRoomInfo
    }

    /**
     * The callback gets the room only when isSuccess is true, and even then data may be null. A
     * failed response toasts its msg and yields null. An ApiException yields null with no toast
     * here.
     */
    fun loadRoomInfo(roomId: Int, callBack: ((SimulatorCreateRoomInfo?) -> Unit)?) {
        repository.getRoom(roomId, object : ApiSubscriber<SimulatorCreateRoomInfo>() {
            override fun onData(response: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                }
                callBack?.invoke(if (response.isSuccess) response.data else null)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                callBack?.invoke(null)
            }

        })
    }

    /**
     * Forwards isReady to setReady unchanged; the callback receives the server's success flag, or
     * false on an ApiException.
     */
    fun updateRoomSetting(
        id: Int,
        isReady: Int,
        onComplete: ((Boolean) -> Unit)?
    ) {
        repository.setReady(id, isReady, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                }
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(false)
            }
        })
    }

    /**
     * Yields null on a failed response or an error; on success the untyped data is reduced to a
     * single token string by extractToken, which may still be null.
     */
    fun fetchInviteCode(netplayInviteInfo: NetplayInviteInfo, onResult: ((String?) -> Unit)?) {
        repository.sendSign(netplayInviteInfo, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                    onResult?.invoke(null)
                    return
                }
                onResult?.invoke(extractToken(response.data))
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onResult?.invoke(null)
            }
        })
    }

    /**
     * Unlike the other actions, an ApiException here is also toasted with its message before
     * reporting false.
     */
    fun sendInvite(netplayInviteInfo: NetplayInviteInfo, onInviteResult: ((Boolean) -> Unit)?) {
        repository.inviteOnlineBattle(netplayInviteInfo, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                }
                onInviteResult?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                ToastHelper.showIfNotEmpty(e.message)
                onInviteResult?.invoke(false)
            }
        })
    }


    /**
     * Maps to the repository's changeSeat call with isLock passed through as given.
     */
    fun toggleRoomLock(roomId: Int, isLock: Int, onComplete: ((Boolean) -> Unit)?) {
        repository.changeSeat(roomId, isLock, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                }
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(false)
            }
        })
    }

    /**
     * startGame, updateMemberRole and kickMember show no toast on failure, so any user-facing
     * message must come from the caller's callback.
     */
    fun startGame(roomId: Int, onComplete: ((Boolean) -> Unit)?) {
        repository.startRoom(roomId, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(false)
            }
        })
    }

    fun updateMemberRole(roomId: Int, seat: Int, onComplete: ((Boolean) -> Unit)?) {
        repository.spectatorToPlayer(roomId, seat, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(false)
            }
        })
    }

    fun kickMember(roomId: Int, memberId: Int, onComplete: ((Boolean) -> Unit)?) {
        repository.kickUser(roomId, memberId, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(false)
            }
        })
    }

    /**
     * Accepts whatever shape the server returns for data. A trimmed non-blank String is returned
     * as is. For a Map, tokenKeys are tried in order and the first non-empty trimmed String wins,
     * so {"sign":"", "code":" ab "} gives "ab". Failing that, the first non-blank String value is
     * returned untrimmed. Any other type falls back to its trimmed toString, and blank results
     * become null.
     */
    private fun extractToken(data: Any?): String? {
        if (data == null) return null
        if (data is String) {
            val token = data.trim()
            return token.ifBlank { null }
        }
        if (data is Map<*, *>) {
            // The unchecked cast does no checking; non-String keys simply never match tokenKeys.
            val map = data as Map<String, Any?>
            tokenKeys.forEach { key ->
                val v = (map[key] as? String)?.trim()
                if (!v.isNullOrEmpty()) return v
            }
            return map.values.asSequence()
                .filterIsInstance<String>()
                .firstOrNull { it.isNotBlank() }
        }
        return data.toString().trim().ifBlank { null }
    }

    /**
     * The callback is tri-state: true or false reflects the server response, while null means the
     * request itself failed. This lets the caller tell a rejection from a transport error.
     */
    fun quitRoom(roomId: Int, onComplete: ((Boolean?) -> Unit)?) {
        repository.leaveRoom(roomId, object : ApiSubscriber<Any>() {
            override fun onData(response: BaseResponse<Any>) {
                super.onData(response)
                if (!response.isSuccess) {
                    ToastHelper.showIfNotEmpty(response.msg)
                }
                onComplete?.invoke(response.isSuccess)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onComplete?.invoke(null)
            }
        })
    }

    /**
     * Fetch the unread message count.
     *
     * @param callback Boolean tells whether a count was received, Int is the unread count or 0.
     */
    fun getUnreadMessageCount(callback: (Boolean, Int) -> Unit) {
        repository.getUnreadMessageCount(object : ApiSubscriber<NetplayUnreadMessageCount>() {
            override fun onData(response: BaseResponse<NetplayUnreadMessageCount>) {
                super.onData(response)
                // count is null unless the response succeeded and carried data. For example, a
                // successful count of 3 gives (true, 3), and a failed response gives (false, 0).
                val count = response.data?.takeIf { response.isSuccess }
                callback(count != null, count?.count ?: 0)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                callback(false, 0)
            }
        })
    }

    /**
     * Request a token for the given room.
     *
     * On success, [onResult] receives the token. On request failure, it receives
     * a non-null [Throwable]. If the current user cannot be resolved, the API call
     * is skipped and a [UnauthorizedException] is delivered immediately.
     */
    fun requestRoomToken(roomId: Int, onResult: (Result<String>) -> Unit) {
        // A missing user, a null userId, or a userId of 0 or below all skip the network call.
        val userId = user.get()?.userId?.takeIf { it > 0 }
        if (userId == null) {
            onResult(Result.failure(UnauthorizedException()))
            return
        }

        repository.getRoomChannelToken(userId, roomId, object : ApiSubscriber<String>() {
            override fun onData(response: BaseResponse<String>) {
                super.onData(response)
                // A blank token is treated as failure even when isSuccess is true. The resulting
                // IOException carries the room id and response code for diagnosis.
                val token = response.data?.takeIf { response.isSuccess && it.isNotBlank() }
                if (token != null) {
                    onResult(Result.success(token))
                } else {
                    onResult(Result.failure(IOException("room token request failed, roomId=$roomId, code=${response.code}")))
                }
            }

            // Overrides the Throwable variant of onError rather than the ApiException one, so the
            // raw exception reaches the mapping below.
            override fun onError(t: Throwable) {
                val throwable = when {
                    // HTTP 401, 403, 404 and 410 are reported as UnauthorizedException with the
                    // HttpException kept as its cause. Every other throwable is passed on
                    // unchanged.
                    t is HttpException && t.code() in listOf(401, 403, 404, 410) -> {
                        UnauthorizedException().apply { initCause(t) }
                    }

                    else -> t
                }
                onResult(Result.failure(throwable))
            }
        })
    }

    companion object {
        // Map keys checked in order when extracting an invite token from a response
        val tokenKeys = arrayOf("sign", "code", "invite_code", "token")
    }
}
