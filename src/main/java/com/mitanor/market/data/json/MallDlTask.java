/*
 * Pairs an AppJson with a status flag and an award string.
 */
package com.mitanor.market.data.json;

public class MallDlTask {
    public AppJson app;

    public boolean status;
    public String award;

}
