/*
 * An immutable header pair that can be stored in HttpRequest's header list; the name must be
 * non-null and the value may be null.
 */
package net.torranor;

import net.jalvovia.NameValue;

public class Header implements NameValue {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
