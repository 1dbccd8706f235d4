// Stand-in for the Umeng Meizu push channel (com.umeng.umsdk:meizu-umengaccs, not served): receives nothing.
package com.umeng.message.meizu;

import org.android.agoo.mezu.MeizuPushReceiver;

public class UmengMeizuPushReceiver extends MeizuPushReceiver {
}
