/*
 * Bottom-sheet "more" menu for a single community post. Its actions change with whether the
 * logged-in user wrote the post and with the post's numeric type. The post arrives as a Parcelable
 * argument in onCreate2, and the current user is parsed from the stored "userInfo" JSON in
 * onCreate. onViewReady then shows or hides rows and routes every debounced click to
 * onMoreItemClick. Each action opens another activity through ActivityNavigator, copies to the
 * clipboard, publishes a delete event on BusUtils, or submits a forward request through the
 * CommunityRepo created in onCreate and released in onDestroy; most of them close the sheet
 * afterwards.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentDialogCommunityPostsListMoreBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.AnswerPublishActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsEditActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.activity.community.QuestionPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.Gson;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;
/**
 * 社区列表 更多 dialog fragment
 */
public class CommunityPostsListMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogCommunityPostsListMoreBinding, BaseVM<?>> {

    /**
     * The post the menu acts on, set only from the "posts_detail" argument and read by onViewReady
     * and by every action.
     */
    public CommunityPosts posts;
    /**
     * Stays null when no "userInfo" string is stored; the remark action treats null as logged out
     * and opens the login page.
     */
    public User currentUser;

    /**
     * Exists only between onCreate and onDestroy, which disposes its subscriptions and nulls it,
     * so forwardPosts can only work inside that window.
     */
    public CommunityRepo communityRepo;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("posts_detail")) {
                posts = bundle.getParcelable("posts_detail");
                // The key is present but holds null, so the user is told the post data was lost
                // and the sheet is closed.
                if (posts == null) {
                    ToastHelper.showIfNotEmpty("社区动态详情数据丢失，请联系管理员！！");
                    dismissDialog();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An empty or missing stored string leaves currentUser null; it is read ahead of
        // super.onCreate.
        String user = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(user)) {
            currentUser = GsonUtils.fromJson(user, User.class);
        }
        super.onCreate(savedInstanceState);
        // Applies the transparent bottom-sheet theme instead of the default dialog frame.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        communityRepo = new CommunityRepo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the repository's subscriptions and drops the reference; the null check makes a
        // second call a no-op.
        if (null != communityRepo) {
            communityRepo.unDisposable();
            communityRepo = null;
        }

    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();
        // type and userId are captured once here and handed to the click handler, so later clicks
        // use the values the post had when the view was built.
        int type = posts.getType();
        int userId = posts.getUserId();
        // The owner keeps the edit row (relabelled) and loses the complain row and the line above
        // delete. Anyone else, including a logged-out user whose currentUser is null, loses edit
        // and delete with their separators. For type 4 the remark row becomes a reply entry with
        // its own start and end icons.
        if (currentUser != null && currentUser.getUserId() == userId) {
            binding.tvEdit.setText("编辑");
            binding.vLineDel.setVisibility(View.GONE);
            binding.tvComplain.setVisibility(View.GONE);
        } else {
            if (type == 4) {
                binding.tvRemark.setText("我来回答");
                binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_bottom_dialog_reply),
                        null,
                        ContextCompat.getDrawable(context, R.mipmap.ic_arrow_black_end),
                        null);
            }
            binding.tvEdit.setVisibility(View.GONE);
            binding.vLineEdit.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }
        // All seven rows share one debounced listener so a quick double tap fires once; hidden
        // rows are wired too, which is why the edit case rechecks visibility.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        this.binding.tvEdit,
                        this.binding.tvRemark,
                        this.binding.tvDel,
                        this.binding.tvComplain,
                        this.binding.tvForward,
                        this.binding.tvCopyLink,
                        this.binding.tvCustomCopy
                },
                view -> onMoreItemClick(userId, type, view)
        );
    }

    /**
     * Dispatches by view id. Example: a non-owner tapping the remark row on a type 4 post opens
     * AnswerPublishActivity with the question id, title and, when present, the app logo, then
     * closes the sheet.
     */
    private void onMoreItemClick(final int userId, final int type, View view) {
        switch (view.getId()) {
            case R.id.idTvEdit:
                // The edit row is visible only when currentUser matched the owner in onViewReady,
                // so this check also keeps the currentUser dereference below away from a
                // logged-out user.
                if (view.getVisibility() != View.VISIBLE) {
                    break;
                }
                if (currentUser.getUserId() == userId) {
                    Bundle bundle = new Bundle();
                    // Types 1 and 2 share PostsEditActivity and pass the type along; 3 and 6 go to
                    // the video editor; 4 and 5 go to the question and answer publish screens
                    // under their own id keys. Any other type opens nothing but still closes the
                    // sheet.
                    if (type == 1 || type == 2) {
                        bundle.putInt("remark_id", posts.getId());
                        bundle.putInt("remark_type", type);
                        ActivityNavigator.startActivity(
                                bundle,
                                PostsEditActivity.class
                        );
                    } else if (type == 3 || type == 6) {
                        bundle.putInt("remark_id", posts.getId());
                        ActivityNavigator.startActivity(
                                bundle,
                                PostsVideoEditActivity.class
                        );
                    } else if (type == 4) {
                        //跳转到编辑问题页面
                        bundle.putInt("app_question_id", posts.getId());
                        ActivityNavigator.startActivity(
                                bundle,
                                QuestionPublishActivity.class
                        );
                    } else if (type == 5) {
                        //跳转到编辑回答页面
                        bundle.putInt("app_question_answer_id", posts.getId());
                        ActivityNavigator.startActivity(
                                bundle,
                                AnswerPublishActivity.class
                        );
                    }
                    dismissDialog();
                }
                break;

            case R.id.idTvRemark:
                // Without a logged-in user only the login page opens and the sheet stays up.
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                } else {
                    if (type == 4) {
                        //跳转到回答问题页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("app_question_id", posts.getId());
                        bundle.putString("app_question_title", posts.getTitle());
                        if (null != posts.getApp()) {
                            bundle.putString("app_icon", posts.getApp().getLogo());
                        }
                        ActivityNavigator.startActivity(
                                bundle,
                                AnswerPublishActivity.class
                        );
                    } else {
                        // Every type except 4 opens its detail screen through openPostsDetail.
                        openPostsDetail(posts, type);
                    }
                    dismissDialog();
                }
                break;
            case R.id.idTvDel:
                final Context context = getContext();
                // This is also the fallback label, so a type outside 1 to 6 still yields a
                // complete message.
                String desc = "动态";
                switch (type) {
                    case 1:
                        desc = "动态";
                        break;
                    case 2:
                        desc = "图文";
                        break;
                    case 3:
                    case 6:
                        desc = "视频";
                        break;
                    case 4:
                        desc = "提问";
                        break;
                    case 5:
                        desc = "回答";
                        break;
                }
                DialogPersonalWarnBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                // Not cancelable by back or outside touch, so the only ways out are the two
                // buttons handled by onDeleteConfirmClick.
                MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
                dialogBinding.tvTitle.setTextSize(16);
                dialogBinding.vLine01.setVisibility(View.GONE);
                dialogBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                dialogBinding.tvTitle.setText("提醒");
                dialogBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                dialogBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                dialogBinding.tvMessage.setTextSize(15);
                dialogBinding.tvMessage.setText("确定要删除此条" + desc + "吗？");
                dialogBinding.tvMessage.setLines(4);
                dialog.setContentView(dialogBinding.getRoot());
                // The confirmation buttons get their own debounced listener; the dialog is passed
                // along so the handler can close it.
                ClickUtils.applySingleDebouncing(
                        new View[]{
                                dialogBinding.tvCancel,
                                dialogBinding.tvOk
                        },
                        view1 -> onDeleteConfirmClick(dialog, view1)
                );
                dialog.show();
                break;
            case R.id.idTvComplain:
                //投诉
                Remark remark = new Remark();
                // Only id, author, content and report type are copied into the Remark; the
                // complaint screen receives it as a JSON string under "app_remark_str".
                remark.setId(posts.getId());
                remark.setUser(posts.getUser());
                remark.setContent(posts.getContent());
                remark.setReportType(posts.getReportType());
                Bundle bundle = new Bundle();
                bundle.putString("app_remark_str", new Gson().toJson(remark));
                ActivityNavigator.startActivity(
                        bundle,
                        RemarkComplainActivity.class
                );
                dismissDialog();
                break;
            case R.id.idTvForward:
                //转发
                forwardPosts();
                break;
            case R.id.idTvCopyLink:
                //复制文章链接
                String shareUrl = posts.getShareUrl();
                // An empty or null share URL copies nothing and shows no toast, but the sheet
                // still closes below.
                if (!TextUtils.isEmpty(shareUrl)) {
                    ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("url", shareUrl);
                    clipboard.setPrimaryClip(myClip);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
                break;
            case R.id.idTvCustomCopy:
                //做一个自己的复制
                CustomCopyActivity.start(posts.getContent());
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The confirmation dialog closes first on any click. Cancel leaves the sheet open; OK
     * publishes the post id under "communityPostsDeleteTag" and closes the sheet, so no delete
     * request is sent from this class and the deletion is left to whatever listens on that tag.
     */
    private void onDeleteConfirmClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
        int i = view.getId();
        if (i == R.id.idTvCancel) {
            dialog.dismiss();
        } else if (i == R.id.idTvOk) {
            BusUtils.post("communityPostsDeleteTag", posts.getId());
            dismissDialog();
        }
    }

    /**
     * Sends a one-click forward that quotes this post's id and app id. "转发动态" goes both as plain
     * content and as a single "normal" rich block with an empty inline style list, serialised into
     * content_json. A loading page is shown first, and the result is passed to showSuccess: the
     * success text, the server's message, or null on error. The sheet closes only when the
     * response reports success.
     */
    public final void forwardPosts() {
        this.showLoadingPage();
        HashMap<String, Object> params = new HashMap<>();
        params.put("quote_id", posts.getId());
        params.put("app_id", posts.getAppId());
        params.put("content", "转发动态");
        List<RichBlockBean> richBlockBeanList = new ArrayList<>();
        RichBlockBean richBlockBean = new RichBlockBean();
        richBlockBean.setText("转发动态");
        richBlockBean.setInlineStyleEntityList(new ArrayList<>());
        richBlockBean.setType("normal");
        richBlockBeanList.add(richBlockBean);
        params.put("content_json", GsonUtils.toJson(richBlockBeanList));
        communityRepo.submitPostForm("/community_posts_oneclickforward", params, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showSuccess(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> data) {
                super.onData(data);
                if (data.isSuccess()) {
                    showSuccess("转发成功【个人中心--动态】");
                    dismissDialog();
                } else {
                    showSuccess(data.getMsg());
                }
            }
        });
    }

    /**
     * Builds one bundle for every detail screen: the post, a collapsed flag and the flag to show
     * remark posting. Types 4 and 5 also carry the source topic info. 3 and 6 use the video
     * screen, 2 the rich screen, and 1 or any other value the plain detail screen. Type 4 never
     * arrives from onMoreItemClick, whose remark branch handles it first.
     */
    public final void openPostsDetail(CommunityPosts posts, int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", false);
        bundle.putBoolean("is_show_remark_post", true);
        bundle.putParcelable("posts_detail", posts);
        if (type == 4) { //问题详情界面
            bundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(
                    bundle,
                    QuestDetailActivity.class
            );
        } else if (type == 5) { //回答详情界面
            bundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(
                    bundle,
                    AnswerDetailActivity.class
            );
        } else if (type == 3 || type == 6) { //视频详情界面
            ActivityNavigator.startActivity(
                    bundle,
                    PostsVideoDetailsActivity.class
            );
        } else {
            Class<? extends android.app.Activity> clz;
            if (type == 2) {
                clz = PostsRichDetailsActivity.class;
            } else {//普通帖子界面
                clz = PostsDetailsActivity.class;
            }
            ActivityNavigator.startActivity(
                    bundle,
                    clz
            );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_community_posts_list_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
