package app.function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Functions that expressions can call by name, e.g. len(x); the host registers them.
 */
public final class FunctionRegistry {

    /** A callable function: gets the default data object and the evaluated arguments. */
    public interface Function {
        Object invoke(JSONObject data, Object[] args);
    }

    private static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<>();

    private FunctionRegistry() {
    }

    public static void register(String name, Function function) {
        FUNCTIONS.put(name, function);
    }

    /**
     * The function registered under name; throws IllegalArgumentException for an unknown name.
     */
    public static Function lookup(String name) {
        Function function = FUNCTIONS.get(name);
        if (function == null) {
            throw new IllegalArgumentException("Unknown function: " + name);
        }
        return function;
    }
}
