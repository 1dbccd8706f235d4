/*
 * Tip entry that pairs a PersonJson user with an amount string and info text.
 */
package com.mitanor.market.data.json;

public class HongbaoTip {
    public PersonJson user;
    public String amt;
    public String info;
}
