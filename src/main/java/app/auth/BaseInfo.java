/*
 * Base state, checked starting false and lastError starting empty, read by AuthInfo's status
 * logic.
 */
package app.auth;

public class BaseInfo {

    public boolean checked = false;
    public String lastError = "";

}
