/*
 * Lets the user compose or edit a community video post: a title, a RecyclerView of rich text
 * blocks held in the view model's items, one video block kept apart in videoBlock, an optional
 * linked app and a cover image. Content is loaded from a saved PostsDraft row when sqliteId is
 * set, from the server when a post id arrives in the intent, or starts as one empty text item.
 * Item views report edits on the "rich_refresh_tag" bus, and richRefresh inserts, merges and
 * refocuses items around focusPosition. Crop, compress, cover and parse results arrive as bus
 * events and lead into uploadVideo or the cover upload. Both publish and onBackPressed run
 * collectBlocks, append videoBlock and then either send the result to the server or save it as a
 * draft.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityPostsVideoPublishBinding;
import com.mitanor.market.databinding.DialogRichLoadingBinding;
import com.mitanor.market.databinding.DialogRichParseVideoBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.databinding.ItemRvRichVideoBinding;
import com.mitanor.market.databinding.LayoutDialogSelectVideoTypeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.OutSiteVideo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.VideoPreviewActivity;
import com.mitanor.market.ui.activity.VideoPreviewOnlineActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.viewmodel.activity.community.PostsVideoPublishVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import callback.DataCallback;

import db.PostsDraft;
import db.PostsDraft_Table;

import exception.RequestException;

import helper.ActivityStarter;
import helper.VideoPickHelper;

import callback.ResponseCallback;

import image.ImageLoader;

import item.MultItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Triple;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tf.c0_2;

import tips.ToastTips;

import upload.ProgressRequestBody;

import widget.InputHint;

public class PostsVideoPublishActivity extends BaseActivity<ActivityPostsVideoPublishBinding, PostsVideoPublishVM> {
    /**
     * Random id for this screen instance. Text items are built with it, richRefresh drops bus
     * events that carry a different id, and onResume/onPause add it to and remove it from the
     * app's resumed page ids so the layout listener only scrolls while this page is in front.
     */
    public String uuid;
    /**
     * Linked app, set from the app search result or rebuilt from a loaded post or draft. Its id is
     * mirrored in the view model's appId, and both are cleared together by the app delete click.
     */
    public AppJson app;
    public BaseMultItemRvBindingAdapter adapter;
    /**
     * The single video block. Its type is "video" after a local upload or "video_out_site" for a
     * parsed link or the parse bus event. It is never placed in the items list; it is appended to
     * the block list only when publishing or checking for changes on back. While it is null,
     * publishing is refused and adding a video is allowed.
     */
    public RichBlockBean videoBlock;
    /**
     * Cover image. It is set by a finished cover upload, by a parsed link, or from a loaded post
     * or draft, and publish refuses to run while it is null.
     */
    public ImageUrl cover;
    /**
     * Path of the last local upload attempt, kept so the retry click can call uploadVideo again; a
     * successful upload deletes that file and clears this to "".
     */
    public String videoLocalPath;
    /**
     * Index in viewModel items of the item holding editor focus; most handlers read and write the item
     * at this index.
     */
    public int focusPosition;
    /**
     * Topic passed in the intent. It is inserted only when the editor starts with an empty text
     * item, through addEmptyTextItem and applyTopicAndFocusTitle.
     */
    public TopicInfo topicInfo;
    /**
     * Draft row being edited, or null for new content. The back dialog saves or deletes it, and a
     * successful publish deletes it.
     */
    public PostsDraft draft;
    /**
     * Row id of the draft to open; a value above 0 makes initData read the draft instead of
     * loading a post.
     */
    public int sqliteId;
    public ActivityResultLauncher<Intent> appSearchLauncher;
    public ActivityResultLauncher<Intent> topicSearchLauncher;

    /**
     * 布局监听 处理滚动
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::scrollToFocusedItem;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initData() {
        super.initData();
        // Each title change of 24 or more characters shows a toast. The text is not cut here, so
        // every further edit while the title stays that long shows the toast again.
        viewModel.getTitle().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String nameStr = ((ObservableField<String>) sender).get();
                if (!TextUtils.isEmpty(nameStr) && (nameStr.length() >= 24)) {
                    ToastTips.show("标题字符数最大支持24个 !!");
                }
            }
        });
        // Binding callback that only adjusts text items. Image and video items keep the base
        // adapter's binding.
        adapter = new BaseMultItemRvBindingAdapter<MultItem>(viewModel.getItems(), false) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ViewDataBinding> holder, MultItem item, int position) {
                super.onBindItem(holder, item, position);
                if (!(holder.getBinding() instanceof ItemRvRichNormalEdittextBinding)) {
                    return;
                }
                ItemRvRichNormalEdittextBinding itemBinding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                // The placeholder hint is shown only while the list holds a single item. After a
                // second item is added, the next rebind clears the hint on the first one.
                if (position == 0 && getItemCount() == 1) {
                    itemBinding.etContent.setHint(R.string.str_rich_hint);
                } else {
                    itemBinding.etContent.setHint("");
                }
                // Callers change the list and then call notifyDataSetChanged, which rebinds every
                // row; requesting focus here on the row at focusPosition is how focus lands on the
                // intended item after such a change.
                if (position == focusPosition) {
                    itemBinding.etContent.setFocusable(true);
                    itemBinding.etContent.setFocusableInTouchMode(true);
                    itemBinding.etContent.requestFocus();
                }
            }

            @NonNull
            @Override
            public BaseBindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseBindingViewHolder<ViewDataBinding> holder = super.onCreateViewHolder(parent, viewType);
                // Holders are marked not recyclable, so RecyclerView does not reuse a holder, with
                // its EditText state, for another position.
                holder.setIsRecyclable(false);
                return holder;
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                if (!(holder.getBinding() instanceof ItemRvRichVideoBinding)) {
                    return;
                }
                ((ItemRvRichVideoBinding) holder.getBinding()).ivLoading.getAnimation().cancel();
            }
        };
        binding.rvPostsContent.setAdapter(adapter);

        // Chooses the content source: a draft row when sqliteId is above 0 (an empty editor if the
        // row no longer exists), then a server post when a post id was given, otherwise one empty
        // text item.
        if (sqliteId > 0) { // 从草稿箱跳转过来
            draft = SQLite.select().from(PostsDraft.class).where(PostsDraft_Table.id.eq(sqliteId)).querySingle();
            if (draft != null) {
                fillDraftData();
            } else {
                addEmptyTextItem();
            }
        } else {
            if (viewModel.getPostsId().get() > 0) {
                viewModel.loadPostsDetail(this::handlePostsLoaded);
            } else {
                addEmptyTextItem();
            }
        }
    }

    /**
     * Callback for loadPostsDetail. For example, an editMaxNum of 3 and an editNum of 1 shows "2"
     * remaining chances, then fills the editor. A null post falls back to an empty editor.
     */
    private void handlePostsLoaded(CommunityPosts posts) {
        if (posts != null) {
            int editMaxNum = posts.getEditMaxNum();
            ToastTips.show("亲，注意：您总共" + editMaxNum
                    + "次编辑机会，您当前还剩下"
                    + (editMaxNum - posts.getEditNum()) + "次机会！！");
            fillPostsData(posts);
        } else {
            addEmptyTextItem();
        }
    }

    /**
     * 顶部工具条
     */
    @Override
    public void initImmersionBar() {
        // Status bar text is dark unless the app is in night mode, and keyboardEnable lets the bar
        // library resize the layout for the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.toolbar, "视频", R.drawable.ic_title_back);
        // The navigation icon goes through onBackPressed, so leaving by the toolbar shows the same
        // save-draft dialog as the system back key.
        binding.toolbar.setNavigationOnClickListener(this::onToolbarBackClick);
    }

    @Override
    public void onCreate2(@Nullable Bundle arguments) {
        // Reads the launch extras. A missing extra leaves sqliteId at 0, keeps the existing post
        // id and leaves topicInfo null. Note that the "remark_id" extra is what sets the post id.
        super.onCreate2(arguments);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("sqliteId")) {
            sqliteId = intent.getIntExtra("sqliteId", 0);
        }
        if (intent.hasExtra("remark_id")) {
            viewModel.getPostsId().set(intent.getIntExtra("remark_id", 0));
        }
        if (intent.hasExtra("topic_info")) {
            topicInfo = intent.getParcelableExtra("topic_info");
        }
    }

    @Override
    public int getTitleId() {
        return 124;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posts_video_publish;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Registered on the decor view so that every layout pass, including the ones caused by the
        // soft keyboard showing or hiding, runs scrollToFocusedItem.
        hostActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        binding.etTitle.setOnFocusChangeListener(this::onTitleFocusChanged);
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float topY = e.getY();
                int rvHeight = rv.getHeight();
                View touchedChild = rv.findChildViewUnder(e.getX(), e.getY());
                // A touch on blank space (no child under it), above the SizeUtils.dp2px(200f) limit and
                // inside the list, is taken here. The focused item is saved and focused again
                // instead of the touch being passed on.
                if (topY < SizeUtils.dp2px(200f) && topY < rvHeight && touchedChild == null) {
                    // The item at focusPosition has its current text or description saved before
                    // the rebind, so the rebind does not show stale content.
                    MultItem baseItem = (MultItem) adapter.getList().get(focusPosition);
                    if (baseItem instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItem;
                        itemRichNormalEditText.resetFocus();
                        itemRichNormalEditText.saveText();
                    } else if (baseItem instanceof ItemRichImage) {
                        ItemRichImage itemRichImage = (ItemRichImage) baseItem;
                        itemRichImage.saveDesc();
                    }
                    // The same object is written back, and notifyDataSetChanged then rebinds all
                    // rows, which puts focus back on focusPosition through onBindItem.
                    adapter.getList().set(focusPosition, baseItem);
                    adapter.notifyDataSetChanged();
                    // Runs 10 ms later so the toolbar state and keyboard request come after the
                    // rebind. Returning true takes the gesture away from the children.
                    new Handler().postDelayed(() -> {
                        updateToolbarIcons(baseItem instanceof ItemRichNormalEditText);
                        showKeyboard();
                    }, 10);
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
        // All toolbar, publish and video-area buttons share one debounced handler; onViewClick
        // tells them apart by view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvApp
                , binding.vAppDel
                , binding.ivTextType
                , binding.ivAddVideo
                , binding.ivAddLink
                , binding.ivAddTopic
                , binding.tvPublish
                , binding.includeRichVideo.ivPlayIcon
                , binding.includeRichVideo.ivCover
                , binding.includeRichVideo.ivDeleteVideo
                , binding.includeRichVideo.tvUploadError
                , binding.includeRichVideo.ivVideoTag}
                , this::onViewClick);
    }

    @Override
    public boolean isDefLoadSir() {
        return true;
    }

    @Override
    public boolean isBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Builds the same serialized content that publish sends. collectBlocks also makes every
        // text item save its text and drop focus. The video block is appended last, as publish
        // does.
        String newTitle = viewModel.getTitle().get();
        Pair<String, List<RichBlockBean>> mixed = collectBlocks();
        String newContent = mixed.first;
        List<RichBlockBean> blocks = mixed.second;
        if (videoBlock != null) {
            blocks.add(videoBlock);
        }
        String newContentJson = GsonUtils.toJson(blocks);

        // counter counts the fields that differ from the saved draft or the loaded post, or is set
        // to 1 for a non-empty new post. Any value above 0 shows the save dialog. For example, a
        // draft titled "A" edited to "B", with nothing else changed, gives 1.
        int counter = 0;
        if (draft != null) {
            String oldTitle = draft.getTitle();
            // A null or empty stored value is treated as "" before comparing, so an untitled draft
            // matches an empty title.
            counter += !TextUtils.equals(TextUtils.isEmpty(oldTitle) ? "" : oldTitle, newTitle) ? 1 : 0;
            String oldContentJson = draft.getContentJson();
            counter += !TextUtils.equals(TextUtils.isEmpty(oldContentJson) ? "" : oldContentJson, newContentJson) ? 1 : 0;
            String oldCoverJson = draft.getCoverJson();
            // The cover is compared only when one is set, and in the same one-element JSON list
            // form that the save button writes to coverJson.
            if (cover != null) {
                List<String> coverList = new ArrayList<>();
                coverList.add(cover.getUrl());
                counter += !TextUtils.equals(oldCoverJson, GsonUtils.toJson(coverList)) ? 1 : 0;
            }
            counter += viewModel.getAppId().get() != draft.getAppId() ? 1 : 0;
        } else {
            if (viewModel.getPostsId().get() > 0) {
                CommunityPosts posts = viewModel.getPosts().get();
                if (posts == null) {
                    counter = 0;
                } else {
                    String postsTitle = posts.getTitle();
                    counter += !TextUtils.equals(TextUtils.isEmpty(postsTitle) ? "" : postsTitle, newTitle) ? 1 : 0;
                    String postsContentJson = posts.getContentJson();
                    counter += !TextUtils.equals(TextUtils.isEmpty(postsContentJson) ? "" : postsContentJson, newContentJson) ? 1 : 0;
                    if (cover != null) {
                        // Only post types 3 and 6 compare the cover, against the video cover and
                        // the out-site cover; for any other type the cover does not add to the
                        // count.
                        if (posts.getType() == 3 && !TextUtils.equals(posts.getVideoCover(), cover.getUrl())) {
                            counter++;
                        } else if (posts.getType() == 6 && !TextUtils.equals(posts.getOutSiteCover(), cover.getUrl())) {
                            counter++;
                        }
                    }
                    counter += viewModel.getAppId().get() != posts.getAppId() ? 1 : 0;
                }
            } else {
                // A new post counts as unchanged only if the title is empty, the content JSON is
                // empty or equals one empty normal block, no app is linked and no cover is set. A
                // chosen video adds a second element to the JSON, so it always counts as a change.
                String targetJson = "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]";
                counter = TextUtils.isEmpty(newTitle) && (TextUtils.isEmpty(newContentJson) || TextUtils.equals(newContentJson, targetJson))
                        && viewModel.getAppId().get() <= 0 && cover == null ?
                        0 :
                        1;
            }
        }

        if (counter > 0) {
            // Three-button dialog that cannot be cancelled: delete the draft, save it, or discard
            // changes. The first and last call super.onBackPressed and finish; saving only
            // finishes.
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", d -> {
                        // 删除草稿
                        if (draft != null && draft.getId() > 0) {
                            // The draft id is posted on "posts_draft_refresh_tag" before the row
                            // is deleted. Only a row with an id above 0 is touched.
                            BusUtils.post("posts_draft_refresh_tag", draft.getId());
                            draft.delete();
                        }
                        super.onBackPressed();
                        hostActivity.finish();
                        return null;
                    })
                    .positiveButton(null, "暂存", d -> {
                        // 保存草稿
                        int userId = viewModel.getUser().get().getUserId();
                        if (draft == null) {
                            draft = new PostsDraft();
                            draft.setCreateTime(System.currentTimeMillis());
                            draft.setUserId(userId);
                            // The type is set only when the draft is first created. It is 6 when a
                            // video block of any type other than "video" exists, and 3 otherwise,
                            // including when no video is chosen. These are the same codes
                            // onBackPressed uses to pick which post cover to compare.
                            draft.setType(videoBlock != null && !TextUtils.equals(videoBlock.getType(), "video") ? 6 : 3);
                        }
                        draft.setPostsId(viewModel.getPostsId().get());
                        draft.setAppId(viewModel.getAppId().get());
                        draft.setAppName(app != null ? app.getName() : "");
                        draft.setAppLogo(app != null ? app.getLogo() : "");
                        draft.setTitle(newTitle);
                        // coverJson is only overwritten when a cover is set, so an earlier stored
                        // cover is kept when none is chosen now.
                        if (cover != null) {
                            List<String> coverList = new ArrayList<>();
                            coverList.add(cover.getUrl());
                            draft.setCoverJson(GsonUtils.toJson(coverList));
                        }
                        draft.setContent(newContent);
                        draft.setContentJson(newContentJson);
                        draft.setUpdateTime(System.currentTimeMillis());
                        draft.save();
                        hostActivity.finish();
                        return null;
                    })
                    .negativeButton(null, "放弃", d -> {
                        // 放弃发帖
                        super.onBackPressed();
                        hostActivity.finish();
                        return null;
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The page id is assigned before super.onCreate, so any setup the base class runs from
        // there already finds it.
        this.uuid = UUID.randomUUID().toString();
        super.onCreate(savedInstanceState);
        // Both launchers are registered here because activity result launchers must be registered
        // before the activity is started.
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onAppSearchResult);
        topicSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onTopicSearchResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initView. The null checks cover a host activity or window
        // that is already gone.
        if (hostActivity != null) {
            Window window = hostActivity.getWindow();
            if (window != null) {
                window
                        .getDecorView()
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Scrolls svContent so the focused item and its caret line stay above the bottom tool bar
     * while the keyboard is up. It does nothing unless this page is resumed, and nothing while the
     * title field has focus. With the keyboard hidden it only issues a zero scroll.
     */
    private void scrollToFocusedItem() {
        if (!MyApp.getInstance().getResumedPageIds().contains(uuid)) {
            return;
        }

        if (binding.etTitle.hasFocus()) {
            return;
        }

        boolean isVisible = KeyboardUtils.isSoftInputVisible(hostActivity);
        if (!isVisible) {
            binding.svContent.smoothScrollBy(0, 0);
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvPostsContent.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        Rect rect = new Rect();
        // 获取可视区域
        hostActivity
                .getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(rect);
        // oh is the lowest usable y in window coordinates: the bottom of the visible frame minus
        // the bottom tool bar's measured height.
        int oh = rect.bottom - binding.clBottom.getMeasuredHeight();
        View child = linearLayoutManager.findViewByPosition(focusPosition);
        if (child == null) {
            return;
        }
        int[] location = new int[2];
        child.getLocationInWindow(location);

        int y0 = location[1];
        boolean isEditText = true;
        // A text item is recognised by idRetContent and an image item by the description field
        // idEtImageDesc; a row with neither is left alone.
        EditText et = child.findViewById(R.id.idRetContent);

        // 获取当前页面的 EditText
        if (et == null) {
            et = child.findViewById(R.id.idEtImageDesc);
            if (et == null) {
                return;
            }
            isEditText = false;
        }

        int unitSpace = 0;
        if (isEditText) {
            // For text items, the caret offset is turned into its line, and that line's bottom
            // inside the EditText gives unitSpace, so the scroll follows the caret rather than the
            // item's bottom edge.
            int selectedTextEndPos = et.getSelectionStart();
            Layout layout = et.getLayout();
            int line = layout.getLineForOffset(selectedTextEndPos);
            unitSpace = layout.getLineBottom(line);
        }

        int mh = child.getHeight(); //  item 高度
        int unitHeight = et.getLineHeight(); //  单行文字的高度
        int extra = SizeUtils.dp2px(12f); // 适当添加一点间距

        // Worked example: y0 800, item height 200, line height 40, 12 dp at 36 px, and oh 1000
        // give offset 76. An image item scrolls 76. A text item whose caret line ends at 120
        // scrolls 76 + 120 - 200 = -4.
        int offset = (y0 + mh + unitHeight + extra) - oh;
        // && binds tighter than ||, so this reads offset > 0, or offset < 0 while the item's top
        // is above the window.
        if (offset > 0 || offset < 0 && y0 < 0) { // 可视区域底部距离item底部的距离
            binding.svContent.smoothScrollBy(0, isEditText ? offset + unitSpace - mh : offset);
        }

    }

    @BusUtils.Bus(tag = "parse_video_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void parseVideoBus(Pair<String, String> coverPathPair) {
        if (coverPathPair == null) {
            return;
        }

        String coverPath = coverPathPair.first;
        binding.includeRichVideo.flVideoLoading.setVisibility(View.VISIBLE);
        collectBlocks();

        Bitmap bitmap = getVideoFrame(coverPath);
        binding.includeRichVideo.ivCover.setImageBitmap(bitmap);
        binding.includeRichVideo.ivDeleteVideo.setVisibility(View.VISIBLE);
        binding.includeRichVideo.ivVideoTag.setVisibility(View.GONE);
        binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
        binding.includeRichVideo.tvUploadError.setVisibility(View.GONE);
        binding.includeRichVideo.tvRetry.setVisibility(View.GONE);
        binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);

        videoBlock = new RichBlockBean();
        videoBlock.setText("[VIDEO]");
        videoBlock.setType("video_out_site");
        List<RichBlockBean.InlineStyleEntity> list = new ArrayList<>();
        RichBlockBean.InlineStyleEntity videoEntity = new RichBlockBean.InlineStyleEntity();
        videoEntity.setOffset(0);
        videoEntity.setLength("[VIDEO]".length());
        videoEntity.setInlineType("video_out_site");
        videoEntity.setValue(coverPath);
        videoEntity.setSpanExtendJson(GsonUtils.toJson(coverPath));
        videoEntity.setText("[VIDEO]");
        videoEntity.setTextSize(15f);
        videoEntity.setTextColor("#31BC63");
        list.add(videoEntity);
        videoBlock.setInlineStyleEntityList(list);
    }

    private void onTitleFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focusing the title disables the video, app, topic and text type buttons, because
            // inserts act on the item at focusPosition.
            updateToolbarIcons(false);
        }
    }

    private void onToolbarBackClick(View v) {
        onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // Both the app label and the add-link button open the app search; the app delete button
        // clears the app id and the app together.
        switch (v.getId()) {
            case R.id.idTvApp:
            case R.id.idIvAddLink: // 添加应用
                appSearchLauncher.launch(new Intent(appContext, CommunityAppSearchActivity.class));
                break;
            case R.id.idVAppDel: // 删除应用
                viewModel.getAppId().set(0);
                app = null;
                break;
            case R.id.idIvAddTopic: // 添加话题
                // Before a topic search is opened, the focused text is saved and the distinct
                // topic ids across normal blocks are counted. Three or more stops here. With two,
                // the search opens, and insertTopic checks again when the result comes back.
                BaseItemMineMultItem baseItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
                if (baseItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItem;
                    itemRichNormalEditText.resetFocus();
                    itemRichNormalEditText.saveText();
                }
                Pair<String, List<RichBlockBean>> blocksTemp = collectBlocks();
                List<RichBlockBean> blocksAddTopic = blocksTemp.second;
                List<String> topicIds = new ArrayList<>();
                for (int i = 0; i < blocksAddTopic.size(); i++) {
                    RichBlockBean blockBean = blocksAddTopic.get(i);
                    if (blockBean.getType().equals("normal")) {
                        for (int j = 0; j < blockBean.getInlineStyleEntityList().size(); j++) {
                            RichBlockBean.InlineStyleEntity entity = blockBean.getInlineStyleEntityList().get(j);
                            if (entity.getInlineType().equals("topic")) {
                                if (!topicIds.contains(entity.getValue())) {
                                    topicIds.add(entity.getValue());
                                }
                            }
                        }
                    }
                }
                if (topicIds.size() >= 3) {
                    ToastTips.show("亲，引用的话题不能超过三个，请重新编辑！");
                    return;
                }
                topicSearchLauncher.launch(new Intent(appContext, TopicSearchActivity.class));
                break;
            case R.id.idIvAddVideo: // 选择视频
                // Only one video is allowed; the soft keyboard is hidden before the source dialog
                // is shown.
                if (videoBlock != null) {
                    ToastTips.show("亲，只能引用一个视频，请删除引用的视频后重新选择！");
                    return;
                }
                KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                showSelectVideoTypeDialog();
                break;
            case R.id.idIvDel: // 删除视频
                // Deleting the video hides the video area and clears videoBlock. cover and
                // videoLocalPath keep their values.
                binding.includeRichVideo.flVideoLoading.setVisibility(View.GONE);
                videoBlock = null;
                updateToolbarIcons(true);
                break;
            case R.id.idIvPlayType:
            case R.id.idSivVideoCover: // 预览视频
                // Preview uses the first entity's value: the uploaded URL for "video", the page
                // URL for a parsed link, or the path taken from the parse bus pair.
                if (videoBlock != null) {
                    List<RichBlockBean.InlineStyleEntity> entityList = videoBlock.getInlineStyleEntityList();
                    if (entityList != null) {
                        RichBlockBean.InlineStyleEntity entity = entityList.get(0);
                        if (entity == null) {
                            return;
                        }
                        String url = entity.getValue();
                        Bundle bundle = new Bundle();
                        bundle.putString("video_url", url);
                        ActivityStarter.startActivity(bundle, VideoPreviewOnlineActivity.class);
                    }
                }
                break;
            case R.id.idIvRefresh: // 重新上传
                // Retry only works while videoLocalPath still holds the path of a failed upload.
                if (!TextUtils.isEmpty(videoLocalPath)) {
                    uploadVideo(videoLocalPath);
                }
                break;
            case R.id.idTvSelectCover: // 选择封面
                // Cover selection is offered only for uploaded "video" blocks. The entity value,
                // which is the uploaded URL, is passed under the "local_media" key.
                if (videoBlock != null && TextUtils.equals(videoBlock.getType(), "video")) {
                    List<RichBlockBean.InlineStyleEntity> entityList = videoBlock.getInlineStyleEntityList();
                    if (entityList != null) {
                        RichBlockBean.InlineStyleEntity entity = entityList.get(0);
                        if (entity == null) {
                            return;
                        }
                        String path = entity.getValue();
                        Bundle bundle = new Bundle();
                        bundle.putString("local_media", path);
                        ActivityStarter.startActivity(bundle, SelectVideoCoverActivity.class);
                    }
                }
                break;
            case R.id.idTvPublish: // 发布
                publish();
                break;
            default:
        }
    }

    /**
     * hasEditText true shows the first drawable of each pair and enables the video, app and topic
     * buttons. The text type button additionally needs a video block to be enabled. With false,
     * every button gets the second drawable and is disabled.
     */
    public final void updateToolbarIcons(boolean hasEditText) {
        binding.ivTextType.setImageResource(hasEditText
                && videoBlock != null
                ? R.drawable.ic_rich_type_bold : R.drawable.ic_rich_type_bold_enable);
        binding.ivTextType.setEnabled(hasEditText && videoBlock != null);
        binding.ivAddVideo.setImageResource(hasEditText
                ? R.drawable.ic_rich_type_video : R.drawable.ic_rich_type_video_enable);
        binding.ivAddVideo.setEnabled(hasEditText);
        binding.ivAddLink.setImageResource(hasEditText
                ? R.drawable.ic_community_game : R.drawable.ic_community_game_enable);
        binding.ivAddLink.setEnabled(hasEditText);
        binding.ivAddTopic.setImageResource(hasEditText
                ? R.drawable.ic_rich_type_topic : R.drawable.ic_rich_type_topic_enable);
        binding.ivAddTopic.setEnabled(hasEditText);
    }

    /**
     * progress is the 0 to 100 percentage computed by onUploadProgress.
     */
    public final void setUploadProgress(float progress) {
        binding.includeRichVideo.pbUpload.setProgress(progress);
    }

    /**
     * Builds a loading dialog that the caller still has to show. A null or empty message keeps the
     * layout's default text.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext),
                R.layout.dialog_rich_loading, null, false);
        MaterialDialog loadingDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        loadingDialog.setContentView(loadingBinding.getRoot());
        if (!TextUtils.isEmpty(message)) {
            loadingBinding.tvMessage.setText(message);
        }
        return loadingDialog;
    }

    /**
     * 上传本地视频，上传成功后生成视频块并上传封面
     */
    public final void uploadVideo(String localPath) {
        // The path is stored first so the retry button can repeat this call. The video area then
        // switches to its uploading state: progress bar shown, delete, play, error, tag and retry
        // hidden.
        videoLocalPath = localPath;
        // The toolbar change is posted 10 ms later: add video disabled, app and topic buttons
        // enabled.
        new Handler().postDelayed(this::showVideoUploadingIcons, 10);
        ToastTips.show("开始上传视频,请耐心等待...");
        binding.includeRichVideo.flVideoLoading.setVisibility(View.VISIBLE);
        binding.includeRichVideo.ivDeleteVideo.setVisibility(View.GONE);
        binding.includeRichVideo.ivPlayIcon.setVisibility(View.GONE);
        binding.includeRichVideo.tvUploadError.setVisibility(View.GONE);
        binding.includeRichVideo.ivVideoTag.setVisibility(View.GONE);
        binding.includeRichVideo.tvRetry.setVisibility(View.GONE);
        binding.includeRichVideo.pbUpload.setVisibility(View.VISIBLE);
        // Called only so text and image items save their current state; the returned blocks are
        // not used.
        collectBlocks();
        File file = new File(localPath);
        if (!file.exists()) {
            ToastTips.show("源文件已丢失,请重新选择！！");
            return;
        }
        // The frame is extracted before the upload, shown as the cover at once, and uploaded as
        // the cover after the video upload succeeds.
        Bitmap bitmap = getVideoFrame(localPath);
        binding.includeRichVideo.ivCover.setImageBitmap(bitmap);
        // The file is sent as an octet-stream multipart part named "file". The progress wrapper
        // reports written bytes to onUploadProgress.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ProgressRequestBody fileBody = new ProgressRequestBody(body, this::onUploadProgress);
        MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        viewModel.uploadVideo(multipartBodyPart, new ResponseCallback<ImageUrl>() {
            @Override
            public void onError(RequestException t) {
                super.onError(t);
                t.printStackTrace();
                showContent("上传失败，请重新上传！");
                binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.includeRichVideo.tvUploadError.setVisibility(View.VISIBLE);
                binding.includeRichVideo.tvRetry.setVisibility(View.VISIBLE);
                binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponse(BaseResponse<ImageUrl> baseResponse) {
                super.onResponse(baseResponse);
                showContent(baseResponse.getMsg());
                if (baseResponse.isSuccess()) {
                    ImageUrl video = baseResponse.getData();
                    // After success the local file is deleted, which is why videoLocalPath is
                    // cleared and retry no longer applies.
                    if (file.exists()) {
                        file.delete();
                    }
                    videoLocalPath = "";
                    binding.includeRichVideo.ivDeleteVideo.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.tvUploadError.setVisibility(View.GONE);
                    binding.includeRichVideo.tvRetry.setVisibility(View.GONE);
                    binding.includeRichVideo.ivVideoTag.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);
                    // A cover upload starts only if a frame could be extracted; otherwise cover
                    // stays as it was and publish waits for one.
                    if (bitmap != null) {
                        uploadCoverBitmap(bitmap);
                    }

                    // The block stores the uploaded URL as the entity value, which publish sends
                    // as video_url, and the whole upload response as the extend JSON.
                    videoBlock = new RichBlockBean();
                    videoBlock.setText("[VIDEO]");
                    videoBlock.setType("video");
                    List<RichBlockBean.InlineStyleEntity> list = new ArrayList<>();
                    RichBlockBean.InlineStyleEntity videoEntity = new RichBlockBean.InlineStyleEntity();
                    videoEntity.setOffset(0);
                    videoEntity.setLength("[VIDEO]".length());
                    videoEntity.setInlineType("video");
                    videoEntity.setValue(video.getUrl());
                    videoEntity.setSpanExtendJson(GsonUtils.toJson(video));
                    videoEntity.setText("[VIDEO]");
                    videoEntity.setTextSize(15f);
                    videoEntity.setTextColor("#31BC63");
                    list.add(videoEntity);
                    videoBlock.setInlineStyleEntityList(list);
                } else {
                    // A failed response from the server shows the same error and retry state as a
                    // network error.
                    binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.tvUploadError.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.tvRetry.setVisibility(View.VISIBLE);
                    binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public final void uploadCover(String message, Bitmap bitmap) {
        // The dialog is shown here and also handed to the view model. This callback dismisses it
        // only when a non-empty list arrives, and then keeps only the first URL as the cover.
        MaterialDialog loadingDialog = createLoadingDialog(message);
        loadingDialog.show();
        viewModel.uploadCover(bitmap, loadingDialog, new DataCallback<List<ImageUrl>>() {
            @Override
            public void onData(List<ImageUrl> imageUrls) {
                if (imageUrls == null || imageUrls.size() == 0) {
                    return;
                }
                loadingDialog.dismiss();
                cover = imageUrls.get(0);
            }
        });
    }

    public final void uploadCoverBitmap(Bitmap bitmap) {
        uploadCover("正在上传封面，请稍等...", bitmap);
    }

    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> triple) {
        if (triple == null) {
            return;
        }
        String oldUuid = triple.getSecond();
        if (!TextUtils.equals(uuid, oldUuid)) {
            return;
        }
        Pair<Integer, Integer> actionTypePair = triple.getFirst();
        int actionType = actionTypePair.first;
        int focusPositionInside = actionTypePair.second;
        RichBlockBean richBlockBean = triple.getThird();
        if (actionType == 0) {
            // Example: position 2 inserts a new text item holding the given block at index 3, with
            // its caret at 0, and focus moves to 3.
            focusPosition = focusPositionInside + 1;
            ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlockBean);
            itemRichNormalEditText.setSelection(0);
            viewModel.getItems().add(focusPosition, itemRichNormalEditText);
            binding.rvPostsContent.getLayoutManager().scrollToPosition(focusPosition);
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                updateToolbarIcons(true);
                showKeyboard();
            }, 10);
        } else if (actionType == 1) {
            // Index 0 is never removed or merged, so the list keeps at least its first item.
            if (focusPositionInside == 0) { // 第一项不能删除
                return;
            }
            focusPosition = focusPositionInside - 1;

            // 删除的是否是 Image
            BaseItemMineMultItem prevPositionItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPositionInside);
            if (prevPositionItem instanceof ItemRichImage) {
                for (int i = 0; i < viewModel.getItems().size(); i++) {
                    if (focusPositionInside == i) {
                        continue;
                    }
                    BaseItemMineMultItem baseItemMineMultItem = (BaseItemMineMultItem) viewModel.getItems().get(i);
                    if (baseItemMineMultItem instanceof ItemRichImage) {
                        ItemRichImage itemRichImage = (ItemRichImage) baseItemMineMultItem;
                        itemRichImage.saveDesc();
                        viewModel.getItems().set(i, itemRichImage);
                    } else if (baseItemMineMultItem instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItemMineMultItem;
                        itemRichNormalEditText.saveText();
                        RichBlockBean block = itemRichNormalEditText.getBlock();
                        itemRichNormalEditText.setBlock(block);
                        itemRichNormalEditText.setSelection(block.getText().length());
                        viewModel.getItems().set(i, itemRichNormalEditText);
                    }
                }
                viewModel.getItems().remove(focusPositionInside);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(() -> {
                    updateToolbarIcons(viewModel.getItems().get(focusPosition) instanceof ItemRichNormalEditText);
                    showKeyboard();
                }, 10);
            } else {
                // Otherwise the given block is merged into the previous item if that item is text.
                // Example: previous "abc" plus incoming "de" with a topic at offset 0 gives
                // "abcde", the topic at offset 3, and the caret at 3. If the previous item is not
                // text, only focusPosition changes.
                BaseItemMineMultItem currentPositionItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
                if (currentPositionItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) currentPositionItem;
                    itemRichNormalEditText.saveText();
                    itemRichNormalEditText.resetFocus();
                    RichBlockBean block1 = itemRichNormalEditText.getBlock(); // focusInside 直接合并到 currentPosition
                    List<RichBlockBean.InlineStyleEntity> list1 = block1.getInlineStyleEntityList();

                    int length1 = block1.getText().length();
                    StringBuilder newText1String = new StringBuilder();
                    newText1String.append(block1.getText()).append(richBlockBean.getText());
                    block1.setText(newText1String.toString());
                    List<RichBlockBean.InlineStyleEntity> list2 = richBlockBean.getInlineStyleEntityList();
                    for (int i = 0; i < list2.size(); i++) {
                        RichBlockBean.InlineStyleEntity entity = list2.get(i);
                        entity.setOffset(entity.getOffset() + length1);
                        list2.set(i, entity);
                    }
                    list1.addAll(list2);
                    block1.setInlineStyleEntityList(list1);

                    itemRichNormalEditText.setBlock(block1);
                    itemRichNormalEditText.setSelection(length1);
                    viewModel.getItems().set(focusPosition, itemRichNormalEditText);
                    viewModel.getItems().remove(focusPositionInside);
                    adapter.notifyDataSetChanged();
                    new Handler().postDelayed(() -> {
                        updateToolbarIcons(true);
                        showKeyboard();
                    }, 10);
                }
            }
        } else if (actionType == 2) {
            BaseItemMineMultItem currentPositionItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
            // Focus on the same index only refreshes the toolbar. Otherwise the item losing focus
            // saves its text or description first, and its caret is put at the end.
            if (focusPosition == focusPositionInside) {
                // 焦点仍在当前项，只更新工具条
                new Handler().postDelayed(() -> updateToolbarIcons(currentPositionItem instanceof ItemRichNormalEditText), 10);
                return;
            }
            if (currentPositionItem instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) currentPositionItem;
                itemRichNormalEditText.saveText();
                RichBlockBean block = itemRichNormalEditText.getBlock();
                itemRichNormalEditText.setBlock(block);
                itemRichNormalEditText.setSelection(block.getText().length());
                viewModel.getItems().set(focusPosition, itemRichNormalEditText);
            } else if (currentPositionItem instanceof ItemRichImage) {
                ItemRichImage itemRichImage = (ItemRichImage) currentPositionItem;
                itemRichImage.saveDesc();
                viewModel.getItems().set(focusPosition, itemRichImage);
            }
            focusPosition = focusPositionInside;
            new Handler().postDelayed(() -> updateToolbarIcons(viewModel.getItems().get(focusPositionInside) instanceof ItemRichNormalEditText), 10);
        } else if (actionType == 3) {
            // Moves focus to the next index after saving an image description at the given
            // position. Past the end of the list, a new text item with the given block is
            // appended. Otherwise the next item is saved and the toolbar follows its kind.
            focusPosition = focusPositionInside + 1;
            BaseItemMineMultItem focusInsideItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPositionInside);
            if (focusInsideItem instanceof ItemRichImage) {
                focusInsideItem = (ItemRichImage) focusInsideItem;
                ((ItemRichImage) focusInsideItem).saveDesc();
                viewModel.getItems().set(focusPositionInside, focusInsideItem);
            }
            if (focusPosition >= viewModel.getItems().size()) {
                ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlockBean);
                itemRichNormalEditText.setSelection(0);
                viewModel.getItems().add(focusPosition, itemRichNormalEditText);
                binding.rvPostsContent.getLayoutManager().scrollToPosition(focusPosition);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(() -> {
                    updateToolbarIcons(true);
                    showKeyboard();
                }, 10);
            } else {
                BaseItemMineMultItem currentPositionItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
                if (currentPositionItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) currentPositionItem;
                    itemRichNormalEditText.saveText();
                    RichBlockBean block = itemRichNormalEditText.getBlock();
                    itemRichNormalEditText.setBlock(block);
                    itemRichNormalEditText.setSelection(block.getText().length());

                    viewModel.getItems().set(focusPosition, itemRichNormalEditText);
                } else if (currentPositionItem instanceof ItemRichImage) {
                    ItemRichImage itemRichImage = (ItemRichImage) currentPositionItem;
                    itemRichImage.saveDesc();
                    viewModel.getItems().set(focusPosition, itemRichImage);
                }
                new Handler().postDelayed(() -> updateToolbarIcons(currentPositionItem instanceof ItemRichNormalEditText), 10);
            }
        }
    }

    private void onAppSearchResult(ActivityResult result) {
        // Needs RESULT_OK and data. The "app_detail" extra becomes the linked app, and its id,
        // logo and name fill the view model and the label.
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        app = data.getParcelableExtra("app_detail");
        viewModel.getAppId().set(app.getId());
        ImageLoader.load(binding.ivAppLogo, app.getLogo(), ContextCompat.getDrawable(appContext, R.drawable.icon_default));
        binding.tvApp.setText(app.getName());
    }

    private void onTopicSearchResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data == null) {
                return;
            }
            // The returned topic is passed to insertTopic, which checks the limit and duplicates
            // again.
            TopicInfo topicInfo = data.getParcelableExtra("topic_info");
            insertTopic(topicInfo);
        }
    }

    public final void insertTopic(TopicInfo topicInfo) {
        // Counts distinct topic ids across the normal blocks, and refuses at three or more. It
        // also refuses a topic already present, comparing String.valueOf(id) with the value
        // insertInlineEntities stores. An accepted topic is inserted at the caret with a "#"
        // prefix.
        Pair<String, List<RichBlockBean>> blocksTemp = collectBlocks();
        List<RichBlockBean> blocksAddTopic = blocksTemp.second;
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < blocksAddTopic.size(); i++) {
            RichBlockBean blockBean = blocksAddTopic.get(i);
            if (blockBean.getType().equals("normal")) {
                for (int j = 0; j < blockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = blockBean.getInlineStyleEntityList().get(j);
                    if (entity.getInlineType().equals("topic")) {
                        if (!topicIds.contains(entity.getValue())) {
                            topicIds.add(entity.getValue());
                        }
                    }
                }
            }
        }
        if (topicIds.size() >= 3) {
            ToastTips.show("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        if (topicInfo == null) {
            return;
        }
        if (!topicIds.contains(String.valueOf(topicInfo.getId()))) {
            ArrayList<TopicInfo> topicInfoList = new ArrayList<>();
            topicInfoList.add(topicInfo);
            insertInlineEntities("topic", topicInfoList, "#");
        } else {
            ToastTips.show("当前动态已包含该话题, 请重新选择其他话题！");
        }
    }

    public final void fillPostsData(CommunityPosts posts) {
        // The app is rebuilt from the post only when none is set yet. Post type 3 takes its cover
        // from the video cover, any other type from the out-site cover. Content that is empty or a
        // single empty normal block gives an empty editor.
        binding.etTitle.setText(posts.getTitle());
        if (posts.getAppId() > 0) {
            if (app == null) {
                app = new AppJson();
                app.setId(posts.getAppId());
                app.setName(posts.getApp().getName());
                app.setLogo(posts.getApp().getLogo());
            }
            ImageLoader.load(binding.ivAppLogo, app.getLogo(), ContextCompat.getDrawable(appContext, R.drawable.icon_default));
            binding.tvApp.setText(app.getName());
        }
        if (posts.getType() == 3) {
            String coverUrl = posts.getVideoCover();
            if (!TextUtils.isEmpty(coverUrl)) {
                cover = new ImageUrl();
                cover.setUrl(coverUrl);
            }
        } else {
            String coverUrl = posts.getOutSiteCover();
            if (!TextUtils.isEmpty(coverUrl)) {
                cover = new ImageUrl();
                cover.setUrl(coverUrl);
            }
        }

        // content_json 解析
        String contentJson = posts.getContentJson();
        if (TextUtils.isEmpty(contentJson) || TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            addEmptyTextItem();
        } else {
            parseContentJson(contentJson);
        }
    }

    @Nullable
    public static Bitmap getVideoFrame(String localVideoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(localVideoPath);
            // 从第一秒开始，每次递增1秒，直到取到一帧
            Bitmap firstNonBlackBitmap = null;
            for (int i = 0; i < 30; i++) { // 最多尝试30帧
                // The product is computed as an int and then widened. At i = 29 it is 29,000,000
                // µs, that is 29 s, well within int range.
                long timeMs = i * 1000 * 1000; // 当前帧的时间（微秒）
                firstNonBlackBitmap = retriever.getFrameAtTime(timeMs, MediaMetadataRetriever.OPTION_CLOSEST);
                if (firstNonBlackBitmap != null) {
                    break;
                }
            }

            return firstNonBlackBitmap;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在光标处插入链接或话题等行内样式
     *
     * @param inlineTypePlaceHolder 行内样式类型
     * @param value                 要插入的话题
     * @param spanInsertText        插入的文本或前缀
     */
    public final void insertInlineEntities(String inlineTypePlaceHolder, ArrayList<TopicInfo> value, String... spanInsertText) {
        // Does nothing to the text unless the focused item is a text item. Its text is split at
        // the caret and the inserted spans go between the two parts. Existing entities are split
        // at the caret too, and the ones after it are shifted by the inserted length, so the new
        // list stays in before, inserted, after order.
        BaseItemMineMultItem baseItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
        if (baseItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItem;
            RichBlockBean block = itemRichNormalEditText.getBlock();
            List<RichBlockBean.InlineStyleEntity> list = block.getInlineStyleEntityList();
            int selectionStartCursor = itemRichNormalEditText.getSelectionStart();

            // 光标之前的文本
            String currentPostionText = block.getText();
            StringBuilder newText = new StringBuilder();
            newText.append(currentPostionText.substring(0, selectionStartCursor));
            // 光标之后的文本
            String leftText = currentPostionText.substring(selectionStartCursor);

            List<RichBlockBean.InlineStyleEntity> newBeforeList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> newAfterList = new ArrayList<>();
            if (list.size() > 0) {
                int len = list.size();
                int index = 0;
                // Scans from the end for the last entity that starts before the caret. Example:
                // entities at offsets 0 and 3 with the caret at 3 give index 1, so the entity at 3
                // moves after the insert.
                for (int i = len - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity entity = list.get(i);
                    if (selectionStartCursor > entity.getOffset()) {
                        index = i + 1;
                        break;
                    }
                }
                // subList returns views, so they are copied into fresh lists before the entity
                // offsets are changed.
                List<RichBlockBean.InlineStyleEntity> newBeforeListTemp = index == 0 ? new ArrayList<>() : list.subList(0, index);
                List<RichBlockBean.InlineStyleEntity> newAfterListTemp = index == len ? new ArrayList<>() : list.subList(index, len);
                newBeforeList.addAll(newBeforeListTemp);
                newAfterList.addAll(newAfterListTemp);
            }

            List<RichBlockBean.InlineStyleEntity> newAllList = new ArrayList<>(newBeforeList);
            // 添加当前任意元素
            switch (inlineTypePlaceHolder) {
                case "link":
                    String newSpanContent;
                    // A link shows spanInsertText[0] when it is non-empty and spanInsertText[1]
                    // otherwise, and always stores spanInsertText[1] as its value.
                    if (TextUtils.isEmpty(spanInsertText[0])) {
                        newSpanContent = spanInsertText[1];
                    } else {
                        newSpanContent = spanInsertText[0];
                    }
                    newText.append(newSpanContent).append(" ");
                    RichBlockBean.InlineStyleEntity linkEntity = new RichBlockBean.InlineStyleEntity();
                    linkEntity.setOffset(selectionStartCursor);
                    linkEntity.setLength(newSpanContent.length());
                    linkEntity.setInlineType(inlineTypePlaceHolder);
                    linkEntity.setText(newSpanContent);
                    linkEntity.setTextColor("#31BC63");
                    linkEntity.setTextSize(14f);
                    linkEntity.setValue(spanInsertText[1]);
                    linkEntity.setSpanExtendJson("");
                    newAllList.add(linkEntity);
                    selectionStartCursor += (newSpanContent.length() + 1);
                    break;
                case "topic":
                    // Each topic becomes "#" plus its title followed by a space, and stores its id
                    // as the value. Example: "ab cd" with the caret at 3 and topic "T" gives "ab
                    // #T cd" and a caret at 6.
                    for (int i = 0; i < value.size(); i++) {
                        TopicInfo entity = value.get(i);
                        String newSpanContentTopic = spanInsertText[0] + entity.getTitle();
                        newText.append(newSpanContentTopic).append(" ");
                        RichBlockBean.InlineStyleEntity entityTopic = new RichBlockBean.InlineStyleEntity();
                        entityTopic.setOffset(selectionStartCursor);
                        entityTopic.setLength(newSpanContentTopic.length());
                        entityTopic.setInlineType(inlineTypePlaceHolder);
                        entityTopic.setText(newSpanContentTopic);
                        entityTopic.setTextColor("#31BC63");
                        entityTopic.setTextSize(14f);
                        entityTopic.setValue(String.valueOf(entity.getId()));
                        entityTopic.setSpanExtendJson(GsonUtils.toJson(entity));
                        newAllList.add(entityTopic);
                        selectionStartCursor += (newSpanContentTopic.length() + 1);
                    }
                    break;
                default:
            }
            newText.append(leftText);
            // 拼接后面部分,并更新光标游标
            for (int i = 0; i < newAfterList.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = newAfterList.get(i);
                // getSelectionStart still returns the old caret here, so the difference is exactly
                // the inserted length. In the example, the entity at 3 moves to 6.
                entity.setOffset(entity.getOffset() + (selectionStartCursor - itemRichNormalEditText.getSelectionStart()));
                newAllList.add(entity);
            }
            block.setText(newText.toString());
            block.setInlineStyleEntityList(newAllList);
            itemRichNormalEditText.setBlock(block);
            itemRichNormalEditText.setSelection(selectionStartCursor);
            viewModel.getItems().set(focusPosition, itemRichNormalEditText);
        }

        // The list is rebound and the keyboard requested even when the focused item was not text.
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            updateToolbarIcons(true);
            showKeyboard();
        }, 10);
    }

    public final void selectLocalVideo(@Nullable LocalMedia localMedia) {
        // Opens the picker, optionally with a media item already chosen. Only the first picked
        // item is used and it goes to the preview screen; a cancel does nothing.
        VideoPickHelper.pickVideo(hostActivity, localMedia, new c0_2<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> choiceResults) {
                if (choiceResults == null || choiceResults.size() == 0) {
                    return;
                }
                LocalMedia localMedia = choiceResults.get(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("local_media", localMedia);
                ActivityStarter.startActivity(bundle, VideoPreviewActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @BusUtils.Bus(tag = "video_crop_completed_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void videoCropCompleted(String path) {
        uploadVideo(path);
    }

    @BusUtils.Bus(tag = "video_compress_completed_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void videoCompressCompleted(String path) {
        uploadVideo(path);
    }

    @BusUtils.Bus(tag = "select_video_cover_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void selectVideoCoverTag(Bitmap bitmap) {
        binding.includeRichVideo.ivCover.setImageBitmap(bitmap);
        uploadCoverBitmap(bitmap);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showSelectVideoTypeDialog() {

        LayoutDialogSelectVideoTypeBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext),
                R.layout.layout_dialog_select_video_type, null, false);
        MaterialDialog typeDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        typeDialog.setContentView(typeBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{typeBinding.clLocalVideo, typeBinding.clParseVideo, typeBinding.tvCourse}, v -> {
            int id = v.getId();
            if (id == R.id.idClLocalVideo) {
                selectLocalVideo(null);
            } else if (id == R.id.idClParseVideo) {
                showParseVideoDialog();
            } else if (id == R.id.idTvCourse) {
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.portal.example/events/course/parse-video");
                bundle.putString("webViewTitle", "解析视频教程");
                ActivityStarter.startActivity(bundle, WebviewActivity.class);
            }
            typeDialog.dismiss();
        });
        typeDialog.show();
    }

    @BusUtils.Bus(tag = "show_select_video_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showSelectVideoBus(LocalMedia localMedia) {
        selectLocalVideo(localMedia);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showParseVideoDialog() {
        DialogRichParseVideoBinding dialogRichParseVideoBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext),
                R.layout.dialog_rich_parse_video, null, false);
        MaterialDialog parseVideoDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        parseVideoDialog.setContentView(dialogRichParseVideoBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogRichParseVideoBinding.tvCancel, dialogRichParseVideoBinding.tvOk}, v -> {
            int id = v.getId();
            if (id == R.id.idTvCancel) {
                parseVideoDialog.dismiss();
            } else if (id == R.id.idTvOk) {
                String webUrl = dialogRichParseVideoBinding.etVideoUrl.getText().toString().trim();
                if (TextUtils.isEmpty(webUrl)) {
                    ToastTips.show("链接地址不能为空！！");
                    InputHint.remind(dialogRichParseVideoBinding.etVideoUrl);
                    return;
                }
                DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext),
                        R.layout.dialog_rich_loading, null, false);
                MaterialDialog loadingDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelOnTouchOutside(false);
                loadingDialog.setContentView(loadingBinding.getRoot());
                loadingBinding.tvMessage.setText("正在解析视频，请稍等...");
                loadingDialog.show();
                viewModel.parseOutSiteVideo(webUrl, outSiteVideo -> {
                    // A null result only closes the loading dialog. A result that forbids
                    // reprinting shows the error state for 2 s, then closes the loading dialog,
                    // and the link dialog stays open.
                    boolean isVideReprint = true;
                    if (outSiteVideo != null) {
                        isVideReprint = outSiteVideo.isReprint();
                    } else {
                        loadingDialog.dismiss();
                        return;
                    }
                    if (!isVideReprint) {
                        loadingBinding.pbLoading.setVisibility(View.INVISIBLE);
                        loadingBinding.ivError.setVisibility(View.VISIBLE);
                        loadingBinding.tvMessage.setText("解析失败，该视频禁止转载!");
                        new Handler().postDelayed(loadingDialog::dismiss, 2000);
                    } else {
                        binding.includeRichVideo.flVideoLoading.setVisibility(View.VISIBLE);
                        binding.includeRichVideo.ivDeleteVideo.setVisibility(View.VISIBLE);
                        binding.includeRichVideo.ivVideoTag.setVisibility(View.GONE);
                        binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
                        binding.includeRichVideo.tvUploadError.setVisibility(View.GONE);
                        binding.includeRichVideo.tvRetry.setVisibility(View.GONE);
                        binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);

                        // The parsed cover URL becomes the cover directly, so no cover upload is
                        // needed for links.
                        cover = new ImageUrl();
                        cover.setUrl(outSiteVideo.getCover());
                        ImageLoader.load(binding.includeRichVideo.ivCover, outSiteVideo.getCover(), null);
                        binding.includeRichVideo.ivCover.setVisibility(View.VISIBLE);

                        // 解析成功后插入即可
                        BaseItemMineMultItem baseItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
                        RichBlockBean emptyRichBlockBean = new RichBlockBean();
                        emptyRichBlockBean.setText("");
                        emptyRichBlockBean.setType("normal");
                        emptyRichBlockBean.setInlineStyleEntityList(new ArrayList<>());

                        if (baseItem instanceof ItemRichNormalEditText) {
                            ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItem;
                            itemRichNormalEditText.resetFocus();
                            itemRichNormalEditText.saveText();
                        }
                        // The block uses the video title as its text and the page URL as its
                        // value. The extend JSON holds the whole parsed object, which publish
                        // reads back for the link, author and source.
                        RichBlockBean newRichBlockBean = new RichBlockBean();
                        String videoTitle = outSiteVideo.getTitle();
                        newRichBlockBean.setText(videoTitle);
                        newRichBlockBean.setType("video_out_site");
                        List<RichBlockBean.InlineStyleEntity> list = new ArrayList<>();
                        RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
                        entity.setOffset(0);
                        entity.setLength(videoTitle.length());
                        entity.setInlineType("video_out_site");
                        entity.setValue(outSiteVideo.getWebUrl());
                        entity.setSpanExtendJson(GsonUtils.toJson(outSiteVideo));
                        entity.setText(videoTitle);
                        entity.setTextSize(15f);
                        entity.setTextColor("#31BC63");
                        list.add(entity);
                        newRichBlockBean.setInlineStyleEntityList(list);
                        // The video block is kept only as videoBlock; focus moves to the item after
                        // the focused one.
                        focusPosition += 1;
                        ItemRichNormalEditText itemRichNormalEditText;
                        videoBlock = newRichBlockBean;
                        updateToolbarIcons(true);

                        // 空文本行
                        int lastLen = viewModel.getItems().size();
                        if (focusPosition == lastLen) {
                            itemRichNormalEditText = new ItemRichNormalEditText(uuid, emptyRichBlockBean);
                            viewModel.getItems().add(focusPosition, itemRichNormalEditText);
                        } else if (focusPosition < lastLen) {
                            BaseItemMineMultItem nextItem = (BaseItemMineMultItem) viewModel.getItems().get(focusPosition);
                            if (nextItem instanceof ItemRichNormalEditText) {
                                if (!TextUtils.isEmpty(emptyRichBlockBean.getText())) {
                                    itemRichNormalEditText = new ItemRichNormalEditText(uuid, emptyRichBlockBean);
                                    viewModel.getItems().add(focusPosition, itemRichNormalEditText);
                                }
                            } else {
                                itemRichNormalEditText = new ItemRichNormalEditText(uuid, emptyRichBlockBean);
                                viewModel.getItems().add(focusPosition, itemRichNormalEditText);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        parseVideoDialog.dismiss();
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        parseVideoDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the id on pause stops scrollToFocusedItem from acting while another page is in
        // front; onResume re-adds it without duplicates.
        MyApp.getInstance().getResumedPageIds().remove(uuid);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MyApp.getInstance().getResumedPageIds().contains(uuid)) {
            MyApp.getInstance().getResumedPageIds().add(uuid);
        }
    }

    /**
     * 收集所有的块文本和块数据
     *
     * @return first 为所有块文本拼接的字符串，second 为所有块数据集合
     */
    public final Pair<String, List<RichBlockBean>> collectBlocks() {
        // Every text item loses focus and saves its text, and every image saves its description.
        // Any other item yields an empty normal block, so the result has one block per item. Block
        // texts are joined with no separator, and the list is new, so callers can append the video
        // block without changing the items.
        StringBuilder allTextStringBuilder = new StringBuilder();
        List<RichBlockBean> allJsonList = new ArrayList<>();
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            BaseItemMineMultItem baseItem = (BaseItemMineMultItem) viewModel.getItems().get(i);
            RichBlockBean richBlockBean = null;
            if (baseItem instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) baseItem;
                itemRichNormalEditText.resetFocus();
                itemRichNormalEditText.saveText();
                richBlockBean = itemRichNormalEditText.getBlock();
            } else if (baseItem instanceof ItemRichImage) {
                ItemRichImage itemRichImage = (ItemRichImage) baseItem;
                itemRichImage.saveDesc();
                richBlockBean = itemRichImage.getBlock();
            }
            if (richBlockBean == null) {
                richBlockBean = new RichBlockBean();
                richBlockBean.setText("");
                richBlockBean.setInlineStyleEntityList(new ArrayList<>());
                richBlockBean.setType("normal");
            }
            allJsonList.add(richBlockBean);
            allTextStringBuilder.append(richBlockBean.getText());
        }

        return new Pair<>(allTextStringBuilder.toString(), allJsonList);
    }

    public final void publish() {
        // Checks run in order: title, at least one item, a video block, a cover. The loading state
        // is shown only after they pass, and showContent ends it on any later refusal.
        String title = viewModel.getTitle().get();
        if (TextUtils.isEmpty(title)) {
            InputHint.remind(binding.etTitle);
            ToastTips.showWarning("动态视频的标题不能为空！！");
            return;
        }

        int childrenCount = viewModel.getItems().size();
        if (childrenCount == 0) {
            ToastTips.showWarning("动态视频的内容不能为空！！");
            return;
        }

        if (videoBlock == null) {
            ToastTips.showWarning("请上传视频或者分享外链视频！！");
            return;
        }

        if (cover == null) {
            ToastTips.showWarning("请先选择一个视频封面！！");
            return;
        }

        showLoading();
        Pair<String, List<RichBlockBean>> mixed = collectBlocks();

        String content = mixed.first;
        List<RichBlockBean> blocks = mixed.second;

        // Refuses content whose joined text is empty or whose blocks serialize to a single empty
        // normal block.
        if (TextUtils.isEmpty(content)
                || TextUtils.equals(GsonUtils.toJson(blocks), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")
        ) {
            showContent("内容不能为空！");
            return;
        }

        HashMap<String, Object> pathParams = new HashMap<>();
        // 统计嵌入的话题
        List<String> topicNames = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean block = blocks.get(i);
            if (!TextUtils.equals(block.getType(), "normal")) {
                continue;
            }
            for (int j = 0; j < block.getInlineStyleEntityList().size(); j++) {
                RichBlockBean.InlineStyleEntity entity = block.getInlineStyleEntityList().get(j);
                if (entity.getInlineType().equals("topic")) {
                    topicNames.add(entity.getValue());
                }
            }
        }
        // Topic values are collected from normal blocks only, and more than three stops the
        // publish.
        if (topicNames.size() > 3) {
            showContent("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        boolean isVideoOutSite = TextUtils.equals(videoBlock.getType(), "video_out_site");
        // The endpoint depends on the video kind and on editing. For example, editing an out-site
        // post uses the edit extra endpoint and also sends the post id.
        String postsPublishUrl = !isVideoOutSite ? "/community_postvideos_add" : "/community_postvideos_add_extra";
        int editId = viewModel.getPostsId().get();
        if (editId > 0) {
            postsPublishUrl = !isVideoOutSite ? "/community_postvideos_edit" : "/community_postvideos_edit_extra";
            pathParams.put("id", editId);
        }
        int appId = viewModel.getAppId().get();
        if (appId > 0) {
            pathParams.put("app_id", appId);
        }
        if (!TextUtils.isEmpty(title)) {
            pathParams.put("title", title);
        }
        // Example: "a\n\n[VIDEO]b" loses the marker to give "a\n\nb", then the double newline
        // collapses to "a\nb".
        pathParams.put("content", content
                .replaceAll("\\[IMAGE]", "")
                .replaceAll("\\[VIDEO]", "")
                .replaceAll("\\n\\n", "\n")
        );
        blocks.add(videoBlock);
        pathParams.put("content_json", GsonUtils.toJson(blocks));
        if (topicNames.size() > 0) {
            pathParams.put("topic_ids", TextUtils.join(",", topicNames));
        }
        if (isVideoOutSite) { // 外链视频：提交链接、作者和来源
            // For links, the first entity's extend JSON is parsed as an OutSiteVideo for the link,
            // author and source. For uploads, the entity value is the uploaded URL.
            OutSiteVideo outSiteVideo = GsonUtils.fromJson(videoBlock.getInlineStyleEntityList().get(0).getSpanExtendJson(), OutSiteVideo.class);
            pathParams.put("extra_url", outSiteVideo.getWebUrl());
            pathParams.put("extra_author", outSiteVideo.getAuthor());
            pathParams.put("extra_source", outSiteVideo.getSource());
        } else { // 本地视频：提交上传后的视频地址
            pathParams.put("video_url", videoBlock.getInlineStyleEntityList().get(0).getValue());
        }
        if (cover != null) {
            pathParams.put(isVideoOutSite ? "extra_pic" : "video_pic", cover.getUrl());
        }
        // On success the keyboard is hidden, any draft is announced on the refresh tag and
        // deleted, and the screen closes.
        viewModel.publishPosts(postsPublishUrl, pathParams, posts -> {
            KeyboardUtils.hideSoftInput(hostActivity);
            if (draft != null) {
                BusUtils.post("posts_draft_refresh_tag", draft.getId());
                draft.delete();
            }
            hostActivity.finish();
        });
    }

    private void showVideoUploadingIcons() {
        binding.ivAddVideo.setImageResource(R.drawable.ic_rich_type_video_enable);
        binding.ivAddVideo.setEnabled(false);
        binding.ivAddLink.setImageResource(R.drawable.ic_community_game);
        binding.ivAddLink.setEnabled(true);
        binding.ivAddTopic.setImageResource(R.drawable.ic_rich_type_topic);
        binding.ivAddTopic.setEnabled(true);
    }

    private void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        // Integer percentage: 512 of 2048 bytes gives 25. It is posted to the UI thread so the
        // progress bar is only touched on the main thread.
        int progress = (int) (bytesWritten * 100 / contentLength);
        hostActivity.runOnUiThread(() -> setUploadProgress(progress));
    }

    private void applyTopicAndFocusTitle() {
        // The intent topic goes into the item at focusPosition, which addEmptyTextItem has just
        // set to 0, before focus moves to the title.
        if (topicInfo != null) {
            insertTopic(topicInfo);
        }
        binding.etTitle.setFocusable(true);
        binding.etTitle.setFocusableInTouchMode(true);
        binding.etTitle.requestFocus();
    }

    public final void addEmptyTextItem() {
        // The loop runs once, so this appends one empty text item and puts focus on index 0.
        for (int i = 0; i < 1; i++) {
            viewModel.getItems().add(new ItemRichNormalEditText(uuid));
        }
        focusPosition = 0;
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(this::applyTopicAndFocusTitle, 10);
    }

    // 延迟弹出软键盘
    private void showKeyboard() {
        // Callers already wait 10 ms, so the keyboard request comes about 20 ms after the list
        // change.
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    private void focusTitleEditText() {
        // Puts the title caret at the end of the current title, or at 0 when it is empty, before
        // requesting focus.
        binding.etTitle.setSelection(TextUtils.isEmpty(viewModel.getTitle().get()) ? 0 : viewModel.getTitle().get().length());
        binding.etTitle.setFocusable(true);
        binding.etTitle.setFocusableInTouchMode(true);
        binding.etTitle.requestFocus();
    }

    public final void fillDraftData() {
        if (draft == null) {
            return;
        }
        // Restores the title, app id and post id from the draft. The app is rebuilt from the
        // stored fields even when the app id is 0, so app is not null afterwards.
        binding.etTitle.setText(draft.getTitle());
        viewModel.getAppId().set(draft.getAppId());
        viewModel.getPostsId().set(draft.getPostsId());
        String appName = draft.getAppName();
        if (app == null) {
            app = new AppJson();
            app.setId(draft.getAppId());
            app.setName(appName);
            app.setLogo(draft.getAppLogo());
        }
        ImageLoader.load(binding.ivAppLogo, app.getLogo(), ContextCompat.getDrawable(appContext, R.drawable.icon_default));
        if (!TextUtils.isEmpty(appName)) {
            binding.tvApp.setText(appName);
        }

        String coverJson = draft.getCoverJson();
        if (TextUtils.isEmpty(coverJson)) {
            coverJson = "[]";
        }
        // Covers are stored as a JSON list of URLs, and only the first becomes the cover; empty
        // JSON is read as an empty list.
        List<String> coverList = GsonUtils.fromJson(coverJson, new TypeToken<List<String>>() {
        }.getType());
        if (coverList != null && coverList.size() > 0) {
            cover = new ImageUrl();
            cover.setUrl(coverList.get(0));
        }

        String contentJson = draft.getContentJson();
        if (!TextUtils.isEmpty(contentJson)
                && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")
        ) {
            parseContentJson(contentJson);
        } else {
            addEmptyTextItem();
        }
    }

    public final void parseContentJson(String contentJson) {
        // Normal blocks become text items with the caret at the end. Both video types go to
        // videoBlock, the last one winning. Any other type is dropped.
        List<RichBlockBean> contentJsonBeanList = GsonUtils.fromJson(contentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<MultItem> items = new ArrayList<>();
        for (int i = 0; i < contentJsonBeanList.size(); i++) {
            RichBlockBean contentJsonBean = contentJsonBeanList.get(i);
            switch (contentJsonBean.getType()) {
                case "normal":
                    ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, contentJsonBean);
                    itemRichNormalEditText.setSelection(contentJsonBean.getText().length());
                    items.add(itemRichNormalEditText);
                    break;
                case "video":
                case "video_out_site":
                    videoBlock = contentJsonBean;
                    break;
                default:
            }
        }
        // If re-serializing changes the JSON, the loaded post's content JSON is replaced with the
        // new form, so the back-press comparison is made against JSON written the same way as the
        // current content.
        String fixedJson = GsonUtils.toJson(contentJsonBeanList);
        if (!TextUtils.equals(fixedJson, contentJson)) {
            CommunityPosts posts = viewModel.getPosts().get();
            if (posts != null) {
                posts.setContentJson(fixedJson);
                viewModel.getPosts().set(posts);
            }
        }
        viewModel.getItems().addAll(items);
        // Focus starts on the last item.
        focusPosition = (viewModel.getItems().size() - 1);
        adapter.notifyDataSetChanged();

        // The video area is shown when a cover or video exists. A cover URL is preferred;
        // otherwise a frame is read from the entity value. The uploaded tag shows only for "video"
        // blocks.
        if (cover != null || videoBlock != null) { // 有视频
            if (cover != null) {
                ImageLoader.load(binding.includeRichVideo.ivCover, cover.getUrl(), ContextCompat.getDrawable(appContext, R.drawable.icon_default));
            } else {
                binding.includeRichVideo.ivCover.setImageBitmap(getVideoFrame(videoBlock.getInlineStyleEntityList().get(0).getValue()));
            }
            binding.includeRichVideo.flVideoLoading.setVisibility(View.VISIBLE);
            binding.includeRichVideo.ivDeleteVideo.setVisibility(View.VISIBLE);
            binding.includeRichVideo.ivPlayIcon.setVisibility(View.VISIBLE);
            binding.includeRichVideo.tvUploadError.setVisibility(View.GONE);
            binding.includeRichVideo.tvRetry.setVisibility(View.GONE);
            binding.includeRichVideo.ivVideoTag.setVisibility(videoBlock != null && TextUtils.equals(videoBlock.getType(), "video") ? View.VISIBLE : View.GONE);
            binding.includeRichVideo.pbUpload.setVisibility(View.INVISIBLE);
            binding.includeRichVideo.ivCover.setVisibility(View.VISIBLE);
        }

        // The tools are enabled as if a text item had focus, and the title is focused after the
        // list has rebound.
        updateToolbarIcons(true);
        new Handler().postDelayed(this::focusTitleEditText, 10);
    }

}
