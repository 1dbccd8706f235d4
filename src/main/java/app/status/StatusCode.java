/*
 * Groups integer status constants in an annotation type; source retention drops the annotation at
 * compile time, while the constants stay usable.
 */
package app.status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusCode {

    int CODE_NEGATIVE_1001 = -1001;

    int CODE_1001 = 1001;

    int CODE_1002 = 1002;

    int CODE_1003 = 1003;

    int CODE_1004 = 1004;

    int CODE_1005 = 1005;

    int CODE_400 = 400;

}
