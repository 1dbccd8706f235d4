/*
 * Holds an app's name, package, version name and version code as public fields, with no methods.
 */
package com.mitanor.market.repository.entry;

/**
 * 存放应用包信息的类
 */

public class PackgeInfo {
    public String appname;
    public String packge;
    public String vername;
    public int vercode;
}
