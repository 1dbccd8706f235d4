/*
 * SOURCE retention drops uses of this annotation at compile time, while its int constants stay
 * usable.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RequestCodes {
    int requestCode100 = 100;
    int requestCode101 = 101;
}
