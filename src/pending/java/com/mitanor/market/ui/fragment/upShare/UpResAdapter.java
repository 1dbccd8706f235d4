/*
 * Binds each row of an uploaded-resource list: it picks a cover from the logo URL or the file
 * extension, styles labels and action buttons by review status, and draws expand and checkbox
 * state from collections the fragment holds. Every click on a row's views goes through one
 * debounced listener into handleClick. Depending on the view and on multi-delete mode, handleClick
 * toggles the fragment's id sets, opens editing, copies the share link, asks for delete
 * confirmation or toggles selection. The adapter only changes that shared state and calls
 * notifyItemChanged, so onItemBound redraws the row from it. A confirmed delete comes back through
 * onDeleteConfirmed, calls the view model, and drops the item from the list only when the callback
 * reports true.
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
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvMyUpResAllBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.EditUploadActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.viewmodel.fragment.upShare.MyUpResAllVM;
import com.mitanor.market.widget.AppDialogs;

import app.dialog.action.UpAllResConfirmAction;
import app.util.ToastHelper;

import kotlin.Triple;

import viewmodel.BaseVM;
public class UpResAdapter extends BaseRecylerViewBindingAdapter<ItemRvMyUpResAllBinding, BaseVM<?>, UpResInfo> {
    /**
     * Owner of the shared selection sets, the multi-delete flag and the view models, all read
     * through UpAllResFragment's static accessors on every bind and click.
     */
    public final UpAllResFragment fragment;
    /**
     * Text colors of tvSeventh as first inflated, kept so that recycled rows can restore them
     * after the pending-review branch greys the label out.
     */
    private ColorStateList seventhColors;

    /**
     * 按容器与版本标签的测量宽度限制标题的最大宽度
     */
    public static void setTitleMaxWidth(ItemRvMyUpResAllBinding binding) {
        // Measured widths stay zero until a layout pass, which is why onItemBound posts this call.
        // For example, a 300px container and a 60px version badge cap the title at 240px.
        binding.tvTitle.setMaxWidth(binding.spaceBottom.getMeasuredWidth() - binding.tvVersion.getMeasuredWidth());
    }

    public UpResAdapter(UpAllResFragment fragment, int layoutResId, ObservableList<UpResInfo> items, boolean isMultiItem) {
        super(layoutResId, items, isMultiItem);
        this.fragment = fragment;
    }

    /**
     * Runs as the delete callback, so nothing is removed unless the view model reports success.
     */
    private void removeById(int id, Boolean del) {
        if (del) {
            // The probe carries only the id, so remove finds the listed entry only if UpResInfo
            // equality compares ids alone.
            UpResInfo delItem = new UpResInfo();
            delItem.setId(id);
            ((MyUpResAllVM) UpAllResFragment.viewModelForSelect(fragment)).getItems().remove(delItem);
        }
    }

    private void requestDelete(int id) {
        // Loading is shown before the request and is not dismissed in this class.
        fragment.showLoading();
        ((MyUpResAllVM) UpAllResFragment.viewModelForDelete(fragment)).deleteUpRes(id, del -> removeById(id, del));
    }

    /**
     * Routes one debounced click by view id; item, id and position are the values captured when
     * the row was last bound.
     */
    private void handleClick(UpResInfo item, int id, ItemRvMyUpResAllBinding itemBinding, int position, View v) {
        switch (v.getId()) {
            case R.id.idTvHandle:
                // While multi-delete mode is on, per-item actions only show a toast, so selection
                // is the one thing that can change.
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    ToastHelper.showToast("正在编辑中，不能进行操作...");
                } else {
                    UpAllResFragment.dispatchItemAction(fragment, item, id);
                }
                break;
            case R.id.idTvEdit:
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    ToastHelper.showToast("正在编辑中，不能进行操作...");
                } else {
                    Bundle bundle = new Bundle();
                    // The whole item goes to the edit screen as a Parcelable under the key
                    // "up_info".
                    bundle.putParcelable("up_info", item);
                    LinkRouter.startActivity(bundle, EditUploadActivity.class);
                }
                break;
            case R.id.idTvDel:
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    ToastHelper.showToast("正在编辑中，不能进行操作...");
                } else {
                    // Only opens the confirmation dialog; the delete request is sent later through
                    // onDeleteConfirmed with this adapter and id.
                    AppDialogs.buildDefaultDialog(context, "删除资源", "是否确定要删除该资源？", "取消", "确定", new UpAllResConfirmAction(this, id));
                }
                break;
            case R.id.idClRoot: {
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    toggleSelect(item, position, itemBinding, v);
                } else {
                    // Collapses when the tag section is visible or the id is already expanded, and
                    // expands otherwise. The rebind then shows it only when the status is not 3.
                    if (itemBinding.llTags.getVisibility() == View.VISIBLE || UpAllResFragment.getSelectedIds(fragment).contains(id)) {
                        UpAllResFragment.getSelectedIds(fragment).remove(id);
                    } else {
                        UpAllResFragment.getSelectedIds(fragment).add(id);
                    }
                    // Rebinds the row so onItemBound recomputes the visibility from the updated
                    // set.
                    notifyItemChanged(position);
                }
            }
            break;
            case R.id.idTvData: {
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    toggleSelect(item, position, itemBinding, v);
                } else {
                    // The reverse test: the id is added only when the inner section is hidden and
                    // the id is absent, and removed in every other case.
                    if (itemBinding.clItem.getVisibility() != View.VISIBLE
                            && !UpAllResFragment.getDeleteIds(fragment).contains(id)) {
                        UpAllResFragment.getDeleteIds(fragment).add(id);
                    } else {
                        UpAllResFragment.getDeleteIds(fragment).remove(id);
                    }
                    notifyItemChanged(position);
                }
            }
            break;
            case R.id.idCbSelected: {
                // The checkbox has already flipped itself, so toggleSelect reads its state without
                // inverting it.
                toggleSelect(item, position, itemBinding, v);
            }
            break;
            case R.id.idTvCopyLink: {
                if (UpAllResFragment.isMultiDelMode(fragment)) {
                    ToastHelper.showToast("正在编辑中，不能进行操作...");
                    return;
                }

                String link = item.getShareUrl();
                // With no share URL the click does nothing and shows no toast.
                if (TextUtils.isEmpty(link)) {
                    return;
                }

                // Uses the application context, so the copy does not depend on the row's view
                // still being attached.
                ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("url", link);
                clipboard.setPrimaryClip(clip);
                ToastHelper.showToast("复制链接成功！！");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Keeps the checkbox, the fragment's selected-info map and listeners in step for one item.
     */
    public final void toggleSelect(UpResInfo item, int position, ItemRvMyUpResAllBinding itemBinding, View v) {
        int id = item.getId();
        boolean isSelect = itemBinding.cbSelect.isChecked();
        // For any view other than the checkbox, the click did not change the box, so the new state
        // is the inverse, written back to the box.
        if (v.getId() != R.id.idCbSelected) {
            isSelect = !isSelect;
            itemBinding.cbSelect.setChecked(isSelect);
        }
        // containsKey keeps an existing entry, so a repeated select does not replace the stored
        // item.
        if (isSelect && !UpAllResFragment.getSelectedInfos(fragment).containsKey(id)) {
            UpAllResFragment.getSelectedInfos(fragment).put(id, item);
        } else if (!isSelect) {
            UpAllResFragment.getSelectedInfos(fragment).remove(id);
        }
        notifyItemChanged(position);
        // Broadcasts (new checked state, item, current item count) so listeners can update
        // multi-delete totals.
        BusUtils.post("up_res_multi_del_tag", new Triple<>(isSelect, item, getItemCount()));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvMyUpResAllBinding> holder, UpResInfo item, int position) {
        super.onItemBound(holder, item, position);
        ItemRvMyUpResAllBinding itemBinding = holder.getBinding();

        // Deferred until after layout so setTitleMaxWidth sees real measured widths.
        itemBinding.tvTitle.post(() -> setTitleMaxWidth(itemBinding));
        Context context = holder.itemView.getContext();
        Drawable defaultCover = ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
        // The server extension wins; when it is empty, the extension is taken from the file name
        // before being lowercased for comparison.
        String extension = item.getExt();
        if (TextUtils.isEmpty(extension)) {
            extension = FileUtils.getFileExtension(item.getFileName());
        }
        extension = extension.toLowerCase();
        // Only "apks" and "xapk" get their own icons; every other extension keeps the plain APK
        // cover.
        if (TextUtils.equals(extension, "apks")) {
            defaultCover = ContextCompat.getDrawable(context, R.drawable.ic_apks_type);
        } else if (TextUtils.equals(extension, "xapk")) {
            defaultCover = ContextCompat.getDrawable(context, R.drawable.ic_xapk_type);
        }
        // With a logo, Glide shows a generic placeholder while loading and falls back to the
        // extension cover on error. Without one, the extension cover is set directly.
        if (item.getLogo() != null && !TextUtils.isEmpty(item.getLogo())) {
            Glide.with(context).load(item.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                    .error(defaultCover).into(itemBinding.ivCover);
        } else {
            itemBinding.ivCover.setImageDrawable(defaultCover);
        }

        int id = item.getId();
        // Checked state comes from the fragment's map, not the view, because recycled rows carry
        // the last item's state.
        itemBinding.cbSelect.setChecked(UpAllResFragment.getSelectedInfos(fragment).containsKey(id));
        itemBinding.cbSelect.setVisibility(UpAllResFragment.isMultiDelMode(fragment) ? View.VISIBLE : View.GONE);
        // Rows with status 3 never expand, even when selected. The inner section also needs the id
        // in the delete set and status 1.
        if (UpAllResFragment.getSelectedIds(fragment).contains(id) && item.getStatus() != 3) {
            itemBinding.spaceTop.setVisibility(View.VISIBLE);
            itemBinding.llTags.setVisibility(View.VISIBLE);
            itemBinding.clItem.setVisibility((UpAllResFragment.getDeleteIds(fragment).contains(id) && item.getStatus() == 1) ? View.VISIBLE : View.GONE);
        } else {
            itemBinding.spaceTop.setVisibility(View.GONE);
            itemBinding.llTags.setVisibility(View.GONE);
            itemBinding.clItem.setVisibility(View.GONE);
        }
        // Captured only once, on the first bind, while the label still has its layout colors.
        if (seventhColors == null) {
            seventhColors = itemBinding.tvSeventh.getTextColors();
        }
        // Resets every view that the status branches below may hide or disable, so a recycled row
        // does not keep the previous item's look.
        itemBinding.tvSeventh.setTextColor(seventhColors);
        itemBinding.tvSeventh.setEnabled(true);
        itemBinding.tvVersion.setVisibility(View.VISIBLE);
        itemBinding.tvStatus.setVisibility(View.VISIBLE);
        itemBinding.dividerTop.setVisibility(View.VISIBLE);
        itemBinding.dividerMid.setVisibility(View.VISIBLE);
        itemBinding.tvDesc.setVisibility(View.VISIBLE);
        // Status 1 shows a green approved badge with a details button. Status 2 shows a red
        // rejected badge with an edit button. Status 3 hides the badge and shows a grey removed
        // button. Any other value is treated as under review.
        switch (item.getStatus()) {
            case 1:
                itemBinding.tvVersion.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_quest_checked));
                itemBinding.tvVersion.setTextColor(ContextCompat.getColor(this.context, R.color.green_31BC63));
                itemBinding.tvVersion.setText("审核成功");
                itemBinding.tvNinth.setTextColor(ContextCompat.getColor(this.context, R.color.green_31BC63));
                itemBinding.tvNinth.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_bg_green_17));
                itemBinding.tvNinth.setText("详情");
                itemBinding.tvEighth.setVisibility(View.GONE);
                break;
            case 2:
                itemBinding.tvVersion.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_bg_red_f44336_33));
                itemBinding.tvVersion.setTextColor(ContextCompat.getColor(this.context, R.color.red_F44336));
                itemBinding.tvVersion.setText("审核失败");
                itemBinding.tvNinth.setTextColor(ContextCompat.getColor(this.context, R.color.green_31BC63));
                itemBinding.tvNinth.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_bg_green_17));
                itemBinding.tvNinth.setText("编辑");
                itemBinding.tvEighth.setVisibility(View.VISIBLE);
                itemBinding.tvStatus.setVisibility(View.GONE);
                itemBinding.dividerTop.setVisibility(View.GONE);
                itemBinding.dividerMid.setVisibility(View.GONE);
                itemBinding.tvDesc.setVisibility(View.GONE);
                break;
            case 3:
                // No version badge and no description; tvEighth is shown as it is for rejected
                // items.
                itemBinding.tvVersion.setVisibility(View.GONE);
                itemBinding.tvNinth.setTextColor(ContextCompat.getColor(this.context, R.color.white_be));
                itemBinding.tvNinth.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_bg_white_be_17));
                itemBinding.tvNinth.setText("已下架");
                itemBinding.tvEighth.setVisibility(View.VISIBLE);
                itemBinding.dividerMid.setVisibility(View.GONE);
                itemBinding.tvDesc.setVisibility(View.GONE);
                break;
            // Under review: an orange badge, a greyed edit label, and tvSeventh disabled and
            // greyed. This is the state the reset above undoes on the next bind.
            default:
                itemBinding.tvVersion.setBackground(ContextCompat.getDrawable(this.context, R.drawable.shape_bg_orange_fe9f13_10_33));
                itemBinding.tvVersion.setTextColor(ContextCompat.getColor(this.context, R.color.orange_FE9F13));
                itemBinding.tvVersion.setText("审核中");
                int disabledColor = ContextCompat.getColor(this.context, R.color.white_be);
                Drawable disabledBackground = ContextCompat.getDrawable(this.context, R.drawable.shape_bg_white_be_17);
                itemBinding.tvNinth.setTextColor(disabledColor);
                itemBinding.tvNinth.setBackground(disabledBackground);
                itemBinding.tvNinth.setText("编辑");
                itemBinding.tvSeventh.setTextColor(disabledColor);
                itemBinding.tvSeventh.setEnabled(false);
                itemBinding.tvEighth.setVisibility(View.GONE);
                itemBinding.tvStatus.setVisibility(View.GONE);
                itemBinding.dividerTop.setVisibility(View.GONE);
                itemBinding.dividerMid.setVisibility(View.GONE);
                itemBinding.tvDesc.setVisibility(View.GONE);
                break;
        }
        // One debounced listener covers all eight views, so rapid double taps on the same row do
        // not fire twice.
        ClickUtils.applySingleDebouncing(
                new View[]{itemBinding.clContent, itemBinding.tvSeventh, itemBinding.tvStatus, itemBinding.tvNinth,
                        itemBinding.cbSelect, itemBinding.tvTag, itemBinding.llTags, itemBinding.tvDesc}, v -> handleClick(item, id, itemBinding, position, v));
    }

    /**
     * Static bridge into the private delete path for code that holds only an adapter and an id,
     * such as the confirmation action built in handleClick.
     */
    public static void onDeleteConfirmed(UpResAdapter adapter, int id) {
        adapter.requestDelete(id);
    }
}
