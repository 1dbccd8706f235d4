/*
 * Shows a list of UpResInfo rows, each with its own download button, and routes taps on a row to
 * detail screens, collecting or sharing. On bind, a download helper is attached to the row's
 * button and kept as the root view's tag so that onViewRecycled can release it. The holder is also
 * recorded in the fragment's map under the row's app id. Collect toggles go through the fragment's
 * view model, and its callback runs updateCollectState, which flips the item's collect flag and
 * count, removes it from the view model's list and posts a bus event.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import app.download.task.DownloadUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResDownloadBinding;
import com.mitanor.market.download.ItemCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.UpResShareBottomDialogFragment;
import com.mitanor.market.viewmodel.fragment.upShare.UpAttentionResVM;
import com.mitanor.market.widget.AppDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.ToastHelper;

import app.dialog.action.UpAttentionResRemoveAction;

import viewmodel.BaseVM;
public class UpAttentionResAdapter extends BaseRecylerViewBindingAdapter<ItemRvUpResDownloadBinding, BaseVM<?>, UpResInfo> {

    /**
     * Supplies this adapter's view models, login check, host activity, child fragment manager and
     * holder map.
     */
    private final UpAttentionResListFragment listFragment;

    public UpAttentionResAdapter(UpAttentionResListFragment listFragment, int resId, ObservableList data, boolean divider) {
        super(resId, data, divider);
        this.listFragment = listFragment;
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onItemBound(BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder, UpResInfo item, int position) {
        super.onItemBound(holder, item, position);
        ItemRvUpResDownloadBinding itemRvUpResDownloadBinding = holder.getBinding();
        AppJson appJson = DownloadUtils.convertToAppJson(item);
        // A new helper is made on each bind. Storing it as the root's tag is how onViewRecycled
        // finds it again.
        ItemCommonDownloadHelper itemCommonDownloadHelper = new ItemCommonDownloadHelper();
        itemCommonDownloadHelper.bind(itemRvUpResDownloadBinding.btnDownload, appJson);
        itemRvUpResDownloadBinding.getRoot().setTag(itemCommonDownloadHelper);
        // Posting defers the width limit until after layout, when the measured widths it reads are
        // set.
        itemRvUpResDownloadBinding.tvScore.post(() -> limitNameWidth(itemRvUpResDownloadBinding));
        // Clicks on these four views are debounced, and the id of the tapped view picks the action
        // in onItemAction.
        ClickUtils.applySingleDebouncing(new View[]{itemRvUpResDownloadBinding.clRoot, itemRvUpResDownloadBinding.viewDivider1, itemRvUpResDownloadBinding.viewDivider3, itemRvUpResDownloadBinding.viewDivider4}, v -> onItemAction(item, v));

        // The holder's earlier entry is dropped and the holder is recorded under the app id it
        // now shows.
        BaseBindingViewHolder.putLatest(listFragment.getBoundHolders(), appJson.getId(), holder);
    }

    /**
     * It reads measured widths, so its result depends on the views having been laid out.
     */
    public static void limitNameWidth(ItemRvUpResDownloadBinding itemRvUpResDownloadBinding) {
        // Name width = tvSize width − tvDownloadCount width − SizeUtils.dp2px(11.0F). For example, 300 −
        // 120 leaves 180 before that last subtraction.
        itemRvUpResDownloadBinding.tvScore.setMaxWidth(itemRvUpResDownloadBinding.tvSize.getMeasuredWidth()
                - itemRvUpResDownloadBinding.tvDownloadCount.getMeasuredWidth()
                - SizeUtils.dp2px(11.0F));
    }

    @Override
    public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvUpResDownloadBinding> holder) {
        super.onViewRecycled(holder);
        ItemRvUpResDownloadBinding itemRvUpResDownloadBinding = holder.getBinding();
        // Only a root whose tag holds a download helper is unbound, which releases the helper
        // bound in onItemBound before the holder is reused.
        if (itemRvUpResDownloadBinding != null && itemRvUpResDownloadBinding.getRoot().getTag() != null
                && itemRvUpResDownloadBinding.getRoot().getTag() instanceof ItemCommonDownloadHelper) {
            ((ItemCommonDownloadHelper) itemRvUpResDownloadBinding.getRoot().getTag()).unBind();
        }
    }

    private void onItemAction(UpResInfo upResInfo, View v) {
        switch (v.getId()) {
            case R.id.idVReplyNum: {
                // Opens the detail screen on tab index 1 rather than the default tab.
                UpResDetailActivity.startDetailTab(upResInfo.getId(), 1);
                break;
            }
            case R.id.idVFollowNum: {
                // A true result ends the action here, so nothing below runs.
                boolean res = UpAttentionResListFragment.needLogin(listFragment);
                if (res) {
                    return;
                }
                User resUser = upResInfo.getUser();
                // The logged-in user's id is compared with the resource owner's id. If they match,
                // a toast says that users can't collect their own resource.
                if (((User) ((UpAttentionResVM) UpAttentionResListFragment.getVmForUser(listFragment)).getLoginUser().get()).getUserId()
                        == resUser.getUserId()) {
                    ToastHelper.showToast("自己不能收藏自己的资源！");
                    return;
                }
                // Removing a collection needs confirmation through a dialog action, but adding one
                // goes straight to the view model.
                if (upResInfo.isCollect()) {
                    AppDialogs.showConfirmDialog(context, "是否取消收藏该UP资源", "暂不取消", "确定取消", new UpAttentionResRemoveAction(this, upResInfo));
                } else {
                    UpAttentionResVM vm = (UpAttentionResVM) UpAttentionResListFragment.getVmForCollect(listFragment);
                    vm.addAttention(upResInfo.getId(), o -> onCollectCallback(upResInfo, o));
                }
                break;
            }
            case R.id.idVShare: {
                // The share sheet is shown only while the host activity exists and is not
                // finishing.
                if (UpAttentionResListFragment.getHostActivity(listFragment) != null
                        && !UpAttentionResListFragment.getHostActivityChecked(listFragment).isFinishing()) {
                    String tag = "up_res_share";
                    // An existing sheet under the same tag is reused and given this row's
                    // arguments. If it is visible, it is dismissed before being shown again.
                    UpResShareBottomDialogFragment upResShareBottomDialogFragment = (UpResShareBottomDialogFragment) listFragment.getChildFragmentManager()
                            .findFragmentByTag(tag);
                    if (null == upResShareBottomDialogFragment) {
                        upResShareBottomDialogFragment = new UpResShareBottomDialogFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("up_info", upResInfo);
                    upResShareBottomDialogFragment.setArguments(bundle);
                    if (upResShareBottomDialogFragment.isVisible()) {
                        upResShareBottomDialogFragment.dismiss();
                    }
                    upResShareBottomDialogFragment.show(listFragment.getChildFragmentManager(), tag);
                    // Running pending transactions makes the show happen now, so getDialog returns
                    // the dialog that setCanceledOnTouchOutside needs.
                    listFragment.getChildFragmentManager().executePendingTransactions();
                    BottomSheetDialog dialog = (BottomSheetDialog) upResShareBottomDialogFragment.getDialog();
                    dialog.setCanceledOnTouchOutside(true);
                }
                break;
            }
            default: {
                // Any other tapped view opens the detail screen.
                UpResDetailActivity.startDetail(upResInfo.getId());
                break;
            }
        }
    }

    /**
     * Ignores the result object and applies the same local update as a cancel.
     */
    private void onCollectCallback(UpResInfo upRes, Object obj) {
        updateCollectState(upRes);
    }

    private void onCancelCollectCallback(UpResInfo upRes, Object obj) {
        updateCollectState(upRes);
    }

    /**
     * Lets code outside this class start the removal for a given adapter and item.
     */
    public static void cancelCollectOf(UpAttentionResAdapter adapter, UpResInfo upResInfo) {
        adapter.cancelCollect(upResInfo);
    }

    private void cancelCollect(UpResInfo upResInfo) {
        UpAttentionResVM vm = (UpAttentionResVM) UpAttentionResListFragment.getVmForFetch(listFragment);
        vm.removeAttention(upResInfo.getId(), o -> onCancelCollectCallback(upResInfo, o));
    }

    /**
     * Marks the fragment's favourite change as pending, then inverts the state. For example, a
     * collected item with 5 becomes uncollected with 4, an uncollected item with 0 becomes
     * collected with 1, and a collected item with 0 would give -1, which is clamped to 0.
     */
    public final void updateCollectState(UpResInfo upRes) {
        UpAttentionResListFragment.setFavPending(listFragment, true);
        boolean isCollect = upRes.isCollect();
        int favNum = upRes.getFavNum();
        int fav = isCollect ? favNum - 1 : favNum + 1;
        fav = Math.max(fav, 0);
        upRes.setCollect(!isCollect);
        upRes.setFavNum(fav);
        // The item is removed from the view model's list in both directions, and the changed item
        // is then posted on the bus under "up_res_fav_tag".
        ObservableList<UpResInfo> infos = ((UpAttentionResVM) UpAttentionResListFragment.getVmForRemove(listFragment)).getItems();
        infos.remove(upRes);
        BusUtils.post("up_res_fav_tag", upRes);
    }
}
