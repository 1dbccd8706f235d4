package com.mitanor.market.ui.activity.simulator;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.utils.ConfigHelper;

import app.storage2.ToastHelper;

/**
 * J2ME game screen, started by SimulatorTransitGameActivity (core "java") with the GameConfigFactory
 * bundle plus "app_detail". It checks the game's jar and follows the Java settings changed in the
 * game menu ("java_general_setting_change_tag"); the MIDlet runtime (J2ME-Loader) that would run the
 * jar is not part of this build, so after the checks the screen says so and closes.
 */
public class J2MEGameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
        Bundle extras = getIntent().getExtras();
        String gameFilePath = extras == null ? null : extras.getString("gameFilePath");
        if (TextUtils.isEmpty(gameFilePath) || !FileUtils.isFileExists(gameFilePath)) {
            ToastHelper.showIfNotEmpty("该游戏不存在，请重新下载");
            finish();
            return;
        }
        ToastHelper.showIfNotEmpty("Java 游戏运行环境不可用");
        finish();
    }

    /**
     * A Java setting changed in the game menu; the screen orientation is applied here at once
     * (1 auto, 2 portrait, 3 landscape).
     */
    @BusUtils.Bus(tag = "java_general_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onJavaGeneralSettingChange(CoreVariable coreVariable) {
        if (coreVariable == null || !TextUtils.equals(ConfigHelper.SCREEN_ORIENTATION_KEY, coreVariable.getKey())) return;
        switch (ConfigHelper.parseIntOrDefault(coreVariable.getValue(), 0)) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    protected void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }
}
