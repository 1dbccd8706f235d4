/*
 * Calls apply on a SharedPreferences editor, which saves changes in the background and reports no
 * result.
 */
package app.net2;

import android.content.SharedPreferences;

public final class EditorUtil {
    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
