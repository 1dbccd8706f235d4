/*
 * Shows a bottom sheet of edit, delete and cancel actions for one discussion remark, with labels
 * and behavior chosen by an integer versionType read from the arguments. Odd types treat the
 * remark as the user's own content: delete opens a confirmation dialog and edit opens the matching
 * editor. Even types turn delete into a complaint, and edit into favoriting (6) or unfavoriting
 * (8). Results reach other screens through BusUtils events and activity launches. The sheet closes
 * right after an option is chosen, except for favoriting, where RemarkActionCallback closes it
 * once the request ends.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentBottomDailogRemarkMoreBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.community.AnswerPublishActivity;
import com.mitanor.market.ui.activity.community.PostsEditActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.QuestionPublishActivity;
import com.google.gson.Gson;

import com.mitanor.market.utils.ActivityNavigator;

import viewmodel.BaseVM;
public class DiscussionRemarkMoreBottomDialogFragment
        extends BaseBottomDialogFragment<FragmentBottomDailogRemarkMoreBinding, BaseVM> {

    public DiscussionRemark remark;
    /**
     * Set from the arguments and defaults to 1 when absent. Odd values 3, 5, 7 and 9 name a
     * content kind, and 1 falls to the default label in the delete message.
     */
    public int versionType;
    public CommunityRepo communityRepo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_remark_more;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        // The repository is created per dialog and dropped in onDestroy; only the favorite action
        // uses it.
        communityRepo = new CommunityRepo();
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("remark_detail")) {
                remark = b.getParcelable("remark_detail");
            }
            // The type is read on every call when arguments exist, so a missing key resets it to 1
            // rather than keeping an earlier value.
            versionType = b.getInt("app_bottom_version_type", 1);
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Even types reuse the delete row as "投诉" (complaint) and show the edit row only for 6 and
        // 8, as favorite or unfavorite. For odd types, only 3 forces the edit row visible here.
        if (versionType % 2 == 0) {
            if (versionType == 6) {
                binding.tvEdit.setText("收藏");
                binding.tvEdit.setVisibility(View.VISIBLE);
            } else if (versionType == 8) {
                binding.tvEdit.setText("取消收藏");
                binding.tvEdit.setVisibility(View.VISIBLE);
            } else {
                binding.tvEdit.setVisibility(View.GONE);
            }
            binding.tvDel.setText("投诉");
        } else if (versionType == 3) {// 动态
            binding.tvEdit.setVisibility(View.VISIBLE);
        }

        // All three rows share one debounced handler, so a quick second tap cannot start two
        // actions.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvEdit, binding.tvDel, binding.tvCancel},
                view -> onOptionClick(view));
    }

    private void onOptionClick(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.idTvDel) {
            // An odd type confirms deletion. resourceName only fills the confirmation message, for
            // example type 5 gives "确定要删除此条提问吗？".
            if (versionType % 2 > 0) {
                String resourceName = "";
                switch (versionType) {
                    case 3:
                        resourceName = "动态";
                        break;
                    case 5:
                        resourceName = "提问";
                        break;
                    case 7:
                        resourceName = "回答";
                        break;
                    case 9:
                        resourceName = "视频";
                        break;
                    default:
                        resourceName = "点评";
                }
                Context context = getContext();
                DialogPersonalWarnBinding bindingPersonalWarn = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                // The confirmation cannot be cancelled by back or outside taps, so it only closes
                // through its own two buttons.
                MaterialDialog deleteDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                bindingPersonalWarn.tvTitle.setTextSize(16);
                bindingPersonalWarn.vLine01.setVisibility(View.GONE);
                bindingPersonalWarn.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                bindingPersonalWarn.tvTitle.setText("提醒");
                bindingPersonalWarn.tvTitle.setTypeface(null, Typeface.BOLD);
                bindingPersonalWarn.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                bindingPersonalWarn.tvMessage.setTextSize(15);
                bindingPersonalWarn.tvMessage.setText("确定要删除此条" + resourceName + "吗？");
                bindingPersonalWarn.tvMessage.setLines(4);
                deleteDialog.setContentView(bindingPersonalWarn.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{bindingPersonalWarn.tvCancel, bindingPersonalWarn.tvOk},
                        v -> onDeleteDialogClick(deleteDialog, v));
                deleteDialog.show();
            } else {
                // For a complaint, the whole remark is passed as Gson JSON under "app_remark_str"
                // rather than as an id.
                bundle.putString("app_remark_str", new Gson().toJson(remark));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
            }
        } else if (id == R.id.idTvEdit) {//编辑
            if (versionType == 3) {// 编辑发布动态
                // Each editor gets the remark id under its own key; the post editor also receives
                // getUpId as "remark_type".
                bundle.putInt("remark_id", remark.getId());
                bundle.putInt("remark_type", remark.getUpId());
                ActivityNavigator.startActivity(bundle, PostsEditActivity.class);
            } else if (versionType == 5) {// 编辑发布提问
                bundle.putInt("app_question_id", remark.getId());
                ActivityNavigator.startActivity(bundle, QuestionPublishActivity.class);
            } else if (versionType == 7) {// 编辑发布问题回答
                bundle.putInt("app_question_answer_id", remark.getId());
                ActivityNavigator.startActivity(bundle, AnswerPublishActivity.class);
            } else {
                if (versionType == 6) {//收藏
                    // the callback closes the dialog once the request finishes
                    communityRepo.addPostFav(remark.getId(), new RemarkActionCallback(this));
                    return;
                }
                if (versionType == 8) {//取消收藏
                    // Unfavoriting sends only the remark id on the bus, leaving the actual request
                    // to whichever subscriber handles that tag.
                    BusUtils.post("quest_un_collect_tag", remark.getId());
                } else if (versionType == 9) {// 编辑发布视频
                    bundle.putInt("remark_id", remark.getId());
                    ActivityNavigator.startActivity(bundle, PostsVideoEditActivity.class);
                }
            }
        }
        // Every other path, including cancel and the delete confirmation, closes the sheet right
        // away; the confirmation dialog is a separate window and stays up.
        dismissDialog();
    }

    private void onDeleteDialogClick(MaterialDialog deleteDialog, View view) {
        deleteDialog.dismiss();
        int i = view.getId();
        if (i == R.id.idTvCancel) {
            deleteDialog.dismiss();
        } else if (i == R.id.idTvOk) {
            // Confirming posts the remark id on one of two bus tags: type 1 uses the
            // resource-remark tag and the odd community types 3, 5, 7 and 9 use the community tag.
            // Any other odd type posts nothing.
            if (versionType == 1) {
                BusUtils.post("upResRemarkDeleteTag", remark.getId());
            } else if (versionType == 3 || versionType == 5 || versionType == 7 || versionType == 9) {
                BusUtils.post("communityPostsDeleteTag", remark.getId());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != communityRepo) {
            communityRepo = null;
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
