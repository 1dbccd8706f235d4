/*
 * Two int codes held in a source-only annotation type, readable as ActionType.ACTION_100.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
    int ACTION_100 = 100;
    int ACTION_101 = 101;
}
