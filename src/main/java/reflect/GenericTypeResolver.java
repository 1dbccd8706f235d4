package reflect;

import androidx.core.util.Pair;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments that a class gives its nearest generic superclass. The base activity,
 * fragments and dialog fragments create their view model from it, BaseRepository its service.
 */
public final class GenericTypeResolver {

    private GenericTypeResolver() {
    }

    /**
     * A new instance of the class at 1-based position {@code position} of the nearest
     * parameterized superclass of {@code clazz}; null when there is no such argument or it can't
     * be created with its no-argument constructor.
     */
    public static Object resolveTypeArgument(Class<?> clazz, int position) {
        Type[] args = typeArguments(clazz);
        Class<?> type = position >= 1 && position <= args.length ? rawClass(args[position - 1]) : null;
        if (type == null) return null;
        try {
            return type.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The class at 0-based {@code index} of the nearest parameterized superclass (null when not a
     * class) and the number of type arguments (0 when there is none).
     */
    public static Pair<Class, Integer> resolveTypeArgs(Class<?> clazz, int index) {
        Type[] args = typeArguments(clazz);
        Class type = index >= 0 && index < args.length ? rawClass(args[index]) : null;
        return new Pair<>(type, type == null ? 0 : args.length);
    }

    private static Type[] typeArguments(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
            }
        }
        return new Type[0];
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
        return type instanceof Class ? (Class<?>) type : null;
    }
}
