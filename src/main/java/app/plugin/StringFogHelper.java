package app.plugin;

// Stand-in: hands the text back as given (nothing is decoded).
public final class StringFogHelper {
    public static String decrypt(String s) { return s; }
}
