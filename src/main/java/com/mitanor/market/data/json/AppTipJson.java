/*
 * Two Gson-parsed flags that AppUserInfo carries in its tip field.
 */
package com.mitanor.market.data.json;

public class AppTipJson {
    public boolean welfare;
    public boolean comment;
}
