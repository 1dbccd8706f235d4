/*
 * Encrypts a string with the ValueCipher instance and stores it under one key in the named
 * preferences file, with calls serialized on the class. A blank file name, a blank key or a null
 * context returns without writing, and any failure during encryption or storage is discarded.
 */
package app.settings;

import android.content.Context;

import app.crypto.ValueCipher;
import app.util.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter
 {

 public synchronized static void saveValue( Context hContext, String sKeyName, String sValName, String stringToSave ) {
  if( PreferenceHelper.isBlank(sKeyName) ) {
      return ;
  } else if( PreferenceHelper.isBlank(sValName) ) {
      return ;
  } else if( hContext == null ) {
      return ;
  } else {
   try {
    ValueCipher oCipher = ValueCipher.getInstance();
    String sCypherStr = ValueCipher.encrypt( oCipher, stringToSave );
    Map<String, String> oSharedPrefsPValues = new HashMap<>();
    oSharedPrefsPValues.put(sValName, sCypherStr );
    SharedPrefs.putStrings(hContext , sKeyName , oSharedPrefsPValues);
   } catch( Throwable oExc ) {
    ;
   }
  }
 }
}
