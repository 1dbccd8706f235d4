/*
 * Validates a JUnit TestClass by running three checkers in a fixed order (class, fields, methods)
 * and concatenating their errors. Each checker lists its targets and inspects every annotation on
 * each target. For an annotation whose type carries @ValidatedBy, it gets that validator from a
 * shared factory and calls the validate method matching the target kind. Annotations without
 * @ValidatedBy add nothing, so a class without any returns an empty list.
 */
package validation;

import org.junit.runners.model.Annotatable;
import org.junit.runners.model.TestClass;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A Validator that runs the full suite of checkers and returns the result.
 */
public final class CompositeValidator implements Validator {


    /**
     * This order fixes the order of the result: class errors first, then field errors, then method
     * errors.
     */
    public static final List<AnnotationChecker<?>> checkers = Arrays.asList(
            new ClassChecker(),
            new FieldChecker(),
            new MethodChecker()
    );

    @Override
    public List<Exception> validate(TestClass scannedClass) {
        List<Exception> validationErrors = new ArrayList<>();

        for (AnnotationChecker<?> c : checkers) {
            validationErrors.addAll(c.checkClass(scannedClass));
        }

        return validationErrors;
    }

    public abstract static class AnnotationChecker<T extends Annotatable> {
        /**
         * Shared by all checkers, so one validator instance is reused for equal annotations across
         * every class checked.
         */
        public static final ValidatorFactory factory = new ValidatorFactory();

        public abstract List<Exception> runCheck(ValidatorBase b, T t);

        public abstract Iterable<T> getTargets(TestClass scannedClass);

        public final List<Exception> checkAnnotations(T t) {
            List<Exception> validationErrors = new ArrayList<>();

            for (Annotation a : t.getAnnotations()) {
                ValidatedBy ann = a.annotationType().getAnnotation(ValidatedBy.class);
                if (ann != null) {
                    ValidatorBase v = factory.getValidator(ann);
                    validationErrors.addAll(runCheck(v, t));
                }
            }
            return validationErrors;
        }

        public List<Exception> checkClass(TestClass scannedClass) {
            List<Exception> validationErrors = new ArrayList<>();

            for (T target : getTargets(scannedClass)) {
                validationErrors.addAll(checkAnnotations(target));
            }

            return validationErrors;
        }
    }

    public static class MethodChecker extends AnnotationChecker<FrameworkMethod> {

        @Override
        public Iterable<FrameworkMethod> getTargets(TestClass scannedClass) {
            return scannedClass.getAnnotatedMethods();
        }

        @Override
        public List<Exception> runCheck(ValidatorBase b, FrameworkMethod m) {
            return b.validateMethod(m);
        }
    }

    public static class FieldChecker extends AnnotationChecker<FrameworkField> {
        @Override
        public Iterable<FrameworkField> getTargets(TestClass scannedClass) {
            return scannedClass.getAnnotatedFields();
        }

        @Override
        public List<Exception> runCheck(ValidatorBase b, FrameworkField f) {
            return b.validateField(f);
        }
    }

    public static class ClassChecker extends AnnotationChecker<TestClass> {
        @Override
        public Iterable<TestClass> getTargets(TestClass scannedClass) {
            // The class itself is the only target, so its own annotations are checked exactly
            // once.
            return Collections.singletonList(scannedClass);
        }

        @Override
        public List<Exception> runCheck(ValidatorBase b, TestClass c) {
            return b.validateClass(c);
        }
    }
}
