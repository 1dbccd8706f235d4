package com.mitanor.market.ui.activity.simulator;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorGameBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.CheatFileHelper;
import com.mitanor.market.simulator.bean.CheatGroup;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.SimulatorGamePadSettingsFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ApplicationUtils;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.CrossJoystickView;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.TouchSpotView;
import com.mitanor.retrodroid.GLRetroView;
import com.mitanor.retrodroid.GLRetroViewData;
import com.mitanor.retrodroid.Variable;
import com.gyf.immersionbar.ImmersionBar;

import app.autoload.AutoLoadStateEntry;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 模拟器游戏基础 Activity，封装模拟器游戏场景的公共逻辑。
 */
public abstract class BaseSimulatorGameActivity extends BaseActivity<ActivitySimulatorGameBinding, SimulatorGameVM>
        implements SimulatorExtractService.ExtractCallback {

  public static final String NETPLAY_SCENE = "simulator_netplay_scene";
  public static final String LAN_CHEAT_LIST = "simulator_lan_cheat_list";
  public static final int INPUT_DEVICE_TYPE = 2;
  public static final int DEFAULT_PORT = 0;
  public static final String LAN_CHEAT_REVISION = "simulator_lan_cheat_revision";
  public static final String LAN_READY_RECEIVER = "simulator_lan_ready_receiver";
  /** 按键自动隐藏的延迟 */
  public static final long KEY_AUTO_HIDE_DELAY_MS = 5000L;
  public static final String NETPLAY_ROLE = "simulator_netplay_role";

  /** 搓招执行线程 */
  public Thread skillThread;

  public View overlayView;

  /** 核心渲染 View */
  public GLRetroView retroView;
  /** 核心渲染参数 */
  public GLRetroViewData retroViewData;

  /** 应用与游戏 JSON 数据 */
  public AppJsonSimulator appJson;
  /** 模拟器游戏数据 */
  public AppJsonSimulator.SimulatorGameBean gameBean;
  /** IPS 补丁信息 */
  public SimulatorIpsInfo ipsInfo;

  /** 当前玩家索引 */
  public int playerIndex;

  /** 会话模式 */
  public int sessionMode;
  /** 来源类型 */
  public int sourceType;
  /** 连接模式 */
  public int connectionMode;

  /** 按键配置 */
  public List<SimulatorCoreKeyboardInfo> keyboardInfos;
  /** 按端口分组的手柄按键映射 */
  public final Map<Integer, List<GamePadEventInfo>> gamePadEventsByPort;
  /** 手柄按键映射 */
  public List<GamePadEventInfo> gamePadEvents;
  /** 按键 id 对应的控件 */
  public HashMap<Integer, View> joystickViews;

  public ResultReceiver resultReceiver;
  public ResultReceiver cheatSyncReceiver;

  /** 手柄设置页面 */
  public SimulatorGamePadSettingsFragment gamePadSettingsFragment;
  /** 手柄索引号管理器 */
  public InputDevicePorts controllerPortManager;

  public final GameInputSender inputSender;

  /** 是否存在 ROM 解压任务 */
  public boolean extractRetryAllowed;
  /** 可选的 zip 文件路径 */
  public final Set<String> extractedPaths;
  /** 当前正在解压的zip路径 */
  public String currentZipPath;
  /** 延迟隐藏按键的任务 */
  public final Runnable hideKeySettingsTask;
  /** UI 线程 Handler */
  public final Handler uiHandler;
  /** 是否自动隐藏游戏手柄 */
  public boolean isImmersive;
  /** 上次显示按键的时间戳 */
  public long lastTapTime;

  public LayoutSimulatorGameMenuLandBinding menuLandBinding;


  /**
   * Types 3 and 4 act as buttons: code 110 goes through clickIfReady, code 4 is dropped, and any
   * other code is sent as a button event on portIndex. Type 5 runs keyboard skills, type 6 runs
   * role skills, and any other type is ignored.
   */
  public final void onGamePadEvent(GamePadEventInfo info, int portIndex) {
    if (info.getType() == 3 || info.getType() == 4) {
      switch (info.getCode()) {
        case 110:
          clickIfReady(portIndex);
          break;
        case 4:
            break;
        default:
          inputSender.sendButtonEvent(info.getCode(),0, 2, portIndex);
      }
    }else if (info.getType() == 5){
      // keyboardInfos must be non-null when a type 5 event arrives. There is no break, so every
      // entry whose id matches starts its own skill thread.
      for (SimulatorCoreKeyboardInfo keyCode: keyboardInfos){
        if (keyCode.getId() == info.getCode()){
          startSkillThread(0, keyCode.getSkillkey(), 0, 2, keyCode.getTime(), portIndex);
        }
      }
    }else if (info.getType() == 6){
      List<SimulatorGameRoleSkillInfo> roleSkills = getRoleSkills(portIndex);
      // A null or empty role skill list for this port does nothing.
      if (roleSkills != null && roleSkills.size() > 0){
        for (SimulatorGameRoleSkillInfo skill: roleSkills){
          if (skill.getKeyBoardKeyId() == info.getCode()){
            executeSkill(skill.getSkillKey(), 30L, portIndex);
          }
        }
      }
    }
  }

  public final void addKeyboardSpot(int position, SimulatorCoreKeyboardInfo info) {
    //联机模式下不绘制 ID 为 1001 的按键
    if (isLanEnabled() && info.getId() == 1001) {
      return;
    }

    TouchSpotView spotView;

    spotView = new TouchSpotView(this.hostActivity, info.getWidth(), info.getHeight());
    spotView.setRatio(info.getX(), info.getY());

    if (info.getLabelSzie() == 0) {
      spotView.setTextSizeSp(8f);
    } else {
      spotView.setTextSizeSp(info.getLabelSzie());
    }
    spotView.setAlpha(info.getAlpha());
    spotView.setSizeScale(info.getScale());
    spotView.setSpotText(info.getLabel());
    spotView.setBackgroundImage(R.drawable.ic_simulator_key_settings_btn_bg_8);

    spotView.setOnSelectedListener(() -> {
      BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, info.getId());
      BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
    });

    spotView.setOnTouchClickListener(motionEvent -> handleSpotTouch(info, spotView, motionEvent));
    spotView.setOnDragEndListener((x, y) -> adjustKeyPosition(info, position, x, y));

    joystickViews.put(info.getId(), spotView);
    ((ActivitySimulatorGameBinding) binding).padContainer.addView(spotView);
  }

  /**
   * 应用金手指
   */
  public final void applyCheats(List<CheatGroup> cheatGroups) {
    // Nothing is applied unless canOpenCheatMenu allows it. Cheat type 1 is handled only for the
    // "fb" core, which is compared case-sensitively.
    if (!canOpenCheatMenu()) {
      return;
    }
    int cheatType = gameBean.getSimulatorCore().getCheatType();
    if (cheatType == 1) {
      if (TextUtils.equals(gameBean.getCoreType(), "fb")) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
          @Override
          public void onSuccess(Boolean result) {
            // Runs after doInBackground. The view's cheats are reset only when the ini file
            // already existed and was rewritten.
            if (result) {
              BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).resetCheat();
              BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).setCheat(0, false, "");
            }
          }

          @Override
          public Boolean doInBackground() throws Throwable {
            String cheatPath = BaseSimulatorGameActivity.gameBeanOf(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
            // An empty path falls back to the default directory. A set path gets a trailing
            // separator, so "/c" with game "kof" gives filesDir + "/c/kof.ini".
            if (TextUtils.isEmpty(cheatPath)) {
              cheatPath = "/system/fbneo/fbneo/cheats/";
            } else {
              cheatPath = cheatPath + File.separator;
            }
            String saveCacheFile = MyApp.getInstance2().getFilesDir() + cheatPath
                    + BaseSimulatorGameActivity.gameBeanOf(BaseSimulatorGameActivity.this).getGameName() + ".ini";
            // The ini file is only overwritten, never created.
            boolean exists = FileUtils.createFileByDeleteOldFile(saveCacheFile);
            if (exists) {
              CheatFileHelper.writeCheatFile(saveCacheFile, cheatGroups);
            }
            return exists;
          }
        });

      }
    } else if (cheatType == 2) {
      retroView.resetCheat();
      // All cheats are cleared first. Group index i is used as the cheat slot, so slots follow the
      // order of the list.
      for (int i = 0; i < cheatGroups.size(); i++) {
        CheatGroup c = cheatGroups.get(i);
        // A default of 0 leaves the group off. A positive default is also the index of the item
        // whose data is applied.
        if (c.getDefault() > 0) {
          // The core type is lower-cased first, so "GBA" also takes the formatting path.
          if (TextUtils.equals(gameBean.getCoreType().toLowerCase(), "gba")) {
            String code = formatCheatCode(((CheatItem) c.getCheatItem().get(c.getDefault())).getCheatData());
            retroView.setCheat(i, true, code);
          } else {
            retroView.setCheat(i, true, ((CheatItem) c.getCheatItem().get(c.getDefault())).getCheatData());
          }
        }
      }
    }
  }


  /**
   * interrupt only signals the thread and does not wait for it. The field is cleared even if the
   * thread has already ended.
   */
  public void stopSkillThread() {
    if (skillThread != null && skillThread.isAlive()) {
      skillThread.interrupt();
    }
    skillThread = null;
  }

  /**
   * 触摸屏幕时显示按键控件，500 毫秒内重复调用不处理。
   */
  public final void revealOverlay() {
    // Taps closer than 500 ms are ignored. For taps at 0, 300 and 600 ms, only the first and third
    // are handled.
    if (isOverlayBlocked() || isRootVisible()) {
      return;
    }
    long now = System.currentTimeMillis();
    if (now - lastTapTime < 500) {
      return;
    }
    lastTapTime = now;

    // The pending hide is removed first, so an earlier timer cannot hide the pad just after it is
    // shown again.
    uiHandler.removeCallbacks(hideKeySettingsTask);
    ((ActivitySimulatorGameBinding) binding).padContainer.setVisibility(View.VISIBLE);

    if (!isImmersive) {
      return;
    }
    // A hide is scheduled only in auto-hide mode. A tap at 600 ms hides the pad at 5600 ms.
    uiHandler.postDelayed(hideKeySettingsTask, KEY_AUTO_HIDE_DELAY_MS);
  }

  public final void addJoystickView(int position, SimulatorCoreKeyboardInfo info) {
    CrossJoystickView cjv = new CrossJoystickView(appContext, info.getWidth());
    cjv.setTag("PrimalDialView");
    cjv.setAlpha(info.getAlpha());
    cjv.setSizeScale(info.getScale());
    cjv.setPositionRatio(info.getX(), info.getY()); // 设置xy位于屏幕各点百分比位置
    /* 启用时显示所有按键，隐藏的按键以前景图标示 */
    if (InputConstants.sEnabled) {
      cjv.setVisibility(View.VISIBLE);
      // 初始化Joystick的foreground
      cjv.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
    } else {
      // INVISIBLE keeps the key's layout space, unlike GONE.
      cjv.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
    }
    cjv.setOnPositionChangeListener((x, y) -> moveKeyPosition(info, position, x, y));
    cjv.setOnDirectionChangeListener(new CrossJoystickView.OnDirectionChangeListener() {
      @Override
      public void onDirectionReleased() {
        // Releasing the stick sends dispatchKeyId rather than a CENTER direction.
        BaseSimulatorGameActivity.dispatchKeyId(BaseSimulatorGameActivity.this, info.getId());
      }

      @Override
      public void onDirectionChanged(CrossJoystickView.Direction direction) {
        // Y grows downward, so UP is -1. Diagonals send both axes at full magnitude and are not
        // normalized.
        switch (direction) {
          case CENTER:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 0.0F, 0.0F);
            break;
          case LEFT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), -1.0F, 0.0F);
            break;
          case RIGHT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 1.0F, 0.0F);
            break;
          case UP:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 0.0F, -1.0F);
            break;
          case DOWN:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 0.0F, 1.0F);
            break;
          case UP_LEFT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), -1.0F, -1.0F);
            break;
          case UP_RIGHT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 1.0F, -1.0F);
            break;
          case DOWN_LEFT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), -1.0F, 1.0F);
            break;
          case DOWN_RIGHT:
            BaseSimulatorGameActivity.sendDirection(BaseSimulatorGameActivity.this, info.getId(), 1.0F, 1.0F);
            break;
          default:
            break;
        }
      }
    });
    cjv.setOnSelectedListener(new CrossJoystickView.OnSelectedListener() {
      @Override
      public void onSelected() {
        BaseSimulatorGameActivity.setPlayerIndex(BaseSimulatorGameActivity.this, info.getId());
        BaseSimulatorGameActivity.refreshGameState(BaseSimulatorGameActivity.this);
      }
    });
    joystickViews.put(info.getId(), (View) cjv);
    ((ActivitySimulatorGameBinding) binding).padContainer.addView(cjv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

  }

  /**
   * 扫描 state 目录，返回存档槽位列表。
   * 存档文件命名规则：gameName_ips_ipsId.stateN / gameName.stateN (N=1~10)
   * 其中_ips_ipsId如果存在的话。
   */
  public final List<AutoLoadStateEntry> listStateFiles() {
    // Always returns a list, which is empty when data, the directory or its listing is missing.
    List<AutoLoadStateEntry> result = new ArrayList<>();
    if (retroViewData == null || gameBean == null) return result;

    String statesDir = retroViewData.getStatesDirectory();
    String gameName = gameBean.getGameName();
    if (TextUtils.isEmpty(statesDir) || TextUtils.isEmpty(gameName)) return result;

    File dir = new File(statesDir);
    if (!dir.isDirectory()) return result;

    File[] files = dir.listFiles();
    if (files == null) return result;

    // With an IPS patch, only files carrying that patch's tag match, and untagged saves are
    // excluded. Quoting makes regex characters in the game name literal. For "kof", id 3 and
    // "kof_ips_3.state2", the slot is 2.
    String ipsTag = (ipsInfo != null) ? ("_ips_" + ipsInfo.getId()) : "";
    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(
            "^" + java.util.regex.Pattern.quote(gameName) + java.util.regex.Pattern.quote(ipsTag) + "\\.state(\\d+)$"
    );

    for (File f : files) {
      java.util.regex.Matcher m = pattern.matcher(f.getName());
      if (f.isFile() && m.matches()) {
        int slotIndex;
        try {
          // A digit run too long for an int throws here and the file is skipped.
          slotIndex = Integer.parseInt(m.group(1));
        } catch (Exception e) {
          continue;
        }
        // Only slots 1 to 10 are kept. The list follows listFiles order, which is not sorted.
        if (slotIndex < 1 || slotIndex > 10) continue;
        result.add(new AutoLoadStateEntry(f.getAbsolutePath(), f.lastModified(), slotIndex));
      }
    }
    return result;
  }

  public final void sendCheatGameChannel() {
    // Sends only when netplay is ready and both receivers are set.
    if (!isNetplayReady()) {
      return;
    }
    if (cheatSyncReceiver == null || resultReceiver == null) {
      return;
    }
    Bundle payload = new Bundle();
    payload.putParcelable("simulator_lan_cheat_game_channel", resultReceiver);
    cheatSyncReceiver.send(1001, payload);
  }

  public final void restartGame() {
    // Restart is refused during LAN play.
    if (isLanEnabled()) {
      ToastHelper.showIfNotEmpty("联机中不能重新开始游戏");
      return;
    }
    if (ipsInfo != null) {
      // The cheat directory is deleted in the background. Pending variables are applied before the
      // reset.
      ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
        @Override
        public void onSuccess(Integer result) {
          BaseSimulatorGameActivity.applyPendingVariables(BaseSimulatorGameActivity.this);
          BaseSimulatorGameActivity.retroViewOf(BaseSimulatorGameActivity.this).reset();
        }

        @Override
        public Integer doInBackground() throws Throwable {
          String cheatPath = BaseSimulatorGameActivity.gameBeanOf(BaseSimulatorGameActivity.this).getSimulatorCore().getCheatPath();
          if (TextUtils.isEmpty(cheatPath)) {
            cheatPath = "/system/fbneo/fbneo/cheats/";
          }
          // 删除作弊文件目录
          FileUtils.delete(MyApp.getInstance2().getFilesDir() + cheatPath);
          SystemClock.sleep(150);
          return 1;
        }
      });
      // The Handler uses the calling thread's looper. The reload is posted 500 ms after the task
      // starts and does not wait for onSuccess.
      new Handler().postDelayed(BaseSimulatorGameActivity.this::loadCheatFileAsync,
              500);
    } else {
      prepareRestart();
      retroView.reset();
      // NDS 画面比例不是默认值时，重置后重新应用
      if (TextUtils.equals("nds", gameBean.getCoreType()) && retroView.getGameAspectRatioType() != GLRetroView.GameAspectRatioType.GAME_DEFAULT){
        new Handler().postDelayed(BaseSimulatorGameActivity.this::refreshAspectRatio2,
                10);
      }
    }
  }

  public final boolean isPortLocked() {
    return isPrimaryPort() || connectionMode == 1;
  }

  /**
   * Runs on the main thread. Instead of only closing the menu, it starts SimulatorRestartActivity
   * with a fresh config and finishes this activity.
   */
  @BusUtils.Bus(tag = "emulation_close_menu_tag", threadMode = BusUtils.ThreadMode.MAIN)
  public void dismissMenu() {
    boolean isTwo = isLanEnabled();
    if (isTwo) {
      // 联机模式下不处理
      return;
    }
    Bundle variables;
    // The primary port uses the primary config builder.
    if (isPrimaryPort()) {
      variables = GameConfigFactory.createPrimaryConfig(appJson, new Variable[0]).toBundle();
    } else {
      variables = GameConfigFactory.createConfig(appJson, new Variable[0]).toBundle();
    }
    variables.putParcelable("app_detail", appJson);
    variables.putInt("simulator_source_type", sourceType);
    variables.putInt("simulator_session_mode", sessionMode);
    variables.putInt("Type", 4);
    ActivityNavigator.startActivity(variables, SimulatorRestartActivity.class);
    hostActivity.finish();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getAction();
    if (isRootVisible()) {
      return super.dispatchTouchEvent(ev);
    }
    // Touchpad input never shows the pad.
    if (ev.isFromSource(android.
            view.
            InputDevice.
            SOURCE_TOUCHPAD)) {
      return super.dispatchTouchEvent(ev);
    }
    switch (action) {
      // DOWN shows the pad without the 500 ms throttle. UP and CANCEL go through revealOverlay,
      // which may schedule the hide.
      case MotionEvent.ACTION_DOWN:
        uiHandler.removeCallbacks(hideKeySettingsTask);
        ((ActivitySimulatorGameBinding) binding).padContainer.setVisibility(View.VISIBLE);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        revealOverlay();
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(hostActivity)
            .fullScreen(true)
            .transparentStatusBar()
            .init();

    hideSystemUi();
    registerDeviceListener();
  }

  public final void updateAutoHideState(boolean enabled) {
    // The flag is stored before the null check, so the state is kept even when the menu is not
    // inflated. Only the icon differs between the two branches.
    isImmersive = enabled;
    if (menuLandBinding == null) return;
    if (enabled) {
      menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
      menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_on), null, null, null);
    } else {
      menuLandBinding.tvAutoHidePad.setText("按键自动隐藏");
      menuLandBinding.tvAutoHidePad.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.ic_simulator_menu_auto_hide_off), null, null, null);
    }
  }

  public final void applyExtractTask(BaseSimulatorGameActivity.ExtractTask task) {
    // The zip path set is replaced, not merged, and the current zip is cleared.
    extractRetryAllowed = BaseSimulatorGameActivity.ExtractTask.isHasRomExtractTask(task);
    extractedPaths.clear();
    extractedPaths.addAll(BaseSimulatorGameActivity.ExtractTask.getOptionalZipFilePaths(task));
    currentZipPath = "";
  }

  @Nullable
  public final DeviceInfo2 findPadByPort(List<DeviceInfo2> pads, int port) {
    if (pads == null) return null;
    for (DeviceInfo2 pad : pads) {
      if (pad.port == port) {
        return pad;
      }
    }
    return null;
  }

  public final void showGamePadSettings() {
    // The fragment and its listener are created once and reused. Ports, events, keyboard and
    // status are refreshed on every call.
    boolean needsCreate = gamePadSettingsFragment == null;
    if (needsCreate) {
      gamePadSettingsFragment = new SimulatorGamePadSettingsFragment();
      Bundle args = new Bundle();
      args.putString("core_type", gameBean.getCoreType());
      args.putInt("game_id", gameBean.getAppId());
      args.putInt("max_ports", 4);
      gamePadSettingsFragment.setArguments(args);
      gamePadSettingsFragment.setOnGamePadSettingsListener(new SimulatorGamePadSettingsFragment.GamePadSettingsListener() {
        @Override
        public void onEventsUpdated(List<GamePadEventInfo> events) {
          // onEventsUpdated always targets port 0.
          BaseSimulatorGameActivity.updateRoleSkills(BaseSimulatorGameActivity.this, 0, events);
        }
        @Override
        public void onEventsChanged(int port, List<GamePadEventInfo> events) {
          BaseSimulatorGameActivity.updateRoleSkills(BaseSimulatorGameActivity.this, port, events);
        }
      });
    }
    gamePadSettingsFragment.setMaxPorts(4);
    gamePadSettingsFragment.setAllPortEvents(gamePadEventsByPort);
    gamePadSettingsFragment.setKeyboardInfos(keyboardInfos);
    if (controllerPortManager != null) {
      gamePadSettingsFragment.setStatusText(buildPadConfigText(controllerPortManager.getPortStates()));
    }
    showMenuFragment(needsCreate, gamePadSettingsFragment);
  }

  /** 在默认端口（端口0）上执行搓招 */
  public final void executeSkillOnDefaultPort(String skillKey, long releaseDelay) {
    executeSkill(skillKey, releaseDelay, 0);
  }

  public final void handleKeyEvent(String event, boolean b) {
    // Only the first mapping whose key matches is handled. Key down always uses port 0.
    for (GamePadEventInfo info : gamePadEvents) {
      if (ApplicationUtils.containsKey(info.getKey(), event)) {
        if (b) {
          onGamePadKeyDown(info.getCode(), info, 0, 0);
        } else {
          onGamePadKeyUp(info);
        }
        break;
      }
    }
  }

}
