/*
 * Plain holder for a list of AppJson entries, filled from a response whose list key holds the
 * games.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class GameSetGameList {

    private List<AppJson> list;

    public List<AppJson> getList() {
        return list;
    }

    public void setList(List<AppJson> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameSetGameList{" +
                "list=" + list +
                '}';
    }
}
