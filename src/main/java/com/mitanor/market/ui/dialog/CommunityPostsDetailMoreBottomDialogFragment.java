/*
 * Shows a bottom-sheet menu of actions on one community post: share, edit or favorite, reply,
 * report, delete, forward, copy link and custom copy. onCreate reads the saved user from
 * preferences JSON and makes the repository, onCreate2 loads the post from the arguments, and
 * initView uses both to choose which items to show and how to label them, then wires one debounced
 * click handler. Favorite changes flip the post's fav flag and hand the post back through
 * remarkListener. Deletion is only announced as a bus event carrying the post id. initView
 * dereferences posts, so it relies on onCreate2 having loaded it.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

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
import com.mitanor.market.databinding.FragmentDialogCommunityPostsDetailMoreBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.CustomCopyActivity;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.ui.activity.community.AnswerPublishActivity;
import com.mitanor.market.ui.activity.community.PostsEditActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.QuestionPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import util.ConfigStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;

/**
 * 社区动态详情 更多弹窗
 */
public class CommunityPostsDetailMoreBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogCommunityPostsDetailMoreBinding, BaseVM<?>> {
    /**
     * Null when no user JSON was saved, which the menu treats as logged out. Its user id is
     * compared with the post author's id to decide whether the post is the viewer's own, and a
     * null value also sends reply and forward taps to the login page.
     */
    public User currentUser;

    /**
     * Created in onCreate and released and nulled in onDestroy; every favorite, favorite-check and
     * forward request goes through it.
     */
    public CommunityRepo communityRepo;
    /**
     * The post every action works on, read from the "posts_detail" argument; its fav flag is
     * changed in place when a favorite request succeeds.
     */
    public CommunityPosts posts;
    /**
     * Optional caller hook; every use checks for null. It gets the post after a favorite change
     * succeeds, and when a non-question post's reply item is tapped.
     */
    public ResultCallback<CommunityPosts> remarkListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_community_posts_detail_more;
    }

    public void setRemarkListener(ResultCallback<CommunityPosts> remarkListener) {
        this.remarkListener = remarkListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 获取保存的用户信息数据
        String userInfoJson = SpUtils.getInstance().getString("userInfo");
        // A missing or empty JSON string skips parsing and leaves currentUser null.
        if (!TextUtils.isEmpty(userInfoJson)) {
            currentUser = GsonUtils.fromJson(userInfoJson, User.class);
        }
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        communityRepo = new CommunityRepo();
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // An absent "posts_detail" key leaves posts unset with no toast; only a key whose
        // parcelable reads back as null shows the toast and closes the menu.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("posts_detail")) {
                posts = args.getParcelable("posts_detail");
                if (posts == null) {
                    ToastHelper.showIfNotEmpty("社区动态详情数据丢失，请联系管理员！！");
                    dismissDialog();
                }
            }
        }
    }

    /**
     * 删除确认弹窗的点击处理
     */
    private void onDeleteConfirm(MaterialDialog dialog, View view) {
        // The confirmation dialog is closed first, whichever button was tapped.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                // 发射一个删除社区动态的事件
                BusUtils.post("communityPostsDeleteTag", posts.getId());
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 取消动态的收藏
     */
    void unfavorPosts() {
        // Runs only from the confirm button of the unfavorite warning, so the post is currently
        // favorited. The server message is toasted either way. On success the flag flips from true
        // to false, the caller and the bus subscribers are told, and the menu closes after any
        // data response.
        communityRepo.removePostFav(posts.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    // 取消收藏成功,更新收藏状态，并通知上一页更新UI
                    posts.setFav(!posts.isFav());
                    if (remarkListener != null) {
                        // 更新上一页数据
                        remarkListener.onResult(posts);
                    }
                    // 发出取消收藏问题的消息
                    BusUtils.post("quest_un_collect_tag", posts.getId());
                }
                dismissDialog();
            }
        });
    }

    /**
     * 初始化控件并添加点击事件
     */
    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void initView() {
        super.initView();
        // Type codes used below: 1 and 2 edit in the post editor, 3 and 6 in the video editor, 4
        // is a question and 5 an answer.
        int type = posts.getType();
        int userId = posts.getUserId();
        // Own-post mode: the edit item keeps its role, the report item and the delete separator
        // are hidden, and delete stays visible.
        if (currentUser != null && currentUser.getUserId() == userId) {
            // 自己动态
            binding.tvEdit.setText("编辑");
            binding.vLineDel.setVisibility(View.GONE);
            binding.tvComplain.setVisibility(View.GONE);
        } else {
            // 问答-提问动态
            if (type == 4) {
                binding.tvEdit.setText("收藏");
                binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_bottom_dialog_unfav),
                        null, null, null);
                // 查询动态是否收藏过
                communityRepo.isPostFav(posts.getId(), new ApiSubscriber<Boolean>() {
                    @Override
                    public void onData(BaseResponse<Boolean> data) {
                        super.onData(data);
                        ToastHelper.showIfNotEmpty(data.getMsg());
                        if (data.isSuccess()) {
                            boolean fav = data.getData().booleanValue();
                            posts.setFav(fav);
                            binding.tvEdit.setText(fav ? "取消收藏" : "收藏");
                            binding.tvEdit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_bottom_dialog_unfav),
                                    null, null, null);
                        }
                    }
                });
                // For questions the reply item becomes "answer" with an end arrow; for other types
                // it keeps its layout text.
                binding.tvRemark.setText("我来回答");
                binding.tvRemark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_bottom_dialog_reply),
                        null,
                        ContextCompat.getDrawable(context, R.mipmap.ic_arrow_black_end),
                        null);
            } else {
                // Other types by other users have no edit or favorite action, so the item and its
                // separator are hidden.
                binding.tvEdit.setVisibility(View.GONE);
                binding.vLineEdit.setVisibility(View.GONE);
            }
            // Delete is never offered on someone else's post.
            binding.tvDel.setVisibility(View.GONE);
            binding.vLineDel.setVisibility(View.GONE);
        }
        // One debounced listener for all twelve items, so a double tap fires only once. The ids in
        // the switch are the layout ids of these bound views.
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.tvShareQq,
                        binding.tvShareWx,
                        binding.tvShareWxZone,
                        binding.tvShareQqZone,
                        binding.tvShareMore,
                        binding.tvEdit,
                        binding.tvRemark,
                        binding.tvDel,
                        binding.tvComplain,
                        binding.tvQuote,
                        binding.tvCopyLink,
                        binding.tvCustomCopy},
                view -> {
                    switch (view.getId()) {
                        case R.id.idTvShareQQ:
                            // 友盟统计 QQ好友
                            UmengManager.logEvent("event_app_detail_share_qq");
                            // Each share item logs its own analytics event, then shares the same
                            // image, URL, content and title through a different target. The menu
                            // closes right away, and onShareResult reports the outcome as a toast.
                            ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, getShareImage(), posts.getShareUrl(),
                                    posts.getContent(), getShareTitle(), this::onShareResult);
                            dismissDialog();
                            break;
                        case R.id.idTvShareWx:
                            // 友盟统计 微信好友
                            UmengManager.logEvent("event_app_detail_share_weixin");
                            ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, getShareImage(), posts.getShareUrl(),
                                    posts.getContent(), getShareTitle(), this::onShareResult);
                            dismissDialog();
                            break;
                        case R.id.idTvShareWxZone:
                            // 友盟统计 朋友圈
                            UmengManager.logEvent("event_app_detail_share_friends");
                            ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, getShareImage(), posts.getShareUrl(),
                                    posts.getContent(), getShareTitle(), this::onShareResult);
                            dismissDialog();
                            break;
                        case R.id.idTvShareQQZone:
                            // 友盟统计 QQ空间
                            UmengManager.logEvent("event_app_detail_share_qq_zone");
                            ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, getShareImage(), posts.getShareUrl(),
                                    posts.getContent(), getShareTitle(), this::onShareResult);
                            dismissDialog();
                            break;
                        case R.id.idTvShareMore:
                            // 友盟统计 更多
                            UmengManager.logEvent("event_app_detail_share_other");
                            // The "more" item skips the share library and uses the system chooser
                            // with one plain-text line: title, content and share URL.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "推荐UP资源【" + getShareTitle() + "】：" + posts.getContent() + " "
                                    + posts.getShareUrl());
                            startActivity(Intent.createChooser(shareIntent, "分享"));
                            dismissDialog();
                            break;
                        case R.id.idTvEdit:
                            // 编辑或者收藏动态
                            if (view.getVisibility() != View.VISIBLE) return;
                            if (currentUser != null && currentUser.getUserId() == userId) {
                                // 编辑动态
                                Bundle bEditPosts = new Bundle();
                                // Each type goes to its own editor with the post id under that
                                // editor's key. Types outside 1 to 6 open nothing, yet the menu
                                // still closes.
                                if (type == 1 || type == 2) {
                                    bEditPosts.putInt("remark_id", posts.getId());
                                    bEditPosts.putInt("remark_type", type);
                                    ActivityNavigator.startActivity(bEditPosts, PostsEditActivity.class);
                                } else if (type == 3 || type == 6) {
                                    bEditPosts.putInt("remark_id", posts.getId());
                                    ActivityNavigator.startActivity(bEditPosts, PostsVideoEditActivity.class);
                                } else if (type == 4) {
                                    bEditPosts.putInt("app_question_id", posts.getId());
                                    ActivityNavigator.startActivity(bEditPosts, QuestionPublishActivity.class);
                                } else if (type == 5) {
                                    bEditPosts.putInt("app_question_answer_id", posts.getId());
                                    ActivityNavigator.startActivity(bEditPosts, AnswerPublishActivity.class);
                                }
                                dismissDialog();
                            } else {
                                // 收藏动态
                                if (posts.isFav()) {
                                    // 取消收藏
                                    CommonDialogs.showWarning(context, "是否取消该收藏",
                                            "暂不取消", "确定取消", this::unfavorPosts);
                                } else {
                                    // Adding a favorite: an error toasts its message and closes
                                    // the menu. A success response flips the flag from false to
                                    // true and notifies the caller, and any data response closes
                                    // the menu.
                                    communityRepo.addPostFav(posts.getId(), new ApiSubscriber<Object>() {
                                        @Override
                                        public void onError(ApiException error) {
                                            super.onError(error);
                                            ToastHelper.showIfNotEmpty(error.getMessage());
                                            dismissDialog();
                                        }

                                        @Override
                                        public void onData(BaseResponse<Object> data) {
                                            super.onData(data);
                                            ToastHelper.showIfNotEmpty(data.getMsg());
                                            if (data.isSuccess()) {
                                                // 收藏成功,更新收藏状态，并通知上一页更新UI
                                                posts.setFav(!posts.isFav());
                                                if (remarkListener != null) {
                                                    // 更新上一页数据
                                                    remarkListener.onResult(posts);
                                                }
                                            }
                                            dismissDialog();
                                        }
                                    });
                                }
                            }
                            break;
                        case R.id.idTvRemark:
                            // 评论动态或者回答提问
                            if (currentUser == null) {
                                LoginHelper.getInstance().initLoginPage();
                                return;
                            }
                            // A question opens the answer editor with its id, title and, when an
                            // app is attached, the app logo. Other types hand the post to the
                            // caller instead.
                            if (type == 4) {
                                Bundle writeDate = new Bundle();
                                writeDate.putInt("app_question_id", posts.getId());
                                writeDate.putString("app_question_title", posts.getTitle());
                                if (posts.getApp() != null) {
                                    writeDate.putString("app_icon", posts.getApp().getLogo());
                                }
                                ActivityNavigator.startActivity(writeDate, AnswerPublishActivity.class);
                            } else {
                                if (remarkListener != null) {
                                    remarkListener.onResult(posts);
                                }
                            }
                            dismissDialog();
                            break;
                        case R.id.idTvComplain:
                            // A report reuses the comment-complaint screen: the post's id, author,
                            // content and report type are copied into a Remark and passed as a
                            // Gson JSON string.
                            Remark remark = new Remark();
                            remark.setId(posts.getId());
                            remark.setUser(posts.getUser());
                            remark.setContent(posts.getContent());
                            remark.setReportType(posts.getReportType());
                            Bundle bComplain = new Bundle();
                            bComplain.putString("app_remark_str", new Gson().toJson(remark));
                            ActivityNavigator.startActivity(bComplain, RemarkComplainActivity.class);
                            dismissDialog();
                            break;
                        case R.id.idTvDel:
                            // Noun for the confirmation text; for example type 6 gives the video
                            // label, so the message asks whether to delete this video. Type 1 and
                            // unknown types use the generic post word.
                            String data = "";
                            switch (type) {
                                case 2:
                                    data = "图文";
                                    break;
                                case 3:
                                case 6:
                                    data = "视频";
                                    break;
                                case 4:
                                    data = "提问";
                                    break;
                                case 5:
                                    data = "回答";
                                    break;
                                default:
                                    data = "动态";
                                    break;
                            }
                            Context context = getContext();
                            // This local context shadows the field. The dialog cannot be cancelled
                            // by back or by an outside touch, so only its two buttons close it.
                            DialogPersonalWarnBinding bindingDialog =
                                    (DialogPersonalWarnBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                                            R.layout.dialog_personal_warn, null, false);
                            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                                    .cancelable(false)
                                    .cancelOnTouchOutside(false);
                            bindingDialog.tvTitle.setTextSize(16);
                            bindingDialog.vLine01.setVisibility(View.GONE);
                            bindingDialog.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                            bindingDialog.tvTitle.setText("提醒");
                            bindingDialog.tvTitle.setTypeface(null, Typeface.BOLD);
                            bindingDialog.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                            bindingDialog.tvMessage.setTextSize(15);
                            bindingDialog.tvMessage.setText("确定要删除此条" + data + "吗？");
                            bindingDialog.tvMessage.setLines(4);
                            dialog.setContentView(bindingDialog.getRoot());
                            // Both buttons go through onDeleteConfirm, which tells them apart by
                            // view id.
                            ClickUtils.applySingleDebouncing(new View[]{
                                    bindingDialog.tvCancel,
                                    bindingDialog.tvOk}, view1 -> this.onDeleteConfirm(dialog, view1));
                            dialog.show();
                            break;
                        case R.id.idTvQuote:
                            // 转发动态
                            if (currentUser == null) {
                                LoginHelper.getInstance().initLoginPage();
                                return;
                            }
                            // The forward form quotes the post by id, carries its app id, and
                            // sends the same fixed text twice: once as plain content and once as
                            // content_json, a JSON array holding one "normal" rich block with no
                            // inline styles.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("quote_id", posts.getId());
                            map.put("app_id", posts.getAppId());
                            map.put("content", "转发动态");
                            // 构造 content json 数据
                            List<RichBlockBean> blockBeanList = new ArrayList<>();
                            RichBlockBean richBlockBean = new RichBlockBean();
                            richBlockBean.setText("转发动态");
                            richBlockBean.setInlineStyleEntityList(new ArrayList<>());
                            richBlockBean.setType("normal");
                            blockBeanList.add(richBlockBean);
                            map.put("content_json", GsonUtils.toJson(blockBeanList));
                            // An error shows a null message and closes the menu. A non-success
                            // response shows the server message but keeps the menu open, so the
                            // user can try again.
                            communityRepo.submitPostForm("/community_posts_oneclickforward", map, new ApiSubscriber<CommunityPosts>() {
                                @Override
                                public void onError(ApiException error) {
                                    super.onError(error);
                                    showMessage(null);
                                    dismissDialog();
                                }

                                @Override
                                public void onData(BaseResponse<CommunityPosts> data) {
                                    super.onData(data);
                                    if (data.isSuccess()) {
                                        showMessage("转发成功【个人中心--动态】");
                                        dismissDialog();
                                    } else {
                                        showMessage(data.getMsg());
                                    }
                                }
                            });
                            break;
                        case R.id.idTvCopyLink:
                            // 复制链接
                            String url = posts.getShareUrl();
                            if (!TextUtils.isEmpty(url)) {
                                ClipboardManager cm = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setPrimaryClip(ClipData.newPlainText("url", url));
                                ToastHelper.showIfNotEmpty("复制链接成功！！");
                            }
                            dismissDialog();
                            break;
                        case R.id.idTvCustomCopy:
                            // The post text goes to CustomCopyActivity, where the user can pick
                            // the part to copy.
                            CustomCopyActivity.start(posts.getContent());
                            dismissDialog();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * With no images, the author's avatar is used. Otherwise the image comes from an index that
     * ConfigStore.randomIndex picks for the list size, so repeated shares of one post can show
     * different images.
     */
    public final String getShareImage() {
        List<String> imagePosts = posts.getImages();
        if (imagePosts == null || imagePosts.isEmpty()) {
            return posts.getUser().getAvatar();
        }
        return imagePosts.get(ConfigStore.randomIndex(imagePosts.size()));
    }

    /**
     * Matches only the exact strings "Success", "Cancel" and "Failed"; any other result shows no
     * toast.
     */
    public final void onShareResult(String type) {
        switch (type) {
            case "Success" -> ToastHelper.showIfNotEmpty("分享成功");
            case "Cancel" -> ToastHelper.showIfNotEmpty("取消分享");
            case "Failed" -> ToastHelper.showIfNotEmpty("分享失败");
        }
    }

    /**
     * An empty or null title falls back to "来自：" plus the author's name; for example, no title and
     * author "Ann" gives "来自：Ann".
     */
    public final String getShareTitle() {
        return TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even if the repository was never created or was
        // already released.
        if (communityRepo != null) {
            communityRepo.unDisposable();
            communityRepo = null;
        }
    }
}
