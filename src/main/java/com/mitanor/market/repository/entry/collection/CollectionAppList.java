/*
 * Wraps a list of AppJson entries held under the key list, with a getter, a setter and a toString
 * that prints the list's elements.
 */
package com.mitanor.market.repository.entry.collection;

import com.mitanor.market.repository.entry.AppJson;

import java.util.List;

public class CollectionAppList {

    private List<AppJson> list;

    public List<AppJson> getList() {
        return list;
    }

    public void setList(List<AppJson> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CollectionGameList{" + "list=" + list + '}';
    }
}
