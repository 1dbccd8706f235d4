/*
 * Annotation with one required element naming a resource bundle for a parameter, local variable or
 * field; CLASS retention keeps it out of runtime reflection.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性配置项定义
 */
@Retention(RetentionPolicy.CLASS)
@Documented
@Target( { ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD })
public @interface ResourceBundleRef {
	
	String resourceBundle();
	
}
