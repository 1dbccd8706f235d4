package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameMenuItemBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.settings.GameSystem;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.JoystickDefaultView;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import com.mitanor.market.widget.simulator.SimulatorViewportMaskView;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import viewmodel.BaseVM;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM> implements SimulatorExtractService.ExtractCallback {
    public static final int CODE_1001 = 1001;
    public static final int CODE_1003 = 1003;
    public static final int CODE_4 = 4;
    public static final int MODE_DEFAULT = 0;
    public static final float HALF_ALPHA = 0.5F;
    public static final long SHORT_DELAY = 500L;
    public static final int POSITION_DEFAULT = 0;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1007 = 1007;
    public static final String ACTION_LAN_READY_RECEIVER = "simulator_lan_ready_receiver";
    public static final long LONG_DELAY = 5000L;
    public static final long SHORT_INTERVAL = 30L;
    public static final float ALPHA_STEP = 0.2F;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public View overlayView;
    public SimulatorViewportMaskView viewportMaskView;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public boolean enabledFlag;
    public GLRetroViewData retroViewData;
    public int selectedMenuIndex;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    public GameSystem gameSystem;
    public GLRetroView retroView;
    public final String tag;
    public boolean autoHidePadEnabled;

    /**
     * Rebuilds the menu entries on every call. The open-menu state is cleared first, and index -1
     * marks that no item is open. Entries are added in a fixed order: the game's own menu list,
     * the core's exposed settings, combination keys and gamepad mapping (not in spectator
     * sessions), then either the three PSP entries or the render-mode entry.
     */
    public final void initGameMenu() {
        menuBean = null;
        selectedMenuIndex = -1;
        ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menuItems = new ObservableArrayList<>();
        // These are atomic holders because the lambdas below need effectively final variables. The
        // same holders are shared by both forEach passes, so state gathered from the game menu
        // list carries over into the settings pass.
        AtomicBoolean hasCollectMenu = new AtomicBoolean(false);
        AtomicReference<String> lastCatName = new AtomicReference<>("");
        gameBean.getGameMenuList().forEach(menu -> collectMenuBean(hasCollectMenu, menuItems, menu));
        // The game system is resolved from the core name only once. Later calls reuse the cached
        // value.
        if (gameSystem == null) {
            gameSystem = GameSystem.Companion.forCoreName(gameBean.getSimulatorCore().getCoreName());
        }
        gameSystem.getExposedSettings().forEach(variable -> collectMenuVariable(lastCatName, hasCollectMenu, menuItems, variable));
        if (!isSpectatorSession()) {
            AppJsonSimulator.SimulatorMenuBean combinationKey = new AppJsonSimulator.SimulatorMenuBean();
            combinationKey.setMenuItemId("menu_combination");
            combinationKey.setMenuItemTitle("组合键");
            menuItems.add(combinationKey);
            AppJsonSimulator.SimulatorMenuBean bindGamePad = new AppJsonSimulator.SimulatorMenuBean();
            bindGamePad.setMenuItemId("menu_gamepad");
            bindGamePad.setMenuItemTitle("手柄映射");
            menuItems.add(bindGamePad);
        }
        // The PSP entries appear only when LAN is off and the core is PSP. Every other case gets
        // the single render-mode entry instead.
        if (!isLanEnabled() && TextUtils.equals(gameBean.getSimulatorCore().getCoreName(), SystemId.PSP.getCoreName())) {
            // PSP resources + emulator settings + summary
            AppJsonSimulator.SimulatorMenuBean resourceMenu = new AppJsonSimulator.SimulatorMenuBean();
            resourceMenu.setMenuItemId("menu_general");
            resourceMenu.setMenuItemTitle("模拟器设置");
            menuItems.add(resourceMenu);

            AppJsonSimulator.SimulatorMenuBean hdMenu = new AppJsonSimulator.SimulatorMenuBean();
            hdMenu.setMenuItemId("menu_game_resource");
            hdMenu.setMenuItemTitle("游戏资源");
            menuItems.add(hdMenu);

            AppJsonSimulator.SimulatorMenuBean configMenu = new AppJsonSimulator.SimulatorMenuBean();
            configMenu.setMenuItemId("menu_game_summary");
            configMenu.setMenuItemTitle("游戏摘要");
            menuItems.add(configMenu);
        } else {
            AppJsonSimulator.SimulatorMenuBean renderMode = new AppJsonSimulator.SimulatorMenuBean();
            renderMode.setMenuItemId("menu_hd_settings");
            renderMode.setMenuItemTitle("渲染模式");
            renderMode.setSelected(false);
            menuItems.add(renderMode);
        }
        // The menu view and its adapter are built only on the first call. Later calls swap in the
        // new entries and show the existing view again.
        if (menuLandBinding == null) {
            menuLandBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.layout_simulator_game_menu_land, null, false
            );
            menuLandBinding.rvMenu.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameMenuItemBinding, BaseVM<?>, AppJsonSimulator.SimulatorMenuBean>(R.layout.item_rv_simulator_game_menu_item, menuItems, true) {
                private void onMenuItemClick(AppJsonSimulator.SimulatorMenuBean simulatorGameMenuBean, ObservableArrayList<AppJsonSimulator.SimulatorMenuBean> menus, int menuIndex, View v) {
                    // Clicking the item that is already open closes it and clears display
                    // readiness. Clicking a selected item that is not the recorded open one just
                    // reopens it.
                    if (simulatorGameMenuBean.isSelected()) {
                        String id = simulatorGameMenuBean.getMenuItemId();
                        if (BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this) != null
                                && TextUtils.equals(BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this).getMenuItemId(), simulatorGameMenuBean.getMenuItemId())) {
                            simulatorGameMenuBean.setSelected(false);
                            menus.set(menuIndex, simulatorGameMenuBean);
                            BaseSimulatorGameActivity.setDisplayReady(BaseSimulatorGameActivity.this, false);
                        } else {
                            BaseSimulatorGameActivity.openMenuById(BaseSimulatorGameActivity.this, id);
                        }
                    } else {
                        // The previously open item is deselected before the new one is selected,
                        // so at most one item shows as selected.
                        if (BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this) != null
                                && BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this).isSelected()) {
                            BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this).setSelected(false);
                            // Setting the same element back into the observable list fires its
                            // change callbacks.
                            menus.set(BaseSimulatorGameActivity.getSelectedMenuIndex(BaseSimulatorGameActivity.this),
                                    BaseSimulatorGameActivity.getMenuBean(BaseSimulatorGameActivity.this));
                            notifyItemChanged(BaseSimulatorGameActivity.getSelectedMenuIndex(BaseSimulatorGameActivity.this));
                        }
                        simulatorGameMenuBean.setSelected(true);
                        menus.set(menuIndex, simulatorGameMenuBean);
                        notifyItemChanged(menuIndex);
                        BaseSimulatorGameActivity.openMenuById(BaseSimulatorGameActivity.this, simulatorGameMenuBean.getMenuItemId());

                        // The open item and its index are recorded only after openMenuById has
                        // returned.
                        BaseSimulatorGameActivity.setDisplayReady(BaseSimulatorGameActivity.this, true);
                        BaseSimulatorGameActivity.updateMenuBean(BaseSimulatorGameActivity.this, simulatorGameMenuBean);
                        BaseSimulatorGameActivity.updateSelectedIndex(BaseSimulatorGameActivity.this, menuIndex);
                    }
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameMenuItemBinding> holder, @SuppressLint("RecyclerView") AppJsonSimulator.SimulatorMenuBean item, int position) {
                    super.onBindItemView(holder, item, position);
                    // The listener captures the item and position from this bind. Rebinding
                    // replaces the listener, so a click always uses the latest position.
                    ClickUtils.applySingleDebouncing(holder.getBinding().menuItemView, v -> onMenuItemClick(item, menuItems, position, v));
                }
            });

            // The audio and rumble labels are seeded from the view's current state only when the
            // menu is first built. After that, only the click handler below updates them.
            if (retroView.getAudioEnabled()) {
                menuLandBinding.tvAudio.setText("声音: 开");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_on), null, null, null);
            } else {
                menuLandBinding.tvAudio.setText("声音: 关");
                menuLandBinding.tvAudio.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_audio_off), null, null, null);
            }

            if (retroView.getRumbleEnabled()) {
                menuLandBinding.tvRumble.setText("振动: 开");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_on), null, null, null);
            } else {
                menuLandBinding.tvRumble.setText("振动: 关");
                menuLandBinding.tvRumble.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_rumble_off), null, null, null);
            }

            // The pad-visibility entry is passed the inverse of autoHidePadEnabled.
            updatePadVisibilityMenu(!autoHidePadEnabled);
            updateAutoHidePadState(SimulatorConfig.isAutoHidePad());

            View[] views = new View[]{
                    menuLandBinding.tvBack,
                    menuLandBinding.tvQuickSaveState,
                    menuLandBinding.tvQuickLoadState,
                    menuLandBinding.tvAudio,
                    menuLandBinding.tvRumble,
                    menuLandBinding.tvResetGame,
                    menuLandBinding.tvExitGame,
                    menuLandBinding.tvIsVisiPadBtn,
                    menuLandBinding.tvAutoHidePad
            };
            ClickUtils.applySingleDebouncing(
                    views
                    , 300L, new View.OnClickListener() {
                        // Hides the menu and deletes this game's saved state preview image.
                        // Pending variables are applied before the host activity finishes.
                        private void exitGame() {
                            if (BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this) != null)
                                BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).getRoot().setVisibility(View.GONE);
                            FileUtils.delete(GameConfigFactory.buildSaveImagePath(
                                    BaseSimulatorGameActivity.getRetroViewData(BaseSimulatorGameActivity.this).getStatesDirectory(),
                                    BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()));
                            BaseSimulatorGameActivity.applyPendingVariables(BaseSimulatorGameActivity.this);
                            BaseSimulatorGameActivity.getHostActivity(BaseSimulatorGameActivity.this).finish();
                        }

                        private void restartGame() {
                            BaseSimulatorGameActivity.resumeGame(BaseSimulatorGameActivity.this);
                        }

                        @SuppressLint("NonConstantResourceId")
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                // Toggles rumble, then reads the value back from the view so that
                                // the label, the icon and the stored setting all match what the
                                // view actually holds. The stored setting carries over to later
                                // sessions.
                                case R.id.idTvRumble:
                                    BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this)
                                            .setRumbleEnabled(!BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getRumbleEnabled());
                                    if (BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getRumbleEnabled()) {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setText("振动: 开");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.getActivityContext(BaseSimulatorGameActivity.this), R.drawable.ic_simulator_menu_rumble_on),
                                                null, null, null
                                        );
                                    } else {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setText("振动: 关");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvRumble.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.getRumbleContext(BaseSimulatorGameActivity.this), R.drawable.ic_simulator_menu_rumble_off), null, null, null
                                        );
                                    }
                                    SimulatorConfig.setRumbleEnabled(BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getRumbleEnabled());
                                    break;
                                // Audio follows the same toggle-and-read-back order as rumble.
                                case R.id.idTvAudio:
                                    BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this)
                                            .setAudioEnabled(!BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getAudioEnabled());
                                    if (BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getAudioEnabled()) {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setText("声音: 开");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.getHostContext(BaseSimulatorGameActivity.this), R.drawable.ic_simulator_menu_audio_on),
                                                null, null, null
                                        );
                                    } else {
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setText("声音: 关");
                                        BaseSimulatorGameActivity.getMenuLandBinding(BaseSimulatorGameActivity.this).tvAudio.setCompoundDrawablesWithIntrinsicBounds(
                                                ContextCompat.getDrawable(BaseSimulatorGameActivity.getDialogContext(BaseSimulatorGameActivity.this), R.drawable.ic_simulator_menu_audio_off),
                                                null, null, null
                                        );
                                    }
                                    SimulatorConfig.setAudioEnabled(BaseSimulatorGameActivity.getRetroView(BaseSimulatorGameActivity.this).getAudioEnabled());
                                    break;
                                case R.id.idTvQuickSaveState:
                                    BaseSimulatorGameActivity.saveState(BaseSimulatorGameActivity.this);
                                    break;
                                case R.id.idTvQuickLoadState:
                                    // Loading a state is refused during netplay, and the menu
                                    // stays open in that case.
                                    if (BaseSimulatorGameActivity.isNetplayMode(BaseSimulatorGameActivity.this)) {
                                        app.storage2.ToastHelper.showIfNotEmpty("联机中不能读取模拟器存档");
                                        break;
                                    }
                                    // State file name: <states dir>/<game name>[_ips_<id>].state0
                                    int ipsId = 0;
                                    if (BaseSimulatorGameActivity.getIpsInfo(BaseSimulatorGameActivity.this) != null) {
                                        ipsId = BaseSimulatorGameActivity.getIpsInfo(BaseSimulatorGameActivity.this).getId();
                                    }
                                    // Example: states directory "/s", game name "Foo" and ips id
                                    // 12 give "/s/Foo_ips_12.state0". With no ips info, or an id
                                    // of 0 or less, the suffix is dropped and the name is
                                    // "/s/Foo.state0". Only slot 0 is ever loaded here.
                                    String stateFileName = BaseSimulatorGameActivity.getRetroViewData(BaseSimulatorGameActivity.this).getStatesDirectory() + File.separator
                                            + BaseSimulatorGameActivity.getGameBean(BaseSimulatorGameActivity.this).getGameName()
                                            + (ipsId > 0 ? "_ips_" + ipsId : "")
                                            + ".state0";
                                    BaseSimulatorGameActivity.restoreStateOf(BaseSimulatorGameActivity.this, stateFileName);
                                    // The menu closes after the restore call.
                                    BaseSimulatorGameActivity.closeGameMenu(BaseSimulatorGameActivity.this);
                                    break;
                                case R.id.idTvIsVisiPadBtn:
                                    // This has no effect while the session is ready.
                                    if (!BaseSimulatorGameActivity.isSessionReady(BaseSimulatorGameActivity.this))
                                        BaseSimulatorGameActivity.setMaskVisible(BaseSimulatorGameActivity.this,
                                                !BaseSimulatorGameActivity.isNetplayJoined(BaseSimulatorGameActivity.this));
                                    break;
                                case R.id.idTvResetGame:
                                    // Reset is refused during netplay. Otherwise it runs only
                                    // after the user confirms in the dialog.
                                    if (BaseSimulatorGameActivity.isNetplayMode(BaseSimulatorGameActivity.this)) {
                                        app.storage2.ToastHelper.showIfNotEmpty("联机中不能重新开始游戏");
                                        break;
                                    }
                                    CommonDialogs.showTipsDialog(
                                            BaseSimulatorGameActivity.getSimulatorContext(BaseSimulatorGameActivity.this),
                                            "温馨提示",
                                            "是否确定重新开始游戏？",
                                            "取消",
                                            "确定",
                                            this::restartGame
                                    );
                                    break;
                                case R.id.idTvAutoHidePad:
                                    // The visibility is updated from the inverted current setting
                                    // before the new setting is stored. The controls are refreshed
                                    // last.
                                    if (!BaseSimulatorGameActivity.isSessionReady(BaseSimulatorGameActivity.this)) {
                                        BaseSimulatorGameActivity.updateVisibility(BaseSimulatorGameActivity.this, !SimulatorConfig.isAutoHidePad());
                                        SimulatorConfig.setAutoHidePad(BaseSimulatorGameActivity.isCheatMode(BaseSimulatorGameActivity.this));
                                        BaseSimulatorGameActivity.refreshControls(BaseSimulatorGameActivity.this);
                                    }
                                    break;
                                case R.id.idTvExitGame:
                                    // In netplay, exit leaves the room directly, without the
                                    // confirmation dialog and without exitGame's cleanup.
                                    if (BaseSimulatorGameActivity.isNetplayMode(BaseSimulatorGameActivity.this)) {
                                        BaseSimulatorGameActivity.leaveNetplayRoom(BaseSimulatorGameActivity.this);
                                        break;
                                    }
                                    CommonDialogs.showTipsDialog(
                                            BaseSimulatorGameActivity.getSessionContext(BaseSimulatorGameActivity.this),
                                            "温馨提示",
                                            "是否确定退出游戏？",
                                            "取消",
                                            "确定",
                                            this::exitGame
                                    );
                                    break;
                                case R.id.idTvBack:
                                    BaseSimulatorGameActivity.closeGameMenu(BaseSimulatorGameActivity.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

            );

            ((ActivitySimulatorGameBinding) binding).rootLayout.addView(menuLandBinding.getRoot(),
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            // 菜单视图已创建，直接更新数据并重新显示
            RecyclerView.Adapter<?> adapter = menuLandBinding.rvMenu.getAdapter();
            // Items are replaced only when the adapter is the base binding adapter type.
            if (adapter instanceof BaseRecylerViewBindingAdapter) {
                ((BaseRecylerViewBindingAdapter) adapter).replaceItems(menuItems);
            }
            menuLandBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // Menu visibility is refreshed on both the first-build path and the reuse path.
        updateMenuVisibility();
    }

    /**
     * Steps the opacity of the on-screen key whose id matches by 0.2, clamped to the range [0.2,
     * 1]. For example, 0.9 raised gives 1.0 and 0.3 lowered gives 0.2, so a key never becomes
     * fully invisible. Only the first matching entry is changed. An id with no match changes
     * nothing. The passed view must be the widget class that matches the key's type, or the cast
     * fails.
     */
    public final void adjustKeyboardAlpha(int id, View view, boolean increase) {
        for (int i = 0, len = keyboardInfos.size(); i < len; i++) {
            SimulatorCoreKeyboardInfo key = keyboardInfos.get(i);
            if (key.getId() == id) {
                float newAlpha = 0;
                switch (key.getType()) {
                    case 0:// CrossJoystick
                        CrossJoystickView rockerView_cross = (CrossJoystickView) view;
                        newAlpha = increase
                                ? Math.min(rockerView_cross.getAlpha() + 0.2F, 1f)
                                : Math.max(rockerView_cross.getAlpha() - 0.2F, 0.2F);
                        rockerView_cross.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                    case 1:// Joystick: PSP core or default
                        // Type 1 maps to two widget classes. A "psp" core uses PSPJoystickView,
                        // and every other core uses JoystickDefaultView.
                        if (gameBean.getCoreType().equals("psp")) {
                            PSPJoystickView numberRockerView = (PSPJoystickView) view;
                            newAlpha = increase
                                    ? Math.min(numberRockerView.getAlpha() + 0.2F, 1f)
                                    : Math.max(numberRockerView.getAlpha() - 0.2F, 0.2F);
                            numberRockerView.setAlpha(newAlpha);
                            key.setAlpha(newAlpha);
                        } else {
                            JoystickDefaultView rockerView = (JoystickDefaultView) view;
                            newAlpha = increase
                                    ? Math.min(rockerView.getAlpha() + 0.2F, 1f)
                                    : Math.max(rockerView.getAlpha() - 0.2F, 0.2F);
                            rockerView.setAlpha(newAlpha);
                            key.setAlpha(newAlpha);
                        }
                        break;
                    case 2:// PSPJoystick
                        PSPJoystickView pspRockerView = (PSPJoystickView) view;
                        newAlpha = increase
                                ? Math.min(pspRockerView.getAlpha() + 0.2F, 1f)
                                : Math.max(pspRockerView.getAlpha() - 0.2F, 0.2F);
                        pspRockerView.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                    default:
                        TouchSpotView touchSpotView = (TouchSpotView) view;
                        newAlpha = increase
                                ? Math.min(touchSpotView.getAlpha() + 0.2F, 1f)
                                : Math.max(touchSpotView.getAlpha() - 0.2F, 0.2F);
                        touchSpotView.setAlpha(newAlpha);
                        key.setAlpha(newAlpha);
                        break;
                }
                // 更新对应关系表
                keyboardInfos.set(i, key);
                return;
            }
        }
    }
}
