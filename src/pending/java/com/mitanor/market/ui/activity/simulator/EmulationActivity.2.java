package com.mitanor.market.ui.activity.simulator;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.hardware.SensorEventListener;
import android.hardware.input.InputManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameKeySettingsBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCombinationKeyManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;
import com.mitanor.market.utils.Ps2SessionCoordinator;
import com.mitanor.market.utils.SimulatorConfigUtils;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.JoystickFullScreenView;
import com.mitanor.market.widget.simulator.KeyLayoutEditState;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import app.storage2.ToastHelper;
import xyz.calvevia.android.NativeLibrary;

/**
 * PS2 模拟器主会话页面。
 *
 * 负责把资源解包与游戏会话生命周期串起来，
 * 同时承载触屏虚拟键盘、手柄输入、摇杆、存档和菜单等运行期交互。
 */
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM> implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {

    /**
     * 20000 ms is 20 s.
     */
    public static final long SAVE_INTERVAL_MS = 20000L;
    public static final int PAD_VISIBLE_ITEM_INDEX = 1;
    /**
     * 30000 ms is 30 s.
     */
    public static final long EXTENDED_INTERVAL_MS = 30000L;
    public static final String TAG = "EmulationActivity";
    public static final int EXTRA_PORT = 3;
    public static final String[] speedLabels = {"正常", "2倍", "4倍", "6倍"};
    /**
     * This array runs parallel to speedLabels, so both must keep the same length and order. For
     * example, index 1 pairs the label "2倍" with a multiplier of 1.7F, not 2.0F.
     */
    public static final float[] SPEED_MULTIPLIERS = {1.0F, 1.7F, 2.4F, 3.0F};

    public boolean runtimeReady;
    public AppJsonSimulator simulatorConfig;
    public SimulatorGameResourceManagerFragment resourceFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public List<SimulatorCoreKeyboardInfo> keyboardInfos;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    public String gameFilePath;
    public boolean keyboardModified;
    public SimulatorExtractService.LocalBinder extractService;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public LayoutSimulatorGameKeySettingsBinding keySettingsBinding;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public String launchId;
    public SimulatorEventProcessor eventProcessor;
    public String biosPath;
    public boolean menuVisible;
    public AppJsonSimulator.SimulatorMenuBean menuBean;
    public SimulatorCombinationKeyManagerFragment combinationKeyFragment;
    public InputManager.InputDeviceListener inputDeviceListener;
    public ServiceConnection serviceConnection;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public String extractTaskId;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public HashMap<Integer, View> keyViews;
    public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
    /**
     * This field is volatile so a value written on another thread is seen by the timeout check.
     */
    public volatile boolean sessionEnded;
    public final String sessionLabel;
    public boolean busy;
    public int selectedId;
    public final TouchKeyController touchKeyController;
    public boolean autoHideEnabled;
    public boolean cheatsLoaded;
    public int activeSlot;
    //按键或方向轴位置
    public final Map<Integer, Float> axisValues;

    /**
     * 拉起 SimulatorExtractService，实际解压动作交由服务完成。
     * 这里只负责整理输入路径、启动服务和绑定回调。
     */
    private void extractPs2GameAsync(View view) {
        ((ActivityEmulationBinding) binding).mTvDesc.show();
        ((ActivityEmulationBinding) binding).mTvDesc.setText("游戏正在解压中");
        ((ActivityEmulationBinding) binding).mTvDesc.startLoading();

        // The task may replace gameFilePath, and this must happen before the service starts
        // because STARTER.start receives the updated path.
        ExtractTask extractTask = collectGameFiles(gameFilePath);
        gameFilePath = ExtractTask.gamePath(extractTask);
        applyExtractParams(extractTask);

        // 无需额外解压时直接进入后续流程
        if (ExtractTask.selectedFiles(extractTask).isEmpty()) {
            handleExit();
            updateSelectionUi();
            return;
        }

        // A single connection is created lazily and reused by later calls, so repeated extraction
        // binds with the same callback object.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // A null binder is ignored, so extractService stays null and busy keeps its
                    // previous value.
                    if (service == null)
                        return;
                    extractService = (SimulatorExtractService.LocalBinder) service;
                    extractService.setCallback(EmulationActivity.this);
                    // busy becomes true only once a non-null binder arrives. exitActivity relies
                    // on this flag to decide whether there is an extraction to cancel.
                    busy = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    extractService = null;
                    busy = false;
                }
            };
        }

        extractTaskId = SimulatorExtractService.STARTER.start(
                getApplicationContext(),
                serviceConnection,
                simulatorConfig,
                ExtractTask.selectedFiles(extractTask),
                ExtractTask.preserveOriginalPath(extractTask),
                gameFilePath
        );

        // An empty or null task id means the service did not accept the job. The user is told,
        // startup is cancelled and the page closes.
        if (TextUtils.isEmpty(extractTaskId)) {
            ToastHelper.showIfNotEmpty("PS2 正在修复中，请稍后重试");
            cancelStartup();
            finish();
        }
    }

    private void onSimulatorKeyEvent(SimulatorKeyEvent event) {
        // The event is queued rather than handled here, so it is processed in enqueue order.
        eventProcessor.enqueue(event);
    }

    /**
     * 找出可自动加载的其它存档槽位。
     * 过滤掉当前正在启动的槽位。
     */
    public static boolean isOtherStateFile(String path, File file) {
        // Only regular files ending in ".state0" count. The excluded slot is matched by exact
        // string equality with the absolute path. A relative or differently spelled path therefore
        // excludes nothing, and neither does a null path.
        return file.isFile() && file.getName().endsWith(".state0") && !TextUtils.equals(path, file.getAbsolutePath());
    }

    private void onSettingChanged(SettingsPrefs spHelper, SettingInfo info) {
        applySetting(info, spHelper);
    }

    private void onSkillKeyTouched(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        // 带持续时间的技能键只在按下时触发一次
        if (info.getTime() > 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                sendSkillKey(1, info.getSkillkey(), 0, 2, info.getTime());
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            // Untimed skill keys forward only DOWN and UP. MOVE events are dropped.
            sendSkillKey(0, info.getSkillkey(), event.getAction(), TouchKeyController.getHaptic(event), info.getTime());
        }
    }

    private void onKeyTouched(SimulatorCoreKeyboardInfo info, MotionEvent event) {
        // Multi-click keys start repeating on DOWN and stop on UP or CANCEL. MOVE leaves the
        // repeat running.
        if (info.isMultipleClick()) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    touchKeyController.stopMultiClick();
                }
            } else {
                touchKeyController.startMultiClick(info.getId());
            }
        } else {
            int id = info.getId();
            int action = event.getAction();
            // UP and CANCEL both release the key, so a gesture taken over by the parent still lets
            // the key go.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    touchKeyController.releaseKey(id);
                }
            } else {
                touchKeyController.pressKey(id);
            }
        }
    }

    /**
     * 用新加载的按键替换当前布局，保留类型为 5 的按键。
     */
    private void refreshKeyboardInfos(List<SimulatorCoreKeyboardInfo> list) {
        // Keys of type 5 survive the reload and are appended after the new list, so new keys
        // always come first. This path only redraws the keys and does not save them.
        List<SimulatorCoreKeyboardInfo> keptInfos = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
            if (info.getType() == 5) {
                keptInfos.add(info);
            }
        }
        // Both the id-to-view map and the container are cleared before showKeyboard rebuilds them,
        // so no stale view stays registered.
        keyViews.clear();
        keyboardInfos.clear();
        ((ActivityEmulationBinding) binding).keyContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> mergedInfos = new ArrayList<>();
        mergedInfos.addAll(list);
        mergedInfos.addAll(keptInfos);
        showKeyboard(mergedInfos);
    }

    private void applySettingInfo(SettingsPrefs spHelper, SettingInfo info) {
        applySetting(info, spHelper);
    }

    private void onKeyMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        // The index must be the position of info in keyboardInfos, or a different key is
        // overwritten. The flag records unsaved layout changes.
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void onJoystickMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void putAxisValue(int id, float value) {
        axisValues.put(id, value);
    }

    /**
     * Every known fragment except the given one is hidden, and null fragments are skipped. The
     * null return satisfies the Kotlin Unit signature.
     */
    private Unit hideOtherFragments(Fragment fragment, FragmentTransaction transaction) {
        SimulatorGameStateManagerFragment stateManagerFragment = this.stateManagerFragment;
        if (stateManagerFragment != null && stateManagerFragment != fragment) {
            transaction.hide(stateManagerFragment);
        }
        SimulatorGameCheatManagerFragment cheatManagerFragment = this.cheatManagerFragment;
        if (cheatManagerFragment != null && cheatManagerFragment != fragment) {
            transaction.hide(cheatManagerFragment);
        }
        SimulatorGameLocalCheatManagerFragment localCheatFragment = this.localCheatFragment;
        if (localCheatFragment != null && localCheatFragment != fragment) {
            transaction.hide(localCheatFragment);
        }
        SimulatorGameResourceManagerFragment resourceFragment = this.resourceFragment;
        if (resourceFragment != null && resourceFragment != fragment) {
            transaction.hide(resourceFragment);
        }
        SimulatorAspectRatioFragment aspectRatioFragment = this.aspectRatioFragment;
        if (aspectRatioFragment != null && aspectRatioFragment != fragment) {
            transaction.hide(aspectRatioFragment);
        }
        EmulationGameSummaryFragment summaryFragment = this.summaryFragment;
        if (summaryFragment != null && summaryFragment != fragment) {
            transaction.hide(summaryFragment);
        }
        EmulationGameGeneralSettingFragment generalSettingFragment = this.generalSettingFragment;
        if (generalSettingFragment != null && generalSettingFragment != fragment) {
            transaction.hide(generalSettingFragment);
        }
        EmulationGameKeyboardSettingFragment keyboardSettingFragment = this.keyboardSettingFragment;
        if (keyboardSettingFragment != null && keyboardSettingFragment != fragment) {
            transaction.hide(keyboardSettingFragment);
        }
        SimulatorCombinationKeyManagerFragment combinationKeyFragment = this.combinationKeyFragment;
        if (combinationKeyFragment != null && combinationKeyFragment != fragment) {
            transaction.hide(combinationKeyFragment);
        }
        SimulatorGamePadSettingsFragment gamePadSettingsFragment = this.gamePadSettingsFragment;
        if (gamePadSettingsFragment != null && gamePadSettingsFragment != fragment) {
            transaction.hide(gamePadSettingsFragment);
        }
        return null;
    }

    private void onComboKeyMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    /**
     * 用核心默认按键替换当前布局并保存，保留类型为 5 的按键。
     */
    private void refreshCoreKeyboardInfos(List<SimulatorCoreKeyboardInfo> list) {
        // Same merge as refreshKeyboardInfos, with type-5 keys placed after the core keys. Here
        // the merged list is also saved before it is drawn.
        List<SimulatorCoreKeyboardInfo> keptInfos = new ArrayList<>();
        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
            if (info.getType() == 5) {
                keptInfos.add(info);
            }
        }
        keyViews.clear();
        keyboardInfos.clear();
        ((ActivityEmulationBinding) binding).keyContainer.removeAllViews();
        List<SimulatorCoreKeyboardInfo> mergedInfos = new ArrayList<>();
        mergedInfos.addAll(list);
        mergedInfos.addAll(keptInfos);
        saveKeyboardInfos(mergedInfos);
        showKeyboard(mergedInfos);
    }

    private void onTouchSpotMoved(SimulatorCoreKeyboardInfo info, int index, float x, float y) {
        info.setX(x);
        info.setY(y);
        keyboardInfos.set(index, info);
        keyboardModified = true;
    }

    private void onTouchSpotTouched(SimulatorCoreKeyboardInfo info, TouchSpotView view, MotionEvent event) {
        // Id 1001 is handled as a special key on DOWN only and never reaches touchKeyController.
        if (info.getId() == 1001) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onSpecialKeyPressed(view, info.getLabel());
            }
            return;
        }
        touchKeyController.onTouch(info.getId(), event);
    }

    private void selectKey(SimulatorCoreKeyboardInfo info) {
        selectedId = info.getId();
        onKeySelected();
    }

    private void applyAllSettings(SettingsPrefs spHelper, EmulationSetting setting) {
        setting.getSettingInfos().forEach(info -> applySettingInfo(spHelper, info));
    }

    /**
     * 写入画面比例配置并立即生效。
     */
    private void applyAspectRatio(GLRetroView.GameAspectRatioType type) {
        // FULL_SCREEN becomes "Stretch" and is saved as "1". Ratio_4_3 and Ratio_16_9 are saved
        // under their own labels. Every other type becomes "Auto 4:3/3:2" and is saved as "0". The
        // stored code and the native label differ only in the first and last cases.
        String aspectRatio;
        String savedRatio;
        if (type == GLRetroView.GameAspectRatioType.FULL_SCREEN) {
            aspectRatio = "Stretch";
            savedRatio = "1";
        } else if (type == GLRetroView.GameAspectRatioType.Ratio_4_3) {
            aspectRatio = "4:3";
            savedRatio = aspectRatio;
        } else if (type != GLRetroView.GameAspectRatioType.Ratio_16_9) {
            savedRatio = "0";
            aspectRatio = "Auto 4:3/3:2";
        } else {
            aspectRatio = "16:9";
            savedRatio = aspectRatio;
        }
        // The preference is written before NativeLibrary.applySettings() so the native side reads
        // the new ratio. The layout is refreshed last so it uses the value just applied.
        SettingsPrefs.getInstance().putString("EmuCore/GS/AspectRatio", aspectRatio);
        NativeLibrary.applySettings();
        SimulatorConfigUtils.saveAspectRatio(savedRatio);
        updateLayout();
    }

    private void exitActivity() {
        // The extraction is cancelled only while the service is bound. Resources are released
        // before the page finishes.
        if (busy) {
            SimulatorExtractService.LocalBinder service = extractService;
            if (service != null) {
                service.cancelExtract();
            }
        }
        releaseResources();
        activity.finish();
    }

    private void checkRuntimePreparationTimeout() {
        // Each guard stops a late timer from reporting failure after the runtime became ready, the
        // session ended, or the page is closing.
        if (!runtimeReady && !sessionEnded && !isFinishing() && !isDestroyed() && binding != null) {
            Log.e(TAG, "stage=RUNTIME_PREPARATION_TIMEOUT, runtimeState=" + Ps2RuntimeCoordinator.getState());
            onSessionFailed(Ps2SessionCoordinator.FailureReason.RUNTIME_PREPARATION_TIMEOUT);
        }
    }

    public static void applyJoystickHidden(JoystickFullScreenView view, SimulatorCoreKeyboardInfo info) {
        view.getJoystickView().setHidden(info.isHide());
    }

    /**
     * 退出按键编辑模式并重新加载按键布局。
     */
    private void exitKeyEditMode() {
        // The editing flag is cleared before the reload so rebuilt keys start in play mode.
        // keyboardModified is reset only after the reload, which discards unsaved moves.
        KeyLayoutEditState.editing = false;
        keySettingsBinding.getRoot().setVisibility(View.GONE);
        updateLayout();
        keyViews.clear();
        ((ActivityEmulationBinding) binding).keyContainer.removeAllViews();
        reloadKeyboard();
        keyboardModified = false;
    }

    private void loadKeyboardInfos() {
        // A ready game loads the core's default keys, which are saved. Otherwise the per-app keys
        // are loaded, which are only shown.
        if (isGameReady()) {
            ((SimulatorGameVM) viewModel).loadCoreKeyboards(gameBean.getCoreType(), list -> refreshCoreKeyboardInfos(list));
            return;
        }
        ((SimulatorGameVM) viewModel).loadAppKeyboards(gameBean.getAppId(), list -> refreshKeyboardInfos(list));
    }

    /**
     * Only fragments that were already created are removed. Those still null are skipped.
     */
    private Unit removeSettingFragments(FragmentTransaction transaction) {
        SimulatorGameStateManagerFragment stateManagerFragment = this.stateManagerFragment;
        if (stateManagerFragment != null) {
            transaction.remove(stateManagerFragment);
        }
        SimulatorGameCheatManagerFragment cheatManagerFragment = this.cheatManagerFragment;
        if (cheatManagerFragment != null) {
            transaction.remove(cheatManagerFragment);
        }
        SimulatorGameLocalCheatManagerFragment localCheatFragment = this.localCheatFragment;
        if (localCheatFragment != null) {
            transaction.remove(localCheatFragment);
        }
        SimulatorGameResourceManagerFragment resourceFragment = this.resourceFragment;
        if (resourceFragment != null) {
            transaction.remove(resourceFragment);
        }
        SimulatorAspectRatioFragment aspectRatioFragment = this.aspectRatioFragment;
        if (aspectRatioFragment != null) {
            transaction.remove(aspectRatioFragment);
        }
        EmulationGameSummaryFragment summaryFragment = this.summaryFragment;
        if (summaryFragment != null) {
            transaction.remove(summaryFragment);
        }
        EmulationGameKeyboardSettingFragment keyboardSettingFragment = this.keyboardSettingFragment;
        if (keyboardSettingFragment != null) {
            transaction.remove(keyboardSettingFragment);
        }
        EmulationGameGeneralSettingFragment generalSettingFragment = this.generalSettingFragment;
        if (generalSettingFragment != null) {
            transaction.remove(generalSettingFragment);
        }
        return null;
    }

    private void cancelAndFinish() {
        cancelStartup();
        finish();
    }
}
