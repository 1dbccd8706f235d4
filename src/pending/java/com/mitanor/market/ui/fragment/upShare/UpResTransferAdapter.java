/*
 * Binds each row of an uploaded-resource list: it converts the item to an AppJson, attaches a
 * download helper to the download button, picks an icon and shows the fragment's selection state.
 * The adapter keeps no row state of its own. It reads and writes the fragment's checkedInfos map,
 * selectedIds collection and showDelete flag, then calls notifyItemChanged so that convert redraws
 * the row from that shared state. Checkbox changes are also posted on the bus under
 * "up_res_multi_del_tag". Deletion goes through the fragment's view model, and a recycled row
 * unbinds the helper it stored in the root view's tag.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import app.download.task.DownloadUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyUpResTransferBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.widget.AppDialogs;

import java.util.List;

import app.util.ToastHelper;

import kotlin.Triple;

import viewmodel.BaseVM;
public class UpResTransferAdapter extends BaseRecylerViewBindingAdapter<ItemRvMyUpResTransferBinding, BaseVM<?>, UpResInfo> {
    private final UpResTransferFragment fragment;

    public UpResTransferAdapter(UpResTransferFragment fragment, int layoutId, ObservableList<UpResInfo> data, boolean hasEmpty) {
        super(layoutId, data, hasEmpty);
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder<ItemRvMyUpResTransferBinding> holder, UpResInfo item, int position) {
        super.convert(holder, item, position);
        ItemRvMyUpResTransferBinding binding = holder.getBinding();
        AppJson appJson = DownloadUtils.convertToAppJson(item);
        ItemCommonDownloadHelper downloadHelper = new ItemCommonDownloadHelper();
        downloadHelper.bind(binding.btnDownload, appJson);
        // The helper is kept in the root view's tag so that onViewRecycled can find it and unbind
        // it for this holder.
        binding.getRoot().setTag(downloadHelper);

        Context context = holder.itemView.getContext();
        // 按文件类型选择默认图标
        Drawable drawableApk = ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
        String extension = item.getExt();
        if (TextUtils.isEmpty(extension)) {
            // When the item has no extension, FileUtils.getFileExtension of the file name is used instead.
            extension = FileUtils.getFileExtension(item.getFileName());
        }
        // Lowercasing lets values such as "APKS" or "XApk" match the comparisons below; any other
        // extension keeps the generic apk icon.
        extension = extension.toLowerCase();
        if (TextUtils.equals(extension, "apks")) {
            drawableApk = ContextCompat.getDrawable(context, R.drawable.ic_apks_type);
        } else if (TextUtils.equals(extension, "xapk")) {
            drawableApk = ContextCompat.getDrawable(context, R.drawable.ic_xapk_type);
        }
        if (item.getLogo() != null && !TextUtils.isEmpty(item.getLogo())) {
            // The file-type icon is also the error image, so a logo that fails to load still shows
            // the file type.
            Glide.with(context)
                    .load(item.getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                    .error(drawableApk)
                    .into(binding.sivAppIcon);
        } else {
            binding.sivAppIcon.setImageDrawable(drawableApk);
        }

        // 是否显示多选删除
        final int resId = item.getId();
        // The checkbox and the action bar are set from the fragment's state on every bind, so a
        // recycled holder does not keep another row's selection.
        binding.cbSelected.setChecked(fragment.checkedInfos.containsKey(resId));
        binding.cbSelected.setVisibility(fragment.showDelete ? View.VISIBLE : View.GONE);
        if (fragment.selectedIds.contains(resId)) {
            binding.sMid.setVisibility(View.VISIBLE);
            binding.llHandle.setVisibility(View.VISIBLE);
        } else {
            binding.sMid.setVisibility(View.GONE);
            binding.llHandle.setVisibility(View.GONE);
        }

        ClickUtils.applySingleDebouncing(new View[]{binding.llRoot, binding.cbSelected, binding.tvDel, binding.llHandle}, v -> {
            // A click on a view whose id matches none of these branches does nothing.
            if (v.getId() == R.id.idCbSelected) {
                onItemSelect(item, position, binding, v);
            } else if (v.getId() == R.id.idClRoot) {
                if (fragment.showDelete) {
                    onItemSelect(item, position, binding, v);
                } else {
                    // 展开或收起操作栏
                    if (binding.llHandle.getVisibility() != View.VISIBLE && !fragment.selectedIds.contains(resId)) {
                        fragment.selectedIds.add(resId);
                    } else {
                        fragment.selectedIds.remove(resId);
                    }
                    notifyItemChanged(position);
                }
            } else if (v.getId() == R.id.idTvDel) {
                if (fragment.showDelete) {
                    ToastHelper.showToast("正在编辑中，不能进行操作...");
                } else {
                    AppDialogs.buildDefaultDialog(mContext, "删除资源",
                            "是否确定要删除该资源？", "取消", "确定", () -> deleteUpRes(resId));
                }
            }
        });
        // 按应用ID缓存ViewHolder，用于刷新下载状态
        BaseBindingViewHolder.putLatest(fragment.getHolderCache(), appJson.getId(), holder);
    }

    /**
     * Keeps checkedInfos in step with the checkbox. It adds the item when checked and absent and
     * removes it when unchecked. It then posts a Triple of the checked state, the item and the
     * current item count so that listeners can update the multi-delete state.
     */
    public final void onItemSelect(UpResInfo item, int position, ItemRvMyUpResTransferBinding binding, View clickView) {
        int id = item.getId();
        boolean isChecked = binding.cbSelected.isChecked();
        // A tap on the checkbox has already flipped it, so its state is read as it is. A tap
        // elsewhere must flip it here. For example, an unchecked row tapped on its root becomes
        // checked and is added to checkedInfos.
        if (clickView.getId() != R.id.idCbSelected) {
            isChecked = !isChecked;
            binding.cbSelected.setChecked(isChecked);
        }
        if (isChecked && !fragment.checkedInfos.containsKey(id)) {
            fragment.checkedInfos.put(id, item);
        } else if (!isChecked) {
            fragment.checkedInfos.remove(id);
        }
        notifyItemChanged(position);
        Triple<Boolean, UpResInfo, Integer> triple = new Triple<>(isChecked, item, getItemCount());
        BusUtils.post("up_res_multi_del_tag", triple);
    }

    /**
     * Static entry point that lets code outside the adapter start the private deletion for a given
     * resource id.
     */
    public static void invokeDeleteUpRes(UpResTransferAdapter adapter, int upResId) {
        adapter.deleteUpRes(upResId);
    }

    /**
     * Shows the fragment's loading state and asks the view model to cancel the upload. The row is
     * removed from the view model's items only when the callback reports success.
     */
    private void deleteUpRes(int upResId) {
        fragment.showLoading();
        fragment.getViewModel().cancelUpRes(upResId, result -> {
            if (result) {
                // The removal passes a new UpResInfo that carries only the id, so it removes a row
                // only when UpResInfo equality matches on that id.
                final UpResInfo upAppInfo = new UpResInfo();
                upAppInfo.setId(upResId);
                List<UpResInfo> datas = fragment.getViewModel().getItems();
                datas.remove(upAppInfo);
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvMyUpResTransferBinding> holder) {
        super.onViewRecycled(holder);
        ItemRvMyUpResTransferBinding binding = holder.getBinding();
        if (binding != null) {
            // A row whose tag was never set has no helper to release.
            if (binding.getRoot().getTag() == null) {
                return;
            }
            if (binding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
                ItemCommonDownloadHelper downloadHelper = (ItemCommonDownloadHelper) binding.getRoot().getTag();
                downloadHelper.unBind();
            }
        }
    }
}
