/*
 * Keeps one lazily created helper over the system clipboard, writing plain text and reading back
 * every item of the current clip joined into one string.
 */
package clipboard;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    @SuppressLint("StaticFieldLeak")
    public static ClipboardHelper instance;
    /**
     * Static and reassigned by every constructor call, so the most recently constructed helper
     * decides which manager every instance uses.
     */
    public static ClipboardManager clipboardManager;
    public Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context);
        }
        return instance;
    }

    public void setText(String text) {
        ClipData clip = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clip);
    }

    public String getText() {
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            return "";
        }
        // Items are appended with no separator, and coerceToText uses the stored context to turn
        // non-text items such as URIs or intents into text.
        int itemCount = clipData.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            ClipData.Item item = clipData.getItemAt(i);
            text.append(item.coerceToText(context));
        }
        return text.toString();
    }

}
