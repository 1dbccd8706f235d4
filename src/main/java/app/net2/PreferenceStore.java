/*
 * Lazily created singleton that reads and writes string and long values in named SharedPreferences
 * files opened in multi-process mode. Every accessor is synchronized on the instance and reopens
 * the file by name on each call, so the caller picks the file on every read or write. Reads return
 * the given default when anything throws. Writes use commit, which blocks until the value is
 * stored, and let exceptions propagate.
 */
package app.net2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * access app SP
 */
public class PreferenceStore {

  public static volatile PreferenceStore sInstance;

  public Context mContext;

  public static PreferenceStore getInstance(Context context) {
    // Double-checked locking: volatile on sInstance makes the published instance visible to other
    // threads. The Context from the first call is kept, and contexts passed on later calls are
    // ignored.
    if (sInstance == null) {
      synchronized (PreferenceStore.class) {
        if (sInstance == null) {
          sInstance = new PreferenceStore(context);
        }
      }
    }
    return sInstance;
  }

  public PreferenceStore(Context context) {
    mContext = context;
  }

  /**
   * get value by key
   */
  public synchronized String getString(String filename, String keyName, String defaultValue) {
    try {
      SharedPreferences settings = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
      return settings.getString(keyName, defaultValue);
    } catch (Throwable e) {
      // ignore
    }
    return defaultValue;
  }

  /**
   * write key-value pair
   */
  public synchronized void putString(String filename, String key, String value) {
    SharedPreferences settings = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(key, value);
    editor.commit();
  }

  /**
   * write key-value pair
   */
  public synchronized void putLong(String filename, String key, long value) {
    SharedPreferences settings = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
    SharedPreferences.Editor editor = settings.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  /**
   * get value by key
   */
  public synchronized long getLong(String filename, String keyName, long defaultValue) {
    try {
      SharedPreferences settings = mContext.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
      return settings.getLong(keyName, defaultValue);
    } catch (Throwable e) {
      // ignore
    }
    return defaultValue;
  }

}
