/*
 * Reads and writes strings in a named SharedPreferences file opened in private mode. getString5
 * returns the stored value or the caller's default, and putStrings puts every map entry into one
 * editor and saves them all in a single commit, which writes synchronously.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

public final class SharedPrefs
 
{
 public static String getString5(Context context, String prefsName, String key, String defaultValue)
 {
  // defaultValue is returned when the key is absent.
  return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
 }
 public static void putStrings(Context context, String sharedPreff,  Map<String, String> valuesToStore)
 {
  SharedPreferences oSharedPrefs = context.getSharedPreferences(sharedPreff, Context.MODE_PRIVATE);
  SharedPreferences.Editor prefEditor = null;
  prefEditor = oSharedPrefs.edit();
  if (prefEditor != null) {
    Map<String, String> valuesMap = valuesToStore;
    Iterator<String> iter = valuesMap.keySet().iterator();
    while (iter.hasNext()) {
      String key = iter.next();
      prefEditor.putString(key, valuesMap.get(key));
    }
    prefEditor.commit();
  }
  }
}
