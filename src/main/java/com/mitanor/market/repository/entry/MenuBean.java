/*
 * Describes one menu item: its index, display style, title, icon key, visibility, a method name
 * and a callback string, plus a generic params value. It is Parcelable, but only the non-generic
 * fields travel through the Parcel; params does not.
 */
package com.mitanor.market.repository.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBean<T> implements Parcelable {
    private int index;//item数组下标
    private int showAsAction;//item的显示样式
    private String title;
    private String iconKey;//图标key
    private boolean visible;
    private String method;
    /**
     * Neither written to nor read from the Parcel, so an instance rebuilt through CREATOR has
     * params set to null.
     */
    private T params;
    private String callbackParams;

    /**
     * Reads in the order writeToParcel writes: index, showAsAction, title, the visible byte,
     * iconKey, method, then callbackParams. visible is stored as a byte, and any nonzero value
     * reads back as true.
     */
    public MenuBean(Parcel in) {
        index = in.readInt();
        showAsAction = in.readInt();
        title = in.readString();
        visible = in.readByte() != 0;
        iconKey = in.readString();
        method = in.readString();
        callbackParams = in.readString();
    }

    /**
     * Declared with the raw MenuBean type, so unparceled instances carry no type argument for
     * params.
     */
    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel in) {
            return new MenuBean(in);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };

    public String getCallbackParams() {
        return callbackParams;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getIndex() {
        return index;
    }

    public String getMethod() {
        return method;
    }

    public T getParams() {
        return params;
    }

    public int getShowAsAction() {
        return showAsAction;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public void setShowAsAction(int showAsAction) {
        this.showAsAction = showAsAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // params is printed through its own toString, or as null when unset.
        return "MenuBean{" +
                "index=" + index +
                ", showAsAction=" + showAsAction +
                ", title='" + title + '\'' +
                ", iconKey='" + iconKey + '\'' +
                ", visible=" + visible +
                ", method='" + method + '\'' +
                ", params='" + params + '\'' +
                ", callbackParams='" + callbackParams + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(showAsAction);
        dest.writeString(title);
        // The boolean is written as 1 or 0 in a single byte; the constructor decodes it with != 0,
        // so 1 gives true.
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(iconKey);
        dest.writeString(method);
        dest.writeString(callbackParams);
    }
}
