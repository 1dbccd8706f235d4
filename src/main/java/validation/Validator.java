package validation;

import org.junit.runners.model.TestClass;

import java.util.List;

/**
 * Strategy for validating class structure.
 */
public interface Validator {

    /**
     * Run the strategy on the class.
     * @param scannedClass the class to check
     * @return a list of all errors
     */
    List<Exception> validate(TestClass scannedClass);

}
