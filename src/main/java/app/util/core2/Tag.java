/*
 * An empty marker interface with no methods.
 */
package app.util.core2;

public interface Tag {

}
