/*
 * Shows the uploaders the user follows and handles taps on each row: one target opens the
 * uploader's personal space, the other asks for confirmation and then unfollows through the
 * fragment's view model. On a successful unfollow, the row is removed from the view model's item
 * list, which this adapter also displays. The has-data and empty flags are then recomputed and a
 * bus event announces the change.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUploaderMyFollowedBinding;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.widget.AppDialogs;

import viewmodel.BaseVM;
public class FollowedUploaderAdapter extends BaseRecylerViewBindingAdapter<ItemRvUploaderMyFollowedBinding, BaseVM, UpExpertInfo> {

    /**
     * Gives access to the view model that issues the unfollow request and owns the item list and
     * state flags.
     */
    private final UpAttentionUploaderListFragment fragment;
    public FollowedUploaderAdapter(UpAttentionUploaderListFragment fragment, int layoutId, ObservableList<UpExpertInfo> items, boolean isUsePresenter) {
        super(layoutId, items, isUsePresenter);
        this.fragment = fragment;
    }

    /**
     * Static entry point that starts the same unfollow request as the confirm dialog, without
     * showing a dialog.
     */
    public static void callRequestUnfollow(FollowedUploaderAdapter adapter, UpExpertInfo upExpertInfo, int position) {
        adapter.requestUnfollow(upExpertInfo, position);
    }

    private void requestUnfollow(final UpExpertInfo upExpertInfo, final int position) {
        // The entry and its position travel into the callback so that the matching row can be
        // removed once the server answers.
        fragment.getUploaderVM().unfollowUploader(upExpertInfo.getId(), (Boolean value) -> onUnfollowed(position, upExpertInfo, value));
    }

    // 取消关注回调
    private void onUnfollowed(final int position, UpExpertInfo infoObj, Boolean value) {
        // Only a true result changes anything; a false result leaves the list and flags as they
        // were.
        if (value) {
            fragment.getUploaderVM().getItems().remove(position);
            // Both flags come from the remaining size, so they are always opposites; removing the
            // only row gives hasData false and emptyState true.
            fragment.getUploaderVM().getHasData().set(fragment.getUploaderVM().getItems().size() > 0);
            fragment.getUploaderVM().getEmptyState().set(fragment.getUploaderVM().getItems().size() == 0);
            infoObj.setFav(false);
            // Subscribers under this tag receive the uploader id paired with false, so they can
            // clear their own follow state for that uploader.
            BusUtils.post("up_expert_refresh_tag", new Pair<>(infoObj.getId(), false));
        }
    }

    // 条目点击事件
    private void onItemClick(final UpExpertInfo upExpertInfo, final int position, View view) {
        switch (view.getId()) {
            case R.id.idTvFollow:
                // The unfollow runs only from the confirm action; choosing the other button leaves
                // the follow in place.
                AppDialogs.showConfirmDialog(context,
                        "是否取消关注该UP主", "暂不取消",
                        "确定取消",
                        () -> requestUnfollow(upExpertInfo, position));
                break;
            case R.id.idClRoot:
                Bundle bundle = new Bundle();
                bundle.putInt("personal_space_user", upExpertInfo.getId());
                // Tab index 2 is the tab preselected when the personal space opens.
                bundle.putInt("personal_tab_index", 2);
                LinkRouter.startActivity(bundle, PersonalSpaceActivity.class);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvUploaderMyFollowedBinding> holder, UpExpertInfo data, int position) {
        super.onItemBound(holder, data, position);

        final ItemRvUploaderMyFollowedBinding binding = holder.getBinding();

        // One debounced listener covers both views, so quick repeat taps do not open several
        // dialogs or activities; the tapped view's id picks the branch.
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout, binding.followText},  view-> onItemClick(data, position, view));
    }
}
