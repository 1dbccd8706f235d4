/*
 * Plain pair of integers, beans and count, with no Gson annotations, so any JSON keys match the
 * field names.
 */
package com.mitanor.market.repository.entry;

/**
 * @desc 游戏归档兑换实体类
 */
public class ArchiveExchangeinfo {
    private int beans;
    private int count;

    public int getBeans() {
        return beans;
    }

    public int getCount() {
        return count;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
