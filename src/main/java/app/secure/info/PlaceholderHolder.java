/*
 * Declares an empty final class whose only member is its implicit constructor.
 */
package app.secure.info;

public final class PlaceholderHolder {
}
