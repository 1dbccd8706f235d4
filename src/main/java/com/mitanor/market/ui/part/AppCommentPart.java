/*
 * Shows app comments (Remark entries) as a vertical list inside the refreshable list part it
 * extends, and opens the complaint screen for a chosen comment. initView builds a data-binding
 * adapter whose items come from the parent view model when it has them, and otherwise from the
 * list given to the constructor. Each bound row gets debounced click handling. When the complain
 * view is tapped, the row's Remark is serialized to JSON and passed to RemarkComplainActivity.
 * setLazyLoad and setGridSpan return this, so calls can be chained before the view is built.
 */
package com.mitanor.market.ui.part;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppCommentBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.utils.ActivityNavigator;
import viewmodel.BaseVM;
public class AppCommentPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<Remark>> {
    /**
     * Passed to the adapter when initView runs, so it must be set before then for a change to take
     * effect.
     */
    public boolean lazyLoad = true;
    public int gridSpan;

    public AppCommentPart(Context context, BaseActivity activity, BaseFragment fragment, PVM vm) {
        super(context, activity, fragment, vm);
    }

    public AppCommentPart(Context context, BaseActivity activity, PVM vm) {
        super(context, activity, vm);
    }

    public AppCommentPart(Context context, BaseFragment fragment, ObservableList<Remark> rvItems) {
        super(context, fragment, rvItems);
    }

    public AppCommentPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<Remark> rvItems) {
        super(context, activity, fragment, rvItems);
    }

    public AppCommentPart(Context context, ObservableList<Remark> rvItems) {
        super(context, rvItems);
    }

    public AppCommentPart(Context context, BaseActivity activity, ObservableList<Remark> rvItems) {
        super(context, activity, rvItems);
    }

    public int getGridSpan() {
        return gridSpan;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public AppCommentPart setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
        return this;
    }

    public AppCommentPart setGridSpan(int gridSpan) {
        this.gridSpan = gridSpan;
        return this;
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void initView() {
        // The list uses a white background and a single-column LinearLayoutManager.
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(layoutManager);
        // The item source is chosen once, here: the parent SrlCommonVM's items if parentViewModel
        // is non-null and its getItems() is non-null, otherwise the data list supplied at
        // construction.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppCommentBinding, BaseVM, Remark>(R.layout.item_rv_app_comment,
                parentViewModel != null && ((SrlCommonVM) parentViewModel).getItems() != null ? ((SrlCommonVM) parentViewModel).getItems() : data, lazyLoad) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppCommentBinding>
                                  holder, final Remark remark, int position) {
                super.onBindItemView(holder, remark, position);
                ItemRvAppCommentBinding remarkBinding = holder.getBinding();
                // Both the row root and the complain view are debounced, so rapid repeat taps fire
                // the handler once.
                ClickUtils.applySingleDebouncing(new View[]{remarkBinding.clRoot, remarkBinding.tvComplain}, view -> {
                    Bundle bundle = new Bundle();
                    // Only the complain view navigates. A tap on the root builds a Bundle and then
                    // does nothing with it.
                    if (view.getId() == R.id.idTvComplain) {
                        // The whole Remark travels as a Gson JSON string under the key
                        // app_remark_str, which the complaint screen must read back under the same
                        // key.
                        bundle.putString("app_remark_str", GsonUtils.toJson(remark));
                        ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                    }
                });
            }
        };
        // Called only after recyclerAdapter is assigned, so anything the superclass's initView
        // does with the adapter finds this one in place.
        super.initView();
    }
}
