/*
 * Shows a bottom-sheet menu of actions on one question, answer or reply, with the entity and a
 * mode number passed in the arguments. The signed-in user is parsed from stored JSON. Comparing
 * that user's id with the author's id decides whether the two buttons offer edit/delete or a
 * reply-style action and complain. A tap opens a publish, detail or complaint screen, posts a bus
 * event, or opens a confirmation dialog. Confirming the dialog sends a delete through QuestionApi,
 * and the callback later reads the entity back from this fragment to broadcast it.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.AnswerReplyBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.AnswerPublishActivity;
import com.mitanor.market.ui.activity.community.QuestionPublishActivity;

import app.storage2.SpUtils;

import com.google.gson.Gson;

import viewmodel.BaseVM;
import com.mitanor.market.utils.ActivityNavigator;

import api.QuestionApi;

/**
 * @Description 更多对话框
 */
public class QuestAnswerMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM<?>> {
    /**
     * The reply's row position in the caller's list, taken from "reply_position". It is -1 when
     * that key is absent, and its only use is in the reply bus event.
     */
    public int replyPosition;
    /**
     * Mode that picks which entity field is read and which extra action non-owners get. onCreate2
     * falls back to 1, the answer menu, when the key is missing. Values other than 0–4 and 6 match
     * no case in any switch.
     */
    public int bottomVersionType;

    /**
     * Stays null when no userInfo is stored. Every ownership check in onViewReady and the click
     * handler goes through isOwner, which treats a null user as not the owner.
     */
    public User currentUser;
    /**
     * Created in onCreate and used only by showWarnDialog to send the delete request.
     */
    public QuestionApi deleteRepository;

    /**
     * Only the field matching bottomVersionType has to be set, because each branch reads just its
     * own entity.
     */
    public QuestionBean question;
    public AnswerReplyBean answerReply;
    public AnswerBean answer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * Each entity is assigned only when its key is present, so the unrelated entities stay null.
     */
    @Override
    public void onCreate2(Bundle arguments) {
        super.onCreate2(arguments);
        // Set before the arguments are read, so a missing "reply_position" key leaves -1.
        replyPosition = -1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            bottomVersionType = bundle.getInt("app_bottom_version_type", 1);
            if (bundle.containsKey("app_question"))
                question = bundle.getParcelable("app_question");
            if (bundle.containsKey("app_question_answer"))
                answer = bundle.getParcelable("app_question_answer");
            if (bundle.containsKey("app_question_answer_reply"))
                answerReply = bundle.getParcelable("app_question_answer_reply");
            if (bundle.containsKey("reply_position"))
                replyPosition = bundle.getInt("reply_position");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent bottom-sheet style has to be set here, before the dialog itself is
        // created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        // The stored login record is JSON. If it is empty or absent, currentUser stays null and
        // the user owns nothing.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo))
            currentUser = new Gson().fromJson(userInfo, User.class);
        deleteRepository = new QuestionApi();
    }

    /**
     * Compares user ids, not objects. Example: a current user with id 5 and an author with id 5
     * gives true; with no stored login the result is false for any author.
     */
    private boolean isOwner(User user) {
        return currentUser != null && user.getUserId() == currentUser.getUserId();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        // Labels and visibility are set for the mode first, and then one debounced handler is
        // attached to all three buttons.
        super.onViewReady();

        // 0、3：提问；1、4：回答；2、6：回复
        switch (bottomVersionType) {
            case 0:
            case 3:
                // The question's author gets edit and delete; everyone else gets complain, plus an
                // answer button in mode 3 only. Example: in mode 3, user 5 viewing a question by
                // user 7 sees "回答" and "投诉".
                if (isOwner(question.getUser())) {
                    binding.tvEdit.setText("编辑");
                    binding.tvDel.setText("删除");
                    binding.tvEdit.setVisibility(View.VISIBLE);
                } else {
                    if (bottomVersionType == 3) {
                        binding.tvEdit.setText("回答");
                        binding.tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEdit.setVisibility(View.GONE);
                    }
                    binding.tvDel.setText("投诉");
                }
                binding.tvDel.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 6:
                // A reply's author can only delete, never edit. Others get complain, and in mode 2
                // they also get a reply button.
                if (isOwner(answerReply.getUser())) {
                    binding.tvEdit.setVisibility(View.GONE);
                    binding.tvDel.setText("删除");
                } else {
                    if (bottomVersionType == 2) {
                        binding.tvEdit.setText("回复");
                        binding.tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEdit.setVisibility(View.GONE);
                    }
                    binding.tvDel.setText("投诉");
                }
                binding.tvDel.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                // Follows the same pattern as questions, except that the extra non-owner button
                // appears in mode 4 and reads reply.
                if (isOwner(answer.getUser())) {
                    binding.tvEdit.setText("编辑");
                    binding.tvDel.setText("删除");
                    binding.tvEdit.setVisibility(View.VISIBLE);
                } else {
                    if (bottomVersionType == 4) {
                        binding.tvEdit.setText("回复");
                        binding.tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvEdit.setVisibility(View.GONE);
                    }
                    binding.tvDel.setText("投诉");
                }
                binding.tvDel.setVisibility(View.VISIBLE);
                break;
        }

        // 设置监听
        ClickUtils.applySingleDebouncing(new View[]{binding.tvEdit, binding.tvDel, binding.tvCancel}, v -> {

            // Shared extras for whichever screen the tap opens; the bundle stays empty when
            // nothing is launched.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.idTvEdit:
                    // Returning here skips dismissDialog below, so the menu stays open.
                    if (v.getVisibility() == View.GONE) {
                        return;
                    }
                    switch (bottomVersionType) {
                        case 3:
                        case 0:
                            if (isOwner(question.getUser())) {
                                // An owner's edit tap reopens the question publish screen with the
                                // question id and source -1.
                                bundle.putInt("app_question_id", (int) question.getId());
                                bundle.putInt("app_question_source", -1);
                                ActivityNavigator.startActivity(bundle, QuestionPublishActivity.class);
                            } else {
                                // In mode 3 a non-owner's answer button opens the answer publish
                                // screen for this question; in mode 0 it does nothing.
                                if (bottomVersionType == 3) {
                                    bundle.putInt("app_question_id", (int) question.getId());
                                    bundle.putString("app_question_title", question.getTitle());
                                    ActivityNavigator.startActivity(bundle, AnswerPublishActivity.class);
                                }
                            }
                            break;
                        case 1:
                        case 4:
                            if (isOwner(answer.getUser())) {
                                // Editing an answer opens the answer publish screen keyed by the
                                // parent question's id and title, not by the answer's id.
                                QuestionBean questionBean = answer.getQuestion();
                                bundle.putInt("app_question_id", (int) questionBean.getId());
                                bundle.putString("app_question_title", questionBean.getTitle());
                                ActivityNavigator.startActivity(bundle, AnswerPublishActivity.class);
                            } else {
                                // In mode 4 a non-owner's reply button opens this answer's detail
                                // screen by answer id.
                                if (bottomVersionType == 4) {
                                    bundle.putInt("app_question_answer_id", (int) answer.getId());
                                    ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
                                }
                            }
                            break;
                        case 2:
                            // In mode 2 no screen is opened; subscribers to this tag receive the
                            // list position paired with the reply. Mode 6 has no edit action.
                            if (!isOwner(answerReply.getUser())) {
                                BusUtils.post("answer_reply_publish_tag", new Pair<>(replyPosition, answerReply));
                            }
                            break;
                    }
                    break;
                case R.id.idTvDel:
                    if (v.getVisibility() == View.GONE) {
                        return;
                    }
                    switch (bottomVersionType) {
                        case 3:
                        case 0:
                            if (isOwner(question.getUser())) {
                                // Owners confirm before anything is deleted. The confirmation is
                                // its own dialog, so it stays up after this menu dismisses below.
                                showWarnDialog("提醒", "确定要删除此条提问吗？");
                            } else {
                                // For a complaint, the entity's id, author, text and report type
                                // are copied into a Remark, serialized with Gson and passed under
                                // "app_remark_str". For questions the title serves as the content.
                                Remark remark = new Remark();
                                remark.setId((int) question.getId());
                                remark.setUser(question.getUser());
                                remark.setContent(question.getTitle());// 检举问题标题
                                remark.setReportType(question.getReportType());
                                String remarkStr = new Gson().toJson(remark);
                                bundle.putString("app_remark_str", remarkStr);
                                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                            }
                            break;
                        case 1:
                        case 4:
                            if (isOwner(answer.getUser())) {
                                showWarnDialog("提醒", "确定要删除此条回答吗？");
                            } else {
                                Remark remark = new Remark();
                                remark.setId((int) answer.getId());
                                remark.setUser(answer.getUser());
                                remark.setContent(answer.getContent());
                                remark.setReportType(answer.getReportType());
                                String remarkStr = new Gson().toJson(remark);
                                bundle.putString("app_remark_str", remarkStr);
                                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                            }
                            break;
                        case 2:
                        case 6:
                            if (isOwner(answerReply.getUser())) {
                                showWarnDialog("提醒", "确定要删除此条回复吗？");
                            } else {
                                Remark remark = new Remark();
                                remark.setId((int) answerReply.getId());
                                remark.setUser(answerReply.getUser());
                                remark.setContent(answerReply.getContent());
                                remark.setReportType(answerReply.getReportType());
                                String remarkStr = new Gson().toJson(remark);
                                bundle.putString("app_remark_str", remarkStr);
                                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                            }
                            break;
                    }
                    break;
            }

            // Runs after every tap that gets past the visibility checks, including cancel, which
            // has no case of its own.
            dismissDialog();

        });
    }

    @SuppressLint("NonConstantResourceId")
    public final void showWarnDialog(String title, String content) {
        Context context = getContext();
        DialogPersonalWarnBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
        // Disabling cancel and outside-touch means only the two buttons can close the dialog, so
        // the user has to choose.
        MaterialDialog mCommonDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialogBinding.tvTitle.setTextSize(16);
        dialogBinding.vLine01.setVisibility(View.GONE);
        dialogBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
        dialogBinding.tvTitle.setText(title);

        dialogBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        dialogBinding.tvMessage.setTextSize(12);
        dialogBinding.tvMessage.setText(content);
        dialogBinding.tvMessage.setLines(4);

        mCommonDialog.setContentView(dialogBinding.getRoot());

        // 设置监听
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.tvCancel, dialogBinding.tvOk}, v -> {
            // The dialog closes on either button before any request is sent.
            mCommonDialog.dismiss();
            switch (v.getId()) {
                case R.id.idTvCancel:
                    mCommonDialog.dismiss();
                    break;
                case R.id.idTvOk:
                    switch (bottomVersionType) {
                        case 3:
                        case 0:
                            // Each callback holds this fragment and reads its entity field when
                            // the response arrives, after the menu has already been dismissed.
                            deleteRepository.deleteQuestion(question.getId(), new DeleteQuestCallback(this));
                            break;
                        case 1:
                        case 4:
                            deleteRepository.deleteAnswer(answer.getId(), new DeleteAnswerCallback(this));
                            break;
                        case 2:
                        case 6:
                            deleteRepository.deleteAnswerReply(answerReply.getId(), new DeleteAnswerReplyCallback(this));
                            break;
                    }
                    break;
            }
        });

        mCommonDialog.show();
    }

    /**
     * Static accessors used by the delete callbacks to fetch the entity they broadcast.
     */
    public static QuestionBean getQuestion(QuestAnswerMoreBottomDialogFragment fragment) {
        return fragment.question;
    }

    public static AnswerReplyBean getAnswerReply(QuestAnswerMoreBottomDialogFragment fragment) {
        return fragment.answerReply;
    }

    public static AnswerBean getAnswer(QuestAnswerMoreBottomDialogFragment fragment) {
        return fragment.answer;
    }
}
