/*
 * Relies on the Umeng social library's WeChat callback activity, adding nothing.
 */
package com.mitanor.market.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * The empty body means all handling is inherited unchanged.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
