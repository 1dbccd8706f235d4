/*
 * Builds a square QR bitmap of the payload, size by size.
 */
package com.mitanor.market.ui.activity.simulator.netplay

import com.mitanor.market.utils.QrCodeUtils

internal fun WlanGameLobbyActivity.renderQrBitmap(payload: String, size: Int) = QrCodeUtils.createQrCode(payload, size, size)
