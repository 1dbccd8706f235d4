/*
 * Adds one payload of the type parameter to the code-and-message response.
 */
package com.mitanor.market.storage.data;

public class Data<Data> extends Code {
    public Data data;
}
