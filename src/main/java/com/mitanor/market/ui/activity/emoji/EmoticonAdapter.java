/*
 * Binds each emoticon into a grid cell and handles taps on it. Position 0 is always drawn as the
 * add tile, whatever item sits there. Tapping the add tile opens the picture picker and starts the
 * chain MediaPickCallback, then UploadCallback, then AddEmoticonCallback. Other cells show their
 * image and, in select mode, a checkbox. Taps on those cells update the activity's selectedItems
 * and the delete label.
 */
package com.mitanor.market.ui.activity.emoji;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvEmoticonBinding;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.utils.PictureSelectUtils;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;

public class EmoticonAdapter extends BaseRecylerViewBindingAdapter<ItemRvEmoticonBinding, BaseVM, EmoticonInfo> {
    public final EmoticonActivity activity;

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemRvEmoticonBinding> holder, EmoticonInfo emoticonInfo, int position) {
        super.onBindItemView(holder, emoticonInfo, position);
        ItemRvEmoticonBinding binding = holder.getBinding();
        // The add tile never shows a checkbox, so it can never be selected for deletion.
        if (position == 0) {
            binding.imgCover.setImageResource(R.mipmap.ic_picture_choose_add);
            binding.cbSelected.setVisibility(View.GONE);
        } else {
            CommonBindingAdapter.loadImage(binding.imgCover, emoticonInfo.getImgUrl(), activity.getDrawable(R.drawable.icon_default));
            // Because views are recycled, the checked state is rebuilt from selectedItems on every
            // bind rather than kept in the view.
            binding.cbSelected.setChecked(activity.selectedItems.contains(emoticonInfo));
            binding.cbSelected.setVisibility(activity.getViewModel().getSelectMode().get() ? View.VISIBLE : View.GONE);
        }
        // The cell and its checkbox share one listener, debounced for 200 ms. The view passed in
        // tells the handler which of the two was tapped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.cbSelected},
                200L,
                view -> onItemClick(position, binding, emoticonInfo, view));
    }

    public EmoticonAdapter(final EmoticonActivity activity, int layoutId, ObservableList<EmoticonInfo> items, boolean isAutoRefresh) {
        super(layoutId, items, isAutoRefresh);
        this.activity = activity;
    }

    public String getLogTag() {
        return activity.simpleName;
    }

    private void onItemClick(int position, ItemRvEmoticonBinding binding, EmoticonInfo emoticonInfo, View v) {
        if (position == 0) {
            // 选择表情包
            PictureSelectUtils.selectImages(activity,
                    true,
                    9,
                    null,
                    new MediaPickCallback(this));
        } else {
            // Outside select mode, taps on emoticon cells do nothing.
            if (activity.getViewModel().getSelectMode().get()) {
                boolean isSelected = binding.cbSelected.isChecked();
                // the checkbox toggles itself; clicks elsewhere toggle it here
                if (v.getId() != R.id.idCbSelected) {
                    isSelected = !isSelected;
                    binding.cbSelected.setChecked(isSelected);
                }

                if (isSelected) {
                    activity.selectedItems.add(emoticonInfo);
                } else {
                    if (!isSelected) activity.selectedItems.remove(emoticonInfo);
                }

                // With two items ticked, the label becomes the delete word followed by "(2)".
                activity.getViewModel().getDeleteText().set("删除(" + activity.selectedItems.size() + ")");
            }
        }
    }
}
