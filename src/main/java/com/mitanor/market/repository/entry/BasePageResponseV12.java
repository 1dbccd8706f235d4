/*
 * Wraps one page of a paged server response: Gson fills the paging numbers and links from keys
 * such as "current_page", "per_page" and "next_page_url", and the page's items into data, whose
 * type R the caller picks. Nothing here computes or checks these values; they hold whatever the
 * server sent, and absent keys leave 0 or null.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class BasePageResponseV12<R> {
    /**
     * 当前页码
     */
    @SerializedName("current_page")
    private int currentPage;
    /**
     * 下一页链接
     */
    @SerializedName("next_page_url")
    private String nextPageUrl;
    /**
     * 上一页链接
     */
    @SerializedName("prev_page_url")
    private String prePageUrl;
    /**
     * 每页显示数量
     */
    @SerializedName("per_page")
    private int perPage;
    /**
     * 当前分页数据起始位置
     */
    private int from;
    /**
     * 当前分页数据结束位置
     */
    private int to;

    /**
     * 总数
     */
    private int total;

    /**
     * Null when the response has no "extra" object.
     */
    private BasePageExtra extra;

    /**
     * Because R is erased at runtime, Gson can build the right type here only when it is given the
     * full parameterized type, for example through a TypeToken.
     */
    private R data;


    public int getCurrentPage() {
        return currentPage;
    }

    public R getData() {
        return data;
    }

    public BasePageExtra getExtra()
    {
        return extra;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Null when the key is absent or JSON null.
     */
    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public int getPerPage() {
        return perPage;
    }

    public String getPrePageUrl() {
        return prePageUrl;
    }

    public int getTo() {
        return to;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(R data) {
        this.data = data;
    }

    public void setExtra( BasePageExtra extra )
    {
        this.extra = extra;
    }

    public void setFrom( int from) {
        this.from = from;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setPrePageUrl(String prePageUrl) {
        this.prePageUrl = prePageUrl;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    @Override
    public String toString()
    {
        // Lists every field, with extra and data shown through their own toString.
        return "BasePageResponseV12{" +
                "currentPage=" + currentPage +
                ", nextPageUrl='" + nextPageUrl + '\'' +
                ", prePageUrl='" + prePageUrl + '\'' +
                ", perPage=" + perPage +
                ", from=" + from +
                ", to=" + to +
                ", total=" + total +
                ", extra=" + extra +
                ", data=" + data +
                '}';
    }
}
