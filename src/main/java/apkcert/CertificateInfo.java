package apkcert;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * An encoded signing certificate; its fingerprint is the lower-case hex MD5 of the encoding.
 */
public class CertificateInfo {
    private final byte[] encoded;

    public CertificateInfo(byte[] encoded) {
        this.encoded = encoded;
    }

    public byte[] getEncoded() {
        return encoded;
    }

    public String getFingerprint() {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(encoded)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
