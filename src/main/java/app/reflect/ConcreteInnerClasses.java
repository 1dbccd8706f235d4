/*
 * A JUnit Suite runner whose children are the target class's public member classes, minus abstract
 * ones, filtered by getConcreteClasses before the Suite constructor builds runners.
 */
package app.reflect;

import org.junit.runners.model.RunnerBuilder;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.runners.Suite;

public class ConcreteInnerClasses extends Suite {
    public ConcreteInnerClasses(Class<?> targetClass, RunnerBuilder sourceInnerClassInstance) throws Throwable {
        super(sourceInnerClassInstance, targetClass, getConcreteClasses(targetClass.getClasses()));
    }

    public static Class<?>[] getConcreteClasses(Class<?>[] classes)
    {
        List<Class<?>> list = new ArrayList<>(classes.length);

        for (Class<?> cls : classes) {
            // Interfaces carry the abstract modifier, so they are skipped too; kept classes stay
            // in getClasses order.
            if(!Modifier.isAbstract(cls.getModifiers())) {
                list.add(cls);
            }
        }
        return list.toArray(new Class<?>[list.size()]);
    }
}
