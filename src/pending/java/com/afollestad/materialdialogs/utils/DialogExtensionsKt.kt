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
import com.afollestad.materialdialogs.callbacks.invokeAll
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt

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
    MDUtil.maybeSetTextColor(textView, windowContext, textColor)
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
  // The flag is false when it is absent or not a Boolean.
  val noVerticalPadding =
      config["md.custom_view_no_vertical_padding"] as? Boolean ?: false
  // Listeners run before the visibility checks below, so anything they show or hide is taken into
  // account.
  preShowListeners.invokeAll(this)
  with(view) {
    if (titleLayout.shouldNotBeVisible() && !noVerticalPadding) {
      contentLayout.modifyFirstAndLastPadding(frameMarginVertical, frameMarginVertical)
    }
    // A visible checkbox prompt takes the bottom padding to zero; otherwise the scroll view's
    // bottom is trimmed only when there is more than one child.
    if (this@adjustContentPadding.getCheckBoxPrompt().isVisible()) {
      contentLayout.modifyFirstAndLastPadding(bottom = 0)
    } else if (contentLayout.haveMoreThanOneChild()) {
      contentLayout.modifyScrollViewPadding(bottom = frameMarginVerticalLess)
    }
  }
}
