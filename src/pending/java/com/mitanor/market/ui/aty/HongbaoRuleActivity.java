/*
 * Shows a rule text supplied by the caller on a screen whose toolbar navigates back. start puts
 * the text into the launching intent under the "RULE" extra, and onCreate reads it back after
 * setting up the toolbar; a missing or empty text leaves the rule view as the layout defines it.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;

import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.HongbaoRuleBinding;

public class HongbaoRuleActivity extends BaseActivity<ActivityViewModel, HongbaoRuleBinding> {

    /**
     * Callers must pass the full rule text here, because this screen loads no content of its own.
     */
    public static void start(Context context, String str) {
        Intent intent = new Intent(context, HongbaoRuleActivity.class);
        intent.putExtra("RULE", str);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hongbao_rule);
        setSupportActionBar(((HongbaoRuleBinding) this.binding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle("活动规则");
        }
        ((HongbaoRuleBinding) this.binding).toolbar.setTitleTextColor(getResources().getColor(R.color.day_white));
        ((HongbaoRuleBinding) this.binding).toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        ((HongbaoRuleBinding) this.binding).toolbar.setNavigationOnClickListener(view -> goBack(view));
        // This key must match the one written in start, or the extra reads as null.
        String stringExtra = getIntent().getStringExtra("RULE");
        // TextUtils.isEmpty treats both null and "" as empty, so the method returns without
        // setting any text.
        if (TextUtils.isEmpty(stringExtra)) {
            return;
        }
        ((HongbaoRuleBinding) this.binding).txtRule.setText(stringExtra);
    }

    /**
     * The toolbar's back arrow leads here, so it behaves the same as the system back action.
     */
    private void goBack(View view) {
        onBackPressed();
    }
}
