package xyz.calvevia.android;

import java.util.Locale;

public final class FileHelper {

    private FileHelper() {
    }

    /** String.format with a fixed locale, so file names don't depend on the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
