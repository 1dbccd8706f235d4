/*
 * Report view with content, a PersonJson user and a list of options, each an int key with a string
 * value.
 */
package com.mitanor.market.data.json;

import java.util.List;

public class ReportViewJson {
    public String content;
    public PersonJson user;
    public List<OptionBean> option;

    public static class OptionBean {
        public int key;
        public String value;
    }
}
