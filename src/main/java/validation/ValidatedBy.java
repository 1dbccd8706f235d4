package validation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Placed on an annotation type to name the validator that checks elements carrying
 * that annotation.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {

    /**
     * The validator used to run checks on elements carrying the annotation.
     *
     * @return The validator type.
     */
    Class<? extends ValidatorBase> value();
}
