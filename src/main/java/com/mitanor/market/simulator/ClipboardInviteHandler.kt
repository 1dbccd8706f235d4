/*
 * Turns a clipboard sign into a room invite: handleClipboardInvite skips unusable activities,
 * non-sign text, persisted signs and the sign already in flight, then asks MainRepo for details
 * and posts a valid invite to the callback on the main thread. Handled signs live in
 * SharedPreferences as one comma-joined string, shared with markHandled.
 */
package com.mitanor.market.simulator

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.http.callback.ApiSubscriber
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.mitanor.common.http.exception.ApiException
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo
import com.mitanor.market.repository.source.MainRepo

object ClipboardInviteHandler {

    private const val PREFS_NAME = "netplay_clipboard_invite"
    private const val HANDLED_SIGNS_KEY = "handled_signs"
    /**
     * persistHandledSign keeps only this many newest signs, so a ninth distinct sign evicts the
     * oldest, which could then be requested again.
     */
    private const val MAX_HANDLED_SIGNS = 8

    /** 剪贴板联机邀请口令的前缀 */
    const val SIGN_PREFIX = "sign:"
    private const val LOG_TAG = "NetplayClipboardInvite"
    /**
     * Cleared in onData and onError only if it still holds the same sign, so an earlier response
     * never clears a later request's marker.
     */
    private var lastRequestedSign: String? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface InviteCallback {
        fun onInvite(invite: NetplayInviteInfo)
    }

    /**
     * 读取剪贴板中的联机邀请口令，查询邀请详情后在主线程回调。
     */
    @JvmStatic
    fun handleClipboardInvite(
        activity: Activity?,
        callback: InviteCallback?
    ) {
        if (activity == null || callback == null) {
            Log.d(LOG_TAG, "skip: activity/callback 为空")
            return
        }
        if (activity.isFinishing) {
            Log.d(LOG_TAG, "skip: activity isFinishing")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
            Log.d(LOG_TAG, "skip: activity isDestroyed")
            return
        }

        val raw = ClipboardUtils.getText()?.toString()?.trim().orEmpty()
        if (raw.isEmpty()) {
            Log.d(LOG_TAG, "skip: 剪贴板为空（可能还没拿到窗口焦点）")
            return
        }
        if (!raw.startsWith(SIGN_PREFIX)) {
            Log.d(LOG_TAG, "skip: 不是口令（长度=${raw.length}，前 8 位=${raw.take(8)}）")
            return
        }
        val sign = normalizeSign(raw)
        if (isHandled(sign)) {
            Log.d(LOG_TAG, "skip: 该口令已处理过")
            return
        }
        if (sign == lastRequestedSign) {
            Log.d(LOG_TAG, "skip: 该口令正在请求中")
            return
        }

        lastRequestedSign = sign
        Log.d(LOG_TAG, "request getSignDetail，sign 长度=${sign.length}")
        MainRepo().getSignDetail(
            sign,
            object : ApiSubscriber<NetplayInviteInfo>() {
                override fun onData(response: BaseResponse<NetplayInviteInfo>) {
                    super.onData(response)
                    if (lastRequestedSign == sign) {
                        lastRequestedSign = null
                    }
                    // Only a successful response with data and a positive roomId persists the
                    // sign; otherwise it returns early and the same clipboard text may be
                    // requested again.
                    val invite = response.data?.takeIf { response.isSuccess && it.roomId > 0 }
                        ?.normalized()
                        ?: return
                    persistHandledSign(sign)
                    // Posting to the main-looper handler lets the callback touch views whichever
                    // thread delivered the response.
                    mainHandler.post { callback.onInvite(invite) }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    if (lastRequestedSign == sign) {
                        lastRequestedSign = null
                    }
                    Log.w(LOG_TAG, "clipboard sign parse failed, sign 长度=${sign.length}", e)
                }
            }
        )
    }

    /** 将口令记为已处理，之后同一口令不再请求 */
    @JvmStatic
    fun markHandled(sign: String) {
        // Blank input trims to empty and is ignored, so no empty entry is stored.
        val normalized = normalizeSign(sign)
        if (normalized.isEmpty()) return
        Log.d(LOG_TAG, "markHandled 长度=${normalized.length}（之后同一口令不再请求）")
        persistHandledSign(normalized)
    }

    private fun normalizeSign(sign: String): String {
        return sign.trim()
    }

    private fun isHandled(sign: String): Boolean {
        return getHandledSigns().contains(sign)
    }

    private fun getHandledSigns(): List<String> {
        val raw = SPUtils.getInstance(PREFS_NAME).getString(HANDLED_SIGNS_KEY)
        // Empty pieces are dropped, so an empty stored string gives an empty list.
        return raw.split(",")
            .filter { it.isNotEmpty() }
    }

    private fun persistHandledSign(sign: String) {
        // Remove then add moves a repeat to the end, keeping the list oldest first without
        // duplicates: [a,b,c] plus b gives [a,c,b].
        val signs = getHandledSigns().toMutableList()
        signs.remove(sign)
        signs.add(sign)
        // Trimming from the front discards the oldest.
        while (signs.size > MAX_HANDLED_SIGNS) {
            signs.removeAt(0)
        }
        SPUtils.getInstance(PREFS_NAME)
            .put(HANDLED_SIGNS_KEY, signs.joinToString(","))
    }
}
