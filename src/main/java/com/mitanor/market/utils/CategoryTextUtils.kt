/*
 * Shows at most the first three categories on a TextView, joined by " · ". Each name is tinted
 * with its own colour when that colour string parses.
 */
package com.mitanor.market.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.mitanor.market.repository.entry.ClassifyInfo

fun TextView.bindCategories(categories: List<ClassifyInfo>) {
    val categoryText = SpannableStringBuilder()
    categories.take(3).forEachIndexed { index, category ->
        if (index > 0) {
            categoryText.append(" · ")
        }

        // start is taken after the separator, so only the name is coloured and the " · " keeps the
        // default colour.
        val start = categoryText.length
        categoryText.append(category.name.orEmpty())

        // A null or blank colour skips to the next category and leaves this name uncoloured.
        val colorHex = category.color
            ?.takeIf { it.isNotBlank() }
            ?: return@forEachIndexed

        // Color.parseColor throws IllegalArgumentException for an unknown colour string. Catching
        // it leaves that name in the default colour, and the other categories are still processed.
        try {
            categoryText.setSpan(
                ForegroundColorSpan(Color.parseColor(colorHex)),
                start,
                categoryText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } catch (e: IllegalArgumentException) {
        }
    }
    text = categoryText
}
