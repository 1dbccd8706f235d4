/*
 * Fixed name and value pair behind the NameValue interface; the constructor rejects a null name
 * with IllegalArgumentException, while the value may be null.
 */
package app.net2;

public class ImmutableNameValue implements NameValue {
    public final String name;
    public final String value;

    public ImmutableNameValue(String name, String value) {
        super();
        if(name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }

        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
