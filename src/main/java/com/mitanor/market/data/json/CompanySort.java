/*
 * Wraps a single sort string, which is set only through the constructor.
 */
package com.mitanor.market.data.json;

public class CompanySort {

    public String sort;

    public CompanySort(String sort) {
        this.sort = sort;
    }
}
