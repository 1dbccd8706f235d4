/*
 * Shows the user's uploaded resources in a paged, refreshable list, where each row's look and
 * actions depend on the resource's numeric status. The adapter reads rows from the view model's
 * item list and consults three pieces of fragment state keyed by resource id: selectedResInfos for
 * multi-select deletion, selectedPositions for rows that show the action bar, and
 * expandedPositions for rows that show the extra panel. Each click changes one of these and
 * rebinds the row. A bus event switches multi-select mode and can select or clear everything.
 * Status 5 rows open a dialog that asks the view model for a share code, then show a second dialog
 * whose signed code can be copied.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvMyUpResAllBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.EditUploadActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.fragment.upShare.MyUpResAllVM;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Triple;

import viewmodel.BaseVM;

// 我的上传-所有资源
public class UpAllResFragment extends BaseFragment<FragmentUpRecommendBinding, MyUpResAllVM> {
    /**
     * Handles the buttons of the dialog built by showResShareDialog. Cancel only dismisses it.
     * Confirm shows the loading page and asks the view model for a share code for resId. The
     * dialog stays open until onShareCodeGenerated receives a non-empty code. Clicks on any other
     * view id are ignored.
     */
    @SuppressLint("NonConstantResourceId")
    private void onDeleteDialogClick(MaterialDialog dialog, int resId, View view) {
        int id = view.getId();
        if (id == R.id.idCancelbtn) {
            dialog.dismiss();
            return;
        }
        if (id == R.id.idConfirmbtn) {
            showLoadingPage();
            viewModel.fetchUpRes(resId, shareCode -> onShareCodeGenerated(dialog, shareCode));
        }
    }

    /**
     * Handles the buttons of the share code dialog. Confirm puts the signed code on the clipboard
     * under the label "bfwUpShareCode", shows a toast and dismisses. Cancel only dismisses.
     */
    @SuppressLint("NonConstantResourceId")
    private void onCopyCodeDialogClick(MaterialDialog dialog, String code, View view) {
        int id = view.getId();
        if (id == R.id.idCancelbtn) {
            dialog.dismiss();
            return;
        }
        if (id == R.id.idConfirmbtn) {
            ClipboardManager manager =
                    (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("bfwUpShareCode", code));
            ToastHelper.showIfNotEmpty("兑换码已复制到剪切板");
            dialog.dismiss();
        }
    }

    /**
     * Callback for fetchUpRes. On a null or empty code nothing happens, so the first dialog stays
     * on screen. Otherwise the code dialog is opened first and the first dialog is dismissed
     * afterwards.
     */
    private void onShareCodeGenerated(MaterialDialog dialog, String shareCode) {
        if (!TextUtils.isEmpty(shareCode)) {
            showShareCodeDialog(shareCode);
            dialog.dismiss();
        }
    }

    /**
     * Kept in a field so showUpResItemDel can refresh every row after the selection changes.
     */
    public BaseRecylerViewBindingAdapter<ItemRvMyUpResAllBinding, BaseVM<?>, UpResInfo> adapter;
    /**
     * Resources chosen for multi-select deletion, keyed by resource id. On each bind a row's
     * checkbox is set checked exactly when its id is a key here.
     */
    public SparseArrayCompat<UpResInfo> selectedResInfos;
    /**
     * Holds resource ids, not adapter positions, whose rows show the action bar. A row with status
     * 3 never shows the bar, even when its id is present.
     */
    public Set<Integer> selectedPositions;
    /**
     * Resource ids whose clDownRank panel is expanded. The panel only shows when the id is also in
     * selectedPositions and the status is 1.
     */
    public Set<Integer> expandedPositions;
    public SrlCommonPart srlPart;
    /**
     * Multi-select deletion mode. It is set from the "isShowUpResDel" argument and from the bus
     * event. While true, checkboxes are visible and row taps toggle selection instead of running
     * actions.
     */
    public boolean showUpResDel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        selectedResInfos = new SparseArrayCompat<>();
        // ConcurrentHashMap.newKeySet exists only from API 24 (N), so older devices get a
        // synchronized HashSet with the same Set contract.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            selectedPositions = ConcurrentHashMap.newKeySet();
        } else {
            selectedPositions = Collections.synchronizedSet(new HashSet<>());
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            expandedPositions = ConcurrentHashMap.newKeySet();
        } else {
            expandedPositions = Collections.synchronizedSet(new HashSet<>());
        }

        // Arguments are optional. Without them multi-select mode stays off and the view model's
        // filter type is not touched.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showUpResDel = arguments.getBoolean("isShowUpResDel");
            // The key is checked first because Bundle.getInt returns 0 for a missing key, and that
            // would otherwise overwrite the filter with 0.
            if (arguments.containsKey("up_res_status"))
                viewModel.getFilterType().set(arguments.getInt("up_res_status"));
        }
    }

    /**
     * Paging is reset after showLoadingPage so that a retry reloads the list rather than continuing from
     * the last page.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Inflates the share layout into a MaterialDialog that ignores back presses and outside
     * touches, so it closes only through its own buttons. Both buttons are debounced, so rapid
     * repeat taps inside the debounce window are dropped rather than starting several fetches.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showResShareDialog(int resId) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_up_res_share, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false).cancelOnTouchOutside(false);
        dialog.setContentView(root);
        ClickUtils.applySingleDebouncing(new View[]{
                        root.findViewById(R.id.idCancelbtn),
                        root.findViewById(R.id.idConfirmbtn),
                },
                (View v) -> onDeleteDialogClick(dialog, resId, v));
        dialog.show();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        srlPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
        // The cast assumes any footer is a BfClassicsFooter, and the null check covers a refresh
        // layout with no footer. The footer and the no-data view use the same empty text.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无审核信息~");
            footer.setTextSizeTitle(14);
            footer.setAccentColorId(R.color.black_9);
        }

        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无审核信息~");

        // The adapter is built over viewModel.getItems() itself. Removals from that list in
        // onRemoveConfirmed and removeUpResList therefore change what the adapter shows.
        adapter =
                new BaseRecylerViewBindingAdapter<
                        ItemRvMyUpResAllBinding, BaseVM<?>, UpResInfo>(R.layout.item_rv_my_up_res_all, viewModel.getItems(), true) {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvMyUpResAllBinding> holder,
                            UpResInfo upResInfo,
                            int position) {
                        super.onBindItemView(holder, upResInfo, position);
                        ItemRvMyUpResAllBinding binding = holder.getBinding();

                        // Posted so the width is computed after layout, once sTitleEnd and
                        // tvAuditStatus have measured widths. Reading them immediately on a
                        // freshly inflated view would give 0.
                        binding.tvAppName.post(() -> setTitleMaxWidth(binding));

                        Context context = holder.itemView.getContext();
                        // 初始化图标为 APK
                        Drawable defaultLogo =
                                ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
                        String ext = upResInfo.getExt();

                        // Uses getExt, or falls back to the file name's extension when getExt is
                        // empty. The result is lowercased so that "XAPK" matches "xapk". Any
                        // extension other than apks or xapk keeps the APK icon.
                        ext =
                                (TextUtils.isEmpty(ext) ? FileUtils.getFileExtension(upResInfo.getFileName()) : ext).toLowerCase();

                        // 根据扩展名设置图标
                        if (TextUtils.equals(ext, "apks")) {
                            defaultLogo = ContextCompat.getDrawable(context, R.drawable.ic_apks);
                        } else if (TextUtils.equals(ext, "xapk")) {
                            defaultLogo = ContextCompat.getDrawable(context, R.drawable.ic_xapk);
                        }

                        // With a non-empty logo URL, Glide shows icon_default while loading and
                        // the type icon on failure. It skips the memory cache but caches
                        // everything on disk. Without a URL, the type icon is set directly.
                        if (upResInfo.getLogo() != null && !TextUtils.isEmpty(upResInfo.getLogo())) {
                            Glide.with(context)
                                    .load(upResInfo.getLogo())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .placeholder(
                                            ContextCompat.getDrawable(context, R.drawable.icon_default))
                                    .error(defaultLogo)
                                    .into(binding.sivAppIcon);
                        } else {
                            binding.sivAppIcon.setImageDrawable(defaultLogo);
                        }

                        int resId = upResInfo.getId();
                        // 处理选中状态
                        binding.cbSelected.setChecked(selectedResInfos.containsKey(resId));
                        binding.cbSelected.setVisibility(showUpResDel ? View.VISIBLE : View.GONE);

                        // Example: for id 42 in both selectedPositions and expandedPositions,
                        // status 1 shows the divider, the action bar and the panel. Status 2 shows
                        // the bar but not the panel. Status 3 hides all three.
                        if (selectedPositions.contains(resId) && upResInfo.getStatus() != 3) {
                            binding.sMid.setVisibility(View.VISIBLE);
                            binding.llHandle.setVisibility(View.VISIBLE);
                            binding.clDownRank.setVisibility(
                                    expandedPositions.contains(resId)
                                            && upResInfo.getStatus() == 1
                                            ? View.VISIBLE
                                            : View.GONE);
                        } else {
                            binding.sMid.setVisibility(View.GONE);
                            binding.llHandle.setVisibility(View.GONE);
                            binding.clDownRank.setVisibility(View.GONE);
                        }

                        // 根据不同状态设置视图属性
                        binding.tvAuditStatus.setVisibility(View.VISIBLE);
                        // The original tvEdit colors are cached in a view tag on first bind,
                        // because the status 0 branch overwrites them. Each bind restores them and
                        // re-enables the view before the switch, so a holder reused from a status
                        // 0 row does not stay grey and disabled.
                        Object editColors = binding.tvEdit.getTag(R.id.idTvEdit);
                        if (editColors == null) {
                            editColors = binding.tvEdit.getTextColors();
                            binding.tvEdit.setTag(R.id.idTvEdit, editColors);
                        }
                        binding.tvEdit.setTextColor((ColorStateList) editColors);
                        binding.tvEdit.setEnabled(true);
                        // Statuses 2, 3, 1 and 5 have explicit branches. Status 0 and any value
                        // not listed fall into the default branch.
                        switch (upResInfo.getStatus()) {
                            // 审核失败
                            case 2:
                                // Status 2 shows a red badge and a green "编辑" handle, and shows
                                // the failure reason. It hides the copy link button and its
                                // divider, the delete divider, the data view and the type icon.
                                binding.tvAuditStatus.setBackground(
                                        ContextCompat.getDrawable(
                                                UpAllResFragment.this.context, R.drawable.shape_bg_red_f44336_33));
                                binding.tvAuditStatus.setTextColor(
                                        ContextCompat.getColor(UpAllResFragment.this.context, R.color.red_F44336));
                                binding.tvAuditStatus.setText("审核失败");
                                // 获取颜色、背景
                                int color = ContextCompat.getColor(UpAllResFragment.this.context, R.color.green_31BC63);
                                Drawable drawable31BC63 =
                                        ContextCompat.getDrawable(UpAllResFragment.this.context, R.drawable.shape_bg_green_17);

                                binding.tvHandle.setTextColor(color);
                                binding.tvHandle.setBackground(drawable31BC63);
                                binding.tvHandle.setText("编辑");
                                binding.tvFailedReason.setVisibility(View.VISIBLE);
                                binding.tvCopyLink.setVisibility(View.GONE);
                                binding.vCopyLink.setVisibility(View.GONE);
                                binding.vDel.setVisibility(View.GONE);
                                binding.tvData.setVisibility(View.GONE);
                                binding.ivType.setVisibility(View.GONE);
                                break;
                            // 已下架
                            case 3:
                                // Status 3 hides the badge entirely and shows a grey handle. For
                                // this status handleResAction only shows a toast, and the action
                                // bar never opens.
                                binding.tvAuditStatus.setVisibility(View.GONE);
                                // 获取颜色、背景
                                color = ContextCompat.getColor(UpAllResFragment.this.context, R.color.white_be);
                                Drawable drawableBE =
                                        ContextCompat.getDrawable(UpAllResFragment.this.context, R.drawable.shape_bg_white_be_17);

                                binding.tvHandle.setTextColor(color);
                                binding.tvHandle.setBackground(drawableBE);
                                binding.tvHandle.setText("已下架");
                                binding.tvFailedReason.setVisibility(View.VISIBLE);
                                binding.vDel.setVisibility(View.GONE);
                                binding.tvData.setVisibility(View.GONE);
                                binding.ivType.setVisibility(View.GONE);
                                break;
                            // 审核中
                            case 0:
                            // Any status not listed, for example 4, also lands here and gets the
                            // pending look. tvEdit is greyed and disabled, overriding the reset
                            // done before the switch.
                            default:
                                binding.tvAuditStatus.setBackground(
                                        ContextCompat.getDrawable(
                                                UpAllResFragment.this.context, R.drawable.shape_bg_orange_fe9f13_10_33));
                                binding.tvAuditStatus.setTextColor(
                                        ContextCompat.getColor(UpAllResFragment.this.context, R.color.orange_FE9F13));
                                binding.tvAuditStatus.setText("审核中");
                                // 获取颜色、背景
                                color = ContextCompat.getColor(UpAllResFragment.this.context, R.color.white_be);
                                drawableBE = ContextCompat.getDrawable(UpAllResFragment.this.context, R.drawable.shape_bg_white_be_17);

                                binding.tvHandle.setTextColor(color);
                                binding.tvHandle.setBackground(drawableBE);
                                binding.tvHandle.setText("编辑");
                                binding.tvEdit.setTextColor(color);
                                binding.tvEdit.setEnabled(false);
                                binding.tvFailedReason.setVisibility(View.GONE);
                                binding.tvCopyLink.setVisibility(View.GONE);
                                binding.vCopyLink.setVisibility(View.GONE);
                                binding.vDel.setVisibility(View.GONE);
                                binding.tvData.setVisibility(View.GONE);
                                binding.ivType.setVisibility(View.GONE);
                                break;
                            // 审核成功
                            case 1:
                            // Statuses 1 and 5 share the green badge and the "详情" handle. For
                            // status 5 the copy button is labelled "分享" and ivType is shown, and
                            // in onItemClick that button opens the share code dialog instead of
                            // copying shareUrl.
                            case 5:
                                binding.tvAuditStatus.setBackground(
                                        ContextCompat.getDrawable(
                                                UpAllResFragment.this.context, R.drawable.shape_quest_checked));
                                binding.tvAuditStatus.setTextColor(
                                        ContextCompat.getColor(UpAllResFragment.this.context, R.color.green_31BC63));
                                binding.tvAuditStatus.setText("审核成功");
                                // 获取颜色、背景
                                color = ContextCompat.getColor(UpAllResFragment.this.context, R.color.green_31BC63);
                                Drawable drawable = ContextCompat.getDrawable(UpAllResFragment.this.context, R.drawable.shape_bg_green_17);

                                binding.tvHandle.setTextColor(color);
                                binding.tvHandle.setBackground(drawable);
                                binding.tvHandle.setText("详情");
                                binding.tvFailedReason.setVisibility(View.GONE);
                                if (upResInfo.getStatus() == 5) {
                                    binding.tvCopyLink.setText("分享");
                                    binding.ivType.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvCopyLink.setText("复制链接");
                                    binding.ivType.setVisibility(View.GONE);
                                }
                                binding.tvCopyLink.setVisibility(View.VISIBLE);
                                binding.vCopyLink.setVisibility(View.VISIBLE);
                                binding.vDel.setVisibility(View.VISIBLE);
                                binding.tvData.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Listeners are reapplied on every bind so each lambda captures this row's
                        // upResInfo, resId and bind-time position. notifyItemChanged later uses
                        // that captured position.
                        ClickUtils.applySingleDebouncing(
                                new View[]{
                                        binding.clRoot,
                                        binding.tvEdit,
                                        binding.tvCopyLink,
                                        binding.tvHandle,
                                        binding.cbSelected,
                                        binding.tvDel,
                                        binding.llHandle,
                                        binding.tvData
                                },
                                view -> onItemClick(upResInfo, position, binding, resId, view));
                    }

                    // Caps the title at the space left in sTitleEnd after the status badge. For
                    // example, a 600 px container with a 120 px badge gives a 480 px maximum.
                    public void setTitleMaxWidth(ItemRvMyUpResAllBinding binding) {
                        binding.tvAppName.setMaxWidth(
                                binding.sTitleEnd.getMeasuredWidth() - binding.tvAuditStatus.getMeasuredWidth());
                    }

                    // Routes a debounced click by view id. In multi-select mode, taps on the root
                    // and data views toggle selection, while edit, copy, delete and handle taps
                    // only show a toast. llHandle has no branch here, so a tap on it matches
                    // nothing and does nothing.
                    @SuppressLint("NonConstantResourceId")
                    private void onItemClick(
                            UpResInfo upResInfo,
                            int position,
                            ItemRvMyUpResAllBinding binding,
                            int id,
                            View v) {
                        int vId = v.getId();
                        if (vId == R.id.idCbSelected) {
                            toggleSelect(upResInfo, position, binding, v);
                        } else if (vId == R.id.idClRoot) {
                            if (showUpResDel) { // 多选删除模式
                                toggleSelect(upResInfo, position, binding, v);
                                return;
                            }
                            // The id is added only when the bar is hidden and the id is absent; in
                            // every other case it is removed. Example: the first tap on a closed
                            // row adds the id and the rebind shows the bar. The second tap sees
                            // the bar visible and removes the id.
                            if (!(binding.llHandle.getVisibility() == View.VISIBLE)
                                    && !selectedPositions.contains(id)) {
                                selectedPositions.add(id);
                            } else {
                                selectedPositions.remove(id);
                            }
                            notifyItemChanged(position);
                        } else if (vId == R.id.idTvEdit) {
                            if (showUpResDel) {
                                ToastHelper.showIfNotEmpty("正在编辑中，不能进行操作...");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("up_info", upResInfo);
                            ActivityNavigator.startActivity(bundle, EditUploadActivity.class);
                        } else if (vId == R.id.idTvCopyLink) {
                            if (showUpResDel) {
                                ToastHelper.showIfNotEmpty("正在编辑中，不能进行操作...");
                                return;
                            }

                            // Status 5 opens the share dialog. Other statuses copy shareUrl
                            // through the application context's clipboard, and do nothing silently
                            // when the URL is empty.
                            if (upResInfo.getStatus() == 5) {
                                showResShareDialog(id);
                                return;
                            }
                            // 复制分享链接
                            String shareUrl = upResInfo.getShareUrl();
                            if (!TextUtils.isEmpty(shareUrl)) {
                                ClipboardManager cmb =
                                        (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("url", shareUrl));
                                ToastHelper.showIfNotEmpty("复制链接成功！！");
                            }
                        } else if (vId == R.id.idTvDel) {
                            if (showUpResDel) {
                                ToastHelper.showIfNotEmpty("正在编辑中，不能进行操作...");
                                return;
                            }
                            // Deletion needs confirmation: only the confirm action of the warning
                            // dialog calls deleteItem with this row's id.
                            CommonDialogs.showDefaultWarning(
                                    UpAllResFragment.this.context,
                                    "删除资源",
                                    "是否确定要删除该资源？",
                                    "取消",
                                    "确定",
                                    () -> deleteItem(id));
                        } else if (vId == R.id.idTvHandle) {
                            if (showUpResDel) {
                                ToastHelper.showIfNotEmpty("正在编辑中，不能进行操作...");
                                return;
                            }
                            handleResAction(upResInfo, id);
                        } else if (vId == R.id.idTvData) {
                            if (showUpResDel) {
                                toggleSelect(upResInfo, position, binding, v);
                                return;
                            }
                            // 判断是否处于展开状态
                            boolean isExpand = binding.clDownRank.getVisibility() == View.VISIBLE;
                            if (!(isExpand) && !expandedPositions.contains(id)) {
                                expandedPositions.add(id);
                            } else {
                                expandedPositions.remove(id);
                            }
                            notifyItemChanged(position);
                        }
                    }

                    // List.remove(Object) matches through UpResInfo.equals against a probe that
                    // carries only the id. confirmed is unboxed, so the view model must pass a
                    // non-null Boolean or a NullPointerException is thrown.
                    private void onRemoveConfirmed(int id, Boolean confirmed) {
                        if (confirmed) {
                            UpResInfo info = new UpResInfo();
                            info.setId(id);
                            UpAllResFragment.this.viewModel.getItems().remove(info);
                        }
                    }

                    // A checkbox tap has already changed the checked state, so that state is read
                    // as it is. A tap from any other view flips the state by hand. Example: with
                    // the box unchecked, a root tap sets it checked and stores the id. The bus
                    // event then carries the new state, the resource and the adapter's item count.
                    public final void toggleSelect(
                            UpResInfo upResInfo, int position, ItemRvMyUpResAllBinding binding, View v) {
                        int id = upResInfo.getId();
                        boolean isShouldEdit = binding.cbSelected.isChecked();
                        if (v.getId() != R.id.idCbSelected) {
                            isShouldEdit = !isShouldEdit;
                            binding.cbSelected.setChecked(isShouldEdit);
                        }
                        if (isShouldEdit && !selectedResInfos.containsKey(id)) {
                            selectedResInfos.put(id, upResInfo);
                        } else if (!isShouldEdit) {
                            selectedResInfos.remove(id);
                        }

                        notifyItemChanged(position);
                        BusUtils.post(
                                "up_res_multi_del_tag",
                                new Triple<>(isShouldEdit, upResInfo, getItemCount()));
                    }

                    // Shows the loading page, then asks the view model to delete resId. The row
                    // leaves the list only through the confirmation callback.
                    private void deleteItem(int resId) {
                        showLoadingPage();
                        UpAllResFragment.this.viewModel.deleteUpRes(resId, confirmed -> onRemoveConfirmed(resId, confirmed));
                    }
                };
        srlPart
                .setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadUpResList();
    }

    /**
     * The text shown and copied is built by BfUtils from the share code and the current user's id.
     * The user field must hold a user when this runs, because getUserId is called on it directly.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showShareCodeDialog(String shareCode) {
        View root =
                LayoutInflater.from(context).inflate(R.layout.dialog_copy_share_code, null, false);
        MaterialDialog dialog =
                new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
        dialog.setContentView(root);
        TextView tvContent = root.findViewById(R.id.idTvContent);
        TextView tvCancel = root.findViewById(R.id.idCancelbtn);
        TextView tvConfirm = root.findViewById(R.id.idConfirmbtn);

        String code =
                BfUtils.buildSignedUpCode(
                        shareCode, viewModel.getUser().get().getUserId());
        tvContent.setText(code);

        ClickUtils.applySingleDebouncing(
                new View[]{
                        tvCancel,
                        tvConfirm
                },
                (View v) -> onCopyCodeDialogClick(dialog, code, v));
        dialog.show();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Removes the given items from the shared list, matching them with equals, then refreshes all
     * rows and derives the flags from the new size. Example: removing all 3 of 3 items sets
     * showEmpty to true and hasData to false.
     */
    public void removeUpResList(List<UpResInfo> upResInfoList) {
        viewModel.getItems().removeAll(upResInfoList);
        binding.srlCommon.rvList.getAdapter().notifyDataSetChanged();
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
    }

    /**
     * default is placed before case 1 and falls through to it. Any status other than 2, 3 and 0,
     * including 5, therefore opens the detail screen for id. Status 0 does nothing.
     */
    public final void handleResAction(UpResInfo upResInfo, int id) {
        switch (upResInfo.getStatus()) {
            case 2:// 审核失败
                Bundle bundle = new Bundle();
                bundle.putParcelable("up_info", upResInfo);
                ActivityNavigator.startActivity(bundle, EditUploadActivity.class);
                break;
            case 3:// 审核下架
                ToastHelper.showIfNotEmpty("抱歉，该资源已下架，请浏览其他资源或联系客服人员！！！");
                break;
            case 0:// 审核中
                break;
            default:
            case 1: // 审核成功
                UpResDetailActivity.start(id);
                break;
        }
    }

    /**
     * Reloads from the first page behind the loading page, the same as onRetry but without the
     * superclass call.
     */
    public void refreshData() {
        showLoadingPage();
        viewModel.resetPaging();
    }

    // 监听开启多选删除页面
    @BusUtils.Bus(tag = "my_up_res_show_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showUpResItemDel(Pair<Boolean, Boolean> selectAllOrMulAbout) {
        // Returns early if the view model does not exist yet. first sets the mode. A second value
        // of false clears the selection. A second value of true selects every item only when the
        // mode is on, and leaves the selection as it is when the mode is off. All rows are then
        // rebound either way.
        if (viewModel == null) return;
        if (selectAllOrMulAbout == null) {
            return;
        }
        showUpResDel = selectAllOrMulAbout.first;
        if (!selectAllOrMulAbout.second) { // 清空已选多选删除项
            if (!selectedResInfos.isEmpty()) {
                selectedResInfos.clear();
            }
        } else {
            if (showUpResDel) { // 开启多选删除，进行全选
                // Ids already selected are skipped, so repeated select-all events keep the stored
                // entries.
                for (UpResInfo upResInfo : (List<UpResInfo>) viewModel.getItems()) {
                    int resId = upResInfo.getId();
                    if (!selectedResInfos.containsKey(resId)) {
                        selectedResInfos.put(resId, upResInfo);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the view model's list itself, so callers see, and can change, what the adapter
     * shows.
     */
    public List<UpResInfo> getUpResList() {
        return viewModel.getItems();
    }
}
