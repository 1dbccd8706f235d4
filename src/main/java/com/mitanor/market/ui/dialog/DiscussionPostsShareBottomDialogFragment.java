/*
 * Runs a bottom-sheet dialog that forwards a community post with an optional rich-text remark and
 * images, and shares the post's link to social targets, the system share sheet or the clipboard.
 * The starting state comes from the fragment arguments: the post, a saved draft's block JSON and
 * image JSON, and the forward checkbox state. The remark is the list richItems, shown by
 * richAdapter, with currentItemIndex marking the focused item; bus events tagged rich_refresh_tag
 * and carrying this dialog's uuid insert, merge or refocus items. buildRichContent turns the items
 * back into RichBlockBean blocks plus plain text, which feed the topic limit, the forward request
 * and the draft passed to dismissCallback on dismiss. Uploaded image URLs in selectedImages stay
 * in the same order as the image grid's media list.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.storage2.SpUtils;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.http.callback.ApiSubscriber;

import app.callback2.ListSelectionCallback;

import adapter.item.ItemBase;

import viewmodel.BaseVM;

import binding.CommonBindingAdapter;

import util.ConfigStore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentDialogCommunityPostShareBinding;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Triple;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The binding type is the generated binding of fragment_dialog_community_post_share, the layout
 * returned by getLayoutId; the view model parameter is left as BaseVM<?> and editor state lives in
 * the fields below.
 */
public class DiscussionPostsShareBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogCommunityPostShareBinding, BaseVM<?>> {
    /**
     * Created in onCreate; used for the image uploads and both forward requests, and unDisposable
     * is called on it in onDestroy.
     */
    private CommunityRepo communityRepo;
    private ShowImagePart showImagePart;
    private GridImageAdapter gridImageAdapter;
    /**
     * Server URLs of the uploaded images sent with the forward. Entry i belongs to position i of
     * gridImageAdapter's media list: onDeleteImage and onEditResult index both lists with the same
     * grid position, so any change to one list must keep that order.
     */
    private List<ImageUrl> selectedImages;
    /**
     * Random per dialog instance; passed to every rich item this class builds and compared in
     * richRefresh, so bus events raised by other open editors are dropped. It is also kept in the
     * app's community list while this fragment is resumed.
     */
    private String uuid;
    /**
     * Registered in onCreate, where registration is allowed; registering for results later in the
     * fragment lifecycle throws.
     */
    private ActivityResultLauncher<Intent> topicLauncher, imageEditLauncher;

    /**
     * Backing list of richAdapter. Its order is the display order and also the order of the blocks
     * returned by buildRichContent.
     */
    private ObservableList<ItemBase> richItems;
    private BaseMultItemRvBindingAdapter richAdapter;
    private int currentItemIndex; // 用来定位focus区域
    private int selectedImageIndex = -1; // 用来定位当前编辑的图片
    /**
     * File the image editor writes to; onEditResult points the edited LocalMedia at it and uploads
     * it.
     */
    private String imageSavePath;
    /**
     * Set through setOnDismissCallback; receives the draft in onDismiss and an empty draft after a
     * successful send.
     */
    private DiscussionReplyBottomDialogFragment.DismissCallback dismissCallback;
    /**
     * Draft remark as a JSON list of RichBlockBean; when non-empty it wins over building fresh
     * items in onViewReady.
     */
    private String remarkContentJson;
    /**
     * Draft images as a JSON list of ImageUrl, restored into selectedImages and the grid in
     * onViewReady.
     */
    private String remarkImageJson;
    /**
     * Initial state of cbSelected, whose checked value is later sent as is_reply and reported back
     * on dismiss.
     */
    private boolean isForward;
    /**
     * The post being forwarded or shared. onViewReady reads it without a check, so callers must
     * pass the posts_detail argument.
     */
    private CommunityPosts postsDetail;

    /**
     * Lets the first bind of the focused item skip requestFocus; that bind clears the flag, so
     * every later bind of the focused item requests focus.
     */
    private boolean shouldRequestFocus = true;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Each key is read only when present, so missing arguments leave the defaults: null post
        // and draft strings and an unchecked box.
        if (bundle != null) {
            if (bundle.containsKey("posts_detail")) {
                postsDetail = bundle.getParcelable("posts_detail");
            }
            if (bundle.containsKey("posts_remark_content_json")) {
                remarkContentJson = bundle.getString("posts_remark_content_json");
            }
            if (bundle.containsKey("posts_remark_image_json")) {
                remarkImageJson = bundle.getString("posts_remark_image_json");
            }
            if (bundle.containsKey("posts_remark_is_forward")) {
                isForward = bundle.getBoolean("posts_remark_is_forward", false);
            }
        }
    }

    @Override
    public boolean isBusEnabled() {
        // Enables bus events for this fragment; richRefresh is the @BusUtils.Bus subscriber here.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_community_post_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // Turns a tap on empty list space into a commit: the focused item's live text is copied
        // into its block and the list is rebound, and the gesture is kept from the children.
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                // y is measured from the RecyclerView's own top, so the 150 dp band below starts
                // at the top of the list, not of the screen.
                final float y = e.getY();
                int height = rv.getHeight();

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                // 点击空白区域（非 RecyclerView 的 child）
                if (y < SizeUtils.dp2px(150.0F) && y < height && child == null) {
                    // The focused item is looked up by currentItemIndex, which the init paths in
                    // onViewReady set after filling richItems.
                    ItemBase item = (ItemBase) richAdapter.getItems().get(currentItemIndex);
                    if (item instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText vm = (ItemRichNormalEditText) item;
                        // Saving the cursor and refreshing the block copies the EditText's current
                        // text, spans and cursor into the model, since the rebind that follows
                        // redraws the item from its model.
                        vm.saveCursorIndex();
                        vm.refreshRichBlock(); // 刷新到RichBlock
                    } else if (item instanceof ItemRichImage) {
                        ((ItemRichImage) item).syncTextToBlock();
                    }
                    // Setting the same item back fires the ObservableArrayList change callback for
                    // that slot before the full notify.
                    richAdapter.getItems().set(currentItemIndex, item);
                    richAdapter.notifyDataSetChanged();
                    // When the keyboard is not showing, KeyboardUtils.showSoftInput is posted 10
                    // ms later through hideKeyboard, after the rebind has run.
                    if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                        new Handler().postDelayed(() -> hideKeyboard(), 10);
                    }
                    // Returning true routes the rest of this gesture to onTouchEvent, which
                    // ignores it, so no child view receives it.
                    return true; // 拦截这次 touch
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Not used
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // Not used
            }

            private void hideKeyboard() {
                KeyboardUtils.showSoftInput();
            }
        });
    }

    // 是否需要登录
    private boolean needLogin() {
        // Login state is judged only by a non-empty userInfo string in SpUtils; when it is empty
        // the login page is opened and true tells the caller to stop.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is created in onCreateDialog, so it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);

        // 生成唯一标识符
        uuid = UUID.randomUUID().toString();

        // The repo and both lists are created here so that onViewReady and the adapter can use
        // them; selectedImages may later be replaced by the draft restore.
        communityRepo = new CommunityRepo();
        selectedImages = new ArrayList<>();
        richItems = new ObservableArrayList<>();

        // Topic picker results go to onTopicResult and image editor results to onEditResult.
        topicLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onTopicResult
        );

        // 图片编辑回调
        imageEditLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult
        );
    }

    private void onTopicResult(ActivityResult result) {
        // Only RESULT_OK with data reaches onTopicSelected; a missing topic_info extra arrives
        // there as null and nothing is inserted after the count check.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                onTopicSelected(data.getParcelableExtra("topic_info"));
            }
        }
    }

    private void launchTopicSearch() {
        // The focused EditText is committed first so the topic count below includes text typed
        // since the last commit.
        BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText vm = (ItemRichNormalEditText) item;
            vm.saveCursorIndex();
            vm.refreshRichBlock(); // 刷新到RichBlock
        }

        // getRichContent builds blocks without the image span or link conversion, so only topic
        // spans the user inserted are counted.
        Pair<String, List<RichBlockBean>> pair = getRichContent();
        List<RichBlockBean> richBlockBeans = pair.second;
        List<String> topicIds = new ArrayList<>();
        // Distinct topic ids are collected from the topic spans of normal blocks; an id that
        // appears twice counts once.
        for (int i = 0; i < richBlockBeans.size(); i++) {
            RichBlockBean richBlockBean = richBlockBeans.get(i);
            if (richBlockBean.getType().equals("normal")) {
                for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlockBean.getInlineStyleEntityList().get(j);
                    if (inlineStyleEntity.getInlineType().equals("topic")) {
                        if (!topicIds.contains(inlineStyleEntity.getValue())) {
                            topicIds.add(inlineStyleEntity.getValue());
                        }
                    }
                }
            }
        }

        // With three distinct topics present the picker is not opened, as one more would go past
        // the limit of three.
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        Intent intent = new Intent(context, TopicSearchPublishActivity.class);
        topicLauncher.launch(intent);
    }

    /**
     * Recounts the topics from the current content when the picker returns, then inserts the
     * chosen topic at the saved cursor unless its id is already present.
     */
    private void onTopicSelected(TopicInfo topicInfo) {
        // 校验话题数量
        Pair<String, List<RichBlockBean>> pair = getRichContent(); // 从界面生成最新的RichBlockBean集合
        List<RichBlockBean> richBlocks = pair.second;
        List<String> topicIds = new ArrayList<>();

        // 提取所有话题的value（假设value是id）
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlockBean = richBlocks.get(i);
            if (richBlockBean.getType().equals("normal")) { // 只处理normal类型
                for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlockBean.getInlineStyleEntityList().get(j);
                    if (inlineStyleEntity.getInlineType().equals("topic")) {
                        if (!topicIds.contains(inlineStyleEntity.getValue())) {
                            topicIds.add(inlineStyleEntity.getValue());
                        }
                    }
                }
            }
        }

        // Same limit as launchTopicSearch: with ids 12, 40 and 77 present, any new topic is
        // refused.
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        if (topicInfo != null) {
            // The id is compared as a string because span values are stored as strings (see
            // setValue in insertInlineSpan).
            if (!topicIds.contains(String.valueOf(topicInfo.getId()))) {
                ArrayList<TopicInfo> topics = new ArrayList<>();
                topics.add(topicInfo);
                // "#" is the prefix written before the topic title, so a title "Camera" appears as
                // "#Camera" in the text.
                insertInlineSpan("topic", topics, "#");
            } else {
                // 提示——当前动态已经包含该话题
                ToastHelper.showIfNotEmpty("当前动态已包含该话题, 请重新选择其他话题！");
            }
        }
    }

    /**
     * Splices span text into the focused normal EditText at its saved cursor and rebuilds the span
     * list: spans starting before the cursor keep their offsets, new spans start at the cursor,
     * and spans at or after the cursor move right by the inserted length. For "topic", values[0]
     * is the prefix; for "link", values[0] is custom text and values[1] the address. When the
     * focused item is not an ItemRichNormalEditText nothing is inserted, but the list is still
     * rebound.
     */
    private void insertInlineSpan(String inlineType, ArrayList<TopicInfo> topics, String... values) {
        BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText vm = (ItemRichNormalEditText) item;
            RichBlockBean richBlockBean = vm.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> list = richBlockBean.getInlineStyleEntityList();
            // The saved cursor must lie between 0 and the text length for the two substring calls
            // below.
            int cursorIndex = vm.getCursorIndex();

            String text = vm.getRichBlock().getText();
            StringBuilder stringBuilder = new StringBuilder();
            String textBefore = text.substring(0, cursorIndex);
            stringBuilder.append(textBefore);
            String textAfter = text.substring(cursorIndex);
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntities = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntitiesAfter = new ArrayList<>();

            if (list.size() > 0) {
                // Runs from the last span to the first, so both split lists come out reversed. A
                // span whose offset equals the cursor counts as after it and is shifted.
                for (int i = list.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = list.get(i);
                    if (cursorIndex > inlineStyleEntity.getOffset()) {
                        inlineStyleEntities.add(inlineStyleEntity);
                    } else {
                        inlineStyleEntitiesAfter.add(inlineStyleEntity);
                    }
                }
            }

            // Any other inline type inserts nothing; cursorIndex is unchanged, so the shift is 0
            // and only the text is rebuilt.
            switch (inlineType) {
                case "topic":
                    // Each topic is written as prefix, title and one space; cursorIndex moves past
                    // all three so several topics land one after another.
                    for (int i = 0; i < topics.size(); i++) {
                        TopicInfo topicInfo = topics.get(i);
                        String prefix = values[0];
                        String topic = prefix + topicInfo.getTitle();
                        stringBuilder.append(topic);
                        stringBuilder.append(" ");
                        RichBlockBean.InlineStyleEntity topicStyle = new RichBlockBean.InlineStyleEntity();
                        // The span length covers prefix and title but not the trailing space.
                        topicStyle.setOffset(cursorIndex);
                        topicStyle.setLength(topic.length());
                        topicStyle.setInlineType(inlineType);
                        topicStyle.setText(topic);
                        topicStyle.setTextColor("#31BC63");
                        topicStyle.setTextSize(14);
                        topicStyle.setValue(String.valueOf(topicInfo.getId()));
                        topicStyle.setSpanExtendJson(GsonUtils.toJson(topicInfo));
                        inlineStyleEntities.add(topicStyle);
                        // Example: cursor 5 and topic "#Camera" (7 chars) give a span at offset 5
                        // with length 7, and the cursor moves to 13.
                        cursorIndex += topic.length() + 1;
                    }
                    break;
                case "link":
                    String linkText;
                    // An empty custom text falls back to the address as the visible text.
                    if (TextUtils.isEmpty(values[0])) {
                        linkText = values[1];
                    } else {
                        linkText = values[0]; // 自定义文本优先[0]
                    }
                    String prefix = linkText;
                    stringBuilder.append(prefix);
                    stringBuilder.append(" ");
                    RichBlockBean.InlineStyleEntity linkStyle = new RichBlockBean.InlineStyleEntity();
                    linkStyle.setOffset(cursorIndex);
                    linkStyle.setLength(linkText.length());
                    linkStyle.setInlineType("link");
                    linkStyle.setText(linkText); // 使用自定义文本
                    linkStyle.setTextColor("#31BC63");
                    linkStyle.setTextSize(14);
                    linkStyle.setValue(values[1]); // 链接地址[1]
                    linkStyle.setSpanExtendJson(""); // 可扩展链接元数据
                    inlineStyleEntities.add(linkStyle);
                    cursorIndex += linkText.length() + 1;
                    break;
            }

            stringBuilder.append(textAfter);

            // 调整后续InlineStyleEntity偏移量
            int offset = cursorIndex - vm.getCursorIndex();

            for (int i = 0; i < inlineStyleEntitiesAfter.size(); i++) {
                RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntitiesAfter.get(i);
                inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + offset);
                inlineStyleEntities.add(inlineStyleEntity);
            }

            // The new list holds earlier spans reversed, then the new spans, then later spans
            // reversed, so it is not sorted by offset.
            richBlockBean.setText(stringBuilder.toString());
            richBlockBean.setInlineStyleEntityList(inlineStyleEntities);
            vm.setRichBlock(richBlockBean);
            // The cursor is left just after the inserted text and its trailing space.
            vm.setCursorIndex(cursorIndex);
            richItems.set(currentItemIndex, vm);
        }
        // A full rebind redraws the edited item from its model; bindItemVariables then requests
        // focus on the item at currentItemIndex.
        richAdapter.notifyDataSetChanged();

        // When the keyboard is hidden, showSoftInput runs after two 10 ms posts: this one and the
        // one inside hideKeyboardDelayed4.
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(() -> hideKeyboardDelayed4(), 10);
        }
    }

    /**
     * The four hideKeyboardDelayed methods have the same body: each posts
     * KeyboardUtils.showSoftInput 10 ms later on a Handler for the calling thread's Looper, which
     * is the main thread for all callers here.
     */
    private static void hideKeyboardDelayed1() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10L);
    }

    private static void hideKeyboardDelayed2() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10L);
    }

    private static void hideKeyboardDelayed3() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10L);
    }

    private static void hideKeyboardDelayed4() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10L);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewReady() {
        super.onViewReady();

        // The play icon starts hidden; only the cover branch for types 3 and 6 shows it again.
        binding.ivVideoPlay.setVisibility(View.GONE);

        // The image grid starts with an empty media list; the draft restore and the picker fill
        // it.
        showImagePart = new ShowImagePart<>(context, activity, new ObservableArrayList<>())
                .setShowAdd(false)
                .setGif(true);
        showImagePart.attachBinding(binding.iPostsAddImgs);
        gridImageAdapter = showImagePart.getImageAdapter();
        // Grid delete and edit callbacks keep selectedImages and the image editor in step with
        // grid positions.
        gridImageAdapter.setItemDelClickListener(this::onDeleteImage);
        gridImageAdapter.setItemEditClickListener(this::onEditImage); // 设置编辑回调

        // The adapter subclass keeps the base binding and adds hint text and focus handling for
        // EditText and image items.
        richAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(richItems, false) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase baseMultItem, int position) {
                super.bindItemVariables(holder, baseMultItem, position);
                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding itemRvRichNormalEdittextBinding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The hint shows only when the first item is the sole item; with two or more
                    // items every EditText gets an empty hint.
                    if (position == 0 && getItemCount() == 1) {
                        itemRvRichNormalEdittextBinding.retContent.setHint("请输入转发动态内容...");
                    } else {
                        itemRvRichNormalEdittextBinding.retContent.setHint("");
                    }

                    // The first bind of the focused item after creation only clears
                    // shouldRequestFocus; later binds request focus, which is how focus follows an
                    // insert, a merge or a topic insert after notifyDataSetChanged.
                    if (position == currentItemIndex && currentItemIndex >= 0) {
                        if (!shouldRequestFocus) {
                            itemRvRichNormalEdittextBinding.retContent.setFocusable(true);
                            itemRvRichNormalEdittextBinding.retContent.setFocusableInTouchMode(true);
                            itemRvRichNormalEdittextBinding.retContent.requestFocus();
                        } else {
                            shouldRequestFocus = false;
                        }
                    }
                }
                // Image items get the same handling for their description field imageDescEdit.
                if (holder.getBinding() instanceof ItemRvRichImageBinding) {
                    ItemRvRichImageBinding itemRvRichImageBinding = (ItemRvRichImageBinding) holder.getBinding();
                    if (position == currentItemIndex && currentItemIndex >= 0) {
                        if (!shouldRequestFocus) {
                            itemRvRichImageBinding.imageDescEdit.setFocusable(true);
                            itemRvRichImageBinding.imageDescEdit.setFocusableInTouchMode(true);
                            itemRvRichImageBinding.imageDescEdit.requestFocus();
                        } else {
                            shouldRequestFocus = false;
                        }
                    }
                }
            }
        };
        binding.rvPostsContent.setAdapter(richAdapter);

        // The preview shows the quoted post when postsDetail carries one, otherwise postsDetail
        // itself.
        CommunityPosts postsData = postsDetail.getQuote();
        if (postsData == null) {
            postsData = postsDetail;
        }
        List<String> img = postsData.getImages();

        int type = postsData.getType();
        // Type 5 fills the gAnswer views and hides every tvPosts view and ivPostsCover; the else
        // branch does the reverse.
        if (type == 5) {
            binding.tvAnswerPublisher.setText("@" + postsData.getUser().getName() + "：");
            binding.tvAnswerTitle.setText(postsData.getTitle());
            binding.tvAnswerContent.setText(postsData.getContent());
            // The answer cover shows the first image when there is at least one, else it is
            // hidden.
            if (img == null || img.size() == 0) {
                binding.ivAnswerCover.setVisibility(View.GONE);
            } else {
                CommonBindingAdapter.loadImage(binding.ivAnswerCover, img.get(0), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.ivAnswerCover.setVisibility(View.VISIBLE);
            }

            binding.tvPostsPublisher.setVisibility(View.GONE);
            binding.tvPostsTitle.setVisibility(View.GONE);
            binding.tvPostsContent.setVisibility(View.GONE);
            binding.ivPostsCover.setVisibility(View.GONE);
            binding.gAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.tvPostsPublisher.setText("@" + postsData.getUser().getName() + "：");
            // 标题
            String titleStr = postsData.getTitle();
            // Without a title the content gets two lines; with a title it gets one.
            if (TextUtils.isEmpty(titleStr)) {
                binding.tvPostsTitle.setVisibility(View.GONE);
                binding.tvPostsContent.setLines(2);
                binding.tvPostsContent.setMaxLines(2);
            } else {
                binding.tvPostsTitle.setText(titleStr);
                binding.tvPostsTitle.setVisibility(View.VISIBLE);
                binding.tvPostsContent.setLines(1);
                binding.tvPostsContent.setMaxLines(1);
            }

            // 是否添加问题前缀
            if (postsData.getType() == 4 || postsData.getType() == 5) {
                // Types 4 and 5 get the question icon and plain content through setRichText; other
                // types clear the icon and render contentJson through setRichTextSmall.
                binding.tvPostsTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_quest_type), null, null, null);

                // 问答类型的正文
                String contentStr = postsData.getContent();
                if (!TextUtils.isEmpty(contentStr)) {
                    BfUtils.setRichText(binding.tvPostsContent, contentStr);
                    binding.tvPostsContent.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPostsContent.setVisibility(View.GONE);
                }
            } else {
                binding.tvPostsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                // 富文本正文
                BfUtils.setRichTextSmall(binding.tvPostsContent, postsData.getContentJson(), true);
                binding.tvPostsContent.setVisibility(View.VISIBLE);
            }

            if (img == null || img.size() == 0) {
                // With no images, types 3 and 6 show a cover (the video cover for 3, the out-site
                // cover for 6) plus the play icon; other types hide the cover.
                if (postsData.getType() == 3 || postsData.getType() == 6) {
                    CommonBindingAdapter.loadImage(binding.ivPostsCover, postsData.getType() == 3 ? postsData.getVideoCover() : postsData.getOutSiteCover(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                    binding.ivPostsCover.setVisibility(View.VISIBLE);
                    binding.ivVideoPlay.setVisibility(View.VISIBLE);
                } else {
                    binding.ivPostsCover.setVisibility(View.GONE);
                }
            } else {
                CommonBindingAdapter.loadImage(binding.ivPostsCover, img.get(0), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.ivPostsCover.setVisibility(View.VISIBLE);
            }

            binding.ivAnswerCover.setVisibility(View.GONE);
            binding.gAnswer.setVisibility(View.GONE);
            binding.tvPostsPublisher.setVisibility(View.VISIBLE);
        }

        // Checkbox and label are hidden for type 4, judged by postsDetail's own type, not the
        // quoted post's.
        binding.cbSelected.setVisibility(postsDetail.getType() != 4 ? View.VISIBLE : View.GONE);
        binding.tvForwardDesc.setVisibility(postsDetail.getType() != 4 ? View.VISIBLE : View.GONE);
        // Restores the checkbox from the argument, unchecked when none was given.
        binding.cbSelected.setChecked(isForward);

        // 恢复图片数据
        if (!TextUtils.isEmpty(remarkImageJson)) {
            // The draft URLs replace the list created in onCreate.
            selectedImages = GsonUtils.fromJson(remarkImageJson, new TypeToken<List<ImageUrl>>() {
            }.getType());
        }
        if (selectedImages != null && selectedImages.size() > 0) {
            List<LocalMedia> localMedias = new ArrayList<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                // Each URL is wrapped as an http LocalMedia, so the picker callback sees these
                // entries as already uploaded and does not send them again.
                localMedias.add(LocalMedia.generateHttpAsLocalMedia(selectedImages.get(i).getUrl()));
            }
            gridImageAdapter.getMediaList().addAll(localMedias);
            binding.iPostsAddImgs.rvImgs.setVisibility(View.VISIBLE);
            // Label shows the selected count out of 3, e.g. two images give "已选2/3张".
            binding.tvImageDesc.setText("已选" + selectedImages.size() + "/3张");
            binding.tvImageDesc.setVisibility(View.VISIBLE);
        } else {
            binding.iPostsAddImgs.rvImgs.setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }

        // 恢复 RichText 数据
        if (postsDetail.getType() == 4 || postsDetail.getType() == 5) {
            if (!TextUtils.isEmpty(remarkContentJson)) {
                loadRemarkRichItems();
            } else {
                initForwardRichItem();
            }
        } else if (postsDetail.getIsForward() == 1) { // 被转发
            String contentJson = postsDetail.getContentJson();
            // The literal is the JSON of one empty normal block and is treated the same as no
            // content.
            if (!TextUtils.isEmpty(contentJson) && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                if (!TextUtils.isEmpty(remarkContentJson)) { // 本地已保存备注
                    loadRemarkRichItems();
                } else {
                    buildQuoteRichItems(contentJson);
                }
            } else {
                if (!TextUtils.isEmpty(remarkContentJson)) { // 本地已保存备注
                    loadRemarkRichItems();
                } else {
                    // 初始化 RichText 默认数据
                    initEmptyRichItem();
                }
            }
        } else {
            if (!TextUtils.isEmpty(remarkContentJson)) { // 本地已保存备注
                loadRemarkRichItems();
            } else {
                // 构建 RichText 初始化集合
                List<ItemBase> items = new ArrayList<>();
                // One empty normal block with its cursor at 0, focused as item 0.
                RichBlockBean richBlockBean = new RichBlockBean();
                richBlockBean.setText("");
                richBlockBean.setType("normal");
                ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlockBean);
                itemRichNormalEditText.setCursorIndex(richBlockBean.getText().length());
                items.add(itemRichNormalEditText);
                richItems.addAll(items);
                currentItemIndex = richItems.size() - 1; // focus第一个EditText
                richAdapter.notifyDataSetChanged();
                // Keeps the keyboard closed when the dialog first opens.
                KeyboardUtils.hideSoftInput(binding.rvPostsContent);
            }
        }

        // 注册点击事件
        ClickUtils.applySingleDebouncing(new View[]{binding.ivTopic
                , binding.ivImage
                , binding.tvCancel
                , binding.tvForwardDesc
                , binding.tvReplySendInput
                , binding.tvShareForward
                , binding.tvShareWx
                , binding.tvShareWxZone
                , binding.tvShareQq
                , binding.tvShareQqZone
                , binding.tvShareCopyLink}, view -> {
                    // Clicks are debounced so a quick double tap does not fire twice; every
                    // registered view is handled in handleClick by id.
                    handleClick(view);
                });
    }

    private void handleClick(final View view) {
        // Topic, image, forward and send need a logged-in user; cancel, the checkbox label,
        // sharing and link copy do not.
        switch (view.getId()) {
            case R.id.idTvCancel:
                // 取消按钮，关闭底部弹框
                dismissDialog();
                break;
            case R.id.idIvTopic:
                if (needLogin()) return;
                launchTopicSearch();
                break;
            case R.id.idIvImage:
                if (needLogin()) return;

                // The keyboard is closed before the picker opens, and the grid's current media
                // list is passed to the picker.
                KeyboardUtils.hideSoftInput(binding.ivImage);
                PictureSelectUtils.requestStartSelector(activity, false, true, 3, showImagePart.getImageAdapter().getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(ArrayList<LocalMedia> list) {
                        // An empty result clears both selectedImages and the grid, so both lists
                        // stay aligned at zero.
                        if (list == null || list.size() == 0) {
                            binding.iPostsAddImgs.getRoot().setVisibility(View.GONE);
                            binding.tvImageDesc.setVisibility(View.GONE);
                            selectedImages.clear();
                            gridImageAdapter.getMediaList().clear();
                            gridImageAdapter.notifyDataSetChanged();
                            return;
                        }
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia localMedia = list.get(i);
                            String path = localMedia.getAvailablePath();
                            // 已是网络图片的无需上传
                            if (path.toLowerCase().startsWith("https://") || path.toLowerCase().startsWith("http://")) {
                                // Paths starting with http or https are already on the server,
                                // like draft images restored in onViewReady, and are not uploaded
                                // again.
                                continue;
                            }

                            String imgPath = localMedia.getAvailablePath();
                            File file = new File(imgPath);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                            parts.add(part);
                        }

                        // 上传到服务器
                        MaterialDialog loadingDialog = showLoadingDialog("正在上传图片，请稍等...");
                        loadingDialog.show();
                        communityRepo.uploadImages("post", parts, new ApiSubscriber<List<ImageUrl>>() {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                loadingDialog.dismiss();
                                ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                            }

                            @Override
                            public void onData(BaseResponse<List<ImageUrl>> response) {
                                super.onData(response);
                                loadingDialog.dismiss();
                                // The server's message is shown whether or not the upload
                                // succeeded.
                                ToastHelper.showIfNotEmpty(response.getMsg());
                                if (response.isSuccess()) {
                                    // Grid, label and selectedImages are updated only on success;
                                    // on error selectedImages keeps its previous content.
                                    PictureSelectUtils.refreshImageAdapter(activity, showImagePart.getImageAdapter(), list);
                                    binding.iPostsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    binding.iPostsAddImgs.rvImgs.setVisibility(View.VISIBLE);
                                    binding.tvImageDesc.setText("已选" + list.size() + "/3张");
                                    binding.tvImageDesc.setVisibility(View.VISIBLE);
                                    loadingDialog.dismiss();
                                    // selectedImages is rebuilt in the picked order: remote
                                    // picks keep their URL, local ones take the uploaded URLs in
                                    // response order. Delete and edit later use the grid position
                                    // as the index into selectedImages, so the two lists must keep
                                    // the same order.
                                    List<ImageUrl> uploaded = response.getData();
                                    List<ImageUrl> merged = new ArrayList<>();
                                    int next = 0;
                                    // Example: picks [remote A, local b, local c] with uploaded
                                    // [B, C] give merged [A, B, C], matching the grid order.
                                    for (LocalMedia media : list) {
                                        String path = media.getAvailablePath();
                                        if (path.toLowerCase().startsWith("https://") || path.toLowerCase().startsWith("http://")) {
                                            for (ImageUrl url : selectedImages) {
                                                if (TextUtils.equals(url.getUrl(), path)) {
                                                    merged.add(url);
                                                    break;
                                                }
                                            }
                                        } else if (uploaded != null && next < uploaded.size()) {
                                            // A local pick with no uploaded URL left adds nothing.
                                            merged.add(uploaded.get(next++));
                                        }
                                    }
                                    selectedImages.clear();
                                    selectedImages.addAll(merged);
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.idTvShareForward:
                // 转发一条
                if (needLogin()) return;
                // The one-tap forward sends fixed text and does not include the remark or images.
                forwardOneClick();
                break;
            case R.id.idTvForwardDesc:
                // 同时评论：单选框
                binding.cbSelected.setChecked(!binding.cbSelected.isChecked());
                break;
            case R.id.idTvReplySendInput:
                // 发送按钮
                if (needLogin()) return;
                // Only checks that items exist; real emptiness is checked after the content is
                // built.
                if (richItems.size() == 0) {
                    ToastHelper.showCenter("动态的内容不能为空！！");
                    return;
                }

                showLoadingPage(); // 显示加载进度条

                // With withImage true the last EditText gets an image span and links are turned
                // into inline spans; these changes are made on the items' own blocks.
                Pair<String, List<RichBlockBean>> pair = buildRichContent(true); // 从界面生成最新的RichBlockBean集合
                String content = pair.first;
                List<RichBlockBean> richBlocks = pair.second;

                // content holds one newline per item, so it is never empty here; the JSON
                // comparison is what rejects a single empty block.
                if (TextUtils.isEmpty(content) || TextUtils.equals(GsonUtils.toJson(richBlocks), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                    showMessage("动态的内容不能为空！！");
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                // Unlike the picker checks, ids are not deduplicated and only more than three is
                // refused: the same topic twice plus two others counts four and is refused.
                List<String> topicIds = new ArrayList<>();
                for (int i = 0; i < richBlocks.size(); i++) {
                    RichBlockBean richBlockBean = richBlocks.get(i);
                    if (TextUtils.equals("normal", richBlockBean.getType())) {
                        for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                            RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlockBean.getInlineStyleEntityList().get(j);
                            if (inlineStyleEntity.getInlineType().equals("topic")) {
                                topicIds.add(inlineStyleEntity.getValue());
                            }
                        }
                    }
                }

                if (topicIds.size() > 3) {
                    showMessage("亲，引用的话题不能超过三个，请重新编辑！");
                    return;
                }

                params.put("quote_id", postsDetail.getId());
                params.put("app_id", postsDetail.getAppId());
                // The plain content drops [IMAGE] and [VIDEO] markers and turns each pair of
                // newlines into one.
                params.put("content", content.replaceAll("\\[IMAGE]", "").replaceAll("\\[VIDEO]", "").replaceAll("\\n\\n", "\n"));
                params.put("content_json", GsonUtils.toJson(richBlocks));
                // is_reply is "1" when the comment-too checkbox is checked, else "0".
                params.put("is_reply", binding.cbSelected.isChecked() ? "1" : "0");

                if (topicIds.size() > 0) {
                    params.put("topic_ids", TextUtils.join(",", topicIds));
                }

                // 把图片也带上
                if (selectedImages.size() > 0) {
                    // Images go as one comma-joined URL string in selectedImages order, e.g.
                    // "u1,u2".
                    int size = selectedImages.size();
                    StringBuilder imagePaths = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        imagePaths.append(selectedImages.get(i).getUrl());
                        if (i < size - 1) {
                            imagePaths.append(",");
                        }
                    }
                    params.put("images", imagePaths.toString());
                }

                communityRepo.submitPostForm("/community_posts_forward", params, new ApiSubscriber<CommunityPosts>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showMessage(null);
                    }

                    @Override
                    public void onData(BaseResponse<CommunityPosts> response) {
                        super.onData(response);
                        // On success the draft is cleared before dismissDialog: richItems and
                        // selectedImages are emptied, the picture cache dirs cleared and
                        // dismissCallback given empty values. onDismiss then reports again, with
                        // empty content because richItems is already empty.
                        if (response.isSuccess()) {
                            showMessage("转发成功【个人中心--动态】");
                            richItems.clear();
                            if (selectedImages.size() > 0) {
                                selectedImages.clear();
                                PictureSelectUtils.clearCacheDirs();
                            }

                            if (dismissCallback != null) {
                                dismissCallback.onDismissWithContent(null, "", "", false); // 发送成功，清空内容
                            }

                            dismissDialog();
                        } else {
                            showMessage(response.getMsg());
                        }
                    }
                });
                break;
            case R.id.idTvShareWx:
                // 微信好友
                UmengManager.logEvent("event_app_detail_share_weixin");

                // The share image is one of the post's images at the index from
                // ConfigStore.randomInt, or the author's avatar when there are none; the title
                // falls back to "来自：" plus the author's name.
                List<String> imgList0 = postsDetail.getImages();
                if (imgList0 == null) {
                    imgList0 = new ArrayList<>();
                }

                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, imgList0.size() > 0 ? imgList0.get(ConfigStore.randomInt(imgList0.size())) : postsDetail.getUser().getAvatar(),
                        postsDetail.getShareUrl()
                        , postsDetail.getContent()
                        , TextUtils.isEmpty(postsDetail.getTitle()) ? "来自：" + postsDetail.getUser().getName() : postsDetail.getTitle()
                        , shareResult -> onShareResult(shareResult));
                break;
            // Same payload as the WEIXIN case, sent to SHARE_MEDIA.QQ.
            case R.id.idTvShareQQ:
                // qq好友
                UmengManager.logEvent("event_app_detail_share_qq");

                List<String> imgList = postsDetail.getImages();
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }

                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, imgList.size() > 0 ? imgList.get(ConfigStore.randomInt(imgList.size())) : postsDetail.getUser().getAvatar(),
                        postsDetail.getShareUrl()
                        , postsDetail.getContent()
                        , TextUtils.isEmpty(postsDetail.getTitle()) ? "来自：" + postsDetail.getUser().getName() : postsDetail.getTitle()
                        , shareResult -> onShareResult(shareResult));
                break;
            // Same payload as the WEIXIN case, sent to SHARE_MEDIA.WEIXIN_CIRCLE.
            case R.id.idTvShareWxZone:
                // 微信朋友圈
                UmengManager.logEvent("event_app_detail_share_friends");

                List<String> imgList1 = postsDetail.getImages();
                if (imgList1 == null) {
                    imgList1 = new ArrayList<>();
                }

                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, imgList1.size() > 0 ? imgList1.get(ConfigStore.randomInt(imgList1.size())) : postsDetail.getUser().getAvatar(),
                        postsDetail.getShareUrl()
                        , postsDetail.getContent()
                        , TextUtils.isEmpty(postsDetail.getTitle()) ? "来自：" + postsDetail.getUser().getName() : postsDetail.getTitle()
                        , shareResult -> onShareResult(shareResult));
                break;
            // Same payload as the WEIXIN case, sent to SHARE_MEDIA.QZONE.
            case R.id.idTvShareQQZone:
                // QQ空间
                UmengManager.logEvent("event_app_detail_share_qq_zone");

                List<String> imgList2 = postsDetail.getImages();
                if (imgList2 == null) {
                    imgList2 = new ArrayList<>();
                }

                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, imgList2.size() > 0 ? imgList2.get(ConfigStore.randomInt(imgList2.size())) : postsDetail.getUser().getAvatar(),
                        postsDetail.getShareUrl()
                        , postsDetail.getContent()
                        , TextUtils.isEmpty(postsDetail.getTitle()) ? "来自：" + postsDetail.getUser().getName() : postsDetail.getTitle()
                        , shareResult -> onShareResult(shareResult));
                break;
            case R.id.idTvShareMore:
                UmengManager.logEvent("event_app_detail_share_other");
                // System share sheet with plain text made of the content, the title or author and
                // the share URL; the dialog closes right after starting it.
                Intent shareOtherIntent = new Intent(Intent.ACTION_SEND);
                shareOtherIntent.setType("text/plain");
                String shareContent = "推荐点评内容【" + postsDetail.getContent() + "】，"
                        + (TextUtils.isEmpty(postsDetail.getTitle()) ? "来自：" + postsDetail.getUser().getName() : postsDetail.getTitle()) + " "
                        + postsDetail.getShareUrl();
                shareOtherIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                startActivity(Intent.createChooser(shareOtherIntent, "分享"));
                dismissDialog();
                break;

            // 复制链接
            case R.id.idTvShareCopyLink:
                // Nothing happens when the post has no share URL.
                String shareUrl = postsDetail.getShareUrl();
                if (!TextUtils.isEmpty(shareUrl)) {
                    // The clipboard is taken from the application instance, not the fragment
                    // context.
                    ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance2().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("url", shareUrl);
                    clipboard.setPrimaryClip(clip);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                break;
        }
    }

    /**
     * Maps the share callback's result string to a toast; any other string shows nothing.
     */
    private void onShareResult(String shareResult) {
        switch (shareResult) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
        }
    }

    private void forwardOneClick() {
        showLoadingPage(); // 显示加载进度条

        // quote_id and app_id name the post; the content is one normal block with fixed text and
        // no spans. On success richItems and selectedImages are cleared before dismissing, so
        // onDismiss reports empty content; dismissCallback is not called here directly.
        HashMap<String, Object> params = new HashMap<>();
        params.put("quote_id", postsDetail.getId());
        params.put("app_id", postsDetail.getAppId());
        params.put("content", "转发动态");

        List<RichBlockBean> richBlockBeans = new ArrayList<>();
        RichBlockBean richBlockBean = new RichBlockBean();
        richBlockBean.setText("转发动态");
        richBlockBean.setInlineStyleEntityList(new ArrayList<>());
        richBlockBean.setType("normal");
        richBlockBeans.add(richBlockBean);

        params.put("content_json", GsonUtils.toJson(richBlockBeans));

        communityRepo.submitPostForm("/community_posts_oneclickforward", params, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showMessage("转发成功【个人中心--动态】");
                    richItems.clear();
                    if (selectedImages.size() > 0) {
                        selectedImages.clear();
                        PictureSelectUtils.clearCacheDirs();
                    }

                    dismissDialog();
                } else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    /**
     * Used for the topic checks and the draft; it still commits each EditText's live text into its
     * block.
     */
    private Pair<String, List<RichBlockBean>> getRichContent() {
        return buildRichContent(false);
    }

    private void onDeleteImage(LocalMedia media, int position) {
        // Removes by grid position, relying on the shared order; the bounds check skips removal
        // when selectedImages is shorter than the grid.
        if (position < selectedImages.size()) {
            selectedImages.remove(position);
        }

        if (selectedImages.size() == 0) {
            binding.iPostsAddImgs.rvImgs.setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Records which grid slot is being edited so onEditResult can update that slot. When
     * media.getCutPath() gives no path, a new sandbox file with a "CROP_" prefix and a ".jpeg" suffix
     * becomes the save target.
     */
    private void onEditImage(LocalMedia media, int position) {
        selectedImageIndex = position;
        imageSavePath = media.getCutPath();
        if (TextUtils.isEmpty(imageSavePath)) {
            imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        }

        Intent intent = new Intent(context, IMGEditActivity.class);
        // The editor reads the source from IMAGE_URI and writes the result to IMAGE_SAVE_PATH.
        intent.putExtra("IMAGE_URI", media.getAvailablePath());
        intent.putExtra("IMAGE_SAVE_PATH", imageSavePath);
        imageEditLauncher.launch(intent);
    }

    /**
     * On RESULT_OK the edited file becomes the slot's cut, sandbox and compress path, the slot is
     * redrawn, and that one file is uploaded; on success the first returned URL replaces
     * selectedImages at the same index.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        // selectedImageIndex stays -1 until an edit has been started from the grid.
        if (selectedImageIndex < 0) {
            return;
        }
        // The grid entry is changed in place and set back so notifyItemChanged redraws only that
        // slot.
        LocalMedia media = gridImageAdapter.getMediaList().get(selectedImageIndex);
        media.setCut(true);
        media.setCutPath(imageSavePath);
        media.setSandboxPath(imageSavePath);
        media.setCompressPath(imageSavePath);
        media.setEditorImage(true);
        gridImageAdapter.getMediaList().set(selectedImageIndex, media);
        gridImageAdapter.notifyItemChanged(selectedImageIndex);

        MaterialDialog loadingDialog = showLoadingDialog("正在上传图片，请稍等...");
        loadingDialog.show();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Reads the edited file's path from the media just updated; setCut(true) and the cut path
        // were applied above.
        String imgPath = media.getAvailablePath();
        File file = new File(imgPath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        parts.add(part);

        communityRepo.uploadImages("post", parts, new ApiSubscriber<List<ImageUrl>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                loadingDialog.dismiss();
                ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
            }

            @Override
            public void onData(BaseResponse<List<ImageUrl>> response) {
                super.onData(response);
                loadingDialog.dismiss();
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    loadingDialog.dismiss();
                    // The index is read when the response arrives, so it refers to the latest edit
                    // started.
                    selectedImages.set(selectedImageIndex, response.getData().get(0));
                }
            }
        });
    }

    /**
     * Builds but does not show a non-cancelable MaterialDialog from dialog_rich_loading; callers
     * show and dismiss it. An empty text keeps the layout's own label.
     */
    private MaterialDialog showLoadingDialog(String text) {
        @SuppressLint("InflateParams")
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        loadingDialog.setContentView(loadingView);
        if (!TextUtils.isEmpty(text)) {
            TextView tv = loadingView.findViewById(R.id.idTvLoading);
            tv.setText(text);
        }
        return loadingDialog;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // ADJUST_RESIZE makes the dialog window resize when the keyboard opens, keeping the editor
        // above it.
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return mDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (communityRepo != null) {
            communityRepo.unDisposable();
        }
    }

    /**
     * Hands the current remark to dismissCallback as a draft before the base dismiss runs: block
     * JSON, image JSON and the checkbox state. getRichContent is used, so the saved blocks hold no
     * image span and the images travel separately.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissCallback != null) {
            Pair<String, List<RichBlockBean>> pair = getRichContent();
            String content = pair.first;
            List<RichBlockBean> richBlocks = pair.second;
            String contentJson = "";
            // Same emptiness rule as the send button: an empty single block is saved as "".
            if (!(TextUtils.isEmpty(content) || TextUtils.equals(GsonUtils.toJson(richBlocks), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]"))) {
                contentJson = GsonUtils.toJson(richBlocks);
            }
            // The keyboard is closed before the callback runs.
            KeyboardUtils.hideSoftInput(binding.rvPostsContent);
            dismissCallback.onDismissWithContent(dialog, contentJson, selectedImages.size() > 0 ? GsonUtils.toJson(selectedImages) : "", binding.cbSelected.isChecked());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // uuid is in the app's community list only while this fragment is resumed.
        MyApp.getInstance2().getCommunityActivityList().remove(uuid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The contains check stops a duplicate entry when onResume runs again.
        if (!MyApp.getInstance2().getCommunityActivityList().contains(uuid)) {
            MyApp.getInstance2().getCommunityActivityList().add(uuid);
        }
    }

    /**
     * 富文本块变更事件：0 插入新的EditText，1 删除并合并到上一项，2 切换焦点
     */
    @SuppressLint("NotifyDataSetChanged")
    @SuppressWarnings("unchecked")
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> pair) {
        // Events carry ((type, position), editor uuid, block); a null event or one for another
        // uuid is dropped. Any type other than 0, 1 or 2 does nothing.
        if (pair == null) return;
        String blockId = pair.getSecond();
        if (!TextUtils.equals(uuid, blockId)) return;
        Pair<Integer, Integer> typeAndPosition = pair.getFirst();
        int type = typeAndPosition.first;
        int position = typeAndPosition.second;
        RichBlockBean richBlock = pair.getThird();

        // 创建一个EditText，并插入在这个图片的下方
        if (type == 0) {
            // Example: event (0, 2) inserts the new EditText at index 3 and makes 3 the focused
            // item.
            currentItemIndex = position + 1;
            ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlock);
            // The cursor starts at the beginning of the new item's text.
            itemRichNormalEditText.setCursorIndex(0);
            richItems.add(currentItemIndex, itemRichNormalEditText);
            richAdapter.notifyDataSetChanged();

            if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                new Handler().postDelayed(() -> hideKeyboardDelayed1(), 10);
            }
            return;
        }

        if (type == 1) {
            // Item 0 has nothing above it to merge into, so the event is ignored.
            if (position == 0) return;

            // 移除当前选中的RichText，并将内容合并到position - 1（上一个EditText）
            currentItemIndex = position - 1;
            BaseItemMineMultItem vm = (BaseItemMineMultItem) richItems.get(position);
            // An image item at position is removed without merging any text; focus moves to the
            // item above.
            if (vm instanceof ItemRichImage) {
                richItems.remove(position);
                richAdapter.notifyDataSetChanged();
                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    new Handler().postDelayed(() -> hideKeyboardDelayed3(), 10);
                }
                return;
            }
            vm = (BaseItemMineMultItem) richItems.get(currentItemIndex);
            // When the item above is not an EditText, nothing is removed, though currentItemIndex
            // has already moved to position - 1.
            if (vm instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) vm;
                itemRichNormalEditText.refreshRichBlock(); // 刷新RichBlock
                itemRichNormalEditText.saveCursorIndex(); // 保存当前光标位置
                RichBlockBean richBlockBean = itemRichNormalEditText.getRichBlock();
                List<RichBlockBean.InlineStyleEntity> list = richBlockBean.getInlineStyleEntityList();
                // Merge example: "Hello" above and a removed block " world" with a span at 1 give
                // "Hello world", the span moves to 6, and the cursor sits at 5, the join point.
                int nextCursor = itemRichNormalEditText.getRichBlock().getText().length();
                String mergeStr = itemRichNormalEditText.getRichBlock().getText() + richBlock.getText();
                itemRichNormalEditText.getRichBlock().setText(mergeStr);

                // The removed block's spans are shifted by the length of the text above; the
                // event's own block objects are changed.
                List<RichBlockBean.InlineStyleEntity> mergedStyles = richBlock.getInlineStyleEntityList();
                for (int i = 0; i < mergedStyles.size(); i++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = mergedStyles.get(i);
                    inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + nextCursor);
                    mergedStyles.set(i, inlineStyleEntity);
                }
                list.addAll(mergedStyles);
                richBlockBean.setInlineStyleEntityList(list);

                itemRichNormalEditText.setRichBlock(richBlockBean);
                itemRichNormalEditText.setCursorIndex(nextCursor); // 保存合并后光标位置
                richItems.set(currentItemIndex, itemRichNormalEditText); // 更新合并后上一个EditText的内容以及光标位置
                // Removed after the set, so currentItemIndex (position - 1) still points to the
                // merged item.
                richItems.remove(position); // 删除被合并的项
                richAdapter.notifyDataSetChanged();

                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    new Handler().postDelayed(() -> hideKeyboardDelayed2(), 10);
                }
                return;
            }
            return;
        }

        if (type == 2) {
            // 更新当前获取焦点的view
            if (currentItemIndex == position) return;
            // The item losing focus is committed before focus moves.
            BaseItemMineMultItem vm = (BaseItemMineMultItem) richItems.get(currentItemIndex);
            if (vm instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) vm;
                itemRichNormalEditText.refreshRichBlock(); // 保存内容到RichBlock
                RichBlockBean richBlockBean = itemRichNormalEditText.getRichBlock();
                itemRichNormalEditText.setRichBlock(richBlockBean);
                // The item losing focus has its cursor moved to the end of its text.
                itemRichNormalEditText.setCursorIndex(richBlockBean.getText().length());
                richItems.set(currentItemIndex, itemRichNormalEditText);
            } else if (vm instanceof ItemRichImage) {
                ((ItemRichImage) vm).syncTextToBlock();
            }

            currentItemIndex = position;
        }
    }

    /**
     * Walks richItems in order, committing each EditText's live text into its block, and returns
     * the texts each followed by a newline, plus the blocks. With withImage true and images
     * present, the last item, when it is an EditText, gets image text and a text_image span
     * holding the image JSON; links are converted to inline spans in every EditText. These changes
     * stay on the items' blocks.
     */
    private Pair<String, List<RichBlockBean>> buildRichContent(boolean withImage) {
        List<RichBlockBean> richBlocks = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < richItems.size(); i++) {
            BaseItemMineMultItem vm = (BaseItemMineMultItem) richItems.get(i);
            // Any item that is neither kind yields an empty normal block, so the block count
            // always equals the item count.
            RichBlockBean richBlock = null;

            if (vm instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText itemRichNormalEditText = (ItemRichNormalEditText) vm;
                itemRichNormalEditText.saveCursorIndex(); // 保存当前光标位置
                itemRichNormalEditText.refreshRichBlock(); // 保存最新的内容
                richBlock = ((ItemRichNormalEditText) vm).getRichBlock();

                // 在最后追加图片信息
                if (withImage && selectedImages.size() > 0 && i == richItems.size() - 1) {
                    // Example: text "Nice" and 2 images become "Nice图片(2) " with a span at offset
                    // 4 and length 5, the trailing space left out of the span.
                    String text = richBlock.getText();
                    List<RichBlockBean.InlineStyleEntity> inlineStyles = richBlock.getInlineStyleEntityList();
                    if (inlineStyles == null) {
                        inlineStyles = new ArrayList<>();
                    }
                    RichBlockBean.InlineStyleEntity imageEntity = new RichBlockBean.InlineStyleEntity();
                    String textImage = String.format("图片(%d)", selectedImages.size());
                    richBlock.setText(text + textImage + " ");
                    imageEntity.setOffset(text.length());
                    imageEntity.setLength(textImage.length());
                    imageEntity.setInlineType("text_image");
                    imageEntity.setText(textImage);
                    imageEntity.setTextColor("#31BC63");
                    imageEntity.setTextSize(14);
                    String imageJson = GsonUtils.toJson(selectedImages);
                    imageEntity.setValue(imageJson);
                    imageEntity.setSpanExtendJson(imageJson);
                    inlineStyles.add(imageEntity);
                    richBlock.setInlineStyleEntityList(inlineStyles);
                }

                // Links are converted only for sending; the draft and topic checks leave them as
                // typed.
                if (withImage) {
                    BfUtils.convertLinksToInline(richBlock);
                }
            } else if (vm instanceof ItemRichImage) {
                ((ItemRichImage) vm).syncTextToBlock(); // 保存最新的内容
                richBlock = ((ItemRichImage) vm).getBlock();
            }

            if (richBlock == null) {
                richBlock = new RichBlockBean();
                richBlock.setText("");
                richBlock.setInlineStyleEntityList(new ArrayList<>());
                richBlock.setType("normal");
            }
            richBlocks.add(richBlock);
            // Example: blocks "a" and "b" give "a\nb\n".
            builder.append(richBlock.getText()).append("\n");
        }

        return new Pair<>(builder.toString(), richBlocks);
    }

    /**
     * Set before the dialog is dismissed for the callback to receive the draft.
     */
    public void setOnDismissCallback(DiscussionReplyBottomDialogFragment.DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * 引用转发
     *
     * @param contentJson 引用动态的contentJson
     */
    private void buildQuoteRichItems(String contentJson) {
        // Only normal blocks become items; blocks of other types in the quoted content are
        // dropped.
        List<RichBlockBean> blockList = GsonUtils.fromJson(contentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemBase> items = new ArrayList<>();
        for (int i = 0; i < blockList.size(); i++) {
            RichBlockBean richBlock = blockList.get(i);
            if ("normal".equals(richBlock.getType())) {
                // The first block gets "//@name：" in front, an at span over "@name：" and its old
                // spans shifted by the prefix length. Example: name "abc" makes the user text 5
                // chars and the prefix 7, so a span at 0 moves to 7.
                if (i == 0) {
                    String content = richBlock.getText();
                    String user = "@" + postsDetail.getUser().getName() + "：";
                    String prefixText = "//" + user;
                    richBlock.setText("//" + user + content);

                    List<RichBlockBean.InlineStyleEntity> list = richBlock.getInlineStyleEntityList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    RichBlockBean.InlineStyleEntity atEntity = new RichBlockBean.InlineStyleEntity();
                    atEntity.setInlineType("at");
                    atEntity.setText(user);
                    // Offset 2 skips the leading "//".
                    atEntity.setOffset(2);
                    atEntity.setLength(user.length());
                    atEntity.setTextColor("#31BC63");
                    atEntity.setTextSize(14);
                    atEntity.setValue(String.valueOf(postsDetail.getUserId()));
                    atEntity.setSpanExtendJson(GsonUtils.toJson(postsDetail.getUser()));
                    list.add(0, atEntity); // 加到第一位

                    // Index 0 is the new at span, so shifting starts at 1.
                    if (list.size() > 1) {
                        for (int j = 1; j < list.size(); j++) {
                            RichBlockBean.InlineStyleEntity inlineStyleEntity = list.get(j);
                            int offset = inlineStyleEntity.getOffset();
                            int offset2 = prefixText.length();
                            inlineStyleEntity.setOffset(offset + offset2);
                            list.set(j, inlineStyleEntity);
                        }
                    }
                    richBlock.setInlineStyleEntityList(list);
                }

                ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlock);
                itemRichNormalEditText.setCursorIndex(richBlock.getText().length());
                items.add(itemRichNormalEditText);
            }
        }
        richItems.addAll(items);
        // Focus goes to the last item built.
        currentItemIndex = richItems.size() - 1; // focus最后一个EditText
        richAdapter.notifyDataSetChanged();
    }

    /**
     * 首次初始化转发
     */
    private void initForwardRichItem() {
        List<ItemBase> items = new ArrayList<>();
        RichBlockBean richBlockBean = new RichBlockBean();
        // A forwarded post starts the field with "//@author：" plus its plain content and a single
        // at span; otherwise the field is empty.
        if (postsDetail.getIsForward() == 1) { // 被转发
            String content = postsDetail.getContent();
            String user = "@" + postsDetail.getUser().getName() + "：";
            richBlockBean.setText("//" + user + content);

            richBlockBean.setType("normal");
            List<RichBlockBean.InlineStyleEntity> list = new ArrayList<>();
            RichBlockBean.InlineStyleEntity atEntity = new RichBlockBean.InlineStyleEntity();
            atEntity.setInlineType("at");
            atEntity.setText(user);
            atEntity.setOffset(2);
            atEntity.setLength(user.length());
            atEntity.setTextColor("#31BC63");
            atEntity.setTextSize(14);
            atEntity.setValue(String.valueOf(postsDetail.getUserId()));
            atEntity.setSpanExtendJson(GsonUtils.toJson(postsDetail.getUser()));
            list.add(0, atEntity); // 加到第一位
            richBlockBean.setInlineStyleEntityList(list);
        } else {
            richBlockBean.setText("");
            richBlockBean.setType("normal");
        }
        ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlockBean);
        // The cursor is placed at the end of the starting text.
        itemRichNormalEditText.setCursorIndex(richBlockBean.getText().length());
        items.add(itemRichNormalEditText);
        richItems.addAll(items);

        currentItemIndex = richItems.size() - 1; // focus第一个EditText
        richAdapter.notifyDataSetChanged();
    }

    /**
     * 首次初始化
     */
    public void initEmptyRichItem() {
        // Adds one item built with the activity-and-uuid constructor, unlike the other paths,
        // which pass a block.
        List<ItemBase> items = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(activity, uuid);
            items.add(itemRichNormalEditText);
        }
        richItems.addAll(items);

        richAdapter.notifyDataSetChanged();
        currentItemIndex = 0; // focus第一个EditText

        KeyboardUtils.hideSoftInput(binding.rvPostsContent);
    }

    /**
     * 草稿
     */
    public void loadRemarkRichItems() {
        // Draft blocks; null blocks and non-normal blocks are skipped.
        List<RichBlockBean> richBlockBeans = GsonUtils.fromJson(remarkContentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemBase> items = new ArrayList<>();
        for (int i = 0; i < richBlockBeans.size(); i++) {
            RichBlockBean richBlockBean = richBlockBeans.get(i);
            if (richBlockBean != null) {
                if (TextUtils.equals(richBlockBean.getType(), "normal")) {
                    List<RichBlockBean.InlineStyleEntity> list = richBlockBean.getInlineStyleEntityList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    for (int j = 0; j < list.size(); j++) {
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = list.get(j);
                        // topic, at and text_image spans are set back to size 14, the size new
                        // spans are created with.
                        if (inlineStyleEntity.getInlineType().equals("topic") || inlineStyleEntity.getInlineType().equals("at") || inlineStyleEntity.getInlineType().equals("text_image")) {
                            inlineStyleEntity.setTextSize(14);
                            list.set(j, inlineStyleEntity);
                        }
                    }
                    richBlockBean.setInlineStyleEntityList(list);
                    richBlockBeans.set(i, richBlockBean);

                    ItemRichNormalEditText itemRichNormalEditText = new ItemRichNormalEditText(uuid, richBlockBean);
                    // Each restored item puts its cursor at the end of its text.
                    itemRichNormalEditText.setCursorIndex(richBlockBean.getText().length());
                    items.add(itemRichNormalEditText);
                }
            }
        }
        richItems.addAll(items);
        // Focus goes to the last restored item.
        currentItemIndex = richItems.size() - 1; // focus最后一个EditText
        richAdapter.notifyDataSetChanged();
    }
}
