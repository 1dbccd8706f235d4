/*
 * Shows a refreshable, paged download list whose kind is chosen by an integer type in the view
 * model. onCreate2 sets the type from the type extra, then from a type query parameter on the
 * intent's data link. initView titles the toolbar from the type. onViewReady styles the list,
 * attaches a GameDownloadPart bound to the view model, and starts viewModel.loadSpeed behind the
 * loading page.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySpeedBinding;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.activity.appDetail.SpeedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SpeedListActivity
        extends BaseActivity<ActivitySpeedBinding, SpeedVM> {

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as SrlCommonVM. The cast throws if SpeedVM is not
        // one.
        binding.setVm((SrlCommonVM) viewModel);
        return 183;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                // The extra is known to exist here, so the default of 1 applies only when the
                // stored value is not an int.
                viewModel.getType().set(intent.getIntExtra("type", 1));
            }
            Uri linkUri = intent.getData();
            if (linkUri != null) {
                String typeStr = linkUri.getQueryParameter("type");
                // A link without a type query resets the type to 1, even when the extra set
                // another value. A non-numeric value also sets the type to 1.
                viewModel.getType().set(ConfigHelper.parseIntOrDefault(typeStr, 1));
            }
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.grey_F8));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // Refresh and load-more are both enabled, and the part is attached to the srlCommon
        // include before loadSpeed runs.
        new GameDownloadPart<>(appContext, hostActivity, viewModel)
                .setGameType(104)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadSpeed();
    }

    @Override
    public void initView() {
        super.initView();

        constrainRefreshBottom(binding.clRoot, R.id.idVLine);
        // Type 1 picks the first title and any other value picks the second. The title reflects
        // the extra or link only if onCreate2 set the type before this runs.
        setupToolbar(binding.appToolbarCommon.toolbar, binding.appToolbarCommon.tvTitle,
                viewModel.getType().get() == 1 ? "游戏加速器" : "谷歌安装器",
                R.drawable.ic_title_back);
    }
}
