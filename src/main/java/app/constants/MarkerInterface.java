/*
 * Declares no members, so implementing it adds only a type that instanceof can test.
 */
package app.constants;

public interface MarkerInterface {
}
