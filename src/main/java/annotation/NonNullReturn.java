package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that is never null. Documentation only: nothing checks it.
 */
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface NonNullReturn {
}
