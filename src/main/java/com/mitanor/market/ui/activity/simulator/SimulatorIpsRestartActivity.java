/*
 * Full-screen screen that launches the game for the AppJsonSimulator in the app_detail extra,
 * choosing the portrait or landscape activity from its orientation and waiting for a result. If
 * the game returns RESULT_OK with both Type and app_detail, the game is launched again after 1.5
 * seconds using the returned extras. Other RESULT_OK results close this screen, while non-OK
 * results leave it open.
 */
package com.mitanor.market.ui.activity.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.SimulatorGameActivity;
import com.mitanor.market.simulator.SimulatorGameLandActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class SimulatorIpsRestartActivity extends AppCompatActivity {

    /**
     * The same request code is used for the first launch and for each relaunch, so every game exit
     * comes back through onActivityResult.
     */
    public final int restartRequestCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulator_ips_restart);

        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("app_detail")) {
            AppJsonSimulator appJsonSimulator = intent.getParcelableExtra("app_detail");
            if (appJsonSimulator != null) {
                launchGame(intent, appJsonSimulator);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == restartRequestCode) {
            if (resultCode == RESULT_OK) {
                // A relaunch needs both extras; a result carrying only one of them falls through
                // to finish().
                if (data != null && data.hasExtra("Type") && data.hasExtra("app_detail")) {
                    final AppJsonSimulator appJsonSimulator = data.getParcelableExtra("app_detail");
                    if (appJsonSimulator != null) {
                        // 延迟后重新启动游戏页面
                        new Handler().postDelayed(() -> launchGame(data, appJsonSimulator), 1500);
                        return;
                    }
                }
                finish();
            }
        }
    }

    private void launchGame(Intent intent, AppJsonSimulator appJsonSimulator) {
        // Every extra is forwarded to the game activity; both callers check for app_detail first,
        // so the bundle is not null.
        final Bundle bundle = Objects.requireNonNull(intent.getExtras());
        // 根据方向启动竖屏或横屏游戏页面
        Class<? extends Activity> destActivity = appJsonSimulator
                .getSimulatorGameBean().getOrientation() == 1 ?
                SimulatorGameActivity.class :
                SimulatorGameLandActivity.class;
        // Orientation 1 opens SimulatorGameActivity, and any other value opens
        // SimulatorGameLandActivity.
        ActivityUtils.startActivityForResult(bundle, this, destActivity, restartRequestCode);
    }
}
