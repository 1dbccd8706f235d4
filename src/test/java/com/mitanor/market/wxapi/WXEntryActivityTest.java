package com.mitanor.market.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer reaches the page the manifest declares; the page takes it and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void wechatAnswerPageIsDeclaredAndCloses() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"), PackageManager.GET_META_DATA);
        assertTrue(info.exported);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.mitanor.market.R.string.app_name),
                RuntimeEnvironment.getApplication().getApplicationInfo()
                        .loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString());

        Intent answer = new Intent().setClassName(pkg, info.name);
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(page.isFinishing());
    }
}
