/*
 * Marks a method as free of side effects; CLASS retention keeps it in class files but out of
 * runtime reflection, and both elements have defaults.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 无副作用的方法声明。
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@Target(ElementType.METHOD)
public @interface PureMethod {
    String value() default "";
    boolean pure() default false;
}
