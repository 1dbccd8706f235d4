/*
 * Polls a host's ad hoc control TCP port until a connection succeeds or the time limit passes.
 * waitForAdhocServer calls connect repeatedly, and connect opens and closes a socket on the IO
 * dispatcher.
 */
package com.mitanor.market.simulator.ppsspp.netplay

import android.util.Log

import java.net.InetSocketAddress
import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object PspAdhocProbe {
    private const val TAG = "PspAdhocProbe"
    const val ADHOC_CONTROL_PORT = 27312
    private const val DEFAULT_TIMEOUT_MS = 60_000L
    private const val CONNECT_TIMEOUT_MS = 500
    private const val RETRY_DELAY_MS = 500L

    suspend fun waitForAdhocServer(
        host: String,
        port: Int = ADHOC_CONTROL_PORT,
        timeoutMs: Long = DEFAULT_TIMEOUT_MS
    ): Boolean {
        if (host.isBlank() || timeoutMs <= 0L) {
            return false
        }

        // The limit is kept on a monotonic clock: the default 60,000 ms becomes 60,000,000,000 ns.
        val deadline = System.nanoTime() + timeoutMs * 1_000_000L
        Log.i(TAG, "wait adhoc server host=$host port=$port timeoutMs=$timeoutMs")
        var attempts = 0
        // A fast refusal plus the delay costs about 500 ms, and a timeout about 1,000 ms, so the
        // default allows roughly 60 to 120 attempts.
        while (System.nanoTime() < deadline) {
            attempts++
            if (connect(host, port)) {
                Log.i(TAG, "adhoc server ready host=$host port=$port attempts=$attempts")
                return true
            }
            delay(RETRY_DELAY_MS)
        }

        Log.w(TAG, "adhoc server not ready host=$host port=$port attempts=$attempts")
        return false
    }

    private suspend fun connect(host: String, port: Int): Boolean =
        withContext(Dispatchers.IO) {
            // Any exception, such as a refusal, a timeout or an unresolvable host, counts as not
            // ready.
            runCatching {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
                }
            }.isSuccess
        }
}
