package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.repository.entry.simulator.OnlineUsersInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.NetplayInvitePresenter;
import com.mitanor.market.simulator.SimulatorStateManager;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.SimulatorIpsCache;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.GamePadKeyUtils;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 模拟器游戏 Activity 基类
 */
public abstract class BaseSimulatorGameActivity
        extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {

    public static final int MODE_NETPLAY_CLIENT  = 1;
    public static final int MAX_PLAYERS = 4;

    public static final String NETPLAY_ADDRESS_KEY  = "simulator_netplay_address";
    public static final String LAN_READY_RECEIVER_KEY = "simulator_lan_ready_receiver";
    public static final String EXTRA_LAN_GAME_START_ID = "simulator_lan_game_start_id";

    public final Handler uiHandler;
    public final Runnable hideKeySettingsTask;
    public final String tag;
    public final String KEY;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public NetplayInvitePresenter gameInputHandler;
    public NetplayRoomFloatingView netplayRoomView;
    public GLRetroView retroView;
    public GLRetroViewData retroViewData;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorViewportMaskView viewportMaskView;
    public SimulatorCreateRoomInfo createRoomInfo;
    public SimulatorEventProcessor eventProcessor;
    public SimulatorIpsInfo currentIpsInfo;
    public int connectionMode;
    public long startTimeMillis;
    public int activePort;

    public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
    public View overlayView;
    public AppJsonSimulator appJson;

    /**
     * Shows the on-screen key layout editor. The panel is inflated only on the first call and
     * reused after that. Both switches end up disabled on every call, whether the panel was just
     * inflated or only shown again.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showKeyKeyboardSettings() {
        InputConstants.sEnabled = true;
        // Drops any pending hide task so a delayed hide cannot close the panel right after it is
        // shown.
        uiHandler.removeCallbacks(hideKeySettingsTask);
        binding.padContainer.setVisibility(View.VISIBLE);
        menuLandBinding.getRoot().setVisibility(View.GONE);

        //按键设置
        if (keySettingsBinding == null) {
            // The binding is created once and kept in the field. The else branch depends on it
            // being non-null to show the same panel again.
            keySettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                    R.layout.layout_simulator_game_key_settings, null, false);
            // Any touch down on the panel background disables both switches. Returning false lets
            // the event reach the panel's children.
            keySettingsBinding.clRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        triggerLayoutUpdate(BaseSimulatorGameActivity.this);
                        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
                        keySettingsBinding.sKeyHide.setEnabled(false);
                    }
                    return false;
                }
            });


            // gameBean and its core type must be non-null here. The joystick option is hidden only
            // for the "psp" core.
            if (gameBean.getCoreType().equals("psp")) {
                keySettingsBinding.tvKeySettingJoystick.setVisibility(View.GONE);
            } else {
                keySettingsBinding.tvKeySettingJoystick.setVisibility(View.VISIBLE);
            }
            View[] views = new View[]{keySettingsBinding.llKeySettings,
                    keySettingsBinding.ivKeySettingBack, keySettingsBinding.tvKeySettingDefault,
                    keySettingsBinding.tvKeySettingJoystick, keySettingsBinding.ivKeySettingSave,
                    keySettingsBinding.tvDiaphaneityAdd, keySettingsBinding.tvDiaphaneitySubtract,
                    keySettingsBinding.tvSizeAdd, keySettingsBinding.tvSizeSubtract,
                    keySettingsBinding.ivKeySettingHit};
            // Every listed view goes through onSettingsClick, which dispatches on the view itself.
            ClickUtils.applySingleDebouncing(views, view -> onSettingsClick(view));

            // Only the keyboard entry whose id equals the current player index is changed. The
            // hide icon is put on the matching view type: 4, 5 and 6 are touch spots, 2 is a PSP
            // joystick, 1 depends on the core, and 0 is the cross joystick. Other types only get
            // the flag.
            keySettingsBinding.sKeyHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //记录布局是否改变过用来保存
                    setLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (int index = 0; index < getKeyboardInfoList(BaseSimulatorGameActivity.this).size(); index++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) getKeyboardInfoList(BaseSimulatorGameActivity.this).get(index);
                        if (keyboardInfo.getId() == getPlayerIndex(BaseSimulatorGameActivity.this)) {
                            keyboardInfo.setHide(isChecked);
                            switch (keyboardInfo.getType()) {
                                case 4:
                                case 5:
                                case 6:
                                    TouchSpotView tsv = (TouchSpotView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                    tsv.setForeground(isChecked ? ContextCompat.getDrawable(getBaseContext(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                                case 2:
                                    PSPJoystickView pjv = (PSPJoystickView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                    pjv.setForeground(isChecked ? ContextCompat.getDrawable(getHostContext2(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                                case 1:
                                    if (getGameBean(BaseSimulatorGameActivity.this).getCoreType().equals("psp")) {
                                        PSPJoystickView pjvv = (PSPJoystickView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                        pjvv.setForeground(isChecked ? ContextCompat.getDrawable(getSimulatorAppContext(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    } else {
                                        JoystickDefaultView jdv = (JoystickDefaultView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                        jdv.setForeground(isChecked ? ContextCompat.getDrawable(getViewContext(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    }
                                    break;
                                case 0:
                                    CrossJoystickView cjv = (CrossJoystickView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                    cjv.setForeground(isChecked ? ContextCompat.getDrawable(getCrossJoystickContext(BaseSimulatorGameActivity.this), R.drawable.ic_key_hide) : null);
                                    break;
                            }
                            getKeyboardInfoList(BaseSimulatorGameActivity.this).set(index, keyboardInfo);
                        }
                    }
                }
            });
            // Unlike hiding, the multiple click icon is drawn only on type 4 views. Other types
            // still get the flag stored.
            keySettingsBinding.sKeyMultipleClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //记录布局是否改变过用来保存
                    setLayoutChanged(BaseSimulatorGameActivity.this, true);
                    for (int index = 0; index < getKeyboardInfoList(BaseSimulatorGameActivity.this).size(); index++) {
                        SimulatorCoreKeyboardInfo keyboardInfo = (SimulatorCoreKeyboardInfo) getKeyboardInfoList(BaseSimulatorGameActivity.this).get(index);
                        if (keyboardInfo.getId() == getPlayerIndex(BaseSimulatorGameActivity.this)) {
                            keyboardInfo.setMultipleClick(isChecked);
                            if (keyboardInfo.getType() == 4) {
                                TouchSpotView tsv = (TouchSpotView) getViewMap(BaseSimulatorGameActivity.this).get(getPlayerIndex(BaseSimulatorGameActivity.this));
                                tsv.setForeground(isChecked ? ContextCompat.getDrawable(getAppContext(BaseSimulatorGameActivity.this), R.drawable.ic_key_multiple_click) : null);
                            }
                            getKeyboardInfoList(BaseSimulatorGameActivity.this).set(index, keyboardInfo);
                        }
                    }
                }
            });
            // Added with match_parent in both directions (-1, -1) so the panel covers the whole
            // root layout.
            binding.rootLayout.addView(keySettingsBinding.getRoot(), new FrameLayout.LayoutParams(-1, -1));
        } else {
            keySettingsBinding.getRoot().setVisibility(View.VISIBLE);
        }
        refreshKeyViewVisibility();
        keySettingsBinding.sKeyMultipleClick.setEnabled(false);
        keySettingsBinding.sKeyHide.setEnabled(false);
    }

    /**
     * Writes the state bytes and copies the screenshot as the state's thumbnail. Loading is
     * dismissed on both success and failure. Example: with states dir "/s" and game "Foo", the
     * plain path is "/s/Foo.state0" and IPS id 3 gives "/s/Foo_ips_3.state0".
     */
    public final void saveState(byte[] data) {
        String path = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + ".state0";
        final SimulatorIpsInfo ipsInfo = currentIpsInfo;
        int ipsId = 0;
        if (ipsInfo != null) {
            ipsId = ipsInfo.getId();
            // IPS 模式：删除普通存档，改存到带 IPS 编号的存档路径
            final String oldFile = path;
            FileUtils.delete(oldFile);
            final String newFile = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + "_ips_" + ipsId + ".state0";
            path = newFile;
        } else {
            // 按过滤条件清理存档目录中的文件
            final String newFilePath = path;
            // The filter compares each file against the path about to be written.
            FileUtils.deleteFilesInDirWithFilter(retroViewData.getStatesDirectory(), file -> isOtherStateFile(newFilePath, file));
        }
        final boolean state = SimulatorStateManager.saveRawPath(path, data);

        // 复制截图作为存档缩略图
        final String originalJpegPath = GameConfigFactory.buildSaveImagePath(retroViewData.getStatesDirectory(), gameBean.getGameName());
        // The thumbnail is copied whether or not the state write succeeded.
        final String newJpegFile = retroViewData.getStatesDirectory() + File.separator + gameBean.getGameName() + "_state0.jpeg";
        FileUtils.copy(originalJpegPath, newJpegFile);
        // 联机模式下删除原始截图
        if (isLanEnabled()) FileUtils.delete(originalJpegPath);

        if (state) {
            if (currentIpsInfo != null) {
                final SimulatorIpsCache cacheInstance = SimulatorIpsCache.INSTANCE;
                // The cache key has the form "ips_<appId>_<ipsId>", for example "ips_12_3", and
                // maps to the IPS title.
                final String cacheKey = String.format("ips_%d_%d", (Object) gameBean.getAppId(), (Object) currentIpsInfo.getId());
                cacheInstance.put(cacheKey, currentIpsInfo.getTitle());
            }
            final SimulatorGameStateManagerFragment fragment = stateManagerFragment;
            if (fragment != null) {
                fragment.refreshDefaultList();
            }
            dismissLoading("存档保存成功");
        } else {
            dismissLoading("存档保存失败");
        }
    }

    /**
     * Reads the key config for player n. SharedPrefsManager is checked first and SpUtils is the
     * fallback. A non-empty fallback value is copied into SharedPrefsManager, so later reads are
     * served from the first store. When both are empty, whatever SpUtils returned is passed back.
     */
    public final String getPortKeyConfig(final int n) {
        String coreConfig;
        final String buildPlayerKey = GamePadKeyUtils.buildPlayerKey(gameBean.getCoreType(), gameBean.getAppId(), n);
        final SharedPrefsManager instance = SharedPrefsManager.getInstance();
        coreConfig = instance.getStringSafe(buildPlayerKey, "");
        if (TextUtils.isEmpty((CharSequence) coreConfig)) {
            String string;
            final SpUtils instance2 = SpUtils.getInstance();
            string = instance2.getString(buildPlayerKey);
            if (!TextUtils.isEmpty((CharSequence) string)) {
                SharedPrefsManager.getInstance().putStringCommit(buildPlayerKey, string, true);
            }
            return string;
        }
        return coreConfig;
    }

    /**
     * Loading a state is refused while LAN play is on. Otherwise the loading indicator is always
     * dismissed, even when no payload could be read.
     */
    public final void loadState(String path) {
        if (isLanEnabled()) {
            ToastHelper.showIfNotEmpty("联机中不能读取模拟器存档");
            return;
        }
        showLoading();
        SimulatorStateManager.StatePayload payload = SimulatorStateManager.loadStateFromPath(path);
        if (payload != null) {
            retroView.unserializeState(payload.getData());
        }
        dismissLoading(null);
    }

    /**
     * Does nothing unless both the floating room view and the room info exist. The name and avatar
     * fall back to "" when the view model has no user.
     */
    public final void setupNetplayRoom() {
        if (netplayRoomView == null || createRoomInfo == null) return;
        String username = "";
        String userAvatar = "";
        if (viewModel != null && ((SimulatorGameVM) viewModel).getUser() != null && ((SimulatorGameVM) viewModel).getUser().get() != null) {
            username = ((User) ((SimulatorGameVM) viewModel).getUser().get()).getName();
        }
        if (viewModel != null && ((SimulatorGameVM) viewModel).getUser() != null && ((SimulatorGameVM) viewModel).getUser().get() != null) {
            userAvatar = ((User) ((SimulatorGameVM) viewModel).getUser().get()).getAvatar();
        }
        netplayRoomView.setUserInfo(username, userAvatar);
        // The game name comes from the room info first, then the app json, then "".
        String gameName = createRoomInfo.getGameName() != null ? createRoomInfo.getGameName() : (appJson != null ? appJson.getName() : "");
        String gameIcon = appJson != null ? appJson.getCover() : "";
        gameInputHandler = new NetplayInvitePresenter(
                createRoomInfo, getCurrentUserId(),
                username, gameName, gameIcon,
                new NetplayInvitePresenter.InviteCallback() {
                    @Override
                    public void onUsersLoaded(int page, String keyword, boolean success, List<OnlineUsersInfo> users, boolean hasMore) {
                        // Results are shown only while the game is not loaded and the activity is
                        // still alive. The view is looked up again on each call.
                        if (!isGameLoaded(BaseSimulatorGameActivity.this)
                                && !BaseSimulatorGameActivity.this.isFinishing()
                                && !BaseSimulatorGameActivity.this.isDestroyed()
                                && getNetplayRoomView(BaseSimulatorGameActivity.this) != null) {
                            getNetplayRoomView(BaseSimulatorGameActivity.this).showOnlineUsers(page, keyword, success, users, hasMore);
                        }
                    }

                    @Override
                    public void onInviteSent(int userId, boolean success, String desc) {
                        if (!isGameLoaded(BaseSimulatorGameActivity.this)
                                && !BaseSimulatorGameActivity.this.isFinishing()
                                && !BaseSimulatorGameActivity.this.isDestroyed()
                                && getNetplayRoomView(BaseSimulatorGameActivity.this) != null) {
                            getNetplayRoomView(BaseSimulatorGameActivity.this).showInviteResult(success, desc);
                        }
                    }
                });
        netplayRoomView.setInviteListener(new NetplayRoomFloatingView.InviteListener() {
            @Override
            public void onSearch(int page, String keyword) {
                // Searches and invites are dropped once the game is loaded, or when the presenter
                // is missing or the activity is ending.
                if (!isGameLoaded(BaseSimulatorGameActivity.this)) {
                    if (getInvitePresenter(BaseSimulatorGameActivity.this) != null && !BaseSimulatorGameActivity.this.isFinishing() && !BaseSimulatorGameActivity.this.isDestroyed()) {
                        getInvitePresenter(BaseSimulatorGameActivity.this).loadOnlineUsers(page, keyword);
                    }
                }
            }

            @Override
            public void onInvite(int onlineUserId) {
                if (!isGameLoaded(BaseSimulatorGameActivity.this)) {
                    if (getInvitePresenter(BaseSimulatorGameActivity.this) != null && !BaseSimulatorGameActivity.this.isFinishing() && !BaseSimulatorGameActivity.this.isDestroyed()) {
                        getInvitePresenter(BaseSimulatorGameActivity.this).invite(onlineUserId);
                    }
                }
            }
        });
    }

    /**
     * In core keyboard mode a cached list is used if present. Without one, a connection mode of 1
     * (the same value as MODE_NETPLAY_CLIENT) reports failure and hides the menu instead of
     * fetching. Any other mode fetches by core type. Outside core mode the layout is fetched by
     * app id.
     */
    public final void loadKeyboardInfo() {
        if (isCoreKeyboardMode()) {
            List<SimulatorCoreKeyboardInfo> keyboardInfos = getKeyboardInfos();
            if (keyboardInfos != null) {
                initInputs(keyboardInfos);
            } else if (connectionMode == 1) {
                ToastHelper.showIfNotEmpty(getString(R.string.str_wlan_keyboard_prepare_failed));
                hideMenuOverlay();
            } else {
                ((SimulatorGameVM) viewModel).getCoreKeyboardInfos(gameBean.getCoreType(), keyboardInfos2 -> onCoreKeyboardLoaded(keyboardInfos2));
            }
        } else {
            ((SimulatorGameVM) viewModel).getAppKeyboardInfos(gameBean.getAppId(), keyboardInfos3 -> initInputs(keyboardInfos3));
        }
    }

    /**
     * 格式化作弊码：第二个字段原值 + 空格 + 第三个字段补齐8位
     *
     * @param p0 原始作弊码，格式: "0 0000 A"
     * @return 格式化结果: "0000 0000000A"
     */
    public final String formatCheatCode(final String p0) {
        // Empty or null input is returned unchanged, and so is input with fewer than three
        // whitespace-separated fields.
        if (TextUtils.isEmpty((CharSequence) p0)) {
            return p0;
        }
        final String[] split = p0.split("\\s+");
        if (split.length < 3) {
            return p0;
        }
        final String s = split[1];
        // "%8s" pads on the left with spaces, which are then turned into zeros. Example: "A"
        // becomes "0000000A". Values longer than 8 are kept whole, and fields after the third are
        // dropped.
        final String format = String.format("%8s", split[2]);
        return s + " " + format.replace(' ', '0');
    }

    public final void resetViews() {
        ((ActivitySimulatorGameBinding) binding).loadingBrandView.hideLoading();
        ((ActivitySimulatorGameBinding) binding).loadingProgress.hide();
        ((ActivitySimulatorGameBinding) binding).loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 显示游戏概览Fragment，复用已有实例
     */
    public final void showGameSummary() {
        // The flag tells showMenuFragment whether the fragment is new. Only a new instance gets
        // the core type argument.
        boolean create = false;
        if (summaryFragment == null) {
            create = true;
        }
        if (create) {
            summaryFragment = new EmulationGameSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("GAME_CORE_TYPE", gameBean.getCoreType());
            summaryFragment.setArguments(bundle);
        }
        showMenuFragment(create, summaryFragment);
    }

    /**
     * 分发手柄事件
     *
     * @param eventCode 原始手柄事件编码
     * @param event     手柄事件信息
     * @param axisX     X轴值
     * @param axisY     Y轴值
     */
    public final void dispatchGamePadEvent(int eventCode, GamePadEventInfo event, float axisX, float axisY) {
        // When the key's direction is non-zero and differs from the event's axis direction, both
        // axes are negated. Example: (0.5, -0.2) becomes (-0.5, 0.2).
        int direction = parseAxisDirection(event.getKey());
        int axisDir = event.getAxisDir();
        if (direction != 0 && direction != axisDir) {
            axisX = -axisX;
        }
        if (direction != 0 && direction != axisDir) {
            axisY = -axisY;
        }
        // Event codes are grouped in pairs: 0/1 go to pad input 1, 11/14 to 2 and 15/16 to 0.
        // Every other code is handled as a key.
        switch (eventCode) {
            case 0:
            case 1:
                sendPadInput(1, axisX, axisY);
                return;
            case 11:
            case 14:
                sendPadInput(2, axisX, axisY);
                return;
            case 15:
            case 16:
                sendPadInput(0, axisX, axisY);
                return;
            default:
                handleKeyEvent(event);
        }
    }

    /**
     * 根据指定手柄端口分发事件
     *
     * @param eventCode 原始手柄事件编码
     * @param event     手柄事件信息
     * @param axisX     X轴值
     * @param axisY     Y轴值
     * @param port      当前手柄端口
     */
    public final void dispatchGamePadEventForPort(int eventCode, GamePadEventInfo event, float axisX, float axisY, int port) {
        // Same mapping as dispatchGamePadEvent, but the port is passed through. The inverted
        // values go into separate locals, so the parameters keep the raw axes.
        int direction = parseAxisDirection(event.getKey());
        int axisDir = event.getAxisDir();
        float dispatchAxisX = axisX;
        float dispatchAxisY = axisY;
        if (direction != 0 && direction != axisDir) {
            dispatchAxisX = -axisX;
        }
        if (direction != 0 && direction != axisDir) {
            dispatchAxisY = -axisY;
        }
        switch (eventCode) {
            case 0:
            case 1:
                sendDirection(1, dispatchAxisX, dispatchAxisY, port);
                return;
            case 11:
            case 14:
                sendDirection(2, dispatchAxisX, dispatchAxisY, port);
                return;
            case 15:
            case 16:
                sendDirection(0, dispatchAxisX, dispatchAxisY, port);
                return;
            default:
                handleKeyEventForPort(event, port);
        }
    }

}
