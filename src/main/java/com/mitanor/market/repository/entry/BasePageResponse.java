package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Paged list envelope: list holds the page's items.
 */
public class BasePageResponse<R> {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("per_page")
    private int perPage;
    @SerializedName("data")
    private R list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public R getList() {
        return list;
    }

    public void setList(R list) {
        this.list = list;
    }
}
