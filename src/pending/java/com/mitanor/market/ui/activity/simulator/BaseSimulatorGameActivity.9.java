package com.mitanor.market.ui.activity.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameOneKeySkillFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHdModeFragment;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.SimulatorWidgetConfig;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public List<GamePadEventInfo> firstPortKeyEvents;
    public SimulatorGameCoreSettingFragment systemSettingFragment;
    public SimulatorGameCoreSettingFragment performanceSettingFragment;
    public SimulatorGameCoreSettingFragment audioSettingFragment;
    public SimulatorGameResourceManagerFragment resourceManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatManagerFragment;
    public SimulatorGameCoreSettingFragment advancedSettingFragment;
    public Thread skillThread;
    public AppJsonSimulator appDetail;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public GamePadKeyUtils gamePadKeyUtils;
    public long appliedCheatRevision;
    public long cheatRevision;
    public SimulatorHdModeFragment hdModeFragment;
    public SimulatorGameCoreSettingFragment graphicsSettingFragment;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> keyViews;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public GLRetroViewData retroViewData;
    public ArrayList<CheatGroup> cheatGroups;
    public SimulatorGameCoreSettingFragment inputSettingFragment;
    public SimulatorGameCoreSettingFragment controlSettingFragment;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public SimulatorGameOneKeySkillFragment oneKeySkillFragment;
    public SimulatorGameCoreSettingFragment videoSettingFragment;
    public GLRetroView retroView;
    public final Map<Integer, List<GamePadEventInfo>> portKeyEvents;
    public int simulatorSourceType;
    public boolean isLandscape;

    /** Pressed state of the analog inputs of one controller port. */
    public static final class PortState {
        public boolean brakeDown;
        public boolean hatLeftDown;
        public boolean hatRightDown;
        public boolean hatUpDown;
        public boolean gasDown;
        public boolean hatDownDown;
        public boolean stickLeftDown;
        public boolean stickRightDown;
        public boolean stickUpDown;
        public boolean stickDownDown;

        public PortState() {}
    }

    public final void showResourceManager() {
        boolean z;
        if (resourceManagerFragment == null) {
            z = true;
        } else {
            z = false;
        }
        // The flag tells showMenuFragment whether the fragment was just created. An existing
        // instance is reused with the arguments it was first given.
        if (z) {
            resourceManagerFragment = new SimulatorGameResourceManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", appDetail);
            bundle.putInt("simulator_source_type", simulatorSourceType);
            resourceManagerFragment.setArguments(bundle);
        }
        showMenuFragment(z, resourceManagerFragment);
    }

    // Treats the analog L2/R2 triggers as pressed once they pass 0.2
    public final void updateAnalogTriggers(float l2Val, float r2Val, int port) {
        PortState state = getPortState(port);
        boolean z = true;
        boolean z1;
        if (l2Val > 0.2F) {
            z1 = true;
        } else {
            z1 = false;
        }
        // A key goes out only when the pressed state changes. Holding a trigger at 0.5 over many
        // samples sends one press, and falling to 0.2 or below sends one release.
        if (z1 != state.brakeDown) {
            state.brakeDown = z1;
            sendKey("AXIS_BRAKE+", z1, port);
        }
        if (!(r2Val > 0.2F)) {
            z = false;
        }
        if (z != state.gasDown) {
            state.gasDown = z;
            sendKey("AXIS_GAS+", z, port);
        }
    }

    public final void showGeneralSetting() {
        boolean z;
        if (generalSettingFragment == null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            generalSettingFragment = new EmulationGameGeneralSettingFragment();
            Bundle bundle = new Bundle();
            // gameBean and its simulator core must be non-null when the fragment is first created.
            bundle.putString("simulator_game_core_name", gameBean.getSimulatorCore().getCoreName());
            generalSettingFragment.setArguments(bundle);
        }
        showMenuFragment(z, generalSettingFragment);
    }

    public final void dispatchVirtualKey(String key, boolean isDown, float x, float y, int port) {
        List<GamePadEventInfo> list = getPortKeyEvents(port);
        // A port with no mapped events drops the key.
        if (list == null) {
            return;
        }
        for (GamePadEventInfo info : list) {
            // Only the first entry matching the key is pressed or released. Later entries with the
            // same key are ignored.
            if (!GamePadKeyUtils.isKeyEqual(info.getKey(), key)) {
                continue;
            }
            if (isDown) {
                pressKey(info.getCode(), info, x, y, port);
            } else {
                releaseKey(info, port);
            }
            break;
        }
    }

    public final String formatPortLabel(int port, @Nullable DeviceInfo2 pad, String suffix) {
        String s;
        if (pad != null) {
            if (TextUtils.isEmpty(pad.name)) {
                s = "\u672a\u77e5\u8bbe\u5907";
            } else {
                s = pad.name;
            }
            if (!pad.connected) {
                s = s + " (\u5df2\u65ad\u5f00)";
            }
        } else {
            s = "--";
        }
        // Ports are zero-based here but shown one-based, so port 0 with no pad gives "P1: --"
        // followed by the suffix.
        return "P" + (port + 1) + ": " + s + suffix;
    }

    public final void applyCheatRevision(long revision) {
        // Only the newest requested revision is applied, and only once. A stale revision, or one
        // already applied, is ignored. If retroView is null, appliedCheatRevision stays behind, so
        // the same revision can still be applied later.
        if (revision == cheatRevision && revision > appliedCheatRevision && retroView != null) {
            // For the "fb" core the cheats are reset and one empty, disabled entry is set instead
            // of replaying cheatGroups.
            if (TextUtils.equals(gameBean.getCoreType(), "fb")) {
                retroView.resetCheat();
                retroView.setCheat(0, false, "");
            } else {
                applyCheats(cheatGroups);
            }
            appliedCheatRevision = revision;
        }
    }

    public final void executeSkill(String skillKey, long time, int port) {
        // Any running skill thread is stopped first, so at most one skill runs at a time.
        // skillThread then refers to the new thread.
        stopSkillThread();
        BaseSimulatorGameActivity activity = this;
        (skillThread = new Thread(() -> activity.runSkill(skillKey, port, time), "SkillExecuteThread")).start();
    }

    public final boolean isMenuOpen() {
        // In edit mode or portrait this always reports the menu as open. Only in landscape outside
        // edit mode is the menu layout's visibility checked.
        if (!SimulatorWidgetConfig.editMode && isLandscape) {
            ViewDataBinding binding = menuLandBinding;
            if (binding == null || binding.getRoot().getVisibility() != 0) {
                return false;
            }
        }
        return true;
    }

    public final void closeMenu() {
        // 0 and 8 are View.VISIBLE and View.GONE. The menu button shows only in landscape and when
        // shouldHideMenuButton() is false.
        mBinding.menuButton.setVisibility(!shouldHideMenuButton() && isLandscape ? 0 : 8);
        mBinding.gameContainer.setVisibility(0);
        if (isKeyEditing()) {
            exitKeyEditing();
        }
        setSubMenuVisible(false);
        menuLandBinding.getRoot().setVisibility(8);
        // In an online session the state file is kept and emulation is not resumed here.
        if (!isOnlineSession()) {
            FileUtils.delete(GameConfigFactory.getStateFilePath(retroViewData.getStatesDirectory(), gameBean.getGameName()));
        }
        if (!isOnlineSession()) {
            retroView.resumeEmulation();
        }
        BaseSimulatorGameActivity activity = this;
        // Menu fragments are removed before the references are cleared. A later show call then
        // builds fresh fragments with current arguments.
        FragmentExtensionKt.transact(mActivity.getSupportFragmentManager(), true,
                transaction -> activity.removeMenuFragments(transaction));
        stateManagerFragment = null;
        cheatManagerFragment = null;
        localCheatManagerFragment = null;
        resourceManagerFragment = null;
        summaryFragment = null;
        aspectRatioFragment = null;
        oneKeySkillFragment = null;
        hdModeFragment = null;
        generalSettingFragment = null;
        videoSettingFragment = null;
        audioSettingFragment = null;
        inputSettingFragment = null;
        systemSettingFragment = null;
        graphicsSettingFragment = null;
        performanceSettingFragment = null;
        controlSettingFragment = null;
        advancedSettingFragment = null;
        generalSettingFragment = null;
        onMenuClosed();
    }

    public final void initInputs(List<SimulatorCoreKeyboardInfo> infos) {
        gamePadKeyUtils = new GamePadKeyUtils();
        // All four ports, 0 to 3, are rebuilt from scratch, so each call replaces every port's
        // mapping.
        portKeyEvents.clear();
        int i = 0;
        for (int i2 = 0; i2 < 4; i2++) {
            portKeyEvents.put(i2, buildPortKeyEvents(infos, i2));
        }
        firstPortKeyEvents = getPortKeyEvents(0);
        keyViews = new HashMap<>();
        // A null list keeps the previous keyboardInfos, which must already be set, or the loop
        // below fails.
        if (infos != null) {
            keyboardInfos = infos;
        }
        for (; i < keyboardInfos.size(); i++) {
            SimulatorCoreKeyboardInfo info = keyboardInfos.get(i);
            // Types 1 and 2 share the direction pad setup, and unknown types are skipped. The
            // index i gives each key its position in keyboardInfos.
            switch (info.getType()) {
                case 0:
                    initButtonKey(i, info);
                    break;
                case 1:
                case 2:
                    initDirectionPad(i, info);
                    break;
                case 3:
                    initComboKey(i, info);
                    break;
                case 4:
                    initStickKey(i, info);
                    break;
                case 5:
                    initTriggerKey(i, info);
                    break;
                case 6:
                    initCustomKey(i, info);
                    break;
                default:
                    break;
            }
        }
    }
}
