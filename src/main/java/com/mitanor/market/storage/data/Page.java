/*
 * Adds a total count to the code-and-message response.
 */
package com.mitanor.market.storage.data;

public class Page extends Code {
    public int total;
}
