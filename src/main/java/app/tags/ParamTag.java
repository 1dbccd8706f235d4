/*
 * Declares a method annotation with ten nested method annotations, each recorded in class files
 * only and each taking an optional string array.
 */
package app.tags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ParamTag {

    /**
     * Referred to from outside as ParamTag.NestedTag32, since members of an annotation interface
     * are implicitly public and static.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag32 {
        /**
         * With the default, value() yields {""}, an array of length one.
         */
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag33 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag34 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag35 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag36 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag37 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag38 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag39 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag40 {
        String[] value() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    @interface NestedTag41 {
        /**
         * Last nested tag; like the others, it survives compilation into the class file but is not
         * returned by reflection at run time.
         */
        String[] value() default "";
    }
}
