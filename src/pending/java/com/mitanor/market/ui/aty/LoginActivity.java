/*
 * Hosts the account login screen. Either static starter launches it, and on first creation
 * onCreate sets the status bar mode, inflates the layout and adds an AccountLoginFragment to the
 * login container.
 */
package com.mitanor.market.ui.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.ui.fm.AccountLoginFragment;

import tac.android.base.aty.BaseActivity;

import unnamed.StatusBarHelper;

public class LoginActivity extends BaseActivity {
    public static void startLogin(Context context) {
        Intent result = new Intent(context, LoginActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        result.setFlags(268435456);
        context.startActivity(result);
    }

    /**
     * The outcome is delivered to the caller's onActivityResult together with this requestCode.
     */
    public static void startLoginForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        setContentView(R.layout.activity_login);
        // The bundle is non-null only when the activity is recreated, and then the fragment
        // manager restores the fragment itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.login_fragment_container, new AccountLoginFragment()).commit();
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
