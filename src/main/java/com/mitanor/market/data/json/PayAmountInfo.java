package com.mitanor.market.data.json;

import java.util.List;

/**
 * The recharge amounts (written from its callers): beans per yuan (chongzhi), the first-recharge and
 * activity bonus rates (shouchong, huodong) and whether they apply.
 */
public class PayAmountInfo {
    private int chongzhi;
    private double shouchong;
    private double huodong;
    private int is_first;
    private int is_activity;
    private List<ListBean> list;

    public int getChongzhi() {
        return chongzhi;
    }

    public double getShouchong() {
        return shouchong;
    }

    public double getHuodong() {
        return huodong;
    }

    public int getIs_first() {
        return is_first;
    }

    public int getIs_activity() {
        return is_activity;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int money;
        private int is_pay;

        public int getMoney() {
            return money;
        }

        public int getIs_pay() {
            return is_pay;
        }
    }
}
