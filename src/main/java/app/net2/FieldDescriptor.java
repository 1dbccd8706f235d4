/*
 * Immutable triple of a name, a type byte and a short id; toString casts type and id to int so
 * both print as decimal numbers.
 */
package app.net2;

public class FieldDescriptor {
    @Override
    public String toString() {
        return "<TField name:'" + this.name + "' type:" + ((int) this.type) + " field-id:" + ((int) this.id) + ">";
    }

    public final String name;
    public final byte type;
    public final short id;

    /**
     * The no-argument form gives an empty name and zero type and id.
     */
    public FieldDescriptor() {
        this("", (byte) 0, (short) 0);
    }

    public FieldDescriptor(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
