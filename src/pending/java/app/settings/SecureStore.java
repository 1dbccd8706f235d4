/*
 * Pairs encryption with preference storage: storeValue encrypts a value and saves it under a key,
 * and loadValue reads it back and decrypts it. Both lock on the class object, so calls through
 * either method run one at a time.
 */
package app.settings;

import android.content.Context;

import app.crypto.ValueCipher;
import app.util.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

public class SecureStore {
 
 public static String loadValue(Context context, String prefsName, String key) {
  synchronized(SecureStore.class) {
   String stored = null;
   String value = null;
   // A null context or a blank name or key gives null, as do a missing or blank stored value and
   // any failure while reading or decrypting.
   if(context == null) {
    return value;
   } else if(PreferenceHelper.isBlank(prefsName)) {
    return value;
   } else if(PreferenceHelper.isBlank(key)) {
    return value;
   } else {
    try {
     stored = SharedPrefs.getString5(context, prefsName, key, "");

     if(!PreferenceHelper.isBlank(stored)) {
      ValueCipher cipher = ValueCipher.getInstance();
      value = ValueCipher.decrypt(cipher, stored);
     }
    } catch(Throwable e) {
     return value;
    }

    return value;
   }
  }
 } 
 public static void storeValue(Context context, String prefsName, String key, String value) {
  synchronized(SecureStore.class)
{   String encrypted ;  Map<String, String> values;   ValueCipher cipher ;
   
    if(PreferenceHelper.isBlank(prefsName)) return;
   if(PreferenceHelper.isBlank(key)) {
    return ;
   } else if(context == null) {
    return ;
   } else {
    // Failures while encrypting or saving are discarded, so the caller gets no sign that nothing
    // was stored.
    try {
      cipher  = ValueCipher.getInstance();
      encrypted = ValueCipher.encrypt(cipher, value);
     values= new HashMap<>();
     values.put(key, encrypted);
     SharedPrefs.putStrings(context, prefsName, values);
    } catch(Throwable e) {
     ;
    }
   }
  
}}}
