/*
 * Shows a list of AppJson rows in a vertical RecyclerView using item_rv_game_download_rb. Each
 * bind creates an ItemDownloadHelper for the row's dpbGame and keeps it in the row root's tag, and
 * onViewRecycled takes that tag back and unbinds it. Unlike GameDownloadPart, it has no per-type
 * layout, no click handling and no bus registration. autoRv must be set before initView.
 */
package com.mitanor.market.ui.part;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvGameDownloadRbBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class GameDownloadRbPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<AppJson>> {
    /**
     * Read once when the adapter is built in initView.
     */
    public boolean autoRv = true;

    public GameDownloadRbPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
    }

    public GameDownloadRbPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
    }

    public GameDownloadRbPart(Context context, BaseActivity activity, ObservableList<AppJson> datas) {
        super(context, activity, datas);
    }

    public GameDownloadRbPart(Context context, BaseFragment fragment, ObservableList<AppJson> datas) {
        super(context, fragment, datas);
    }

    public GameDownloadRbPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<AppJson> datas) {
        super(context, activity, fragment, datas);
    }

    public GameDownloadRbPart(Context context, ObservableList<AppJson> datas) {
        super(context, datas);
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Rows come from parentViewModel.getItems() only when the view model and its list are both
        // non-null, otherwise from data.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvGameDownloadRbBinding, BaseVM, AppJson>(R.layout.item_rv_game_download_rb, parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data, autoRv) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadRbBinding> holder, AppJson app, int position) {
                super.onBindItemView(holder, app, position);
                // A fresh helper is bound on every bind. It is stored in the root tag so that
                // onViewRecycled can find it.
                ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
                ItemRvGameDownloadRbBinding downloadBinding = holder.getBinding();
                downloadHelper.bind(downloadBinding.dpbGame, app);
                downloadBinding.getRoot().setTag(downloadHelper);
            }

            // When the holder is recycled, its stored helper is unbound; a row whose tag is
            // missing or not an ItemDownloadHelper is left alone.
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvGameDownloadRbBinding> holder) {
                super.onViewRecycled(holder);
                ViewDataBinding binding = holder.getBinding();
                if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                }
            }
        };
        // Every row gets a 0.5dp grey divider. It is added after the adapter is built and before
        // super.initView is called.
        binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        super.initView();
    }

    /**
     * Returns this for chaining; it only reaches the adapter if called before initView.
     */
    public GameDownloadRbPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    public boolean isAutoRv() {
        return autoRv;
    }
}
