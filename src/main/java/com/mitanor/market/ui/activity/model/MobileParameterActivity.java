/*
 * Shows the parameter list of one phone model, identified by the integer model_id intent extra (0
 * if absent). initView sets up a vertical list with item spacing. It then attaches a SrlCommonPart
 * with pull-to-refresh and load-more both turned off, whose multi-type adapter reads
 * viewModel.getItems(). Finally it shows the loading state and asks the view model to load that
 * model's parameters, and onRetry repeats the same load.
 */
package com.mitanor.market.ui.activity.model;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMobileParameterBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.model.MobileParameterVM;

/**
 * @Description: 手机机型参数
 */
public class MobileParameterActivity extends BaseActivity<ActivityMobileParameterBinding, MobileParameterVM> {
    public int modelId;
    // Spacing below every item; the first item also gets spacing above it
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // The set calls below replace whatever offsets the superclass wrote, so only these
            // values apply.
            super.getItemOffsets(outRect, itemPosition, parent);
            if (itemPosition == 0) {
                // SizeUtils turns 10dp into pixels for the screen density, so at density 3.0 each
                // of these gaps is 30px.
                outRect.set(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            } else {
                outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
            }
        }
    };

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        modelId = getIntent().getIntExtra("model_id", 0);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry goes back to the loading state and requests the same modelId again, as initView
        // does for the first load.
        showLoading();
        viewModel.loadParameters(modelId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_parameter;
    }

    @Override
    public int getTitleId() {
        // Both layout variables are bound to the same view model, so the page and the included
        // list share one instance.
        binding.setMobileParameterVM(viewModel);
        binding.setSrlCommonVM(viewModel);
        return 110;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "机型参数", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrlCommon.rvList.addItemDecoration(itemDecoration);
        new SrlCommonPart<>(appContext
                , hostActivity
                , viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
        // The request uses the current modelId field, which is 0 when the intent carried no
        // model_id.
        showLoading();
        viewModel.loadParameters(modelId);
    }
}
