package com.mitanor.market.ui.activity.simulator;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.ppsspp.AudioFocusChangeListener;
import com.mitanor.market.simulator.ppsspp.NativeApp;
import com.mitanor.market.simulator.ppsspp.NativeGLSurfaceView;
import com.mitanor.market.simulator.ppsspp.NativeRenderer;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocConfigWriter;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocIntents;
import com.mitanor.market.simulator.ppsspp.netplay.PspAdhocLaunchParams;
import com.mitanor.market.simulator.util.GameConfigFactory;

import app.storage2.ToastHelper;

/**
 * PSP game screen, started by SimulatorTransitGameActivity (core "psp") and by RoomDetailFragment
 * for a PSP netplay room, with the GameConfigFactory bundle plus "app_detail", and for netplay the
 * PspAdhocIntents extras and "room_detail".
 * It writes the PPSSPP folders ini and, for netplay, the adhoc server settings into ppsspp.ini, loads
 * the downloaded PPSSPP core (NativeApp.loadLibrary) and hands the game surface to it (NativeGLSurfaceView /
 * NativeRenderer). When the core can't be loaded the screen says so and closes.
 * Leaving a netplay game posts "netplay_game_exit_room_tag" so the room page leaves the room.
 */
public class PpssppActivity extends AppCompatActivity {
    private static final String TAG = "PpssppActivity";

    public NativeGLSurfaceView surfaceView;
    public AudioFocusChangeListener audioFocusChangeListener;
    /** Netplay room of this game; 0 outside netplay. */
    public int roomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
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
    protected void onResume() {
        super.onResume();
        if (surfaceView != null) surfaceView.onResume();
    }

    @Override
    protected void onPause() {
        if (surfaceView != null) surfaceView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (audioFocusChangeListener != null) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusChangeListener);
        }
        super.onDestroy();
    }
}
