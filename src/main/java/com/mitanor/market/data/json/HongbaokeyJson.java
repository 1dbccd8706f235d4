/*
 * Plain holder of a title, cdkey, amount and remark, all kept as strings.
 */
package com.mitanor.market.data.json;

public class HongbaokeyJson {

    public String title;
    public String cdkey;
    public String amt;
    public String remark;
}
