/*
 * Binds each remark row in the style's remark list and routes taps on the row's views to
 * navigation or to a follow toggle. onItemBound fills the row's texts from the remark and applies
 * the follow state through ItemAmwayStyle. It then attaches one debounced listener that forwards
 * taps to handleItemClick. A follow tap sends a request through the style's repository with a
 * FollowCallback or UnfollowCallback. On success, that callback updates the same remark object and
 * list slot this adapter bound.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAmwayStyleBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.utils.RichTextUtils;
import com.mitanor.market.utils.ViewUtils;

import app.util.ToastHelper;

import java.util.List;

import viewmodel.BaseVM;
public class RemarkAdapter extends BaseRecylerViewBindingAdapter<ItemRvAmwayStyleBinding, BaseVM, Remark> {
    /**
     * The owning style supplies the login check, the repository, the remark list and the
     * follow-button styling, so the callbacks reach them through this field.
     */
    public final ItemAmwayStyle style;

    public RemarkAdapter(ItemAmwayStyle style, int layoutResId, ObservableList<Remark> list, boolean isUseViewHolderCache) {
        super(layoutResId, list, isUseViewHolderCache);
        this.style = style;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemBound(BaseBindingViewHolder<ItemRvAmwayStyleBinding> holder, final Remark remark, final int position) {
        super.onItemBound(holder, remark, position);
        ItemRvAmwayStyleBinding binding = holder.getBinding();
        List<ClassifyInfo> typeList = remark.getApp().getCategories();
        String typeString = "";
        for (int i = 0; i < typeList.size(); i++) {
            if (i < 3) {
                typeString += typeList.get(i).getName() + "\u3000";
            }
        }
        // A remark without a user still renders: id 0 and an empty name are used, and the null
        // check is also passed to buildDisplayName as a flag.
        long userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
        String userName = remark.getUser() == null ? "" : remark.getUser().getName();
        String content = RichTextUtils.buildDisplayName(remark.getUser() == null, userName, userId);
        binding.userName.setText(RichTextUtils.buildColoredText(context, content, R.color.black_9, 12));
        binding.gameClassify.setText(typeString);
        // Empty or null content is replaced by fixed placeholder text.
        binding.amwayContent.setText(RichTextUtils.buildGreenText(TextUtils.isEmpty(remark.getContent()) ? "暂无内容" : remark.getContent()));
        // The adapter position is kept on the follow button as its tag, and the same position is
        // handed to applyFollowState.
        binding.followButton.setTag(position);
        ItemAmwayStyle.applyFollowState(style, remark.getIsFans(), binding.followButton, position);
        ViewUtils.setAppTitle(binding.gameTitle, remark.getApp().getTitle(), remark.getApp().getTitleColor());
        // All four views share one listener, so handleItemClick must tell them apart by view id.
        // Debouncing turns rapid repeat taps into one call, which keeps a double tap from sending
        // two follow requests.
        ClickUtils.applySingleDebouncing(new View[]{binding.avatarImage, binding.followButton, binding.appContent, binding.headerLayout}, (view) -> {
            handleItemClick(remark, position, view);

        });
    }

    /**
     * 点击事件
     */
    private void handleItemClick(Remark remark, int position, View view) {
        // Taps on invisible views are ignored, so a hidden view never triggers navigation or a
        // request.
        if (view.getVisibility() == View.INVISIBLE) return;

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idClRoot:
                // When checkLoginAndRedirect returns true, the handler stops here and no bundle is
                // sent.
                if (style.checkLoginAndRedirect()) {
                    return;
                }
                bundle.putInt("remark_type", 100);
                bundle.putInt("remark_id", remark.getId());
                LinkRouter.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case R.id.idIvImg:
                if (style.checkLoginAndRedirect()) {
                    return;
                }
                User user = remark.getUser();
                bundle.putInt("personal_space_user", user.getUserId());
                LinkRouter.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idTvFollow:
                if (style.checkLoginAndRedirect()) {
                    return;
                }
                // The current isFans value picks the request. A value of 1 unfollows and any other
                // value follows. The chosen callback flips isFans only after the server reports
                // success.
                if (remark.getIsFans() == 1) {
                    ItemAmwayStyle.getRepo(style).cancelFavorite(remark.getUser().getUserId(), new UnfollowCallback(this, remark, position));
                } else {
                    ItemAmwayStyle.getRepo(style).favoritePost(remark.getUser().getUserId(), new FollowCallback(this, remark, position));
                }
                break;
            case R.id.idClAppContent:
                // With no app attached, a toast is shown and no detail screen opens.
                if (null == remark.getApp()) {
                    ToastHelper.showToast("该游戏已丢失！");
                    return;
                }
                AppDetailActivity.start(remark.getAppId(), remark.getApp().getType());
                break;
            default:
                break;
        }
    }


}
