/*
 * List screen for UP shares. It binds its view model, builds a linear list of LargeItem rows,
 * passes that adapter to a SrlCommonPart with load-more turned off, and then asks the view model
 * to load the items. commonPart is created in initView and used in initData, so initView has to
 * have run first or initData fails with a NullPointerException.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUpShareListBinding;
import com.mitanor.market.databinding.ItemRvUpShareListBinding;
import com.mitanor.market.repository.entry.LargeItem;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.personalcenter.UpShareListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
import d.e.a.c.a_2;
import d.e.a.c.d1;
import d.e.a.c.o;

import java.util.List;

/**
 * description：UP分享列表
 */
public class UpShareListActivity extends BaseActivity<ActivityUpShareListBinding, UpShareListVM> {
    private SrlCommonPart<UpShareListVM, List<LargeItem>> commonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_share_list;
    }

    /**
     * 绑定布局变量，返回数据绑定变量ID
     */
    @Override
    public int getTitleId() {
        binding.setBaseVM(viewModel);
        // Needs UpShareListVM to be a SrlCommonVM, or the cast throws.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 131;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeToolbar.toolbar, "UP分享", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
    }

    @Override
    public void initData() {
        super.initData();
        binding.includeSrl.srlRefresh.q0(false);
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // Rows are drawn from the list returned by viewModel.getItems().
        BaseRecylerViewBindingAdapter<ItemRvUpShareListBinding, BaseVM, LargeItem> baseBindingAdapter = new BaseRecylerViewBindingAdapter<ItemRvUpShareListBinding, BaseVM, LargeItem>(R.layout.item_rv_up_share_list, viewModel.getItems(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvUpShareListBinding> holder, LargeItem item, int position) {
                super.onBindItem(holder, item, position);
                o.t(new View[]{holder.getBinding().idClRoot}, view -> {
                    // Only a tap on the row root opens the detail screen. The start call gets just
                    // the class, so every row opens the same detail screen with no item or
                    // position passed.
                    if (view.getId() == R.id.idClRoot) {
                        a_2.startActivity(UpShareDetailActivity.class);
                    }
                });
            }
        };

        binding.includeSrl.rvList
                .addItemDecoration(new GameDownloadDecoration(null, d1.b(0.5f), ContextCompat.getColor(appContext, R.color.grey_F5)));

        // Load-more is off, and the part is bound to the included refresh layout only after the
        // adapter is set.
        commonPart.setEnableLoadMore(false).setRecyclerAdapter(baseBindingAdapter).attachBinding(binding.includeSrl);


        // Loading starts last, after the adapter and refresh part are in place.
        viewModel.loadLargeItems();
    }
}
