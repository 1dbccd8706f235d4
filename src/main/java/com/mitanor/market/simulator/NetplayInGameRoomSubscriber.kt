/*
 * Subscribes to one netplay room's Centrifuge channel and turns its publications into listener
 * callbacks posted to the main thread. Each publication is first tried as a chat message.
 * Otherwise it is parsed as a room message whose type selects dismissal, the local user leaving or
 * being kicked, or a merge into the held room info. Token requests go to the repository and report
 * back through a Centrifuge TokenCallback. Once close runs, queued callbacks and late token
 * results are dropped.
 */
package com.mitanor.market.simulator

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.http.callback.ApiSubscriber
import com.blankj.utilcode.util.GsonUtils
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.bean.CentrifugeRoomMessage
import com.mitanor.market.simulator.bean.NetplayRoomChatPayload
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.google.gson.JsonParseException
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.TokenCallback
import io.github.centrifugal.centrifuge.UnauthorizedException
import retrofit2.HttpException
import java.io.IOException

class NetplayInGameRoomSubscriber(
    initialRoomInfo: SimulatorCreateRoomInfo,
    private val userId: Int,
    private val listener: RoomEventListener
) {
    /**
     * Every callback is invoked from a task posted to the main looper.
     */
    interface RoomEventListener {
        fun onRoomUpdated(info: SimulatorCreateRoomInfo)
        fun onChatReceived(payload: NetplayRoomChatPayload)
        fun onRoomDismissed()
        fun onUserLeft(kicked: Boolean)
    }

    private val roomId = initialRoomInfo.roomId
    private val repo = SimulatorNetplayRepo()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted tasks compare their subscription with this field and drop themselves if it has
     * changed.
     */
    private var subscription: Subscription? = null
    private var subscriptionHandle: NetplayConnectionManager.SubscriptionHandle? = null
    /**
     * Volatile so that a close is seen by callback code running on other threads.
     */
    @Volatile
    private var closed = false

    var roomInfo: SimulatorCreateRoomInfo = initialRoomInfo
        private set

    fun subscribe() {
        // Makes repeat calls no-ops once a subscription exists. Also skips the call after close,
        // when the room id is not positive, or when no client exists.
        if (closed || subscription != null || roomId <= 0 || NetplayConnectionManager.client == null) {
            return
        }
        try {
            val handle = NetplayConnectionManager.subscribe(
                CHANNEL_PREFIX + roomId,
                SubscriptionOptions(),
                object : SubscriptionEventListener() {
                    override fun onPublication(sub: Subscription, event: PublicationEvent) {
                        handlePublication(sub, event)
                    }

                }
            )
            // The fields are set before resubscribe, so an early publication's posted task finds a
            // matching subscription and is kept.
            subscriptionHandle = handle
            subscription = handle.subscription
            handle.resubscribe()
        } catch (w: Exception) {
            Log.e(TAG, "start failed: roomId=$roomId", w)
        }
    }

    /**
     * Idempotent. Because closed never resets, this instance cannot subscribe again.
     */
    fun close() {
        if (closed) {
            return
        }
        closed = true
        subscriptionHandle?.close()
        subscriptionHandle = null
        subscription = null
    }

    fun requestRoomToken(callback: TokenCallback) {
        if (closed || userId <= 0) {
            // A closed instance or a non-positive user id fails right away with an empty token.
            callback.Done(UnauthorizedException(), "")
            return
        }
        repo.getRoomChannelToken(userId, roomId, object : ApiSubscriber<String>() {
            override fun onData(t: BaseResponse<String>) {
                super.onData(t)
                // A reply that arrives after close is ignored, and the callback is never invoked.
                if (closed) {
                    return
                }
                val token = t.data
                // For example, a successful response with blank data still fails, as an
                // IOException carrying the response code.
                if (!t.isSuccess || token.isNullOrBlank()) {
                    callback.Done(
                        IOException("room token request failed, roomId=$roomId, code=${t.code}"),
                        ""
                    )
                    return
                }
                callback.Done(null, token)
            }

            override fun onError(e: Throwable) {
                if (closed) {
                    return
                }
                // For example, HTTP 403 becomes an UnauthorizedException with the original as its
                // cause. HTTP 500 is passed on unchanged.
                val error = if (e is HttpException && e.code() in AUTH_ERROR_CODES) {
                    UnauthorizedException().apply { initCause(e) }
                } else {
                    e
                }
                callback.Done(error, "")
            }
        })
    }

    private fun handlePublication(sub: Subscription, event: PublicationEvent) {
        // Publications without data are ignored. The bytes are decoded as UTF-8.
        val rawData = String(event.data ?: return)
        // Chat parsing runs first. A non-null result means the text is not treated as a room
        // message.
        val chatPayload = NetplayChatParser.parsePayload(rawData)
        if (chatPayload != null) {
            Log.d(
                TAG,
                "chat publication: roomId=$roomId, userId=${chatPayload.userId}, length=${chatPayload.content.length}"
            )
            mainHandler.post {
                if (closed || subscription !== sub) {
                    return@post
                }
                // Skip echoes of the local user's own messages
                if (userId <= 0 || chatPayload.userId != userId) {
                    listener.onChatReceived(chatPayload)
                }
            }
            return
        }

        // Malformed JSON is logged and dropped, and so is a message without a room.
        val payload = try {
            GsonUtils.fromJson(rawData, CentrifugeRoomMessage::class.java)
        } catch (e: JsonParseException) {
            Log.e(TAG, "Invalid room message: roomId=$roomId", e)
            null
        } ?: return
        val roomPayload = payload.room ?: return
        mainHandler.post {
            // Messages for another room id are ignored.
            if (closed || subscription !== sub || roomPayload.roomId != roomId) {
                return@post
            }
            when (payload.type) {
                ROOM_DISMISSED_EVENT -> listener.onRoomDismissed()
                USER_LEAVE_EVENT, KICK_EVENT -> {
                    // Example: a room.kick whose messageData userId equals the local id 7 gives
                    // onUserLeft(true). The same event for another user only merges the room info.
                    if (userId > 0 && payload.messageData?.userId == userId) {
                        listener.onUserLeft(payload.type == KICK_EVENT)
                    } else {
                        updateRoomInfo(roomPayload)
                    }
                }

                else -> updateRoomInfo(roomPayload)
            }
        }
    }

    private fun updateRoomInfo(info: SimulatorCreateRoomInfo) {
        // The incoming info is merged onto the current value, not used to replace it.
        roomInfo = RoomInfoMerger.mergeRoomInfo(roomInfo, info)
        listener.onRoomUpdated(roomInfo)
    }

    private companion object {
        private const val TAG = "NetplayInGameRoomSub"
        private const val CHANNEL_PREFIX = "room:"
        private const val USER_LEAVE_EVENT = "room.user_leave"
        private const val KICK_EVENT = "room.kick"
        private const val ROOM_DISMISSED_EVENT = "room.dismissed"
        /**
         * These HTTP codes are reported to Centrifuge as authorization failures.
         */
        private val AUTH_ERROR_CODES = listOf(401, 403, 404, 410)
    }

}
