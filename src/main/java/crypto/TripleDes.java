package crypto;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES (DESede, ECB, PKCS5 padding) with a 24-character key; cipher text is Base64. A
 * failure returns null; name says which value failed in the log.
 */
public final class TripleDes {
    public static final String TAG = "TripleDes";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    private TripleDes() {
    }

    public static String encrypt(String key, String plainText, String name) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "encrypt " + name, e);
            return null;
        }
    }

    public static String decrypt(String key, String cipherText, String name) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DESede"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "decrypt " + name, e);
            return null;
        }
    }
}
