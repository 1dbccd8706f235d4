/*
 * Holds a single info string from the response.
 */
package com.mitanor.market.data.json;

public class RebateStoreJson {
    public String info;
}
