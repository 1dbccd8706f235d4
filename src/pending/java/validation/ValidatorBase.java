package validation;

import model.ScannedClass;
import model.ScannedField;
import model.ScannedMethod;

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
    public List<Exception> validateField(ScannedField f) {
        return EMPTY;
    }

    /**
     * Run validation on a method.
     * @param m the method to check
     * @return the errors found
     */
    public List<Exception> validateMethod(ScannedMethod m) {
        return EMPTY;
    }

    /**
     * Run validation on a class.
     * @param c the class to check
     * @return the errors found
     */
    public List<Exception> validateClass(ScannedClass c) {
        return EMPTY;
    }

}
