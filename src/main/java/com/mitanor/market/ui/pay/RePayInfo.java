/*
 * Plain holder pairing an order string with a url string, with no behaviour.
 */
package com.mitanor.market.ui.pay;

public class RePayInfo {
    public String order;
    public String url;
}
