/*
 * Holds an award string and a status flag.
 */
package com.mitanor.market.data.json;

public class MallGiftJson {

    public String award;
    public boolean status;
}
