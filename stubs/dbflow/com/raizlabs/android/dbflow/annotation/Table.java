// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow:dbflow-core) annotation Table; no processor reads it here.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    String name() default "";

    Class<?> database();

    boolean orderedCursorLookUp() default false;

    boolean allFields() default false;
}
