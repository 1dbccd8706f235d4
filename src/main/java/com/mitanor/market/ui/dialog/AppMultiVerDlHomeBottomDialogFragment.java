/*
 * Builds a bottom-sheet dialog that lists every download channel file of one app, split into
 * recommended, installed and uninstalled lists. The constructor keeps the app and its channel
 * files and reads QQ group info from the loaded config; onViewReady then turns each file into an
 * AppJsonMultiVer that merges app-level and file-level fields, sorts the entries and wires three
 * RecyclerViews. Each bound row carries an ItemMultiVerDownloadHelper as its root view's tag, and
 * holdersByFileId maps a file id to its latest holder so the bus handlers can reach that helper.
 * Later download-state and package-added events move entries between the installed and uninstalled
 * lists and refresh both. speedFileInfos must be non-null before the view is ready, because
 * onViewReady iterates it.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogAppMultiVerDlHomeBinding;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlListBinding;
import com.mitanor.market.download.ItemMultiVerDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Triple;

import viewmodel.BaseVM;

// 分渠道下载选择对话框
public class AppMultiVerDlHomeBottomDialogFragment extends BaseBottomDialogFragment<DialogAppMultiVerDlHomeBinding, BaseVM> {
    /**
     * Source of the shared fields copied into every AppJsonMultiVer built in onViewReady.
     */
    public final AppJson appJson;
    /**
     * Stays null unless the config loaded in the constructor carried QQ info. onViewReady only
     * fills the no-version text when it is set.
     */
    public BfConfig.SpeedQQInfo speedQqInfo;
    /**
     * Read in order. Each element's index becomes the entry's originIndex.
     */
    public List<SpeedDlFileInfo> speedFileInfos; // 分渠道下载
    /**
     * Holds every non-recommended entry, installed or not, in file order. It is null until
     * onViewReady runs, and later moves between the two observable lists do not change it.
     */
    public List<AppJsonMultiVer> otherVersions;
    public List<AppJsonMultiVer> recommendVersions;
    /**
     * Backing list of installedVerList's adapter. Entries are added at index 0 when they become
     * installed, so the newest installed entry shows first.
     */
    public ObservableList<AppJsonMultiVer> installedVersions;
    /**
     * Backing list of otherVerList's adapter. Entries moved back from the installed list are
     * appended at the end.
     */
    public ObservableList<AppJsonMultiVer> uninstalledVersions;
    /**
     * Keyed by file id. It lets the bus handlers find the row, and through its tag the helper,
     * that currently shows a given file.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holdersByFileId = new SparseArrayCompat<>();

    /**
     * Reads the config once here, so the QQ info shown in the dialog is the value present when the
     * dialog was created.
     */
    public AppMultiVerDlHomeBottomDialogFragment(AppJson appJson, List<SpeedDlFileInfo> speedDlFileInfos) {
        this.appJson = appJson;
        speedFileInfos = speedDlFileInfos;
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null) {
            if (bfConfig.getSpeedQq() != null) {
                speedQqInfo = bfConfig.getSpeedQq();
            }
        }
    }

    /**
     * Debounced click handler for the no-version text. It reloads the config and opens the chat
     * only when the config still has QQ info, passing the key of the speedQqInfo captured in the
     * constructor.
     */
    private void joinQqGroup(View view) {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null) {
            if (bfConfig.getSpeedQq() != null) {
                BfUtils.openQqChat(speedQqInfo.getKey());
            }
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_multi_ver_dl_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewReady.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Sets the text only when speedQqInfo is present. The constructor sets it only when the
        // config carries QQ info.
        if (speedQqInfo != null) {
            binding.noVerText.setText(String.format("没有我的版本？加入QQ群:%s 求版本 >", speedQqInfo.getQqNum()));
        }
        // All lists are rebuilt from speedFileInfos on each call, so entries from an earlier call
        // are not carried over.
        otherVersions = new ArrayList<>();
        List<AppJsonMultiVer> installedVers = new ArrayList<>();
        recommendVersions = new ArrayList<>();
        List<AppJsonMultiVer> otherVers = new ArrayList<>();
        // Example: three files flagged recommend true, false, false, where only the second file's
        // package is installed. That gives recommendVersions [0], otherVersions [1, 2],
        // installedVers [1] and otherVers [2].
        for (int i = 0; i < speedFileInfos.size(); i++) {
            SpeedDlFileInfo speedDlFileInfo = speedFileInfos.get(i);
            AppJsonMultiVer appJsonMultiVer = new AppJsonMultiVer();
            appJsonMultiVer.setOriginIndex(i);
            appJsonMultiVer.setId(appJson.getId());
            appJsonMultiVer.setName(appJson.getName());
            appJsonMultiVer.setLogo(appJson.getLogo());
            appJsonMultiVer.setWatermarkUrl(appJson.getWatermarkUrl());
            appJsonMultiVer.setVideo(appJson.getVideo());
            appJsonMultiVer.setCover(appJson.getCover());
            appJsonMultiVer.setDownNum(appJson.getDownNum());
            appJsonMultiVer.setUpdatedAt(appJson.getUpdatedAt());
            appJsonMultiVer.setEnName(appJson.getEnName());
            appJsonMultiVer.setTitle(appJson.getTitle());
            appJsonMultiVer.setTitleColor(appJson.getTitleColor());
            appJsonMultiVer.setType(appJson.getType());
            appJsonMultiVer.setModify(appJson.isModify());
            appJsonMultiVer.setReservation(appJson.isReservation());
            appJsonMultiVer.setOnlineTime(appJson.getOnlineTime());
            appJsonMultiVer.setReservationNum(appJson.getReservationNum());
            appJsonMultiVer.setIsReservationDown(appJson.getIsReservationDown());
            appJsonMultiVer.setCreatedAt(appJson.getCreatedAt());

            // This overwrites the app-level updatedAt set above with the file's own value, so this
            // line must stay after the app-level copy.
            appJsonMultiVer.setUpdatedAt(speedDlFileInfo.getUpdatedAt());
            appJsonMultiVer.setChannel(speedDlFileInfo.getChannel());
            appJsonMultiVer.setChannelLogo(speedDlFileInfo.getChannelLogo());
            appJsonMultiVer.setChannelName(speedDlFileInfo.getChannelName());
            appJsonMultiVer.setChannelTypeUrl(speedDlFileInfo.getChannelTypeUrl());
            appJsonMultiVer.setHasAttachments(speedDlFileInfo.isHasAttachments());
            // Recommended entries skip the install check. They never enter the installed or
            // uninstalled lists, so the state handlers below never move them.
            boolean recommend = speedDlFileInfo.isRecommend();
            appJsonMultiVer.setRecommend(recommend);
            appJsonMultiVer.setDownloadUrl(speedDlFileInfo.getDownloadUrl());
            appJsonMultiVer.setExt(speedDlFileInfo.getExt());
            appJsonMultiVer.setFileId(speedDlFileInfo.getFileId());
            appJsonMultiVer.setMd5(speedDlFileInfo.getMd5());
            String packge = speedDlFileInfo.getPackge();
            appJsonMultiVer.setPackge(packge);
            appJsonMultiVer.setVercode(speedDlFileInfo.getVercode());
            appJsonMultiVer.setVersion(speedDlFileInfo.getVersion());
            appJsonMultiVer.setBytes(speedDlFileInfo.getBytes());
            appJsonMultiVer.setSignature(speedDlFileInfo.getSignature());
            appJsonMultiVer.setMinSupportVer(speedDlFileInfo.getMinSupportVer());
            appJsonMultiVer.setMinSdkVersion(speedDlFileInfo.getMinSdkVersion());
            appJsonMultiVer.setDownNote(speedDlFileInfo.getDownNote());

            if (recommend) {
                recommendVersions.add(appJsonMultiVer);
            } else {
                otherVersions.add(appJsonMultiVer);
                // 已安装版本/未安装版本
                if (AppHelper.getVersionCodeByPackage(packge) >= 0) {
                    installedVers.add(appJsonMultiVer);
                } else {
                    otherVers.add(appJsonMultiVer);
                }
            }
        }

        ClickUtils.applySingleDebouncing(binding.noVerText, this::joinQqGroup);

        // 已安装版本
        installedVersions = new ObservableArrayList<>();
        // The cache size equals the initial row count, so every row keeps its view and tagged
        // helper when scrolled off instead of being recycled. Entries moved in later can push the
        // count past this size.
        binding.installedVerList.setItemViewCacheSize(installedVers.size());
        binding.installedVerList.setHasFixedSize(true);
        binding.installedVerList.setNestedScrollingEnabled(false);
        // The adapter is attached while the observable list is still empty; the rows arrive
        // through the addAll and notify below.
        binding.installedVerList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppOtherVerDlListBinding, BaseVM, AppJsonMultiVer>(
                R.layout.item_rv_app_other_ver_dl_list, installedVersions, false
        ) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder, AppJsonMultiVer item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                // Each bind creates a new helper and replaces the tag, so a reused view never
                // keeps the previous item's helper.
                ItemMultiVerDownloadHelper itemMultiVerDownloadHelper = new ItemMultiVerDownloadHelper();
                itemMultiVerDownloadHelper.bind(holder.getBinding().mergeBinding, item);
                binding.getRoot().setTag(itemMultiVerDownloadHelper);
                int fileId = item.getFileId();
                // The latest holder bound for a fileId is kept, and a rebound holder's previous
                // entry is removed, so the bus handlers reach the row now showing that file.
                BaseBindingViewHolder.putLatest(holdersByFileId, fileId, holder);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                // Unbinding on recycle stops the old helper from driving a view that is about to
                // show another item. The instanceof check skips views whose tag was never set.
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                        ItemMultiVerDownloadHelper alphaDlCommonHelper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                        alphaDlCommonHelper.unBind();
                    }
                }
            }
        });
        if (installedVers.size() > 0) {
            installedVersions.addAll(installedVers);
            // The refresh is explicit after addAll so the rows appear at once; the group is shown
            // only when at least one installed entry exists.
            Objects.requireNonNull(binding.installedVerList.getAdapter()).notifyDataSetChanged();
            binding.installedGroup.setVisibility(View.VISIBLE);
        } else {
            binding.installedGroup.setVisibility(View.GONE);
        }

        // 推荐版本
        if (recommendVersions.size() > 0) {
            // The recommended rows use their own copy of the list. No handler edits it, so this
            // list stays fixed for the dialog's life.
            ObservableList<AppJsonMultiVer> recommendVers = new ObservableArrayList<>();
            recommendVers.addAll(recommendVersions);
            // The adapter is created only when recommended entries exist. The refresh code below
            // never touches recommendVerList, so a missing adapter there is never dereferenced.
            binding.recommendVerList.setItemViewCacheSize(recommendVersions.size());
            binding.recommendVerList.setHasFixedSize(true);
            binding.recommendVerList.setNestedScrollingEnabled(false);
            binding.recommendVerList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppOtherVerDlListBinding, BaseVM, AppJsonMultiVer>(
                    R.layout.item_rv_app_other_ver_dl_list, recommendVers, true
            ) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder, AppJsonMultiVer item, int position) {
                    super.onBindItemView(holder, item, position);
                    ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                    ItemMultiVerDownloadHelper itemMultiVerDownloadHelper = new ItemMultiVerDownloadHelper();
                    itemMultiVerDownloadHelper.bind(holder.getBinding().mergeBinding, item);
                    binding.getRoot().setTag(itemMultiVerDownloadHelper);
                    int fileId = item.getFileId();
                    // Same holder registration as the installed list, so bus events also reach
                    // recommended rows by file id.
                    BaseBindingViewHolder.putLatest(holdersByFileId, fileId, holder);
                }

                @Override
                public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder) {
                    super.onViewRecycled(holder);
                    ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                    if (binding != null) {
                        if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                            ItemMultiVerDownloadHelper alphaDlCommonHelper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                            alphaDlCommonHelper.unBind();
                        }
                    }
                }
            });
            binding.recommendVerGroup.setVisibility(View.VISIBLE);
        } else {
            binding.recommendVerGroup.setVisibility(View.GONE);
        }

        // 其他版本
        uninstalledVersions = new ObservableArrayList<>();
        // Sized like the installed list, from the initial uninstalled count.
        binding.otherVerList.setItemViewCacheSize(otherVers.size());
        binding.otherVerList.setHasFixedSize(true);
        binding.otherVerList.setNestedScrollingEnabled(false);
        // Unlike the recommended list, this adapter is created even when empty, because
        // refreshDownloadState and appSpeedMulti always refresh it.
        binding.otherVerList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppOtherVerDlListBinding, BaseVM, AppJsonMultiVer>(
                R.layout.item_rv_app_other_ver_dl_list, uninstalledVersions, false
        ) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder, AppJsonMultiVer item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                ItemMultiVerDownloadHelper itemMultiVerDownloadHelper = new ItemMultiVerDownloadHelper();
                itemMultiVerDownloadHelper.bind(holder.getBinding().mergeBinding, item);
                binding.getRoot().setTag(itemMultiVerDownloadHelper);
                int fileId = item.getFileId();
                // Same helper-and-holder setup as the other lists; only the latest holder per file
                // id is kept.
                BaseBindingViewHolder.putLatest(holdersByFileId, fileId, holder);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvAppOtherVerDlListBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvAppOtherVerDlListBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                        ItemMultiVerDownloadHelper alphaDlCommonHelper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                        alphaDlCommonHelper.unBind();
                    }
                }
            }
        });
        // An empty uninstalled list hides the whole group until an entry is moved into it.
        if (otherVers.size() > 0) {
            uninstalledVersions.addAll(otherVers);
            Objects.requireNonNull(binding.otherVerList.getAdapter()).notifyDataSetChanged();
            binding.otherVerGroup.setVisibility(View.VISIBLE);
        } else {
            binding.otherVerGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null before onViewReady has run.
     */
    public List<AppJsonMultiVer> getOtherVersions() {
        return otherVersions;
    }

    public List<AppJsonMultiVer> getRecommendVersions() {
        return recommendVersions;
    }

    /**
     * Sticky, so the latest posted file id can still be delivered after registration. An id with
     * no bound row is ignored.
     */
    @BusUtils.Bus(tag = "app_multi_download_register_sticky_tag", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fileId) {
        // The helper is reached only through the holder's root tag, so a holder whose tag is not a
        // helper is left alone.
        if (holdersByFileId.indexOfKey(fileId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder =
                    holdersByFileId.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                        ItemMultiVerDownloadHelper alphaDlCommonHelper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                        alphaDlCommonHelper.refreshDownloadRegister();
                    }
                }
            }
        }
    }

    /**
     * Same lookup as the sticky handler, but it calls refreshBusRegister and only receives events
     * posted while registered.
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fileId) {
        if (holdersByFileId.indexOfKey(fileId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder =
                    holdersByFileId.get(fileId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null) {
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemMultiVerDownloadHelper) {
                        ItemMultiVerDownloadHelper alphaDlCommonHelper = (ItemMultiVerDownloadHelper) binding.getRoot().getTag();
                        alphaDlCommonHelper.refreshBusRegister();
                    }
                }
            }
        }
    }

    @BusUtils.Bus(tag = "app_multi_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiStateTextRefresh(Triple<Integer, String, Integer> t) {
        if (t != null) {
            refreshDownloadState(t.getFirst(), t.getSecond(), t.getThird());
        }
    }

    /**
     * Example: uninstalled holds A (file 5) and B (file 7), and state 11 arrives for file 7. B
     * goes to index 0 of installed and uninstalled becomes [A]. State 8 or 1 moves a match the
     * other way, state 15 returns with no refresh, and any other state only refreshes.
     */
    public final void refreshDownloadState(int fileId, String packageName, int downloadState) {
        // 状态 15 不处理
        if (downloadState == 15) {
            return;
        }
        // 将自身移动到已安装
        int pos = -1;
        if (downloadState == 11) {
            for (int i = 0; i < uninstalledVersions.size(); i++) {
                AppJsonMultiVer tempAppJson = uninstalledVersions.get(i);
                // A match on either the package name or the file id counts. Only the first match
                // moves, even when several entries share a package.
                if (TextUtils.equals(packageName, tempAppJson.getPackge()) || fileId == tempAppJson.getFileId()) {
                    // The match is added to the other list inside the loop, but removed by its
                    // saved position only after the loop ends, so the list being iterated is not
                    // changed mid-loop.
                    installedVersions.add(0, tempAppJson);
                    pos = i;
                    break;
                }
            }
            if (pos >= 0) {
                uninstalledVersions.remove(pos);
            }
        }

        // 将自身移动到未安装
        if (downloadState == 8 || downloadState == 1) {
            for (int i = 0; i < installedVersions.size(); i++) {
                AppJsonMultiVer tempAppJson = installedVersions.get(i);
                if (TextUtils.equals(packageName, tempAppJson.getPackge()) || fileId == tempAppJson.getFileId()) {
                    uninstalledVersions.add(tempAppJson);
                    pos = i;
                    break;
                }
            }
            if (pos >= 0) {
                installedVersions.remove(pos);
            }
        }
        // Both adapters are refreshed and both group visibilities recomputed on every path that
        // gets past the state-15 check, even when nothing moved.
        Objects.requireNonNull(binding.installedVerList.getAdapter()).notifyDataSetChanged();
        Objects.requireNonNull(binding.otherVerList.getAdapter()).notifyDataSetChanged();
        binding.installedGroup.setVisibility(installedVersions.size() > 0 ? View.VISIBLE : View.GONE);
        binding.otherVerGroup.setVisibility(uninstalledVersions.size() > 0 ? View.VISIBLE : View.GONE);
    }

    // 监听刚安装的应用，将其移动到已安装
    @BusUtils.Bus(tag = "app_speed_multi_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appSpeedMulti(Pair<String, String> info) {
        if (info == null) {
            return;
        }
        String pkgName = info.second;
        // The signature is computed before the whitelist check, so whitelisted packages are still
        // read before they are dropped.
        String appSign = Md5Utils.getSign(context, pkgName);
        if (MyApp.getInstance2().getWhiteList().contains(pkgName)) {
            return;
        }
        // A missing signature, or one whose length is not 32, ends handling with no refresh.
        if (TextUtils.isEmpty(appSign) || appSign.length() != 32) {
            return;
        }
        switch (info.first) {
            case Intent.ACTION_PACKAGE_ADDED:
                // Only added packages are handled. The move also needs the signature to be absent
                // from the dir list and the package to be reported as installed.
                if (!MyApp.getInstance2().getDirList().contains(appSign) && AppUtils.isAppInstalled(pkgName)) {
                    // 安装完毕 将自身移动到已安装
                    int pos = -1;
                    for (int i = 0; i < uninstalledVersions.size(); i++) {
                        AppJsonMultiVer item = uninstalledVersions.get(i);
                        // Matching here uses the package name only, unlike refreshDownloadState,
                        // which also accepts a file-id match.
                        if (TextUtils.equals(pkgName, item.getPackge())) {
                            installedVersions.add(0, item);
                            pos = i;
                            break;
                        }
                    }
                    if (pos >= 0) {
                        uninstalledVersions.remove(pos);
                    }
                    // The refresh and visibility update run only inside the added-package branch;
                    // other actions change nothing.
                    Objects.requireNonNull(binding.installedVerList.getAdapter()).notifyDataSetChanged();
                    Objects.requireNonNull(binding.otherVerList.getAdapter()).notifyDataSetChanged();
                    binding.installedGroup.setVisibility(installedVersions.size() > 0 ? View.VISIBLE : View.GONE);
                    binding.otherVerGroup.setVisibility(uninstalledVersions.size() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The new list is read only by the next onViewReady run; lists already shown are not rebuilt.
     */
    public void setSpeedFileInfos(List<SpeedDlFileInfo> speedFileInfos) {
        this.speedFileInfos = speedFileInfos;
    }
}
