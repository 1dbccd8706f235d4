/*
 * Gates uploads and wraps ByteCipher with a key decoded through Base642. isUploadAllowed needs
 * three things: the remote switch is on, the device or the app target is below API 29, and
 * UploadLimiter is not limiting this id and size. encrypt and decrypt patch the key via markHeader
 * and return null if anything throws.
 */
package app.net2;

import android.content.Context;
import android.os.Build;

import com.xiaomi.push.hl;
import com.xiaomi.push.service.u4e28u4e28LLlI1_2;

public class UploadCrypto {
   public static boolean isUploadAllowed(Context context, String id, long uploadSize) {
      return u4e28u4e28LLlI1_2.I丨L(context).lIi丨I(hl.DCJobMutualSwitch.a(), false) && (Build.VERSION.SDK_INT < 29 || context.getApplicationInfo().targetSdkVersion < 29) && !UploadLimiter.isLimited(context, id, uploadSize);
   }

   public static byte[] encrypt(String aesKey, byte[] data) {
      byte[] cipherText = null;
      byte[] key = Base642.decodeString(aesKey);

      try {
         markHeader(key);
         cipherText = ByteCipher.encrypt(key, data);
      } catch (Exception e) {
      }

      return cipherText;
   }

   public static byte[] decrypt(String aesKey, byte[] data) {
      byte[] rawText = null;
      byte[] key = Base642.decodeString(aesKey);

      try {
         markHeader(key);
         rawText = ByteCipher.decrypt(key, data);
      } catch (Exception e) {
      }

      return rawText;
   }

   // Overwrites the first two key bytes before the key is used.
   public static void markHeader(byte[] key) {
      // Keys shorter than two bytes are left untouched.
      if (key.length >= 2) {
         key[0] = 99;
         key[1] = 100;
      }

   }
}
