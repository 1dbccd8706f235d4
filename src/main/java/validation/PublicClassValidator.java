/*
 * Reports one error naming the class when the scanned TestClass is not public, and an empty list
 * otherwise.
 */
package validation;

import org.junit.runners.model.TestClass;

import java.util.Collections;
import java.util.List;

/**
 * Checks to ensure a type is public.
 */
public class PublicClassValidator implements Validator {

    /**
     * Shared immutable empty list returned for every public class.
     */
    public static final List<Exception> EMPTY = Collections.emptyList();

    @Override
    public List<Exception> validate(TestClass scannedClass) {

        if (scannedClass.isPublic()) {
            return EMPTY;
        }

        return Collections.singletonList(new Exception("The class " + scannedClass.getName()
                + " is not public."));
    }

}
