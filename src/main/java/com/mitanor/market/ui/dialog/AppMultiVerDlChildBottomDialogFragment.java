/*
 * Shows the downloadable files for one file id inside the multi-version sheet. onViewReady asks
 * AppDetailRePo for the file list and shows any H5 entry in a WebView. It turns every other
 * non-negative entry into an AppJsonMultiVer that merges the app's fields with the file's, and
 * these feed a RecyclerView. Each bound row gets a fresh ItemMultiVerDownloadHelper, kept as the
 * row's root tag. holderCache maps file ids to their latest holder so the two bus handlers can
 * reach a row's helper and refresh it. The repository is released in onDestroy and the WebView is
 * cleaned in onDestroyView.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.http.callback.ApiSubscriber;
import viewmodel.BaseVM;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogAppMultiVerDlChildBinding;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlListBinding;
import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.utils.RichTextWebViewUtils;
import com.mitanor.market.utils.WebViewCleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link AppMultiVerDlBottomDialogFragment}
 */
public class AppMultiVerDlChildBottomDialogFragment extends BaseBottomDialogFragment<DialogAppMultiVerDlChildBinding, BaseVM> {
    public final AppJson appJson;
    /**
     * This file id is sent with the list request. Rows are keyed by their own file ids, not by
     * this one.
     */
    public final int fileId;
    /**
     * A value of 1 selects the multi-version endpoint, and any other value selects the speed
     * channel endpoint.
     */
    public final int type;

    public final AppDetailRePo appDetailRepo;
    /**
     * Maps a file id to the holder last bound for it. It is filled only in onBindItemView, so it
     * stays empty until the list loads and holds only rows the adapter has bound.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holderCache = new SparseArrayCompat<>();

    public AppMultiVerDlChildBottomDialogFragment(AppJson appJson, int fileId, int type) {
        this.appJson = appJson;
        this.fileId = fileId;
        this.type = type;
        // Each instance owns its own repository, which onDestroy releases.
        appDetailRepo = new AppDetailRePo();
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_multi_ver_dl_child;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();

        // Up to ten off-screen rows keep their views and helpers without being rebound. Nested
        // scrolling is off, so the list does not pass its scrolling to a nested-scrolling parent.
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // A type of 1 requests "/app_multi_ver_attachments"; 0, 2 or any other value requests
        // "/app_speed_channel_attachments".
        appDetailRepo.listSpeedDlFiles(type == 1 ? "/app_multi_ver_attachments" : "/app_speed_channel_attachments", fileId, new ApiSubscriber<List<SpeedDlFileInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On error a null message is shown, and nothing else happens, so the list stays
                // unset.
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<List<SpeedDlFileInfo>> bd) {
                super.onData(bd);
                // The server message is shown whether or not the call succeeded. A failed response
                // changes nothing else.
                showMessage(bd.getMsg());
                if (bd.isSuccess()) {
                    List<SpeedDlFileInfo> speedFiles = bd.getData();
                    // A null or empty list closes the sheet rather than showing an empty page.
                    if (speedFiles != null && speedFiles.size() > 0) {

                        List<AppJsonMultiVer> multiVers = new ArrayList<>();
                        for (int i = 0; i < speedFiles.size(); i++) {
                            SpeedDlFileInfo speedFile = speedFiles.get(i);
                            int channelType = speedFile.getChannelType();
                            // 300: H5 内容
                            if (channelType == 300) {
                                String content = speedFile.getH5Content();
                                if (MyApp.getInstance2().isNightMode()) {
                                    content = content.replace("class=\"mitanor-h5page-day\"", "class=\"mitanor-h5page-night\"");
                                }
                                RichTextWebViewUtils.loadRichText(binding.h5DescView, content);
                                binding.h5DescView.setVisibility(View.VISIBLE);
                            } else if (channelType >= 0) {
                                // App-level fields are copied first and file-level ones after.
                                // Where both set a field, such as updatedAt, the file's value
                                // wins.
                                AppJsonMultiVer otherVer = new AppJsonMultiVer();
                                otherVer.setId(appJson.getId());
                                otherVer.setName(appJson.getName());
                                otherVer.setLogo(appJson.getLogo());
                                otherVer.setWatermarkUrl(appJson.getWatermarkUrl());
                                otherVer.setVideo(appJson.getVideo());
                                otherVer.setCover(appJson.getCover());
                                otherVer.setDownNum(appJson.getDownNum());
                                otherVer.setUpdatedAt(appJson.getUpdatedAt());
                                otherVer.setEnName(appJson.getEnName());
                                otherVer.setTitle(appJson.getTitle());
                                otherVer.setTitleColor(appJson.getTitleColor());
                                otherVer.setType(appJson.getType());
                                otherVer.setModify(appJson.isModify());
                                otherVer.setReservation(appJson.isReservation());
                                otherVer.setOnlineTime(appJson.getOnlineTime());
                                otherVer.setReservationNum(appJson.getReservationNum());
                                otherVer.setIsReservationDown(appJson.getIsReservationDown());
                                otherVer.setCreatedAt(appJson.getCreatedAt());

                                otherVer.setUpdatedAt(speedFile.getUpdatedAt());
                                otherVer.setChannel(speedFile.getChannel());
                                otherVer.setChannelLogo(speedFile.getChannelLogo());
                                otherVer.setChannelName(speedFile.getChannelName());
                                otherVer.setChannelTypeUrl(speedFile.getChannelTypeUrl());
                                otherVer.setChannelFileType(channelType);
                                // Type 200 takes the file's scheme as the channel scheme, and
                                // every other type takes its H5 url.
                                otherVer.setChannelScheme(channelType == 200 ? speedFile.getScheme() : speedFile.getH5Url());
                                otherVer.setHasAttachments(false);
                                otherVer.setRecommend(speedFile.isRecommend());
                                otherVer.setDownloadUrl(speedFile.getDownloadUrl());
                                otherVer.setExt(speedFile.getExt());
                                otherVer.setFileId(speedFile.getFileId());
                                otherVer.setMd5(speedFile.getMd5());
                                otherVer.setPackge(speedFile.getPackge());
                                otherVer.setVercode(speedFile.getVercode());
                                otherVer.setVersion(speedFile.getVersion());
                                otherVer.setBytes(speedFile.getBytes());
                                otherVer.setSignature(speedFile.getSignature());
                                otherVer.setMinSupportVer(speedFile.getMinSupportVer());
                                otherVer.setMinSdkVersion(speedFile.getMinSdkVersion());
                                otherVer.setDownNote(speedFile.getDownNote());
                                multiVers.add(otherVer);
                            }
                        }
                        // Rows keep the server order, minus the type 300 and negative entries.
                        ObservableArrayList<AppJsonMultiVer> items = new ObservableArrayList<>();
                        items.addAll(multiVers);
                        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppOtherVerDlListBinding, BaseVM, AppJsonMultiVer>(R.layout.item_rv_app_other_ver_dl_list, items, true) {
                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder, AppJsonMultiVer appJsonOther, int position) {
                                super.onBindItemView(holder, appJsonOther, position);
                                ViewDataBinding childBinding = holder.getBinding();
                                // A new helper is made on each bind and stored as the root tag, so
                                // onViewRecycled and both bus handlers can find it from the
                                // holder.
                                ItemMultiVerDownloadHelper helper = new ItemMultiVerDownloadHelper();
                                helper.bind(holder.getBinding().mergeBinding, appJsonOther);
                                childBinding.getRoot().setTag(helper);

                                int fileId = appJsonOther.getFileId();
                                // A holder rebound to another file id drops its old key, and the
                                // latest holder bound for a file id replaces any earlier one.
                                BaseBindingViewHolder.putLatest(holderCache, fileId, holder);
                            }

                            @Override
                            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder) {
                                // The helper of a recycled row is unbound before the row is bound
                                // again with a new helper. The instanceof test already rejects a
                                // null tag.
                                super.onViewRecycled(holder);
                                ViewDataBinding childBinding = holder.getBinding();
                                if (childBinding != null
                                        && childBinding.getRoot().getTag() != null
                                        && childBinding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                                    ItemMultiVerDownloadHelper helper = (ItemMultiVerDownloadHelper) childBinding.getRoot().getTag();
                                    helper.unBind();
                                }
                            }
                        });
                    } else {
                        dismissDialog();
                    }
                }
            }
        });
    }

    @BusUtils.Bus(sticky = true, tag = "app_multi_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fileId) {
        // Sticky, so an event posted before this fragment registered is still delivered on
        // registration. A file id with no cached holder, such as before the list loads, is
        // ignored.
        int indexCache = holderCache.indexOfKey(fileId);
        if (indexCache >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                    ItemMultiVerDownloadHelper helper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                    // Reaches only the holder last bound for the id, through the helper on its
                    // root tag.
                    helper.refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * for extract
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fileId) {
        // Uses the same lookup as the sticky handler but is not sticky, so events posted before
        // registration are missed. It calls refreshBusRegister instead.
        int indexCache = holderCache.indexOfKey(fileId);
        if (indexCache >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holderCache.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                    ItemMultiVerDownloadHelper helper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                    helper.refreshBusRegister();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        int dialogStyle = R.style.TransparentBottomSheetStyle; // 自定义主题
        setStyle(STYLE_NORMAL, dialogStyle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appDetailRepo != null) {
            // Releases the repository that served the request started in onViewReady, after the
            // base teardown.
            appDetailRepo.unDisposable();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is cleaned before the base view teardown runs.
        WebViewCleaner.clean(binding.h5DescView);
        super.onDestroyView();
    }
}
