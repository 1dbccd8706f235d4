package com.mitanor.market.repository.entry;

/**
 * A feedback problem type: key is sent to the server, value is shown.
 */
public class ProblemTypeInfo {
    private int key;
    private String value;

    public ProblemTypeInfo() {
    }

    public ProblemTypeInfo(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
