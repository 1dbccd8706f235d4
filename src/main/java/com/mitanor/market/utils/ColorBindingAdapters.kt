/*
 * Data-binding adapters that turn color strings from layout expressions into view styling.
 * parseColorOrDefault normalizes and parses a string and falls back to grey. bindTagColor uses it
 * to give a TextView an outlined, rounded tag look, and bindEllipsizeText passes three optional
 * strings on to a MiddleEllipsizeTextView.
 */
@file:JvmName("ColorBindingAdapters")

package com.mitanor.market.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SizeUtils
import com.mitanor.market.widget.MiddleEllipsizeTextView

/** Opaque grey (0xFF999999), used when the color string is empty or invalid. */
const val DEFAULT_COLOR = -0x666667

fun parseColorOrDefault(raw: String?): Int {
    val value = raw?.trim().orEmpty()
    if (value.isEmpty()) return DEFAULT_COLOR

    // A missing '#' is added, so "FF0000" and "#FF0000" parse alike; anything Color.parseColor
    // rejects, such as "zz", returns DEFAULT_COLOR.
    val normalized = if (value.startsWith("#")) value else "#$value"
    return try {
        Color.parseColor(normalized)
    } catch (e: IllegalArgumentException) {
        DEFAULT_COLOR
    }
}

@BindingAdapter(
    value = ["binding_metvName", "binding_metvTitle", "binding_metvTitleColor"],
    requireAll = false
)
fun bindEllipsizeText(
    view: MiddleEllipsizeTextView,
    name: String?,
    title: String?,
    titleColor: String?
) {
    view.setTextAndTitle(name, title, titleColor)
}

@BindingAdapter("binding_tagColor")
fun bindTagColor(view: TextView, rawColor: String?) {
    val color = parseColorOrDefault(rawColor)
    val bg = GradientDrawable().apply {
        // The fill is transparent, so only the 1dp stroke and the text carry the parsed color.
        setColor(Color.TRANSPARENT)
        cornerRadius = SizeUtils.dp2px(3f).toFloat()
        setStroke(SizeUtils.dp2px(1f), color)
    }
    view.background = bg
    view.setTextColor(color)
}
