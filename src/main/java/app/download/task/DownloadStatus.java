/*
 * Integer status codes that run consecutively from -1 to 15. Source retention means the annotation
 * is dropped at compile time and only the int constants remain.
 */
package app.download.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Status code constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadStatus {
    /**
     * STATUS_NONE is the only negative code, and each other constant equals its own numeric
     * suffix.
     */
    int STATUS_NONE = -1;
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;
    int STATUS_5 = 5;
    int STATUS_6 = 6;
    int STATUS_7 = 7;
    int STATUS_8 = 8;
    int STATUS_9 = 9;
    int STATUS_10 = 10;
    int STATUS_11 = 11;
    int STATUS_12 = 12;
    int STATUS_13 = 13;
    int STATUS_14 = 14;
    int STATUS_15 = 15;
}
