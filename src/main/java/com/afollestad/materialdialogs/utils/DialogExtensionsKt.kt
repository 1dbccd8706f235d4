package com.afollestad.materialdialogs.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RestrictTo
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog

/** Hides the soft input keyboard for the window of the dialog. */
fun MaterialDialog.hideKeyboard() {
  // With nothing focused, fall back to the dialog's root view so a window token can still be
  // passed.
  val view = currentFocus ?: this.view
  val imm = windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun MaterialDialog.setVerticalPadding(showTop: Boolean, showBottom: Boolean) =
    view.invalidateDividers(showTop, showBottom)

internal fun MaterialDialog.setText(
  textView: TextView,
  @StringRes textRes: Int? = null,
  text: CharSequence? = null,
  @StringRes fallback: Int = 0,
  typeface: Typeface?,
  textColor: Int? = null
) {
  // An explicit text wins over textRes and fallback.
  val content = text ?: MDUtil.resolveString(this, textRes, fallback)
  if (content != null) {
    (textView.parent as View).visibility = View.VISIBLE
    textView.visibility = View.VISIBLE
    textView.text = content
    typeface?.let { textView.typeface = it }
    with(MDUtil) { textView.maybeSetTextColor(windowContext, textColor) }
  } else {
    // Only the TextView is hidden; its parent keeps whatever visibility it already had.
    textView.visibility = View.GONE
  }
}

/**
 * Shows the resolved icon in [iconView] together with its parent, or hides [iconView] when no
 * icon can be resolved.
 */
internal fun MaterialDialog.populateIcon(
  iconView: ImageView,
  @DrawableRes iconRes: Int?,
  icon: Drawable?
) {
  val finalIcon = MDUtil.resolveDrawable(windowContext, iconRes, fallback = icon)

  if (finalIcon != null) {
    (iconView.parent as View).visibility = View.VISIBLE
    iconView.visibility = View.VISIBLE
    iconView.setImageDrawable(finalIcon)
  } else iconView.visibility = View.GONE
}

// Runs the pre-show callbacks, then trims the content padding depending on what is visible.
internal fun MaterialDialog.adjustContentPadding() {
  // The pre-show listeners, the custom-view vertical padding flag, the title and the checkbox
  // prompt live in the library's internals, so its preShow (internal to the library, hence
  // reached by reflection) does the work.
  Class.forName("com.afollestad.materialdialogs.utils.DialogsKt")
      .getMethod("preShow", MaterialDialog::class.java)
      .invoke(null, this)
}
