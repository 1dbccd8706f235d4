package com.mitanor.common.widget.recyclerview.decoration;

/**
 * Where a group bar was drawn: its lower edge, so a tap can be matched to the group.
 */
public class ClickInfo {
    public int bottom;

    public ClickInfo(int bottom) {
        this.bottom = bottom;
    }
}
