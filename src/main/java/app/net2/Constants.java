/*
 * Final class with no members; it declares no constants or behavior.
 */
package app.net2;

public final class Constants {
}
