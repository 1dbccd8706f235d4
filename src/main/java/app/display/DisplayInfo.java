/*
 * Contract for objects that supply a name and a version string for display.
 */
package app.display;

public interface DisplayInfo {

    String getDisplayName();
    String getDisplayVersion();
}
