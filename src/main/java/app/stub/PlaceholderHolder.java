/*
 * Declares an empty final class with no members of its own.
 */
package app.stub;

public final class PlaceholderHolder {
}
