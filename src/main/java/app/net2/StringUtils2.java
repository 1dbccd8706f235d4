package app.net2;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public class StringUtils2 {

    public static String randomString(final int count) {
        final String map = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        final Random r = new Random();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; ++i) {
            sb.append(map.charAt(r.nextInt(map.length())));
        }
        return sb.toString();
    }

    public static String md5(final String s) {
        try {
            if (android.text.TextUtils.isEmpty(s)) {
                return "";
            }
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(getUtf8Bytes(s));
            return String.format("%1$032X", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException localUnsupportedEncodingException) {
        }
        return s;
    }

    public static String md5Hex(final byte[] bytes) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            return String.format("%1$032X", new BigInteger(1, md5.digest())).toLowerCase();
        } catch (Exception localEx) {
        }
        return "";
    }


    public static byte[] getUtf8Bytes(final String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
        }
        return s.getBytes();
    }


    public static String sha1(final String s) {
        if (s == null) {
            return null;
        }
        try {
            final MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            sha1.update(getUtf8Bytes(s));
            return String.format("%1$040X", new BigInteger(1, sha1.digest()));
        } catch (NoSuchAlgorithmException localUnsupportedEncodingException) {
            return s;
        }
    }



    public static String mask(final String sourceString, final int replaceCount) {
        if (TextUtils.isEmpty(sourceString)) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        final int length = sourceString.length();
        int mod = replaceCount;
        if (replaceCount <= 0 || length < mod) {
            mod = length / 3;
            if (mod <= 1) {
                mod = 1;
            }

            if (mod > 3) {
                mod = 3;
            }
        }

        for (int i = 0; i < length; ++i) {
            final char aChar = sourceString.charAt(i);
            if ((i + 1) % mod == 0) {
                sb.append("*");
            } else {
                sb.append(aChar);
            }
        }
        return sb.toString();
    }

    public static boolean isAscii(final String sourceString) {
        if (sourceString == null) {
            return true;
        }
        for (int i = 0; i < sourceString.length(); ++i) {
            final char aChar = sourceString.charAt(i);
            if (aChar < '\u0000' || aChar > '\u007f') {
                return false;
            }
        }
        return true;
    }

    public static String joinRange(final Object[] array, final String delimiter, final int startIndex, final int endIndex) {
        if (array == null) {
            return null;
        }
        String delim = delimiter;
        if (delimiter == null) {
            delim = "";
        }
        final int bufSize = endIndex - startIndex;
        if (bufSize <= 0) {
            return "";
        }
        int length = 16;
        if (array[startIndex] != null) {
            length = array[startIndex].toString().length();
        }
        final int bufSize2 = bufSize * (delim.length() + length);
        final StringBuffer buf = new StringBuffer(bufSize2);
        for (int i = startIndex; i < endIndex; ++i) {
            if (i > startIndex) {
                buf.append(delim);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }


    public static String joinArray(final Object[] array, final String delim) {
        if (array == null) {
            return null;
        }
        return joinRange(array, delim, 0, array.length);
    }


    public static String joinCollection(final Collection<?> collection, final String delim) {
        if (collection == null) {
            return null;
        }
        return joinIterator(collection.iterator(), delim);
    }


    public static String joinIterator(final Iterator<?> iterator, final String delim) {

        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        final Object first = iterator.next();
        if (!iterator.hasNext()) {
            return (first == null) ? "" : first.toString();
        }


        final StringBuffer buf = new StringBuffer(256);
        if (first != null) {
            buf.append(first);
        }

        do {
            if (delim != null) {
                buf.append(delim);
            }
            final Object item = iterator.next();
            if (item != null) {
                buf.append(item);
            }
        } while (iterator.hasNext());

        return buf.toString();
    }


    public static String bytesToString(final byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
                return new String(bytes);
            }
        }
        return null;
    }
}
