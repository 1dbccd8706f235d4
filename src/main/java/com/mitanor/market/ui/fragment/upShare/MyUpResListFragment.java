/*
 * Shows a list of UP resources and returns the one the user taps to the calling activity as its
 * result. onCreate2 copies the "Type" argument into the view model. initView sets up the list
 * view, the empty-state text and the footer, and creates srlCommonPart around the view model.
 * onLazyLoad builds the adapter over viewModel.getItems(), hands it to srlCommonPart, shows the
 * loading page and starts loadAttentionRes. onRetry repeats the last two steps.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentPersonalSpaceRemarkBinding;
import com.mitanor.market.databinding.ItemRvMyUpResChildBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.upShare.UpAttentionResVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class MyUpResListFragment extends BaseFragment<FragmentPersonalSpaceRemarkBinding, UpAttentionResVM> {
    /**
     * Created in initView and configured in onLazyLoad, so it stays null until initView has run.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // A missing "Type" key gives 2. When there are no arguments at all, the view model's
            // type is left as it was.
            viewModel.getType().set(b.getInt("Type", 2));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Uses the same loading-page-then-load sequence as onLazyLoad, but the adapter is not
        // rebuilt.
        showLoadingPage();
        viewModel.loadAttentionRes();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        BaseRecylerViewBindingAdapter<ItemRvMyUpResChildBinding, BaseVM<?>, UpResInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMyUpResChildBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_my_up_res_child, viewModel.getItems(), true) {

            // Packs the tapped item under "up_info", sets RESULT_OK on the host activity and
            // finishes it. activityFrom and activityOf return the same activity field, so the
            // result and the finish both apply to one activity.
            private void selectInfo(UpResInfo upResInfo, View view) {
                Intent intent = new Intent();
                intent.putExtra("up_info", upResInfo);
                activityFrom(MyUpResListFragment.this).setResult(Activity.RESULT_OK, intent);
                activityOf(MyUpResListFragment.this).finish();
            }

            /**
             * 由于显示的宽度问题 需要动态的调整
             */
            public void adjustTagWidth(ItemRvMyUpResChildBinding binding) {
                // The version text gets the name's width minus the size's width, less SizeUtils.dp2px(11.0F).
                // Both widths are measured values and read zero before layout.
                int totalWith = binding.tvAppName.getMeasuredWidth() - binding.tvAppSize.getMeasuredWidth();
                // For example, a name width of 300px, a size width of 80px and 11dp giving 33px on
                // a 3x screen produce a max width of 187px.
                binding.tvAppVersion.setMaxWidth(totalWith - SizeUtils.dp2px(11.0F));
            }

            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvMyUpResChildBinding> holder, UpResInfo upResInfo, int position) {
                super.onBindItemView(holder, upResInfo, position);
                ItemRvMyUpResChildBinding binding = holder.getBinding();
                // Posting delays the width adjustment until the row has been laid out, so the
                // measured widths it reads are filled in.
                binding.tvAppVersion.post(() -> adjustTagWidth(binding));
                // The row root and the select button share one debounce window, and both lead to
                // the same selection.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvSelect}, view -> {
                    selectInfo(upResInfo, view);
                });
            }
        };
        // Dereferences srlCommonPart, so initView must run before onLazyLoad.
        srlCommonPart.setMult(false).setRecyclerAdapter(adapter).attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadAttentionRes();
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The 10dp top padding with clipToPadding off lets rows scroll up through the padding
        // instead of being cut off at it.
        binding.includeSrlCommon.rvList.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        binding.includeSrlCommon.rvList.setClipToPadding(false);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无其它资源~");
        // The cast throws ClassCastException if the view model is not an SrlCommonVM.
        srlCommonPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);

        // The null check covers only a missing footer. A footer of another type makes the cast
        // throw.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("暂无其它资源~");
            bfClassicsFooter.setTextSizeTitle(14.0F);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Static accessors give the anonymous adapter the fragment's activity field. Both this method
     * and activityFrom return that same field.
     */
    public static BaseActivity activityOf(MyUpResListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity activityFrom(MyUpResListFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_space_remark;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
