package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A simple annotation for enum binding declarations.
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EnumBinding {
    /**
     * Names an enum class; class retention hides it from runtime reflection.
     */
    public Class<? extends Enum<?>> value();


}
