package app.logging;

/**
 * Each level except debug has a free-text form and a coded form; debug has only the coded form.
 * InstallReceiver reports install events through it: warn is progress, warnCoded(sessionId, error)
 * a failure, errorCoded(sessionId, packageName) success, debugCoded a session start and error a
 * removed package.
 */
public interface Logger2 {
    void warn(String text);
    /**
     * Carries a numeric code and a tag instead of text; the code values are the ints defined in
     * ResultCodes.
     */
    void warnCoded(int code, String tag);
    void error(String text);
    void errorCoded(int code, String tag);
    void debugCoded(int code, String tag);
}
