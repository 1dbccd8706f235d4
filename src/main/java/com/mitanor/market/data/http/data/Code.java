/*
 * Holds the numeric status code and message shared by server replies.
 */
package com.mitanor.market.data.http.data;

// 返回结果
public class Code {
    public int code;
    public String msg;
}
