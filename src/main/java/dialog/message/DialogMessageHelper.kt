package dialog.message

import android.graphics.Rect
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

class DialogMessageHelper(
    val dialog: MaterialDialog,
    val messageView: TextView
) {

    /**
     * This also switches setMessage to HTML parsing, so enableLinks must run before the message is
     * set.
     */
    private var linksEnabled = false
    private var lineSpacingApplied = false

    /**
     * Indicates that links in the message should be clickable.
     *
     * @param onLinkClick A lambda invoked when a link is clicked.
     *                    It receives the link's URL as a string.
     *
     * @return The [DialogMessageHelper] instance for method chaining.
     */
    fun enableLinks(
        onLinkClick: ((String) -> Unit)? = null
    ): DialogMessageHelper {
        linksEnabled = true
        // Without a callback, any transformation method already on the view is left as is.
        if (onLinkClick != null) {
            messageView.transformationMethod = LinkTransformationMethod(onLinkClick)
        }
        messageView.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    private fun CharSequence.toDisplayText(html: Boolean): CharSequence {
        return if (html) Html.fromHtml(this.toString()) else this
    }

    /**
     * Applies line spacing to the message TextView using the specified multiplier.
     *
     * @param multiplier The multiplier to apply to the default line spacing.
     * @return The [DialogMessageHelper] instance for method chaining.
     */
    fun setLineSpacingMultiplier(
        multiplier: Float
    ): DialogMessageHelper {
        lineSpacingApplied = true
        messageView.setLineSpacing(0f, multiplier)
        return this
    }

    internal fun setMessage(
        @StringRes res: Int?,
        text: CharSequence?
    ) {
        // A multiplier set by the caller wins. Otherwise the themed md_line_spacing_body is used,
        // or 1.1 if unresolved.
        if (!lineSpacingApplied) {
            val default = MDUtil.resolveFloat(dialog.windowContext, R.attr.md_line_spacing_body, 1.1f)
            setLineSpacingMultiplier(default)
        }

        // A non-null text wins over res, and either is parsed as HTML only when links are enabled.
        messageView.text = text?.toDisplayText(html = linksEnabled)
            ?: MDUtil.resolveString(dialog, res, null, linksEnabled)
    }
}

/** Swaps each URLSpan of the shown text for one that hands its URL to [onLinkClick]. */
private class LinkTransformationMethod(
    private val onLinkClick: (String) -> Unit
) : TransformationMethod {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        if (source !is Spannable) return source
        for (span in source.getSpans(0, source.length, URLSpan::class.java)) {
            val start = source.getSpanStart(span)
            val end = source.getSpanEnd(span)
            source.removeSpan(span)
            source.setSpan(object : URLSpan(span.url) {
                override fun onClick(widget: View) = onLinkClick(url)
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return source
    }

    override fun onFocusChanged(
        view: View, sourceText: CharSequence, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) = Unit
}
