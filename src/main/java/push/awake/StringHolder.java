package push.awake;

public final class StringHolder {
    public final String value;

    public StringHolder() {
        this("");
    }

    public StringHolder(String str) {
        this.value = str;
    }
}
