/*
 * Full-screen waiting screen shown before a game starts. It reads Type and app_detail from the
 * Intent, shows the cover and an animated progress text, and after 2 seconds forwards every extra
 * to SimulatorTransitGameActivity and closes. If app_detail is missing or null, it shows a toast
 * and closes at once. Any launch still pending is cancelled in onDestroy.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.widget.DotsProgress;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;

import java.util.Objects;

public class SimulatorRestartActivity extends AppCompatActivity {
    public DotsProgress progressView;
    private final Handler launchHandler = new Handler(Looper.getMainLooper());

    private void launchTransit(Intent intent) {
        // Only Type 3 shows the completion toast before the forward.
        if (intent.getIntExtra("Type", 0) == 3) {
            ToastHelper.showIfNotEmpty("适配完成");
        }
        Bundle launchExtras = intent.getExtras();
        // Throws if there are no extras. This is only scheduled when app_detail is present, so the
        // extras exist here.
        Objects.requireNonNull(launchExtras);
        // The whole bundle goes on, so Type and app_detail reach the next activity unchanged.
        ActivityUtils.startActivity(launchExtras,
                this,
                SimulatorTransitGameActivity.class);
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulator_restart);

        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        // 初始化 UI
        ImageView coverView = findViewById(R.id.idIvCover);
        progressView = findViewById(R.id.idTvDesc);

        int type = getIntent().getIntExtra("Type", 0);
        // Only Type 4 changes the text, and other types keep the text set in the layout.
        if (type == 4) {
            progressView.setText("配置已重置, 正在启动游戏中");
        }
        progressView.start();

        // 从 Intent 拿到应用信息并设置
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("app_detail")) {
            AppJsonSimulator app = intent.getParcelableExtra("app_detail");
            // The delayed launch captures this Intent and runs on the main looper.
            if (app != null) {
                // 加载封面
                CommonBindingAdapter.loadImage(coverView,
                        app.getCover(),
                        ContextCompat.getDrawable(this, R.drawable.bg_simulator_game_cover_default));
                // 2 秒后跳转到模拟器 Activity
                launchHandler.postDelayed(() -> launchTransit(intent), 2000);
            } else {
                // ← 异常状态提示，启动游戏失败，请重新启动游戏
                ToastHelper.showIfNotEmpty("适配异常, 请重新启动游戏");
                finish();
            }
        } else {
            // ← 异常状态提示，启动游戏失败，请重新启动游戏
            ToastHelper.showIfNotEmpty("适配异常, 请重新启动游戏");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending launch, so leaving within the 2 seconds does not start the next
        // activity after this one is gone.
        launchHandler.removeCallbacksAndMessages(null);
        if (progressView != null) {
            progressView.stopAnimation();
        }
    }
}
