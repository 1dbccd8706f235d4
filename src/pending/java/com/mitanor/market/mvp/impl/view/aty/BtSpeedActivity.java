/*
 * Screen that hosts one fragment under a toolbar. onCreate sets the layout and gives the toolbar
 * an up arrow, a title, a custom back icon and a click listener from BackClickFactory. It then
 * swaps in the fragment that SpeedFragmentFactory builds. Each onStart pushes the app bar below
 * the status bar, and backClickBridge gives outside code a static path into the private
 * navigateBack.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.mitanor.market.R;

import unnamed.BackClickFactory;
import unnamed.BaseActivity;
import unnamed.DensityUtils;
import unnamed.ResourceUtils;
import unnamed.SpeedFragmentFactory;

public class BtSpeedActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, BtSpeedActivity.class);
        // NEW_TASK lets a non-activity context, such as the application context, start this
        // screen.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Activity生命周期方法
     *
     * @param savedInstanceState 状态数据
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_aty);

        setupToolbar();
        // The fragment replaces whatever currently sits in the R.id.fragment container.
        replaceFragment(R.id.fragment, new SpeedFragmentFactory(16).createFragment());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("BT加速");
        }

        toolbar.setNavigationIcon(ResourceUtils.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(BackClickFactory.create(this));
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    public void replaceFragment(int target, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // fade transition
        transaction.setTransition(4099);
        transaction.replace(target, fragment);
        transaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setPadding replaces the previous padding, so repeated onStart calls don't stack the
            // status-bar offset; below KitKat no offset is added.
            appBarLayout.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    public static void backClickBridge(BtSpeedActivity self, View viewInstance) {
        self.navigateBack(viewInstance);
    }
}
