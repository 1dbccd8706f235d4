package me.brisaren.dl.net;

/**
 * Immutable name and value pair, added as a request header to each download connection.
 */
public class DLHeader {
    public final String key;
    public final String value;

    public DLHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
