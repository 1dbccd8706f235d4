/*
 * Declares an empty marker interface with no members.
 */
package app.prefs;

public interface Sentinel {
}
