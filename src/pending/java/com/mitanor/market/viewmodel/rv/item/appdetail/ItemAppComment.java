/*
 * Represents one app comment as an item in a multi-type list, using the same row layout as the
 * comment list part. convert binds the stored Remark to the row and attaches debounced click
 * handling to the row root and the complain view. When the complain view is tapped, the Remark is
 * serialized to JSON under app_remark_str and RemarkComplainActivity is launched.
 */
package com.mitanor.market.viewmodel.rv.item.appdetail;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppCommentBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;

import json.JsonConverter;
import launcher.ActivityLauncher;
import multitem.MultItem;

public class ItemAppComment extends MultItem {
    public Remark remark;

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAppCommentBinding remarkBinding = (ItemRvAppCommentBinding) holder.getBinding();
        remarkBinding.setItem(remark);
        // Both views share one debounced handler, so rapid repeat taps fire only once.
        ClickUtils.applySingleDebouncing(new View[]{remarkBinding.idRoot, remarkBinding.idTvComplain}, this::handleComplainClick);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_comment;
    }

    private void handleComplainClick(View view) {
        Bundle bundle = new Bundle();
        // Only the complain view's id leads to navigation. A tap on the root falls through with no
        // action.
        if (view.getId() == R.id.idTvComplain) {
            // The key must match what the complaint screen reads, the same key the comment list
            // part uses.
            bundle.putString("app_remark_str", new JsonConverter().toJsonString(remark));
            ActivityLauncher.startActivity(bundle, RemarkComplainActivity.class);
        }
    }
}
