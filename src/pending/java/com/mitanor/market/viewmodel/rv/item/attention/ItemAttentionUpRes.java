/*
 * Backs one list row that shows an AttentionUpResInfo held in an observable field. convert fills
 * the user-name views from the concernable's user and sends debounced clicks to handleClick.
 * handleClick chooses a screen by the clicked view's id: either a detail screen for the
 * concernable's id, or a feedback screen with a copy of its fields.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionUpResBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.attention.AttentionUpResInfo;
import com.mitanor.market.ui.activity.upShare.UpFeedbackActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.utils.BindingHelper;
import com.mitanor.market.utils.LinkRouter;

import app.ui.adapter.BindingItem;

public class ItemAttentionUpRes extends BindingItem {
    public ObservableField<AttentionUpResInfo> infoField = new ObservableField<>();

    /**
     * The Bundle is filled only in the feedback case. Any view id other than the two handled ones
     * falls to default and does nothing.
     */
    public static void handleClick(AttentionUpResInfo upResInfo, View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idIvAppBg:
                UpResDetailActivity.start(upResInfo.getConcernable().getId());
                break;
            case R.id.idIvMore:
                // Only createdAt, logo, name and id are copied from the concernable into a fresh
                // UpResInfo, which is then passed under the "up_info" key.
                UpResInfo upResInfo1 = new UpResInfo();
                upResInfo1.setCreatedAt(upResInfo.getConcernable().getCreatedAt());
                upResInfo1.setLogo(upResInfo.getConcernable().getLogo());
                upResInfo1.setName(upResInfo.getConcernable().getName());
                upResInfo1.setId(upResInfo.getConcernable().getId());
                bundle.putParcelable("up_info", upResInfo1);
                LinkRouter.startActivity(bundle, UpFeedbackActivity.class);
                break;
            default:
                break;
        }
    }

    public ObservableField<AttentionUpResInfo> getInfoField() {
        return infoField;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionUpResBinding resBinding = (ItemAttentionUpResBinding) holder.getBinding();
        // setInfo must have run before binding. The value read here is captured by the click
        // lambda, so a later setInfo reaches clicks only after the next convert.
        AttentionUpResInfo upResInfo = infoField.get();
        BindingHelper.bindUserName(resBinding.userMoreLayout, upResInfo.getConcernable().getUser());
        // Each of the three listed views is debounced on its own, so rapid repeated taps on one
        // view call handleClick once.
        ClickUtils.applySingleDebouncing(new View[]{resBinding.contentLayout, resBinding.infoLayout,
                resBinding.userMoreLayout.moreView}, view -> handleClick(upResInfo, view));
    }

    public void setInfo(AttentionUpResInfo info) {
        this.infoField.set(info);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_up_res;
    }
}
