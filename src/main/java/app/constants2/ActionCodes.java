/*
 * Holds eleven int codes, 100 through 110, on an annotation type kept only in source, so the
 * annotation itself is not retained in class files.
 */
package app.constants2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActionCodes {

    int CODE_100 = 100;

    int CODE_101 = 101;

    int CODE_102 = 102;

    int CODE_103 = 103;

    int CODE_104 = 104;

    int CODE_105 = 105;

    int CODE_106 = 106;

    int CODE_107 = 107;

    int CODE_108 = 108;

    int CODE_109 = 109;

    int CODE_110 = 110;
}
