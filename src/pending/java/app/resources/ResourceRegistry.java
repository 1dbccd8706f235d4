/*
 * Keeps one static map from string key to Resolver, where a Resolver turns a ResourceContext into
 * a string. register stores or replaces the resolver for a key, and getResolvers returns the map
 * itself.
 */
package app.resources;

import java.util.HashMap;
import java.util.Map;

public final class ResourceRegistry {

    public static final Map<String, Resolver> resolvers = new HashMap<>();

    public static Map<String, Resolver> getResolvers() {
        return resolvers;
    }

    public static void register(String key, Resolver resolver) {
        resolvers.put(key, resolver);
    }

    public interface Resolver {
        String resolve(ResourceContext context);
    }
}
