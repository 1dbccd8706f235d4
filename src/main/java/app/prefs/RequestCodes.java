/*
 * Defines two integer request codes, 10001 and 10002.
 */
package app.prefs;

public interface RequestCodes {
    int requestCodeFirst = 10001;
    int requestCodeSecond = 10002;
}
