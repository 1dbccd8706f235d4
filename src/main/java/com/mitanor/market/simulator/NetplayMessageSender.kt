/*
 * Sends trimmed text through SimulatorRepo.sendHotlistMessage and reports the outcome to a
 * ResultCallback; dispose sets a flag that the entry check and both response callbacks test, so
 * calls after it do nothing and late responses are dropped.
 */
package com.mitanor.market.simulator

import app.http.callback.ApiSubscriber
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.source.SimulatorRepo

class NetplayMessageSender {

    private val simulatorRepo = SimulatorRepo()
    private var disposed: Boolean = false

    fun interface ResultCallback {
        fun onResult(success: Boolean, errorMessage: String?)
    }

    fun sendMessage(content: String, callback: ResultCallback) {
        if (disposed) {
            return
        }
        val nonEmptyContent = content.trim()
        // Blank content returns without calling the callback at all, so callers get no result for
        // it.
        if (nonEmptyContent.isEmpty()) {
            return
        }

        simulatorRepo.sendHotlistMessage(
            nonEmptyContent,
            object : ApiSubscriber<Any?>() {
                override fun onData(response: BaseResponse<Any?>) {
                    if (disposed) return
                    // A non-success response gives success false and the server's msg as
                    // errorMessage; success gives a null message.
                    callback.onResult(
                        response.isSuccess,
                        if (response.isSuccess) null else response.msg
                    )
                }

                override fun onError(error: ApiException) {
                    if (disposed) {
                        return
                    }
                    callback.onResult(success = false, errorMessage = error.message)
                }
            }
        )
    }

    /** 释放后不再发送消息，也不再回调结果 */
    fun dispose() {
        disposed = true
        simulatorRepo.unDisposable()
    }

}
