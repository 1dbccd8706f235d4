/*
 * Subclasses JCommonService for the JPush SDK without adding any behavior.
 */
package com.mitanor.market.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService { }
