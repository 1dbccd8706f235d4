/*
 * Groups two class-retention annotations, which stay in class files but are not readable by
 * reflection: one lists excluded annotation types, the other is a bare flag.
 */
package annotations;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ExcludeScope {

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD})
    public @interface Exclusions {
        // Defaults to an empty array, meaning nothing is excluded.
        Class<? extends Annotation>[] exclude() default {};
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    public @interface Flagged {

    }
}
