/*
 * Adds two element lists, data and results, to the paged response.
 */
package com.mitanor.market.storage.data;

import java.util.List;

public class Paginate<Data> extends Page {
    public List<Data> data;

    public List<Data> results;
}
