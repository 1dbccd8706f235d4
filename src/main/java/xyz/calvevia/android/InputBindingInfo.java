package xyz.calvevia.android;

/** One input binding returned by the native core: the binding's name and its index on the pad. */
public class InputBindingInfo {
    private String name;
    private int bindIndex;

    public InputBindingInfo(String name, int bindIndex) {
        this.name = name;
        this.bindIndex = bindIndex;
    }

    public String getName() {
        return name;
    }

    public int getBindIndex() {
        return bindIndex;
    }
}
