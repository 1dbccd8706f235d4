/*
 * Runnable that stores one string under mKey in the named SharedPreferences file, using the
 * Context obtained from the LocalStore.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsWriteTask implements Runnable {
    public final String mKey;
    public final String mPrefsName;
    public final LocalStore mStoreHost;
    public final String mValue;

    public PrefsWriteTask(LocalStore store, String prefsName, String key, String value) {
        mStoreHost = store;
        mPrefsName = prefsName;
        mKey = key;
        mValue = value;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = LocalStore.getContext(mStoreHost).getSharedPreferences(mPrefsName, Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE).edit();
        editor.putString(mKey, mValue);
        // commit writes synchronously and blocks until the write is done, unlike apply.
        editor.commit();
    }
}
