/*
 * Binds one followed-feed entry for a collection remark into a recycled list row and routes the
 * row's clicks. convert reads the AttentionCollectionRemarkInfo given to setInfo and the int given
 * to setType, so both must be set before the adapter binds the row. The idCollectionCl and
 * idMtvGameName clicks navigate without a login check, while the more, like, content and user-name
 * clicks first pass needLogin(). Like and unlike requests go through AppDetailRePo with a callback
 * that holds this item and the binding. On success the callback reads the info back through the
 * static getInfoOf and updates the flag and count.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionCollectionRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.attention.AttentionCollectionRemarkInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import helper.ActivityStarter;
import helper.ViewHelper;

import java.lang.ref.WeakReference;

import util.TimeUtils;
import app.storage2.ToastHelper;

public class ItemAttentionCollectionRemark extends BaseItemMineMultItem {
    /**
     * Held weakly so the list item does not keep the activity alive; the more-dialog branch checks
     * for null or finishing before using it.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * The feed entry that convert renders; it stays null until setInfo is called, and convert
     * reads it without a null check.
     */
    public AttentionCollectionRemarkInfo info;
    /**
     * Created per item in the constructor and used only for the like and unlike requests.
     */
    public AppDetailRePo appDetailRePo;
    /**
     * Picks the label and layout in convert: 7 shows momentLayout and sets includeUserMore type 1,
     * and any other value hides it and uses type 0.
     */
    public int type;

    public ItemAttentionCollectionRemark(BaseActivity activity, BaseFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        this.appDetailRePo = new AppDetailRePo();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_collection_remark;
    }

    public AttentionCollectionRemarkInfo getInfo() {
        return info;
    }

    public void setInfo(AttentionCollectionRemarkInfo info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Runs on every bind, so view states such as momentLayout visibility, remarkText visibility
     * and the like icon are set on both paths to overwrite what a recycled row held.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        ItemAttentionCollectionRemarkBinding binding = (ItemAttentionCollectionRemarkBinding) holder.getBinding();
        // Created time is in seconds; multiplying by the long 1000L keeps the product in long
        // arithmetic, e.g. 1700000000 becomes 1700000000000 ms, which is formatted and then passed
        // to getFriendlyTime.
        String timeText = TimeUtils.formatMillis(info.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm");
        timeText = TimeUtils.getFriendlyTime(timeText);
        // Both branches append their label after two spaces, so the time line always ends with one
        // of the two labels.
        if (type == 7) {
            timeText = timeText + "  合集点评";
            binding.momentLayout.setVisibility(View.VISIBLE);
            binding.includeUserMore.setType(1);
        } else {
            timeText = timeText + "  合集发布";
            binding.momentLayout.setVisibility(View.GONE);
            binding.includeUserMore.setType(0);
        }

        ViewHelper.bindUser(binding.includeUserMore, info.getConcernable().getUser());

        binding.includeUserMore.setTimeText(timeText);
        // The icon follows the isDing flag on each bind, so a recycled row does not keep the
        // previous item's icon.
        binding.ivLike.setImageResource(info.getConcernable().isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        String content = info.getConcernable().getContent();
        // Null or empty content hides remarkText entirely rather than showing any placeholder.
        if (TextUtils.isEmpty(content)) {
            binding.remarkText.setVisibility(View.GONE);
        } else {
            binding.remarkText.setVisibility(View.VISIBLE);
            binding.remarkText.setText(
                    ViewHelper.parseContent(
                            !TextUtils.isEmpty(content) ?
                                    content :
                                    "暂无内容"
                    )
            );
        }

        // One debounced handler serves these seven views, so rapid repeat taps are collapsed, and
        // the handler dispatches on the clicked view's id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.includeUserMore.tvUserName,
                binding.includeUserMore.ivMore,
                binding.remarkText,
                binding.sourceText,
                binding.ivLike,
                binding.dingCountText,
                binding.collectionLayout},
                v -> {
                    // Shared by the reply and personal-space launches further down.
                    Bundle bundle = new Bundle();
                    // Handled before the login check; a null thread shows a toast instead of
                    // opening CollectionDetailActivity.
                    if (v.getId() == R.id.idCollectionCl) {
                        if (info.getConcernable().getThread() != null) {
                            bundle.putInt("collection_id", info.getConcernable().getThread().getId());
                            ActivityStarter.startActivity(bundle, CollectionDetailActivity.class);
                        } else {
                            ToastHelper.showIfNotEmpty("该合集已被删除");
                        }
                        return;
                    }
                    // Also runs without login, launching TopicDetailActivity with the author's
                    // device name.
                    if (v.getId() == R.id.idMtvGameName) {
                        TopicDetailActivity.launch(info.getConcernable().getUser().getDeviceName());
                        return;
                    }

                    // Every branch below requires login; when needLogin() returns true the click
                    // is dropped.
                    if (needLogin()) return;

                    switch (v.getId()) {
                        case R.id.idIvMore: {
                            // A collected or finishing activity cannot host the sheet, so the
                            // click is ignored in that case.
                            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                                return;
                            }

                            // Reuses the fragment already registered under the remark_more tag, if
                            // any, instead of creating a second one.
                            RemarkMoreBottomDialogFragment remarkMoreBottomDialogFragment = (RemarkMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("remark_more");
                            if (remarkMoreBottomDialogFragment == null) {
                                remarkMoreBottomDialogFragment = new RemarkMoreBottomDialogFragment();
                            }
                            Bundle bundleTemp = new Bundle();
                            // The sheet receives a reduced Remark carrying only the user, content
                            // and id copied from the concernable.
                            Remark remark = new Remark();
                            remark.setUser(info.getConcernable().getUser());
                            remark.setContent(info.getConcernable().getContent());
                            remark.setId(info.getConcernable().getId());
                            bundleTemp.putParcelable("remark_detail", remark);
                            bundleTemp.putInt("app_bottom_version_type", 0);
                            remarkMoreBottomDialogFragment.setArguments(bundleTemp);
                            // A reused sheet that is still visible is dismissed first so it can be
                            // shown again with the new arguments.
                            if (remarkMoreBottomDialogFragment.isVisible()) {
                                remarkMoreBottomDialogFragment.dismiss();
                            }
                            remarkMoreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "remark_more");
                            // Runs the show transaction now so getDialog() on the next line
                            // returns the created dialog rather than null.
                            activityRef.get().getSupportFragmentManager().executePendingTransactions();
                            ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                        }
                        break;
                        case R.id.idIvLike:
                        case R.id.idTvLikeNums: {
                            // Comparing the author's id with the current user's id blocks liking
                            // one's own remark and shows a toast instead.
                            if (info.getConcernable().getUser().getUserId() == user.getUserId()) {
                                ToastHelper.showIfNotEmpty("亲，自己不能点赞自己！！");
                                return;
                            }
                            // The current isDing flag picks the request: a liked remark sends
                            // unlike, otherwise like; the flag and count change only when the
                            // callback sees success.
                            if (info.getConcernable().isDing()) {
                                appDetailRePo.unlikeCollectionRemark(info.getConcernable().getId(), new ItemAttentionCollectionRemarkUnlikeCallback(this, binding));
                            } else {
                                appDetailRePo.likeCollectionRemark(info.getConcernable().getId(), new ItemAttentionCollectionRemarkLikeCallback(this, binding));
                            }
                        }
                        break;
                        // The reply page gets remark_type 101, the row position captured at bind
                        // time, and the remark id.
                        case R.id.idTvRemarkContent:
                            // 进入回复页面
                            bundle.putInt("remark_type", 101);
                            bundle.putInt("remark_position", position);
                            bundle.putInt("remark_id", info.getConcernable().getId());
                            ActivityStarter.startActivity(bundle, RemarkReplyActivity.class);
                            break;
                        // The author's user id is passed under personal_space_user.
                        case R.id.idSUserName:
                            // 进入个人空间页面
                            bundle.putInt("personal_space_user", info.getConcernable().getUser().getUserId());
                            ActivityStarter.startActivity(bundle, PersonalSpaceActivity.class);
                            break;
                    }
                });
    }

    /**
     * Static accessor that the like and unlike callbacks use to reach the info of the item they
     * were given.
     */
    public static AttentionCollectionRemarkInfo getInfoOf(ItemAttentionCollectionRemark obj) {
        return obj.info;
    }
}
