/*
 * Installs the package file named by the launching intent and turns install broadcasts into
 * on-screen state. onCreate registers an InstallReceiver before building the views, so it is
 * already listening when initView may start the install. On MIUI a hint panel is shown first and
 * the install waits for a tap; on other systems it starts at once through SessionInstaller. The
 * Logger2 callbacks then swap the spinner for a result icon, set the message and relabel the
 * action button that retry and launch depend on. The activity owns the receiver and detaches it in
 * onDestroy.
 */
package com.mitanor.market.install;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.install.receiver.InstallReceiver;
import com.github.ybq.android.spinkit.SpinKitView;

import app.install.SessionInstaller;
import app.logging.Logger2;
import com.mitanor.market.utils.RomUtils;
import com.mitanor.market.utils.apk.ApkManager;

/**
 * Dialog-style screen that installs the file named by the "filePath" intent extra and shows
 * progress from InstallReceiver callbacks (Logger2: warn is install progress, warnCoded an error,
 * errorCoded success, debugCoded session start and error a removed package).
 */
public class InstallerActivity extends Activity implements Logger2 {
    private TextView hintView;
    private LinearLayout buttonLayout;
    private TextView closeButton;
    private TextView openButton;
    private SpinKitView loadingView;
    private TextView summaryView;
    private ImageView imageHint;
    /**
     * Exactly one of these two panels is visible at a time: hintLayout for the MIUI warning,
     * installerLayout for progress and results.
     */
    private RelativeLayout installerLayout,hintLayout;
    private TextView installButton,settingButton;

    /**
     * Null until errorCoded stores the installed package name; the launch button reads it.
     */
    private String packge;
    /**
     * Created and registered in onCreate, then unregistered in onDestroy; this activity is its
     * only observer added here.
     */
    private InstallReceiver installReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installer);
        // Full width and content height, centered, so the screen looks like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Together with onKeyDown swallowing back, this leaves the buttons as the only way to
        // leave the screen.
        setFinishOnTouchOutside(false);

        // This must come before initView, because on non-MIUI systems initView starts the install
        // immediately.
        registerInstallReceiver();
        initView();
    }

    private void initView() {
        hintView = findViewById(R.id.installer_hint);
        closeButton = findViewById(R.id.close_btn);
        openButton = findViewById(R.id.open_btn);
        buttonLayout = findViewById(R.id.btn_layout);
        summaryView = findViewById(R.id.summary);
        loadingView = findViewById(R.id.loading);
        imageHint = findViewById(R.id.install_image_hint);
        installerLayout = findViewById(R.id.installer_layout);
        hintLayout = findViewById(R.id.installer_hint_layout);
        installButton = findViewById(R.id.install);
        settingButton = findViewById(R.id.open_setting);

        // On MIUI the install is deferred until installButton is tapped; the summary warns about a
        // developer option in red.
        if(RomUtils.isMiui()){
            hintLayout.setVisibility(View.VISIBLE);
            installerLayout.setVisibility(View.GONE);
            summaryView.setText(Html.fromHtml("检测到您正在使用MIUI系统，请在开发者选项中关闭<font color='#fa3b24'>" +
                    "MIUI优化</font>，否则无法正常安装该应用！"));
        }else {
            hintLayout.setVisibility(View.GONE);
            installerLayout.setVisibility(View.VISIBLE);
            startInstall();
        }

        // Handles the tap on the MIUI hint panel: switches to the progress panel and starts the
        // same install path as the non-MIUI branch.
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintLayout.setVisibility(View.GONE);
                installerLayout.setVisibility(View.VISIBLE);
                startInstall();
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDevelopmentSettings();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the label set by warnCoded ("重试") or
                // errorCoded ("启动"), so those strings must stay identical. Before either
                // callback neither matches and a tap does nothing.
                if(openButton.getText().toString().equals("重试")){
                    startInstall();
                }else if(openButton.getText().toString().equals("启动")){
                    // An empty or null package name means no success callback has stored one yet,
                    // so the tap is ignored.
                    if(!TextUtils.isEmpty(packge)) {
                        ApkManager.launchApp(Mitanor.getContext(),packge);
                        // Closes the installer once the installed app has been launched.
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Listens for a single custom action only. The receiver is registered as not exported, so
     * broadcasts from other apps are not delivered to it.
     */
    private void registerInstallReceiver(){
        installReceiver = new InstallReceiver(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.install.action.RootlessSaiPiBroadcastReceiver.ACTION_DELIVER_PI_EVENT");
        // The observer is attached before registration so that no delivered event finds the
        // receiver without a listener.
        installReceiver.addObserver(InstallerActivity.this);
        ContextCompat.registerReceiver(this,installReceiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Each call builds a new SessionInstaller, so a retry starts a fresh install of the same file
     * path.
     */
    private void startInstall(){
        SessionInstaller rootlessSaipi = new SessionInstaller(Mitanor.getContext());
        rootlessSaipi.installAsync(getIntent().getStringExtra("filePath"));
        // Resets the display to the spinner. buttonLayout is not hidden here, so after a retry the
        // buttons stay visible during the new attempt.
        hintView.setText("正在准备安装...");
        loadingView.setVisibility(View.VISIBLE);
        imageHint.setVisibility(View.GONE);
    }

    @Override
    public void warn(String packageName) {
        hintView.setText("正在安装中....");
        // On vivo and EMUI the activity closes as soon as progress is reported, so no result
        // screen appears there.
        if(RomUtils.isVivo()||RomUtils.isEmui()){
            finish();
        }
    }

    @Override
    public void debugCoded(int status, String packageName) {}

    @Override
    public void warnCoded(int status, String packageName) {
        // The string passed as packageName is shown as the message text.
        hintView.setText(packageName);
        buttonLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        imageHint.setVisibility(View.VISIBLE);
        imageHint.setImageResource(R.drawable.icon_install_error);
        // This label makes the next tap on openButton call startInstall again.
        openButton.setText("重试");
    }

    @Override
    public void errorCoded(int status, String packageName) {
        // Kept for the launch button, which only acts while its label is the success label.
        this.packge = packageName;
        hintView.setText("安装成功...");
        loadingView.setVisibility(View.GONE);
        imageHint.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        imageHint.setImageResource(R.drawable.icon_install_succeed);
        openButton.setText("启动");
    }

    @Override
    public void error(String packageName) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the install screen cannot be dismissed mid-install.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Tries three ways to open developer options, each only if the previous threw. If all three
     * fail nothing happens and the screen stays as it is.
     */
    private void openDevelopmentSettings() {
        try {
            startActivity(new Intent(
                    "android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
        } catch (Exception e) {
            try {
                // Second attempt: an explicit component in the system settings package.
                ComponentName cn = new ComponentName("com.android.settings",
                        "com.android.settings.DevelopmentSettings");
                Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                startActivity(intent);
            } catch (Exception e2) {
                try {
                    startActivity(new Intent(
                            "com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                } catch (Exception e3) {
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before registerInstallReceiver assigned the field.
        if (installReceiver != null) {
            // The observer is removed first so the receiver holds no reference to a destroyed
            // activity.
            installReceiver.removeObserver(InstallerActivity.this);
            unregisterReceiver(installReceiver);
        }
    }
}
