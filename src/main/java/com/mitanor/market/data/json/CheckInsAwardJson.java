/*
 * One award record from JSON, given as a type string and a name.
 */
package com.mitanor.market.data.json;

/**
 * 记录类型
 */
public class CheckInsAwardJson {
    public String type;
    public String name;
}
