package com.mitanor.market.ui.fragment.attention;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAttentionBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.attention.AttentionVM;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameRemark;

import kotlin.Triple;

/**
 * Attention list screen. It loads the list for the type given in the arguments, and can switch
 * type later through loadAttentionType.
 */
public class AttentionFragment
        extends BaseFragment<FragmentAttentionBinding, AttentionVM> {
    public int attentionType;
    public BaseMultItemRvBindingAdapter adapter;
    public SrlCommonPart srlPart;
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            super.getItemOffsets(outRect, position, parent);
            // The first row gets space above and below and every other row only below, so the
            // first row also has a top gap and no gap is doubled.
            if (position == 0)
                outRect.set(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            else
                outRect.set(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
    };

    /***
     * 切换关注类型并刷新列表
     *
     * @param type 关注类型
     */
    public void loadAttentionType(int type) {
        showLoading();
        // The type is set before refresh so the request uses the new type.
        viewModel.setAttentionType(type);
        viewModel.refresh();
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public boolean registerBus() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stays 0 when the argument is absent or there are no arguments.
            attentionType = arguments.getInt("user_attention_type", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.setContext(activity, fragment);
        // Created here because initData binds the list through srlPart.
        srlPart = new SrlCommonPart<>(context, activity, fragment, viewModel);
        ClickUtils.applySingleDebouncing(binding.retryView, this::onRetryClick);
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "remarkItemRefreshFgtTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void remarkItemRefresh(Triple<Integer, Integer, Remark> triple) {
        // Any missing part means there is nothing to update, so the event is dropped.
        if (triple == null || triple.getFirst() == null || triple.getSecond() == null || triple.getThird() == null) {
            return;
        }
        Remark remark = triple.getThird();
        // The second value is the adapter position of the row to update, and the third is the new
        // remark for it.
        ItemAttentionGameRemark itemAttentionGameRemark = (ItemAttentionGameRemark) adapter.getItems().get(triple.getSecond());
        itemAttentionGameRemark.getData().setConcernable(remark);
        // Only that one row is rebound.
        adapter.notifyItemChanged(triple.getSecond());
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        viewModel.getRetryCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A retry count of -1 shows the empty layout in place of the content. Any other
                // value shows the content.
                if (((ObservableInt) sender).get() == -1) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.includeSrlCommon.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.includeSrlCommon.emptyLayout.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(linearLayoutManager);
        binding.includeSrlCommon.rvList.addItemDecoration(itemDecoration);
        binding.includeSrlCommon.rvList.setBackgroundColor(getResources().getColor(R.color.grey_F8));
        // The adapter is backed by the view model's list.
        adapter = new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true);
        srlPart.setEnableRefresh(true)
                .setMultAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);
        showLoading();
        // The type from the arguments must be set before the first load.
        viewModel.setAttentionType(attentionType);
        viewModel.retryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void onRetryClick(View view) {
        viewModel.retryLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public int getTitleId() {
        return 171;
    }
}
