/*
 * Plain holder for one key entry: an int id, a name, a key event code and name, and a second
 * custom code and name with a flag marking the entry as custom. It has no Gson annotations or
 * toString, and every getter returns its field unchanged.
 */
package com.mitanor.market.repository.entry;

public class CustomGamePadInfo {

    private int id;
    private String name;
    /**
     * Event codes are kept as String, so comparing them needs equals rather than ==.
     */
    private String keyEventCode;
    private String keyEventName;
    /**
     * Nothing here ties this flag to the custom code and name; setting it leaves them null unless
     * their own setters are also called.
     */
    private boolean isCustomKeyButton;
    private String customKeyEventCode;
    private String customKeyEventName;

    public String getCustomKeyEventCode() {
        return customKeyEventCode;
    }

    public String getCustomKeyEventName() {
        return customKeyEventName;
    }

    public int getId() {
        return id;
    }

    public String getKeyEventCode() {
        return keyEventCode;
    }

    public String getKeyEventName() {
        return keyEventName;
    }

    public String getName() {
        return name;
    }

    public boolean isCustomKeyButton() {
        return isCustomKeyButton;
    }

    public void setCustomKeyButton(boolean customKeyButton) {
        isCustomKeyButton = customKeyButton;
    }

    public void setCustomKeyEventCode(String customKeyEventCode) {
        this.customKeyEventCode = customKeyEventCode;
    }

    public void setCustomKeyEventName(String customKeyEventName) {
        this.customKeyEventName = customKeyEventName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyEventCode(String keyEventCode) {
        this.keyEventCode = keyEventCode;
    }

    public void setKeyEventName(String keyEventName) {
        this.keyEventName = keyEventName;
    }


    public void setName(String name) {
        this.name = name;
    }
}
