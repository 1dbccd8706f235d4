/*
 * Adds a typed payload to the inherited code and message; Data here is a type parameter, not the
 * Data class.
 */
package com.mitanor.market.data.http.data;

// 返回结果
public class Response<Data> extends Code{
    public Data data;
}
