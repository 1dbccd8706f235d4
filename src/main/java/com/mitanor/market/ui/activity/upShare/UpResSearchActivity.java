/*
 * Shows a search screen for UP resources. Text typed into the search box drives the view model's
 * keyword and paging, and results appear in a refreshable list whose rows each carry a download
 * button. Once the input reaches two characters, or the keyboard search action is pressed, refresh
 * and load-more are switched on, loading is shown, the per-app holder map is emptied and paging
 * restarts. Emptying the input switches refresh and load-more off and asks the view model to
 * update its results. Each bound row records its holder under its app id, and two main-thread bus
 * handlers look a holder up by app id to refresh that row's download helper.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpResSearchBinding;
import com.mitanor.market.databinding.ItemRvUpResAutoSearchBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import viewmodel.BaseVM;
public class UpResSearchActivity extends BaseActivity<ActivityUpResSearchBinding, UpResSearchVM> {
    // 下载按钮状态管理
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    /**
     * 获取按应用id收集的列表项
     *
     * @return 应用id与列表项的映射
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getHolders() {
        // Returns the live map itself, so callers see, and can change, the same entries that each
        // new search clears.
        return this.holders;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this hands the view model to the binding as its
        // SrlCommonVM; the cast throws ClassCastException if the view model is not an SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 206;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_search;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status-bar icons are drawn dark except in night mode, and keyboardEnable lets the layout
        // adjust when the soft keyboard opens over the search box.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idVLine);
        // 搜索输入内容状态监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchTemp = editable.toString();
                // Emptied input restores the search icon and turns off pull-to-refresh and
                // load-more, so neither gesture can fire without a keyword. It also drops holders
                // of rows about to go away and lets the view model update its result list.
                if (TextUtils.isEmpty(searchTemp)) {
                    binding.ivSearch.setImageResource(R.mipmap.ic_search);
                    binding.includeSrlCommon.srlRefresh.setEnableRefresh(false);
                    binding.includeSrlCommon.srlRefresh.setEnableLoadMore(false);
                    if (holders.size() > 0)
                        holders.clear();
                    viewModel.updateResults();
                    return;
                }
                // Any non-empty input shows the clear icon, but a search starts only at two or
                // more characters: typing "a" only swaps the icon, and typing "ab" then runs the
                // steps below.
                binding.ivSearch.setImageResource(R.drawable.ic_up_res_search_close);
                if (searchTemp.length() < 2) return;
                // closeHeaderOrFooter ends any refresh or load-more still showing before the new
                // query is set. The holder map is emptied before paging restarts, so bus events
                // find only rows bound for the new results.
                binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
                binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
                binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
                viewModel.getKeyword().set(searchTemp);
                showLoading();
                if (holders.size() > 0)
                    holders.clear();
                viewModel.resetPaging();
            }
        });
        // 设置搜索监听
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyword is read from the view model, not the edit text, and checked again for
            // empty and for the two-character minimum. A valid keyword repeats the same restart
            // steps as the text watcher.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchText = viewModel.getKeyword().get();
                if (TextUtils.isEmpty(searchText)) {
                    ToastHelper.showIfNotEmpty("请输入要搜索的UP资源相关内容！！");
                } else {
                    if (searchText.length() < 2) {
                        ToastHelper.showIfNotEmpty("搜索的内容长度至少两个字符！！");
                    } else {
                        binding.includeSrlCommon.srlRefresh.closeHeaderOrFooter();
                        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
                        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
                        viewModel.getKeyword().set(searchText);
                        showLoading();
                        if (holders.size() > 0)
                            holders.clear();
                        viewModel.resetPaging();
                    }
                }
                // Returning true consumes the search action; any other IME action returns false
                // and is left to default handling.
                return true;
            }
            return false;
        });

        // The empty state and the end-of-list footer share the same text. The footer is styled
        // only when the refresh layout has one, and the cast assumes it is a BfClassicsFooter.
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无其它资源~");
        BfClassicsFooter classicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (classicsFooter != null) {
            classicsFooter.setTextNothing("暂无其它资源~");
            classicsFooter.setTextSizeTitle(14f);
            classicsFooter.setAccentColorId(R.color.black_9);
        }
        // Refresh and load-more start disabled and are enabled only once a search of at least two
        // characters is issued, while automatic load-more stays off. Rows are drawn from the view
        // model's item list.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setAutoLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResAutoSearchBinding, BaseVM, UpResInfo>(R.layout.item_rv_up_res_auto_search, viewModel.getItems(), true) {
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder) {
                        super.onViewRecycled(holder);
                        // 清理进度监听事件等
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        if (null != binding) {
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                                ItemCommonDownloadHelper helperTag = (ItemCommonDownloadHelper) binding.getRoot().getTag();
                                helperTag.unBind();
                            }
                        }
                    }

                    // Each bind attaches a fresh download helper as the root view's tag, which
                    // recycling and the bus handlers read back. A holder is recorded under its app
                    // id after its previous entry, if any, is removed, so the latest one bound for
                    // an id stays until it is rebound or the map is cleared.
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResAutoSearchBinding> holder, UpResInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvUpResAutoSearchBinding binding = holder.getBinding();
                        // The item is converted to an AppJson, whose id is both what the helper
                        // binds to and the key under which this holder is recorded below.
                        AppJson appJson = DownloadUtils.toAppJson(item);
                        // 下载按钮状态跟随
                        if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                        // Any helper left from the view's previous item was unbound just above, so
                        // only this new helper drives the download button.
                        ItemCommonDownloadHelper helper = new ItemCommonDownloadHelper();
                        helper.bind(binding.downloadButton, appJson);
                        binding.getRoot().setTag(helper);
                        // 可用宽度再调整
                        binding.appVersion.post(() -> {
                            // This runs after layout so the measured widths are real. The
                            // version's max width is the name width minus the size width minus
                            // 11dp, e.g. 300px − 80px − 33px (11dp at density 3) = 187px.
                            int nameWidth = binding.appName.getMeasuredWidth();
                            int grabWidth = binding.appSize.getMeasuredWidth();
                            int allWidth = nameWidth - grabWidth - SizeUtils.dp2px(11.0F);
                            binding.appVersion.setMaxWidth(allWidth);
                        });
                        // Debounced, so quick repeated taps on the row open the detail screen for
                        // this item's id once.
                        ClickUtils.applySingleDebouncing(binding.rootLayout, v -> {
                            UpResDetailActivity.start(item.getId());
                        });
                        // 收集下载按钮状态相关信息
                        BaseBindingViewHolder.putLatest(holders, appJson.getId(), holder);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // Both the search icon and its surrounding view clear the input, debounced against double
        // taps.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivSearch, binding.vSearch}, (view) -> clearSearchInput(view));
    }

    private void clearSearchInput(View view) {
        // Clearing sets the text to empty, which runs the watcher's empty branch and resets the
        // list. With nothing to clear, a toast about the two-character minimum is shown instead.
        String text = binding.etSearch.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            binding.etSearch.setText("");
        } else {
            ToastHelper.showIfNotEmpty("搜索字符至少两个！！");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The first load calls fetchResults, while new keywords and retries restart through
        // resetPaging.
        showLoading();
        viewModel.fetchResults();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry shows loading again and restarts paging with the current keyword.
        showLoading();
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appDownloadRegisterSticky(Integer appId) {
        // Marked sticky, so BusUtils can also deliver an event posted before this activity
        // registered. Only an app id with a recorded holder whose root tag is a download helper
        // gets refreshed; all other ids are ignored.
        if (holders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holders.get(appId);
            if (null != holder) {
                ViewDataBinding binding = holder.getBinding();
                if (null != binding) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ItemCommonDownloadHelper helperTag = (ItemCommonDownloadHelper) binding.getRoot().getTag();
                        helperTag.refreshDownloadRegister();
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        // The non-sticky counterpart does the same lookup by app id, but refreshes the helper's
        // bus registration instead of its download registration.
        if (holders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder holder = holders.get(appId);
            if (null != holder) {
                ViewDataBinding binding = holder.getBinding();
                if (null != binding) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                        ItemCommonDownloadHelper helperTag = (ItemCommonDownloadHelper) binding.getRoot().getTag();
                        helperTag.refreshBusRegister();
                    }
                }
            }
        }
    }
}
