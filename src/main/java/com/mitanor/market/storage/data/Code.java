/*
 * Response holder with a numeric status code and a message.
 */
package com.mitanor.market.storage.data;

public class Code {
    public int code;
    public String msg;
}
