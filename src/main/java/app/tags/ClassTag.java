/*
 * Declares a method annotation with nested method annotations, each recorded in class files only
 * and each taking an optional string array.
 */
package app.tags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps these marks in the compiled class file but not visible to reflection at
 * run time, so only tools reading bytecode can see them.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ClassTag {

    /**
     * Marked deprecated, so code applying it gets a compiler deprecation warning; it is otherwise
     * declared like its siblings.
     */
    @Deprecated
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag18 {
        /**
         * A lone "" default on a String[] element means a one-element array holding the empty
         * string, not an empty array.
         */
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag19 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag20 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag21 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag22 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag23 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag24 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag25 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag26 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag27 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag28 {
        String[] value() default "";
    }
}
