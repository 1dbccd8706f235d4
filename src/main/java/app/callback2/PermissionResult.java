/*
 * Reports the requested permission names and whether all of them were granted.
 */
package app.callback2;

public interface PermissionResult {
    void accept(String[] permissions, boolean allGranted);
}
