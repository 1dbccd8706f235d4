/*
 * Shows one answer to a question with its praise summary and a paged list of replies, and lets the
 * user reply, like, tip, share or open related screens. The answer id comes from the launching
 * intent; onCreate2 starts the answer, praise and list loads through the view model, and the
 * callbacks bind results into the views. BusUtils handlers keyed by string tags keep the screen in
 * step with changes posted elsewhere. replyId and replyPosition hold the target of the next sent
 * reply: item taps or the bus set them, and onReplyPublished reads and resets them. Static helpers
 * forward to instance members so the anonymous adapters below can reach this activity.
 */
package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import dialog.CommonDialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAnswerDetailBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.ItemRvAppAnswerReplyBinding;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.AnswerDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.AnswerDetailReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AnswerPraiseDialogFragment;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.QuestAnswerMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.question.AnswerDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import dialog.DialogHelper;

import app.util.ToastHelper;

import span.CenterImageSpan;
import span.ClickMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.LoginHelper;

import viewmodel.BaseVM;
import util.ActivityLauncher;
import util.CommonHelper;
import util.TextCheckUtils;

import widget.InputWarning;

/**
 * @Description 回答详情
 */
public class AnswerDetailActivity
    extends BaseActivity<ActivityAnswerDetailBinding, AnswerDetailVM>
{
  /**
   * Id of the reply the next sent reply answers. Only a value above 0 adds reply_id to the send
   * parameters, so 0 means the reply goes to the answer itself.
   */
  public long replyId;
  /**
   * Index in the reply list of the reply being answered, or -1 for none. It is set to -1 in
   * onCreate2 and again after each publish.
   */
  public int replyPosition;
  /**
   * Created in initView and given its adapter in initData, so it must exist before initData
   * configures it.
   */
  public SrlCommonPart srlCommonPart;
  /**
   * Text shown in place of a refused child reply. It keeps its old value, null at first, when the
   * config has no such text; buildReplySpans then falls back to its own placeholder because
   * TextUtils.isEmpty(null) is true.
   */
  public String refuseCommentText;
  /**
   * 为 true 时跳过下一次回答刷新
   */
  public boolean skipRefresh = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_answer_detail;
  }

  @Override
  public boolean isBus() {
    return true;
  }

  /**
   * Apart from returning the title id, this binds the one view model to the layout under both
   * variables. The cast requires AnswerDetailVM to be an SrlCommonVM, so the answer views and the
   * shared refresh list read from the same object.
   */
  @Override
  public int getTitleId() {
    binding.setAnswerDetailVM(viewModel);
    binding.setSrlCommonVM((SrlCommonVM) viewModel);
    return 7;
  }

  @BusUtils.Bus(
          tag = "answer_refresh_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void refreshAnswer(AnswerBean answerBean) {
    // A posted answer triggers a reload of both the answer and its praise summary, unless
    // skipRefresh asks for this one event to be ignored.
    if (answerBean != null && !skipRefresh) {
      loadAnswer();

      loadPraise();
    }

    // The flag is cleared even when the posted bean is null, so any single event uses it up. For
    // example, onAppreciateConfirmed sets the flag and posts; this handler skips the reload,
    // clears the flag, and the next post reloads as normal.
    if (skipRefresh) {
      skipRefresh = false;
    }
  }

  @BusUtils.Bus(
          tag = "answer_praise_refresh_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void refreshAnswerPraise() {
    // Reloads only the praise summary; the answer and the reply list stay as they are.
    loadPraise();
  }

  @BusUtils.Bus(
          tag = "answer_del_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void delAnswer(AnswerBean answerBean) {
    // The screen closes only when the deleted answer's id equals the id this screen loaded;
    // deletions of other answers are ignored.
    if (answerBean != null && answerBean.getId() == viewModel.getAnswerId().get()) {
      finish();
    }
  }

  @BusUtils.Bus(
          tag = "answer_reply_del_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void delAnswerReply(AnswerReplyBean answerReplyBean) {
    if (answerReplyBean != null) {
      // remove(Object) matches by equals, so a bean that is not in the list changes nothing, and
      // the two flags are then simply recomputed. hasData and showEmpty are always set as
      // opposites.
      viewModel.getReplyList().remove(answerReplyBean);
      viewModel.getHasData().set(viewModel.getReplyList().size() > 0);
      viewModel.getShowEmpty().set(viewModel.getReplyList().size() == 0);
    }
  }

  @BusUtils.Bus(
          tag = "answer_reply_refresh_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void answerReplyRefresh(AnswerReplyBean answerReplyBean) {
    if (answerReplyBean != null) {
      // indexOf also matches by equals, so the posted bean must compare equal to the one in the
      // list. Replacing it at the same index makes the observable list report a change for that
      // row. An unknown bean is ignored.
      int position = viewModel.getReplyList().indexOf(answerReplyBean);
      if (position >= 0) {
        viewModel.getReplyList().set(position, answerReplyBean);
      }
    }
  }

  /**
   * Taps the bottom reply button in code, so an outside request goes through the same login check
   * and focus steps as a real tap.
   */
  @BusUtils.Bus(
          tag = "answer_detail_reply_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void answerReply() {
    ((ActivityAnswerDetailBinding) binding).idVBottomReply.performClick();
  }

  /**
   * Taps the bottom like button in code, so the like or tip flow and its login check run exactly
   * as for a user tap.
   */
  @BusUtils.Bus(
          tag = "answer_detail_appreciate_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void answerAppreciate() {
    ((ActivityAnswerDetailBinding) binding).idVBottomAppreciate.performClick();
  }

  @BusUtils.Bus(
          tag = "answer_reply_publish_tag",
          threadMode = BusUtils.ThreadMode.MAIN
  )
  public void answerReplyPublish(Pair<Integer, AnswerReplyBean> answerReplyBeanPair) {
    // The pair carries the reply's position in the list first and the reply itself second.
    if (answerReplyBeanPair == null) {
      return;
    }

    AnswerReplyBean answerReplyBean = answerReplyBeanPair.second;
    if (answerReplyBean == null) return;

    // These targets are read by the send branch of onViewClick and by onReplyPublished, which
    // inserts the result under the reply at this position.
    this.replyId = answerReplyBean.getId();
    this.replyPosition = answerReplyBeanPair.first.intValue();
    ((AnswerDetailVM) viewModel).getReplyHint().set("回复 " + answerReplyBean.getUser().getName() + " : ");
    ((AnswerDetailVM) viewModel).getReplyContent().set("");
    ((ActivityAnswerDetailBinding) binding).idEtReply.setText("");
    ((ActivityAnswerDetailBinding) binding).idEtReply.setFocusable(true);
    ((ActivityAnswerDetailBinding) binding).idEtReply.setFocusableInTouchMode(true);
    ((ActivityAnswerDetailBinding) binding).idEtReply.requestFocus();
    // The edit text is made focusable and focused first; the soft keyboard is only requested after
    // that.
    KeyboardUtils.showSoftInput(((ActivityAnswerDetailBinding) binding).idEtReply);
  }

  @Override
  public void onCreate2(@Nullable Bundle intentBundle) {
    super.onCreate2(intentBundle);

    // No reply is targeted at start, so the first send goes to the answer unless a reply is
    // picked.
    replyPosition = -1;

    Intent intent = getIntent();
    if (intent != null) {
      // Without this extra nothing is loaded and no loading indicator is shown.
      if (intent.hasExtra("app_question_answer_id")) { // 回答 ID
        // getLongExtra returns the default 0 when the extra is not stored as a long.
        long answerId = intent.getLongExtra("app_question_answer_id", 0);
        viewModel.getAnswerId().set(answerId);

        showLoading();

        loadAnswer();

        loadPraise();

        // Blocks the calling thread for 50 ms between issuing the answer and praise requests and
        // starting the view model's loadData.
        SystemClock.sleep(50);
        viewModel.loadData();
      }
    }

    // Each level of the config is checked for null, and only non-empty text replaces
    // refuseCommentText.
    BfConfig config = CommonHelper.getBfConfig();
    if (config != null && config.getSystem() != null) {
      if (config.getSystem().getLang() != null) {
        if (!TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
          refuseCommentText = config.getSystem().getLang().getRefuserComment();
        }
      }
    }
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void initView() {
    // The two posted width updates that follow run after layout, when getMeasuredWidth returns
    // real sizes instead of 0.
    super.initView();

    ((ActivityAnswerDetailBinding) binding).idSTitleEnd.post(this::updateAppTitleWidth);
    ((ActivityAnswerDetailBinding) binding).idClUser.post(this::updateUserNameWidth);

    srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel);

    // Only a footer that is present gets custom no-more-data text; it is configured here once.
    BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) ((ActivityAnswerDetailBinding) binding).idIncludeSrl.idSrl.getRefreshFooter();
    if (bfClassicsFooter != null) {
      bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
      bfClassicsFooter.setNothingTextSize(14);
      bfClassicsFooter.setNothingTextColor(R.color.black_9);
    }

    // One debounced listener covers all these views, and onViewClick tells them apart by id. Views
    // not in this array get no click handling here.
    ClickUtils.applySingleDebouncing(new View[]{((ActivityAnswerDetailBinding) binding).idIvMore, ((ActivityAnswerDetailBinding) binding).idSivGameIcon, ((ActivityAnswerDetailBinding) binding).idSTitleEnd, ((ActivityAnswerDetailBinding) binding).idTvAppDetail, ((ActivityAnswerDetailBinding) binding).idTvAnswerNum, ((ActivityAnswerDetailBinding) binding).idTvAnswer, ((ActivityAnswerDetailBinding) binding).idVBottomAppreciate, ((ActivityAnswerDetailBinding) binding).idVBottomReply, ((ActivityAnswerDetailBinding) binding).idVBottomShare, ((ActivityAnswerDetailBinding) binding).idTvReplySend, ((ActivityAnswerDetailBinding) binding).idIvUserImg, ((ActivityAnswerDetailBinding) binding).idRvPraiseUsers, ((ActivityAnswerDetailBinding) binding).idTvAppreciateTotal, ((ActivityAnswerDetailBinding) binding).idTvArrow}, this::onViewClick);
  }

  @Override
  @SuppressLint("NonConstantResourceId")
  public void initData() {
    super.initData();

    ((ActivityAnswerDetailBinding) binding).idIncludeSrl.idRv.setLayoutManager(new LinearLayoutManager(appContext));
    // Pull-to-refresh is turned off for this list. The adapter reads viewModel.getReplyList(), the
    // same list that the bus handlers and onReplyPublished change, so those changes reach the
    // rows.
    srlCommonPart
            .setEnableRefresh(false)
            .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppAnswerReplyBinding, BaseVM, AnswerReplyBean>(
                    R.layout.item_rv_app_answer_reply, viewModel.getReplyList(), true
            ) {
              // 设置内容
              @Override
              public void onBind(BaseBindingViewHolder<ItemRvAppAnswerReplyBinding> holder, AnswerReplyBean item, int position) {
                super.onBind(holder, item, position);

                ItemRvAppAnswerReplyBinding binding = holder.getBinding();
                // A missing user gives id 0 and an empty name, and the null flag is passed on so
                // the helper can pick a fallback display name.
                int userId = item.getUser() == null ? 0 : item.getUser().getUserId();
                String userName = item.getUser() == null ? "" : item.getUser().getName();
                String userNickName = CommonHelper.getUserDisplayName(item.getUser() == null, userName, userId);
                // 回答者 ID，用于标记楼主
                int answerUserId;
                // The answer owner's id is used to mark replies from the answer author with a tag.
                // It is -1 while no answer is loaded, so no reply, not even one whose user id fell
                // back to 0, gets the tag.
                if (((AnswerDetailVM) getViewModelForAnswer(AnswerDetailActivity.this)).getAnswer() != null &&
                        ((AnswerDetailVM) getViewModelForReplies(AnswerDetailActivity.this)).getAnswer().get() != null) {
                  answerUserId = ((AnswerBean) ((AnswerDetailVM) getViewModelForAnswerOwner(AnswerDetailActivity.this)).getAnswer().get()).getUserId();
                } else {
                  answerUserId = -1;
                }
                // The name span gets the owner tag appended when userId equals answerUserId.
                binding.idTvUserName.setText(
                        buildUserSpan(AnswerDetailActivity.this, answerUserId, userId, userNickName, R.color.black_9, 14)
                );
                // The like icon follows isDing on each bind, so replacing the bean in the list
                // after a like is enough to update it.
                binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, item.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null
                );
                binding.idTvReplyContent.setText(item.getContent());

                // 子评论
                List<AnswerReplyBean> childReplyBeans = item.getChildReplies();
                // At most three child replies are shown, plus an optional "查看更多" row;
                // buildReplySpans decides which rows are built.
                if (childReplyBeans != null && childReplyBeans.size() > 0) {
                  ObservableList<SpannableStringBuilder> childReplyList = buildChildReplyList(AnswerDetailActivity.this, answerUserId, item.getReplyCount(), childReplyBeans);
                  binding.idRvChildReply.setAdapter(
                          new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyItemBinding, BaseVM<?>, SpannableStringBuilder>(
                                  R.layout.item_rv_remark_reply_item, childReplyList, true
                          ) {

                            // The login check runs first; when it fails, the login screen opens
                            // and the dialog does not.
                            private void onChildReplyClick(AnswerReplyBean item, View view) {
                              if (isNotLoggedInFor(AnswerDetailActivity.this)) {
                                return;
                              }
                              openReplyChild(AnswerDetailActivity.this, item);
                            }

                            @Override
                            public void onBind(
                                    BaseBindingViewHolder<ItemRvRemarkReplyItemBinding> holder,
                                    SpannableStringBuilder spannableStringBuilder,
                                    int position
                            ) {
                              super.onBind(holder, spannableStringBuilder, position);

                              ItemRvRemarkReplyItemBinding binding = holder.getBinding();

                              // Lets clickable spans inside the row text respond to taps.
                              binding.idTvReply.setMovementMethod(ClickMovementMethod.getInstance());

                              // The item here is the parent reply taken from the outer onBind,
                              // because this row's own value is only a SpannableStringBuilder.
                              // Every child row, including "查看更多", therefore opens the full list
                              // for the same parent.
                              ClickUtils.applySingleDebouncing(binding.idClRoot, view ->
                                      onChildReplyClick(item, view)
                              );
                            }
                          }
                  );
                } else {
                  // Clears child rows that a recycled view holder may still show from another
                  // reply.
                  binding.idRvChildReply.setAdapter(null);
                }

                // All four views share one handler that dispatches on view id, and the position
                // captured at bind time is passed along.
                ClickUtils.applySingleDebouncing(new View[]{
                        binding.idClRoot, // 整个 item
                        binding.idIvImg,
                        binding.idIvMore,
                        binding.idTvLikeNum
                }, view ->
                        onReplyClick(item, position, userId, view)
                );
              }

              /**
               * 回复点击
               *
               * @param view
               */
              private void onReplyClick(AnswerReplyBean item, int position, int userId,
                                        View view) {
                // Every action, even opening the replier's profile, needs a logged-in user.
                if (isNotLoggedInFor(AnswerDetailActivity.this)) {
                  return;
                }
                // Only the avatar case below fills this bundle.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                  // Tapping the row makes this reply the target of the next send. The hint
                  // changes, but any text already typed in the input stays, unlike in
                  // answerReplyPublish.
                  case R.id.idClRoot:
                    setReplyId(AnswerDetailActivity.this, item.getId());
                    setReplyPosition(AnswerDetailActivity.this, position);
                    ((AnswerDetailVM) getViewModelForReplyPublish(AnswerDetailActivity.this)).getReplyHint().set("回复 " + (item.getUser() == null ? "" : item.getUser().getName()) + " : ");
                    ((ActivityAnswerDetailBinding) getBindingForReplyInput(AnswerDetailActivity.this)).idEtReply.setFocusable(true);
                    ((ActivityAnswerDetailBinding) getBindingForFocus(AnswerDetailActivity.this)).idEtReply.setFocusableInTouchMode(true);
                    ((ActivityAnswerDetailBinding) getBindingForFocusRequest(AnswerDetailActivity.this)).idEtReply.requestFocus();
                    KeyboardUtils.showSoftInput(((ActivityAnswerDetailBinding) getBindingForKeyboard(AnswerDetailActivity.this)).idEtReply);
                    break;
                  // Sends a like for this reply's id; onDing updates the row locally when the view
                  // model calls back.
                  case R.id.idTvLikeNum:
                    // 进行点赞
                    ((AnswerDetailVM) getViewModelForAppreciate(AnswerDetailActivity.this)).like(3, item.getId(), o -> {
                      onDing(item, position, o);
                    });
                    break;
                  // Opens the profile of the reply's author, or of user id 0 when the reply has no
                  // user.
                  case R.id.idIvImg:
                    bundle.putInt("personal_space_user", userId);
                    ActivityLauncher.startActivity(bundle, PersonalSpaceActivity.class);
                    break;
                  case R.id.idIvMore:
                    // The reply menu opens only while the host activity is not finishing.
                    if (getActivityForMore(AnswerDetailActivity.this) != null && !getActivityForReplyMore(AnswerDetailActivity.this).isFinishing()) {
                      QuestAnswerMoreBottomDialogFragment answerMoreBottomDialogFragment =
                              (QuestAnswerMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag(
                                      "answer_reply_list_more"
                              );
                      // A sheet already registered under this tag is reused; otherwise a new one
                      // is created.
                      if (answerMoreBottomDialogFragment == null) {
                        answerMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
                      }
                      Bundle moreBundle = new Bundle();
                      moreBundle.putParcelable("app_question_answer_reply", item);
                      moreBundle.putInt("app_bottom_version_type", 2);
                      moreBundle.putInt("reply_position", position);
                      // The arguments carry the reply and its list position, so the sheet can act
                      // on the right row.
                      answerMoreBottomDialogFragment.setArguments(moreBundle);
                      // A sheet that is already showing is dismissed before it is shown again with
                      // the new arguments.
                      if (answerMoreBottomDialogFragment.isVisible()) {
                        answerMoreBottomDialogFragment.dismiss();
                      }
                      answerMoreBottomDialogFragment.show(getSupportFragmentManager(), "answer_reply_list_more");
                      // Running the pending transaction creates the dialog right away, so
                      // getDialog below returns it instead of null.
                      getSupportFragmentManager().executePendingTransactions();
                      ((BottomSheetDialog) answerMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                    }
                    break;
                  default:
                    break;
                }
              }

              //点赞回调
              private void onDing(AnswerReplyBean item, int position, Object o) {
                // Counting only a first like keeps repeated callbacks from raising dingNum more
                // than once.
                if (!item.isDing()) {
                  item.setDing(true);
                  item.setDingNum(item.getDingNum() + 1);
                  ((AnswerDetailVM) getViewModelForReplyLike(AnswerDetailActivity.this)).getReplyList().set(position, item);      //方法用于将列表中指定位置（由 position 变量指定）的元素更新为 item 变量所指定的值。
                }
              }
            }
            )
            .bind(((ActivityAnswerDetailBinding) binding).idIncludeSrl);
  }

  @Override
  public void initImmersionBar() {
    // Status bar text is dark outside night mode, and keyboardEnable makes ImmersionBar handle the
    // soft keyboard so it does not cover the reply input.
    ImmersionBar
            .with(this)
            .titleBar(((ActivityAnswerDetailBinding) binding).idTb)
            .statusBarDarkFont(
                    !MyApp.getInstance().isNightMode(),
                    0.2f
            )
            .keyboardEnable(true)
            .init();
    // After the toolbar is set up, the header's top margin is adjusted once the header has been
    // laid out.
    setupDarkToolbar(((ActivityAnswerDetailBinding) binding).idTb, "回答详情", R.drawable.ic_title_back);

    ((ActivityAnswerDetailBinding) binding).idClHeader.post(this::adjustTopMargin);
  }

  private void onViewClick(View view) {
    // The more button is handled before the switch because it has two branches, one for the
    // answer's own author and one for everyone else.
    if (view.getId() == R.id.idIvMore) { // 更多按钮
      if (isNotLoggedIn()) {
        return;
      }
      if (hostActivity == null || hostActivity.isFinishing()) {
        return;
      }
      // Both more menus need the loaded answer; without it the user only sees a toast.
      if (((AnswerDetailVM) viewModel).getAnswer().get() == null) {
        ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
        return;
      }

      // The login check above ensures the current user object is present. A match means the viewer
      // wrote this answer and gets the owner menu.
      if (((AnswerBean) ((AnswerDetailVM) viewModel).getAnswer().get()).getUser().getUserId() ==
              ((User) ((AnswerDetailVM) viewModel).getUser().get()).getUserId()) { // 自己的更多
        // The owner menu is found and shown through hostActivity's fragment manager, while the
        // other menus here use this activity's fragment manager.
        QuestAnswerMoreBottomDialogFragment answerMoreBottomDialogFragment =
                (QuestAnswerMoreBottomDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag(
                        "answer_detail_more"
                );
        if (answerMoreBottomDialogFragment == null) {
          answerMoreBottomDialogFragment = new QuestAnswerMoreBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_question_answer", ((AnswerDetailVM) viewModel).getAnswer().get());
        bundle.putInt("app_bottom_version_type", 4);
        answerMoreBottomDialogFragment.setArguments(bundle);
        if (answerMoreBottomDialogFragment.isVisible()) {
          answerMoreBottomDialogFragment.dismiss();
        }
        answerMoreBottomDialogFragment.show(hostActivity.getSupportFragmentManager(), "answer_detail_more");
        // Runs the pending transaction now so that getDialog on the next line is not null.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) answerMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);

        return;
      }

      // 其它用户的更多
      AnswerDetailMoreBottomDialogFragment answerMoreBottomDialogFragment =
              (AnswerDetailMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("answer_detail_other_more");
      if (answerMoreBottomDialogFragment == null) {
        answerMoreBottomDialogFragment = new AnswerDetailMoreBottomDialogFragment();
      }
      // app_question_fav is true only when praise info has loaded and reports praised; missing
      // praise info counts as false.
      Bundle bundle = new Bundle();
      bundle.putParcelable("app_question_answer", ((AnswerDetailVM) viewModel).getAnswer().get());
      bundle.putBoolean("app_question_fav", ((AnswerDetailVM) viewModel).getAnswerPraise() != null &&
              ((AnswerDetailVM) viewModel).getAnswerPraise().get() != null &&
              ((AnswerPraise) ((AnswerDetailVM) viewModel).getAnswerPraise().get()).getPraised());
      answerMoreBottomDialogFragment.setArguments(bundle);
      if (answerMoreBottomDialogFragment.isVisible()) {
        answerMoreBottomDialogFragment.dismiss();
      }
      answerMoreBottomDialogFragment.show(getSupportFragmentManager(), "answer_detail_other_more");
      getSupportFragmentManager().executePendingTransactions();
      ((BottomSheetDialog) answerMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
      return;
    }
    switch (view.getId()) {
      // Opens the publish screen for the same question. App fields are added only when the answer
      // carries an app.
      case R.id.idTvAnswer: // 回答
        if (isNotLoggedIn()) {
          return;
        }
        AnswerBean answerBean = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBean == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        QuestionBean questionBean = answerBean.getQuestion();
        if (questionBean == null) {
          ToastHelper.showToast("该回答的提问已丢失,请联系客服管理人员！");
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("app_question_id", questionBean.getId());
        bundle.putString("app_question_title", questionBean.getTitle());
        AppJson appJson = answerBean.getApp();
        if (appJson != null) {
          bundle.putString("app_name", appJson.getName());
          bundle.putInt("appId", appJson.getId());
          bundle.putInt("online_app_type", appJson.getType());
          bundle.putString("app_icon", appJson.getLogo());
          bundle.putString("appWatermarkUrl", appJson.getWatermarkUrl());
        }
        ActivityLauncher.startActivity(bundle, AnswerPublishActivity.class);
        break;
      // Both the tip count and its arrow open the full praise list.
      case R.id.idTvAppreciateTotal: // 打赏人数
      case R.id.idTvArrow: // 箭头
        openPraiseList();
        break;
      // These three views all open the detail page of the answer's app.
      case R.id.idSivGameIcon: // 应用 icon
      case R.id.idTvAppDetail: // 应用 title
      case R.id.idSTitleEnd:
        AnswerBean answerBeanApp = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBeanApp == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        AppDetailActivity.open(answerBeanApp.getAppId(), answerBeanApp.getApp().getType());
        break;
      case R.id.idTvReplySend: // 回复发送
        // Sending checks login, a loaded answer, non-empty content and content quality, in that
        // order; the first failed check stops the send.
        if (isNotLoggedIn()) {
          return;
        }
        AnswerBean answerBeanReplySend = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBeanReplySend == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        String content = ((AnswerDetailVM) viewModel).getReplyContent().get();

        if (TextUtils.isEmpty(content)) {
          ToastHelper.showToast("回复内容不能为空");

          // An empty reply also marks the input field, beyond the toast.
          InputWarning.show(((ActivityAnswerDetailBinding) binding).idEtReply);

          return;
        }

        // Stops the send when the helper reports the content as too simple; the edit text and the
        // message are passed to it.
        if (TextCheckUtils.isTooSimple(((AnswerDetailVM) viewModel).getReplyContent().get(), ((ActivityAnswerDetailBinding) binding).idEtReply, "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
          return;
        }

        // comment_id is always the answer id. For example, replyId 0 sends only content and
        // comment_id, while replyId 42 also sends reply_id "42".
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("comment_id", String.valueOf(answerBeanReplySend.getId()));
        if (replyId > 0) { // 子评论
          params.put("reply_id", String.valueOf(replyId));
        }
        ((AnswerDetailVM) viewModel).publishReply(params, answerReplyBean -> onReplyPublished(answerReplyBean));
        break;
      // Opens the question detail for this answer's question and app.
      case R.id.idTvAnswerNum: // 回答总数
        AnswerBean answerBeanNum = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBeanNum == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        QuestionBean questionBeanNum = answerBeanNum.getQuestion();
        if (questionBeanNum == null) {
          ToastHelper.showToast("该回答的提问已丢失,请联系客服管理人员！");
          return;
        }
        Bundle bundleNum = new Bundle();
        bundleNum.putLong("app_question_id", questionBeanNum.getId());
        bundleNum.putInt("appId", answerBeanNum.getAppId());
        ActivityLauncher.startActivity(bundleNum, QuestDetailActivity.class);
        break;
      // An answer that is already liked goes straight to the tip dialog. Otherwise the like
      // request runs first, and onAppreciateConfirmed shows that dialog once the like succeeds.
      case R.id.idVBottomAppreciate: // 点赞
        if (isNotLoggedIn()) {
          return;
        }
        AnswerBean answerBeanAppreciate = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBeanAppreciate == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        if (answerBeanAppreciate.isDing()) {
          showPraiseSuccessDialog(answerBeanAppreciate);
        } else {
          ((AnswerDetailVM) viewModel).like(2, ((AnswerDetailVM) viewModel).getAnswerId().get(), o -> onAppreciateConfirmed(answerBeanAppreciate, o));
        }
        break;
      // Only focuses the input. replyId and replyPosition are left as they were, so a reply target
      // picked earlier still applies.
      case R.id.idVBottomReply: // 回复
        if (isNotLoggedIn()) {
          return;
        }
        ((ActivityAnswerDetailBinding) binding).idEtReply.setFocusable(true);
        ((ActivityAnswerDetailBinding) binding).idEtReply.setFocusableInTouchMode(true);
        ((ActivityAnswerDetailBinding) binding).idEtReply.requestFocus();
        KeyboardUtils.showSoftInput(((ActivityAnswerDetailBinding) binding).idEtReply);
        break;
      case R.id.idVBottomShare: // 分享
        // Sharing needs no login, but it does need a host activity that is still alive and a
        // loaded answer.
        if (hostActivity == null || hostActivity.isFinishing()) {
          return;
        }
        AnswerShareBottomDialogFragment answerShareBottomDialogFragment =
                (AnswerShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("answer_share");
        if (answerShareBottomDialogFragment == null) {
          answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
        }
        AnswerBean shareBean = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (shareBean == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        Bundle bundleShare = new Bundle();
        // The share image is the author's avatar, or null when the answer has no user.
        bundleShare.putString("share_image_url", shareBean.getUser() == null ? null : shareBean.getUser().getAvatar());// 用户图片
        bundleShare.putString("share_title", shareBean.getQuestion().getTitle());// 问题
        bundleShare.putString("share_content", shareBean.getContent());//回答
        bundleShare.putString("share_url", shareBean.getShareUrl());// 分享地址
        answerShareBottomDialogFragment.setArguments(bundleShare);
        if (answerShareBottomDialogFragment.isVisible()) {
          answerShareBottomDialogFragment.dismiss();
        }
        answerShareBottomDialogFragment.show(getSupportFragmentManager(), "answer_share");
        // Runs the pending transaction now so that getDialog on the next line is not null.
        getSupportFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) answerShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
        break;
      // Opens the profile of the answer's author, using the user id stored on the answer.
      case R.id.idIvUserImg: // 头像
        if (isNotLoggedIn()) {
          return;
        }
        AnswerBean answerBeanUser = ((AnswerDetailVM) viewModel).getAnswer().get();
        if (answerBeanUser == null) {
          ToastHelper.showToast("该回答已丢失,请联系客服管理人员！");
          return;
        }
        Bundle bundleSpaceUser = new Bundle();
        bundleSpaceUser.putInt("personal_space_user", answerBeanUser.getUserId());
        ActivityLauncher.startActivity(bundleSpaceUser, PersonalSpaceActivity.class);
        break;
      default:
        break;
    }
  }

  // 加载回答
  public final void loadAnswer() {
    ((AnswerDetailVM) viewModel).requestAnswer(answerBean -> {
      // Each answer response rebinds the whole header; this runs on start and on every refresh
      // event that is not skipped.
      bindAnswer(answerBean);
    });
  }

  // 没有标签时不为标签预留宽度，限制应用名最大宽度
  private void updateTitleMaxWidth(AnswerBean answerBean) {
    // The measured tag width can be left over from an earlier layout, so it is set to 0 when the
    // app has no title tag. For example, with a 300px container and a 60px tag, the name gets
    // 240px, or 300px without a tag title.
    int appLanguageTagWidth = ((ActivityAnswerDetailBinding) binding).idTvAppTitleTag.getMeasuredWidth();

    if ((answerBean.getApp() == null || TextUtils.isEmpty(answerBean.getApp().getTitle())) && appLanguageTagWidth > 0) {
      appLanguageTagWidth = 0;
    }
    ((ActivityAnswerDetailBinding) binding).idTvAppName.setMaxWidth(((ActivityAnswerDetailBinding) binding).idSTitleEnd.getMeasuredWidth() - appLanguageTagWidth);
  }

  // 更新回答数据
  private void bindAnswer(AnswerBean answerBean) {
    // The title tag is set only when the answer has an app; otherwise the tag keeps whatever it
    // showed before.
    if (answerBean.getApp() != null) {
      TextCheckUtils.setTitleTag(((ActivityAnswerDetailBinding) binding).idTvAppTitleTag, answerBean.getApp().getTitle(), answerBean.getApp().getTitleColor());
    }

    ((ActivityAnswerDetailBinding) binding).idSTitleEnd.post(() -> {
      // Runs after the new tag has been laid out, so its measured width is current.
      updateTitleMaxWidth(answerBean);
    });

    ((ActivityAnswerDetailBinding) binding).idTvQuestionTitle.setText(buildQuestionSpan(answerBean.getQuestion().getTitle(), R.mipmap.ic_quest_type, SizeUtils.dp2px(16)),
            TextView.BufferType.SPANNABLE);
    ((ActivityAnswerDetailBinding) binding).idTvAnswerContent.setText(buildQuestionSpan(answerBean.getContent(), R.mipmap.ic_answer_type, SizeUtils.dp2px(15)),
            TextView.BufferType.SPANNABLE);

    // A missing user gives id 0 and an empty name. The same display name also resets the reply
    // hint so that replies address the answer author.
    long userId = answerBean.getUser() == null ? 0 : answerBean.getUser().getUserId();
    String userName = answerBean.getUser() == null ? "" : answerBean.getUser().getName();
    String userNickName = CommonHelper.getUserDisplayName(answerBean.getUser() == null, userName, userId);
    ((ActivityAnswerDetailBinding) binding).idTvUserName.setText(userNickName);
    ((AnswerDetailVM) viewModel).getReplyHint().set("回复 " + userNickName + " : ");

    // A null image list becomes an empty list, so a new image part is still bound and shows no
    // images.
    List<String> imgs = answerBean.getImages();
    if (imgs == null) {
      imgs = new ArrayList<>();
    }
    (new RemarkListImgsPart<>(appContext, hostActivity, imgs))
            .setPreviewable(true)
            .bind(((ActivityAnswerDetailBinding) binding).idIncludeImgs);

    ((ActivityAnswerDetailBinding) binding).idTvLike.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(appContext, answerBean.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null
    );
  }

  // 加载点赞信息
  public final void loadPraise() {
    ((AnswerDetailVM) viewModel).requestAnswerPraise(answerPraise -> {
      // A null top-user list is treated as empty.
      List<AnswerPraise.AnswerPraiseUser> topUserFive = answerPraise.getTopUserFive();
      if (topUserFive == null) {
        topUserFive = new ArrayList<>();
      }
      // The adapter is replaced only when there are users, so an empty response leaves any earlier
      // avatar row on screen.
      if (topUserFive.size() > 0) {
        ObservableArrayList<AnswerPraise.AnswerPraiseUser> userList = new ObservableArrayList<>();
        userList.addAll(answerPraise.getTopUserFive());
        ((ActivityAnswerDetailBinding) binding).idRvPraiseUsers.setAdapter(new AnswerPraiseAdapter(this, R.layout.item_rv_answer_praise_user, userList, true));
      }
    });
  }

  private void adjustTopMargin() {
    // The header's top margin is set to the top bar's bottom edge, read after layout, which places
    // the header just below the bar.
    CollapsingToolbarLayout.LayoutParams params = ((CollapsingToolbarLayout.LayoutParams) ((ActivityAnswerDetailBinding) binding).idClHeader.getLayoutParams());
    params.topMargin = ((ActivityAnswerDetailBinding) binding).idTopBar.getBottom();
  }

  // 应用名最大宽度为容器宽度减去标签宽度
  private void updateAppTitleWidth() {
    ((ActivityAnswerDetailBinding) binding).idTvAppName.setMaxWidth(((ActivityAnswerDetailBinding) binding).idSTitleEnd.getMeasuredWidth() - ((ActivityAnswerDetailBinding) binding).idTvAppTitleTag.getMeasuredWidth());
  }

  // 限制用户昵称的最大宽度，为右侧较宽的控件留出空间
  private void updateUserNameWidth() {
    // Both right-hand labels get 28dp of extra room, and the name may use what is left after the
    // wider one. For example, at density 3 a 360px container with labels of 80px and 100px gives
    // 360 - (100 + 84) = 176px.
    int shareNewLvWidth = ((ActivityAnswerDetailBinding) binding).idTvUserShare.getMeasuredWidth() + SizeUtils.dp2px(28);
    int replyNewLvWidth = ((ActivityAnswerDetailBinding) binding).idTvUserReply.getMeasuredWidth() + SizeUtils.dp2px(28);
    int newMaxWidth = ((ActivityAnswerDetailBinding) binding).idClUser.getMeasuredWidth() - Math.max(shareNewLvWidth, replyNewLvWidth);
    ((ActivityAnswerDetailBinding) binding).idTvUserName.setMaxWidth(newMaxWidth);
  }

  @SuppressLint("NonConstantResourceId")
  public final void showPraiseSuccessDialog(AnswerBean answerBean) {
    // Tipping is allowed once per answer. Loaded praise info that already shows a tip stops the
    // flow with a toast.
    AnswerPraise answerPraise = ((AnswerDetailVM) viewModel).getAnswerPraise().get();
    if (answerPraise != null && answerPraise.getPraised()) {
      ToastHelper.showToast("亲, 同一个回答不能多次打赏！");
      return;
    }

    DialogPersonalWarnBinding dialogPersonalWarnBinding =
            (DialogPersonalWarnBinding) DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);

    // The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it.
    CommonDialog commonDialog = new CommonDialog(appContext, CommonDialog.defaultBehavior()).cancelable(false).cancelOnTouchOutside(false);
    // dialog 标题
    dialogPersonalWarnBinding.idTvTitle.setTextSize(17);
    dialogPersonalWarnBinding.idVDivider.setVisibility(View.GONE);
    dialogPersonalWarnBinding.idTvTitle.setTextColor(ContextCompat.getColor(appContext, R.color.black_3));
    dialogPersonalWarnBinding.idTvTitle.setText("点赞成功");
    dialogPersonalWarnBinding.idTvTitle.setTypeface(Typeface.DEFAULT_BOLD);

    // dialog 内容
    dialogPersonalWarnBinding.idTvContent.setTextColor(ContextCompat.getColor(appContext, R.color.black_3));
    dialogPersonalWarnBinding.idTvContent.setTextSize(14);
    // The dialog names the answer author, with the same fallback as the header when the answer has
    // no user.
    long userId = answerBean.getUser() == null ? 0 : answerBean.getUser().getUserId();
    String userName = answerBean.getUser() == null ? "" : answerBean.getUser().getName();
    String userNickName = CommonHelper.getUserDisplayName(answerBean.getUser() == null, userName, userId);
    dialogPersonalWarnBinding.idTvContent.setText("您已成功点赞了" + userNickName + "的回答，如果你也认可那就打赏TA一下吧~");
    dialogPersonalWarnBinding.idTvContent.setLines(4);

    // dialog 底部按钮
    dialogPersonalWarnBinding.idTvCancel.setText("下次吧");
    dialogPersonalWarnBinding.idTvOk.setText("去打赏");

    commonDialog.setContentView(dialogPersonalWarnBinding.getRoot());
    // Both buttons share one handler, which closes the dialog and then checks which button was
    // pressed.
    ClickUtils.applySingleDebouncing(
            new View[]{
                    dialogPersonalWarnBinding.idTvCancel,
                    dialogPersonalWarnBinding.idTvOk
            }, view -> onPraiseDialogOk(commonDialog, view)
    );
    commonDialog.show();
  }

  // 点赞成功弹窗的按钮点击
  private void onPraiseDialogOk(CommonDialog commonDialog, View view) {
    // The dialog is dismissed for either button, and the cancel button does nothing more.
    commonDialog.dismiss();
    if (view.getId() == R.id.idTvOk) {
      // A known user without real-name verification is sent to the verification page instead of
      // the tip dialog. When the user is unknown, this check is skipped.
      if (((AnswerDetailVM) viewModel).getUser() != null && ((AnswerDetailVM) viewModel).getUser().get() != null &&
              !((User) ((AnswerDetailVM) viewModel).getUser().get()).isRealname()) {
        //没有实名则提示实名
        DialogHelper.showConfirmDialog(appContext, "温馨提示", "为了保证你的账户安全，请先进行实名认证。", "稍后再说", "前往认证", AnswerDetailActivity::openRealnameAuthShortcut);
        return;
      }
      // 打赏
      if (hostActivity == null || hostActivity.isFinishing()) {
        return;
      }
      AnswerPraiseDialogFragment answerPraiseDialogFragment =
              (AnswerPraiseDialogFragment) getSupportFragmentManager().findFragmentByTag("answer_praise");
      if (answerPraiseDialogFragment == null) {
        answerPraiseDialogFragment = new AnswerPraiseDialogFragment();
      }
      Bundle bundle = new Bundle();
      // The tip dialog receives the answer id and its author's id, avatar and name.
      bundle.putLong("app_question_answer_id", viewModel.getAnswerId().get());
      bundle.putInt("user_id", ((AnswerBean) ((AnswerDetailVM) viewModel).getAnswer().get()).getUserId());
      bundle.putString("user_avatar", ((AnswerBean) ((AnswerDetailVM) viewModel).getAnswer().get()).getUser().getAvatar());
      bundle.putString("user_name", ((AnswerBean) ((AnswerDetailVM) viewModel).getAnswer().get()).getUser().getName());
      answerPraiseDialogFragment.setArguments(bundle);
      if (answerPraiseDialogFragment.isVisible()) {
        answerPraiseDialogFragment.dismiss();
      }
      answerPraiseDialogFragment.show(getSupportFragmentManager(), "answer_praise");
      // Runs the pending transaction now so that getDialog returns the created dialog before it is
      // cast.
      getSupportFragmentManager().executePendingTransactions();
      ((CommonDialog) answerPraiseDialogFragment.getDialog()).cancelOnTouchOutside(true);
    }
  }

  private void onAppreciateConfirmed(AnswerBean answerBean, Object o) {
    // This is set before BusUtils.post is called with answer_refresh_tag. refreshAnswer then skips its one
    // reload and keeps the like count just incremented here.
    skipRefresh = true;

    // The answer currently held by the view model is updated, not the bean captured when the
    // button was tapped.
    AnswerBean answerBean1 = ((AnswerDetailVM) viewModel).getAnswer().get();
    // The count goes up only on the first like, so a repeated callback cannot add another.
    if (answerBean1 != null && !answerBean1.isDing()) {
      answerBean1.setDing(true);
      answerBean1.setDingNum(answerBean1.getDingNum() + 1);
      ((AnswerDetailVM) viewModel).getAnswer().set(answerBean1);
      ((ActivityAnswerDetailBinding) binding).idTvLike.setCompoundDrawablesWithIntrinsicBounds(
              ContextCompat.getDrawable(appContext, answerBean1.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null
      );
      // This post also reaches refreshAnswer in this activity, where skipRefresh makes it skip the
      // reload that would overwrite the local count.
      BusUtils.post("answer_refresh_tag", answerBean1);
      showPraiseSuccessDialog(answerBean);
    }
  }

  private void onReplyPublished(AnswerReplyBean answerReplyBean) {
    KeyboardUtils.hideSoftInput(hostActivity);
    ((AnswerDetailVM) viewModel).getReplyContent().set("");
    // A reply to a reply needs both a target id and a valid list position; otherwise the new reply
    // is placed at the top of the list.
    if (replyId > 0 && replyPosition >= 0) {
      AnswerReplyBean parentAnswerReply = viewModel.getReplyList().get(replyPosition);

      // 子集评论
      List<AnswerReplyBean> childReply = parentAnswerReply.getChildReplies();
      if (childReply == null) {
        childReply = new ArrayList<>();
      }
      // The new child reply is put first among the parent's children, matching the newest-first
      // order of top-level inserts.
      childReply.add(0, answerReplyBean);

      parentAnswerReply.setChildReplies(childReply);
      // For example, a parent at position 2 with replyCount 5 gets the new child at index 0 and a
      // count of 6, and setting it at position 2 rebinds that row.
      parentAnswerReply.setReplyCount(parentAnswerReply.getReplyCount() + 1);
      viewModel.getReplyList().set(replyPosition, parentAnswerReply);
    } else { // 直接回复回答
      viewModel.getReplyList().add(0, answerReplyBean);
    }
    // The empty and has-data flags are recomputed after either kind of insert.
    viewModel.getShowEmpty().set(viewModel.getReplyList().size() == 0);
    viewModel.getHasData().set(viewModel.getReplyList().size() > 0);

    ((ActivityAnswerDetailBinding) binding).idIncludeSrl.idRv.smoothScrollToPosition(Math.max(replyPosition, 0));

    // The targets are cleared after the scroll above, which used the parent's position, or 0 for a
    // top-level reply. The next send then goes to the answer unless a reply is picked again.
    replyId = 0;
    replyPosition = -1;
  }

  /**
   * 未登录时跳转登录并返回 true
   */
  public final boolean isNotLoggedIn() {
    // A missing observable and an empty one both count as logged out. Either one opens the login
    // screen, and callers return at once.
    if (((AnswerDetailVM) viewModel).getUser() == null || ((AnswerDetailVM) viewModel).getUser().get() == null) {
      LoginHelper.getInstance().toLogin();
      return true;
    } else {
      return false;
    }
  }

// --------------------------------------------回复处理-------------------------------------------------

  @NonNull
  public final SpannableStringBuilder buildQuestionSpan(String content, int resource, int sz) {
    SpannableStringBuilder sb = new SpannableStringBuilder();

    // The two placeholder characters are fully covered by the icon span, so the text shows an
    // icon, a space and then the content. The resource passed in decides which icon appears.
    String question = "回答";
    SpannableString spannableStringTitle = new SpannableString(question);
    Drawable d = ContextCompat.getDrawable(hostActivity, resource);
    // The icon is drawn as an sz by sz square. Callers pass SizeUtils.dp2px(16) for the question title and
    // SizeUtils.dp2px(15) for the answer.
    d.setBounds(0, 0, sz, sz);
    CenterImageSpan span = new CenterImageSpan(d);
    spannableStringTitle.setSpan(span, 0, question.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sb.append(spannableStringTitle);
    sb.append(" ");

    sb.append(content);
    return sb;
  }

  @NonNull
  public final SpannableStringBuilder buildReplyUserSpan(int answerUserId, int replyUserId, String userName, int color, int size) {
    // The name is styled through the shared text-span helper with the given color resource and
    // size.
    SpannableStringBuilder replyUserSpan = CommonHelper.buildTextSpan(appContext, userName, color, size);
    // Only a reply whose user id equals the answer owner's id gets the owner tag.
    if (answerUserId == replyUserId) {
      SpannableString spannableString = new SpannableString(" 楼主");
      int spanW = SizeUtils.dp2px(27);
      // The height keeps the icon's 39:23 shape. For example, 81px wide gives (int) (81 * 23 /
      // 39.0F) = 47px high.
      int spanH = (int) (spanW * 23 / 39.0F);
      Drawable one_reply_owner_eng = ContextCompat.getDrawable(appContext, R.drawable.ic_one_reply_owner);
      one_reply_owner_eng.setBounds(0, 0, spanW, spanH);
      CenterImageSpan tagSpan = new CenterImageSpan(one_reply_owner_eng);
      // The icon covers characters 1 to 3, the two characters after the space, so the space stays
      // as a gap between the name and the tag.
      spannableString.setSpan(tagSpan, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      replyUserSpan.append(spannableString);
    }
    return replyUserSpan;
  }

//针对的是多个回复 出现的查看更多

  public final void showReplyListDialog(AnswerReplyBean answerReplyBean) {
    // Nothing opens while the activity is finishing.
    if (!isFinishing()) {
      AnswerDetailReplyListBottomDialogFragment answerDetailReplyListBottomDialogFragment =
              (AnswerDetailReplyListBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("appDetailUpdateHistoryTag");
      if (answerDetailReplyListBottomDialogFragment == null) {
        answerDetailReplyListBottomDialogFragment = new AnswerDetailReplyListBottomDialogFragment();
      }
      // A dialog already added or showing under this tag makes the call return, so quick repeated
      // taps do not stack dialogs.
      if (answerDetailReplyListBottomDialogFragment.isAdded()) return;
      if (answerDetailReplyListBottomDialogFragment.isVisible()) return;
      Bundle bundle = new Bundle();
      bundle.putParcelable("app_question_answer_two_reply", answerReplyBean);
      // user_id is the answer owner's id, or 0 when the answer is not loaded.
      bundle.putInt("user_id", ((AnswerDetailVM) viewModel).getAnswer() == null ? 0 : ((AnswerDetailVM) viewModel).getAnswer().get() == null ? 0 : ((AnswerDetailVM) viewModel).getAnswer().get().getUserId());
      answerDetailReplyListBottomDialogFragment.setArguments(bundle);
      answerDetailReplyListBottomDialogFragment.show(getSupportFragmentManager(), "appDetailUpdateHistoryTag");
      // Runs the pending transaction now so the dialog is shown at once.
      getSupportFragmentManager().executePendingTransactions();
    }
  }

  public final void openPraiseList() {
    Bundle bundle = new Bundle();
    // The praise list screen gets only the answer id.
    bundle.putLong("app_question_answer_id", viewModel.getAnswerId().get());
    ActivityLauncher.startActivity(bundle, AnswerPraiseListActivity.class);
  }

  /**
   * Static, so it needs no instance and can be reached from openRealnameAuthShortcut.
   */
  public static void openRealnameAuth() {
    Bundle bundle = new Bundle();
    bundle.putString("webViewLoadUrl", "https://h5.market-app.example/apps/auth/realname");
    ActivityLauncher.startActivity(bundle, WebviewActivity.class);
  }

  /**
   * This and the getters below all return the same viewModel, binding or hostActivity field under
   * different names. Callers cast the result to the concrete type they need.
   */
  public static BaseVM getViewModelForAnswer(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  public static BaseVM getViewModelForReplies(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  public static ViewDataBinding getBindingForReplyInput(AnswerDetailActivity activity) {
    return activity.binding;
  }

  public static ViewDataBinding getBindingForFocus(AnswerDetailActivity activity) {
    return activity.binding;
  }

  public static ViewDataBinding getBindingForFocusRequest(AnswerDetailActivity activity) {
    return activity.binding;
  }

  public static ViewDataBinding getBindingForKeyboard(AnswerDetailActivity activity) {
    return activity.binding;
  }

  public static BaseVM getViewModelForAppreciate(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  public static BaseActivity getActivityForMore(AnswerDetailActivity activity) {
    return activity.hostActivity;
  }

  public static BaseActivity getActivityForReplyMore(AnswerDetailActivity activity) {
    return activity.hostActivity;
  }

  public static BaseVM getViewModelForReplyLike(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  /**
   * Used by AnswerPraiseAdapter, which holds the activity but calls into it only through this
   * helper.
   */
  public static void openPraiseListFrom(AnswerDetailActivity activity) {
    activity.openPraiseList();
  }

  public static BaseVM getViewModelForAnswerOwner(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  /**
   * Forwards to buildReplyUserSpan for code inside the adapters.
   */
  public static SpannableStringBuilder buildUserSpan(AnswerDetailActivity activity, int answerUserId, int replyUserId, String userName, int color, int size) {
    return activity.buildReplyUserSpan(answerUserId, replyUserId, userName, color, size);
  }

  /**
   * Uses raw types, so the caller's assignment to a typed list is unchecked.
   */
  public static ObservableList buildChildReplyList(AnswerDetailActivity activity, int userId, int replyCount, List childReplyBeans) {
    return activity.buildReplySpans(userId, replyCount, childReplyBeans);
  }

  /**
   * Like isNotLoggedIn, this opens the login screen as a side effect when it returns true.
   */
  public static boolean isNotLoggedInFor(AnswerDetailActivity activity) {
    return activity.isNotLoggedIn();
  }

  public static void openReplyChild(AnswerDetailActivity activity, AnswerReplyBean answerReplyBean) {
    activity.showReplyListDialog(answerReplyBean);
  }

  /**
   * Returns the value it stores, so it can be used inside an expression.
   */
  public static long setReplyId(AnswerDetailActivity activity, long value) {
    activity.replyId = value;
    return value;
  }

  /**
   * Returns the position it stores, like setReplyId.
   */
  public static int setReplyPosition(AnswerDetailActivity activity, int value) {
    activity.replyPosition = value;
    return value;
  }

  public static BaseVM getViewModelForReplyPublish(AnswerDetailActivity activity) {
    return activity.viewModel;
  }

  /**
   * Builds one styled line for each of the first three child replies, plus an optional "查看更多"
   * line. size is the parent's total reply count, and userId is the answer owner's id used for the
   * owner tag.
   */
  public final ObservableList<SpannableStringBuilder> buildReplySpans(int userId, int size, List<AnswerReplyBean> childReplyBeans) {
    ObservableArrayList<SpannableStringBuilder> childReplyList = new ObservableArrayList<>();
    // At most three child rows are built, however many children are passed in.
    int max = 3;
    int currentPosition = 0;
    for (AnswerReplyBean childReply : childReplyBeans) {
      if (currentPosition >= max) {
        break;
      }
      SpannableStringBuilder sb = new SpannableStringBuilder();
      User replyUser = childReply.getUser();
      long replyUserId = replyUser == null ? 0 : replyUser.getUserId();
      String replyUserName = CommonHelper.getUserDisplayName(replyUser == null, replyUser == null ? "" : replyUser.getName(), replyUserId);

      // The owner tag is decided by the child's own user id field, while the name comes from its
      // user object.
      SpannableStringBuilder replyUserSpan = buildReplyUserSpan(userId, childReply.getUserId(), replyUserName, R.color.black_9, 13);
      sb.append(replyUserSpan);

      User quoteUser = childReply.getQuoteUser();
      // The quoted user is shown only when it exists and has an id above 0.
      if (quoteUser != null && quoteUser.getUserId() > 0) {
        SpannableString spannableString = new SpannableString(" 回复 ");
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.append(spannableString);

        sb.append(buildReplyUserSpan(userId, quoteUser.getUserId(), CommonHelper.getUserDisplayName(false, quoteUser.getName(), quoteUser.getUserId()), R.color.black_9, 13));
      }

      sb.append(CommonHelper.buildTextSpan(appContext, " : ", R.color.black_9, 13));

      // A refused reply shows the configured text instead of its content. When that text is null
      // or empty, the placeholder below is used.
      String replyContent = childReply.isRefuse() ? refuseCommentText : childReply.getContent();//判断评论是否违规
      if (TextUtils.isEmpty(replyContent)) {
        replyContent = "暂无内容";
      }
      SpannableStringBuilder contentSpannableStringBuilder = CommonHelper.formatContent(replyContent, R.color.green_31BC63, 12, false);
      // Size and color spans are laid over the whole formatted content.
      contentSpannableStringBuilder.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12)), 0, contentSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      contentSpannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, contentSpannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      sb.append(contentSpannableStringBuilder);
      childReplyList.add(sb);
      currentPosition++;
    }

    // The "查看更多" line is added only when the total count is at least the number of children and
    // both are at least 3. For example, 3 children with replyCount 5 add "查看更多(5)"; replyCount 2,
    // or 5 children with replyCount 4, add nothing.
    if (!(size < childReplyBeans.size() || size < 3 || childReplyBeans.size() < 3)) {
      SpannableStringBuilder sb = new SpannableStringBuilder();
      String content = "查看更多(" + size + ")";
      SpannableString spannableString = new SpannableString(content);
      spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(13)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_31BC63)), 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      sb.append(spannableString);
      childReplyList.add(sb);
    }
    return childReplyList;
  }

  /**
   * A static no-argument method that fits the confirm callback of DialogHelper.showConfirmDialog.
   */
  public static void openRealnameAuthShortcut() {
    AnswerDetailActivity.openRealnameAuth();
  }
}
