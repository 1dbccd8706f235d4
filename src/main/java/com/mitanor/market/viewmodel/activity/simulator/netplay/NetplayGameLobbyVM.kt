/*
 * Wraps the netplay lobby's server calls for a screen. Each public method starts one asynchronous
 * request and reports the outcome to a callback supplied by the caller. The exception is
 * fetchRelayServer, which stores its result in NetplayConnectionManager instead. Token requests
 * report through Result, and HTTP auth errors become UnauthorizedException with the original error
 * kept as its cause. Room calls report a Boolean or a nullable value and show the server's message
 * as a toast when a request fails.
 */
package com.mitanor.market.viewmodel.activity.simulator.netplay

import app.http.callback.ApiSubscriber
import app.storage2.ToastHelper
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.AppJsonSimulator
import com.mitanor.market.repository.entry.simulator.RelayServerInfo
import com.mitanor.market.repository.source.SimulatorRepo
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo
import com.mitanor.market.simulator.NetplayConnectionManager
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo
import com.mitanor.market.viewmodel.part.SrlCommonVM
import io.github.centrifugal.centrifuge.UnauthorizedException
import retrofit2.HttpException
import java.io.IOException

class NetplayGameLobbyVM : SrlCommonVM<SimulatorNetplayRepo>() {

    /**
     * A second repository, used only by fetchSimulatorInfo; every other call goes through the
     * inherited repository.
     */
    private val simulatorRepo = SimulatorRepo()

    /**
     * Succeeds only when the response is flagged successful and carries a non-blank token; for
     * example, a successful response with an empty token still fails with an IOException that
     * includes the response code.
     */
    fun fetchConnectionToken(callback: (Result<String>) -> Unit) {
        repository.genToken(object : ApiSubscriber<String>() {
            override fun onData(it: BaseResponse<String>) {
                super.onData(it)
                val token = it.data
                callback(
                    if (!it.isSuccess || token.isNullOrBlank()) {
                        Result.failure(IOException("connection token request failed, code=${it.code}"))
                    } else {
                        Result.success(token)
                    }
                )
            }

            override fun onError(e: Throwable) {
                var exception = e
                // HTTP auth failures are reported as UnauthorizedException
                if (e is HttpException && e.code() in listOf(401, 403)) {
                    // initCause keeps the HttpException reachable from the UnauthorizedException,
                    // so callers can still read the original status.
                    val unauthorized = UnauthorizedException()
                    unauthorized.initCause(e)
                    exception = unauthorized
                }
                // Other errors, such as a 500 response or a network IOException, reach the
                // callback unchanged.
                callback(Result.failure(exception))
            }
        })
    }

    /**
     * Falls back to 0 when the user holder is empty.
     */
    fun getCurrentUserId(): Int {
        return user.get()?.userId ?: 0
    }

    /**
     * The callback gets null on an error or an unsuccessful response; a successful response can
     * also pass null if its data is null.
     */
    fun fetchSimulatorInfo(
        id: Int,
        callback: (AppJsonSimulator?) -> Unit
    ) {
        simulatorRepo.getGameCoreDetails(id, object : ApiSubscriber<AppJsonSimulator?>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                callback(null)
            }

            override fun onData(it: BaseResponse<AppJsonSimulator?>) {
                super.onData(it)
                val data = it.data
                callback(
                    if (!it.isSuccess) {
                        null
                    } else {
                        data
                    }
                )
            }
        })
    }

    /**
     * Sends a leave request for the given room id; the callback gets true only when the response
     * reports success, and false otherwise, after any non-empty server message is toasted.
     */
    fun updateRoomStatus(id: Int, callback: (Boolean) -> Unit) {
        repository.leaveRoom(id, object : ApiSubscriber<Any>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                ToastHelper.showIfNotEmpty(e.message)
                callback(false)
            }

            override fun onData(it: BaseResponse<Any>) {
                super.onData(it)
                if (!it.isSuccess) {
                    ToastHelper.showIfNotEmpty(it.msg)
                }
                callback(it.isSuccess)
            }

        })
    }

    /**
     * Nothing is returned to the caller. The server message is shown whether or not the call
     * succeeded, and the relay info is stored only on success.
     */
    fun fetchRelayServer() {
        repository.getRelayServer(object : ApiSubscriber<RelayServerInfo>() {

            override fun onError(e: ApiException) {
                super.onError(e)
                showError(e.message)
            }

            override fun onData(it: BaseResponse<RelayServerInfo>) {
                super.onData(it)
                showMessage(it.msg)
                if (it.isSuccess) {
                    NetplayConnectionManager.updateRelayServerInfo(it.data)
                }
            }

        })
    }

    /**
     * Sends a join request for the given id, with a null password sent as an empty string; the
     * callback gets the room info on success and null on an error or an unsuccessful response.
     */
    fun createRoom(
        id: Int,
        password: String?,
        callback: (SimulatorCreateRoomInfo?) -> Unit
    ) {
        repository.joinRoom(id, password ?: "", object :
            ApiSubscriber<SimulatorCreateRoomInfo>() {

            override fun onError(e: ApiException) {
                super.onError(e)
                ToastHelper.showIfNotEmpty(e.message)
                callback(null)
            }


            override fun onData(it: BaseResponse<SimulatorCreateRoomInfo>) {
                super.onData(it)
                if (!it.isSuccess) {
                    ToastHelper.showIfNotEmpty(it.msg)
                    callback(null)
                } else {
                    callback(it.data)
                }
            }
        })
    }

    fun fetchLobbyToken(callback: (Result<String>) -> Unit) {
        // The local value shadows the inherited holder, so the user that passes the check is the
        // same one whose id is sent.
        val user = user.get()
        // Fails at once with UnauthorizedException when no user is held or the id is zero or
        // negative, and no request is made.
        if (user == null || user.userId <= 0) {
            callback(Result.failure(UnauthorizedException()))
            return
        }
        // Applies the same success rule as the connection token: the response must be flagged
        // successful and carry a non-blank token.
        repository.getChannelToken(user.userId, object : ApiSubscriber<String>() {
            override fun onData(it: BaseResponse<String>) {
                super.onData(it)
                val token = it.data
                callback(
                    if (!it.isSuccess || token.isNullOrBlank()) {
                        Result.failure(
                            IOException("lobby token request failed, code=${it.code}")
                        )
                    } else {
                        Result.success(token)
                    }
                )
            }

            override fun onError(e: Throwable) {
                var exception = e
                // HTTP auth and missing-resource failures are reported as UnauthorizedException
                if (e is HttpException && e.code() in listOf(401, 403, 404, 410)) {
                    val unauthorized = UnauthorizedException()
                    unauthorized.initCause(e)
                    exception = unauthorized
                }
                callback(Result.failure(exception))
            }
        })
    }
}
