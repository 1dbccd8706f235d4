package com.mitanor.market.data.json;

/**
 * Check status first. id applies only when status is 2, and tip only when status is 0.
 */
public class CanAddSpecialJson {
    /**
     * 最后添加的专题ID  status为2的时候才显示
     */
    public int id;
    /**
     * 专题状态 0 不可用 1 没有专题 2 有专题
     */
    public int status;
    /**
     * status 为 0 的时候 显示为什么不可用
     */
    public String tip;
}
