/*
 * Two-level string store keyed first by preferences file name and then by key, with an in-memory
 * map in front of Android shared preferences. Reads try the map and fall back to the named
 * preferences file. Writes land in the map at once and post a write task to the main-thread
 * handler. Every method that touches the map is synchronized on the instance, and getInstance
 * lazily creates the shared store.
 */
package app.net2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalStore {
    public Context context;
    public Map<String, Map<String, String>> cache;
    public Handler mainHandler;

    /**
     * Volatile so that the double-checked lazy init in getInstance publishes a fully built store
     * to other threads.
     */
    public static volatile LocalStore instance = null;

    public LocalStore(Context ctx) {
        this.context = ctx;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cache = new HashMap<String, Map<String, String>>();

    }

    public static Context getContext(LocalStore instance) {
        return instance.context;
    }

    /**
     * The context from the first call is kept; later calls return the same store and ignore their
     * argument.
     */
    public static LocalStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalStore.class) {
                if (instance == null) {
                    instance = new LocalStore(context);
                }
            }
        }
        return instance;
    }

    // Reads the in-memory cache first and falls back to the shared preferences file.
    public synchronized String getStringValue(String s, String key, String defVal) {
        String val = null;
        // An empty or missing cached value counts as a miss, so a cached "" never hides the value
        // stored in the preferences file.
        if (!TextUtils.isEmpty((val = getCachedValue(s, key)))) {
            return val;
        }
        val = getContext(this).getSharedPreferences(s, Context.MODE_MULTI_PROCESS).getString(key, defVal);
        return val;
    }

    public final synchronized String getCachedValue(String s1, String s2) {
        if ((cache == null) || TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return "";
        }
        try {
            String val;
            Map<String, String> map = cache.get(s1);
            if (map != null) {
                val = map.get(s2);
            } else {
                val = "";
            }
            return val;
        } catch (Throwable t) {
            return "";
        }
    }

    // Updates the cache right away and posts the write task to the main thread.
    public synchronized void putAndPersist(String s1, String s2, String s3) {
        putLocal(s1, s2, s3);
        mainHandler.post(new PrefsWriteTask(this, s1, s2, s3));
    }

    public final synchronized void putLocal(String name, String key, String val) {
        Object cache = this.cache;
        if (cache == null) {
            cache= new HashMap<String, Map<String, String>>();
            this.cache =(Map<String, Map<String, String>>) cache;
        }
        Map values = (Map) ((Map) cache).get(name);
        if (values == null) {
            values = new HashMap();
        }
        values.put(key, val);
        ((Map) cache).put(name, values);
    }
}
