/*
 * Shows dynamic messages in a pull-to-refresh list of mixed item types taken from
 * MyDynamicMessageVM. On lazy load it sets up the list layout, a spacing decoration and a
 * multi-type adapter over the view model's items, then shows a loading page and asks the view
 * model to load. The view model's dynamic-type value switches the screen between the list, when
 * the value is -1, and a failure group for any other value. The failure group's no-network view
 * reloads the data when tapped.
 */
package com.mitanor.market.ui.fragment.message;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyDynamicMessageBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.message.MyDynamicMessageVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class MyDynamicMessageFragment extends BaseFragment<FragmentMyDynamicMessageBinding, MyDynamicMessageVM> {
    public BaseMultItemRvBindingAdapter messageAdapter;
    public SrlCommonPart srlCommonPart;

    /**
     * This deprecated overload is reached through RecyclerView's default four-argument
     * getItemOffsets. The first item gets 10 dp above and below, and every other item gets 10 dp
     * below, so the top row has 10 dp above it and the rows are 10 dp apart.
     */
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            if (itemPosition == 0) {
                outRect.set(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            } else {
                outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_dynamic_message;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        // 绑定变量的 BR id
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.loadDynamics();
    }

    @Override
    public void initView() {
        super.initView();
        // Unlike the other message lists, this part is also given the host fragment, and the view
        // model is cast to SrlCommonVM for it.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);
        // 点击事件
        ClickUtils.applySingleDebouncing(binding.tvNoNet, v -> onRefreshClick(v));
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        viewModel.getDynamicType().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only -1 shows the list. Any other value, including 0, hides the list and shows
                // the failure group.
                if (((ObservableInt) observable).get() == -1) {
                    binding.groupFailed.setVisibility(View.GONE);
                    binding.includeSrlCommon.srlRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.groupFailed.setVisibility(View.VISIBLE);
                    binding.includeSrlCommon.srlRefresh.setVisibility(View.GONE);
                }
            }
        });

        // 列表初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);
        // The decoration is added on each call, so running onLazyLoad again would stack another 10
        // dp of spacing on every row.
        binding.includeSrlCommon.rvList.addItemDecoration(itemDecoration);
        // 适配器初始化
        messageAdapter = new BaseMultItemRvBindingAdapter(viewModel.getItems(), true);
        srlCommonPart.setMult(true)
                .setMultAdapter(messageAdapter)
                .attachBinding(binding.includeSrlCommon);
        // showLoadingPage runs before loading, matching the order in onRetry.
        showLoadingPage();
        viewModel.loadDynamics();
    }

    private void onRefreshClick(View view) {
        // The no-network tap reloads directly, without the showLoadingPage call that onRetry makes.
        viewModel.loadDynamics();
    }
}
