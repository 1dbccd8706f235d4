package com.mitanor.market.push;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族厂商通道的推送消息接收器
 */
public class MfrMzMessageReceiver extends MeizuPushReceiver {


}
