/*
 * Pairs an app with a list of options parsed by Gson, each an int key with a string value.
 */
package com.mitanor.market.data.json;

import java.util.List;

public class BugViewJson {
    public AppJson app;
    public List<OptionBean> option;

    public static class OptionBean {
        public int key;
        public String value;
    }
}
