/*
 * Shows a paged, refreshable list of UP resources that match a search keyword, and each row has a
 * download button. onCreate2 reads the keyword from the "search_edit_key" argument and pushes it
 * into UpResSearchVM, whose item list feeds the adapter built in initView; onViewReady starts the
 * first load. During binding, each row gets an ItemCommonDownloadHelper stored as its root view's
 * tag, and its holder is cached by app id, so the two bus handlers can find the row for an id and
 * refresh its helper. Recycling and rebinding both unbind the old helper first.
 */
package com.mitanor.market.ui.fragment.search;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSearchUpResBinding;
import com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;

import app.download.DownloadUtils;

import viewmodel.BaseVM;
public class SearchUpResFragment extends BaseFragment<FragmentSearchUpResBinding, UpResSearchVM> {
    public String searchKeyword;
    /**
     * Keyed by app id. Only the latest holder bound for an id is stored.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holderCache = new SparseArrayCompat<>();

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes arguments were set, as SearchResultFragment does. With none, getArguments
        // returns null and this line throws.
        searchKeyword = bundle.getString("search_edit_key");
        viewModel.getKeyword().set(searchKeyword);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // showLoadingPage runs before paging is reset, keeping the same order as the initial load.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        showLoadingPage();
        viewModel.loadResults();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Sticky, so an event posted before registration is still delivered. It runs on the main
     * thread because it touches row views. Ids with no cached holder, or whose row has no helper
     * tag, are ignored.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer id) {
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ItemCommonDownloadHelper helper = ((ItemCommonDownloadHelper) binding.getRoot().getTag());
                    helper.refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Same lookup as the sticky handler, but not sticky, so only events posted while registered
     * arrive. It calls refreshBusRegister instead.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer id) {
        if (holderCache.indexOfKey(id) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(id);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ItemCommonDownloadHelper helper = ((ItemCommonDownloadHelper) binding.getRoot().getTag());
                    helper.refreshBusRegister();
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.tvNoData.setText("暂无其它资源~");
        // The cast assumes the refresh footer is a BfClassicsFooter; the null check only covers a
        // missing footer.
        BfClassicsFooter footer = (BfClassicsFooter) binding.includeSrl.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无其它资源~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }

        // 列表
        new SrlCommonPart<UpResSearchVM, UpResInfo>(context, activity, viewModel)
                .setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResAutoSearchBinding, BaseVM, UpResInfo>(R.layout.item_rv_up_res_auto_search, viewModel.getItems(), true) {

                    // Unbinding here detaches the helper from a row that is leaving the screen,
                    // before the holder is reused for another item.
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder) {
                        super.onViewRecycled(holder);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ItemCommonDownloadHelper helper = ((ItemCommonDownloadHelper) binding.getRoot().getTag());
                            helper.unBind();
                        }
                    }

                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder, UpResInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();

                        // The AppJson form supplies both the helper's data and the id used as the
                        // holder cache key.
                        AppJson app = DownloadUtils.toAppJson(item);
                        // A reused holder still has the previous item's helper in its tag.
                        // Unbinding it first stops the old app from updating this button.
                        if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                        ItemCommonDownloadHelper helper = new ItemCommonDownloadHelper();
                        helper.bind(binding.downloadButton, app);
                        // This tag is how onViewRecycled and both bus handlers reach this helper.
                        binding.getRoot().setTag(helper);

                        // Posted so the widths are read after layout. For example, appName 600 and
                        // appSize 150, with SizeUtils.dp2px(11.0F) returning 33, give a max width of 417.
                        binding.appVersion.post(() -> {
                            int maxAppNameWidth = binding.appName.getMeasuredWidth() - binding.appSize.getMeasuredWidth() - SizeUtils.dp2px(11.0F);
                            binding.appVersion.setMaxWidth(maxAppNameWidth);
                        });
                        // Debounced so repeated taps open the detail screen once. It passes the
                        // item's own id, not the AppJson id used for caching.
                        ClickUtils.applySingleDebouncing(binding.rootLayout, v -> UpResDetailActivity.start(item.getId()));

                        // 缓存 ViewHolder
                        BaseBindingViewHolder.putLatest(holderCache, app.getId(), holder);
                    }
                }).
                attachBinding(binding.includeSrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_up_res;
    }

    @Override
    public int getTitleId() {
        // Sets the layout's view model as a side effect, so this method relies on binding already
        // existing when it is called.
        binding.setSrlCommonVM(viewModel);
        return 206;
    }

    /**
     * Returns the live map itself, so callers see, and can change, the cache the bus handlers
     * read.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolderCache() {
        return holderCache;
    }
}
