/*
 * Mutable holder for two strings with public fields and plain accessors; nothing is validated, so
 * either value may be null.
 */
package app.sdk.internal;

public class StrPair {
    public String first;
    public String second;

    public void setSecond(String s) {
        this.second = s;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

    public void setFirst(String s) {
        this.first = s;
    }
}
