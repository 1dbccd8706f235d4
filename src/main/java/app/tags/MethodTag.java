/*
 * Declares a method annotation with seventeen nested method annotations, each kept in class files
 * but hidden from run-time reflection, and each nested one taking an optional string array.
 */
package app.tags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only methods may carry it; placing it on a class, field or parameter is a compile error.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodTag {

    /**
     * Nested types inside an annotation interface are implicitly public and static, so other code
     * refers to this one as MethodTag.NestedTag01.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag01 {
        /**
         * Callers may write a single string or an array; the default "" becomes an array of length
         * one, so a reader seeing length 1 cannot tell it from an explicit empty string.
         */
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag02 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag03 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag04 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag05 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag06 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag07 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag08 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag09 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag10 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag11 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag12 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag13 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag14 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag15 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag16 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag17 {
        /**
         * Same shape as the tags above; none of them declares any element other than value.
         */
        String[] value() default "";
    }
}
