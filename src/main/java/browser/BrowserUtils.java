package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in the phone's browser; does nothing when no app can open it.
 */
public class BrowserUtils {

    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
    }
}
