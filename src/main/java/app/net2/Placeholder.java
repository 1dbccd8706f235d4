/*
 * Declares an empty public class with no fields or methods.
 */
package app.net2;

public class Placeholder {
}
