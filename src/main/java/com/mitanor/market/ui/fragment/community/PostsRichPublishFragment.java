/*
 * Drives a long-post editor whose body is a list of paragraph and image items held in
 * viewModel.getItems() and drawn by one multi-type RecyclerView adapter; currentPosition marks the
 * item that every insert, delete and toolbar update acts on. The body starts from a stored draft,
 * from an existing post fetched by id, or from one empty paragraph. collectRichBlocks flattens it
 * into RichBlockBean lists for publishing, draft saving and change detection. Item views report
 * inserts, merges and focus moves through the rich_refresh_tag bus event, filtered by sessionId,
 * and pickers return through launchers registered in onCreate.
 */
package com.mitanor.market.ui.fragment.community;

import app.simulator.ResultCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.TextView;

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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.databinding.DialogRichLoadingBinding;
import com.mitanor.market.databinding.DialogRichParseVideoBinding;
import com.mitanor.market.databinding.FragmentPostsRichPublishBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.PostsArchiveGameActivity;
import com.mitanor.market.ui.activity.community.PostsCollectionActivity;
import com.mitanor.market.ui.activity.community.PostsUpResActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.viewmodel.fragment.community.PostsRichPublishVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import binding.CommonBindingAdapter;
import app.animation.AnimationHelper;
import adapter.item.ItemBase;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.Triple;
import kotlin.Unit;

import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;
/**
 * <p>发布长文
 */
public class PostsRichPublishFragment extends BaseFragment<FragmentPostsRichPublishBinding, PostsRichPublishVM> {

    /**
     * 当前会话 ID（UUID）
     */
    public String sessionId;


    /**
     * 当前聚焦的 Item 索引
     */
    public int currentPosition;

    /**
     * 草稿数据库 ID
     */
    public int sqliteDraftId;

    /**
     * 关联的应用信息
     */
    @Nullable
    public AppJson app;

    /**
     * True when the bottom panels (emoji grid and quote board) are collapsed and hidden, false
     * while one of them is open; animatePanel writes it, and the focus handlers set it to true
     * after hiding the panels themselves without animation.
     */
    public boolean emojiPanelShowing;

    /**
     * 关联的话题
     */
    public TopicInfo topicInfo;

    public List<String> pendingPathList;

    /**
     * 最近使用的 Emoji 列表
     */
    public ObservableList<AppointmentDao> recentEmojis;

    /**
     * 富文本 Item 适配器
     */
    public BaseMultItemRvBindingAdapter adapter;

    /**
     * 草稿实体
     */
    public DiscussionDraftsDao draftsDao;

    /**
     * 已上传图片的缓存（key：URL → value：LocalMedia）
     */
    public Map<String, LocalMedia> localMediaMap;
    /**
     * 全局布局监听：滚动到当前聚焦的 Item
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            () -> scrollToFocusedItem();
    /**
     * 添加游戏 Result
     */
    public ActivityResultLauncher<Intent> appSearchLauncher;
    /**
     * 话题搜索 Result（引用话题）
     */
    public ActivityResultLauncher<Intent> topicSearchLauncher;
    /**
     * 话题选择 Result（来源话题）
     */
    public ActivityResultLauncher<Intent> topicLauncher;
    /**
     * 图片编辑保存路径
     */
    public String tempImagePath;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posts_rich_publish;
    }


    /**
     * Reads launch arguments: sqliteId selects a saved draft and remark_id an existing post to
     * edit, and each keeps its default when absent; onViewReady uses them to choose how the editor
     * is filled. topic_info is read whether or not the key exists, so it is null unless the caller
     * passed one.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("sqliteId")) {
                sqliteDraftId = bundle.getInt("sqliteId", 0);
            }
            if (bundle.containsKey("remark_id")) {
                viewModel.getPostsId().set(bundle.getInt("remark_id", 0));
            }
            topicInfo = bundle.getParcelable("topic_info");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps each uploaded image URL to the LocalMedia it came from; its size caps the picker at
        // 12 images in total, richRefresh frees an entry when an image is deleted, and editImage
        // looks up the file to edit by URL.
        localMediaMap = new HashMap<>();
        // A fresh UUID per fragment instance tags every item and bus event, so richRefresh and
        // editImage can drop events sent by other open editors, and scrollToFocusedItem can tell
        // whether this editor is the resumed one.
        sessionId = UUID.randomUUID().toString();
        // Every launcher is registered here because AndroidX requires registerForActivityResult to
        // run before the fragment is started; each result is routed to exactly one private handler
        // below.
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onAppResult(result));
        topicSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onTopicSearchResult(result));
        topicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onTopicInfoResult(result));
        imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onImageEditResult(result));
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCollectionResult(result));
        upResLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onUpResResult(result));
        archiveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onArchiveResult(result));
    }

    /**
     * 话题搜索回调 → 将结果应用到输入内容（不立即保存）
     */
    private void onTopicSearchResult(ActivityResult result) {
        // A cancelled picker or a result without data leaves the content untouched; a missing
        // topic extra still reaches applyTopicToContent, which then only runs its three-topic
        // count.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        TopicInfo topic = data.getParcelableExtra("topic_info");
        applyTopicToContent(topic);
    }

    /**
     * 来源话题选择回调
     */
    private void onTopicInfoResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        // The chosen topic becomes the post's source topic, sent as source_topic_id on publish and
        // stored as JSON in drafts; unlike the inline topic path it is not inserted into the text.
        topicInfo = data.getParcelableExtra("topic_info");
        if (topicInfo == null) {
            // 取消选择 → 隐藏话题行
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
            return;
        }
        // 重置顶部工具栏状态
        BusUtils.post("community_posts_publish_top_tag", 2);
        // 显示话题行
        binding.gSelectTopic.setVisibility(View.GONE);
        // The # prefix is added only for display; the stored topic keeps its plain title.
        CommonBindingAdapter.loadImage(
                binding.sivTopicLogo,
                topicInfo.getLogo(),
                ContextCompat.getDrawable(context, R.drawable.icon_default)
        );
        binding.tvTopicName.setText("#" + topicInfo.getTitle());
        binding.sivTopicLogo.setVisibility(View.VISIBLE);
        binding.tvTopicName.setVisibility(View.VISIBLE);
    }

    /**
     * 合集 Result
     */
    public ActivityResultLauncher<Intent> collectionLauncher;

    /**
     * 引用合集回调
     */
    private void onCollectionResult(ActivityResult result) {
        // Only the view model field changes here; publishPost later sends the collection id as
        // thread_id and saveDraft stores the whole object as JSON.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        viewModel.getCollectionInfo().set(data.getParcelableExtra("collection_info"));
    }

    /**
     * 档案 Result
     */
    public ActivityResultLauncher<Intent> archiveLauncher;

    /**
     * 引用档案回调
     */
    private void onArchiveResult(ActivityResult result) {
        // Stored the same way as the collection quote; publishPost sends its id as yun_id.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        viewModel.getArchiveInfo().set(data.getParcelableExtra("archive_info"));
    }

    /**
     * 引用资源 Result
     */
    public ActivityResultLauncher<Intent> upResLauncher;

    /**
     * 引用资源回调
     */
    private void onUpResResult(ActivityResult result) {
        // Stored the same way as the other quotes; publishPost sends its id as up_id.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        viewModel.getUpResInfo().set(data.getParcelableExtra("up_info"));
    }

    /**
     * 应用搜索回调 → 用户从搜索结果中选择应用
     */
    private void onAppResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        // The app is kept twice: as the full object, whose name and logo saveDraft writes to the
        // draft, and as its id in the view model, which publishPost sends as app_id only when
        // above zero.
        app = data.getParcelableExtra("app_detail");
        viewModel.getAppId().set(app.getId());
        CommonBindingAdapter.loadImage(
                binding.ivAppLogo,
                app.getLogo(),
                ContextCompat.getDrawable(context, R.drawable.icon_default)
        );
        binding.tvApp.setText(app.getName());
    }

    /**
     * 图片编辑 Result
     */
    public ActivityResultLauncher<Intent> imageEditLauncher;

    /**
     * 图片编辑结果回调 → 上传编辑后图片并替换图片 Item
     */
    private void onImageEditResult(ActivityResult result) {
        // Runs after the image editor returns; editImage set tempImagePath before launching it, so
        // the edited file is there and the cut, sandbox and compress paths of the new LocalMedia
        // all point to it.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        // 构建编辑后的 LocalMedia
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCut(true);
        localMedia.setCutPath(tempImagePath);
        localMedia.setSandboxPath(tempImagePath);
        localMedia.setCompressPath(tempImagePath);
        localMedia.setEditorImage(true);
        if (localMediaMap.containsValue(localMedia)) return;
        // 上传并替换图片 Item
        MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
        // The loading dialog cannot be cancelled, so the user waits for the upload callback, which
        // dismisses it before checking anything else.
        loadingDialog.show();
        List<LocalMedia> mediaList = new ArrayList<>();
        mediaList.add(localMedia);
        viewModel.uploadImages(mediaList, new ResultCallback<List<ImageUrl>>() {
            @Override
            public void onResult(List<ImageUrl> imageUrls) {
                loadingDialog.dismiss();
                // A failed or empty upload leaves the old image item in place.
                if (imageUrls == null || imageUrls.size() == 0) return;
                // 替换当前图片 Item 为编辑后的图片
                BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
                // The item is replaced only if the slot at currentPosition, set by editImage,
                // still holds an image; the new URL is mapped to the edited file, so a later edit
                // of this image starts from its cut path.
                if (item instanceof ItemRichImage) {
                    ItemRichImage richImageItem = (ItemRichImage) item;
                    localMediaMap.put(imageUrls.get(0).getUrl(), localMedia);
                    richImageItem.applyImageUrl(imageUrls.get(0));
                    viewModel.getItems().set(currentPosition, richImageItem);
                }
            }
        });
    }

    /**
     * 初始化空编辑器（创建 1 个空段落）
     */
    public final void initEmptyEditor() {
        // 创建 1 个空段落 Item
        for (int i = 0; i < 1; i++) {
            viewModel.getItems().add(new ItemRichNormalEditText(sessionId));
        }
        // Leaves exactly one empty paragraph as the current item; this is the fallback whenever
        // there is no draft row, no loaded post, or stored content that is empty or equal to the
        // single-empty-paragraph JSON.
        currentPosition = 0;
        adapter.notifyDataSetChanged();
        // 加载话题信息
        if (topicInfo != null) {
            CommonBindingAdapter.loadImage(
                    binding.sivTopicLogo,
                    topicInfo.getLogo(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default)
            );
            binding.tvTopicName.setText("#" + topicInfo.getTitle());
        } else {
            // Without a preselected topic the logo and name are hidden and the pick-topic group is
            // shown in their place.
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
        }
        // 延迟聚焦（等待 Item 渲染完成）
        new Handler().postDelayed(this::applyTopicAndFocus, 10);
    }

    // ==================== 视图初始化 & 顶部栏回调 ====================

    /**
     * 应用预选话题并初始化标题/编辑器聚焦状态
     */
    private void applyTopicAndFocus() {
        // 应用预选话题
        if (topicInfo != null) {
            // A topic passed in the launch arguments is also inserted into the first paragraph as
            // a # span, subject to the same three-topic limit as manual inserts.
            applyTopicToContent(topicInfo);
        }
        // 初始化标题和编辑器聚焦状态
        binding.etPostsTitle.setFocusable(true);
        // Title and vOne are both made focusable, and then vOne requests focus, so the screen
        // opens with focus on vOne.
        binding.etPostsTitle.setFocusableInTouchMode(true);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * 工具栏及引用区域的点击回调
     */
    private void onRichToolClick(View v) {
        // One debounced handler serves all toolbar and quote-area views registered in initView,
        // dispatching on view id; a registered view whose id is not listed, such as the text-type
        // button, falls to default, which only posts the top-bar reset event.
        switch (v.getId()) {
            case R.id.idTvSelectedTopicName:
            case R.id.idTvTopicName:
            case R.id.idIvArrow:
            case R.id.idIvSelectTopic:
                // 选择话题
                Intent intent = new Intent(context, TopicSearchPublishActivity.class);
                // Opened through topicLauncher, so the pick comes back in onTopicInfoResult as the
                // source topic, whereas idIvAddTopic uses topicSearchLauncher to insert an inline
                // span.
                intent.putExtra("source_type", 1);
                topicLauncher.launch(intent);
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();
                break;
            case R.id.idIvAddArchive:
                // 选择档案
                archiveLauncher.launch(new Intent(context, PostsArchiveGameActivity.class));
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();
                break;
            case R.id.idIvAddCollection:
                // 选择合集
                collectionLauncher.launch(new Intent(context, PostsCollectionActivity.class));
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();

                break;
            case R.id.idIvAddUpRes:
                upResLauncher.launch(new Intent(context, PostsUpResActivity.class));
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();
                break;
            case R.id.idClArchive:
                Bundle bundle1 = new Bundle();
                // Detail screens open only when the quote is set; with no quote the tap does
                // nothing.
                if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                    bundle1.putInt("archive_id", viewModel.getArchiveInfo().get().getId());
                    ActivityNavigator.startActivity(bundle1, ArchiveDetailActivity.class);
                }
                break;
            case R.id.idClCollection:
                Bundle bundle2 = new Bundle();
                if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                    bundle2.putInt("collection_id", viewModel.getCollectionInfo().get().getId());
                    ActivityNavigator.startActivity(bundle2, CollectionDetailActivity.class);
                }
                break;
            case R.id.idClUpRes:
                Bundle bundle3 = new Bundle();
                if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                    bundle3.putInt("upResId", viewModel.getUpResInfo().get().getId());
                    ActivityNavigator.startActivity(bundle3, UpResDetailActivity.class);
                }
                break;
            // Clearing the field drops the quote card; publishPost then leaves up_id out of its
            // parameters.
            case R.id.idIvDelUpRes:
                viewModel.getUpResInfo().set(null);
                break;
            case R.id.idVAppDel:
                // 移除关联游戏
                BusUtils.post("community_posts_publish_top_tag", 2);
                // Zero means no app: publishPost sends app_id only when it is above zero, and
                // isToolbarVisible compares this id against the baseline.
                viewModel.getAppId().set(0);
                app = null;
                break;
            // Quote-post links go through a URL dialog; once the server resolves the link,
            // insertLinkBlock writes it into the current paragraph as two spans.
            case R.id.idIvAddQuotePosts:
                BusUtils.post("community_posts_publish_top_tag", 2);
                showLinkInputDialog();
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();
                break;
            // Both the add-link icon and the app label open app search; the chosen app returns
            // through onAppResult.
            case R.id.idIvAddLink:
            case R.id.idTvApp:
                // 选择应用
                BusUtils.post("community_posts_publish_top_tag", 2);
                appSearchLauncher.launch(new Intent(context, CommunityAppSearchActivity.class));
                binding.vOne.setFocusable(true);
                binding.vOne.setFocusableInTouchMode(true);
                binding.vOne.requestFocus();

                break;
            // Three states: with panels collapsed the emoji grid opens with a 500 ms animation;
            // with the quote board open it switches to the emoji grid in place without animation;
            // with the emoji grid open it collapses the panel.
            case R.id.idIvEmoji:
                // 打开 Emoji 面板
                if (emojiPanelShowing) {
                    animatePanel(PostsTextPublishFragment.emojiPanelHeight, 0, 500, true, false);
                } else {
                    if (binding.nlEmoji.getVisibility() == View.GONE) {
                        binding.clAddCollectionArchive.setVisibility(View.GONE);
                        binding.nlEmoji.setVisibility(View.VISIBLE);
                        binding.ivEmojiDelete.setVisibility(View.GONE);
                    } else {
                        animatePanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, true, true);
                    }
                }
                break;
            case R.id.idIvAddImg:
                // 选择图片
                BusUtils.post("community_posts_publish_top_tag", 2);
                // The keyboard is hidden before the picker opens. The picker may return at most 12
                // minus the images already tracked, so with 5 in localMediaMap up to 7 can be
                // picked.
                KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                PictureSelectUtils.requestStartSelector(
                        activity,
                        false,
                        true,
                        (12 - localMediaMap.size()),
                        null,
                        new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> result) {
                                // A cancelled or empty pick does nothing, and no dialog is shown.
                                if (result == null || result.isEmpty()) return;
                                // 上传并插入图片 Items
                                MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
                                loadingDialog.show();
                                viewModel.uploadImages(result, new ResultCallback<List<ImageUrl>>() {
                                    @Override
                                    public void onResult(List<ImageUrl> imageUrls) {
                                        loadingDialog.dismiss();
                                        if (imageUrls == null || imageUrls.isEmpty()) return;
                                        // After insertion focus sits on the first new image, so
                                        // the toolbar is switched to its disabled state once the
                                        // list has been rebound.
                                        new Handler().postDelayed(() -> setToolbarState(false), 10);
                                        // 插入图片 Items 并将剩余文本移入新富文本 Item
                                        BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
                                        RichBlockBean nextBlock = new RichBlockBean();
                                        nextBlock.setText("");
                                        nextBlock.setType("normal");
                                        nextBlock.setInlineStyleEntityList(new ArrayList<>());
                                        if (currentItem instanceof ItemRichNormalEditText) {
                                            ItemRichNormalEditText richItem = (ItemRichNormalEditText) currentItem;
                                            richItem.saveCursorIndex();
                                            richItem.refreshRichBlock();
                                            int cursorIndex = richItem.getCursorIndex();
                                            RichBlockBean richBlockBean = richItem.getRichBlock();
                                            String text = richBlockBean.getText();
                                            // A caret equal to the text length, or negative, skips
                                            // the split, so nextBlock stays an empty paragraph.
                                            // Inline entities are sorted by start offset alone:
                                            // those starting before the caret stay, those at or
                                            // after it move.
                                            if (cursorIndex >= 0 && cursorIndex < text.length()) {
                                                String tmpStart = text.substring(0, cursorIndex);
                                                String tmpEnd = text.substring(cursorIndex);
                                                richBlockBean.setText(tmpStart);
                                                nextBlock.setText(tmpEnd);
                                                // 分离尾部样式到新富文本 Item
                                                List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlockBean.getInlineStyleEntityList();
                                                if (inlineStyleEntityList != null && inlineStyleEntityList.size() > 0) {
                                                    int itemSize = inlineStyleEntityList.size();
                                                    List<RichBlockBean.InlineStyleEntity> retainList = new ArrayList<>();
                                                    List<RichBlockBean.InlineStyleEntity> nextList = new ArrayList<>();
                                                    // The list is walked from its end, so retainList and
                                                    // nextList both hold entities in reverse of their
                                                    // stored order.
                                                    for (int i = itemSize - 1; i >= 0; i--) {
                                                        RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(i);
                                                        if (cursorIndex > inlineStyleEntity.getOffset()) {
                                                            retainList.add(inlineStyleEntity);
                                                        } else {
                                                            nextList.add(inlineStyleEntity);
                                                        }
                                                    }
                                                    // 保留前部样式
                                                    richBlockBean.setInlineStyleEntityList(retainList);
                                                    // Moved entities are rebased onto the new block,
                                                    // with cursorIndex reused as the running offset.
                                                    // With the caret at 5 and moved offsets 9 then 6
                                                    // (reversed order), the first gets 9 - 5 = 4, step 6
                                                    // - 9 = -3 gives 4 - 3 = 1 for the second, so each
                                                    // ends at its old offset minus the caret.
                                                    int i1 = 0;
                                                    int nextListSize = nextList.size();
                                                    while (i1 < nextListSize) {
                                                        RichBlockBean.InlineStyleEntity currentEntity = nextList.get(i1);
                                                        int step = 0;
                                                        if ((i1 + 1) < nextListSize) {
                                                            RichBlockBean.InlineStyleEntity nextEntity = nextList.get(i1 + 1);
                                                            if (nextEntity != null) {
                                                                step = nextEntity.getOffset() - currentEntity.getOffset();
                                                            }
                                                        }
                                                        if (i1 == 0) {
                                                            cursorIndex = currentEntity.getOffset() - cursorIndex;
                                                        }
                                                        currentEntity.setOffset(cursorIndex);
                                                        nextList.set(i1, currentEntity);
                                                        cursorIndex += step;
                                                        i1 = i1 + 1;
                                                    }
                                                    // 附加尾部样式到新富文本 Item
                                                    nextBlock.setInlineStyleEntityList(nextList);
                                                }
                                            }
                                            richItem.setRichBlock(richBlockBean);
                                            viewModel.getItems().set(currentPosition, richItem);
                                        }
                                        // Each uploaded URL becomes one image item placed right
                                        // after the current item, in upload order; the i-th URL is
                                        // paired with the i-th picked file, and an URL already in
                                        // the map keeps its earlier file.
                                        int imageSize = imageUrls.size();
                                        for (int i = 0; i < imageSize; i++) {
                                            ImageUrl imageUrl = imageUrls.get(i);
                                            String imgUrl = imageUrl.getUrl();
                                            // The text after the last dot is the extension; the
                                            // last ItemRichImage argument is false only when it is
                                            // gif in any letter case, so x.GIF gives false and
                                            // x.png gives true.
                                            int index = imgUrl.lastIndexOf(".");
                                            String imgUrlSuffix = imgUrl.substring((index + 1));
                                            if (!localMediaMap.containsKey(imgUrl)) {
                                                localMediaMap.put(imgUrl, result.get(i));
                                            }
                                            // An image block holds the placeholder text [IMAGE]
                                            // and one entity whose value is the URL and whose
                                            // extend JSON is the serialized ImageUrl; publishPost
                                            // and saveDraft read the URL from this first entity.
                                            RichBlockBean richBlockBean = new RichBlockBean();
                                            richBlockBean.setText("[IMAGE]");
                                            richBlockBean.setType("image");
                                            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = new ArrayList<>();
                                            RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                                            inlineStyleEntity.setOffset(0);
                                            inlineStyleEntity.setLength("[IMAGE]".length());
                                            inlineStyleEntity.setInlineType("image");
                                            inlineStyleEntity.setValue(imageUrl.getUrl());
                                            inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(imageUrl));
                                            inlineStyleEntity.setText("[IMAGE]");
                                            inlineStyleEntity.setTextSize(15.0f);
                                            inlineStyleEntity.setTextColor("#31BC63");
                                            inlineStyleEntityList.add(inlineStyleEntity);
                                            richBlockBean.setInlineStyleEntityList(inlineStyleEntityList);
                                            // 添加图片 Item
                                            viewModel.getItems().add(
                                                    (currentPosition + i + 1),
                                                    new ItemRichImage(
                                                            sessionId,
                                                            richBlockBean,
                                                            localMediaMap.get(imgUrl),
                                                            !TextUtils.equals(imgUrlSuffix.toLowerCase(), "gif")
                                                    )
                                            );
                                        }
                                        // currentPosition moves to the first inserted image. With
                                        // items [P0] and two images the list becomes [P0, I1, I2],
                                        // currentPosition 1 and alterCurrentPos 3, which equals
                                        // the size, so nextBlock is appended as P3.
                                        currentPosition += 1;
                                        // 将剩余内容移入新富文本 Item
                                        int alterCurrentPos = (currentPosition + imageSize);
                                        int itemSize = viewModel.getItems().size();
                                        if (alterCurrentPos == itemSize) {
                                            viewModel.getItems().add(
                                                    new ItemRichNormalEditText(
                                                            sessionId,
                                                            nextBlock
                                                    )
                                            );
                                        } else if (alterCurrentPos < itemSize) {
                                            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(alterCurrentPos);
                                            // When a paragraph already follows the images and
                                            // nothing was split off, no extra empty paragraph is
                                            // added; otherwise nextBlock is inserted between the
                                            // images and whatever follows.
                                            if (!(item instanceof ItemRichNormalEditText) || !TextUtils.isEmpty(nextBlock.getText())) {
                                                viewModel.getItems().add(
                                                        alterCurrentPos,
                                                        new ItemRichNormalEditText(
                                                                sessionId,
                                                                nextBlock
                                                        )
                                                );
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                        // Scrolls to the last item of the list, not to the
                                        // inserted images.
                                        binding.rvPostsContent.getLayoutManager().scrollToPosition((viewModel.getItems().size() - 1));
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
                break;
            case R.id.idIvAddTopic:
                // 插入话题
                BusUtils.post("community_posts_publish_top_tag", 2);
                // The current paragraph is synced, then topic spans across all paragraphs are
                // counted by distinct topic id; with three already present the search screen is
                // not opened, and applyTopicToContent repeats the count when a result comes back.
                BaseItemMineMultItem currentRichItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
                if (currentRichItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) currentRichItem;
                    itemRichNormal.saveCursorIndex();
                    itemRichNormal.refreshRichBlock();
                }
                Pair<String, List<RichBlockBean>> p = buildRichContent();
                List<RichBlockBean> itemList = p.second;
                List<String> topicInfoStringList = new ArrayList<>();
                for (int i = 0; i < itemList.size(); i++) {
                    RichBlockBean richBlockBean = itemList.get(i);
                    String blockType = richBlockBean.getType();
                    if (blockType.equals("normal")) {
                        for (int idx = 0; idx < richBlockBean.getInlineStyleEntityList().size(); idx++) {
                            RichBlockBean.InlineStyleEntity entity = richBlockBean.getInlineStyleEntityList().get(idx);
                            String entityInlineType = entity.getInlineType();
                            if (entityInlineType.equals("topic")) {
                                if (!topicInfoStringList.contains(entity.getValue())) {
                                    topicInfoStringList.add(entity.getValue());
                                }
                            }
                        }
                    }
                }
                if (topicInfoStringList.size() >= 3) {
                    ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
                    // Returns from the whole handler; nothing follows the switch, so this has the
                    // same effect as break.
                    return;
                }
                topicSearchLauncher.launch(new Intent(context, TopicSearchPublishActivity.class));
                break;
            case R.id.idVDelCollection:
                viewModel.getCollectionInfo().set(null);
                break;
            case R.id.idVDelArchive:
                viewModel.getArchiveInfo().set(null);
                break;
            default:
                // 重置顶部工具栏状态
                BusUtils.post("community_posts_publish_top_tag", 2);
                break;
        }
    }

    /**
     * 标题输入框焦点变化回调
     */
    private void onEditorFocusChange(View v, boolean hasFocus) {
        // When the title gains focus any open bottom panel is hidden at once, without animation,
        // and the flag is set to collapsed; the rich toolbar is then disabled since the title is
        // not a paragraph item.
        if (hasFocus) {
            // 重置顶部工具栏状态
            BusUtils.post("community_posts_publish_top_tag", 2);
            if (!emojiPanelShowing) {
                binding.clAddCollectionArchive.setVisibility(View.GONE);
                binding.clExpandContent.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
                emojiPanelShowing = true;
            }
            setToolbarState(false);
        }
    }
    /**
     * Emoji 面板删除键回调
     */
    private void onClearEditorStyle(View v) {
        // The emoji panel's delete key acts only on a paragraph item, passing a backspace to it;
        // with an image item current it does nothing.
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
        if (item instanceof ItemRichNormalEditText) {
            ((ItemRichNormalEditText) item).sendBackspace();
        }
    }
    /**
     * 底部工具栏按钮 → 展开 / 收起引用面板
     */
    private void onToggleBoardClick(View v) {
        // 重置顶部工具栏状态
        BusUtils.post("community_posts_publish_top_tag", 2);
        // Mirrors the emoji button: collapsed opens the quote board with animation, an open emoji
        // grid switches to the board in place, and an open board collapses.
        if (emojiPanelShowing) {
            animatePanel(PostsTextPublishFragment.emojiPanelHeight, 0, 500, false, false);
        } else {
            if (binding.clAddCollectionArchive.getVisibility() == View.GONE) {
                binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
                binding.nlEmoji.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
            } else {
                animatePanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, false, true);
            }
        }
    }

    /**
     * 点击编辑器 / 空白区域时的处理
     */
    private void onFocusRequestClick(View v) {
        // A tap on the root or content area collapses any open panel first, then moves focus to
        // vOne.
        if (!emojiPanelShowing) {
            animatePanel(0, PostsTextPublishFragment.emojiPanelHeight, 500, false, true);
        }
        // 重置顶部工具栏状态
        BusUtils.post("community_posts_publish_top_tag", 2);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * 提交发布 → 从块列表构建内容 → 序列化为 JSON → 提交至服务器
     */
    public void publishPost() {
        // The title is read from the view model's content field, not from the list items.
        String title = viewModel.getContent().get();
        if (TextUtils.isEmpty(title)) {
            AnimationHelper.shake(binding.etPostsTitle);
            ToastHelper.showCenter("动态的标题不能为空！！");
            return;
        }
        if (viewModel.getItems().size() == 0) {
            ToastHelper.showCenter("动态的内容不能为空！！");
            return;
        }
        showLoading();
        // Passing true makes collectRichBlocks run BfUtils.convertLinksToInline on each paragraph;
        // that conversion happens only on this publish path.
        Pair<String, List<RichBlockBean>> p = collectRichBlocks(true);
        String contentText = p.first;
        List<RichBlockBean> itemList = p.second;
        // The body counts as empty when its plain text is empty, or when the block list serializes
        // to exactly one empty normal paragraph, the same literal that fillPostsDetail,
        // restoreDraft, saveDraft and isToolbarVisible compare against.
        if (TextUtils.isEmpty(contentText) || TextUtils.equals(GsonUtils.toJson(itemList), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            showSuccess("内容不能为空！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        String path;
        StringBuilder imgUrlStr = new StringBuilder();
        List<String> topicInfoStringList = new ArrayList<>();
        // One pass over the blocks: an image block appends its URL plus a comma; a paragraph adds
        // every topic entity value, repeats included, so the check below counts occurrences rather
        // than distinct topics.
        for (int i = 0; i < itemList.size(); i++) {
            RichBlockBean richBlockBean = itemList.get(i);
            String blockType = richBlockBean.getType();
            switch (blockType) {
                case "image":
                    imgUrlStr.append(richBlockBean.getInlineStyleEntityList().get(0).getValue()).append(",");
                    break;
                case "normal":
                    for (int idx = 0; idx < richBlockBean.getInlineStyleEntityList().size(); idx++) {
                        RichBlockBean.InlineStyleEntity entity = richBlockBean.getInlineStyleEntityList().get(idx);
                        String entityInlineType = entity.getInlineType();
                        if (entityInlineType.equals("topic")) {
                            topicInfoStringList.add(entity.getValue());
                        }
                    }
                    break;
            }
        }
        // More than three topic spans blocks publishing; the insert paths refuse a fourth topic
        // earlier, so this mainly catches repeated spans of one topic.
        if (topicInfoStringList.size() > 3) {
            showSuccess("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        // A positive post id means an edit: the id is sent and the edit endpoint used; otherwise
        // the add endpoint is used.
        if (viewModel.getPostsId().get() > 0) {
            params.put("id", viewModel.getPostsId().get());
            path = "/community_posts_editlong";
        } else {
            path = "/community_posts_addlong";
        }
        if (viewModel.getAppId().get() > 0) {
            params.put("app_id", viewModel.getAppId().get());
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (topicInfo != null) {
            params.put("source_topic_id", String.valueOf(topicInfo.getId()));
        }
        // Plain content drops the [IMAGE] and [VIDEO] placeholders and replaces each pair of
        // consecutive newlines with one; four newlines in a row become two, because regex matches
        // do not overlap.
        contentText = contentText.replaceAll("\\[IMAGE]", "").replaceAll("\\[VIDEO]", "").replaceAll("\\n\\n", "\n");
        params.put("content", contentText);
        // content_json carries the full block list, placeholders and inline entities included,
        // while content carries only the cleaned text.
        params.put("content_json", GsonUtils.toJson(itemList));
        if (topicInfoStringList.size() > 0) {
            params.put("topic_ids", TextUtils.join(",", topicInfoStringList));
        }
        if (viewModel.getUpResInfo().get() != null) {
            params.put("up_id", viewModel.getUpResInfo().get().getId());
        }
        if (viewModel.getCollectionInfo().get() != null) {
            params.put("thread_id", viewModel.getCollectionInfo().get().getId());
        }
        if (viewModel.getArchiveInfo().get() != null) {
            params.put("yun_id", viewModel.getArchiveInfo().get().getId());
        }
        // The loop leaves a trailing comma, which is cut here: u1,u2, becomes u1,u2.
        String images = imgUrlStr.toString();
        if (!TextUtils.isEmpty(images)) {
            if (images.endsWith(",")) {
                images = images.substring(0, (images.length() - 1));
            }
            params.put("images", images);
        }
        // Only success is handled here; onPostSubmitted deletes the draft and closes the screen.
        viewModel.submitPosts(path, params, posts -> onPostSubmitted(posts));
    }

    /**
     * 发布成功回调 → 清除草稿 → 通知草稿列表刷新并关闭页面
     */
    private void onPostSubmitted(CommunityPosts posts) {
        // The draft's id is posted to the draft list before the row is deleted, so the id is read
        // while the entity still holds it; a post not opened from a draft skips this.
        KeyboardUtils.hideSoftInput(activity);
        if (draftsDao != null) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        activity.finish();
    }

    /**
     * 构建富文本内容：返回（纯文本, 各块列表）
     */
    public final Pair<String, List<RichBlockBean>> buildRichContent() {
        // Same as collectRichBlocks without link conversion; several callers ignore the result and
        // call it only to sync every item's block and caret from its editor first.
        return collectRichBlocks(false);
    }

    /**
     * @param isReadyPublish <p>是否准备提交动态</p>
     */
    public final Pair<String, List<RichBlockBean>> collectRichBlocks(boolean isReadyPublish) {
        // Returns the concatenated plain text of all blocks and one block per item, in list order.
        // Paragraphs and images are synced from their views before their block is read, which
        // changes item state as a side effect.
        List<RichBlockBean> richBlockBeanList = new ArrayList<>();
        StringBuilder showText = new StringBuilder();
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(i);
            RichBlockBean richBlockBean = null;
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) item;
                itemRichNormal.saveCursorIndex();
                itemRichNormal.refreshRichBlock();
                richBlockBean = itemRichNormal.getRichBlock();
                if (isReadyPublish) {
                    // 仅在发布前处理自动链接
                    BfUtils.convertLinksToInline(richBlockBean);
                }
            } else if (item instanceof ItemRichImage) {
                ItemRichImage itemRichImage = (ItemRichImage) item;
                itemRichImage.syncTextToBlock();
                richBlockBean = itemRichImage.getBlock();
            }
            // Any other item type, or a null block, becomes an empty normal paragraph so the block
            // list stays index-aligned with the items.
            if (richBlockBean == null) {
                richBlockBean = new RichBlockBean();
                richBlockBean.setText("");
                richBlockBean.setInlineStyleEntityList(new ArrayList<>());
                richBlockBean.setType("normal");
            }
            richBlockBeanList.add(richBlockBean);
            // Texts are joined with no separator; image blocks contribute their [IMAGE]
            // placeholder, which publishPost strips later.
            showText.append(richBlockBean.getText());
        }
        return new Pair<>(showText.toString(), richBlockBeanList);
    }

    @Override
    public void onDestroy() {
        // Removes the listener that initView added to the activity's decor view; otherwise it
        // would keep running scrollToFocusedItem, which reads this fragment's binding, on every
        // later layout of the activity.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // The global layout listener runs scrollToFocusedItem on every layout pass of the window,
        // including those caused by the keyboard opening and closing.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // 初始化面板为收起状态
        animatePanel(0, PostsTextPublishFragment.emojiPanelHeight, 1, false, true);
        // Emoji 列表初始化
        ObservableList<Emoji> allEmojis = new ObservableArrayList<>();
        // The full grid shows a fixed copy of the registry's emojis; recentEmojis starts empty and
        // animatePanel refills it each time the emoji panel opens.
        allEmojis.addAll(EmojiRegistry.getInstance().getEmojis());
        recentEmojis = new ObservableArrayList<>();
        binding.rvRecentlyEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0f), false));
        // Recent emojis are stored as AppointmentDao rows; a tap rebuilds an Emoji from the row's
        // description, resource id and tag, records the use and inserts it.
        binding.rvRecentlyEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, recentEmojis, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(item.getResId());
                // Taps are debounced at 300 ms, so a quick double tap inserts only one emoji.
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, view -> {
                    recordAndInsertEmoji(item, view);
                });
            }

            private void recordAndInsertEmoji(AppointmentDao item, View view) {
                Emoji emoji = new Emoji();
                emoji.setLabel(item.getDescription());
                emoji.setResId(item.getResId());
                emoji.setToken(item.getTag());
                RecentlyEmojiCache.getInstance().recordUsage(emoji);
                insertEmoji(emoji);
            }
        });
        binding.rvEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0f), false));
        // A tap in the full grid records the use in RecentlyEmojiCache before inserting, which
        // feeds the recent row the next time the panel opens.
        binding.rvEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, allEmojis, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(item.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, view -> {
                    recordAndInsertEmoji(item, view);
                });
            }

            private void recordAndInsertEmoji(Emoji item, View view) {
                RecentlyEmojiCache.getInstance().recordUsage(item);
                insertEmoji(item);
            }
        });

        // 设置标题编辑框焦点变化监听
        binding.etPostsTitle.setOnFocusChangeListener((v, hasFocus) -> onEditorFocusChange(v, hasFocus));

        // 暂停 / 恢复 Glide 图片加载
        binding.rvPostsContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while a fling settles and resume once scrolling stops;
                // dragging leaves them as they are. The destroyed check matters because Glide.with
                // rejects a destroyed activity.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (!activity.isDestroyed()) {
                            Glide.with(activity).resumeRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (!activity.isDestroyed()) {
                            Glide.with(activity).pauseRequests();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 点击编辑器空白区域时收起面板
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Claims only taps on empty space inside the list, where no row lies under the
                // finger.
                float y = e.getY();
                int height = rv.getHeight();
                View childUnder = rv.findChildViewUnder(e.getX(), e.getY());
                // Only taps on empty space count: no row under the finger, above the SizeUtils.dp2px(400.0f)
                // threshold and within the list height.
                if (y < SizeUtils.dp2px(400.0f) && y < height && childUnder == null) {
                    // The current item, not the tapped area, is synced and rebound; the toolbar
                    // refresh, keyboard and panel hiding are then posted 10 ms later so they run
                    // after the rebind.
                    ItemBase lastItem = (ItemBase) adapter.getItems().get(currentPosition);
                    if (lastItem instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) lastItem;
                        itemRichNormal.saveCursorIndex();
                        itemRichNormal.refreshRichBlock();
                    } else if (lastItem instanceof ItemRichImage) {
                        ItemRichImage itemRichImage = (ItemRichImage) lastItem;
                        itemRichImage.syncTextToBlock();
                    }
                    adapter.getItems().set(currentPosition, lastItem);
                    adapter.notifyDataSetChanged();
                    new Handler().postDelayed(() -> {
                        onTouchedItem(lastItem);
                    }, 10);
                    // Returning true claims the gesture, so rows never see it and the rest of its
                    // events go to onTouchEvent below, which ignores them.
                    return true;
                }
                return false;
            }

            private void onTouchedItem(ItemBase item) {
                setToolbarState(item instanceof ItemRichNormalEditText);
                new Handler().postDelayed(() -> collapseEditorPanels(), 10);
            }

            private void collapseEditorPanels() {
                // The keyboard is shown only if hidden; any open panel is then hidden at once and
                // the flag set to collapsed.
                if (!KeyboardUtils.isSoftInputVisible(PostsRichPublishFragment.this.getActivity())) {
                    KeyboardUtils.showSoftInput();
                }
                BusUtils.post("community_posts_publish_top_tag", 2);
                if (!emojiPanelShowing) {
                    binding.clAddCollectionArchive.setVisibility(View.GONE);
                    binding.clExpandContent.setVisibility(View.GONE);
                    binding.ivEmojiDelete.setVisibility(View.GONE);
                    emojiPanelShowing = true;
                }
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // 设置点击事件监听器
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.llContent}, (v) -> onFocusRequestClick(v));
        // A plain listener rather than a debounced one, so every tap on the delete key sends one
        // backspace even in quick succession.
        binding.ivEmojiDelete.setOnClickListener((v) -> onClearEditorStyle(v));
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.tvApp, binding.vAppDel, binding.ivTextType,
                        binding.tvTopicName, binding.ivArrow, binding.ivSelectTopic,
                        binding.tvSelectedTopicName, binding.ivEmoji, binding.ivAddImg,
                        binding.ivAddLink, binding.ivAddTopic, binding.clCollection,
                        binding.vDelCollection, binding.clArchive, binding.vDelArchive,
                        binding.ivAddCollection, binding.ivAddArchive,
                        binding.ivAddQuotePosts, binding.ivAddUpRes, binding.clUpRes,
                        binding.ivDelUpRes
                },
                (v) -> onRichToolClick(v)
        );
        // The board toggle is debounced at 500 ms, the same length as its panel animation.
        ClickUtils.applySingleDebouncing(binding.ivAddCollectionArchive, 500L, view -> onToggleBoardClick(view));
    }

    @Override
    public int getTitleId() {
        return 137;
    }

    /**
     * 设置工具栏图标可用 / 禁用状态（根据是否为普通文本 Item）
     */
    public final void setToolbarState(boolean isNormal) {
        // One flag drives all seven toolbar buttons: true gives the normal icons and enables them,
        // false swaps in the _enable icon variants and disables them. Callers pass whether the
        // focused item is a paragraph, since image items take none of these inserts.
        binding.ivEmoji.setImageResource(isNormal ? R.drawable.ic_emoji : R.drawable.ic_emoji_enable);
        binding.ivEmoji.setEnabled(isNormal);
        binding.ivTextType.setImageResource(isNormal ? R.drawable.ic_rich_type_bold : R.drawable.ic_rich_type_bold_enable);
        binding.ivTextType.setEnabled(isNormal);
        binding.ivAddImg.setImageResource(isNormal ? R.drawable.ic_rich_type_image : R.drawable.ic_rich_type_image_enable);
        binding.ivAddImg.setEnabled(isNormal);
        binding.ivAddLink.setImageResource(isNormal ? R.drawable.ic_community_game : R.drawable.ic_community_game_enable);
        binding.ivAddLink.setEnabled(isNormal);
        binding.ivAddTopic.setImageResource(isNormal ? R.drawable.ic_rich_type_topic : R.drawable.ic_rich_type_topic_enable);
        binding.ivAddTopic.setEnabled(isNormal);
        binding.ivAddQuotePosts.setImageResource(isNormal ? R.drawable.ic_rich_type_link : R.drawable.ic_rich_type_link_enable);
        binding.ivAddQuotePosts.setEnabled(isNormal);
        binding.ivAddCollectionArchive.setImageResource(isNormal ? R.drawable.ic_add_collection_archive : R.drawable.ic_add_collection_archive_enable);
        binding.ivAddCollectionArchive.setEnabled(isNormal);
    }

    /**
     * 根据指定位置的 Item 更新工具栏状态
     */
    private void updateToolbarForIndex(Integer index) {
        // Reads the item at index only when it runs, so it sees the list after any change made
        // before the post.
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(index);
        setToolbarState(item instanceof ItemRichNormalEditText);
    }

    /**
     * 根据给定 Item 更新工具栏状态
     */
    private void updateToolbarForItem(BaseItemMineMultItem item) {
        setToolbarState(item instanceof ItemRichNormalEditText);
    }

    /**
     * 根据当前聚焦 Item 更新工具栏状态
     */
    private void focusItemDelayed(BaseItemMineMultItem item) {
        // Same body as updateToolbarForItem; richRefresh posts it when focus stays on the same
        // item.
        setToolbarState(item instanceof ItemRichNormalEditText);
    }

    /**
     * 在当前聚焦的富文本 Item 中插入 Emoji 内联样式
     */
    public final void insertEmoji(Emoji emoji) {
        // Called only to sync every item's block and caret from its editor; the returned pair is
        // discarded.
        buildRichContent();
        BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
        if (currentItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) currentItem;
            RichBlockBean currentRichBlock = itemRichNormal.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = currentRichBlock.getInlineStyleEntityList();
            // Text is split at the saved caret; entities starting before it keep their offsets,
            // and those at or after it are moved right by the token length.
            int cursorIndex = itemRichNormal.getCursorIndex();
            String text = currentRichBlock.getText();
            StringBuilder stringBuilder = new StringBuilder();
            String tmpStart = text.substring(0, cursorIndex);
            stringBuilder.append(tmpStart);
            String tmpEnd = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> retainList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> nextList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = (inlineStyleEntityList.size() - 1); i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(i);
                    if (cursorIndex > inlineStyleEntity.getOffset()) {
                        retainList.add(inlineStyleEntity);
                    } else {
                        nextList.add(inlineStyleEntity);
                    }
                }
            }
            // The emoji becomes an entity over its token text, with the resource id as value and
            // the serialized Emoji as extend JSON, starting at the caret.
            RichBlockBean.InlineStyleEntity currentInlineStyle = new RichBlockBean.InlineStyleEntity();
            String emojiXhd = emoji.getToken();
            int emojiXhdLength = emojiXhd.length();
            currentInlineStyle.setInlineType("emoji");
            currentInlineStyle.setText(emojiXhd);
            currentInlineStyle.setValue(String.valueOf(emoji.getResId()));
            currentInlineStyle.setOffset(cursorIndex);
            currentInlineStyle.setLength(emojiXhdLength);
            currentInlineStyle.setTextSize(14.0f);
            currentInlineStyle.setSpanExtendJson(GsonUtils.toJson(emoji));
            retainList.add(currentInlineStyle);
            stringBuilder.append(emojiXhd);
            stringBuilder.append(tmpEnd);
            // Example: text abcd, caret 2, a token of 4 characters: the text becomes ab, token,
            // cd, an entity at offset 3 moves to 7, and the caret ends at 6, just after the token.
            cursorIndex += emojiXhdLength;
            int distance = (cursorIndex - itemRichNormal.getCursorIndex());
            for (int i = 0; i < nextList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyleEntity = nextList.get(i);
                inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + distance);
                retainList.add(inlineStyleEntity);
            }
            currentRichBlock.setText(stringBuilder.toString());
            currentRichBlock.setInlineStyleEntityList(retainList);
            itemRichNormal.setRichBlock(currentRichBlock);
            itemRichNormal.setCursorIndex(cursorIndex);
            viewModel.getItems().set(currentPosition, itemRichNormal);
        }
        // The whole list is rebound even when the current item is an image and nothing changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 软键盘弹出时滚动内容，使当前聚焦 Item 的光标行可见
     */
    private void scrollToFocusedItem() {
        // Runs only while this editor is resumed, since onResume adds sessionId to the app-wide
        // list and onPause removes it; it is also skipped while the title has focus.
        if (!MyApp.getInstance2().getCommunityActivityList().contains(sessionId)) return;
        if (binding.etPostsTitle.hasFocus()) return;
        // With the keyboard hidden it issues a zero-distance scroll and stops.
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            binding.svContent.smoothScrollBy(0, 0);
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) binding.rvPostsContent.getLayoutManager();
        if (lm == null) return;
        Rect outRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // keyboardTop is where the bottom bar starts when it rests on the keyboard: the bottom of
        // the visible window area minus the bar's measured height.
        final int keyboardTop = outRect.bottom - binding.clBottom.getMeasuredHeight();
        View view = lm.findViewByPosition(currentPosition);
        if (view == null) return;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int itemTop = location[1];
        boolean isEditText = true;
        // The focused row is either a paragraph with idRetContent or an image with its
        // idEtImageDesc description field; only for a paragraph is the caret line used.
        EditText edContent = view.findViewById(R.id.idRetContent);
        if (edContent == null) {
            edContent = view.findViewById(R.id.idEtImageDesc);
            isEditText = false;
        }
        if (edContent == null) return;
        int offset = 0;
        if (isEditText) {
            int selectionStart = edContent.getSelectionStart();
            Layout layout = edContent.getLayout();
            // offset is the bottom of the caret's line, measured from the top of the EditText's
            // text layout.
            offset = layout.getLineBottom(layout.getLineForOffset(selectionStart));
        }
        int itemHeight = view.getHeight();
        int lineHeight = edContent.getLineHeight();
        int h = SizeUtils.dp2px(12.0f);
        int bottom = ((itemTop + itemHeight + lineHeight) + h) - keyboardTop;
        // Also scrolls when the row starts above the window while bottom is negative, which
        // scrolls upward by that amount.
        if (bottom > 0 || (itemTop < 0 && bottom < 0)) {
            binding.svContent.smoothScrollBy(0, (isEditText ? ((offset - itemHeight) + bottom) : bottom));
        }
    }

    /**
     * 重置编辑器聚焦状态的回调
     */
    private void refocusEditor() {
        // Posted after an image is deleted: the toolbar follows the item now at currentPosition,
        // and the keyboard is opened only if hidden.
        setToolbarState(viewModel.getItems().get(currentPosition) instanceof ItemRichNormalEditText);
        if (!KeyboardUtils.isSoftInputVisible(getActivity()))
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 显示输入面板的回调
     */
    private void showInputPanel() {
        // Posted by richRefresh after a new paragraph is inserted; the new item is a paragraph, so
        // the toolbar is enabled without checking.
        setToolbarState(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity()))
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 图片后插入新段落时显示输入面板的回调
     */
    private void showInputPanelDelayed() {
        // Posted after action 3 appends a paragraph behind an image; enables the toolbar and opens
        // the keyboard when hidden.
        setToolbarState(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity()))
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 合并段落后显示软键盘的回调
     */
    private void showKeyboardDelayedB() {
        // Posted after two paragraphs are merged; the merged item is a paragraph, so the toolbar
        // is enabled.
        setToolbarState(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity()))
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 延迟显示软键盘
     */
    public static void showKeyboardDelayed() {
        // Static, and new Handler() binds to the calling thread's looper, so it has to be called
        // on a thread that has one, such as the main thread.
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 底部面板位移动画
     *
     * @param startY            起始 translationY
     * @param endY              结束 translationY
     * @param duration          动画时长
     * @param isEmoji           展开时显示 Emoji 面板还是引用面板
     * @param emojiPanelShowing 为 true 时动画结束后隐藏面板，并写入同名字段
     */
    public final void animatePanel(int startY, int endY, int duration, boolean isEmoji, boolean emojiPanelShowing) {
        // Moves only clBottom's translationY from startY to endY; opening calls go from
        // emojiPanelHeight to 0 and collapsing calls from 0 to emojiPanelHeight, with the height
        // taken from PostsTextPublishFragment.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clBottom, "translationY", startY, endY);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The parameter shadows the field: true means this call collapses, so at the end
                // the bar is set to translationY -1 and every panel part is hidden.
                if (emojiPanelShowing) {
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
                // When opening, the keyboard is hidden first, then either the emoji grid (its
                // recent row refreshed from RecentlyEmojiCache and hidden when empty) or the quote
                // board is shown.
                if (!emojiPanelShowing) {
                    KeyboardUtils.hideSoftInput(activity);
                    binding.clExpandContent.setVisibility(View.VISIBLE);
                    if (isEmoji) {
                        List<AppointmentDao> emojis = RecentlyEmojiCache.getInstance().getRecentEmojis();
                        if (emojis != null && emojis.size() != 0) {
                            binding.rvRecentlyEmoji.setVisibility(View.VISIBLE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.VISIBLE);
                            recentEmojis.clear();
                            recentEmojis.addAll(emojis);
                        } else {
                            binding.rvRecentlyEmoji.setVisibility(View.GONE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.GONE);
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
        // The field is updated right after start(), not when the animation ends, so a second tap
        // during the animation already sees the new state.
        this.emojiPanelShowing = emojiPanelShowing;
    }

    /**
     * 创建加载对话框
     */
    public final MaterialDialog createLoadingDialog(String msg) {
        // Inflates the loading layout without a parent; the dialog ignores back and outside taps,
        // so the caller must dismiss it. An empty msg keeps the layout's default text.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        dialog.setContentView(view);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.idTvLoading)).setText(msg);
        }
        return dialog;
    }

    /**
     * 显示引用链接输入对话框，输入后获取链接信息
     */
    @SuppressLint("NonConstantResourceId")
    public final void showLinkInputDialog() {
        // Reuses the video-link dialog layout with its title and hint replaced; the dialog stays
        // open until cancel or a successful fetch.
        DialogRichParseVideoBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_rich_parse_video, null, false
        );
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(false);
        dialogBinding.textTitle.setText("粘贴复制链接");
        dialogBinding.editVideoLink.setHint("将复制的链接地址粘贴在此");
        // Android O+：设置自动填充提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill hints exist only from API 26, hence the version check.
            dialogBinding.editVideoLink.setAutofillHints("将复制的链接地址粘贴在此");
        }
        dialog.setContentView(dialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{
                dialogBinding.textCancel, dialogBinding.textOk
        }, (v) -> {
            onParseDialogClick(dialog, dialogBinding, v);
        });
        dialog.show();
    }

    /**
     * 解析对话框的回调
     */
    private void onParseDialogClick(MaterialDialog dialog, DialogRichParseVideoBinding dialogBinding, View view) {
        switch (view.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                // Spaces around the pasted link are trimmed; an empty link shakes the field and
                // keeps the dialog open.
                String linkUrl = dialogBinding.editVideoLink.getText().toString().trim();
                if (TextUtils.isEmpty(linkUrl)) {
                    ToastHelper.showIfNotEmpty("链接地址不能为空！！");
                    AnimationHelper.shake(dialogBinding.editVideoLink);
                    return;
                }
                DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.dialog_rich_loading, null, false
                );
                // Built here instead of through createLoadingDialog because onLinkDetailLoaded
                // needs its binding to show the failure state.
                MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(false);
                loadingDialog.setContentView(loadingBinding.getRoot());
                loadingBinding.textLoading.setText("正在获取帖子详情，请稍等...");
                loadingDialog.show();
                viewModel.fetchLinkDetail(
                        linkUrl,
                        linkDetailInfo -> onLinkDetailLoaded(loadingBinding, loadingDialog, dialog, linkDetailInfo)
                );
                break;
        }
    }

    /**
     * 获取链接详情后回调
     */
    private void onLinkDetailLoaded(DialogRichLoadingBinding binding, MaterialDialog loadingDialog,
                                    MaterialDialog inputDialog, PostsLinkDetailInfo linkDetailInfo) {
        // A null result means the link could not be resolved: the loading dialog shows the failure
        // icon and message for one second, while the input dialog stays open for another try.
        if (linkDetailInfo == null) {
            binding.progressLoading.setVisibility(View.INVISIBLE);
            binding.imageFailed.setVisibility(View.VISIBLE);
            binding.textLoading.setText("解析失败，请仔细检查输入的地址链接！");
            new Handler().postDelayed(loadingDialog::dismiss, 1000);
            return;
        }
        // On success both dialogs close before the spans are inserted.
        loadingDialog.dismiss();
        inputDialog.dismiss();
        insertLinkBlock(linkDetailInfo);
    }

    /**
     * 将链接插入为富文本内联样式
     */
    public final void insertLinkBlock(PostsLinkDetailInfo linkDetailInfo) {
        // Called only to sync every item's block and caret; the returned pair is discarded.
        buildRichContent();
        BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
        if (currentItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) currentItem;
            RichBlockBean currentRichBlock = itemRichNormal.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = currentRichBlock.getInlineStyleEntityList();
            int cursorIndex = itemRichNormal.getCursorIndex();
            String text = currentRichBlock.getText();
            StringBuilder stringBuilder = new StringBuilder();
            String tmpStart = text.substring(0, cursorIndex);
            stringBuilder.append(tmpStart);
            String tmpEnd = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> retainList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> nextList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = (inlineStyleEntityList.size() - 1); i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(i);
                    if (cursorIndex > inlineStyleEntity.getOffset()) {
                        retainList.add(inlineStyleEntity);
                    } else {
                        nextList.add(inlineStyleEntity);
                    }
                }
            }
            // Inserts two entities: a link-type marker over the 12-character text with [LINKTYPE]
            // between two spaces, and the post title right after it, both carrying the share URL
            // and the serialized link detail; one space follows the title.
            String shareUrl = linkDetailInfo.getShareUrl();
            RichBlockBean.InlineStyleEntity currentInlineStyle = new RichBlockBean.InlineStyleEntity();
            currentInlineStyle.setInlineType("posts_auto_link_type");
            currentInlineStyle.setText(" [LINKTYPE] ");
            currentInlineStyle.setValue(shareUrl);
            currentInlineStyle.setOffset(cursorIndex);
            currentInlineStyle.setLength("[LINKTYPE]".length() + 2);
            currentInlineStyle.setTextSize(14.0f);
            currentInlineStyle.setTextColor("#31BC63");
            String linkInlineStyleString = GsonUtils.toJson(linkDetailInfo);
            currentInlineStyle.setSpanExtendJson(linkInlineStyleString);
            retainList.add(currentInlineStyle);
            stringBuilder.append(" [LINKTYPE] ");
            String postTitle = linkDetailInfo.getTitle();
            int postTitleLength = postTitle.length();
            RichBlockBean.InlineStyleEntity linkInlineStyle = new RichBlockBean.InlineStyleEntity();
            linkInlineStyle.setInlineType("posts_auto_link_text");
            linkInlineStyle.setText(postTitle);
            linkInlineStyle.setValue(shareUrl);
            linkInlineStyle.setOffset(cursorIndex + ("[LINKTYPE]".length() + 2));
            linkInlineStyle.setLength(postTitleLength);
            linkInlineStyle.setSpanExtendJson(linkInlineStyleString);
            linkInlineStyle.setTextSize(14.0f);
            linkInlineStyle.setTextColor("#31BC63");
            stringBuilder.append(postTitle).append(" ");
            retainList.add(linkInlineStyle);
            // Example: caret 5 and title Hello: marker at 5 with length 12, title at 17 with
            // length 5, the caret ends at 5 + 12 + 5 + 1 = 23, and entities after the caret shift
            // by 18.
            cursorIndex = (cursorIndex + ("[LINKTYPE]".length() + 2) + postTitleLength + 1);
            stringBuilder.append(tmpEnd);
            int distance = (cursorIndex - itemRichNormal.getCursorIndex());
            for (int i = 0; i < nextList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyleEntity = nextList.get(i);
                inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + distance);
                retainList.add(inlineStyleEntity);
            }
            currentRichBlock.setText(stringBuilder.toString());
            currentRichBlock.setInlineStyleEntityList(retainList);
            itemRichNormal.setRichBlock(currentRichBlock);
            itemRichNormal.setCursorIndex(cursorIndex);
            viewModel.getItems().set(currentPosition, itemRichNormal);
        }
        adapter.notifyDataSetChanged();
        // The keyboard reopens through showKeyboardDelayed, which adds a second 10 ms delay.
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(() -> showKeyboardDelayed(), 10);
        }
    }

    /**
     * 在当前聚焦的富文本 Item 中插入链接或话题内联样式
     */
    public final void insertInlineSpan(String spanType, ArrayList<TopicInfo> sourceInfo, String... sources) {
        // Works on the item's current block without syncing it first; applyTopicToContent, the
        // caller in this class, syncs through buildRichContent beforehand.
        BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
        if (currentItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) currentItem;
            RichBlockBean currentRichBlock = itemRichNormal.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = currentRichBlock.getInlineStyleEntityList();
            int cursorIndex = itemRichNormal.getCursorIndex();
            String text = currentRichBlock.getText();
            StringBuilder stringBuilder = new StringBuilder();
            String tmpStart = text.substring(0, cursorIndex);
            stringBuilder.append(tmpStart);
            String tmpEnd = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> retainList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> nextList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = (inlineStyleEntityList.size() - 1); i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(i);
                    if (cursorIndex > inlineStyleEntity.getOffset()) {
                        retainList.add(inlineStyleEntity);
                    } else {
                        nextList.add(inlineStyleEntity);
                    }
                }
            }
            String sourceText;
            String sourceTitle;
            // For link, sources[0] is the display text and sources[1] the value, with sources[1]
            // also used as text when sources[0] is empty. For topic, sources[0] is a prefix put
            // before each topic title.
            switch (spanType) {
                case "link":
                    sourceText = TextUtils.isEmpty(sources[0]) ? sources[1] : sources[0];
                    sourceTitle = sources[1];
                    stringBuilder.append(sourceText).append(" ");
                    RichBlockBean.InlineStyleEntity linkInlineStyle = new RichBlockBean.InlineStyleEntity();
                    linkInlineStyle.setOffset(cursorIndex);
                    linkInlineStyle.setLength(sourceText.length());
                    linkInlineStyle.setInlineType("link");
                    linkInlineStyle.setText(sourceText);
                    linkInlineStyle.setTextColor("#31BC63");
                    linkInlineStyle.setTextSize(14.0f);
                    linkInlineStyle.setValue(sourceTitle);
                    linkInlineStyle.setSpanExtendJson("");
                    retainList.add(linkInlineStyle);
                    cursorIndex = (cursorIndex + sourceText.length() + 1);
                    break;
                case "topic":
                    // Each topic becomes one span of prefix plus title, followed by a space, with
                    // the topic id as value. Example: prefix # and title News at caret 3 gives
                    // #News at offset 3 with length 5, and the caret moves to 9.
                    for (int i = 0; i < sourceInfo.size(); i++) {
                        TopicInfo topicInfo = sourceInfo.get(i);
                        sourceText = sources[0] + topicInfo.getTitle();
                        stringBuilder.append(sourceText).append(" ");
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                        inlineStyleEntity.setOffset(cursorIndex);
                        inlineStyleEntity.setLength(sourceText.length());
                        inlineStyleEntity.setInlineType(spanType);
                        inlineStyleEntity.setText(sourceText);
                        inlineStyleEntity.setTextColor("#31BC63");
                        inlineStyleEntity.setTextSize(14.0f);
                        inlineStyleEntity.setValue(String.valueOf(topicInfo.getId()));
                        String topicInfoJson = GsonUtils.toJson(topicInfo);
                        inlineStyleEntity.setSpanExtendJson(topicInfoJson);
                        retainList.add(inlineStyleEntity);
                        cursorIndex = (cursorIndex + sourceText.length() + 1);
                    }
                    break;
            }
            stringBuilder.append(tmpEnd);
            // distance is the total inserted length, trailing spaces included, so entities after
            // the caret still cover the same text.
            int distance = (cursorIndex - itemRichNormal.getCursorIndex());
            for (int i = 0; i < nextList.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyleEntity = nextList.get(i);
                inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + distance);
                retainList.add(inlineStyleEntity);
            }
            currentRichBlock.setText(stringBuilder.toString());
            currentRichBlock.setInlineStyleEntityList(retainList);
            itemRichNormal.setRichBlock(currentRichBlock);
            itemRichNormal.setCursorIndex(cursorIndex);
            viewModel.getItems().set(currentPosition, itemRichNormal);
        }
        adapter.notifyDataSetChanged();
        // Posted even when the current item is not a paragraph and nothing was inserted.
        new Handler().postDelayed(() -> showInputPanelDelayedB(), 10);
    }

    /**
     * 插入后显示输入面板的回调
     */
    private void showInputPanelDelayedB() {
        setToolbarState(true);
        if (!KeyboardUtils.isSoftInputVisible(getActivity()))
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    /**
     * 将 JSON 反序列化为富文本 Item 列表并填充编辑器
     */
    public final void loadRichContent(String richContent) {
        // Parses the stored block list and builds one item per normal or image block; blocks of
        // any other type are left out of the editor but stay in oldItemList.
        List<RichBlockBean> oldItemList = GsonUtils.fromJson(richContent, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemBase> newItemList = new ArrayList<>();
        for (int i = 0; i < oldItemList.size(); i++) {
            RichBlockBean richBlockBean = oldItemList.get(i);
            String blockType = richBlockBean.getType();
            ItemBase richItem;
            switch (blockType) {
                case "normal":
                    List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlockBean.getInlineStyleEntityList();
                    if (inlineStyleEntityList != null && inlineStyleEntityList.size() > 0) {
                        // Paragraphs that carry inline entities pass through
                        // BfUtils.stripBrokenLinks, which may rewrite the block before it is
                        // shown.
                        BfUtils.stripBrokenLinks(richBlockBean);
                        oldItemList.set(i, richBlockBean);
                    }
                    richItem = new ItemRichNormalEditText(sessionId, richBlockBean);
                    ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) richItem;
                    // Each restored paragraph's caret starts at the end of its text.
                    itemRichNormal.setCursorIndex(richBlockBean.getText().length());
                    break;
                case "image":
                    // Restored images are created without a LocalMedia and are not added to
                    // localMediaMap.
                    richItem = new ItemRichImage(sessionId, richBlockBean, null, false);
                    break;
                default:
                    continue;
            }
            newItemList.add(richItem);
        }
        // If that rewriting changed the JSON, the loaded post is updated to the rewritten form, so
        // isToolbarVisible compares the editor against it and does not report a change caused only
        // by the rewrite.
        String newRichBlock = GsonUtils.toJson(oldItemList);
        if (!TextUtils.equals(newRichBlock, richContent)) {
            CommunityPosts communityPosts = viewModel.getPosts().get();
            if (communityPosts != null) {
                communityPosts.setContentJson(newRichBlock);
                viewModel.getPosts().set(communityPosts);
            }
        }
        viewModel.getItems().addAll(newItemList);
        // Focus starts on the last item; restoring the title caret and vOne focus is posted so it
        // runs after the rebind.
        currentPosition = viewModel.getItems().size() - 1;
        adapter.notifyDataSetChanged();
        setToolbarState(true);
        new Handler().postDelayed(this::restoreCursorAndFocus, 10);
    }

    // ==================== EventBus 订阅方法 ====================

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * 富文本 Item 变更回调（插入 / 删除合并 / 切换焦点 / 图片后插入）
     */
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> triple) {
        // Payload: first holds the action code and the item index, second the sender's session id,
        // third a block whose meaning depends on the action. Events from other editor instances
        // fail the session check and are dropped.
        if (triple == null) return;
        String itemId = triple.getSecond();
        if (!TextUtils.equals(sessionId, itemId)) return;
        Pair<Integer, Integer> richType = triple.getFirst();
        int richValue = richType.first;
        int currentChange = richType.second;
        RichBlockBean block = triple.getThird();

        // Action 0 inserts block as a new paragraph after the index, with its caret at 0, and
        // makes it current.
        if (richValue == 0) {
            // 在指定位置之后插入新的富文本 Item
            currentPosition = (currentChange + 1);
            ItemBase newRichNormal = new ItemRichNormalEditText(sessionId, block);
            ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) newRichNormal;
            itemRichNormal.setCursorIndex(0);
            viewModel.getItems().add(currentPosition, newRichNormal);
            binding.rvPostsContent.getLayoutManager().scrollToPosition(currentPosition);
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(this::showInputPanel, 10);
        } else if (richValue == 1) {
            // 删除指定 Item（首项不处理）
            if (currentChange == 0) return;
            // Action 1 removes the item at the index and focuses the one before it; index 0 was
            // already ignored above.
            currentPosition = (currentChange - 1);
            BaseItemMineMultItem currentRichItem = (BaseItemMineMultItem) viewModel.getItems().get(currentChange);
            // Deleting an image first syncs every other item, resetting each paragraph's caret to
            // the end of its text, then drops the image's URL from localMediaMap, which frees one
            // slot of the 12-image cap.
            if (currentRichItem instanceof ItemRichImage) {
                int size = viewModel.getItems().size();
                for (int i = 0; i < size; i++) {
                    if (currentChange == i) continue;
                    BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(i);
                    if (item instanceof ItemRichImage) {
                        ItemRichImage itemRichImage1 = (ItemRichImage) item;
                        itemRichImage1.syncTextToBlock();
                        viewModel.getItems().set(i, itemRichImage1);
                    } else if (item instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) item;
                        itemRichNormal.refreshRichBlock();
                        RichBlockBean richBlockBean1 = itemRichNormal.getRichBlock();
                        itemRichNormal.setRichBlock(richBlockBean1);
                        itemRichNormal.setCursorIndex(richBlockBean1.getText().length());
                        viewModel.getItems().set(i, itemRichNormal);
                    }
                }
                localMediaMap.remove(((ItemRichImage) currentRichItem).getImageUrl());
                viewModel.getItems().remove(currentChange);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(this::refocusEditor, 10);
            } else {
                // 与上一段落合并
                BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
                // block carries the removed paragraph's content, appended to the previous one.
                // Example: previous text Hi and block there with an entity at 1 give Hithere, the
                // entity moves to 3, and the caret lands at 2 between the parts. If the previous
                // item is an image nothing is merged or removed; only currentPosition has moved
                // back.
                if (item instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) item;
                    itemRichNormal.refreshRichBlock();
                    itemRichNormal.saveCursorIndex();
                    RichBlockBean nextRichBlock = itemRichNormal.getRichBlock();
                    List<RichBlockBean.InlineStyleEntity> retainList = nextRichBlock.getInlineStyleEntityList();
                    int itemCursorIndex = nextRichBlock.getText().length();
                    nextRichBlock.setText(nextRichBlock.getText() + block.getText());
                    List<RichBlockBean.InlineStyleEntity> nextList = block.getInlineStyleEntityList();
                    for (int i = 0; i < nextList.size(); i++) {
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = nextList.get(i);
                        inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + itemCursorIndex);
                        nextList.set(i, inlineStyleEntity);
                    }
                    retainList.addAll(nextList);
                    nextRichBlock.setInlineStyleEntityList(retainList);
                    itemRichNormal.setRichBlock(nextRichBlock);
                    itemRichNormal.setCursorIndex(itemCursorIndex);
                    viewModel.getItems().set(currentPosition, itemRichNormal);
                    viewModel.getItems().remove(currentChange);
                    adapter.notifyDataSetChanged();
                    new Handler().postDelayed(this::showKeyboardDelayedB, 10);
                }
            }
        } else if (richValue == 2) {
            // 切换聚焦 Item
            BusUtils.post("community_posts_publish_top_tag", 2);
            // Action 2 moves focus to the index: panels collapse at once and the top bar resets
            // first.
            if (!emojiPanelShowing) {
                binding.clAddCollectionArchive.setVisibility(View.GONE);
                binding.clExpandContent.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
                emojiPanelShowing = true;
            }
            BaseItemMineMultItem currentRichItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
            Handler handler;
            // Focus staying on the same item only refreshes the toolbar.
            if (currentPosition == currentChange) {
                handler = new Handler();
                handler.postDelayed(() -> focusItemDelayed(currentRichItem), 10);
                return;
            }
            // The item being left is synced, and a paragraph's caret reset to the end of its text,
            // before currentPosition moves.
            if (currentRichItem instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) currentRichItem;
                itemRichNormal.refreshRichBlock();
                RichBlockBean richBlockBean1 = itemRichNormal.getRichBlock();
                itemRichNormal.setRichBlock(richBlockBean1);
                itemRichNormal.setCursorIndex(richBlockBean1.getText().length());
                viewModel.getItems().set(currentPosition, itemRichNormal);
            } else if (currentRichItem instanceof ItemRichImage) {
                ItemRichImage itemRichImage1 = (ItemRichImage) currentRichItem;
                itemRichImage1.syncTextToBlock();
                viewModel.getItems().set(currentPosition, itemRichImage1);
            }
            handler = new Handler();
            currentPosition = (currentChange);
            // currentChange is a local copy, so the posted toolbar update uses the target index
            // even if currentPosition changes again within the 10 ms.
            handler.postDelayed(() -> updateToolbarForIndex(currentChange), 10);
        } else if (richValue == 3) {
            // 在图片之后插入新段落或聚焦下一个 Item
            currentPosition = (currentChange + 1);
            // Action 3 comes from an image item: the image is synced, then a new paragraph from
            // block is appended when the image is last, or else the next item is synced and
            // becomes current with its caret at the end.
            BaseItemMineMultItem currentItem = (BaseItemMineMultItem) viewModel.getItems().get(currentChange);
            if (currentItem instanceof ItemRichImage) {
                ItemRichImage itemRichImage = (ItemRichImage) currentItem;
                itemRichImage.syncTextToBlock();
                viewModel.getItems().set(currentChange, itemRichImage);
            }
            if (currentPosition >= viewModel.getItems().size()) {
                ItemRichNormalEditText newRichNormal = new ItemRichNormalEditText(sessionId, block);
                ItemRichNormalEditText itemRichNormal = newRichNormal;
                itemRichNormal.setCursorIndex(0);
                viewModel.getItems().add(currentPosition, newRichNormal);
                binding.rvPostsContent.getLayoutManager().scrollToPosition(currentPosition);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(this::showInputPanelDelayed, 10);
            } else {
                BaseItemMineMultItem nextItem = (BaseItemMineMultItem) viewModel.getItems().get(currentPosition);
                if (nextItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormal = (ItemRichNormalEditText) nextItem;
                    itemRichNormal.refreshRichBlock();
                    RichBlockBean richBlockBean = itemRichNormal.getRichBlock();
                    itemRichNormal.setRichBlock(richBlockBean);
                    itemRichNormal.setCursorIndex(richBlockBean.getText().length());
                    viewModel.getItems().set(currentPosition, itemRichNormal);
                } else if (nextItem instanceof ItemRichImage) {
                    ItemRichImage itemRichImage = (ItemRichImage) nextItem;
                    itemRichImage.syncTextToBlock();
                    viewModel.getItems().set(currentPosition, itemRichImage);
                }
                new Handler().postDelayed(() -> updateToolbarForItem(nextItem), 10);
            }
        }
    }


    /**
     * 打开图片编辑器编辑指定图片
     */
    @BusUtils.Bus(tag = "rich_image_edit_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void editImage(Triple<Integer, String, String> triple) {
        // Payload: item position, session id and image URL. Only images whose URL is in
        // localMediaMap, picked or edited in this session, can be edited.
        if (triple == null) return;
        String itemId = triple.getSecond();
        if (!TextUtils.equals(sessionId, itemId)) return;
        String value = triple.getThird();
        if (TextUtils.isEmpty(value)) return;
        Integer position = triple.getFirst();
        LocalMedia localMedia = localMediaMap.get(value);
        if (localMedia == null) return;
        // currentPosition and tempImagePath are set before launch because onImageEditResult reads
        // both.
        currentPosition = position;
        tempImagePath = localMedia.getCutPath();
        // An image never edited has no cut path, so a new CROP_ file name in the picker's sandbox
        // directory is used.
        if (TextUtils.isEmpty(tempImagePath)) {
            tempImagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        }
        Intent doodleIntent = new Intent(context, IMGEditActivity.class);
        // The editor reads from the media's available local path and writes its output to
        // tempImagePath.
        doodleIntent.putExtra("IMAGE_URI", localMedia.getAvailablePath());
        doodleIntent.putExtra("IMAGE_SAVE_PATH", tempImagePath);
        imageEditLauncher.launch(doodleIntent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Glide's request manager for this context stops with the fragment and is started again in
        // onResume.
        Glide.with(context).onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering sessionId marks this editor as the active one for scrollToFocusedItem; the
        // contains check avoids duplicate entries, and onPause removes it.
        if (!MyApp.getInstance2().getCommunityActivityList().contains(sessionId)) {
            MyApp.getInstance2().getCommunityActivityList().add(sessionId);
        }
        Glide.with(context).onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApp.getInstance2().getCommunityActivityList().remove(sessionId);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Warns on each title change while it has 24 or more characters; nothing here cuts the
        // title.
        viewModel.getContent().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String text = ((ObservableField<String>) sender).get();
                if (!TextUtils.isEmpty(text) && text.length() >= 24) {
                    ToastHelper.showIfNotEmpty("标题字符数最大支持24个 !!");
                }
            }
        });
        adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), false) {

            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int position) {
                super.bindItemVariables(holder, item, position);
                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding normalBinding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The placeholder hint shows only when the body is a single paragraph.
                    if (position == 0 && getItemCount() == 1) {
                        normalBinding.retContent.setHint(R.string.str_rich_content_hint);
                    } else {
                        normalBinding.retContent.setHint("");
                    }
                    // Binding is where focus is applied: the row at currentPosition requests focus
                    // on its editor, which is why the handlers set currentPosition and then call
                    // notifyDataSetChanged.
                    if (position == currentPosition) {
                        normalBinding.retContent.setFocusable(true);
                        normalBinding.retContent.setFocusableInTouchMode(true);
                        normalBinding.retContent.requestFocus();
                    }
                }
                if (holder.getBinding() instanceof ItemRvRichImageBinding) {
                    ItemRvRichImageBinding imageBinding = (ItemRvRichImageBinding) holder.getBinding();
                    if (position == currentPosition) {
                        imageBinding.imageDescEdit.setFocusable(true);
                        imageBinding.imageDescEdit.setFocusableInTouchMode(true);
                        imageBinding.imageDescEdit.requestFocus();
                    }
                }
            }

            @Override
            @NonNull
            public BaseBindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseBindingViewHolder<ViewDataBinding> viewHolder = super.onCreateViewHolder(parent, viewType);
                // Holders are marked not recyclable, so a row scrolled off screen is not reused
                // for another item.
                viewHolder.setIsRecyclable(false);
                return viewHolder;
            }
        };
        binding.rvPostsContent.setAdapter(adapter);
        // Start-up source in priority order: a draft by database id (an empty editor if the row is
        // gone), then an existing post loaded by id, then an empty editor. The adapter is attached
        // first because each path notifies it.
        if (sqliteDraftId > 0) {
            draftsDao = SQLite.select()
                    .from(DiscussionDraftsDao.class)
                    .where(DiscussionDraftsAdapter.ID.eq(sqliteDraftId))
                    .querySingle();
            if (draftsDao != null) {
                restoreDraft();
            } else {
                initEmptyEditor();
            }
        } else if (viewModel.getPostsId().get() > 0) {
            viewModel.loadPosts(posts -> fillFromPosts(posts));
        } else {
            initEmptyEditor();
        }
    }

    /**
     * 编辑动态加载完成回调：提示剩余编辑次数并填充内容
     */
    private void fillFromPosts(CommunityPosts posts) {
        if (posts != null) {
            // Example: a limit of 3 edits with 1 used tells the user 2 remain. A null result opens
            // an empty editor instead.
            int editMaxNum = posts.getEditMaxNum();
            ToastHelper.showIfNotEmpty("亲，注意：您总共" + editMaxNum
                    + "次编辑机会，您当前还剩下"
                    + (editMaxNum - posts.getEditNum()) + "次机会！！");
            fillPostsDetail(posts);
        } else {
            initEmptyEditor();
        }
    }

    public final void fillPostsDetail(CommunityPosts posts) {
        // Copies the fetched post into the screen: title, source topic, the app (built from the
        // post only when none is set yet), quotes and body. Stored content that is empty or equal
        // to a single empty paragraph opens an empty editor instead of being parsed.
        binding.etPostsTitle.setText(posts.getTitle());
        topicInfo = posts.getSourceTopicInfo();
        if (posts.getAppId() > 0) {
            if (app == null) {
                app = new AppJson();
                app.setId(posts.getAppId());
                app.setName(posts.getApp().getName());
                app.setLogo(posts.getApp().getLogo());
            }
            CommonBindingAdapter.loadImage(
                    binding.ivAppLogo,
                    app.getLogo(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default)
            );
            binding.tvApp.setText(app.getName());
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
        String richContent = posts.getContentJson();
        if (!TextUtils.isEmpty(richContent) && !TextUtils.equals(richContent, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            if (topicInfo == null) {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.gSelectTopic.setVisibility(View.VISIBLE);
            } else {
                CommonBindingAdapter.loadImage(
                        binding.sivTopicLogo,
                        topicInfo.getLogo(),
                        ContextCompat.getDrawable(context, R.drawable.icon_default)
                );
                binding.tvTopicName.setText("#" + topicInfo.getTitle());
            }
            loadRichContent(richContent);
        } else {
            initEmptyEditor();
        }
    }

    /**
     * 将话题引用内联样式插入内容（最多三个话题）
     */
    public final void applyTopicToContent(TopicInfo selectedTopic) {
        // Syncs all items, then counts distinct topic ids in paragraph spans. Three or more refuse
        // any new topic, and a topic already present is refused too; otherwise it is inserted at
        // the current paragraph's caret as # plus its title.
        Pair<String, List<RichBlockBean>> p = buildRichContent();
        List<RichBlockBean> itemList = p.second;
        List<String> topicInfoStringList = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            RichBlockBean richBlockBean = itemList.get(i);
            String blockType = richBlockBean.getType();
            if (blockType.equals("normal")) {
                for (int idx = 0; idx < richBlockBean.getInlineStyleEntityList().size(); idx++) {
                    RichBlockBean.InlineStyleEntity entity = richBlockBean.getInlineStyleEntityList().get(idx);
                    String entityInlineType = entity.getInlineType();
                    if (entityInlineType.equals("topic")) {
                        if (!topicInfoStringList.contains(entity.getValue())) {
                            topicInfoStringList.add(entity.getValue());
                        }
                    }
                }
            }
        }
        if (topicInfoStringList.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        if (selectedTopic != null) {
            if (!topicInfoStringList.contains(String.valueOf(selectedTopic.getId()))) {
                ArrayList<TopicInfo> topicInfoArrayList = new ArrayList<>();
                topicInfoArrayList.add(selectedTopic);
                insertInlineSpan("topic", topicInfoArrayList, "#");
            } else {
                ToastHelper.showIfNotEmpty("当前动态已包含该话题, 请重新选择其他话题！");
            }
        }
    }

    /**
     * 从草稿数据库行恢复编辑状态
     */
    public final void restoreDraft() {
        if (draftsDao != null) {
            // Fills the screen from the draft row: title, source topic, app id, post id (nonzero
            // for a draft of an edit), app name and logo, and each quote stored as JSON. A quote
            // is set only when its JSON parses to a non-null object.
            binding.etPostsTitle.setText(draftsDao.getTitle());
            String richContent;
            String sourceTopic = draftsDao.getSourceTopicJson();
            if (!TextUtils.isEmpty(sourceTopic)) {
                topicInfo = GsonUtils.fromJson(sourceTopic, TopicInfo.class);
            }
            viewModel.getAppId().set(draftsDao.getAppId());
            viewModel.getPostsId().set(draftsDao.getDiscussionId());
            final String appName = draftsDao.getAppName();
            // An app object is built from the draft whenever none is set, even when the draft has
            // no app, so the logo load below always has one.
            if (app == null) {
                app = new AppJson();
                app.setId(draftsDao.getAppId());
                app.setName(appName);
                app.setLogo(draftsDao.getLogo());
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
            String resJson = draftsDao.getQuoteUpResJson();
            if (!TextUtils.isEmpty(resJson)) {
                UpResInfo upResInfo = GsonUtils.fromJson(resJson, UpResInfo.class);
                if (upResInfo != null) {
                    viewModel.getUpResInfo().set(upResInfo);
                }
            }
            CommonBindingAdapter.loadImage(
                    binding.ivAppLogo,
                    app.getLogo(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default)
            );
            if (!TextUtils.isEmpty(appName)) {
                binding.tvApp.setText(appName);
            }
            richContent = draftsDao.getJsonContent();
            // The topic row is updated only when the body is parsed; an empty body goes to
            // initEmptyEditor, which sets the row itself.
            if (!TextUtils.isEmpty(richContent) && !TextUtils.equals(richContent, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                if (topicInfo != null) {
                    CommonBindingAdapter.loadImage(
                            binding.sivTopicLogo,
                            topicInfo.getLogo(),
                            ContextCompat.getDrawable(context, R.drawable.icon_default)
                    );
                    binding.tvTopicName.setText("#" + topicInfo.getTitle());
                    binding.sivTopicLogo.setVisibility(View.VISIBLE);
                    binding.tvTopicName.setVisibility(View.VISIBLE);
                    binding.gSelectTopic.setVisibility(View.GONE);
                } else {
                    binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                    binding.tvTopicName.setVisibility(View.INVISIBLE);
                    binding.gSelectTopic.setVisibility(View.VISIBLE);
                }
                loadRichContent(richContent);
            } else {
                initEmptyEditor();
            }
        }

    }

    /**
     * 检查是否有未保存的更改（返回键拦截）
     * <p>如有未保存的更改 → 提示：删除草稿 / 暂存 / 放弃
     */
    @Override
    public boolean isToolbarVisible() {
        // Decides whether leaving needs a prompt by comparing the current state with a baseline:
        // the draft row when a draft was opened, the loaded post when editing, otherwise an empty
        // editor.
        boolean dialogShow = false;
        String originTitle = viewModel.getContent().get();
        Pair<String, List<RichBlockBean>> p = buildRichContent();
        String contentText = p.first;
        List<RichBlockBean> blockList = p.second;
        String richContent = GsonUtils.toJson(blockList);
        if (draftsDao != null) {
            // Null or empty stored titles count as empty strings, so an empty title matches a
            // draft saved without one.
            if (!TextUtils.equals(
                    TextUtils.isEmpty(draftsDao.getTitle()) ? "" : draftsDao.getTitle(),
                    originTitle)) {
                dialogShow = true;
            }
            if (!TextUtils.equals(
                    TextUtils.isEmpty(draftsDao.getJsonContent()) ? "" : draftsDao.getJsonContent(),
                    richContent)) {
                dialogShow = true;
            }
            if (viewModel.getAppId().get() != draftsDao.getAppId()) {
                dialogShow = true;
            }
            // Quotes are compared as serialized JSON against the draft, and only when a quote is
            // currently set.
            if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                if (!TextUtils.equals(
                        draftsDao.getQuoteCollectionJson(),
                        GsonUtils.toJson(viewModel.getCollectionInfo().get()))) {
                    dialogShow = true;
                }
            }
            if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                if (!TextUtils.equals(
                        draftsDao.getQuoteArchiveJson(),
                        GsonUtils.toJson(viewModel.getArchiveInfo().get()))) {
                    dialogShow = true;
                }
            }
            if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                if (!TextUtils.equals(
                        draftsDao.getQuoteUpResJson(),
                        GsonUtils.toJson(viewModel.getUpResInfo().get()))) {
                    dialogShow = true;
                }
            }
        } else if (viewModel.getPostsId().get() > 0) {
            CommunityPosts posts = viewModel.getPosts().get();
            if (posts != null) {
                if (!TextUtils.equals(
                        TextUtils.isEmpty(posts.getTitle()) ? "" : posts.getTitle(),
                        originTitle)) {
                    dialogShow = true;
                }
                if (!TextUtils.equals(
                        TextUtils.isEmpty(posts.getContentJson()) ? "" : posts.getContentJson(),
                        richContent)) {
                    dialogShow = true;
                }
                if (viewModel.getAppId().get() != posts.getAppId()) {
                    dialogShow = true;
                }
                if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                    // For a loaded post quotes are compared by id, again only when one is
                    // currently set.
                    if (posts.getQuoteCollectionId() != viewModel.getCollectionInfo().get().getId()) {
                        dialogShow = true;
                    }
                }
                if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                    if (posts.getQuoteArchiveId() != viewModel.getArchiveInfo().get().getId()) {
                        dialogShow = true;
                    }
                }
                if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                    if (posts.getQuoteUpResId() != viewModel.getUpResInfo().get().getId()) {
                        dialogShow = true;
                    }
                }
            }
        } else {
            // For a new post any title, any non-empty body, an app or any quote counts as a
            // change.
            if (!TextUtils.isEmpty(originTitle)
                    || (!TextUtils.isEmpty(richContent) && !TextUtils.equals(richContent, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]"))
                    || viewModel.getAppId().get() > 0
                    || (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null)
                    || (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null)
                    || (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null)
            ) {
                dialogShow = true;
            }
        }
        // With changes a dialog that cannot be cancelled offers delete draft, save or discard, and
        // true is returned; without changes the activity finishes and the base class result is
        // returned.
        if (dialogShow) {
            new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", materialDialog -> onDeleteDraftConfirmed(materialDialog))
                    .positiveButton(null, "暂存", materialDialog -> saveDraft(originTitle, contentText, blockList, richContent, materialDialog))
                    .negativeButton(null, "放弃", materialDialog -> discardAndFinish(materialDialog)).show();
            return true;
        } else {
            activity.finish();
        }
        return super.isToolbarVisible();
    }

    /**
     * 用户确认放弃更改（不保存）
     */
    private Unit discardAndFinish(MaterialDialog materialDialog) {
        // Calls the base implementation before finishing; the dialog's Kotlin callback needs a
        // Unit result, so null is returned.
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * 用户选择删除草稿
     */
    private Unit onDeleteDraftConfirmed(MaterialDialog materialDialog) {
        // Only a saved draft with a positive id is announced and deleted; otherwise this choice
        // just leaves.
        if (draftsDao != null && draftsDao.getId() > 0) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * 保存到草稿箱后关闭页面
     */
    private Unit saveDraft(String originTitle, String contentText, List<RichBlockBean> blockList, String richContent, MaterialDialog materialDialog) {
        // A logged-in user is required: requireNonNull throws when the view model holds none.
        User user = viewModel.getUser().get();
        int userId = Objects.requireNonNull(user).getUserId();
        // A new row gets a creation time, its owner and discussion type 2; an opened draft keeps
        // those and is overwritten in place.
        if (draftsDao == null) {
            draftsDao = new DiscussionDraftsDao();
            draftsDao.setCreateTime(System.currentTimeMillis());
            draftsDao.setUserId(userId);
            draftsDao.setDiscussionType(2);
        }
        draftsDao.setDiscussionId(viewModel.getPostsId().get());
        draftsDao.setAppId(viewModel.getAppId().get());
        draftsDao.setAppName(app != null ? app.getName() : "");
        draftsDao.setLogo(app != null ? app.getLogo() : "");
        draftsDao.setTitle(originTitle);
        if (topicInfo != null) {
            draftsDao.setSourceTopicJson(GsonUtils.toJson(topicInfo));
        }
        if (viewModel.getCollectionInfo() != null
                && viewModel.getCollectionInfo().get() != null) {
            draftsDao.setQuoteCollectionJson(GsonUtils.toJson(viewModel.getCollectionInfo().get()));
        }
        if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
            draftsDao.setQuoteArchiveJson(GsonUtils.toJson(viewModel.getArchiveInfo().get()));
        }
        if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
            draftsDao.setQuoteUpResJson(GsonUtils.toJson(viewModel.getUpResInfo().get()));
        }
        List<String> imgUrlList = new ArrayList<>();
        // Image URLs are collected only when the body is not empty, each from the first entity of
        // an image block, and stored as a JSON array.
        if (!TextUtils.isEmpty(contentText) && !TextUtils.equals(GsonUtils.toJson(blockList), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            for (int i = 0; i < blockList.size(); i++) {
                RichBlockBean richBlockBean = blockList.get(i);
                String blockType = richBlockBean.getType();
                if ("image".equals(blockType)) {
                    imgUrlList.add(richBlockBean.getInlineStyleEntityList().get(0).getValue());
                }
            }
        }
        if (imgUrlList.size() > 0) {
            draftsDao.setImages(GsonUtils.toJson(imgUrlList));
        }
        draftsDao.setContent(contentText);
        draftsDao.setJsonContent(richContent);
        draftsDao.setUpdateTime(System.currentTimeMillis());
        // save() writes the row, inserting it or updating the existing one, before the screen
        // closes.
        draftsDao.save();
        activity.finish();
        return null;
    }

    /**
     * 恢复标题光标位置并设置焦点
     */
    private void restoreCursorAndFocus() {
        // Puts the title caret at its end, or at 0 when the title is empty, then hands focus to
        // vOne.
        binding.etPostsTitle.setSelection(
                TextUtils.isEmpty(viewModel.getContent().get()) ? 0 : viewModel.getContent().get().length());
        binding.etPostsTitle.setFocusable(true);
        binding.etPostsTitle.setFocusableInTouchMode(true);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }
}
