package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCoreSettingFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameOneKeySkillFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHdModeFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {

    public static final String LAN_CHEAT_LIST_KEY = "simulator_lan_cheat_list";
    public static final String LAN_CHEAT_REVISION_KEY = "simulator_lan_cheat_revision";

    // region 游戏控制和设置
    /**
     * 游戏视图数据
     */
    public GLRetroViewData glRetroViewData;

    /**
     * 游戏视图实例
     */
    public GLRetroView glRetroView;

    /**
     * 菜单横屏绑定实例
     */
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;

    /**
     * 视窗遮罩视图
     */
    public SimulatorViewportMaskView viewportMaskView;
    // endregion

    // region 游戏数据和配置
    /**
     * 为 1 时启用 IPS
     */
    public int ipsMode;

    /**
     * 会话模式
     */
    public int sessionMode;

    /**
     * 各菜单对应的核心变量
     */
    public HashMap<String, CoreVariable> coreVariableMap;

    /**
     * 各菜单右上角对应的核心变量
     */
    public HashMap<String, CoreVariable> cheatVariables;

    /**
     * 端口 0 的手柄按键事件
     */
    public List<GamePadEventInfo> gamePadEvents;
    // endregion

    // region UI 和控件
    /**
     * 游戏遮罩层
     */
    public View overlayView;

    /**
     * 虚拟按键视图，以按键 id 为键
     */
    public HashMap<Integer, View> joystickViews;

    /**
     * 按键映射工具
     */
    public GamePadKeyUtils keyMapper;

    /**
     * 游戏元数据
     */
    public AppJsonSimulator.SimulatorGameBean gameBean;

    /**
     * 游戏文件
     */
    public List<AppJsonSimulator.SimulatorGameFileInfo> gameFiles;

    /**
     * 高清模式
     */
    public SimulatorHdModeFragment hdModeFragment;

    /**
     * 一键技能
     */
    public SimulatorGameOneKeySkillFragment oneKeySkillFragment;
    // endregion

    public final boolean ensureGameFileCached(String gameSerial,
                                              String legacyGameSerial,
                                              AppJsonSimulator.SimulatorGameFileInfo fileInfo) {
        if (gameBean == null || fileInfo == null) {
            return false;
        }
        // The stored entry has the form "<resolved serial>_<versionCode>", for example serial
        // "ABC" and version 3 give "ABC_3". Null game data, a null file, an empty key or an empty
        // resolved serial all give false without touching preferences.
        String key = buildCacheFileName(fileInfo.getFileType(), gameBean.getCoreType(), gameBean.getAppId());
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String resolvedSerial = ResourceHelper.resolveGameSerial(gameSerial, fileInfo.getFileName());
        if (TextUtils.isEmpty(resolvedSerial)) {
            return false;
        }
        String expectedValue = resolvedSerial + "_" + fileInfo.getVersionCode();
        String cached = SharedPrefsManager.getInstance().getStringSafe(key, "");
        if (TextUtils.equals(cached, expectedValue)) {
            return true;
        }
        // A stored value that does not match but that isVersionMatched accepts against the legacy
        // serial is rewritten in the current form. The result of that synchronous commit becomes
        // the return value, so a failed write reports the file as not cached.
        if (isVersionMatched(cached, legacyGameSerial, fileInfo)) {
            return SharedPrefsManager.getInstance().commitString(key, expectedValue);
        }
        return false;
    }

    /**
     * 释放游戏文件列表
     */
    public final void clearGameFileList() {
        // The list is emptied in place. The same list object stays referenced, and a null list is
        // left as is.
        if (gameFiles != null) {
            gameFiles.clear();
        }
    }

    public final void showMenuFragment(boolean isAdd, Fragment curShowFragment) {
        if (isAdd) {
            // The first display adds the fragment into idFcvContent, allowing state loss. Later
            // displays only show the already added instance.
            FragmentExtensionKt.addFragmentAllowingStateLoss(hostActivity.getSupportFragmentManager(), R.id.idFcvContent,
                    curShowFragment, createFragmentTransaction(curShowFragment));
        } else {
            FragmentExtensionKt.showFragmentWithBlock(hostActivity.getSupportFragmentManager(), curShowFragment, true,
                    createFragmentTransaction(curShowFragment));
        }
    }

    public final void addGameMaskLayer() {
        overlayView = new View(appContext);
        overlayView.setTag("gameMaskLayer");
        overlayView.setBackgroundColor(ContextCompat
                .getColor(appContext, R.color.transparent_20_fixed));
        binding.gameContainer.addView(overlayView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    public final void addViewportMaskView() {
        if (binding == null) {
            return;
        }
        // Repeated calls are ignored once the view exists, so only one viewport mask is ever
        // added. applyAspectRatio(0f) gives it an initial layout before the game reports a
        // viewport.
        if (viewportMaskView != null) {
            return;
        }
        viewportMaskView = new SimulatorViewportMaskView(appContext);
        binding.gameContainer.addView(viewportMaskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        applyAspectRatio(0f);
    }

    // 处理手柄事件
    public final void handleGamePadEvent(GamePadEventInfo info, int port) {
        // These codes never reach sendGamePadKeyEvent. Codes 0/1, 11/14 and 15/16 are sent as
        // direction inputs 1, 2 and 0 with a centred (0, 0) offset on the given port. Every other
        // code goes out as a key event.
        switch (info.getCode()) {
            case 0:
            case 1:
                sendDirection(1, 0.0F, 0.0F, port);
                break;
            case 11:
            case 14:
                sendDirection(2, 0.0F, 0.0F, port);
                break;
            case 15:
            case 16:
                sendDirection(0, 0.0F, 0.0F, port);
                break;
            default:
                sendGamePadKeyEvent(info, port);
                break;
        }
    }

    public final void addTouchSpotView(int keyId, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        spotView.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        // A label size of 0 means unset and falls back to 15sp.
        if (keyboardInfo.getLabelSzie() == 0.0F) {
            spotView.setTextSizeSp(15);
        } else {
            spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
        }
        spotView.setAlpha(keyboardInfo.getAlpha());
        spotView.setSizeScale(keyboardInfo.getScale());
        spotView.setTextStrokeWidth(1.0f);
        spotView.setTextLetterSpacing(0.2f);
        spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        String rawLabel = keyboardInfo.getLabel();
        StringBuilder labelFormated = new StringBuilder();
        for (int i = 0; i < rawLabel.length(); i++) {
            labelFormated.append(rawLabel.charAt(i));
            // This inserts a line break after every second character but never after the last one,
            // so "ABCDE" becomes "AB\nCD\nE" and "ABCD" becomes "AB\nCD". A null label would throw
            // here.
            if ((i + 1) % 2 == 0 && i != rawLabel.length() - 1) {
                labelFormated.append("\n");
            }
        }
        spotView.setSpotText(labelFormated.toString());
        spotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        spotView.setOnTouchClickListener(event -> sendKeyboardInfoEvent(keyboardInfo, event));
        spotView.setOnDragEndListener((x, y) -> updateKeyboardLayout(keyboardInfo, keyId, x, y));
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, keyboardInfo.getId());
                BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
            }
        });

        // The view is registered under keyboardInfo.getId(), not keyId. keyId is only passed on to
        // the drag-end update.
        joystickViews.put(keyboardInfo.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    public final void addLabeledSpotView(int keyId, SimulatorCoreKeyboardInfo keyboardInfo) {
        TouchSpotView spotView = new TouchSpotView(hostActivity, keyboardInfo.getWidth(), keyboardInfo.getHeight());
        spotView.setRatio(keyboardInfo.getX(), keyboardInfo.getY());
        // On psp and ps1 cores the four face symbols (cross, circle, square, triangle) are drawn
        // with their own background images and hidden text. Every other label, and every label on
        // other cores, is drawn as 20sp text with a stroke width of 3 unless a size is set.
        if (gameBean.getCoreType().equals("psp")
                || gameBean.getCoreType().equals("ps1")) {
            switch (keyboardInfo.getLabel()) {
                case "\u2715":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_a_bg);
                    break;
                case "\u25cb":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_b_bg);
                    break;
                case "\u25a1":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_x_bg);
                    break;
                case "\u25b3":
                    spotView.setTextVisible(false);
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_y_bg);
                    break;
                default:
                    spotView.setTextVisible(true);
                    // A label size of 0 falls back to 20sp here, not the 15sp used by
                    // addTouchSpotView.
                    if (keyboardInfo.getLabelSzie() == 0.0F) {
                        spotView.setTextSizeSp(20);
                    } else {
                        spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
                    }
                    spotView.setTextStrokeWidth(3.0f);
                    spotView.setSpotText(keyboardInfo.getLabel());
                    spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
                    break;
            }
        } else {
            spotView.setTextVisible(true);
            if (keyboardInfo.getLabelSzie() == 0.0F) {
                spotView.setTextSizeSp(20);
            } else {
                spotView.setTextSizeSp(keyboardInfo.getLabelSzie());
            }
            spotView.setTextStrokeWidth(3.0f);
            spotView.setSpotText(keyboardInfo.getLabel());
            spotView.setBackgroundImage(R.drawable.selector_simulator_spot_btn_bg);
        }
        spotView.setAlpha(keyboardInfo.getAlpha());
        spotView.setSizeScale(keyboardInfo.getScale());
        spotView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        spotView.setOnTouchClickListener(event -> onKeyboardTouch(keyboardInfo, event));
        spotView.setOnDragEndListener((x, y) -> updateLabelKeyPosition(keyboardInfo, keyId, x, y));
        spotView.setOnSelectedListener(new TouchSpotView.SelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, keyboardInfo.getId());
                BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
            }
        });

        joystickViews.put(keyboardInfo.getId(), spotView);
        binding.padContainer.addView(spotView);
    }

    /**
     * 初始化模拟器界面环境
     */
    public final void initRetroView() {
        glRetroView = new GLRetroView(appContext, glRetroViewData);
        glRetroView.setAudioEnabled(SimulatorConfig.isAudioSimulatorEnabled());
        glRetroView.setRumbleEnabled(SimulatorConfig.isRumbleSimulatorEnabled());
        // Only the value 1 enables IPS. Any other value leaves it off.
        glRetroView.setEnableIps(ipsMode == 1);
        glRetroView.setGameViewportListener(
                this::applyAspectRatio
        );
        glRetroView.setGlLoadedGameCallback(() -> onGameLoaded());
        GLRetroView.GameAspectRatioType type;
        // "1" maps to full screen. "0" and any unrecognised value fall back to the game's default
        // ratio.
        switch (SimulatorConfig.getSimulatorAspectRatio()) {
            case "1":
                type = GLRetroView.GameAspectRatioType.FULL_SCREEN;
                break;
            case "4:3":
                type = GLRetroView.GameAspectRatioType.Ratio_4_3;
                break;
            case "16:9":
                type = GLRetroView.GameAspectRatioType.Ratio_16_9;
                break;
            case "0":
            default:
                type = GLRetroView.GameAspectRatioType.GAME_DEFAULT;
                break;
        }
        glRetroView.setGameAspectRatioType(type);
        // The view is registered as a lifecycle observer so it follows this activity's lifecycle.
        getLifecycle().addObserver(glRetroView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        // The game view is added before the mask and viewport layers. A FrameLayout draws later
        // children above earlier ones, so this order keeps both layers over the game.
        binding.gameContainer.addView(glRetroView, layoutParams);
        // 再叠加遮罩与视窗层
        addGameMaskLayer();
        addViewportMaskView();
    }

    public final boolean isLanEnabled() {
        // Any nonzero session mode counts as LAN.
        return sessionMode != 0;
    }

    public final void showOneKeySkillFragment() {
        // The fragment and its listener are built once and reused. Later calls only show the
        // existing instance.
        boolean isAdd = oneKeySkillFragment == null;
        if (isAdd) {
            oneKeySkillFragment = new SimulatorGameOneKeySkillFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("appId", gameBean.getAppId());
            oneKeySkillFragment.setArguments(bundle);
            oneKeySkillFragment.setOnSkillChangeListener(new SimulatorGameOneKeySkillFragment.SkillChangeListener() {
                @Override
                public void onSwitchChanged(boolean isOn) {
                    BaseSimulatorGameActivity.setOneKeySkillOpen(BaseSimulatorGameActivity.this, isOn);
                    BaseSimulatorGameActivity.setLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (Integer id : (Set<Integer>) BaseSimulatorGameActivity.getViewMap(BaseSimulatorGameActivity.this)
                            .keySet()) {
                        // Only views whose id is above 3000 follow the skill switch. Lower ids
                        // keep their visibility. The layout is marked changed and then reset after
                        // the toggle.
                        if (id > 3000) {
                            ((View) BaseSimulatorGameActivity.getViewMap(BaseSimulatorGameActivity.this).get(id))
                                    .setVisibility(isOn ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    BaseSimulatorGameActivity.resetKeyboardLayout(BaseSimulatorGameActivity.this);
                }

                @Override
                public void onSkillsSaved(HashMap<Integer, List<SimulatorGameRoleSkillInfo>> skillList) {
                    BaseSimulatorGameActivity.setRoleSkillMap(BaseSimulatorGameActivity.this, skillList);
                }
            });
        }
        // 添加或显示Fragment
        showMenuFragment(isAdd, oneKeySkillFragment);
    }

    public final void setMenuExpanded(boolean isExpanded) {
        if (isExpanded) {
            // Expanding hides the quick actions and shows the fragment container. Collapsing
            // reverses this.
            menuLandBinding.llMenuSelection.setBackground(ContextCompat
                    .getDrawable(appContext, R.drawable.shape_simulator_game_menu_expanded_menu_bg));
            // expanded
            menuLandBinding.vBgCollapsed.setVisibility(View.GONE);
            menuLandBinding.tvResetGame.setVisibility(View.GONE);
            menuLandBinding.tvExitGame.setVisibility(View.GONE);
            menuLandBinding.tvRumble.setVisibility(View.GONE);
            menuLandBinding.tvAudio.setVisibility(View.GONE);
            menuLandBinding.tvIsVisiPadBtn.setVisibility(View.GONE);
            menuLandBinding.tvAutoHidePad.setVisibility(View.GONE);
            menuLandBinding.tvQuickLoadState.setVisibility(View.GONE);
            menuLandBinding.tvQuickSaveState.setVisibility(View.GONE);
            menuLandBinding.vBgExpanded.setVisibility(View.VISIBLE);
            menuLandBinding.fcvContent.setVisibility(View.VISIBLE);
        } else {
            menuLandBinding.llMenuSelection.setBackground(null);
            menuLandBinding.vBgCollapsed.setVisibility(View.VISIBLE);
            menuLandBinding.tvResetGame.setVisibility(View.VISIBLE);
            menuLandBinding.tvExitGame.setVisibility(View.VISIBLE);
            menuLandBinding.tvRumble.setVisibility(View.VISIBLE);
            menuLandBinding.tvAudio.setVisibility(View.VISIBLE);
            menuLandBinding.tvIsVisiPadBtn.setVisibility(View.VISIBLE);
            menuLandBinding.tvAutoHidePad.setVisibility(View.VISIBLE);
            menuLandBinding.tvQuickLoadState.setVisibility(View.VISIBLE);
            menuLandBinding.tvQuickSaveState.setVisibility(View.VISIBLE);
            // collapsed
            menuLandBinding.vBgCollapsed.setVisibility(View.VISIBLE);
            menuLandBinding.vBgExpanded.setVisibility(View.GONE);
            menuLandBinding.fcvContent.setVisibility(View.GONE);
            // This runs after every item has been made visible, so it has the final say over which
            // of them stay shown.
            updateMenuVisibility();
        }
    }

    /**
     * 转出给核心的虚拟输入
     */
    public final void sendPadInput(int keyCode, float x, float y) {
        // Input from this path always goes to port 0.
        sendDirection(keyCode, x, y, 0);
    }

    public final void addKeyboardInfoToPorts(SimulatorCoreKeyboardInfo keyboardInfo) {
        // Ports 0 to 3 are all updated, and a port with no event list is skipped. gamePadEvents is
        // then re-read from port 0 so the cached list matches the updated mapping.
        for (int i = 0; i < 4; i++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(i);
            if (portEvents != null) {
                keyMapper.removeEventInfo(portEvents, keyboardInfo);
            }
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    public final boolean isMenuAvailable(String menuId) {
        // Outside a LAN session every menu is allowed. Inside one, any menu id not listed below is
        // refused.
        if (!isLanEnabled()) {
            return true;
        }
        if (TextUtils.equals(menuId, "menu_cheat")) {
            return canOpenCheatMenu();
        }
        if (TextUtils.equals(menuId, "menu_onekey_skill")) {
            // One-key skills are offered only to non-spectators, and only for the FBNEO and
            // FBNEO_PLUS cores.
            String coreName = gameBean.getSimulatorCore().getCoreName();
            return !isSpectatorSession()
                    && (TextUtils.equals(coreName, SystemId.FBNEO.getCoreName())
                    || TextUtils.equals(coreName, SystemId.FBNEO_PLUS.getCoreName()));
        }
        if (TextUtils.equals(menuId, "menu_game_summary")
                || TextUtils.equals(menuId, "menu_page_setting")
                || TextUtils.equals(menuId, "menu_hd_settings")) {
            return true;
        }
        // Key setting, combination and gamepad menus are closed to spectators. Summary, page
        // setting and HD settings stay open to everyone.
        return !isSpectatorSession()
                && (TextUtils.equals(menuId, "menu_key_setting")
                || TextUtils.equals(menuId, "menu_combination")
                || TextUtils.equals(menuId, "menu_gamepad"));
    }

    public final void showCoreSettingMenu(String menuId) {
        // An existing fragment is looked up first and one is created only when none exists.
        // Arguments and the listener are therefore set only on creation, and reopening keeps the
        // first arguments.
        SimulatorGameCoreSettingFragment fragment = getSettingFragment(menuId, false);
        boolean toAdd = fragment == null;
        if (toAdd) {
            fragment = getSettingFragment(menuId, true);
            Bundle bundle = new Bundle();
            bundle.putString("simulator_game_core_name", gameBean.getSimulatorCore().getCoreName());
            bundle.putParcelable("simulator_game_core_variable", coreVariableMap.get(menuId));
            // The top-right variable is put into the bundle only when one exists for this menu id.
            if (cheatVariables.get(menuId) != null) {
                bundle.putParcelable("simulator_game_top_right_core_variable", cheatVariables.get(menuId));
            }
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragment.setListener((key, source) -> onVariableChanged(menuId, key, source));
            }
        }
        showMenuFragment(toAdd, fragment);
    }

    public final boolean canOpenCheatMenu() {
        // Offline the cheat menu is always available. In a LAN session it waits until
        // isNetplayReady reports true.
        return !isLanEnabled() || isNetplayReady();
    }

    @SuppressLint("DefaultLocale")
    public final void saveGameState() {
        // Pending state is flushed before serializing so the snapshot includes it. The byte array
        // is taken once, before branching, and the LAN path hands that same array to the
        // screenshot callback.
        flushPendingState();
        byte[] state = glRetroView.serializeState();
        // In a LAN session the existing save image is deleted first and a new screenshot is
        // captured. The captured state is only used once the capture callback runs, whereas the
        // offline path saves immediately.
        if (isLanEnabled()) {
            FileUtils.delete(GameConfigFactory.buildSaveImagePath(
                    glRetroViewData.getStatesDirectory(),
                    gameBean.getGameName()));
            captureScreenshot(() -> restoreSavedState(state));
        } else {
            saveState(state);
        }
    }

    public final void removeKeyboardInfoFromPorts(SimulatorCoreKeyboardInfo keyboardInfo) {
        // Ports 0 to 3 are all updated with null lists skipped, then gamePadEvents is refreshed
        // from port 0, the same as addKeyboardInfoToPorts.
        for (int i = 0; i < 4; i++) {
            List<GamePadEventInfo> portEvents = getPortKeyEvents(i);
            if (portEvents != null) {
                keyMapper.replaceEventInfo(portEvents, keyboardInfo);
            }
        }
        gamePadEvents = getPortKeyEvents(0);
    }

    public final void addJoystickView(int keyId, SimulatorCoreKeyboardInfo keyboardInfo) {
        JoystickDefaultView joystickView =
                new JoystickDefaultView(appContext, keyboardInfo.getWidth() / 2);
        joystickView.setTag("PrimalDialView");
        joystickView.setAlpha(keyboardInfo.getAlpha());
        joystickView.setSizeScale(keyboardInfo.getScale());
        joystickView.setPosition(keyboardInfo.getX(), keyboardInfo.getY());
        // When InputConstants.sEnabled is set, a hidden joystick stays visible and is marked with
        // the hide icon instead of disappearing. Otherwise hidden means INVISIBLE.
        if (InputConstants.sEnabled) {
            joystickView.setVisibility(View.VISIBLE);
            joystickView.setForeground(keyboardInfo.isHide() ?
                    ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            joystickView.setVisibility(keyboardInfo.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        joystickView.setOnPositionChangeListener(
                (x, y) -> updateKeyPosition(keyboardInfo, keyId, x, y));
        joystickView.setOnJoystickMoveListener(new JoystickDefaultView.OnJoystickMoveListener() {
            @Override
            public void onMove(float x, float y) {
                BaseSimulatorGameActivity.sendAnalogEvent(BaseSimulatorGameActivity.this, keyboardInfo.getId(), x, y);
            }

            @Override
            public void onRelease() {
                // Releasing the stick dispatches the key id instead of sending a final analog
                // value.
                BaseSimulatorGameActivity.dispatchKeyId(BaseSimulatorGameActivity.this, keyboardInfo.getId());
            }
        });
        joystickView.setOnSelectedListener(new JoystickDefaultView.OnSelectedListener() {
            @Override
            public void onSelected() {
                BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, keyboardInfo.getId());
                BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
            }
        });

        joystickViews.put(keyboardInfo.getId(), joystickView);
        binding.padContainer.addView(joystickView);
    }

}
