package validation;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A factory for generic annotation validators. This factory ensures that each annotation
 * gets only one validator associated with it.
 */
public class ValidatorFactory {

    /**
     * Static and keyed by annotation equality (its value()), so each validator type is created
     * once across all factory instances.
     */
    public static final ConcurrentHashMap<ValidatedBy, ValidatorBase> cache = new ConcurrentHashMap<>();

    /**
     * Return the validator associated with this annotation, creating and caching it
     * on first use.
     *
     * @param v The annotation to get the validator of.
     * @return The validator associated with this annotation.
     */
    public ValidatorBase getValidator(ValidatedBy v) {
        // Fast path: once cached, no reflection is needed.
        ValidatorBase result = cache.get(v);
        if (result != null) {
            return result;
        }

        Class<? extends ValidatorBase> clazz = v.value();
        if (clazz == null) {
            throw new IllegalArgumentException("Can't create validator, value is null in annotation " + v.getClass().getName());
        }

        try {
            // Two threads may both construct an instance. putIfAbsent keeps the first, and the
            // re-read hands every caller that same one. Needs an accessible no-arg constructor.
            // Any failure is rethrown wrapped.
            cache.putIfAbsent(v, clazz.newInstance());
            return cache.get(v);
        } catch (Exception e) {
            throw new RuntimeException("Exception received when creating AnnotationValidator class " + clazz.getName(), e);
        }
    }

}
