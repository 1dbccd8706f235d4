package com.mitanor.market.ui.activity.simulator;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.ppsspp.AudioFocusChangeListener;
import com.mitanor.market.simulator.ppsspp.NativeApp;
import com.mitanor.market.simulator.ppsspp.NativeGLSurfaceView;
import com.mitanor.market.simulator.ppsspp.NativeRenderer;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocConfigWriter;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIntents;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocLaunchParams;
import com.mitanor.market.simulator.ppsspp.netplay.PspNetplayMenuPolicy;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;

import app.storage2.ToastHelper;
import viewmodel.BaseVM;

/**
 * PSP game screen, started by SimulatorTransitGameActivity (core "psp") and by RoomDetailFragment
 * for a PSP netplay room, with the GameConfigFactory bundle plus "app_detail", and for netplay the
 * PspAdhocIntents extras and "room_detail".
 * It writes the PPSSPP folders ini and, for netplay, the adhoc server settings into ppsspp.ini, loads
 * the downloaded PPSSPP core (NativeApp.loadLibrary) and hands the game surface to it (NativeGLSurfaceView /
 * NativeRenderer). When the core can't be loaded the screen says so and closes.
 * Leaving a netplay game posts "netplay_game_exit_room_tag" so the room page leaves the room.
 * The menu button opens the game menu with the libretro screen's PSP entries, which netplay hides (PspNetplayMenuPolicy).
 */
public class PpssppActivity extends BaseActivity<ViewDataBinding, BaseVM<?>> {
    private static final String TAG = "PpssppActivity";

    public NativeGLSurfaceView surfaceView;
    public AudioFocusChangeListener audioFocusChangeListener;
    /** Netplay room of this game; 0 outside netplay. */
    public int roomId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        GameConfigFactory.GameConfig config = GameConfigFactory.GameConfig.fromBundle(extras);
        SimulatorCreateRoomInfo roomInfo = extras.getParcelable("room_detail");
        roomId = roomInfo == null ? 0 : roomInfo.getRoomId();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new AlertDialog.Builder(PpssppActivity.this)
                        .setMessage("确定退出游戏吗？")
                        .setPositiveButton("退出", (dialog, which) -> exitGame())
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        if (!FileUtils.isFileExists(config.getGameFilePath())) {
            failAndExit("该游戏不存在，请重新下载");
            return;
        }
        GameConfigFactory.writePspLegacyDirsIni();
        if (PspAdhocIntents.hasAdhocExtras(getIntent())) {
            PspAdhocLaunchParams params = PspAdhocIntents.fromIntent(getIntent());
            if (params == null || !PspAdhocConfigWriter.write(params, null)) {
                failAndExit("联机配置写入失败，请重试");
                return;
            }
        }
        if (!loadCore(config.getCoreFilePath())) {
            failAndExit("PSP核心加载失败，请在核心管理中重新下载");
            return;
        }

        audioFocusChangeListener = new AudioFocusChangeListener();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        surfaceView = new NativeGLSurfaceView(this);
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(new NativeRenderer());
        setContentView(surfaceView);

        AppJsonSimulator detail = extras.getParcelable("app_detail");
        AppJsonSimulator.SimulatorGameBean game = detail.getSimulatorGameBean();
        SimulatorGameMenu menu = new SimulatorGameMenu(this, true, this::exitGame);
        if (PspNetplayMenuPolicy.isMenuItemAllowed(PspNetplayMenuPolicy.MENU_GENERAL, roomId > 0)) {
            Bundle general = new Bundle();
            general.putString("simulator_game_core_name", game.getSimulatorCore().getCoreName());
            Bundle resource = new Bundle();
            resource.putParcelable("app_detail", detail);
            resource.putInt("simulator_source_type", extras.getInt("simulator_source_type"));
            Bundle summary = new Bundle();
            summary.putString("GAME_CORE_TYPE", game.getCoreType());
            summary.putString(EmulationGameSummaryFragment.GAME_FILE_PATH_ARG, config.getGameFilePath());
            menu.add(PspNetplayMenuPolicy.MENU_GENERAL, "模拟器设置", EmulationGameGeneralSettingFragment.class, general)
                    .add(PspNetplayMenuPolicy.MENU_GAME_RESOURCE, "游戏资源", SimulatorGameResourceManagerFragment.class, resource)
                    .add(PspNetplayMenuPolicy.MENU_GAME_SUMMARY, "游戏摘要", EmulationGameSummaryFragment.class, summary);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * Loads the PPSSPP core library downloaded with the psp core; false when it is missing or
     * can't be loaded.
     */
    public final boolean loadCore(String coreFilePath) {
        if (TextUtils.isEmpty(coreFilePath) || !FileUtils.isFileExists(coreFilePath)) {
            return false;
        }
        try {
            NativeApp.loadLibrary(coreFilePath);
            return true;
        } catch (Throwable error) {
            Log.e(TAG, "load core failed: " + coreFilePath, error);
            return false;
        }
    }

    public final void failAndExit(String message) {
        ToastHelper.showIfNotEmpty(message);
        exitGame();
    }

    /**
     * Closes the game; in netplay the room channel is dropped and the room page is told to leave
     * the room.
     */
    public final void exitGame() {
        if (roomId > 0) {
            NetplayConnectionManager.INSTANCE.removeChannel("room:" + roomId);
            BusUtils.post("netplay_game_exit_room_tag", roomId);
            roomId = 0;
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (surfaceView != null) surfaceView.onResume();
    }

    @Override
    public void onPause() {
        if (surfaceView != null) surfaceView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (audioFocusChangeListener != null) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusChangeListener);
        }
        super.onDestroy();
    }
}
