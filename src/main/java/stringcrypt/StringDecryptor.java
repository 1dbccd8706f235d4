package stringcrypt;

// Stand-in: hands the text back as given (nothing is decoded).
public final class StringDecryptor {
    public static String decrypt(String s) { return s; }
}
