package com.mitanor.market.ui.activity.simulator;
import android.graphics.Bitmap;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.NetplayRoomPresenter;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {

    public static final int GAME_REQUEST_CODE = 1001;
    public static final int REQUEST_CODE_LAN = 1002;
    public static final String LAN_READY_RECEIVER_ACTION = "simulator_lan_ready_receiver";
    /**
     * Keyed by port. releasePortInputs reads a port's events from here.
     */
    public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
    public final SimulatorKeyController inputSender;
    public ResultReceiver resultReceiver;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public boolean isVisible;
    public GLRetroView retroView;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public SimulatorEventProcessor eventProcessor;
    public NetplayInvitePresenter gameInputHandler;
    public NetplayRoomPresenter netplayRoomCallback;
    public SimulatorCreateRoomInfo createRoomInfo;
    public SimulatorViewportMaskView viewportMaskView;
    public View overlayView;
    public final String gameMaskLayerTag;
    public NetplayRoomFloatingView netplayRoomView;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment;

    /**
     * Keyed by port. An entry is removed when the port's inputs are released.
     */
    public final Map<Integer, PortState> menuStatesByPort;
    public ArrayList<CheatGroup> cheatGroups;

    // Per-port pressed state of gamepad buttons and axes.
    public static final class PortState {
        public boolean buttonA;
        public boolean buttonB;
        public boolean buttonX;
        public boolean buttonStart;
        public boolean buttonSelect;
        public boolean buttonL;
        public boolean buttonDown;
        public boolean aHeld;
        public boolean bHeld;
        public boolean axisBrakeHeld;

        public PortState() {}
    }

    /**
     * Returns 0 when there is no view model, no user, or the user id is not positive.
     */
    public final int getCurrentUserId() {
        return viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.getUser().get().getUserId() > 0
            ? viewModel.getUser().get().getUserId() : 0;
    }

    /**
     * Does nothing unless canOpenCheatMenu() allows it. In a netplay session the selection is only
     * passed to syncCheats() and never applied locally. The online fragment wins over the local
     * one, and a fragment is read only when it reports no pending change.
     */
    public final void syncCheatGroups() {
        if (!canOpenCheatMenu()) {
            return;
        }
        if (isNetplayReady()) {
            List<CheatGroup> selectedCheats = null;
            if (cheatManagerFragment != null && !cheatManagerFragment.isCheatListChanged()) {
                selectedCheats = cheatManagerFragment.getCurrentCheats();
            } else if (localCheatManagerFragment != null && !localCheatManagerFragment.hasSelectionChanged()) {
                selectedCheats = localCheatManagerFragment.getSelectedCheats();
            }
            if (selectedCheats != null) {
                syncCheats(selectedCheats);
            }
            return;
        }
        // Offline, both fragments are checked in turn. If both qualify, the local fragment's
        // selection is applied last and replaces cheatGroups.
        if (cheatManagerFragment != null && !cheatManagerFragment.isCheatListChanged()) {
            List<CheatGroup> selectedCheats = cheatManagerFragment.getCurrentCheats();
            // An empty selection calls resetCheats() only when cheats were recorded before. Empty
            // to empty is a no-op.
            if (!selectedCheats.isEmpty()) {
                applyCheats(selectedCheats);
                if (!cheatGroups.isEmpty()) {
                    cheatGroups.clear();
                }
                // cheatGroups is cleared first, so it holds exactly the last applied selection and
                // never accumulates duplicates.
                cheatGroups.addAll(selectedCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
        if (localCheatManagerFragment != null && !localCheatManagerFragment.hasSelectionChanged()) {
            List<CheatGroup> selectedCheats = localCheatManagerFragment.getSelectedCheats();
            if (!selectedCheats.isEmpty()) {
                applyCheats(selectedCheats);
                if (!cheatGroups.isEmpty()) {
                    cheatGroups.clear();
                }
                cheatGroups.addAll(selectedCheats);
            } else if (!cheatGroups.isEmpty()) {
                cheatGroups.clear();
                resetCheats();
            }
        }
    }

    public final void captureScreenshot(@Nullable Runnable onDone) {
        // onDone runs exactly once, after a successful save or after the error is logged.
        retroView.captureScreenshotWithCallback(new GLRetroView.ScreenshotCaptureCallback() {
            @Override
            public void onSuccess(@NonNull Bitmap screenShotBitmap) {
                String saveImagePath = GameConfigFactory.buildSaveImagePath(
                    BaseSimulatorGameActivity.getRetroViewData(BaseSimulatorGameActivity.this).getStatesDirectory(),
                    BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()
                );
                SimulatorStateManager.saveThumbnail(screenShotBitmap, saveImagePath);
                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onError(@NonNull String msg) {
                Log.e(BaseSimulatorGameActivity.getLogTag(BaseSimulatorGameActivity.this), "save screen shot failed - " + msg);
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    public final void updateNetplayRoomInfo(SimulatorCreateRoomInfo roomInfo) {
        // The room info is stored first, then each non-null receiver is told in turn.
        createRoomInfo = roomInfo;
        if (netplayRoomCallback != null) {
            netplayRoomCallback.updateRoom(roomInfo);
        }
        if (gameInputHandler != null) {
            gameInputHandler.updateRoom(roomInfo);
        }
        if (netplayRoomView != null) {
            netplayRoomView.setRoomInfo(roomInfo);
        }
    }

    public final void pressPadButton(int keycode) {
        // Always uses port 0.
        int port = 0;
        sendDirectionKey(keycode, port);
    }

    /**
     * Gives names such as "textures_<core>_<id>" or "dlc_<core>_<id>". Any other file type returns
     * an empty string.
     */
    public final String buildCacheFileName(String sFileType, String core_type, int game_id) {
        String sDownPath = "";
        if (TextUtils.equals(sFileType, GameConfigFactory.GameProperty.TEXTURES.getValue())) {
            sDownPath += "textures_" + core_type + "_" + game_id;
        }
        if (TextUtils.equals(sFileType, GameConfigFactory.GameProperty.DLC.getValue())) {
            sDownPath += "dlc_" + core_type + "_" + game_id;
        }
        return sDownPath;
    }

    public final void setupGameViews() {
        // Without a game bean no game files are committed, but the views below are still switched
        // over.
        if (null != gameBean) {
            // lightOn is false only for the "psp" core.
            boolean lightOn = !TextUtils.equals("psp", gameBean.getCoreType());

            commitGameFiles(gameBean.getGameSerial(),
                "", lightOn);
        }

        binding.unzipBrandView.stopAnimation();
        binding.descProgress.stopProgress();
        binding.unzipLayout.setVisibility(View.GONE);
        // The processor is tied to the activity lifecycle.
        eventProcessor = new SimulatorEventProcessor(getLifecycle(), event -> handleSimulatorKeyEvent(event));
        initInputMonitor();
        loadSkillConfig();
        binding.gameContainer.setVisibility(View.VISIBLE);

        // The pad follows the isVisible state last set by updatePadVisibilityMenu.
        binding.padContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.gamePauseImage.setVisibility(View.VISIBLE);
    }

    public final void updatePadVisibilityMenu(boolean visible) {
        // Spectators never see the pad, whatever the argument.
        if (isSpectatorSession()) {
            isVisible = false;
            binding.padContainer.setVisibility(View.GONE);
            return;
        }
        // The state is stored before the null check, so a later inflation of the menu still sees
        // the requested visibility.
        isVisible = visible;
        if (menuLandBinding == null) return;

        if (visible) {
            menuLandBinding.tvIsVisiPadBtn.setText("隐藏：显示");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_on),
                null, null, null);
        } else {
            menuLandBinding.tvIsVisiPadBtn.setText("按键：隐藏");
            menuLandBinding.tvIsVisiPadBtn.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_pad_btn_off),
                null, null, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game;
    }

    @Override
    public int getTitleId() {
        return 180;
    }

    @Override
    public void onExtractCancelled(@NonNull String taskId) {}

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * A key ending in "-" gives -1 and one ending in "+" gives 1. Null or any other ending gives
     * 0.
     */
    public final int parseAxisDirection(String axisKey) {
        if (axisKey == null) {
            return 0;
        }
        if (axisKey.endsWith("-")) {
            return -1;
        }
        if (axisKey.endsWith("+")) {
            return 1;
        }
        return 0;
    }

    /**
     * Blocks the calling thread for about 2 * l ms, because SystemClock.sleep runs between the two
     * button events and after the second. After the press and release, axis `code` is re-centred
     * to (0, 0). Failures are logged and then rethrown to the caller.
     */
    public final void simulateKeyPress(int code, int keycode, long l, int port) {
        try {
            inputSender.sendButtonEvent(keycode, 0, 2, port);
            SystemClock.sleep(l);
            inputSender.sendButtonEvent(keycode, 1, 1, port);
            SystemClock.sleep(l);
            float x = 0.0f;
            float y = 0.0f;
            sendDirection(code, x, y, port);
        } catch (Exception ex) {
            Log.e(simpleName, "模拟按键[" + keycode + "]失败", ex);
            throw ex;
        }
    }

    public final boolean isFirstPort(final int port) {
        if (port == 0) {
            return true;
        }
        return false;
    }

    public final void releasePortInputs(int port) {
        // The menu state is dropped before the inputs are zeroed, so this port starts clean next
        // time.
        menuStatesByPort.remove(port);
        // All three axes (0, 1 and 2) are centred even when the port has no recorded key events.
        sendDirection(0, 0.0f, 0.0f, port);
        sendDirection(1, 0.0f, 0.0f, port);
        sendDirection(2, 0.0f, 0.0f, port);
        List<GamePadEventInfo> events = getPortKeyEvents(port);
        if (events == null) {
            return;
        }
        // Release every button still held on this port.
        for (GamePadEventInfo event : events) {
            // Only events of type 3 or 4 get a release. They are sent with the same (1, 1)
            // arguments simulateKeyPress uses for its release.
            if (event.getType() == 3 || event.getType() == 4) {
                inputSender.sendButtonEvent(event.getCode(), 1, 1, port);
            }
        }
    }

    /**
     * Changes only the first entry whose id matches controlId, and does nothing if none matches.
     * Each step is 0.2, clamped to [0.5, 1.5]. For example, scaling up from 1.4 gives 1.5 and
     * scaling down from 0.6 gives 0.5. childView must be the view class expected for the entry's
     * type, or the cast throws ClassCastException.
     */
    public final void adjustControlScale(int controlId, View childView, boolean isScaleUp) {
        for (int i = 0; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo keyboardInfo = keyboardInfos.get(i);
            if (keyboardInfo.getId() == controlId) {
                // 根据控件类型调整缩放
                switch (keyboardInfo.getType()) {
                    case 0: // 十字方向键
                        CrossJoystickView crossJoystickView = (CrossJoystickView) childView;
                        final float curCrossJoystickViewSize = crossJoystickView.getSizeScale(),
                            dstCrossJoystickViewSize =
                                isScaleUp ? Math.min(curCrossJoystickViewSize + 0.2f, 1.5f) : Math.max(curCrossJoystickViewSize - 0.2f, 0.5f);
                        crossJoystickView.setSizeScale(dstCrossJoystickViewSize);
                        keyboardInfo.setScale(dstCrossJoystickViewSize);
                        break;
                    // For type 1 the expected view depends on the core: PSPJoystickView when the
                    // core type is "psp", otherwise JoystickDefaultView.
                    case 1: // 摇杆
                        float curRockerSize;
                        final float dstRockerSize;
                        if (gameBean.getCoreType().equals("psp")) {
                            PSPJoystickView pspJoystickView = (PSPJoystickView) childView;
                            curRockerSize = pspJoystickView.getSizeScale();
                            dstRockerSize =
                                isScaleUp ? Math.min(curRockerSize + 0.2f, 1.5f) : Math.max(curRockerSize - 0.2f, 0.5f);
                            pspJoystickView.setSizeScale(dstRockerSize);
                        } else {
                            JoystickDefaultView joystickView = (JoystickDefaultView) childView;
                            curRockerSize = joystickView.getSizeScale();
                            dstRockerSize =
                                isScaleUp ? Math.min(curRockerSize + 0.2f, 1.5f) : Math.max(curRockerSize - 0.2f, 0.5f);
                            joystickView.setSizeScale(dstRockerSize);
                        }
                        keyboardInfo.setScale(dstRockerSize);
                        break;
                    case 2: // PSP 摇杆
                        PSPJoystickView pspJoystickView = (PSPJoystickView) childView;
                        float curPSPJoySize = pspJoystickView.getSizeScale();
                        float dstPSPJoySize =
                            isScaleUp ? Math.min(curPSPJoySize + 0.2f, 1.5f) : Math.max(curPSPJoySize - 0.2f, 0.5f);
                        pspJoystickView.setSizeScale(dstPSPJoySize);
                        keyboardInfo.setScale(dstPSPJoySize);
                        break;
                    default:// 普通按键
                        TouchSpotView touchSpotView = (TouchSpotView) childView;
                        float touchSpotViewScale = touchSpotView.getSizeScale();
                        float curTouchSpotViewScale =
                            isScaleUp ? Math.min(touchSpotViewScale + 0.2f, 1.5f) : Math.max(touchSpotViewScale - 0.2f, 0.5f);
                        touchSpotView.setSizeScale(curTouchSpotViewScale);
                        keyboardInfo.setScale(curTouchSpotViewScale);
                        break;
                }
                keyboardInfos.set(i, keyboardInfo);
                break;
            }
        }
    }

    // Archives to extract and the directories they go to before the game can start.
    public static final class ExtractTask {
        public final ArrayList<String> zipFilePaths;
        public final ArrayList<String> unzipDirs;
        public final HashSet<String> optionalZipFilePaths;
        public final boolean hasRomExtractTask;
        public final String gameFilePath;

        public ExtractTask(ArrayList<String> zipFilePaths,
                            ArrayList<String> unzipDirs, HashSet<String> optionalZipFilePaths, boolean hasRomExtractTask, String gameFilePath) {
            this.zipFilePaths = zipFilePaths;
            this.unzipDirs = unzipDirs;
            this.optionalZipFilePaths = optionalZipFilePaths;
            this.hasRomExtractTask = hasRomExtractTask;
            this.gameFilePath = gameFilePath;
        }
    }
}
