/*
 * Binds one Remark to a list row, adding its images and replies to the text, author header and
 * like icon, and routes taps on the row. convert attaches a new image part (only when images
 * exist) and a new reply part on each bind, then installs one debounced click listener. The
 * listener posts BusUtils events, opens the more-actions bottom sheet, opens a topic page, or
 * opens the edit-record web page. Taps on a reply go through onReplyClick and post the same event
 * as replying to the remark.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkListItemBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.RemarkReplyListPart;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import app.storage2.ToastHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import app.util2.CommonUtils;

public class ItemRvRemarkListItem extends BaseItemMineMultItem {
    /**
     * Read only by the edit-record branch, where 101 selects the first of the two page addresses;
     * the reply part is given 101 regardless of this value.
     */
    public int remarkType;
    public Remark remark;
    /**
     * Cast to CollectionDetail when the more-actions sheet opens, so there it must be a
     * CollectionDetail or null, or the cast throws ClassCastException.
     */
    public Object collectionDetail;
    /**
     * Passed as the Context of the image and reply parts on every bind.
     */
    public Context context;
    public WeakReference<BaseActivity> activityRef;
    /**
     * Null after the four-argument constructor, so both parts then receive a null fragment.
     */
    public WeakReference<BaseFragment> fragmentRef;

    public ItemRvRemarkListItem(int remarkType, Object collectionDetail, Remark remark, BaseActivity context) {
        super();
        this.remarkType = remarkType;
        this.collectionDetail = collectionDetail;
        this.remark = remark;
        this.context = context;
        this.activityRef = new WeakReference<>(context);
    }

    public ItemRvRemarkListItem(int remarkType, Object collectionDetail, Remark remark, BaseActivity context, BaseFragment fragment) {
        super();
        this.remarkType = remarkType;
        this.remark = remark;
        this.collectionDetail = collectionDetail;
        this.context = context;
        this.activityRef = new WeakReference<>(context);
        this.fragmentRef = new WeakReference<>(fragment);
        // Only this constructor passes the item to BusUtils.register.
        BusUtils.register(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The holder must come from item_rv_remark_list_item, because its binding is cast to that
        // layout's generated class.
        ItemRvRemarkListItemBinding mBinding = (ItemRvRemarkListItemBinding) holder.getBinding();

        // For a refused remark, the configured refusal text replaces the content only when every
        // link of the config chain exists and that text is non-empty. Afterwards, a null or empty
        // result becomes the fixed placeholder.
        String refuserComment = remark.getContent();
        if (remark.isIsRefuse()) {
            // 被拒绝
            BfConfig configMy = BfUtils.loadBfConfig();
            if (configMy != null && configMy.getSystem() != null && configMy.getSystem().getLang() != null && (!TextUtils.isEmpty(configMy.getSystem().getLang().getRefuserComment()))) {
                refuserComment = configMy.getSystem().getLang().getRefuserComment();
            }
        }
        refuserComment = TextUtils.isEmpty(refuserComment) ? "暂无内容" : refuserComment;
        mBinding.idTvRemarkContent.setText(BfUtils.buildTaggedText(refuserComment, R.color.green_31BC63, 14.0F, true));
        // A remark without an author gets id 0. This id and userName are fixed at bind time for
        // the like check, the sheet arguments and the edit-record parameter.
        long userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
        String userName = BfUtils.bindAppUserName(mBinding.userMore, remark.getUser());

        // A null image list counts as empty and hides the image area; otherwise a new
        // RemarkListImgsPart is attached on each bind.
        final List<String> imgs = remark.getImages() == null ? new ArrayList<>() : remark.getImages();
        if (imgs.size() > 0) {
            new RemarkListImgsPart<>(context, activityRef.get(), fragmentRef != null ? fragmentRef.get() : null, imgs).attachBinding(mBinding.partRemarkListImgs);
            mBinding.partRemarkListImgs.clRoot.setVisibility(View.VISIBLE);
        } else {
            mBinding.partRemarkListImgs.clRoot.setVisibility(View.GONE);
        }
        mBinding.idIvLike.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // Replies are copied into a fresh ObservableArrayList, with a null list giving an empty
        // one, so the part never holds the remark's own list.
        final ObservableArrayList replys = new ObservableArrayList<>();
        replys.addAll(remark.getReplys() == null ? new ArrayList<>() : remark.getReplys());
        new RemarkReplyListPart<>(context, activityRef.get(), fragmentRef != null ? fragmentRef.get() : null, replys)
                .setRemarkType(101)
                .setReplyCount(remark.getReplysCount())
                .setCallback(reply -> onReplyClick(position, reply)).attachBinding(mBinding.partRemarkReplyList);

        // One listener serves all seven views, and ClickUtils drops rapid repeat taps. remark is
        // read from the field at tap time, while position, userId and userName keep their bound
        // values.
        ClickUtils.applySingleDebouncing(new View[]{mBinding.userMore.ivMore, mBinding.idVLike, mBinding.idVMoment,
                mBinding.rootLayout,
                mBinding.userMore.tvDesc, mBinding.idTvRemarkContent, mBinding.tvFrom},
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      Bundle bundle = new Bundle();
                      switch (v.getId()) {
                          case R.id.idTvRemarkContent:
                          case R.id.idClRoot:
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
                                  // Reuses a sheet already added under this tag; a sheet already
                                  // showing is dismissed and shown again with the new arguments.
                                  remarkMoreBottomDialogFragment = (RemarkMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("remark_more");
                                  if (remarkMoreBottomDialogFragment == null) {
                                      remarkMoreBottomDialogFragment = new RemarkMoreBottomDialogFragment();
                                  }
                                  Bundle bundleDlgFg = new Bundle();
                                  bundleDlgFg.putParcelable("remark_detail", remark);
                                  bundleDlgFg.putParcelable("collection_detail", (CollectionDetail) collectionDetail);
                                  // 2 when the bound author id equals user.getUserId(), otherwise
                                  // 0. For example, ids 42 and 42 give 2, and 42 and 7 give 0.
                                  bundleDlgFg.putInt("app_bottom_version_type", userId == user.getUserId() ? 2 : 0);
                                  remarkMoreBottomDialogFragment.setArguments(bundleDlgFg);
                                  if (remarkMoreBottomDialogFragment.isVisible()) {
                                      remarkMoreBottomDialogFragment.dismiss();
                                  }
                                  remarkMoreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "remark_more");
                                  // show() only commits a transaction. Running it now makes the
                                  // DialogFragment create its dialog, so getDialog() is not null
                                  // for the BottomSheetDialog cast.
                                  activityRef.get().getSupportFragmentManager().executePendingTransactions();
                                  ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                              }
                              break;
                          // Opens the topic named by the author's device name; a remark without an
                          // author does nothing.
                          case R.id.idTvDeviceName:
                              // 跳转话题详情
                              if (remark.getUser() != null)
                                  TopicDetailActivity.startByTopicName(remark.getUser().getDeviceName());
                              break;
                          case R.id.idVLike:
                              // 点赞
                              if (redirectIfNotLogin()) return;
                              // Equal ids show a toast and post nothing; a remark without an
                              // author is blocked only when user.getUserId() is also 0.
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
                                  // 42,nick,a.png. This becomes 42%2Cnick%2Ca.png after URL
                                  // encoding and is then Base64-encoded as u. Without an author,
                                  // the empty string is encoded instead.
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
        return R.layout.item_rv_remark_list_item;
    }

    /**
     * Posts the same Pair of bound position and remark id as tapping the remark itself, whichever
     * reply was tapped.
     */
    private void onReplyClick(int position, Object reply) {
        // 回复点评
        BusUtils.post("remarkItemToReplyTag", new Pair<>(position, remark.getId()));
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
