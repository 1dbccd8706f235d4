/*
 * Shows a paged, pull-to-refresh list of uploaded resource entries with a download button and
 * edit, check, delete and exception-view actions on each row. initView builds the shared refresh
 * part and its footer, then onViewReady attaches a row adapter over the view model's items and
 * requests the first page. Each bound row gets a new ItemCommonDownloadHelper, kept in the row's
 * root view tag. Each row is also registered in viewHolders under its app id, so the bus handlers
 * can find the row currently showing an app and refresh its helper. Retry and the refresh bus
 * event both go through resetPaging on the view model.
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpResReviewBinding;
import com.mitanor.market.databinding.ItemRvUpResDownloadReviewBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResReviewInfo;
import com.mitanor.market.repository.entry.YidunlogInfo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResReviewVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import app.download.DownloadUtils;

import viewmodel.BaseVM;

public class UpResReviewActivity extends BaseActivity<ActivityUpResReviewBinding, UpResReviewVM> {


    /**
     * Raw-typed part created in initView and configured with the adapter in onViewReady, so
     * onViewReady relies on initView having run first.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Each of these bases ends with "id=", and the entry id is appended directly; an id of 42
     * gives a query ending in "id=42".
     */
    public static final String editUrl = "https://h5.appstore.example/news/up/edit?id=";
    public static final String checkUrl = "https://h5.appstore.example/news/up/check?id=";
    public static final String yidunlogListUrl = "https://h5.appstore.example/news/up/yidunlog-list?id=";


    /**
     * Holders keyed by app id, so bus events for one app reach the row showing it. The latest
     * holder bound for an id is stored; a rebound holder's previous entry is removed.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_review;
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idTl);
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无其它资源~");
        // The part is built here with the view model, but it gets no adapter until onViewReady.
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setFooterGrey(true);
        // The cast requires the layout's refresh footer to be a BfClassicsFooter; the null check
        // only covers the case where there is no footer at all.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setTextNothing("暂无其它资源~");
            bfClassicsFooter.setTextSizeTitle(14f);
            bfClassicsFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model into the layout's SrlCommonVM
        // variable, so UpResReviewVM must be a SrlCommonVM or the cast throws.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 203;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();

        setupToolbarWithTitle(binding.toolbar, "资源审核", R.drawable.ic_title_back);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        srlCommonPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResDownloadReviewBinding, BaseVM, UpResReviewInfo>(R.layout.item_rv_up_res_download_review, viewModel.getItems(), true) {


                    // Builds one WebviewActivity intent but starts it only for the edit, check and
                    // exception cases, each with its own base URL plus the entry id. Delete goes
                    // straight to the view model without opening a page. A view whose id matches
                    // none of the cases does nothing.
                    private void onItemClick(UpResReviewInfo upResReview, View v) {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        switch (v.getId()) {
                            case R.id.idTvEdit:
                                intent.putExtra("webViewLoadUrl", editUrl + upResReview.getId());
                                intent.putExtra("webViewTitle", "编辑信息");
                                startActivity(intent);
                                break;
                            case R.id.idTvDelete:
                                UpResReviewActivity.this.viewModel.deleteReview(upResReview.getId());
                                break;
                            case R.id.idTvReview:
                                intent.putExtra("webViewLoadUrl", checkUrl + upResReview.getId());
                                intent.putExtra("webViewTitle", "审核资源");
                                startActivity(intent);
                                break;
                            case R.id.idTvExceptionCheck:
                                intent.putExtra("webViewLoadUrl", yidunlogListUrl + upResReview.getId());
                                intent.putExtra("webViewTitle", "异常提示");
                                startActivity(intent);
                                break;
                        }
                    }

                    // Releases the helper stored in the recycled row's tag; a holder with no
                    // binding is skipped.
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadReviewBinding> holder) {
                        super.onViewRecycled(holder);
                        ItemRvUpResDownloadReviewBinding binding = holder.getBinding();
                        if (binding == null) return;
                        if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                    }

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResDownloadReviewBinding> holder, UpResReviewInfo upResInfo, int position) {
                        super.onBindItemView(holder, upResInfo, position);
                        ItemRvUpResDownloadReviewBinding binding = holder.getBinding();
                        // The same AppJson feeds the download helper and supplies the id under
                        // which this holder is registered.
                        AppJson appJson = DownloadUtils.toAppJson(upResInfo);
                        // A reused holder still carries the previous row's helper in its tag, so
                        // that helper is unbound before a new one takes its place.
                        if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                            ((ItemCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                        }
                        ItemCommonDownloadHelper downloadHelper = new ItemCommonDownloadHelper();
                        downloadHelper.bind(binding.gameButton, appJson);
                        binding.getRoot().setTag(downloadHelper);

                        // checkFail wins: if it is non-empty, the prompt shows with the view
                        // button hidden. Otherwise the first log entry whose status is not 1
                        // supplies check_field. For statuses [1, 0 with field "x", 2], mCheckField
                        // becomes "x" and both prompt and view button show. The loop stops at the
                        // first non-1 entry even if its field is empty, in which case the prompt
                        // is hidden.
                        List<YidunlogInfo> ydLog = upResInfo.getYidunlog();
                        String mCheckField = null;
                        if (!TextUtils.isEmpty(upResInfo.getCheckFail())) {
                            binding.exceptionPrompt.setVisibility(View.VISIBLE);
                            binding.exceptionCheck.setVisibility(View.GONE);
                            binding.refuseButton.setText("可疑来源：" + upResInfo.getCheckFail());
                        } else {
                            if (ydLog != null && ydLog.size() > 0) {
                                for (YidunlogInfo item : ydLog) {
                                    if (item.getStatus() != 1) {
                                        mCheckField = item.getCheck_field();
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(mCheckField)) {
                                    binding.exceptionPrompt.setVisibility(View.VISIBLE);
                                    binding.exceptionCheck.setVisibility(View.VISIBLE);//显示查看按钮
                                    binding.refuseButton.setText("异常提示：" + mCheckField);
                                } else {
                                    binding.exceptionPrompt.setVisibility(View.GONE);
                                }
                            } else {
                                binding.exceptionPrompt.setVisibility(View.GONE);
                            }
                        }
                        // All five views share one debounced listener that passes this row's info,
                        // so rebinding replaces the listeners with ones for the new item.
                        ClickUtils.applySingleDebouncing(
                                new View[]{binding.rootLayout,
                                        binding.exceptionCheck,
                                        binding.reviewButton,
                                        binding.editButton,
                                        binding.deleteButton},
                                (v) -> onItemClick(upResInfo, v));
                        // Registered after the helper is in the tag, so a bus event for this id
                        // finds a ready helper.
                        BaseBindingViewHolder.putLatest(viewHolders, appJson.getId(), holder);
                    }
                }).attachBinding(binding.includeSrlCommon);
        // The loading page shows before the first page is requested.
        showLoadingPage();
        viewModel.loadReviews();
    }

    /**
     * Returns the live map itself, not a snapshot.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    /**
     * Retry resets paging instead of calling loadReviews directly, the same path the refresh bus
     * event takes.
     */
    @Override
    public void onRetry() {
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Being sticky, this also receives the last event posted on this tag once the handler is
     * registered. It acts only when the app id is in viewHolders, the holder and binding are
     * non-null, and the tag is a helper; otherwise it silently does nothing.
     */
    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN, sticky = true)
    public void appDownloadRegisterSticky(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }


    /**
     * Same lookup chain as the sticky handler, but not sticky, and it calls refreshBusRegister
     * instead.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                    ((ItemCommonDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
                }
            }
        }
    }

    /**
     * Any post on this tag resets the list's paging on the main thread.
     */
    @BusUtils.Bus(tag = "refresh_up_res_review_list", threadMode = BusUtils.ThreadMode.MAIN)
    public void onRefreshDatas() {
        viewModel.resetPaging();
    }
}
