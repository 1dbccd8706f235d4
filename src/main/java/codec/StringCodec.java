package codec;

// Stand-in: hands the text back as given (nothing is decoded).
public final class StringCodec {
    public static String decode(String s, String key) { return s; }
}
