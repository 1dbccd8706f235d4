package com.mitanor.common.widget.sidebar;

/**
 * Reports the letter touched on a {@link SideBar}: its index and the letter.
 */
public interface OnStrSelectCallBack {
    void onSelect(int index, String selectStr);
}
