package cache;

/**
 * Names the cache file for a URL.
 */
public interface FileNameGenerator {
    String generate(String url);
}
