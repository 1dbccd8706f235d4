/*
 * Binds one Remark to a list row and routes taps on it. convert picks the text to show, fills the
 * author header and like icon, then installs one debounced click listener. Depending on the tapped
 * view, the listener posts a BusUtils event for a subscriber, opens the more-actions bottom sheet
 * through the activity's fragment manager, or opens the edit-record page in WebviewActivity. The
 * activity is held only weakly, so the branch that needs it checks it first.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyRemarkListItemBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import kotlin.Triple;

import com.mitanor.market.widget.LongPressLinkMovementMethod;
import app.storage2.ToastHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import app.util2.CommonUtils;

public class ItemRvMyRemarkListItem extends BaseItemMineMultItem {
    /**
     * Read only when a tap opens the edit record: 101 selects the first of the two page addresses,
     * and any other value selects the second.
     */
    public int remarkType;
    public Remark remark;
    /**
     * Cast to CollectionDetail when the more-actions sheet opens, so there it must be a
     * CollectionDetail or null, or the cast throws ClassCastException.
     */
    public Object collectionDetail;
    /**
     * Held weakly so the row does not keep the activity alive; get() may return null once the
     * activity is collected.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;

    public ItemRvMyRemarkListItem(int remarkType, Object collectionDetail, Remark remark, BaseActivity context) {
        super();
        this.remarkType = remarkType;
        this.remark = remark;
        this.collectionDetail = collectionDetail;
        this.activityRef = new WeakReference<>(context);
    }

    public ItemRvMyRemarkListItem(int remarkType, Object collectionDetail, Remark remark, BaseActivity context, BaseFragment fragment) {
        super();
        this.remarkType = remarkType;
        this.remark = remark;
        this.collectionDetail = collectionDetail;
        this.activityRef = new WeakReference<>(context);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The holder must come from item_rv_my_remark_list_item, because its binding is cast to
        // that layout's generated class.
        ItemRvMyRemarkListItemBinding mBinding = (ItemRvMyRemarkListItemBinding) holder.getBinding();

        // For a refused remark, the configured refusal text replaces the content only when every
        // link of the config chain exists and that text is non-empty. For example, a refused
        // remark whose configured text is empty keeps its own content.
        String refuserComment = remark.getContent();
        if (remark.isIsRefuse()) {
            // 被拒绝
            BfConfig configMy = BfUtils.loadBfConfig();
            if (configMy != null && configMy.getSystem() != null && configMy.getSystem().getLang() != null && (!TextUtils.isEmpty(configMy.getSystem().getLang().getRefuserComment()))) {
                refuserComment = configMy.getSystem().getLang().getRefuserComment();
            }
        }
        // Checked after the refusal swap, so the fixed placeholder shows only when the string
        // chosen above is null or empty.
        refuserComment = TextUtils.isEmpty(refuserComment) ? "暂无内容" : refuserComment;
        mBinding.idTvRemarkContent.setText(BfUtils.buildTaggedText(refuserComment, R.color.green_31BC63, 14.0F, true));
        mBinding.idTvRemarkContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
        // A remark without an author gets id 0. This id and userName are fixed at bind time and
        // reused by the like check and the edit-record parameter.
        long userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
        String userName = BfUtils.bindAppUserName(mBinding.includeCommonAppUserMore, remark.getUser());
        mBinding.idIvLike.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);
        // One listener serves all six views, and ClickUtils drops rapid repeat taps. remark is
        // read from the field at tap time, so a setRemark after binding changes what is posted,
        // while position, userId and userName keep their bound values.
        ClickUtils.applySingleDebouncing(new View[]{mBinding.includeCommonAppUserMore.ivMore,
                mBinding.includeCommonAppUserMore.tvDesc, mBinding.idVLike, mBinding.idVMoment, mBinding.container, mBinding.idTvRemarkContent},
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      Bundle bundle = new Bundle();
                      switch (v.getId()) {
                          case R.id.idClRoot:
                          case R.id.idTvRemarkContent:
                          case R.id.idVMoment:
                              // 回复点评
                              BusUtils.post("remarkItemToReplyTag", new Pair<>(position, remark.getId()));
                              break;
                          case R.id.idIvMore:
                              // 更多操作
                              if (redirectIfNotLogin()) return;
                              RemarkMoreBottomDialogFragment remarkMoreBottomDialogFragment;
                              // Nothing opens if the activity was collected or is finishing,
                              // because its fragment manager is needed below.
                              if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                                  // Reuses a sheet already added under this tag instead of adding
                                  // a second one.
                                  remarkMoreBottomDialogFragment = (RemarkMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("remark_more");
                                  if (remarkMoreBottomDialogFragment == null) {
                                      remarkMoreBottomDialogFragment = new RemarkMoreBottomDialogFragment();
                                  }
                                  Bundle bundleDlgFg = new Bundle();
                                  bundleDlgFg.putParcelable("remark_detail", remark);
                                  bundleDlgFg.putParcelable("collection_detail", (CollectionDetail) collectionDetail);
                                  bundleDlgFg.putInt("app_bottom_version_type", 2);
                                  remarkMoreBottomDialogFragment.setArguments(bundleDlgFg);
                                  // A sheet already showing is dismissed, then shown again with
                                  // the new arguments.
                                  if (remarkMoreBottomDialogFragment.isVisible()) {
                                      remarkMoreBottomDialogFragment.dismiss();
                                  }
                                  remarkMoreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "remark_more");
                                  // show() only commits a transaction. Running it now makes the
                                  // DialogFragment create its dialog, so getDialog() below is not
                                  // null. The cast needs the sheet to build a BottomSheetDialog.
                                  activityRef.get().getSupportFragmentManager().executePendingTransactions();
                                  ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                              }
                              break;
                          case R.id.idVLike:
                              // 点赞
                              if (redirectIfNotLogin()) return;
                              // Equal ids show a toast and post nothing. A remark without an
                              // author has id 0, so it is blocked only when user.getUserId() is
                              // also 0.
                              if (userId == user.getUserId()) {
                                  ToastHelper.showIfNotEmpty("亲，自己不能点赞自己！！");
                                  return;
                              }
                              // Carries 1, the bound position and the remark; any change to the
                              // like state is left to subscribers of this tag.
                              BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(1, position, remark));
                              break;
                          case R.id.idTvDesc:
                              // Only a remark whose getEditAt() is non-zero opens the edit record.
                              if (remark.getEditAt() == 0) return;
                              // 点评记录
                              User userExtra = remark.getUser();
                              String userExtraStr = "";
                              if (userExtra != null) {
                                  // For example, id 42, name nick and avatar a.png give
                                  // 42,nick,a.png. This is URL-encoded to 42%2Cnick%2Ca.png and
                                  // then Base64-encoded as u. Without an author, the empty string
                                  // is encoded instead.
                                  userExtraStr = userId + "," + userName + "," + userExtra.getAvatar();
                              }
                              String sp = EncodeUtils.base64Encode2String(URLEncoder.encode(userExtraStr).getBytes());
                              bundle.putString("webViewLoadUrl", (remarkType == 101 ? "https://h5.appstore.example/apps/diff/remark/special" : "https://h5.appstore.example/apps/diff/remark/company") + "?remark_id=" + remark.getId() + "&u=" + sp);
                              bundle.putString("webViewTitle", "点评记录");
                              ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                              break;
                      }
                  }
              });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_my_remark_list_item;
    }

    public Remark getRemark() {
        return remark;
    }

    /**
     * Replaces the remark read by the next convert and by taps on a row that is already bound.
     */
    public void setRemark(Remark remark) {
        this.remark = remark;
    }
}
