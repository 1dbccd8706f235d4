/*
 * Shows an app's update history as a list in a bottom sheet, and gives each record that carries a
 * file its own download button, backed by a per-row download helper. onCreate2 reads the parcelled
 * app and sets the view model's app id, initView builds the list part and wires the clicks, and
 * onViewReady attaches the adapter and starts loading. Bound holders are indexed by file id so
 * that bus events carrying a file id, delivered on the main thread, reach the matching row's
 * helper. Binding and recycling keep that index in step with what each holder currently shows, and
 * the sheet collapses once on its first start.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomAppUpdateHistoryListBinding;
import com.mitanor.market.databinding.ItemRvAppDetailUpdateHistoryBinding;
import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppUpdateRecord;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.dialog.AppUpdateHistoryVM;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.storage2.SpUtils;

import app.download.DownloadUtils;


import viewmodel.BaseVM;

public class AppUpdateHistoryListBottomDialogFragment
        extends BaseFullBottomSheetFragment<DialogBottomAppUpdateHistoryListBinding, AppUpdateHistoryVM> {
    /**
     * Assigned only in initView and dereferenced in onViewReady, so initView has to run before
     * onViewReady.
     */
    public SrlCommonPart srlPart;

    /**
     * Maps a file id to the latest holder bound for it, so bus events carrying that id can reach
     * the row's download helper.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();

    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    /**
     * The app parcelled in the arguments; it supplies the shared display fields copied into every
     * row and is passed to the feedback screen. It stays null when there are no arguments.
     */
    public AppJson appJson;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Arms the one-time collapse that onStart performs and then clears.
        shouldCollapse = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            appJson = bundle.getParcelable("app_detail");
            // The app id is placed in the view model before onViewReady calls loadUpdateHistory.
            viewModel.getAppId().set(appJson.getId());
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The list runs in single mode with pull-to-refresh off, and the adapter reads the view
        // model's item list directly.
        srlPart.setMult(false)
                .setEnableRefresh(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailUpdateHistoryBinding, BaseVM<?>, AppUpdateRecord>(R.layout.item_rv_app_detail_update_history,
                        viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailUpdateHistoryBinding> holder, AppUpdateRecord appUpdateRecord, int position) {
                        super.onBindItemView(holder, appUpdateRecord, position);
                        // A reused holder may still be indexed under the file id of the record it
                        // showed before. That entry is dropped first, so a bus event for the old
                        // id cannot reach a row that now shows another version. If the new record
                        // has no file, the holder stays out of the index.
                        int staleIndex = viewHolders.indexOfValue(holder);
                        if (staleIndex >= 0) {
                            viewHolders.removeAt(staleIndex);
                        }
                        ItemRvAppDetailUpdateHistoryBinding binding = holder.getBinding();
                        if (appUpdateRecord.getAppFile() != null) {
                            // A fresh helper is created for every bind, and the one stored on a
                            // recycled holder is unbound in onViewRecycled.
                            ItemMultiVerCommonDownloadHelper itemMultiVerCommonDownloadHelper = new ItemMultiVerCommonDownloadHelper(1);
                            // Builds a per-version app object. Name, media, counts and reservation
                            // fields come from the dialog's app, while id, package, version, size,
                            // hash, signature and URL come from this record and its file. The
                            // local name shadows the field, which is why the dialog's app is read
                            // through getAppJson().
                            AppJsonMultiVer appJson = new AppJsonMultiVer();
                            AppUpdateRecord.AppFile appFile = appUpdateRecord.getAppFile();
                            appJson.setId(appUpdateRecord.getAppId());
                            appJson.setName(getAppJson().getName());
                            appJson.setLogo(getAppJson().getLogo());
                            appJson.setWatermarkUrl(getAppJson().getWatermarkUrl());
                            appJson.setVideo(getAppJson().getVideo());
                            appJson.setCover(getAppJson().getCover());
                            appJson.setDownNum(getAppJson().getDownNum());

                            appJson.setMinSupportVer(appFile.getMinSupportVer());
                            // The minimum SDK text is derived from the file's minimum supported
                            // version by DownloadUtils.
                            appJson.setMinSdkVersion(DownloadUtils.getAndroidVersionName(appFile.getMinSupportVer()));
                            appJson.setUpdatedAt(appFile.getUpdatedAt());
                            appJson.setEnName(getAppJson().getEnName());
                            appJson.setTitle(getAppJson().getTitle());
                            appJson.setTitleColor(getAppJson().getTitleColor());
                            appJson.setType(getAppJson().getType());
                            appJson.setModify(getAppJson().isModify());
                            appJson.setReservation(getAppJson().isReservation());
                            appJson.setOnlineTime(getAppJson().getOnlineTime());
                            appJson.setReservationNum(getAppJson().getReservationNum());
                            appJson.setIsReservationDown(getAppJson().getIsReservationDown());


                            // The record's update date serves as this version's creation time.
                            appJson.setCreatedAt(appUpdateRecord.getUpdateDate());
                            appJson.setUpdatedAt(appFile.getUpdatedAt());
                            appJson.setDownloadUrl(appFile.getDownloadUrl());
                            appJson.setExt(appFile.getExt());
                            appJson.setFileId(appFile.getFileId());
                            appJson.setMd5(appFile.getMd5());
                            appJson.setPackge(appFile.getPackageName());
                            appJson.setVercode(appFile.getVerCode());
                            appJson.setVersion(appFile.getVersionName());
                            appJson.setBytes(appFile.getBytes());
                            appJson.setSignature(appFile.getSignature());
                            appJson.setDownNote(getAppJson().getDownNote());
                            // The download tag is derived from the assembled object, so it follows
                            // this file's URL or id rather than the main app's.
                            binding.setDownloadTag(DownloadUrlUtils.getDownloadUrlOrId(appJson));
                            itemMultiVerCommonDownloadHelper.bind(binding.gameDownloadButton, appJson);
                            // The helper is kept as the root view's tag, which is how
                            // onViewRecycled and both bus handlers find it from a holder alone.
                            binding.getRoot().setTag(itemMultiVerCommonDownloadHelper);
                            binding.gameDownloadButton.setVisibility(View.VISIBLE);

                            int fileId = appJson.getFileId();
                            // The latest holder bound for a file id is kept, and a rebound
                            // holder's previous entry is removed.
                            BaseBindingViewHolder.putLatest(viewHolders, fileId, holder);
                        } else {
                            // A record without a file gets its own file id as the tag and no
                            // button. Because its old index entry was removed above, bus events
                            // never reach this row.
                            binding.setDownloadTag(String.valueOf(appUpdateRecord.getFileId()));
                            binding.gameDownloadButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppDetailUpdateHistoryBinding> holder) {
                        super.onViewRecycled(holder);
                        // Removing the recycled holder from the index means bus events only reach
                        // rows that are currently bound.
                        int staleIndex = viewHolders.indexOfValue(holder);
                        if (staleIndex >= 0) {
                            viewHolders.removeAt(staleIndex);
                        }
                        ItemRvAppDetailUpdateHistoryBinding binding = holder.getBinding();
                        if (binding != null) {
                            // Only rows whose button is visible were given a helper in
                            // onBindItemView, so only those are unbound. The instanceof check also
                            // rules out a missing tag.
                            if (binding.gameDownloadButton.getVisibility() == View.VISIBLE && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                                ((ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                }).attachBinding(binding.srlCommon);
        // The loading page covers the sheet while loadUpdateHistory fetches the records.
        showLoadingPage();
        viewModel.loadUpdateHistory();
    }

    /**
     * Sticky bus handler. It looks up the row bound to the given file id and asks its helper to
     * refresh the download registration. For example, an event for file id 42 with no row
     * currently bound to 42 does nothing.
     */
    @BusUtils.Bus(tag = "app_multi_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fId) {
        if (viewHolders.indexOfKey(fId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(fId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                        ((ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
                    }
                }
            }
        }
    }

    /**
     * Takes the same lookup path as the sticky handler, but calls refreshBusRegister on the
     * matching row's helper.
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fId) {
        if (viewHolders.indexOfKey(fId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(fId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                        ((ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
                    }
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Created here because onViewReady configures the list through this part.
        srlPart = new SrlCommonPart<>(context, activity, viewModel);
        // Customises the footer's end-of-list text, size and colours when the refresh layout has
        // one, and skips this when it has none.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("别撩啦，我也是有底线的~");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
            footer.setPrimaryColorId(R.color.white);
        }
        // Clicks on the close and update views are debounced globally and then dispatched by view
        // id in handleClick.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.ivClose, binding.tvToUpdate}, this::handleClick);
    }

    /**
     * Close dismisses the dialog. The update action sends the user to the login page when no
     * "userInfo" string is stored, and otherwise opens the feedback screen with this app under
     * "APP_INFO".
     */
    private void handleClick(View view) {
        int i = view.getId();
        if (i == R.id.idIvClose) {
            dismissDialog();
        } else if (i == R.id.idTvToUpdate) {
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
                LoginHelper.getInstance().initLoginPage();
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("APP_INFO", appJson);
                ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_app_update_history_list;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    /**
     * True from onCreate2 until onStart has collapsed the sheet once.
     */
    public boolean shouldCollapse;

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the sheet uses the
        // transparent bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Collapse the sheet only on the first start after creation
        if (bottomSheetBehavior == null || !shouldCollapse) {
            return;
        }
        // When bottomSheetBehavior is still null, the early return leaves the flag set, so a later
        // start still collapses the sheet. Once a collapse has happened, the flag is cleared so
        // that returning to the screen keeps the user's sheet position.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        shouldCollapse = false;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Used inside the adapter, where a local variable of the same name hides the field.
     */
    private AppJson getAppJson() {
        return appJson;
    }
}
