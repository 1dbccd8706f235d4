/*
 * Binds a section header in the archive list that names the group that follows and shows its entry
 * count.
 */
package com.mitanor.market.viewmodel.rv.item.archive;

import adapter.item.ItemBase;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvArchiveTypeBinding;

public class ItemArchiveType extends ItemBase {
    public int type;// 3-兑换
    public int size;

    public ItemArchiveType(int size, int type) {
        this.size = size;
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_archive_type;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int pos) {
        ItemRvArchiveTypeBinding binding= (ItemRvArchiveTypeBinding) holder.getBinding();
        String title;
        // Type 3 picks the redeemed-archives title, and every other value picks the
        // uploaded-archives title. The size is appended in parentheses, so size 4 with type 3
        // gives "我兑换的云存档(4)".
        if (type == 3) {
            title = "我兑换的云存档("+size+")";
        } else {
            title ="我上传的云存档("+size+")";
        }
        binding.archiveTypeView.setText(title);
    }
}
