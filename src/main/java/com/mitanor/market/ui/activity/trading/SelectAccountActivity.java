/*
 * Lists the caller's accounts that qualify for recycling and returns the one the user picks.
 * initView creates a single list part over the view model's recycle list, with refresh and
 * load-more turned off. It sets the empty-state picture and text, shows the loading page and asks
 * the view model to load the list. Tapping a row puts the chosen AccountRecycleInfo into a result
 * intent with code 1012 and closes the screen. Tapping the logo opens that app's detail page
 * instead.
 */
package com.mitanor.market.ui.activity.trading;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySelectAccountBinding;
import com.mitanor.market.databinding.ItemRvSelectAccountBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.trading.SelectAccountVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
/**
 * 选择可回收的小号
 */

public class SelectAccountActivity extends BaseActivity<ActivitySelectAccountBinding, SelectAccountVM> {
    public SrlCommonPart listPart;

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "选择小号", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_account;
    }

    @Override
    public int getTitleId() {
        // The layout's two view-model variables are bound here, inside getTitleId, so they are set
        // whenever the base class asks for the title id.
        binding.setBaseVm(viewModel);
        binding.setSrlCommonVm(viewModel);
        return 170;
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        listPart = new SrlCommonPart(appContext, hostActivity, viewModel);

        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无符合回收的小号");
        // Rows are split by a 1 dp divider in a light grey.
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(1.0F), ContextCompat.getColor(appContext, R.color.grey_F2)));
        // With refresh and load-more disabled, the list shows only what the one loadRecycleList
        // call puts into viewModel.getRecycleList().
        listPart.setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSelectAccountBinding, BaseVM, AccountRecycleInfo>(R.layout.item_rv_select_account, viewModel.getRecycleList(), true) {
                    // For each row this sets the coloured game title and sends taps on the row or
                    // the logo to handleItemClick.
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSelectAccountBinding> holder, AccountRecycleInfo model, int position) {
                        super.onBindItemView(holder, model, position);
                        ItemRvSelectAccountBinding binding = holder.getBinding();

                        ViewUtils.setLabel(binding.tvGameTitle, model.getApp().getTitle(), model.getApp().getTitleColor());
                        // Debouncing drops rapid repeat taps, so one tap cannot both set the
                        // result twice and open the detail page twice.
                        ClickUtils.applySingleDebouncing(new View[]{binding.clView, binding.ivLogo}, view -> handleItemClick(model, view));
                    }

                    private void handleItemClick(AccountRecycleInfo model, View view) {
                        switch (view.getId()) {
                            // The choice is made by view id, so the row and logo in the item
                            // layout must carry idClView and idIvLogo; any other id does nothing.
                            case R.id.idClView:
                                // 把选中的小号返回给调用方
                                Intent intent = new Intent();
                                // The whole AccountRecycleInfo goes into the intent, which
                                // requires it to be Parcelable or Serializable.
                                intent.putExtra("account_recycle", model);
                                // The result code is 1012, not RESULT_OK, so the caller has to
                                // test for 1012.
                                setResult(1012, intent);
                                finish();
                                break;
                            case R.id.idIvLogo:
                                // Opens the detail page by app id and type and leaves this screen
                                // open.
                                NewAppDetailActivity.launch(model.getApp().getId(), model.getApp().getType());
                                break;
                        }
                    }

                })
                .attachBinding(binding.includeSrlCommon);
        // The loading page is shown before the request so the user does not see the empty state
        // while the list is loading.
        showLoadingPage();
        viewModel.loadRecycleList();
    }
}
