/*
 * Mutable static settings for a message database: a 200-record limit, a file name and a 50 MiB
 * (52428800-byte) size cap.
 */
package app.net2;

public class MessageDbConfig {
    public static int MAX_RECORDS = 200;
    public static String DB_NAME = "MessageInfo.db";
    public static long MAX_DB_SIZE = 50 * 1024 * 1024;
}
