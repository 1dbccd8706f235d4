/*
 * Screen for composing a video post: a title, a body of rich text blocks, at most one video (an
 * uploaded local file or a parsed out-of-site link), a cover, and an optional source topic, app
 * and quotes. Body blocks live in viewModel.getItems() and are drawn by multiItemAdapter.
 * buildRichContent flushes them into RichBlockBean lists, while videoBlock and coverImage stay in
 * fields and are added on submit or save. Setup is split across onCreate, onCreate2, initView and
 * onViewReady. Bus events carrying sessionUuid split, merge and refocus blocks, and
 * isToolbarVisible offers to keep a local draft.
 */
package com.mitanor.market.ui.fragment.community;

import app.simulator.ResultCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidubce.model.AbstractBceRequest;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.databinding.DialogRichLoadingBinding;
import com.mitanor.market.databinding.DialogRichParseVideoBinding;
import com.mitanor.market.databinding.FragmentPostsVideoPublishBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.databinding.ItemRvRichVideoBinding;
import com.mitanor.market.databinding.LayoutDialogSelectVideoTypeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.OutSiteVideo;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.VideoPreviewActivity;
import com.mitanor.market.ui.activity.VideoPreviewOnlineActivity;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.PostsArchiveGameActivity;
import com.mitanor.market.ui.activity.community.PostsCollectionActivity;
import com.mitanor.market.ui.activity.community.PostsUpResActivity;
import com.mitanor.market.ui.activity.community.SelectVideoCoverActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.utils.VideoThumbnails;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import adapter.item.ItemBase;

import app.animation.AnimationHelper;

import app.callback2.ListSelectionCallback;

import binding.CommonBindingAdapter;

import emoji.Emoji;
import emoji.EmojiRegistry;

import viewmodel.BaseVM;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Triple;
import kotlin.Unit;

/**
 * Extends BaseFragment with the generated binding for fragment_posts_video_publish and
 * PostsVideoPublishVM. The binding, viewModel, context and activity used throughout are inherited
 * from the base class, since none is declared here.
 */
public class PostsVideoPublishFragment extends BaseFragment<FragmentPostsVideoPublishBinding, PostsVideoPublishVM> {

    /**
     * Random per instance, made in onCreate. It is passed to every ItemRichNormalEditText and
     * compared in richRefresh, so bus events from another open publish screen are ignored. It sits
     * in the app's community list only between onResume and onPause.
     */
    public String sessionUuid;
    /**
     * The cover sent on submit, as video_pic or extra_pic. It comes from an uploaded frame or
     * thumbnail, a parsed out-of-site video, a draft's first image or a loaded post's cover.
     * onSubmitPost refuses to publish while it is null.
     */
    public ImageUrl coverImage;
    /**
     * Local draft row id from the "sqliteId" argument. A value above 0 makes onViewReady query
     * that row and restore it.
     */
    public int sqliteId;
    /**
     * The local draft row. It is null for a new post until onSaveDraft creates one. onPublishDone
     * and the delete-draft choice delete it.
     */
    public DiscussionDraftsDao draftsDao;
    /**
     * The source topic shown in the header and sent as source_topic_id. It is separate from the
     * inline #topic entities in the body, which go out as topic_ids.
     */
    public TopicInfo topicInfo;
    /**
     * The single video block, of type "video" or "video_out_site", whose first inline entity holds
     * the URL. It is never put into the item list: onSubmitPost and isToolbarVisible append it to
     * the block list, and restoreContentJson pulls it back out. While it is non-null, a second
     * video is refused.
     */
    public RichBlockBean videoBlock;
    /**
     * Created in onViewReady over viewModel.getItems(). Every change to the item list in this
     * class is followed by notifyDataSetChanged on it.
     */
    public BaseMultItemRvBindingAdapter multiItemAdapter;
    /**
     * The selected app's name and logo. Its id is also mirrored in viewModel.getAppId(), which is
     * what submit and the change check read.
     */
    public AppJson appJson;
    /**
     * Index in viewModel.getItems() of the block being edited. Emoji, topic, link and video
     * insertions act at this index, and the list is read at it without a bounds check, so it must
     * stay inside the list.
     */
    public int currentItemPosition;
    /**
     * Backing list of the recent-emoji grid. It is cleared and refilled from RecentlyEmojiCache
     * each time animateEmojiPanel opens the emoji view.
     */
    public ObservableList<AppointmentDao> recentEmojiList;
    /**
     * Despite the name, true means the bottom panel is collapsed. It is set by animateEmojiPanel
     * with showPanel true, and by the focus handlers when they hide the panel views without
     * animating. False means the expand area is showing the emoji grid or the collection/archive
     * panel.
     */
    public boolean emojiPanelShowing;
    /**
     * Local path of the video last handed to onVideoPathReady. It is cleared to "" after a
     * successful upload, so the retry control only finds a path after a failure or while an upload
     * runs.
     */
    public String selectedVideoPath;

    /**
     * The six launchers are registered in onCreate. Each one feeds one of the on...Result methods
     * below.
     */
    public ActivityResultLauncher<Intent> topicLauncher;
    public ActivityResultLauncher<Intent> appSearchLauncher;
    public ActivityResultLauncher<Intent> topicSearchLauncher;
    public ActivityResultLauncher<Intent> upResLauncher;
    public ActivityResultLauncher<Intent> collectionLauncher;
    public ActivityResultLauncher<Intent> archiveLauncher;

    /**
     * Kept as a final field so the same instance added in initView can be removed in onDestroy. It
     * fires on every layout pass of the window, including keyboard show and hide.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> scrollToFocusedItem();

    /**
     * Result of PostsArchiveGameActivity. Only RESULT_OK with data is handled. A missing
     * "archive_info" extra gives null, which clears the quoted archive just like its delete
     * control.
     */
    private void onArchiveResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                ArchiveInfo archiveInfo = intent.getParcelableExtra("archive_info");
                viewModel.getArchiveInfo().set(archiveInfo);
            }
        }
    }

    /**
     * Same pattern for PostsCollectionActivity and the "collection_info" extra. The collection id
     * later goes out as thread_id.
     */
    private void onCollectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                CollectionInfo collection = intent.getParcelableExtra("collection_info");
                viewModel.getCollectionInfo().set(collection);
            }
        }
    }

    /**
     * Same pattern for PostsUpResActivity and the "up_info" extra. The id later goes out as up_id.
     */
    private void onUpResResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                UpResInfo upResInfo = intent.getParcelableExtra("up_info");
                viewModel.getUpResInfo().set(upResInfo);
            }
        }
    }

    /**
     * Result of the header topic picker, which is launched with source_type 1. It sets the source
     * topic, not an inline #topic in the body. A null extra switches the header back to the
     * placeholder label.
     */
    private void onTopicResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                topicInfo = intent.getParcelableExtra("topic_info");
                if (topicInfo != null) {
                    // community_posts_publish_top_tag is posted with 3 through BusUtils, as most
                    // actions in this fragment do before changing anything.
                    BusUtils.post("community_posts_publish_top_tag", 3);
                    binding.tvTopicName.setVisibility(View.GONE);
                    CommonBindingAdapter.loadImage(binding.ivSelectTopic, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                    binding.tvSelectedTopicName.setText("#" + topicInfo.getTitle());
                    binding.ivSelectTopic.setVisibility(View.VISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSelectTopic.setVisibility(View.INVISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.INVISIBLE);
                    binding.tvTopicName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Result of the inline topic picker. setTopicInfo applies the topic-count and duplicate checks
     * before anything is inserted into the body.
     */
    private void onTopicSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                TopicInfo topic = intent.getParcelableExtra("topic_info");
                setTopicInfo(topic);
            }
        }
    }

    /**
     * One debounced click handler, wired in initView, that branches on the clicked view id.
     * Branches that open a picker then focus vOne, which takes the caret away from the title and
     * the body blocks.
     */
    private void onFieldClick(View view) {
        int vId = view.getId();
        if (vId == R.id.idIvArrow || vId == R.id.idIvSelectTopic || vId == R.id.idTvTopicName || vId == R.id.idTvSelectedTopicName) {
            Intent topicIntent = new Intent(context, TopicSearchPublishActivity.class);
            topicIntent.putExtra("source_type", 1);
            topicLauncher.launch(topicIntent);
            // Focus moves to vOne only after the launch, so no EditText keeps the caret while the
            // picker is in front.
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idTvApp || vId == R.id.idIvAddLink) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            Intent intent = new Intent(context, CommunityAppSearchActivity.class);
            appSearchLauncher.launch(intent);
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idVAppDel) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            viewModel.getAppId().set(0);
            appJson = null;
        } else if (vId == R.id.idIvAddTopic) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            RichBlockBean richBlock;
            // The cast assumes every item is a BaseItemMineMultItem, and currentItemPosition must
            // point at an existing item.
            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText textItem = (ItemRichNormalEditText) item;
                textItem.saveCursorIndex();
                textItem.refreshRichBlock();
            }
            // getRichContentPair flushes every item again and returns a fresh block list to scan.
            Pair<String, List<RichBlockBean>> contentPair = getRichContentPair();
            List<RichBlockBean> richBlocks = contentPair.second;
            List<String> topicIds = new ArrayList<>();
            for (int i = 0; i < richBlocks.size(); i++) {
                richBlock = richBlocks.get(i);
                // Only "normal" blocks are searched for topic entities. getType() must not be null
                // here; buildRichContent sets "normal" on its fallback block for that reason.
                if (richBlock.getType().equals("normal")) {
                    for (int j = 0; j < richBlock.getInlineStyleEntityList().size(); j++) {
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlock.getInlineStyleEntityList().get(j);
                        String inlineType = inlineStyleEntity.getInlineType();
                        if (inlineType.equals("topic")) {
                            if (!topicIds.contains(inlineStyleEntity.getValue())) {
                                topicIds.add(inlineStyleEntity.getValue());
                            }
                        }
                    }
                }
            }
            if (topicIds.size() >= 3) {
                ToastHelper.showCenterLong("亲，引用的话题不能超过三个，请重新编辑！");
                return;
            }
            Intent intent = new Intent(context, TopicSearchPublishActivity.class);
            topicSearchLauncher.launch(intent);
        } else if (vId == R.id.idTvSelectCover) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            if (videoBlock != null && TextUtils.equals(videoBlock.getType(), "video")) {
                List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = videoBlock.getInlineStyleEntityList();
                if (inlineStyleEntityList != null) {
                    // get(0) needs a non-empty list. Every video block built in this class holds
                    // exactly one entity; a block restored from JSON is used as it was stored.
                    RichBlockBean.InlineStyleEntity inlineStyle = inlineStyleEntityList.get(0);
                    if (inlineStyle == null) {
                        return;
                    }
                    String videoSource = inlineStyle.getValue();
                    Bundle bundle = new Bundle();
                    bundle.putString("local_media", videoSource);
                    ActivityNavigator.startActivity(bundle, SelectVideoCoverActivity.class);
                }
            }
        } else if (vId == R.id.idIvPlayType || vId == R.id.idSivVideoCover) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            if (videoBlock != null) {
                List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = videoBlock.getInlineStyleEntityList();
                if (inlineStyleEntityList == null) {
                    return;
                }
                RichBlockBean.InlineStyleEntity inlineStyle = inlineStyleEntityList.get(0);
                if (inlineStyle == null) {
                    return;
                }
                String videoSource = inlineStyle.getValue();
                Bundle bundle = new Bundle();
                bundle.putString("video_url", videoSource);
                ActivityNavigator.startActivity(bundle, VideoPreviewOnlineActivity.class);
            }
        } else if (vId == R.id.idIvDel) {
            // Clearing videoBlock lets idIvAddVideo choose a new video. With videoBlock null,
            // updateToolbarIcons(true) keeps the text-style icon disabled.
            BusUtils.post("community_posts_publish_top_tag", 3);
            binding.itemAddVideo.rootLayout.setVisibility(View.GONE);
            videoBlock = null;
            updateToolbarIcons(true);
        } else if (vId == R.id.idIvRefresh) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            if (!TextUtils.isEmpty(selectedVideoPath)) {
                onVideoPathReady(selectedVideoPath);
            }
        } else if (vId == R.id.idIvEmoji) {
            if (emojiPanelShowing) {
                animateEmojiPanel(PostsTextPublishFragment.emojiPanelHeight, 0, 500, true, false);
            } else if (binding.nlEmoji.getVisibility() == View.GONE) {
                binding.clAddCollectionArchive.setVisibility(View.GONE);
                binding.nlEmoji.setVisibility(View.VISIBLE);
                binding.ivEmojiDelete.setVisibility(View.VISIBLE);
            } else {
                animateEmojiPanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, true, true);
            }
        } else if (vId == R.id.idIvAddVideo) {
            // At most one video per post: a non-null videoBlock blocks another pick before
            // anything else happens.
            if (videoBlock != null) {
                ToastHelper.showCenterLong("亲，只能引用一个视频，请删除引用的视频后重新选择！");
                return;
            }
            BusUtils.post("community_posts_publish_top_tag", 3);
            // The keyboard is hidden before the source dialog appears.
            KeyboardUtils.hideSoftInput(binding.rvPostsContent);
            showVideoTypeDialog();
        } else if (vId == R.id.idIvAddCollection) {
            collectionLauncher.launch(new Intent(context, PostsCollectionActivity.class));
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idIvDelUpRes) {
            // Clearing the quoted resource means onSubmitPost sends no up_id and onSaveDraft
            // writes no up-resource JSON.
            viewModel.getUpResInfo().set(null);
        } else if (vId == R.id.idIvAddUpRes) {
            upResLauncher.launch(new Intent(context, PostsUpResActivity.class));
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idIvAddArchive) {
            archiveLauncher.launch(new Intent(context, PostsArchiveGameActivity.class));
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idClUpRes) {
            // Tapping a quoted card opens its detail page with the quote's id. The same guard is
            // used for the archive and collection cards below.
            if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("upResId", viewModel.getUpResInfo().get().getId());
                ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
            }
        } else if (vId == R.id.idIvAddQuotePosts) {
            BusUtils.post("community_posts_publish_top_tag", 3);
            // The pasted link is resolved and put into the body by insertLinkBlock; see
            // onParseLinkConfirm and onLinkDetailLoaded.
            showPasteLinkDialog();
            binding.vOne.setFocusable(true);
            binding.vOne.setFocusableInTouchMode(true);
            binding.vOne.requestFocus();
        } else if (vId == R.id.idVDelArchive) {
            viewModel.getArchiveInfo().set(null);
        } else if (vId == R.id.idVDelCollection) {
            viewModel.getCollectionInfo().set(null);
        } else if (vId == R.id.idClArchive) {
            if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("archive_id", viewModel.getArchiveInfo().get().getId());
                ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
            }
        } else if (vId == R.id.idClCollection) {
            if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", viewModel.getCollectionInfo().get().getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure: title, at least one item, a video, a
     * cover. Only after them is the loading state shown, so later early returns go through
     * showSuccess with a message.
     */
    public void onSubmitPost() {
        String title = viewModel.getMessage().get();
        if (TextUtils.isEmpty(title)) {
            AnimationHelper.shake(binding.etPostsTitle);
            ToastHelper.showCenter("动态视频的标题不能为空！！");
            return;
        }
        if (viewModel.getItems().size() == 0) {
            ToastHelper.showCenter("动态视频的内容不能为空！！");
            return;
        }
        if (videoBlock == null) {
            ToastHelper.showCenter("请上传视频或者分享外链视频！！");
            return;
        }
        if (coverImage == null) {
            ToastHelper.showCenter("请先选择一个视频封面！！");
            return;
        }
        showLoading();
        // needFormat true also runs BfUtils.convertLinksToInline on each text block, which the
        // getRichContentPair calls elsewhere skip.
        Pair<String, List<RichBlockBean>> richContent = buildRichContent(true);
        String payload = richContent.first;
        List<RichBlockBean> richBlocks = richContent.second;
        String richContentJson = GsonUtils.toJson(richBlocks);
        // The exact JSON Gson produces for a single empty normal block. The comparison is on
        // strings, so it matches only this field order and spacing.
        String emptyContentJson = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
        if (TextUtils.isEmpty(payload) || TextUtils.equals(richContentJson, emptyContentJson)) {
            showSuccess("内容不能为空！");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the scan in setTopicInfo, this list keeps duplicates and the limit is more than
        // three. Example: values 5, 5, 9 and 9 give size 4 and the post is refused.
        List<String> topicList = new ArrayList<>();
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlock = richBlocks.get(i);
            if (TextUtils.equals(richBlock.getType(), "normal")) {
                for (int j = 0; j < richBlock.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlock.getInlineStyleEntityList().get(j);
                    String inlineType = inlineStyleEntity.getInlineType();
                    if (inlineType.equals("topic")) {
                        topicList.add(inlineStyleEntity.getValue());
                    }
                }
            }
        }
        if (topicList.size() > 3) {
            showSuccess("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        // Endpoint choice: a new uploaded video uses add and a new out-of-site video add_extra.
        // With a draft id above 0 they become edit and edit_extra, and the id is sent too.
        String apiPath = "/community_postvideos_add"; // 发布api
        if (TextUtils.equals(videoBlock.getType(), "video_out_site")) {
            apiPath = "/community_postvideos_add_extra";
        }
        // The draft id comes from the remark_id argument or a local draft's discussion id. It is 0
        // for a new post.
        int draftId = viewModel.getDraftId().get();
        if (draftId > 0) {
            apiPath = "/community_postvideos_edit"; // 编辑api
            if (TextUtils.equals(videoBlock.getType(), "video_out_site")) {
                apiPath = "/community_postvideos_edit_extra";
            }
            params.put("id", draftId);
        }
        int appId = viewModel.getAppId().get();
        if (appId > 0) {
            params.put("app_id", appId);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (topicInfo != null) {
            params.put("source_topic_id", String.valueOf(topicInfo.getId()));
        }
        // Strips the [IMAGE] and [VIDEO] placeholders from the plain text, then turns each
        // non-overlapping pair of newlines into one. Example: "a\n\n\nb" becomes "a\n\nb", because
        // the scan resumes after the replaced pair.
        payload = payload.replaceAll("\\[IMAGE]", "");
        payload = payload.replaceAll("\\[VIDEO]", "");
        payload = payload.replaceAll("\\n\\n", "\n");
        params.put("content", payload);
        // The video block is appended after payload was taken. So content_json ends with the
        // video, while the plain content holds no video text.
        richBlocks.add(videoBlock);
        params.put("content_json", GsonUtils.toJson(richBlocks));

        if (topicList.size() > 0) {
            params.put("topic_ids", TextUtils.join(",", topicList));
        }
        if (viewModel.getCollectionInfo().get() != null) {
            params.put("thread_id", viewModel.getCollectionInfo().get().getId());
        }
        if (viewModel.getUpResInfo().get() != null) {
            params.put("up_id", viewModel.getUpResInfo().get().getId());
        }
        if (viewModel.getArchiveInfo().get() != null) {
            params.put("yun_id", viewModel.getArchiveInfo().get().getId());
        }
        // For an out-of-site video, the first entity's spanExtendJson is parsed back into an
        // OutSiteVideo to fill extra_url, extra_author and extra_source. parseVideoBus stores
        // empty author and source there. An uploaded video sends its entity value as video_url
        // instead.
        if (TextUtils.equals(videoBlock.getType(), "video_out_site")) {
            RichBlockBean.InlineStyleEntity inlineStyle = videoBlock.getInlineStyleEntityList().get(0);
            OutSiteVideo outSiteVideo = GsonUtils.fromJson(inlineStyle.getSpanExtendJson(), OutSiteVideo.class);
            params.put("extra_url", outSiteVideo.getWebUrl());
            params.put("extra_author", outSiteVideo.getAuthor());
            params.put("extra_source", outSiteVideo.getSource());
        } else {
            RichBlockBean.InlineStyleEntity inlineStyle = videoBlock.getInlineStyleEntityList().get(0);
            params.put("video_url", inlineStyle.getValue());
        }
        // coverImage is already known to be non-null from the check above. Only the parameter name
        // depends on the video kind.
        if (coverImage != null) {
            String coverKey = "video_pic";
            if (TextUtils.equals(videoBlock.getType(), "video_out_site")) {
                coverKey = "extra_pic";
            }
            params.put(coverKey, coverImage.getUrl());
        }
        // On success, onPublishDone deletes the local draft, if any, and closes the activity.
        viewModel.submitPosts(apiPath, params, this::onPublishDone);
    }

    /**
     * Inserts a quoted post at the cursor of the current text block as two entities: the
     * 12-character " [LINKTYPE] " marker and the post title, followed by a space. Example: text
     * "abcd", cursor 2 and title "News" give "ab [LINKTYPE] News cd" (21 chars). The marker sits
     * at offset 2 with length 12, the title at 14 with length 4, the cursor moves to 19, and an
     * entity that started at 2 moves by 17 to 19.
     */
    public final void insertLinkBlock(PostsLinkDetailInfo data) {
        // Called only for its side effect: every item is flushed, so getRichBlock and
        // getCursorIndex match what the EditText shows.
        getRichContentPair();
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText textItem = (ItemRichNormalEditText) item;
            RichBlockBean richBlock = textItem.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            int cursorIndex = textItem.getCursorIndex();
            String text = richBlock.getText();
            // cursorIndex must lie between 0 and the text length, or substring throws.
            String head = text.substring(0, cursorIndex);
            String tail = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> finalInlineStyleEntityList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> tailInlineStyleEntityList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                // Entities are visited from last to first, so both lists hold them in the reverse
                // of the block's order.
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity inlineStyle = inlineStyleEntityList.get(i);
                    // An entity that starts exactly at the cursor counts as tail and is shifted
                    // past the insertion.
                    if (cursorIndex > inlineStyle.getOffset()) {
                        finalInlineStyleEntityList.add(inlineStyle);
                    } else {
                        tailInlineStyleEntityList.add(inlineStyle);
                    }
                }
            }

            String insertValue = " [LINKTYPE] ";
            RichBlockBean.InlineStyleEntity linkEntity = new RichBlockBean.InlineStyleEntity();
            linkEntity.setInlineType("posts_auto_link_type");
            linkEntity.setText(insertValue);
            linkEntity.setValue(data.getShareUrl());
            linkEntity.setOffset(cursorIndex);
            linkEntity.setLength(insertValue.length());
            linkEntity.setTextSize(14);
            linkEntity.setTextColor("#31BC63");
            linkEntity.setSpanExtendJson(GsonUtils.toJson(data));

            finalInlineStyleEntityList.add(linkEntity);

            // nextIndex ends up after the title and its trailing space, which is where the caret
            // is placed.
            int nextIndex = cursorIndex + insertValue.length();

            String linkTitle = data.getTitle();
            RichBlockBean.InlineStyleEntity linkTitleEntity = new RichBlockBean.InlineStyleEntity();
            linkTitleEntity.setInlineType("posts_auto_link_text");
            linkTitleEntity.setText(linkTitle);
            linkTitleEntity.setValue(data.getShareUrl());
            linkTitleEntity.setOffset(nextIndex);
            linkTitleEntity.setLength(linkTitle.length());
            linkTitleEntity.setSpanExtendJson(GsonUtils.toJson(data));
            linkTitleEntity.setTextSize(14);
            linkTitleEntity.setTextColor("#31BC63");
            finalInlineStyleEntityList.add(linkTitleEntity);

            nextIndex += (linkTitle.length() + 1);

            String finalText = head + insertValue + linkTitle + " " + tail;
            // addLength is the whole inserted length: marker, title and space.
            int addLength = finalText.length() - text.length();

            for (int i = 0; i < tailInlineStyleEntityList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyle = tailInlineStyleEntityList.get(i);
                inlineStyle.setOffset(inlineStyle.getOffset() + addLength);
                finalInlineStyleEntityList.add(inlineStyle);
            }
            richBlock.setText(finalText);
            richBlock.setInlineStyleEntityList(finalInlineStyleEntityList);

            textItem.setRichBlock(richBlock);
            textItem.setCursorIndex(nextIndex);
            viewModel.getItems().set(currentItemPosition, textItem);
        }
        // Rebinds every block; bindItemVariables then requests focus for currentItemPosition,
        // which brings the caret back.
        multiItemAdapter.notifyDataSetChanged();

        // When the keyboard is down, delayHideKeyboard is queued, so the keyboard is asked for
        // about 20 ms later.
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(PostsVideoPublishFragment::delayHideKeyboard, 10);
        }
    }

    /**
     * Posts KeyboardUtils.showSoftInput another 10 ms later, after the caller's own 10 ms delay.
     */
    public static void delayHideKeyboard() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10L);
    }

    /**
     * Adds one empty text block (the loop runs once) and points currentItemPosition at index 0. It
     * is used for a new post, a missing draft row, a failed post load, and whenever stored or
     * loaded content is empty.
     */
    public final void addDefaultTextBlock() {
        int itemCount = 1;
        for (int i = 0; i < itemCount; i++) {
            ItemRichNormalEditText item = new ItemRichNormalEditText(sessionUuid);
            viewModel.getItems().add(item);
        }
        currentItemPosition = 0;
        multiItemAdapter.notifyDataSetChanged();
        // Delayed by 10 ms so the adapter has bound the new block before focus moves.
        new Handler().postDelayed(this::restoreTopicAndFocus, 10);
    }

    /**
     * With a topic from the arguments or a draft, the header image and name are filled, and
     * setTopicInfo also inserts it as an inline #topic into the current block. In every case the
     * title becomes focusable again and focus lands on vOne.
     */
    private void restoreTopicAndFocus() {
        if (topicInfo != null) {
            CommonBindingAdapter.loadImage(binding.ivSelectTopic, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            binding.tvSelectedTopicName.setText("#" + topicInfo.getTitle());
            setTopicInfo(topicInfo);
        } else {
            binding.ivSelectTopic.setVisibility(View.INVISIBLE);
            binding.tvSelectedTopicName.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.VISIBLE);
        }
        binding.etPostsTitle.setFocusable(true);
        binding.etPostsTitle.setFocusableInTouchMode(true);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Posted after an image block was removed by a merge. It refreshes the toolbar for the
     * now-current item and raises the keyboard if it is down.
     */
    private void showKeyboardAfterMerge() {
        boolean hasRichEditTextItem = viewModel.getItems().get(currentItemPosition) instanceof ItemRichNormalEditText;
        updateToolbarIcons(hasRichEditTextItem);

        // 弹起键盘
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    /**
     * Restores a local draft row in this order: title, source topic, app id, draft id, app, the
     * three quotes, first image as cover, then body content. Quote JSON that parses to null is
     * skipped.
     */
    public final void loadDraft() {
        if (draftsDao != null) {
            binding.etPostsTitle.setText(draftsDao.getTitle());
            String sourceTopicJson = draftsDao.getSourceTopicJson();
            if (!TextUtils.isEmpty(sourceTopicJson)) {
                topicInfo = GsonUtils.fromJson(sourceTopicJson, TopicInfo.class);
            }
            viewModel.getAppId().set(draftsDao.getAppId());
            viewModel.getDraftId().set(draftsDao.getDiscussionId());
            String appName = draftsDao.getAppName();
            // appJson is built from the draft even when the app id is 0, so the logo load below
            // always has an object.
            if (appJson == null) {
                appJson = new AppJson();
                appJson.setId(draftsDao.getAppId());
                appJson.setName(appName);
                appJson.setLogo(draftsDao.getLogo());
            }
            String collectionJson = draftsDao.getQuoteCollectionJson();
            if (!TextUtils.isEmpty(collectionJson)) {
                CollectionInfo collectionInfo = GsonUtils.fromJson(collectionJson, CollectionInfo.class);
                if (collectionInfo != null) {
                    viewModel.getCollectionInfo().set(collectionInfo);
                }
            }
            String archiveJson = draftsDao.getQuoteArchiveJson();
            if (!TextUtils.isEmpty(archiveJson)) {
                ArchiveInfo archiveInfo = GsonUtils.fromJson(archiveJson, ArchiveInfo.class);
                if (archiveInfo != null) {
                    viewModel.getArchiveInfo().set(archiveInfo);
                }
            }
            String upResJson = draftsDao.getQuoteUpResJson();
            if (!TextUtils.isEmpty(upResJson)) {
                UpResInfo upResInfo = GsonUtils.fromJson(upResJson, UpResInfo.class);
                if (upResInfo != null) {
                    viewModel.getUpResInfo().set(upResInfo);
                }
            }
            // appJson cannot be null here, because the branch above creates it when it is missing.
            CommonBindingAdapter.loadImage(binding.ivAppLogo, appJson.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            if (!TextUtils.isEmpty(appName)) {
                binding.tvApp.setText(appName);
            }
            List<String> imageList = draftsDao.getImageList();
            // Only the first stored image is used, as the video cover.
            if (imageList != null && imageList.size() > 0) {
                coverImage = new ImageUrl();
                coverImage.setUrl(imageList.get(0));
            }
            String draftContentJson = draftsDao.getJsonContent();
            String emptyContentJson = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
            // Empty content, or the single-empty-block JSON, gets a fresh default block instead of
            // being restored.
            if (TextUtils.isEmpty(draftContentJson) || TextUtils.equals(draftContentJson, emptyContentJson)) {
                addDefaultTextBlock();
            } else {
                if (topicInfo != null) {
                    CommonBindingAdapter.loadImage(binding.ivSelectTopic, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                    binding.tvSelectedTopicName.setText("#" + topicInfo.getTitle());
                    binding.ivSelectTopic.setVisibility(View.VISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
                    binding.tvTopicName.setVisibility(View.GONE);
                } else {
                    binding.ivSelectTopic.setVisibility(View.INVISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.INVISIBLE);
                    binding.tvTopicName.setVisibility(View.VISIBLE);
                }
                restoreContentJson(draftContentJson);
            }
        }
    }

    /**
     * Rebuilds the body from stored block JSON. "normal" blocks become text items with the caret
     * at their end. "video" and "video_out_site" blocks are not shown as items but kept in
     * videoBlock, the last one winning. Any other type is dropped.
     */
    public final void restoreContentJson(String contentJson) {
        List<RichBlockBean> richBlocks = GsonUtils.fromJson(contentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<BaseItemMineMultItem> items = new ArrayList<>();
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlock = richBlocks.get(i);
            String richBlockType = richBlock.getType();
            switch (richBlockType) {
                case "normal":
                    List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
                    boolean hasInlineStyles = inlineStyleEntityList != null && inlineStyleEntityList.size() > 0;
                    if (hasInlineStyles) {
                        // Blocks that have entities go through BfUtils.stripBrokenLinks before
                        // they are shown.
                        BfUtils.stripBrokenLinks(richBlock);
                        richBlocks.set(i, richBlock);
                    }

                    ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(sessionUuid, richBlock);
                    itemRichNormalEditText.setCursorIndex(richBlock.getText().length());
                    items.add(itemRichNormalEditText);
                    break;
                case "video_out_site":
                case "video":
                    videoBlock = richBlock;
                    break;
            }
        }
        // When that cleanup changed the JSON, the loaded post's contentJson is replaced.
        // isToolbarVisible then compares against the cleaned form instead of counting the cleanup
        // as an edit. getPosts() holds a value only when the post came from the server.
        String revertJson = GsonUtils.toJson(richBlocks);
        if (!TextUtils.equals(revertJson, contentJson)) {
            CommunityPosts posts = viewModel.getPosts().get();
            if (posts != null) {
                posts.setContentJson(revertJson);
                viewModel.getPosts().set(posts);
            }
        }
        viewModel.getItems().addAll(items);
        // The caret block becomes the last restored item.
        currentItemPosition = viewModel.getItems().size() - 1;
        multiItemAdapter.notifyDataSetChanged();
        // The video card is shown when either a cover or a video exists. A stored cover URL wins;
        // otherwise a thumbnail is made from the video's first entity value.
        if (coverImage != null || videoBlock != null) {
            if (coverImage != null) {
                CommonBindingAdapter.loadImage(binding.itemAddVideo.coverImage, coverImage.getUrl(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            } else {
                Bitmap coverBp = getVideoThumbnail(videoBlock.getInlineStyleEntityList().get(0).getValue());
                binding.itemAddVideo.coverImage.setImageBitmap(coverBp);
            }
            binding.itemAddVideo.rootLayout.setVisibility(View.VISIBLE);
            binding.itemAddVideo.playTypeImage.setVisibility(View.VISIBLE);
            binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
            binding.itemAddVideo.refreshImage.setVisibility(View.GONE);
            binding.itemAddVideo.failedReasonText.setVisibility(View.GONE);
            // The select-cover control is offered only for an uploaded "video" block.
            binding.itemAddVideo.selectCoverText.setVisibility(videoBlock != null && TextUtils.equals(videoBlock.getType(), "video") ? View.VISIBLE : View.GONE);
            binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);
            binding.itemAddVideo.coverImage.setVisibility(View.VISIBLE);
        }
        updateToolbarIcons(true);
        // The title caret and focus are restored 10 ms later, once the rebind has run.
        new Handler().postDelayed(this::restoreTitleSelection, 10);
    }

    /**
     * Slides clBottom from fromY to toY over duration milliseconds. showPanel true collapses: at
     * the end the expand area and every panel are hidden. showPanel false expands: at the start
     * the keyboard is hidden and either the emoji grid (isSwitchPanel) or the collection/archive
     * panel is shown. initView calls this with duration 1 to start collapsed.
     */
    public final void animateEmojiPanel(int fromY, int toY, int duration, boolean isSwitchPanel, boolean showPanel) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clBottom, "translationY", fromY, toY);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (showPanel) {
                    // The final translation is set to -1 regardless of toY.
                    binding.clBottom.setTranslationY(-1);
                    binding.clExpandContent.setVisibility(View.GONE);
                    binding.clAddCollectionArchive.setVisibility(View.GONE);
                    binding.nlEmoji.setVisibility(View.GONE);
                    binding.ivEmojiDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!showPanel) {
                    KeyboardUtils.hideSoftInput(activity);
                    binding.clExpandContent.setVisibility(View.VISIBLE);
                    if (isSwitchPanel) {
                        // The recent list is reloaded each time the emoji grid opens. With no
                        // recent emojis, the recent row and its title are hidden.
                        List<AppointmentDao> recentEmojis = RecentlyEmojiCache.getInstance().getRecentEmojis();
                        if (recentEmojis == null || recentEmojis.size() == 0) {
                            binding.rvRecentlyEmoji.setVisibility(View.GONE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.GONE);
                        } else {
                            binding.rvRecentlyEmoji.setVisibility(View.VISIBLE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.VISIBLE);
                            recentEmojiList.clear();
                            recentEmojiList.addAll(recentEmojis);
                        }
                        binding.clAddCollectionArchive.setVisibility(View.GONE);
                        binding.nlEmoji.setVisibility(View.VISIBLE);
                        binding.ivEmojiDelete.setVisibility(View.VISIBLE);
                    } else {
                        binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
                        binding.nlEmoji.setVisibility(View.GONE);
                        binding.ivEmojiDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
        // Set as soon as the animation starts, not when it ends, so a second tap during the 500 ms
        // already sees the new state.
        emojiPanelShowing = showPanel;
    }

    /**
     * Toolbar toggle for the collection/archive panel, mirroring the emoji toggle. It expands from
     * collapsed, swaps in place when the emoji grid is open, or collapses when this panel is
     * already open.
     */
    private void onTogglePanelClick(View v) {
        BusUtils.post("community_posts_publish_top_tag", 3);
        if (emojiPanelShowing) {
            animateEmojiPanel(PostsTextPublishFragment.emojiPanelHeight, 0, 500, false, false);
        } else {
            if (binding.clAddCollectionArchive.getVisibility() == View.GONE) {
                binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
                binding.nlEmoji.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
            } else {
                animateEmojiPanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, false, true);
            }
        }
    }

    /**
     * Tapping the body background expands the panel when it is collapsed, enables the block
     * toolbar and parks focus on vOne.
     */
    private void onTextAreaClick(View v) {
        if (!emojiPanelShowing) {
            animateEmojiPanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, false, true);
        }
        updateToolbarIcons(true);
        BusUtils.post("community_posts_publish_top_tag", 3);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Scrolls svContent so the focused block stays above the bottom bar. It returns early while
     * this session is not in the app's community list (paused), while the title has focus, or when
     * there is no layout manager.
     */
    private void scrollToFocusedItem() {
        // 判断该页面是否是当前页面
        if (!MyApp.getInstance2().getCommunityActivityList().contains(sessionUuid)) {
            return;
        }
        if (binding.etPostsTitle.hasFocus()) {
            return;
        }
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            // With the keyboard down, only a zero-distance scroll is requested before returning.
            binding.svContent.smoothScrollBy(0, 0);
            return;
        }
        LinearLayoutManager llManager = (LinearLayoutManager) binding.rvPostsContent.getLayoutManager();
        if (llManager == null) {
            return;
        }
        Rect visibleRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        // keyboardTop is the window's visible bottom minus the bottom bar height, the lowest line
        // a block may reach. Example: a visible bottom of 1400 and a bar of 200 give 1200.
        int keyboardTop = visibleRect.bottom - binding.clBottom.getMeasuredHeight();
        View focusedItemView = llManager.findViewByPosition(currentItemPosition);
        if (focusedItemView != null) {
            int[] itemLocation = new int[2];
            focusedItemView.getLocationInWindow(itemLocation);
            int itemTop = itemLocation[1];
            // Text blocks are found by idRetContent and image blocks by their idEtImageDesc
            // caption. When neither is found, no scroll happens.
            EditText editText = focusedItemView.findViewById(R.id.idRetContent);
            boolean textItem = true;
            if (editText == null) {
                editText = focusedItemView.findViewById(R.id.idEtImageDesc);
                if (editText != null) {
                    textItem = false;
                }
            }
            if (editText == null) {
                return;
            }
            int cursorBottom = 0;
            if (textItem) {
                int cursorIndex = editText.getSelectionStart();
                Layout layout = editText.getLayout();
                // For text blocks, the bottom of the caret's line, measured inside the EditText
                // layout, takes the place of the item height in the target.
                int line = layout.getLineForOffset(cursorIndex);
                cursorBottom = layout.getLineBottom(line);
            }
            int itemHeight = focusedItemView.getHeight();
            int lineHeight = editText.getLineHeight();
            // How far the item's bottom, plus one text line and a margin from
            // SizeUtils.dp2px, lies past that edge. A positive value scrolls down. A
            // negative value scrolls up only when the item's top is above the window.
            int targetBottom = itemTop + itemHeight + lineHeight + SizeUtils.dp2px(12.0F) - keyboardTop;
            if (targetBottom > 0 || targetBottom < 0 && itemTop < 0) {
                if (!textItem) {
                    binding.svContent.smoothScrollBy(0, targetBottom);
                } else {
                    targetBottom = targetBottom + cursorBottom - itemHeight;
                    binding.svContent.smoothScrollBy(0, targetBottom);
                }
            }
        }
    }

    /**
     * These small helpers are the delayed runnables posted from richRefresh and the insert
     * methods. Each refreshes the toolbar for the relevant item; the keyboard variants also raise
     * the keyboard, but only when it is down.
     */
    private void updateToolbarForItem(BaseItemMineMultItem item) {
        updateToolbarIcons(item instanceof ItemRichNormalEditText);
    }

    private void updateToolbarForNextItem(BaseItemMineMultItem item) {
        updateToolbarIcons(item instanceof ItemRichNormalEditText);
    }

    private void showKeyboardForBlock() {
        updateToolbarIcons(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    private void showKeyboardAfterInsert() {
        updateToolbarIcons(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    private void showKeyboardAndFocus() {
        updateToolbarIcons(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    private void showKeyboardAfterAppend() {
        updateToolbarIcons(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    /**
     * Reads the item at run time, after the 10 ms delay, so it sees the list as it is then.
     */
    private void updateToolbarForPosition(Integer position) {
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(position);
        updateToolbarIcons(item instanceof ItemRichNormalEditText);
    }

    /**
     * While the title has focus, the block toolbar is disabled. The panel views are hidden without
     * animation, and emojiPanelShowing is marked collapsed.
     */
    private void onEditorFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            updateToolbarIcons(false);
            BusUtils.post("community_posts_publish_top_tag", 3);
            if (!emojiPanelShowing) {
                binding.clAddCollectionArchive.setVisibility(View.GONE);
                binding.clExpandContent.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
                emojiPanelShowing = true;
            }
        }
    }

    /**
     * The "删除草稿" choice. It deletes the stored local draft and passes its id with
     * posts_draft_refresh_tag to BusUtils.post. Without a stored draft it only exits.
     */
    private Unit onDeleteDraftAndExit(MaterialDialog dialog) {
        if (draftsDao != null && draftsDao.getId() > 0) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        // The base isToolbarVisible is called directly, so this class's override and its dialog
        // are not triggered again; its result is dropped.
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * "暂存" choice. It creates the local row on first save, then copies the current fields plus the
     * title, content and jsonContent captured when the dialog was built. Saving also closes the
     * activity.
     */
    private Unit onSaveDraft(String title, String content, String jsonContent, MaterialDialog dialog) {
        User user = viewModel.getUser().get();
        // Saving needs a logged-in user; requireNonNull throws when there is none.
        Objects.requireNonNull(user);
        int userId = user.getUserId();
        if (draftsDao == null) {
            draftsDao = new DiscussionDraftsDao();
            draftsDao.setCreateTime(System.currentTimeMillis());
            draftsDao.setUserId(userId);
            // Type 3 is for an uploaded video or no video, 6 for any other video block.
            // fillFromPosts and isToolbarVisible read the same 3 and 6 as post types when choosing
            // a cover field.
            int discussionType = 3;
            if (videoBlock != null && !TextUtils.equals(videoBlock.getType(), "video")) {
                discussionType = 6;
            }
            draftsDao.setDiscussionType(discussionType);
        }
        draftsDao.setDiscussionId(viewModel.getDraftId().get());
        draftsDao.setAppId(viewModel.getAppId().get());
        String appName = appJson != null ? appJson.getName() : "";
        draftsDao.setAppName(appName);
        String logoImg = appJson != null ? appJson.getLogo() : "";
        draftsDao.setLogo(logoImg);
        draftsDao.setTitle(title);
        // The topic, quote and cover fields are written only when a value is present.
        if (topicInfo != null) {
            draftsDao.setSourceTopicJson(GsonUtils.toJson(topicInfo));
        }
        if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
            draftsDao.setQuoteCollectionJson(GsonUtils.toJson(viewModel.getCollectionInfo().get()));
        }
        if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
            draftsDao.setQuoteArchiveJson(GsonUtils.toJson(viewModel.getArchiveInfo().get()));
        }
        if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
            draftsDao.setQuoteUpResJson(GsonUtils.toJson(viewModel.getUpResInfo().get()));
        }
        if (coverImage != null) {
            List<String> images = new ArrayList<>();
            images.add(coverImage.getUrl());
            draftsDao.setImages(GsonUtils.toJson(images));
        }
        draftsDao.setContent(content);
        draftsDao.setJsonContent(jsonContent);
        draftsDao.setUpdateTime(System.currentTimeMillis());
        draftsDao.save();
        activity.finish();
        return null;
    }

    /**
     * "放弃" choice: leaves without saving. Like the delete choice, it calls the base
     * isToolbarVisible first.
     */
    private Unit onPublishedExit(MaterialDialog dialog) {
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * Reads the launch arguments: sqliteId picks a local draft row, remark_id is the id of a post
     * being edited, and topic_info is a preset source topic. Absent keys leave 0, 0 and null.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("sqliteId")) {
                sqliteId = arguments.getInt("sqliteId", 0);
            }
            if (arguments.containsKey("remark_id")) {
                viewModel.getDraftId().set(arguments.getInt("remark_id", 0));
            }
            if (arguments.containsKey("topic_info")) {
                topicInfo = arguments.getParcelable("topic_info");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // sessionUuid is set before super.onCreate, so it exists for anything the base setup
        // calls, including onCreate2.
        sessionUuid = UUID.randomUUID().toString();
        super.onCreate(savedInstanceState);

        // All six launchers are registered in onCreate; AndroidX rejects registration once the
        // fragment is past creation.
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAppResult);
        topicSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicSearchResult);
        upResLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUpResResult);
        topicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicResult);
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCollectionResult);
        archiveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onArchiveResult);
    }

    @Override
    public void onDestroy() {
        // The same listener instance added in initView is removed, so the decor view stops calling
        // into this fragment once it is destroyed.
        super.onDestroy();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session id is kept in the app's community list only while resumed, and
        // scrollToFocusedItem checks it. The contains check avoids adding it twice.
        if (!MyApp.getInstance2().getCommunityActivityList().contains(sessionUuid)) {
            MyApp.getInstance2().getCommunityActivityList().add(sessionUuid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApp.getInstance2().getCommunityActivityList().remove(sessionUuid);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Decides whether leaving needs a save prompt by counting differences from where the content
     * came from. A local draft is compared on title, content JSON, cover, app id and quote JSON; a
     * loaded post on title, content JSON, cover by post type, app id and quote ids. For a new
     * post, any filled field counts. With a difference it shows the dialog and returns true;
     * otherwise it finishes the activity.
     */
    @Override
    public boolean isToolbarVisible() {
        String title = viewModel.getMessage().get();
        Pair<String, List<RichBlockBean>> contentPair = getRichContentPair();
        String content = contentPair.first;
        List<RichBlockBean> blockList = contentPair.second;
        // The video block is appended so that jsonContent has the same shape as what onSaveDraft
        // and onSubmitPost store.
        if (videoBlock != null) {
            blockList.add(videoBlock);
        }
        String jsonContent = GsonUtils.toJson(blockList);
        int actionCount = 0;
        if (draftsDao != null) {
            String draftsTitle = draftsDao.getTitle();
            // A missing stored title or content is compared as "".
            if (TextUtils.isEmpty(draftsTitle)) {
                draftsTitle = "";
            }
            if (!TextUtils.equals(draftsTitle, title)) {
                actionCount++;
            }
            String draftsContent = draftsDao.getJsonContent();
            if (TextUtils.isEmpty(draftsContent)) {
                draftsContent = "";
            }
            if (!TextUtils.equals(draftsContent, jsonContent)) {
                actionCount++;
            }
            String draftsImages = draftsDao.getImages();
            // A null current cover or quote is skipped in the comparison.
            if (coverImage != null) {
                List<String> currentImages = new ArrayList<>();
                currentImages.add(coverImage.getUrl());
                if (!TextUtils.equals(draftsImages, GsonUtils.toJson(currentImages))) {
                    actionCount++;
                }
            }
            if (viewModel.getAppId().get() != draftsDao.getAppId()) {
                actionCount++;
            }
            if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                if (!TextUtils.equals(draftsDao.getQuoteCollectionJson(), GsonUtils.toJson(viewModel.getCollectionInfo().get()))) {
                    actionCount++;
                }
            }
            if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                if (!TextUtils.equals(draftsDao.getQuoteArchiveJson(), GsonUtils.toJson(viewModel.getArchiveInfo().get()))) {
                    actionCount++;
                }
            }
            if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                if (!TextUtils.equals(draftsDao.getQuoteUpResJson(), GsonUtils.toJson(viewModel.getUpResInfo().get()))) {
                    actionCount++;
                }
            }
        } else if (viewModel.getDraftId().get() > 0) {
            CommunityPosts posts = viewModel.getPosts().get();
            if (posts != null) {
                String postsTitle = posts.getTitle();
                if (TextUtils.isEmpty(postsTitle)) {
                    postsTitle = "";
                }
                if (!TextUtils.equals(postsTitle, title)) {
                    actionCount++;
                }
                String contentJson = posts.getContentJson();
                if (TextUtils.isEmpty(contentJson)) {
                    contentJson = "";
                }
                if (!TextUtils.equals(contentJson, jsonContent)) {
                    actionCount++;
                }
                if (coverImage != null) {
                    if ((posts.getType() == 3 && !TextUtils.equals(posts.getVideoCover(), coverImage.getUrl())) || (posts.getType() == 6 && !TextUtils.equals(posts.getOutSiteCover(), coverImage.getUrl()))) {
                        actionCount++;
                    }
                }
                if (viewModel.getAppId().get() != posts.getAppId()) {
                    actionCount++;
                }
                if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                    if (posts.getQuoteCollectionId() != viewModel.getCollectionInfo().get().getId()) {
                        actionCount++;
                    }
                }
                if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                    if (posts.getQuoteArchiveId() != viewModel.getArchiveInfo().get().getId()) {
                        actionCount++;
                    }
                }
                if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                    if (posts.getQuoteUpResId() != viewModel.getUpResInfo().get().getId()) {
                        actionCount++;
                    }
                }
            }
        } else {
            String emptyJsonContent = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
            // For a new post, leaving without a prompt needs an empty title, empty content, no
            // app, no cover and no quotes. A non-null videoBlock makes jsonContent a two-block
            // list, so a video alone also brings up the dialog.
            if ((TextUtils.isEmpty(title) && (TextUtils.isEmpty(jsonContent) || TextUtils.equals(jsonContent, emptyJsonContent))) && (viewModel.getAppId().get() <= 0 && coverImage == null && (viewModel.getCollectionInfo() == null || viewModel.getCollectionInfo().get() == null) && (viewModel.getArchiveInfo() == null || viewModel.getArchiveInfo().get() == null) && (viewModel.getUpResInfo() == null || viewModel.getUpResInfo().get() == null))) {
                activity.finish();
                return super.isToolbarVisible();
            }
            actionCount++;
        }
        if (actionCount > 0) {
            // The dialog cannot be cancelled, so one of the three buttons must be picked. The
            // lambdas capture the title, content and jsonContent computed above, and those are
            // what onSaveDraft stores.
            new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", o -> this.onDeleteDraftAndExit(o))
                    .positiveButton(null, "暂存", o -> this.onSaveDraft(title, content, jsonContent, o))
                    .negativeButton(null, "放弃", o -> this.onPublishedExit(o))
                    .show();
            return true;
        }
        activity.finish();
        return super.isToolbarVisible();
    }

    /**
     * Inserts an inline topic, with two checks. Three or more distinct topic ids already in the
     * body block the insert, and a topic whose id is already present is refused. A null topic
     * passes the count check and then does nothing.
     */
    public final void setTopicInfo(TopicInfo topic) {
        // This also flushes every item, so the current block's text and cursor are fresh for
        // insertInlineEntities, which does not flush on its own.
        Pair<String, List<RichBlockBean>> contentPair = getRichContentPair();
        List<RichBlockBean> richBlocks = contentPair.second;
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlock = richBlocks.get(i);
            if (richBlock.getType().equals("normal")) {
                for (int j = 0; j < richBlock.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlock.getInlineStyleEntityList().get(j);
                    String inlineType = inlineStyleEntity.getInlineType();
                    if (inlineType.equals("topic")) {
                        if (!topicIds.contains(inlineStyleEntity.getValue())) {
                            topicIds.add(inlineStyleEntity.getValue());
                        }
                    }
                }
            }
        }
        if (topicIds.size() >= 3) {
            ToastHelper.showCenterLong("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        if (topic != null) {
            // Inline topic entities store the id as a string, so the id is converted before the
            // lookup.
            if (!topicIds.contains(String.valueOf(topic.getId()))) {
                ArrayList<TopicInfo> topicList = new ArrayList<>();
                topicList.add(topic);
                insertInlineEntities("topic", topicList, "#");
            } else {
                ToastHelper.showCenterLong("当前动态已包含该话题, 请重新选择其他话题！");
            }
        }
    }

    /**
     * Posted after a tap on blank list space. It refreshes the toolbar for that item, raises the
     * keyboard if it is down, and hides the panel views without animation, marking
     * emojiPanelShowing collapsed.
     */
    private void showKeyboardFor(ItemBase currentItem) {
        updateToolbarIcons(currentItem instanceof ItemRichNormalEditText);
        // 弹起键盘
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
        // 关闭emoji面板
        if (!emojiPanelShowing) {
            binding.clExpandContent.setVisibility(View.GONE);
            binding.clAddCollectionArchive.setVisibility(View.GONE);
            binding.ivEmojiDelete.setVisibility(View.GONE);
            emojiPanelShowing = true;
        }
    }

    /**
     * Bus entry that reopens the media picker with a preselected media item.
     */
    @BusUtils.Bus(tag = "show_select_video_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showSelectVideoBus(LocalMedia localMedia) {
        openVideoSelector(localMedia);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posts_video_publish;
    }

    /**
     * Runs 10 ms after an upload starts. The add-video icon shows as disabled, while archive and
     * topic are enabled.
     */
    private void updateBottomIcons() {
        binding.ivAddVideo.setImageResource(R.drawable.ic_rich_type_video_enable);
        binding.ivAddVideo.setEnabled(false);
        binding.ivAddArchive.setImageResource(R.drawable.ic_community_game);
        binding.ivAddArchive.setEnabled(true);
        binding.ivAddTopic.setImageResource(R.drawable.ic_rich_type_topic);
        binding.ivAddTopic.setEnabled(true);
    }

    /**
     * Enables or disables the block toolbar. The "_enable" drawables are the ones shown while a
     * control is disabled. The text-style icon needs both a text block and a video.
     */
    public final void updateToolbarIcons(boolean isNormalText) {
        binding.ivEmoji.setImageResource(isNormalText ? R.drawable.ic_emoji : R.drawable.ic_emoji_enable);
        binding.ivEmoji.setEnabled(isNormalText);
        binding.ivTextType.setImageResource((isNormalText && videoBlock != null)
                ? R.drawable.ic_rich_type_bold
                : R.drawable.ic_rich_type_bold_enable);
        binding.ivTextType.setEnabled(isNormalText && videoBlock != null);
        binding.ivAddVideo.setImageResource(isNormalText
                ? R.drawable.ic_rich_type_video
                : R.drawable.ic_rich_type_video_enable);
        binding.ivAddVideo.setEnabled(isNormalText);
        binding.ivAddArchive.setImageResource(isNormalText ? R.drawable.ic_community_game : R.drawable.ic_community_game_enable);
        binding.ivAddArchive.setEnabled(isNormalText);
        binding.ivAddTopic.setImageResource(isNormalText ? R.drawable.ic_rich_type_topic : R.drawable.ic_rich_type_topic_enable);
        binding.ivAddTopic.setEnabled(isNormalText);
        binding.ivAddLink.setImageResource(isNormalText ? R.drawable.ic_rich_type_link : R.drawable.ic_rich_type_link_enable);
        binding.ivAddLink.setEnabled(isNormalText);
        binding.ivAddCollectionArchive.setImageResource(isNormalText ? R.drawable.ic_add_collection_archive : R.drawable.ic_add_collection_archive_enable);
        binding.ivAddCollectionArchive.setEnabled(isNormalText);
    }

    /**
     * Bus handler for edits inside text blocks. The triple holds (mode, index), the sender's
     * session id and a block. Mode 0 splits, 1 merges back, 2 moves focus to index, and 3 moves
     * past index; each ends with a rebind or a delayed toolbar refresh.
     */
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> richData) {
        if (richData != null) {
            String sessionId = richData.getSecond();
            if (!TextUtils.equals(sessionUuid, sessionId)) {
                return;
            }
            Pair<Integer, Integer> leftData = richData.getFirst();
            Integer mergeFlag = leftData.first;
            Integer preIndex = leftData.second;
            RichBlockBean dataBlock = richData.getThird();
            // Split: the text after the caret arrives as dataBlock and becomes a new text item
            // just after index, with the caret at its start.
            if (mergeFlag == 0) {
                currentItemPosition = preIndex + 1;
                ItemRichNormalEditText item = new ItemRichNormalEditText(sessionUuid, dataBlock);
                item.setCursorIndex(0);
                viewModel.getItems().add(currentItemPosition, item);
                binding.rvPostsContent.getLayoutManager().scrollToPosition(currentItemPosition);
                multiItemAdapter.notifyDataSetChanged();
                new Handler().postDelayed(this::showKeyboardAndFocus, 10);
            } else if (mergeFlag == 1) {
                // The first block has nothing before it to merge into, so the event is dropped.
                if (preIndex == 0) {
                    return;
                }
                currentItemPosition = preIndex - 1;
                BaseItemMineMultItem preItem = (BaseItemMineMultItem) viewModel.getItems().get(preIndex);
                // An image item at index is removed outright, after every other item is flushed so
                // their unsaved text survives the rebind.
                if (preItem instanceof ItemRichImage) {
                    // 先保存除预删除item外的item数据
                    for (int i = 0; i < viewModel.getItems().size(); i++) {
                        if (preIndex == i) {
                            continue;
                        }
                        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(i);
                        if (item instanceof ItemRichImage) {
                            ItemRichImage itemRichImage = (ItemRichImage) item;
                            itemRichImage.syncTextToBlock();
                            viewModel.getItems().set(i, itemRichImage);
                        } else if (item instanceof ItemRichNormalEditText) {
                            ItemRichNormalEditText itemRetEditText = (ItemRichNormalEditText) item;
                            itemRetEditText.refreshRichBlock();
                            RichBlockBean richBlock = itemRetEditText.getRichBlock();
                            itemRetEditText.setRichBlock(richBlock);
                            itemRetEditText.setCursorIndex(richBlock.getText().length());
                            viewModel.getItems().set(i, itemRetEditText);
                        }
                    }
                    viewModel.getItems().remove(preIndex.intValue());
                    multiItemAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(this::showKeyboardAfterMerge, 10);
                } else {
                    // Text merge: the block at index is appended to the previous item, which must
                    // be a text item; otherwise nothing changes.
                    BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
                    if (item instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRetEditText = (ItemRichNormalEditText) item;
                        itemRetEditText.refreshRichBlock();
                        itemRetEditText.saveCursorIndex();
                        RichBlockBean richBlock = itemRetEditText.getRichBlock();
                        List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
                        int preLength = richBlock.getText().length(); // 合并前的长度
                        // Example: previous "Hi" (length 2) and incoming "there" with an entity at
                        // 0 give "Hithere". The entity moves to 2, and the caret sits at 2, the
                        // join point.
                        richBlock.setText(richBlock.getText() + dataBlock.getText());
                        List<RichBlockBean.InlineStyleEntity> postInlineStyleEntityList = dataBlock.getInlineStyleEntityList();
                        // 修改偏移量
                        for (int i = 0; i < postInlineStyleEntityList.size(); i++) {
                            RichBlockBean.InlineStyleEntity inlineStyleEntity = postInlineStyleEntityList.get(i);
                            int offset = inlineStyleEntity.getOffset();
                            inlineStyleEntity.setOffset(preLength + offset);
                            postInlineStyleEntityList.set(i, inlineStyleEntity);
                        }
                        // The shifted entities are added to the previous block's own entity list.
                        inlineStyleEntityList.addAll(postInlineStyleEntityList);
                        richBlock.setInlineStyleEntityList(inlineStyleEntityList);
                        itemRetEditText.setRichBlock(richBlock);
                        itemRetEditText.setCursorIndex(preLength);
                        viewModel.getItems().set(currentItemPosition, itemRetEditText);
                        // Removing index after setting index - 1 leaves that earlier position
                        // unchanged.
                        viewModel.getItems().remove(preIndex.intValue());
                        multiItemAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(this::showKeyboardForBlock, 10);
                    }
                }
            } else if (mergeFlag == 2) {
                BusUtils.post("community_posts_publish_top_tag", 3);
                if (!emojiPanelShowing) {
                    binding.clExpandContent.setVisibility(View.GONE);
                    binding.clAddCollectionArchive.setVisibility(View.GONE);
                    binding.ivEmojiDelete.setVisibility(View.GONE);
                    emojiPanelShowing = true;
                }
                BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
                // Focus stayed on the same item, so only the toolbar is refreshed.
                if (currentItemPosition == preIndex) {
                    new Handler().postDelayed(() -> updateToolbarForItem(currentItem), 10);
                    return;
                }
                // The block losing focus is flushed before currentItemPosition moves to index.
                if (currentItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRetEditText = (ItemRichNormalEditText) currentItem;
                    itemRetEditText.refreshRichBlock();
                    RichBlockBean richBlock = itemRetEditText.getRichBlock();
                    itemRetEditText.setRichBlock(richBlock);
                    itemRetEditText.setCursorIndex(richBlock.getText().length());
                    viewModel.getItems().set(currentItemPosition, itemRetEditText);
                } else if (currentItem instanceof ItemRichImage) {
                    ItemRichImage richImage = (ItemRichImage) currentItem;
                    richImage.syncTextToBlock();
                    viewModel.getItems().set(currentItemPosition, richImage);
                }
                currentItemPosition = preIndex;
                new Handler().postDelayed(() -> updateToolbarForPosition(preIndex), 10);
            } else if (mergeFlag == 3) {
                // Moving forward: a preceding image item is flushed first.
                currentItemPosition = preIndex + 1;
                // 处理上一项的数据预保存
                BaseItemMineMultItem preItem = (BaseItemMineMultItem) viewModel.getItems().get(preIndex);
                if (preItem instanceof ItemRichImage) {
                    ItemRichImage itemRichImage = (ItemRichImage) preItem;
                    itemRichImage.syncTextToBlock();
                    viewModel.getItems().set(preIndex, itemRichImage);
                }

                // At the end of the list, a new text item with the given block is appended.
                // Otherwise the existing next item is flushed and only the toolbar is refreshed.
                if (currentItemPosition >= viewModel.getItems().size()) {
                    ItemRichNormalEditText item = new ItemRichNormalEditText(sessionUuid, dataBlock);
                    item.setCursorIndex(0);
                    viewModel.getItems().add(currentItemPosition, item);
                    binding.rvPostsContent.getLayoutManager().scrollToPosition(currentItemPosition);
                    multiItemAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(this::showKeyboardAfterAppend, 10);
                } else {
                    BaseItemMineMultItem nextItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
                    if (nextItem instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText textItem = (ItemRichNormalEditText) nextItem;
                        textItem.refreshRichBlock();
                        RichBlockBean richBlock = textItem.getRichBlock();
                        textItem.setRichBlock(richBlock);
                        textItem.setCursorIndex(richBlock.getText().length());
                        viewModel.getItems().set(currentItemPosition, textItem);
                    } else if (nextItem instanceof ItemRichImage) {
                        ItemRichImage richImage = (ItemRichImage) nextItem;
                        richImage.syncTextToBlock();
                        viewModel.getItems().set(currentItemPosition, richImage);
                    }
                    new Handler().postDelayed(() -> updateToolbarForNextItem(nextItem), 10);
                }
            }
        }
    }

    /**
     * Bus entry that builds an out-of-site video block from (web URL, title). It shows the card
     * with a thumbnail made from the URL and hides the select-cover control. coverImage is not set
     * here, so a cover is still needed before submit.
     */
    @BusUtils.Bus(tag = "parse_video_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void parseVideoBus(Pair<String, String> linkData) {
        if (linkData != null) {
            String webUrl = linkData.first;
            binding.itemAddVideo.rootLayout.setVisibility(View.VISIBLE);

            getRichContentPair();
            Bitmap coverBp = getVideoThumbnail(webUrl);
            binding.itemAddVideo.coverImage.setImageBitmap(coverBp);
            binding.itemAddVideo.playTypeImage.setVisibility(View.VISIBLE);
            binding.itemAddVideo.selectCoverText.setVisibility(View.GONE);
            binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
            binding.itemAddVideo.refreshImage.setVisibility(View.GONE);
            binding.itemAddVideo.failedReasonText.setVisibility(View.GONE);
            binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);

            videoBlock = new RichBlockBean();
            videoBlock.setText("[VIDEO]");
            videoBlock.setType("video_out_site");
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = new ArrayList<>();

            RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
            inlineStyleEntity.setOffset(0);
            // Length 7 is the length of the "[VIDEO]" text that the entity spans.
            inlineStyleEntity.setLength(7);
            inlineStyleEntity.setInlineType("video_out_site");
            inlineStyleEntity.setValue(webUrl);
            OutSiteVideo outSiteVideo = new OutSiteVideo();
            outSiteVideo.setWebUrl(webUrl);
            outSiteVideo.setTitle(linkData.second);
            // The parse page names no author or source; they go out empty (a form field can't be null).
            outSiteVideo.setAuthor("");
            outSiteVideo.setSource("");
            inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(outSiteVideo));
            inlineStyleEntity.setText("[VIDEO]");
            inlineStyleEntity.setTextSize(15);
            inlineStyleEntity.setTextColor("#31BC63");
            inlineStyleEntityList.add(inlineStyleEntity);
            videoBlock.setInlineStyleEntityList(inlineStyleEntityList);
        }
    }

    /**
     * OK on the paste-link dialog. An empty link shakes the field and the dialog stays; otherwise
     * a loading dialog opens and fetchLinkDetail resolves the link, continuing in
     * onLinkDetailLoaded.
     */
    private void onParseLinkConfirm(MaterialDialog dialog, DialogRichParseVideoBinding binding, View v) {
        int vId = v.getId();
        if (vId == R.id.idTvOk) {
            String linkUrl = binding.editVideoLink.getText().toString().trim();
            if (TextUtils.isEmpty(linkUrl)) {
                ToastHelper.showCenterLong("链接地址不能为空！！");
                AnimationHelper.shake(binding.editVideoLink);
                return;
            }
            DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_loading, null, false);
            MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelOnTouchOutside(false);
            loadingDialog.setContentView(loadingBinding.getRoot());
            // 显示文字
            loadingBinding.textLoading.setText("正在获取帖子详情，请稍等...");
            loadingDialog.show();

            viewModel.fetchLinkDetail(linkUrl, data -> onLinkDetailLoaded(loadingBinding, loadingDialog, dialog, data));
        } else if (vId == R.id.idTvCancel) {
            dialog.dismiss();
        }
    }

    /**
     * A null result shows the failure state for 1 s and closes only the loading dialog, leaving
     * the paste dialog open for another try. Success closes both dialogs and inserts the link.
     */
    private void onLinkDetailLoaded(DialogRichLoadingBinding loadingBinding, MaterialDialog loadingDialog, MaterialDialog dialog, PostsLinkDetailInfo data) {
        if (data == null) {
            loadingBinding.progressLoading.setVisibility(View.INVISIBLE);
            loadingBinding.imageFailed.setVisibility(View.VISIBLE);
            loadingBinding.textLoading.setText("解析失败，请仔细检查输入的地址链接！");
            new Handler().postDelayed(loadingDialog::dismiss, 1000);
            return;
        }
        loadingDialog.dismiss();
        dialog.dismiss();
        insertLinkBlock(data);
    }

    /**
     * Reuses the parse-video layout with its title and hint changed. setAutofillHints exists only
     * from API 26, hence the version check.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showPasteLinkDialog() {
        DialogRichParseVideoBinding richDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_parse_video, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        richDialogBinding.textTitle.setText("粘贴复制链接");
        richDialogBinding.editVideoLink.setHint("将复制的链接地址粘贴在此");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            richDialogBinding.editVideoLink.setAutofillHints("将复制的链接地址粘贴在此");
        }
        dialog.setContentView(richDialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{richDialogBinding.textCancel, richDialogBinding.textOk}, v -> onParseLinkConfirm(dialog, richDialogBinding, v));
        dialog.show();
    }

    /**
     * Publish success: hides the keyboard, posts the local draft's id with
     * posts_draft_refresh_tag, deletes that draft, then closes the activity.
     */
    private void onPublishDone(CommunityPosts posts) {
        KeyboardUtils.hideSoftInput(activity);
        if (draftsDao != null) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        activity.finish();
    }

    /**
     * Compress completion and crop completion both hand the resulting file path to the upload
     * path.
     */
    @BusUtils.Bus(tag = "video_compress_completed_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void videoCompressCompleted(String targetPath) {
        onVideoPathReady(targetPath);
    }

    @BusUtils.Bus(tag = "video_crop_completed_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void videoCropCompleted(String targetPath) {
        onVideoPathReady(targetPath);
    }

    /**
     * Starts uploading a local video. The card switches to a loading state with a thumbnail made
     * from the file. A missing file stops with a toast and a delete control. Otherwise
     * viewModel.requestBosAndUpload reports progress and then a URL; an empty result shows the
     * failure state with the retry control.
     */
    public final void onVideoPathReady(String srcPath) {
        selectedVideoPath = srcPath;
        new Handler().postDelayed(this::updateBottomIcons, 10);
        ToastHelper.showCenterLong("开始上传视频,请耐心等待...");
        binding.itemAddVideo.rootLayout.setVisibility(View.VISIBLE);
        binding.itemAddVideo.playTypeImage.setVisibility(View.GONE);
        binding.itemAddVideo.delImage.setVisibility(View.GONE);
        binding.itemAddVideo.refreshImage.setVisibility(View.GONE);
        binding.itemAddVideo.failedReasonText.setVisibility(View.GONE);
        binding.itemAddVideo.selectCoverText.setVisibility(View.GONE);
        binding.itemAddVideo.loadingView.setVisibility(View.VISIBLE);
        // Called only to flush every item.
        getRichContentPair();
        Bitmap coverBp = getVideoThumbnail(srcPath);
        binding.itemAddVideo.coverImage.setImageBitmap(coverBp);
        File sourceFile = new File(srcPath);
        if (sourceFile.exists() == false) {
            ToastHelper.showCenterLong("源文件已丢失,请重新选择！！");
            binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
            binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);
            return;
        }
        viewModel.requestBosAndUpload(srcPath, new BosProgressCallback<AbstractBceRequest>() {
            private void updateProgress(int value) {
                setProgressValue(value);
            }

            @Override
            public void onProgress(long progress, long total, AbstractBceRequest request) {
                // Computed in long arithmetic, so large sizes do not overflow int. Example:
                // 3,000,000 of 12,000,000 bytes gives 25.
                int value = (int) (progress * 100 / total);
                // Progress is applied on the UI thread, whatever thread the callback runs on.
                activity.runOnUiThread(() -> updateProgress(value));
            }
        }, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                showSuccess("");
                if (!TextUtils.isEmpty(result)) {
                    // After a successful upload, the local file is deleted and the path cleared,
                    // so retry is no longer offered.
                    if (sourceFile.exists()) {
                        sourceFile.delete();
                    }
                    selectedVideoPath = "";
                    binding.itemAddVideo.playTypeImage.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.selectCoverText.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.refreshImage.setVisibility(View.GONE);
                    binding.itemAddVideo.failedReasonText.setVisibility(View.GONE);
                    binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);
                    // The thumbnail, when one could be made, is uploaded as the first cover;
                    // select cover can replace it later.
                    if (coverBp != null) {
                        String message = "正在上传封面，请稍等...";
                        uploadCover(message, coverBp);
                    }
                    // videoBlock is set only on success. The uploaded URL is both the value and
                    // the spanExtendJson of its single entity.
                    videoBlock = new RichBlockBean();
                    videoBlock.setText("[VIDEO]");
                    videoBlock.setType("video");
                    List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = new ArrayList<>();

                    RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                    inlineStyleEntity.setOffset(0);
                    inlineStyleEntity.setLength(7);
                    inlineStyleEntity.setInlineType("video");
                    inlineStyleEntity.setValue(result);
                    inlineStyleEntity.setSpanExtendJson(result);
                    inlineStyleEntity.setText("[VIDEO]");
                    inlineStyleEntity.setTextSize(15);
                    inlineStyleEntity.setTextColor("#31BC63");

                    inlineStyleEntityList.add(inlineStyleEntity);
                    videoBlock.setInlineStyleEntityList(inlineStyleEntityList);
                } else {
                    binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.refreshImage.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.failedReasonText.setVisibility(View.VISIBLE);
                    binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 获取视频缩略图
     * @param path 视频路径
     * @return bitmap
     */
    @Nullable
    public static Bitmap getVideoThumbnail(String path) {
        return VideoThumbnails.getThumbnail(path);
    }

    /**
     * Wires the views: the global layout listener, a 1 ms collapse of the bottom panel, the two
     * emoji grids, title focus, blank-area taps, backspace and every toolbar click.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        animateEmojiPanel(0, PostsTextPublishFragment.emojiPanelHeight, 1, false, true);

        // The full emoji grid is filled from EmojiRegistry. The recent list starts empty and is
        // filled when the emoji panel opens.
        ObservableList<Emoji> defaultEmojiList = new ObservableArrayList<>();
        defaultEmojiList.addAll(EmojiRegistry.getInstance().getEmojis());
        recentEmojiList = new ObservableArrayList<>();
        binding.rvRecentlyEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        binding.rvRecentlyEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, recentEmojiList, true) {
            // Recent entries are AppointmentDao rows. They are turned back into an Emoji (label,
            // resId, token) so that recordUsage and insertEmojiInto get the same type as the full
            // grid.
            private void onEmojiClick(AppointmentDao emojiItem, View v) {
                Emoji emoji = new Emoji();
                emoji.setLabel(emojiItem.getDescription());
                emoji.setResId(emojiItem.getResId());
                emoji.setToken(emojiItem.getTag());
                RecentlyEmojiCache.getInstance().recordUsage(emoji);
                insertEmojiInto(emoji);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                // Each emoji tap is debounced by 300 ms.
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> onEmojiClick(customEmoji, v));
            }
        });
        binding.rvEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        binding.rvEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, defaultEmojiList, false) {
            private void onEmojiClick(Emoji emojiItem, View v) {
                RecentlyEmojiCache.getInstance().recordUsage(emojiItem);
                insertEmojiInto(emojiItem);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> onEmojiClick(customEmoji, v));
            }
        });
        binding.etPostsTitle.setOnFocusChangeListener((v, hasFocus) -> onEditorFocusChange(v, hasFocus));
        // Taps on empty list space in the top 200 dp of the list are taken over. The current item
        // is flushed, the list rebound and the keyboard raised, and returning true keeps the
        // gesture from the children. Example: at density 3, 200 dp is 600 px, so a tap at y 150
        // with no child under it is taken.
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float y = e.getY();
                int height = rv.getHeight();
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // 只在空白区域拦截并重新获焦
                if (y < SizeUtils.dp2px(200.0F) && y < (float) height && childView == null) {
                    ItemBase clickItem = (ItemBase) multiItemAdapter.getItems().get(currentItemPosition);
                    if (clickItem instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRetEditText = (ItemRichNormalEditText) clickItem;
                        itemRetEditText.saveCursorIndex();
                        itemRetEditText.refreshRichBlock();
                    } else if (clickItem instanceof ItemRichImage) {
                        ItemRichImage richImage = (ItemRichImage) clickItem;
                        richImage.syncTextToBlock();
                    }
                    multiItemAdapter.getItems().set(currentItemPosition, clickItem);
                    multiItemAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(() -> showKeyboardFor(clickItem), 10);

                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // 退格事件
        binding.ivEmojiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Backspace from the emoji panel acts only on a text block; an image block ignores
                // it.
                BaseItemMineMultItem baseItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
                if (baseItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText textItem = (ItemRichNormalEditText) baseItem;
                    textItem.sendBackspace();
                }
            }
        });

        // 文本区域点击焦点监听
        ClickUtils.applySingleDebouncing(new View[]{binding.llContent, binding.clRoot}, this::onTextAreaClick);

        // Every listed view shares onFieldClick, with the library's default debounce.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvApp, binding.vAppDel, binding.tvSelectedTopicName, binding.ivArrow,
                binding.ivSelectTopic, binding.tvTopicName, binding.ivTextType, binding.ivAddVideo,
                binding.ivAddArchive, binding.ivAddTopic,
                binding.itemAddVideo.delImage, binding.itemAddVideo.coverImage, binding.itemAddVideo.playTypeImage,
                binding.itemAddVideo.refreshImage, binding.itemAddVideo.selectCoverText,
                binding.ivDelUpRes, binding.ivAddCollection, binding.ivAddUpRes, binding.ivAddQuotePosts,
                binding.clUpRes, binding.vDelCollection, binding.ivAddLink, binding.clCollection,
                binding.vDelArchive, binding.clArchive, binding.ivEmoji}, this::onFieldClick);
        // The collection/archive toggle uses its own 500 ms debounce.
        ClickUtils.applySingleDebouncing(binding.ivAddCollectionArchive, 500L, this::onTogglePanelClick);

    }

    /**
     * Hooks the title length warning and builds the block adapter. Then it picks the content
     * source: the local draft row when sqliteId > 0 (an empty block if the row is gone), the
     * server post when a draft id was given, or else an empty block.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        viewModel.getMessage().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<String> observableField = (ObservableField<String>) sender;
                String postsTitle = observableField.get();
                // Only a toast at 24 characters or more; the text itself is not shortened here.
                if (!TextUtils.isEmpty(postsTitle) && postsTitle.length() >= 24) {
                    ToastHelper.showCenterLong("标题字符数最大支持24个 !!");
                }
            }
        });
        multiItemAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), false) {
            @NonNull
            @Override
            public BaseBindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseBindingViewHolder<ViewDataBinding> holder = super.onCreateViewHolder(parent, viewType);
                // Holders are marked not recyclable, so RecyclerView does not reuse one block's
                // holder for another block.
                holder.setIsRecyclable(false);
                return holder;
            }

            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int position) {
                super.bindItemVariables(holder, item, position);
                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding binding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The hint appears only when the body is a single block at position 0.
                    if (position == 0 && getItemCount() == 1) {
                        binding.retContent.setHint(R.string.str_video_hint);
                    } else {
                        binding.retContent.setHint("");
                    }
                    // Focus is requested on each bind of the current text block, which is how
                    // notifyDataSetChanged returns the caret.
                    if (position == currentItemPosition) {
                        binding.retContent.setFocusable(true);
                        binding.retContent.setFocusableInTouchMode(true);
                        binding.retContent.requestFocus();
                    }
                }
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                if (holder.getBinding() instanceof ItemRvRichVideoBinding) {
                    ItemRvRichVideoBinding binding = (ItemRvRichVideoBinding) holder.getBinding();
                    // 清除之前的动画
                    binding.loadingView.getAnimation().cancel();
                }
            }
        };
        binding.rvPostsContent.setAdapter(multiItemAdapter);

        if (sqliteId > 0) {
            // DBFlow query for the draft row whose ID equals sqliteId; querySingle gives null when
            // there is none.
            draftsDao = SQLite.select()
                    .from(DiscussionDraftsDao.class)
                    .where(DiscussionDraftsAdapter.ID.eq(Integer.valueOf(sqliteId)))
                    .querySingle();
            if (draftsDao != null) {
                loadDraft();
            } else {
                addDefaultTextBlock();
            }
        } else if (viewModel.getDraftId().get() > 0) {
            viewModel.loadPosts(posts -> onPostsLoaded(posts));
        } else {
            addDefaultTextBlock();
        }
    }

    /**
     * Opens the media picker with an optional preselection. The first picked item goes to
     * VideoPreviewActivity under "local_media"; cancel does nothing.
     */
    public final void openVideoSelector(LocalMedia localMedia) {
        PictureSelectUtils.openSingleImageSelect(activity, localMedia, new ListSelectionCallback<LocalMedia>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void accept(ArrayList<LocalMedia> result) {
                if (result != null && result.size() != 0) {
                    LocalMedia selectedMedia = result.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("local_media", selectedMedia);
                    ActivityNavigator.startActivity(bundle, VideoPreviewActivity.class);
                }
            }
        });
    }

    /**
     * Dialog for an out-of-site video link, handled by onOutSiteParseConfirm.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showParseVideoDialog() {
        DialogRichParseVideoBinding richDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_parse_video, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        dialog.setContentView(richDialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{richDialogBinding.textCancel, richDialogBinding.textOk}, v -> onOutSiteParseConfirm(dialog, richDialogBinding, v));
        dialog.show();
    }

    /**
     * Builds but does not show a loading dialog. An empty message keeps the layout's default text.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_loading, null, false);
        MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        loadingDialog.setContentView(loadingBinding.getRoot());
        if (!TextUtils.isEmpty(message)) {
            loadingBinding.textLoading.setText(message);
        }
        return loadingDialog;
    }

    /**
     * Same flow as onParseLinkConfirm, but the link is resolved through fetchOutSiteVideo.
     */
    private void onOutSiteParseConfirm(MaterialDialog dialog, DialogRichParseVideoBinding binding, View v) {
        int vId = v.getId();
        if (vId == R.id.idTvCancel) {
            dialog.dismiss();
        } else if (vId == R.id.idTvOk) {
            String rawUrl = binding.editVideoLink.getText().toString().trim();
            if (TextUtils.isEmpty(rawUrl)) {
                ToastHelper.showCenterLong("链接地址不能为空！！");
                AnimationHelper.shake(binding.editVideoLink);
                return;
            }
            DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_loading, null, false);
            MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelOnTouchOutside(false);
            loadingDialog.setContentView(loadingBinding.getRoot());
            // 显示文字
            loadingBinding.textLoading.setText("正在解析视频，请稍等...");
            loadingDialog.show();
            viewModel.fetchOutSiteVideo(rawUrl, data -> onOutSiteVideoParsed(loadingDialog, loadingBinding, dialog, data));
        }
    }

    /**
     * A null result closes the loading dialog and leaves the link dialog open. A video that may
     * not be reprinted shows a failure text for 2 s. Otherwise the parsed cover becomes coverImage
     * directly, with no upload, and videoBlock becomes a "video_out_site" block whose text is the
     * video title.
     */
    private void onOutSiteVideoParsed(MaterialDialog loadingDialog, DialogRichLoadingBinding loadingBinding, MaterialDialog dialog, OutSiteVideo data) {
        if (data == null) {
            loadingDialog.dismiss();
            return;
        }
        if (!data.isReprint()) {
            loadingBinding.progressLoading.setVisibility(View.INVISIBLE);
            loadingBinding.imageFailed.setVisibility(View.VISIBLE);
            loadingBinding.textLoading.setText("解析失败，该视频禁止转载!");
            new Handler().postDelayed(loadingDialog::dismiss, 2000);
            return;
        }
        binding.itemAddVideo.rootLayout.setVisibility(View.VISIBLE);
        binding.itemAddVideo.playTypeImage.setVisibility(View.VISIBLE);
        binding.itemAddVideo.selectCoverText.setVisibility(View.GONE);
        binding.itemAddVideo.delImage.setVisibility(View.VISIBLE);
        binding.itemAddVideo.refreshImage.setVisibility(View.GONE);
        binding.itemAddVideo.failedReasonText.setVisibility(View.GONE);
        binding.itemAddVideo.loadingView.setVisibility(View.INVISIBLE);
        coverImage = new ImageUrl();
        coverImage.setUrl(data.getCover());
        CommonBindingAdapter.loadImage(binding.itemAddVideo.coverImage, data.getCover(), null);
        binding.itemAddVideo.coverImage.setVisibility(View.VISIBLE);
        // The current text block is flushed before the position moves.
        BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        // 当前文本内容
        RichBlockBean currentRichBlock = new RichBlockBean();
        // currentRichBlock stays empty; it serves only as the empty text block added after the
        // video.
        currentRichBlock.setText("");
        currentRichBlock.setType("normal");
        currentRichBlock.setInlineStyleEntityList(new ArrayList<>());
        if (currentItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editItem = (ItemRichNormalEditText) currentItem;
            editItem.saveCursorIndex();
            editItem.refreshRichBlock();
        }
        // 引入外链视频
        RichBlockBean richBlock = new RichBlockBean();
        String insertValue = data.getTitle();
        richBlock.setText(insertValue);
        richBlock.setType("video_out_site");
        List<RichBlockBean.InlineStyleEntity> newInlineList = new ArrayList<>();

        RichBlockBean.InlineStyleEntity linkEntity = new RichBlockBean.InlineStyleEntity();
        linkEntity.setOffset(0);
        linkEntity.setLength(insertValue.length());
        linkEntity.setInlineType("video_out_site");
        linkEntity.setValue(data.getWebUrl());
        linkEntity.setSpanExtendJson(GsonUtils.toJson(data));
        linkEntity.setText(insertValue);
        linkEntity.setTextSize(15);
        linkEntity.setTextColor("#31BC63");
        newInlineList.add(linkEntity);
        richBlock.setInlineStyleEntityList(newInlineList);

        // The video block is kept only as videoBlock; the position moves to the item after the
        // current one.
        currentItemPosition++;
        videoBlock = richBlock;
        updateToolbarIcons(true);
        // 判断是否有些在视频后面文本
        int newItemSize = viewModel.getItems().size();
        // A text block is ensured right after the new position. It is appended at the end or
        // inserted before a non-text item. Nothing is added when a text block already follows,
        // since currentRichBlock has no text.
        if (currentItemPosition == newItemSize) {
            viewModel.getItems().add(currentItemPosition, new ItemRichNormalEditText(sessionUuid, currentRichBlock));
        } else if (currentItemPosition < newItemSize) {
            BaseItemMineMultItem nextItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
            if (!(nextItem instanceof ItemRichNormalEditText)) {
                viewModel.getItems().add(currentItemPosition, new ItemRichNormalEditText(sessionUuid, currentRichBlock));
            } else {
                if (!TextUtils.isEmpty(currentRichBlock.getText())) {
                    viewModel.getItems().add(currentItemPosition, new ItemRichNormalEditText(sessionUuid, currentRichBlock));
                }
            }
        }
        multiItemAdapter.notifyDataSetChanged();

        loadingDialog.dismiss();
        dialog.dismiss();
    }

    /**
     * Source dialog with local-video, out-of-site-link and tutorial options; any choice closes it.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showVideoTypeDialog() {
        LayoutDialogSelectVideoTypeBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_select_video_type, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.clLocalVideo, dialogBinding.tvCourse, dialogBinding.clParseVideo}, v -> onParseDialogClick(dialog, v));
        dialog.show();
    }

    private void onParseDialogClick(MaterialDialog dialog, View v) {
        int vId = v.getId();
        if (vId == R.id.idClLocalVideo) {
            openVideoSelector(null);
        } else if (vId == R.id.idClParseVideo) {
            showParseVideoDialog();
        } else if (vId == R.id.idTvCourse) {
            // The tutorial opens in WebviewActivity with a fixed address and title.
            String text = "https://h5.market.example/events/course/parse-video";
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", text);
            bundle.putString("webViewTitle", "解析视频教程");
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
        dialog.dismiss();
    }

    /**
     * progress is the 0–100 percent computed in the upload callback.
     */
    public final void setProgressValue(float progress) {
        binding.itemAddVideo.loadingView.setProgress(progress);
    }

    public final void uploadCoverFromFrame(Bitmap firstFrameBitmap) {
        String message = "正在上传封面，请稍等...";
        uploadCover(message, firstFrameBitmap);
    }

    // 上传封面
    public final void uploadCover(String message, Bitmap finalFirstFrameBitmap) {
        MaterialDialog loadingDialog = createLoadingDialog(message);
        loadingDialog.show();
        viewModel.uploadCoverImage(finalFirstFrameBitmap, new ResultCallback<ImageUrl>() {
            @Override
            public void onResult(ImageUrl result) {
                if (result == null) {
                    loadingDialog.dismiss();
                    return;
                }
                // 上传完毕
                loadingDialog.dismiss();
                coverImage = result;
            }
        });
    }

    /**
     * A chosen frame is shown at once and then uploaded as the cover.
     */
    @BusUtils.Bus(tag = "select_video_cover_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void selectVideoCoverTag(Bitmap bitmap) {
        binding.itemAddVideo.coverImage.setImageBitmap(bitmap);
        uploadCoverFromFrame(bitmap);
    }

    @Override
    public int getTitleId() {
        return 139;
    }

    /**
     * Reads every item into a new block list and joins their texts in order. Text items first save
     * their caret and refresh their block; image items sync their caption. With needFormat true,
     * links in text blocks are converted by BfUtils.convertLinksToInline. An item of another type
     * adds an empty normal block, so the list keeps one block per item.
     */
    public final Pair<String, List<RichBlockBean>> buildRichContent(boolean needFormat) {
        List<RichBlockBean> richBlocks = new ArrayList<>();
        StringBuilder contentBuilder = new StringBuilder();
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(i);
            RichBlockBean richBlock = null;
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRetEditText = (ItemRichNormalEditText) item;
                itemRetEditText.saveCursorIndex();
                itemRetEditText.refreshRichBlock();
                richBlock = itemRetEditText.getRichBlock();
                if (needFormat) {
                    BfUtils.convertLinksToInline(richBlock);
                }
            } else if (item instanceof ItemRichImage) {
                ItemRichImage richImage = (ItemRichImage) item;
                richImage.syncTextToBlock();
                richBlock = richImage.getBlock();
            }
            if (richBlock == null) {
                richBlock = new RichBlockBean();
                richBlock.setText("");
                richBlock.setInlineStyleEntityList(new ArrayList<>());
                richBlock.setType("normal");
            }
            richBlocks.add(richBlock);
            contentBuilder.append(richBlock.getText());
        }
        return new Pair<>(contentBuilder.toString(), richBlocks);
    }

    /**
     * The same without link formatting. Many callers use it only to flush the items.
     */
    public final Pair<String, List<RichBlockBean>> getRichContentPair() {
        return buildRichContent(false);
    }

    /**
     * Inserts an emoji token at the caret of the current text block, splitting entities the same
     * way as insertLinkBlock. Example: text "ab", caret 1 and a 7-char token give "a" + token +
     * "b". The entity sits at offset 1 with length 7, the caret moves to 8, and an entity that
     * started at 1 moves to 8.
     */
    public final void insertEmojiInto(Emoji data) {
        getRichContentPair();
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText textItem = (ItemRichNormalEditText) item;
            RichBlockBean richBlock = textItem.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            int cursorIndex = textItem.getCursorIndex();
            String text = richBlock.getText();
            String head = text.substring(0, cursorIndex);
            String tailC = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> finalInlineStyleEntityList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> tailInlineStyleEntityList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    // 这里判断对应的偏移值是否小于当前光标位置
                    RichBlockBean.InlineStyleEntity inlineStyle = inlineStyleEntityList.get(i);
                    if (cursorIndex > inlineStyle.getOffset()) {
                        // 偏移值小于当前光标位置，则直接加入最终行内列表
                        finalInlineStyleEntityList.add(inlineStyle);
                    } else {
                        // 否则就是落后与当前光标位置的实体
                        tailInlineStyleEntityList.add(inlineStyle);
                    }
                }
            }
            String insertValue = data.getToken();
            RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
            int insertLength = insertValue.length();
            inlineStyleEntity.setInlineType("emoji");
            inlineStyleEntity.setText(insertValue);
            // The entity value is the drawable resource id as a string; spanExtendJson keeps the
            // whole Emoji.
            inlineStyleEntity.setValue(String.valueOf(data.getResId()));
            inlineStyleEntity.setOffset(cursorIndex);
            inlineStyleEntity.setLength(insertLength);
            inlineStyleEntity.setTextSize(14);
            inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(data));
            finalInlineStyleEntityList.add(inlineStyleEntity);

            // 修改后面的偏移量
            String finalText = head + insertValue + tailC;
            // 插入过后修改光标的位置
            cursorIndex = cursorIndex + insertValue.length();

            int addLength = finalText.length() - text.length();
            for (int i = 0; i < tailInlineStyleEntityList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyle = tailInlineStyleEntityList.get(i);
                inlineStyle.setOffset(inlineStyle.getOffset() + addLength);
                finalInlineStyleEntityList.add(inlineStyle);
            }

            richBlock.setText(finalText);
            richBlock.setInlineStyleEntityList(finalInlineStyleEntityList);
            textItem.setRichBlock(richBlock);
            textItem.setCursorIndex(cursorIndex);
            viewModel.getItems().set(currentItemPosition, textItem);
        }

        multiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Inserts inline entities at the caret without flushing the item, so callers flush first. For
     * "topic", each topic becomes params[0] + title plus a space. For "link", params[0] is the
     * title, falling back to the URL in params[1]. Example: caret 3, topic "Cats" and "#" insert
     * "#Cats ", with the entity at offset 3 and length 5, caret 9, later entities shifted by 6.
     */
    public final void insertInlineEntities(String inlineType, ArrayList<TopicInfo> data, String... params) {
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText textItem = (ItemRichNormalEditText) item;
            RichBlockBean richBlock = textItem.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            int cursorIndex = textItem.getCursorIndex();
            String text = richBlock.getText();
            StringBuilder head = new StringBuilder().append(text, 0, cursorIndex);
            String tailC = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> finalInlineStyleEntityList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> tailInlineStyleEntityList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    // 这里判断对应的偏移值是否小于当前光标位置
                    RichBlockBean.InlineStyleEntity inlineStyle = inlineStyleEntityList.get(i);
                    if (cursorIndex > inlineStyle.getOffset()) {
                        // 偏移值小于当前光标位置，则直接加入最终行内列表
                        finalInlineStyleEntityList.add(inlineStyle);
                    } else {
                        // 否则就是落后与当前光标位置的实体
                        tailInlineStyleEntityList.add(inlineStyle);
                    }
                }
            }
            // Any other inlineType inserts nothing, leaving addLength at 0.
            switch (inlineType) {
                case "topic": {
                    for (int i = 0; i < data.size(); i++) {
                        TopicInfo topicInfo = data.get(i);
                        String topicTitle = params[0] + topicInfo.getTitle();
                        head.append(topicTitle);
                        head.append(" ");
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                        inlineStyleEntity.setOffset(cursorIndex);
                        inlineStyleEntity.setLength(topicTitle.length());
                        inlineStyleEntity.setInlineType(inlineType);
                        inlineStyleEntity.setText(topicTitle);
                        inlineStyleEntity.setTextColor("#31BC63");
                        inlineStyleEntity.setTextSize(14);
                        inlineStyleEntity.setValue(String.valueOf(topicInfo.getId()));
                        inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(topicInfo));
                        finalInlineStyleEntityList.add(inlineStyleEntity);
                        // 修改后面的偏移量
                        cursorIndex += (topicTitle.length() + 1);
                    }
                }
                break;
                case "link": {
                    String insertTitle = TextUtils.isEmpty(params[0]) ? params[1] : params[0];
                    String insertValue = params[1]; // 插入链接地址
                    head.append(insertTitle);
                    head.append(" ");
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                    inlineStyleEntity.setOffset(cursorIndex);
                    inlineStyleEntity.setLength(insertTitle.length());
                    inlineStyleEntity.setInlineType("link");
                    inlineStyleEntity.setText(insertTitle);
                    inlineStyleEntity.setTextColor("#31BC63");
                    inlineStyleEntity.setTextSize(14);
                    inlineStyleEntity.setValue(insertValue);
                    inlineStyleEntity.setSpanExtendJson("");
                    finalInlineStyleEntityList.add(inlineStyleEntity);

                    // 修改后面的偏移量
                    cursorIndex += (insertTitle.length() + 1);
                }
                break;
            }

            head.append(tailC);
            // getCursorIndex still returns the old caret here, so the difference is the inserted
            // length.
            int addLength = cursorIndex - textItem.getCursorIndex();
            for (int i = 0; i < tailInlineStyleEntityList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyle = tailInlineStyleEntityList.get(i);
                inlineStyle.setOffset(inlineStyle.getOffset() + addLength);
                finalInlineStyleEntityList.add(inlineStyle);
            }
            richBlock.setText(head.toString());
            richBlock.setInlineStyleEntityList(finalInlineStyleEntityList);
            textItem.setRichBlock(richBlock);
            textItem.setCursorIndex(cursorIndex);
            viewModel.getItems().set(currentItemPosition, textItem);
        }
        multiItemAdapter.notifyDataSetChanged();
        new Handler().postDelayed(this::showKeyboardAfterInsert, 10);
    }

    /**
     * Callback of loadPosts. Example: an edit maximum of 3 with 1 used shows 2 remaining. A null
     * post falls back to an empty block.
     */
    private void onPostsLoaded(CommunityPosts posts) {
        if (posts != null) {
            int editMaxNum = posts.getEditMaxNum();
            ToastHelper.showCenterLong("亲，注意：您总共" + editMaxNum
                    + "次编辑机会，您当前还剩下"
                    + (editMaxNum - posts.getEditNum()) + "次机会！！");
            fillFromPosts(posts);
        } else {
            addDefaultTextBlock();
        }
    }

    /**
     * Puts the title caret at its end (0 when empty) and parks focus on vOne.
     */
    private void restoreTitleSelection() {
        int cursorIndex = TextUtils.isEmpty(viewModel.getMessage().get()) ? 0 : viewModel.getMessage().get().length();
        binding.etPostsTitle.setSelection(cursorIndex);
        binding.etPostsTitle.setFocusable(true);
        binding.etPostsTitle.setFocusableInTouchMode(true);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Fills the screen from a server post: title, source topic, app (getApp() is read when the app
     * id is above 0), cover by post type (3 uses the video cover, any other type the out-of-site
     * cover), quotes, then body content.
     */
    public final void fillFromPosts(CommunityPosts posts) {
        binding.etPostsTitle.setText(posts.getTitle());
        topicInfo = posts.getSourceTopicInfo();
        if (posts.getAppId() > 0) {
            if (appJson == null) {
                appJson = new AppJson();
                appJson.setId(posts.getAppId());
                appJson.setName(posts.getApp().getName());
                appJson.setLogo(posts.getApp().getLogo());
            }
            CommonBindingAdapter.loadImage(binding.ivAppLogo, appJson.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            binding.tvApp.setText(appJson.getName());
        }
        if (posts.getType() == 3) {
            String imageLink = posts.getVideoCover();
            if (!TextUtils.isEmpty(imageLink)) {
                coverImage = new ImageUrl();
                coverImage.setUrl(imageLink);
            }
        } else {
            String imageLink = posts.getOutSiteCover();
            if (!TextUtils.isEmpty(imageLink)) {
                coverImage = new ImageUrl();
                coverImage.setUrl(imageLink);
            }
        }
        if (posts.getQuoteCollectionInfo() != null) {
            viewModel.getCollectionInfo().set(posts.getQuoteCollectionInfo());
        }
        if (posts.getQuoteArchiveInfo() != null) {
            viewModel.getArchiveInfo().set(posts.getQuoteArchiveInfo());
        }
        if (posts.getQuoteUpResInfo() != null) {
            viewModel.getUpResInfo().set(posts.getQuoteUpResInfo());
        }
        String draftContentJson = posts.getContentJson();
        String emptyContentJson = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
        if (TextUtils.isEmpty(draftContentJson) || TextUtils.equals(draftContentJson, emptyContentJson)) {
            addDefaultTextBlock();
        } else {
            if (topicInfo != null) {
                CommonBindingAdapter.loadImage(binding.ivSelectTopic, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvSelectedTopicName.setText("#" + topicInfo.getTitle());
                binding.ivSelectTopic.setVisibility(View.VISIBLE);
                binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
                binding.tvTopicName.setVisibility(View.GONE);
            } else {
                binding.ivSelectTopic.setVisibility(View.INVISIBLE);
                binding.tvSelectedTopicName.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.VISIBLE);
            }
            restoreContentJson(draftContentJson);
        }
    }

    /**
     * App picker result. appJson and getAppId are set together, and the logo and name are shown.
     */
    private void onAppResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                appJson = data.getParcelableExtra("app_detail");
                viewModel.getAppId().set(appJson.getId());
                CommonBindingAdapter.loadImage(binding.ivAppLogo, appJson.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvApp.setText(appJson.getName());
            }
        }
    }

}
