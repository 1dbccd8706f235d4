package com.mitanor.retrodroid

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch

object KtUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnUIThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** Waits for the latch, keeping the thread's interrupt for after the wait. */
    fun awaitUninterruptibly(latch: CountDownLatch) {
        var interrupted = false
        while (true) {
            try {
                latch.await()
                break
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
        if (interrupted) Thread.currentThread().interrupt()
    }
}
