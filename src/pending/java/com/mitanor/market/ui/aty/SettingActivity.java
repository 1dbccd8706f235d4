/*
 * Settings screen that sets the title, wires the back button and places a SettingFragment into the
 * setting_layout container through the platform FragmentManager.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.SettingBinding;
import unnamed.SettingFragment;

public class SettingActivity extends BaseActivity<ActivityViewModel, SettingBinding> {

	public static void start(Context context) {
		Intent intent = new Intent(context, SettingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setAppBarView(binding.appBar);
		binding.txtTitle.setText("设置");
		binding.backButton.setOnClickListener(v -> onBackClick(v));
		// getFragmentManager is the platform manager rather than the support one, so
		// SettingFragment has to be a platform fragment type for this call to compile.
		getFragmentManager().beginTransaction().replace(R.id.setting_layout, new SettingFragment()).commit();
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

}
