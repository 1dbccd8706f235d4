/*
 * Message what codes that Alipay's handler switches on to tell pay results from auth results.
 */
package com.mitanor.market.pay.alipay;

public class AlipayKey {
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
}
