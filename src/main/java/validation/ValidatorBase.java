package validation;

import org.junit.runners.model.TestClass;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;

import java.util.Collections;
import java.util.List;

/**
 * Base for annotation validators. Each check reports no errors unless a subclass
 * overrides it.
 */
public abstract class ValidatorBase {

    /**
     * Shared immutable list returned by every default hook. Callers must copy it rather than add
     * to it.
     */
    public static final List<Exception> EMPTY = Collections.emptyList();

    /**
     * Run validation on a field.
     * @param f the field to check
     * @return the errors found
     */
    public List<Exception> validateField(FrameworkField f) {
        return EMPTY;
    }

    /**
     * Run validation on a method.
     * @param m the method to check
     * @return the errors found
     */
    public List<Exception> validateMethod(FrameworkMethod m) {
        return EMPTY;
    }

    /**
     * Run validation on a class.
     * @param c the class to check
     * @return the errors found
     */
    public List<Exception> validateClass(TestClass c) {
        return EMPTY;
    }

}
