/*
 * Empty class that declares no members beyond the default constructor.
 */
package misc;

public class Placeholder {
}
