package com.mitanor.retrodroid

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Runs while GLRetroView plays a netplay session, so the process is kept while the game is in the background.
 */
class NetplaySessionService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
