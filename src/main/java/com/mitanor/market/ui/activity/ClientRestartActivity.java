/*
 * Restarts the client. When started with a processId extra, it kills that process on resume and
 * one second later opens SplashActivity. onStop finishes the activity so it does not stay in the
 * task.
 */
package com.mitanor.market.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.market.R;
import com.mitanor.market.utils.ActivityNavigator;
import com.gyf.immersionbar.ImmersionBar;

public class ClientRestartActivity extends AppCompatActivity {
    public static void restartToSplash() {
        ActivityNavigator.startActivity(SplashActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_restart);

        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Intent intent = getIntent();
        // Without a processId extra nothing happens; the -1 default is never used, because
        // hasExtra is checked first.
        if (null != intent && intent.hasExtra("processId")) {
            android.os.Process.killProcess(intent.getIntExtra("processId", -1));
            new Handler().postDelayed(() -> restartToSplash(), 1000L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
