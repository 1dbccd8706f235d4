// Stand-in for the GDT (Tencent) ad SDK (com.qq.e.union:union, not served): no ad is ever loaded.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setExtraUserData(Map<String, String> data) {
    }
}
