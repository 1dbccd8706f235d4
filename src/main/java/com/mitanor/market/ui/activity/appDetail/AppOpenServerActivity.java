/*
 * Shows an app's server-opening schedule in a single list. onCreate2 reads appId from the extras.
 * initView pins the list under the title and creates listPart. onViewReady fills the empty state,
 * sets up an adapter with alternating row colours, and asks the view model to load the servers for
 * appId. After each successful refresh, and once everything has loaded, the list's first item
 * decoration is swapped for a fresh 15 dp white spacer.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppOpenServerBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvAppOpenServerBinding;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.appDetail.AppOpenServerVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
/**
 * <p>
 * 开服表
 */
public class AppOpenServerActivity extends BaseActivity<ActivityAppOpenServerBinding, AppOpenServerVM> {

    public int appId;
    /**
     * Created in initView. onViewReady configures it, so initView must have run first.
     */
    public SrlCommonPart listPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt without a default gives 0 when the key is missing, so appId stays 0.
            appId = extras.getInt("appId");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        this.binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(this));
        this.binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        this.binding.includeSrlCommon.tvNoData.setText("暂无开服信息");
        listPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppOpenServerBinding, BaseVM, OpenServerInfo>(R.layout.item_rv_app_open_server, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppOpenServerBinding> holder, OpenServerInfo openServerInfo, int position) {
                        super.onBindItemView(holder, openServerInfo, position);
                        ItemRvAppOpenServerBinding binding = holder.getBinding();
                        // Even positions (0, 2, 4…) are white and odd ones are grey_F8, which
                        // gives a striped table.
                        if (position % 2 == 0) {
                            binding.serverLayout.setBackgroundColor(AppOpenServerActivity.this.getResources().getColor(R.color.white));
                        } else {
                            binding.serverLayout.setBackgroundColor(AppOpenServerActivity.this.getResources().getColor(R.color.grey_F8));
                        }
                    }
                })
                .attachBinding(this.binding.includeSrlCommon);

        // The id must be set before loadServers, so the request is made for this app.
        viewModel.setAppId(appId);
        viewModel.loadServers();
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(this.binding.includeAppToolbarCommon.toolbar, "开服表", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The list's bottom goes to idTtile's bottom through the helper, and its start and end go
        // to idTtile's edges, so it takes the title's width.
        constrainWithConfigurer(binding.clRoot, R.id.idSrl, R.id.idTtile, ConstraintSet.BOTTOM, set -> {
            set.connect(R.id.idSrl, ConstraintSet.START, R.id.idTtile, ConstraintSet.START);
            set.connect(R.id.idSrl, ConstraintSet.END, R.id.idTtile, ConstraintSet.END);
        });

        listPart = new SrlCommonPart(appContext, hostActivity, ((SrlCommonVM) viewModel)) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                if (isSuccess) {
                    // Here binding is the part's inherited field (the attached include), not the
                    // activity's binding; the cast to IncludeSrlCommonBinding requires this.
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // Removing decoration 0 before adding keeps a single spacer, so repeated
                    // refreshes do not stack gaps; this holds only while the spacer is the first
                    // decoration.
                    if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                        includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    }
                    includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15f), ContextCompat.getColor(context, R.color.white), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                // Same swap as after a refresh, so the spacer is present once paging has ended.
                super.onAllLoaded();
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                }
                includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null, SizeUtils.dp2px(15f), ContextCompat.getColor(context, R.color.white), 0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Binds both layout variables as a side effect, and the SrlCommonVM cast depends on the
        // view model also being one.
        binding.setBaseVm(viewModel);
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 77;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_open_server;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
