/*
 * Gson JsonObject lookups that try several keys in order and return the first usable value, or
 * null; the get* methods just delegate to the find* ones.
 */
package com.mitanor.market.simulator

import com.google.gson.JsonObject

internal object JsonFieldReader {

    fun getFirstString(json: JsonObject, vararg keys: String): String? =
        findFirstString(json, *keys)

    fun getJsonObject(json: JsonObject, key: String): JsonObject? =
        findJsonObject(json, key)

    fun getFirstInt(json: JsonObject, vararg keys: String): Int? =
        findFirstInt(json, *keys)

    fun findFirstString(json: JsonObject, vararg keys: String): String? {
        for (key in keys) {
            val element = json.get(key) ?: continue
            // Objects, arrays and JSON null are skipped instead of converted; a blank string
            // counts as missing, so {"a":" ","b":"x"} with keys a,b gives x.
            if (!element.isJsonPrimitive) continue
            val value = try {
                element.asString
            } catch (e: Exception) {
                null
            }
            if (!value.isNullOrBlank()) return value
        }
        return null
    }

    fun findFirstInt(json: JsonObject, vararg keys: String): Int? {
        for (key in keys) {
            val element = json.get(key) ?: continue
            if (!element.isJsonPrimitive) continue
            // asInt fails on non-numeric text such as "abc", and that key is then passed over; a
            // numeric string like "12" still gives 12.
            val value = try {
                element.asInt
            } catch (e: Exception) {
                null
            }
            if (value != null) return value
        }
        return null
    }

    fun findJsonObject(json: JsonObject, key: String): JsonObject? {
        val element = json.get(key) ?: return null
        return if (element.isJsonObject) element.asJsonObject else null
    }
}
