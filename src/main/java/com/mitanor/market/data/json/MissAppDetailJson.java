/*
 * Wraps an AppDetailJson with a visibility flag; with no SerializedName, Gson reads it from the
 * key isVisibility.
 */
package com.mitanor.market.data.json;

public class MissAppDetailJson {
    public AppDetailJson detail;
    public boolean isVisibility;
}
