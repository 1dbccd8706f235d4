/*
 * Writes the invitation QR bitmap as a PNG file in the cache directory, named after the address,
 * and returns that file.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import android.graphics.Bitmap
import java.io.File

internal fun WlanGameLobbyActivity.saveInvitationQrImage(address: String, bitmap: Bitmap): File {
    val target = File(cacheDir, "wlan-room-$address.png")
    target.outputStream().use { output ->
        check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
    }
    return target
}
