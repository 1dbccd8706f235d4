/*
 * Stores keyboard layouts for each emulator as Gson JSON in SPUtils preferences, with separate
 * WLAN and local keys built from a prefix, the emulator name and the emulator code. A WLAN layout
 * must pass isUsable to be saved or returned. If the WLAN entry fails that check, the read falls
 * back to the local entry for the same name and code, also filtered by isUsable. putKeyboards and
 * getKeyboards receive storage access as lambdas, and saveKeyboards and readKeyboards only bind
 * those lambdas to SPUtils.
 */
package com.mitanor.market.simulator

import com.blankj.utilcode.util.SPUtils
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SimulatorKeyboardCache {

    const val wlanKeyPrefix = "simulator_wlan_keyboard_v1"

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun buildCacheKey(
        emulatorName: String?,
        emulatorCode: Int,
        isWlanId: Boolean,
    ): String? {
        // Null means the layout cannot be cached, and both putKeyboards and getKeyboards bail out
        // on it. For example, ("NES", 3, true) yields "simulator_wlan_keyboard_v1_NES_3".
        if (emulatorName.isNullOrBlank() || emulatorCode < 0) {
            return null
        }
        val prefix = if (isWlanId) wlanKeyPrefix else "simulator_local_keyboard_v1"
        return "${prefix}_${emulatorName}_$emulatorCode"
    }

    @JvmStatic
    fun parseValidKeyboards(json: String?): List<SimulatorCoreKeyboardInfo>? {
        return parseKeyboards(json)?.takeIf(::isUsable)
    }

    @JvmStatic
    fun isUsable(keyInfos: List<SimulatorCoreKeyboardInfo?>?): Boolean {
        if (keyInfos.isNullOrEmpty()) {
            return false
        }

        // Every entry must be non-null and within the ranges below. Types 4 and 5 must also carry
        // a label. A single bad entry rejects the whole list.
        if (!keyInfos.all { info ->
                if (info == null) return@all false
                if (info.type !in 0..6) return@all false
                if (info.width <= 0 || info.height <= 0) return@all false
                if (info.scale.isInfinite() || info.scale.isNaN() || info.scale <= 0f) return@all false
                if (info.alpha.isInfinite() || info.alpha.isNaN() || info.alpha !in 0f..1f) return@all false
                if (info.x.isInfinite() || info.x.isNaN()) return@all false
                if (info.y.isInfinite() || info.y.isNaN()) return@all false
                if ((info.type in 4..5) && info.label == null) return@all false
                true
            }
        ) {
            return false
        }

        // 只要至少一个可见且合法的控件即可认为可用
        return keyInfos.any { info ->
            info != null && !info.isHide && info.alpha > 0f && info.type <= 4 && info.id != 1001
        }
    }

    fun parseKeyboards(json: String?): List<SimulatorCoreKeyboardInfo>? {
        // Any parse exception yields null instead of propagating, and a null json string also
        // yields null.
        return runCatching {
            val type = object : TypeToken<List<SimulatorCoreKeyboardInfo>>() {}.type
            gson.fromJson<List<SimulatorCoreKeyboardInfo>>(json, type)
        }.getOrNull()
    }

    fun putKeyboards(
        emulatorName: String?,
        emulatorCode: Int,
        isWlanId: Boolean,
        keyInfos: List<SimulatorCoreKeyboardInfo?>?,
        putString: (String, String) -> Unit,
    ): Boolean {
        // Returns false without writing anything when the key cannot be built or the list is null
        // or empty.
        val cacheKey = buildCacheKey(emulatorName, emulatorCode, isWlanId) ?: return false
        if (keyInfos.isNullOrEmpty()) return false
        // Local layouts only need to be non-empty. WLAN layouts must also pass isUsable, so an
        // unusable WLAN list never overwrites the stored one.
        if (isWlanId && !isUsable(keyInfos)) return false

        val json = gson.toJson(keyInfos)
        putString(cacheKey, json)
        return true
    }

    @JvmStatic
    fun readKeyboards(
        emulatorName: String?,
        emulatorCode: Int,
        isWlanId: Boolean,
    ): List<SimulatorCoreKeyboardInfo>? {
        return getKeyboards(emulatorName, emulatorCode, isWlanId) { key ->
            SPUtils.getInstance().getString(key)
        }
    }

    @JvmStatic
    fun saveKeyboards(
        emulatorName: String?,
        emulatorCode: Int,
        isWlanId: Boolean,
        keyInfos: List<SimulatorCoreKeyboardInfo?>?,
    ): Boolean {
        return putKeyboards(
            emulatorName = emulatorName,
            emulatorCode = emulatorCode,
            isWlanId = isWlanId,
            keyInfos = keyInfos,
            putString = { key, json ->
                SPUtils.getInstance().put(key, json)
            },
        )
    }

    fun getKeyboards(
        emulatorName: String?,
        emulatorCode: Int,
        isWlanId: Boolean,
        getString: (String) -> String?,
    ): List<SimulatorCoreKeyboardInfo>? {
        val cacheKey = buildCacheKey(emulatorName, emulatorCode, isWlanId) ?: return null
        // An exception while reading is treated the same as a missing entry.
        val json = runCatching { getString(cacheKey) }.getOrNull()
        val parsed = parseKeyboards(json)

        // Local reads return the parsed list unfiltered, so they may be null or unusable.
        if (!isWlanId) {
            return parsed
        }

        if (parsed != null && isUsable(parsed)) {
            return parsed
        }

        // WLAN 缓存不可用时回退本地缓存
        val localFallback = getKeyboards(
            emulatorName = emulatorName,
            emulatorCode = emulatorCode,
            isWlanId = false,
            getString = getString,
        )
        // The recursive call passes isWlanId=false, so it returns at the local branch and never
        // recurses again. Its result is returned only if it is usable, otherwise null.
        return localFallback?.takeIf(::isUsable)
    }
}
