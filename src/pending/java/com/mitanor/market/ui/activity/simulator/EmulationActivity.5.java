package com.mitanor.market.ui.activity.simulator;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityEmulationBinding;
import com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding;
import com.mitanor.market.emulation.setting.EmulationSetting;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.simulaotr.GamePadEventInfo;
import com.mitanor.market.service.SimulatorExtractService;
import com.mitanor.market.simulator.bean.SimulatorKeyEvent;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameKeyboardSettingFragment;
import com.mitanor.market.ui.fragment.simulator.EmulationGameSummaryFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorAspectRatioFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameLocalCheatManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameStateManagerFragment;
import app.sdk.internal.DeviceInfo2;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.PadVibrationBinder;
import com.mitanor.market.utils.SimulatorConfig;
import com.mitanor.market.utils.InputDevicePorts;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.simulator.InputConstants;
import com.mitanor.market.widget.simulator.PSPJoystickView;
import app.storage2.ToastHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import xyz.calvevia.android.NativeLibrary;

// Emulation screen: pad input, the emulation surface, settings and fragment switching, and the on-screen key views.
public class EmulationActivity extends BaseActivity<ActivityEmulationBinding, SimulatorGameVM>
        implements SurfaceHolder.Callback, SensorEventListener, SimulatorExtractService.ExtractCallback {
    public AppJsonSimulator simulatorConfig;
    public AppJsonSimulator.SimulatorGameBean gameBean;
    public final String gameKey;
    public int simulatorSourceType;
    public String archivePath2;

    public boolean confirmed = false;
    public SimulatorEventProcessor eventProcessor;
    public float refreshRate;
    public InputDevicePorts padSource;
    public boolean gamepadConnected = false;
    public final PadVibrationBinder commandQueue;
    public String currentCover;
    public boolean menuVisible;
    public LayoutSimulatorGameMenuLandBinding menuLandBinding;
    public SimulatorGameStateManagerFragment stateManagerFragment;
    public SimulatorGameCheatManagerFragment cheatManagerFragment;
    public SimulatorGameLocalCheatManagerFragment localCheatFragment;
    public SimulatorGameResourceManagerFragment resourceFragment;
    public SimulatorAspectRatioFragment aspectRatioFragment;
    public EmulationGameKeyboardSettingFragment keyboardSettingFragment;
    public EmulationGameSummaryFragment summaryFragment;
    public EmulationGameGeneralSettingFragment generalSettingFragment;
    public boolean fastForward;
    public boolean surfaceAttached;
    @Nullable
    public Surface surface;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean busy;
    public ServiceConnection serviceConnection;
    public SimulatorExtractService.LocalBinder localBinder;
    public HashMap<Integer, View> keyViews;

    /**
     * For source type 1 the cached layout is used, then the core's layout by core type. Other
     * source types fetch the layout by app id.
     */
    public final void loadKeyboardInfos() {
        if (isGameReady()) {
            List<SimulatorCoreKeyboardInfo> cachedInfos = getKeyboardInfos();
            if (cachedInfos != null) {
                queueKeyboardInfos(cachedInfos, "localCache");
            } else {
                viewModel.loadCoreKeyboardInfos(gameBean.getCoreType(), list -> handleLocalResponse(list));
            }
            return;
        }
        viewModel.loadAppKeyboardInfos(gameBean.getAppId(), list -> handleOnlineResponse(list));
    }

    /**
     * An empty stored value counts as up to date. Otherwise it must equal serial + "_" +
     * versionCode; serial "ABC" with versionCode 3 gives "ABC_3". The serial is resolved with
     * packageName first, then again with an empty package name.
     */
    public final boolean isVersionUpToDate(String str, String packageName, AppJsonSimulator.SimulatorGameFileInfo gameFileInfo) {
        String resolvedName;
        String currentSerial;
        if (TextUtils.isEmpty(str)) return true;
        resolvedName = ResourceHelper.resolveGameSerial(packageName, gameFileInfo.getFileName());
        if (!TextUtils.isEmpty(resolvedName)) {
            currentSerial = resolvedName + "_" + gameFileInfo.getVersionCode();
            if (TextUtils.equals(str, currentSerial))
                return true;
        }
        resolvedName = ResourceHelper.resolveGameSerial("", gameFileInfo.getFileName());
        if (!TextUtils.isEmpty(resolvedName)) {
            currentSerial = resolvedName + "_" + gameFileInfo.getVersionCode();
            return TextUtils.equals(str, currentSerial);
        }
        // If no serial resolves either way, the stored value is treated as out of date.
        return false;
    }

    /**
     * A null padSource passes a null port list to findPadByPort. Emulator settings are reapplied
     * only when the binding changed, but the result message is always shown.
     */
    public final void syncPadState(int port) {
        List<DeviceInfo2> ports = padSource != null ? padSource.getPortStates() : null;
        DeviceInfo2 padInfo = findPadByPort(ports, port);
        PadVibrationBinder.Result2 syncResult = commandQueue.bindPad(port, padInfo);

        if (syncResult.isChanged()) {
            applyEmulatorSettings();
        }
        ToastHelper.showCenter(syncResult.getMessage());
        applyPadSettings(ports);
    }

    public final boolean isGameReady() {
        return simulatorSourceType == 1;
    }

    public final void loadCoverImage() {
        String coverUrl = simulatorConfig != null ? simulatorConfig.getCover() : "";
        Drawable curDrawable = binding.mIvLoadingCover.getDrawable();

        // Reloading is skipped only when the URL is unchanged and a drawable is already shown. A
        // null simulatorConfig counts as an empty URL.
        if (TextUtils.equals(currentCover, coverUrl) && curDrawable != null) return;
        currentCover = coverUrl;

        Drawable defaultDrawable = ContextCompat.getDrawable(appContext, R.drawable.bg_simulator_game_cover_default);
        // The default cover is shown at once when nothing is displayed. It also serves as the
        // placeholder and the error image for the load below.
        if (curDrawable == null && defaultDrawable != null) {
            binding.mIvLoadingCover.setImageDrawable(defaultDrawable);
            curDrawable = defaultDrawable;
        }

        // No Glide load is started for an empty URL or once the activity is finishing or
        // destroyed.
        if (!TextUtils.isEmpty(coverUrl) && !isFinishing() && !isDestroyed()) {
            Glide.with(binding.mIvLoadingCover.getContext())
                    .load(coverUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false).dontAnimate()
                    .placeholder(curDrawable != null ? curDrawable : defaultDrawable)
                    .error(defaultDrawable).into(binding.mIvLoadingCover);
        }
    }

    public final void exitGame() {
        binding.mFlPadContainer.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        binding.mIvGamePause.setVisibility(View.VISIBLE);
        syncCheatGroups();
        setMenuExpanded(false);
        menuLandBinding.getRoot().setVisibility(View.GONE);
        // The save image for this game is deleted when leaving the menu.
        FileUtils.delete(GameConfigFactory.buildSaveImagePath(archivePath2, gameBean.getGameName()));
        resumeIfPaused();
        FragmentExtensionKt.commitTransaction(hostActivity.getSupportFragmentManager(), true, this::removeFragments);
        // The references are cleared after the removal commit, so the next show* call builds fresh
        // fragments.
        stateManagerFragment = null;
        cheatManagerFragment = null;
        localCheatFragment = null;
        resourceFragment = null;
        aspectRatioFragment = null;
        keyboardSettingFragment = null;
        summaryFragment = null;
        generalSettingFragment = null;
        showMenuTemporarily();
    }

    public final void updateEmulationSurface(@NonNull SurfaceHolder holder) {
        // Nothing reaches the native library until its emulation thread exists. This early return
        // also leaves surfaceAttached untouched.
        if (!NativeLibrary.hasEmulationThread()) return;
        Surface surface = holder.getSurface();
        if (surface == null || !surface.isValid()) return;

        Rect frame = holder.getSurfaceFrame();
        int width = frame != null ? frame.width() : 0;
        int height = frame != null ? frame.height() : 0;
        // An empty surface frame falls back to the measured size of mEsvContent. If that is also
        // zero, for example before layout, the update is dropped.
        if (width <= 0 || height <= 0) {
            if (binding != null) {
                width = binding.mEsvContent.getWidth();
                height = binding.mEsvContent.getHeight();
            }
        }
        if (width <= 0 || height <= 0) return;

        float refreshRate = getRefreshRate2();
        // When isSurfaceUnchanged matches, changeSurface is not called again. The surface still
        // counts as attached, a pending confirmed flag is still consumed, and checkVmReady still
        // runs, exactly as in the full path below.
        if (isSurfaceUnchanged(surface, width, height, refreshRate)) {
            surfaceAttached = true;
            // confirmed is cleared before applySettings, so confirmed settings are applied once
            // rather than on every later surface callback.
            if (confirmed) {
                confirmed = false;
                NativeLibrary.applySettings();
                onOrientationChanged();
            }
            checkVmReady();
            return;
        }
        // The cached surface, size and rate are written only after changeSurface, so they always
        // hold what the native side was last given.
        NativeLibrary.changeSurface(surface, width, height, refreshRate);
        this.surface = surface;
        surfaceWidth = width;
        surfaceHeight = height;
        this.refreshRate = refreshRate;
        surfaceAttached = true;
        if (confirmed) {
            confirmed = false;
            NativeLibrary.applySettings();
            onOrientationChanged();
        }
        checkVmReady();
    }

    public final void sendTouchPosition(float x, float y) {
        handleStickMove(x, y, 0);
    }

    public final void showResourceManager() {
        // The fragment and its arguments are built only once and then reused until exitGame clears
        // the reference.
        boolean isNewFragment = resourceFragment == null;
        if (isNewFragment) {
            resourceFragment = new SimulatorGameResourceManagerFragment();
            Bundle args = new Bundle();
            args.putParcelable("app_detail", simulatorConfig);
            args.putInt("simulator_source_type", simulatorSourceType);
            resourceFragment.setArguments(args);
        }
        showFragment(isNewFragment, resourceFragment);
    }

    /**
     * With isFirstBoot, default pad, OSD, path and menu settings are written. The steps after that
     * block run on every call and only repair missing or mismatched values.
     */
    public final void applyEmulationSettings(boolean isFirstBoot) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();

        if (isFirstBoot) {
            for (int i = 1; i <= 4; i++) prefs.putString("Pad" + i + "/Type", "DualShock2");

            prefs.putBoolean("EmuCore/GS/OsdShowMessages", false);
            Set<String> paths;
            // If reading the stored path set fails, an empty set is used so the ROM cache path is
            // still added.
            try { paths = new HashSet<>(prefs.getStringSet("GameList/RecursivePaths", new HashSet<>())); }
            catch (Exception e) { paths = new HashSet<>(); }
            paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
            prefs.putStringSet("GameList/RecursivePaths", paths);

            EmulationSetting.Companion cps = EmulationSetting.COMPANION;
            cps.getPcsx2Menus().forEach(it -> applyPcsx2Setting(prefs, it));
            cps.getVirtualKeyboardMenus().forEach(it -> applyAllSettings(prefs, it));
        }

        // An absent, empty or unreadable path list is replaced by a set holding only the ROM cache
        // directory.
        try {
            if (!prefs.contains("GameList/RecursivePaths") || prefs.getStringSet("GameList/RecursivePaths", new HashSet<>()).isEmpty()) {
                Set<String> paths = new HashSet<>();
                paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
                prefs.putStringSet("GameList/RecursivePaths", paths);
            }
        } catch (Exception e) {
            Set<String> paths = new HashSet<>();
            paths.add(MyApp.getInstance2().getCachePath() + "/roms/ps2/");
            prefs.putStringSet("GameList/RecursivePaths", paths);
        }

        // The BIOS is set only when none is stored, using the first entry of the core's BIOS list.
        // A null or empty list leaves it unset.
        if (!prefs.contains("Filenames/BIOS") || TextUtils.isEmpty(prefs.getString("Filenames/BIOS"))) {
            List<AppJsonSimulator.SimulatorBiosBean> biosList = gameBean.getSimulatorCore().getSimulatorBiosList();
            if (biosList != null && !biosList.isEmpty())
                prefs.putString("Filenames/BIOS", biosList.get(0).getFileName());
        }

        boolean audioEnabled = SimulatorConfig.isAudioSimulatorEnabled();
        int volume = prefs.getInt("SPU2/Mixing/FinalVolume", 100);
        // Volume is forced to 0 while audio is disabled. It is restored to 100 only if it is
        // exactly 0, so a value such as 60 is kept when audio is enabled.
        if (!audioEnabled && volume > 0)
            prefs.putInt("SPU2/Mixing/FinalVolume", 0);
        else if (audioEnabled && volume == 0)
            prefs.putInt("SPU2/Mixing/FinalVolume", 100);

        String resolution = SimulatorConfig.getSimulatorAspectRatio();
        // Only "1", "4:3" and "16:9" are recognised, with "1" meaning Stretch. Any other value
        // gives "Auto 4:3/3:2", which is also the default used in the comparison below.
        String target = switch (resolution) {
            case "1" -> "Stretch"; case "4:3" -> "4:3"; case "16:9" -> "16:9"; default -> "Auto 4:3/3:2";
        };
        if (!TextUtils.equals(prefs.getStringOrDefault("EmuCore/GS/AspectRatio", "Auto 4:3/3:2"), target))
            prefs.putString("EmuCore/GS/AspectRatio", target);
    }

    /**
     * Key paths match by substring. Each event is handled at most once even when several paths
     * match, and a null event list sends nothing.
     */
    public final void sendPadKeyEvents(int padIndex, String... keyPaths) {
        List<GamePadEventInfo> events = getPadEvents(padIndex);
        if (events != null) {
            for (GamePadEventInfo event : events) {
                for (String keyPath : keyPaths) {
                    if (!TextUtils.isEmpty(event.getKey()) && event.getKey().contains(keyPath)) {
                        handlePadEvent(event, padIndex);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns at once when nothing is bound, so repeated calls are harmless. The callback is
     * unregistered before unbinding, and an unbind failure is only logged so the fields below are
     * still cleared.
     */
    public final void releaseInputHandlers() {
        if (serviceConnection == null) return;
        if (localBinder != null) localBinder.unregisterCallback(this);
        try {
            getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            Log.w("EmulationActivity", "PS2 extract service was not bound", e);
        }
        serviceConnection = null;
        localBinder = null;
        busy = false;
    }

    public final void sendJoystickDirection(int deviceId, float x, float y, int portId) {
        // While fastForward is set, x is sent negated; y, the type 2 and portId pass through
        // unchanged.
        if (fastForward) {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, -x, y, 2, portId));
        } else {
            eventProcessor.enqueue(SimulatorKeyEvent.obtainDirection(deviceId, x, y, 2, portId));
        }
    }

    public final int getUserId2() {
        int userId = 0;
        // Returns 0 when there is no user or the id is not positive.
        if (viewModel != null && viewModel.getUserLiveData() != null && viewModel.getUserLiveData().get() != null) {
            if (viewModel.getUserLiveData().get().getUserId() > 0) {
                userId = viewModel.getUserLiveData().get().getUserId();
            }
        }
        return userId;
    }

    public final void addKeyView(int index, SimulatorCoreKeyboardInfo info) {
        // The second constructor argument is half the configured width.
        View keyView = new PSPJoystickView(appContext, info.getWidth() / 2);
        keyView.setTag("PrimalDialView");
        keyView.setAlpha(info.getAlpha());
        ((PSPJoystickView) keyView).setSizeScale(info.getScale());
        ((PSPJoystickView) keyView).setPositionRatio(info.getX(), info.getY());
        // When sEnabled is set, hidden keys stay visible with the ic_key_hide foreground.
        // Otherwise they are INVISIBLE, which keeps their layout space.
        if (InputConstants.sEnabled) {
            keyView.setVisibility(View.VISIBLE);
            keyView.setForeground(info.isHide() ? ContextCompat.getDrawable(appContext, R.drawable.ic_key_hide) : null);
        } else {
            keyView.setVisibility(info.isHide() ? View.INVISIBLE : View.VISIBLE);
        }
        ((PSPJoystickView) keyView).setOnPositionChangeListener((x, y) -> moveKeyTo(info, index, x, y));
        ((PSPJoystickView) keyView).setOnJoystickMoveListener(new PSPJoystickView.JoystickMoveListener() {
            @Override
            public void onMove(float xRatio, float yRatio) {
                setAxisValues(EmulationActivity.this, info.getId(), xRatio, yRatio);
            }

            @Override
            public void onRelease() {
                selectKeyById(EmulationActivity.this, info.getId());
            }
        });
        ((PSPJoystickView) keyView).setOnSelectedListener(new PSPJoystickView.SelectedListener() {
            @Override
            public void onSelected() {
                setSelectedViewId(EmulationActivity.this, info.getId());
                refreshOverlay(EmulationActivity.this);
            }
        });
        keyViews.put(info.getId(), keyView);
        binding.mFlPadContainer.addView(keyView);
    }

}
