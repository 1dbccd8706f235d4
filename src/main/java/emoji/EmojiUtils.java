package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Deletes an emoji token immediately before the current cursor position
     * in the provided EditText. If no emoji is found, deletes one character.
     *
     * @return the new cursor start position after deletion, or 0 if nothing deleted
     */
    public static int deleteEmojiBeforeCursor(EditText editText) {
        // If nothing is selected, getSelectionStart() gives -1, and the cursor <= 0 test then
        // returns 0 along with the empty-text case. Only the selection start is used; the rest of
        // a selection is left alone.
        Editable editable = editText.getText();
        int cursor = editText.getSelectionStart();
        if (editable == null || editable.length() == 0 || cursor <= 0) return 0;

        // Delete the first registered emoji token that ends at the cursor
        List<Emoji> emojis = EmojiRegistry.getInstance().getEmojis();
        for (Emoji emoji : emojis) {
            String token = emoji.getToken();
            int tokenLen = token.length();
            // For example, with "hi[ok]" and the cursor at 6, "[ok]" has length 4, so start is 2.
            // Characters 2 to 6 are removed and 2 is returned.
            int start = cursor - tokenLen;
            if (start >= 0) {
                CharSequence tail = editable.subSequence(start, cursor);
                if (token.equals(tail.toString())) {
                    editable.delete(start, cursor);
                    return start;
                }
            }
        }

        // Fallback: delete one character before the cursor
        int start = cursor - 1;
        editable.delete(start, cursor);
        return start;
    }

    /**
     * Replaces all ImageSpan emojis in the given Spannable with their tokens.
     *
     * @param spannable the text containing emoji image spans
     * @return the plain text with emoji tokens
     */

    public static String toPlainText(Spannable spannable, Context context) {
        if (spannable == null || spannable.length() == 0) return "";
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = spannable.length();
        while (i < length) {
            // Only the first span covering position i is used. The loop then skips that span's
            // full length, so a span over "[开心]" adds 4 to i.
            ImageSpan[] spans = spannable.getSpans(i, i + 1, ImageSpan.class);
            if (spans.length > 0) {
                ImageSpan span = spans[0];
                // An image that matches no registered emoji gives "", so its covered text is
                // dropped from the output.
                String token = findTokenForDrawable(span.getDrawable(), context);
                sb.append(token);                   // append [token] (for example "[开心]")
                i += spannable.getSpanEnd(span) - spannable.getSpanStart(span);
            } else {
                sb.append(spannable.charAt(i));     // regular characters
                i++;
            }
        }
        return sb.toString();
    }


    public static SpannableString toEmojiSpannable(String string, TextView view) {
        if (string == null || string.isEmpty()) return new SpannableString("");

        SpannableString spannable = new SpannableString(string);
        // getTextSize() is in pixels, so each image is drawn as a square as tall as the text.
        int textSize = (int) view.getTextSize();

        List<Emoji> emojis = EmojiRegistry.getInstance().getEmojis();
        for (Emoji emoji : emojis) {
            // quote() is required because "[" and "]" are regex metacharacters. Unquoted, "[开心]"
            // would match any single one of its characters.
            Pattern pattern = Pattern.compile(Pattern.quote(emoji.getToken()));
            Matcher matcher = pattern.matcher(string);
            while (matcher.find()) {
                try {
                    Drawable drawable = ContextCompat.getDrawable(view.getContext(), emoji.getResId());
                    // A resource that fails to load leaves this match as plain token text and
                    // moves on to the next match.
                    if (drawable == null) continue;

                    drawable.setBounds(0, 0, textSize, textSize);
                    // INCLUSIVE_EXCLUSIVE means text inserted at the span start joins the span,
                    // while text inserted at its end does not.
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return spannable;
    }

    /**
     * Matches a drawable instance back to its token using the registry.
     */
    public static String findTokenForDrawable(Drawable drawable, Context context) {
        if (drawable == null || context == null) return "";
        List<Emoji> emojis = EmojiRegistry.getInstance().getEmojis();
        for (Emoji emoji : emojis) {
            // Every registered resource is loaded on each call until one matches.
            Drawable other = ContextCompat.getDrawable(context, emoji.getResId());
            // Drawables loaded from the same resource share their constant state
            if (other != null && other.getConstantState() == drawable.getConstantState()) {
                return emoji.getToken();
            }
        }
        return ""; // If not found
    }

}
