/*
 * An empty final class with no members; it cannot be subclassed.
 */
package adapter;

public final class AppConstants {
}
