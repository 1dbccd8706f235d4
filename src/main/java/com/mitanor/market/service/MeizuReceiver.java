/*
 * Subclasses the Umeng Meizu push receiver without adding or overriding any behavior.
 */
package com.mitanor.market.service;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuReceiver extends UmengMeizuPushReceiver {}
