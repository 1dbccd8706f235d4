package com.mitanor.market.ui.activity.simulator;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityJ2meGameBinding;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.ui.fragment.simulator.EmulationGameGeneralSettingFragment;
import com.mitanor.market.utils.ConfigHelper;

import java.io.File;
import java.util.Map;

import javax.microedition.midlet.MIDlet;
import javax.microedition.shell.MicroLoader;

import app.entity.App;
import app.installer.JarInstaller;
import app.repository2.AppRepository;
import app.storage2.ToastHelper;
import ioAppsHolder.AppListSync;
import ru.playsoftware.j2meloader.applist.AppListModel;
import ru.playsoftware.j2meloader.config.Config;
import ru.playsoftware.j2meloader.util.ConverterException;
import viewmodel.BaseVM;

/**
 * J2ME game screen, started by SimulatorTransitGameActivity (core "java") with the GameConfigFactory
 * bundle plus "app_detail". It checks the game's jar and follows the Java settings changed in the
 * game menu ("java_general_setting_change_tag"); the jar is installed into the J2ME app list and the
 * MIDlet runtime (J2ME-Loader's MicroLoader) opens its MIDlet on the game screen; when that fails the
 * screen says so and closes. The pause button opens the game menu, whose 模拟器设置 are the game's Java settings (the
 * profile that J2ME-Loader keeps under the game's app folder name among its profiles).
 */
public class J2MEGameActivity extends BaseActivity<ActivityJ2meGameBinding, BaseVM<?>> {
    /** The MIDlet the game screen runs. */
    public MIDlet midlet;
    public MicroLoader loader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
        Bundle extras = getIntent().getExtras();
        String gameFilePath = extras == null ? null : extras.getString("gameFilePath");
        if (TextUtils.isEmpty(gameFilePath) || !FileUtils.isFileExists(gameFilePath)) {
            ToastHelper.showIfNotEmpty("该游戏不存在，请重新下载");
            finish();
            return;
        }
        // The jar joins the J2ME app list (uninstalling the game removes it there), and the runtime opens
        // the first MIDlet its manifest names on the game screen.
        AppRepository repository = new AppListModel(getApplication()).getAppRepository();
        try {
            App app = JarInstaller.installApp(Uri.fromFile(new File(gameFilePath)), getApplication(), repository);
            loader = new MicroLoader(new File(AppListSync.getAppDir(), app.path).getPath());
            Map<String, String> midlets = loader.loadMIDletList();
            if (midlets.isEmpty()) throw new ConverterException("no MIDlet in the manifest");
            binding = DataBindingUtil.setContentView(this, R.layout.activity_j2me_game);
            loader.applyConfiguration();
            midlet = loader.loadMIDlet(midlets.values().iterator().next());
            midlet.start();
            Bundle general = new Bundle();
            general.putString("simulator_game_core_name", SystemId.JAVA.getCoreName());
            general.putString("java_game_config_dir", new File(Config.getConfigsDir(), app.path).getPath());
            SimulatorGameMenu menu = new SimulatorGameMenu(this, false, this::finish).add("menu_general", "模拟器设置", EmulationGameGeneralSettingFragment.class, general);
            binding.gamePauseButton.setOnClickListener(v -> menu.show());
        } catch (Exception e) {
            ToastHelper.showIfNotEmpty("Java 游戏运行环境不可用");
            finish();
        } finally {
            repository.closeDatabase();
        }
    }

    /**
     * A Java setting changed in the game menu; the screen orientation is applied here at once
     * (1 auto, 2 portrait, 3 landscape), a saved screen size or font preset reaches the runtime.
     */
    @BusUtils.Bus(tag = "java_general_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onJavaGeneralSettingChange(CoreVariable coreVariable) {
        if (coreVariable != null && loader != null && (TextUtils.equals(ConfigHelper.SCREEN_RATIO_KEY, coreVariable.getKey())
                || TextUtils.equals(ConfigHelper.FONT_PRESET_KEY, coreVariable.getKey()))) {
            loader.applyConfiguration();
        }
        if (coreVariable == null || !TextUtils.equals(ConfigHelper.SCREEN_ORIENTATION_KEY, coreVariable.getKey())) return;
        switch (ConfigHelper.parseIntOrDefault(coreVariable.getValue(), 0)) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** The screen keeps the system bars as they are. */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        BusUtils.unregister(this);
        super.onDestroy();
    }
}
