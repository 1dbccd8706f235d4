/*
 * Declares a method-only annotation with three nested ones, each kept in class files but not at
 * run time.
 */
package app.tags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface FieldTag {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag29 {
        /**
         * Applying it with no argument gives value() a one-element array holding the empty string.
         */
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag30 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag31 {
        String[] value() default "";
    }
}
