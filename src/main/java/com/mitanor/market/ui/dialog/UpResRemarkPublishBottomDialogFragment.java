/*
 * A bottom sheet for writing a remark on an up resource. It offers a text box, an emoji grid, a
 * sticker grid loaded from the server, and up to three images. A previous draft can be restored
 * from the arguments. Picked or edited images are uploaded to Baidu BOS with temporary credentials
 * cached per user in SpUtils, and the resulting object keys or remote URLs are kept in images. The
 * keyboard listener and both panels share the keyboardVisible, emojiPanelShown and gifPanelShown
 * flags to keep the keyboard and panels in step. Sending posts to /up_comment; on success it
 * broadcasts the new remark on the bus and dismisses, and onDismiss hands the current text and
 * images to OnDismissCallback.
 */
package com.mitanor.market.ui.dialog;

import app.repository.EmoticonRepository;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.databinding.FragmentBottomDailogUpResRemarkPublishBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvEmoticonBinding;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.emoji.EmoticonActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;

import binding.CommonBindingAdapter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.callback2.ListSelectionCallback;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;

public class UpResRemarkPublishBottomDialogFragment extends BaseBottomDialogFragment<FragmentBottomDailogUpResRemarkPublishBinding, BaseVM<?>> {

    public UpResRepo upResRepo;
    /**
     * contentJson holds draft text restored into the edit box by onViewReady; userName is only
     * used to build the input hint.
     */
    public String userName, contentJson;
    /**
     * editPosition is -1 until editImage records which adapter item is being edited; onImageEdited
     * ignores results while it is negative.
     */
    public int upResId, editPosition = -1, verCode;
    /**
     * Created in onCreate. Holds upload keys or http(s) URLs in the same order as the image
     * adapter's media list, because removeImage and onImageUploaded index both lists with the same
     * position. Sent as "images" when non-empty.
     */
    public ArrayList<String> images;
    public GridImageAdapter imageAdapter;
    /**
     * Backing list for the recent-emoji grid; created in initView and refilled each time the emoji
     * panel opens.
     */
    public ObservableList<AppointmentDao> recentEmojis;
    /**
     * Updated only by the global layout listener, and only when the measured keyboard state
     * changes.
     */
    public boolean keyboardVisible = false;
    public boolean emojiPanelShown = false;
    public boolean gifPanelShown = false;
    /**
     * Height for the expanded panel area. It defaults to 320dp until the listener measures a real
     * keyboard, so the panel takes the keyboard's place at the same size.
     */
    public int keyboardHeight = SizeUtils.dp2px(320f);
    public User user;
    public ShowImagePart imagePart;
    /**
     * Registered in onCreate; one opens the image editor and the other the emoticon picker.
     */
    public ActivityResultLauncher<Intent> imageEditLauncher, emoticonLauncher;
    /**
     * Output path handed to the image editor; onImageEdited writes it into the edited LocalMedia.
     */
    public String imagePath;
    public OnDismissCallback onDismissCallback;
    public EmoticonRepository repo;
    public String versionName;
    public boolean handled = false;
    /**
     * Upload callbacks arrive on a background thread; onImageEdited posts their result to the main
     * thread through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so onDestroy can detach it from the activity's decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;


    /**
     * Reads the dialog arguments, then starts loading the sticker list asynchronously.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        repo = new EmoticonRepository();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("upResId")) {
                upResId = bundle.getInt("upResId");
            }
            if (bundle.containsKey("ver_code")) {
                verCode = bundle.getInt("ver_code");
            }
            if (bundle.containsKey("user_name")) {
                userName = bundle.getString("user_name");
            }
            if (bundle.containsKey("ver_name")) {
                versionName = bundle.getString("ver_name");
            }
            // Arguments can carry a previous draft: text, plus image paths or upload keys that
            // onViewReady turns back into media.
            if (bundle.containsKey("posts_remark_content_json")) {
                contentJson = bundle.getString("posts_remark_content_json");
            }
            if (bundle.containsKey("posts_remark_image_json")) {
                // Appends to images, which must already be non-null here; onCreate assigns it.
                ArrayList<String> paths = bundle.getStringArrayList("posts_remark_image_json");

                if (paths != null && paths.size() > 0)
                    images.addAll(paths);
            }
        }

        // The sticker grid adapter is only installed when this request succeeds, so the grid stays
        // empty on failure.
        repo.loadEmoticonList(new ApiSubscriber<List<EmoticonInfo>>() {
            @Override
            public void onNext(BaseResponse<List<EmoticonInfo>> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    List<EmoticonInfo> all = response.getData();
                    // An empty EmoticonInfo is inserted at index 0 to act as the add tile. Binding
                    // keys off position 0, not off the item, to draw the add icon and open
                    // EmoticonActivity.
                    EmoticonInfo local = new EmoticonInfo();
                    all.add(0, local);
                    ObservableArrayList<EmoticonInfo> list = new ObservableArrayList<>();
                    list.addAll(all);
                    binding.rv.addItemDecoration(new GridVerticalItemDecoration(4, SizeUtils.dp2px(4f), false));
                    binding.rv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmoticonBinding, BaseVM<?>, EmoticonInfo>(R.layout.item_rv_emoticon, list, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemRvEmoticonBinding> holder, EmoticonInfo gif, int position) {
                            super.onBindItemView(holder, gif, position);
                            ItemRvEmoticonBinding binding = holder.getBinding();
                            binding.clRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                            binding.cbSelected.setVisibility(View.GONE);  // 隐藏选择框
                            if (position == 0) {
                                binding.imgCover.setImageResource(R.mipmap.ic_picture_choose_add);
                            } else {
                                CommonBindingAdapter.loadImage(binding.imgCover, gif.getImgUrl(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                            }

                            // 单击事件
                            ClickUtils.applyGlobalDebouncing(binding.clRoot, 200L, v -> {
                                if (position == 0) {
                                    emoticonLauncher.launch(new Intent(context, EmoticonActivity.class));
                                } else {
                                    // The image part hides its add tile, so the count equals the
                                    // selected images. With three already chosen, 3 > 2 shows the
                                    // max-three toast and stops.
                                    if (imageAdapter.getItemCount() > 2) {
                                        ToastHelper.showIfNotEmpty("图片最大数量为3张！！");
                                        return;
                                    }
                                    String url = gif.getImgUrl();
                                    // Builds a copy of the current media plus the sticker as
                                    // remote media, then refreshes the adapter from that copy.
                                    ArrayList<LocalMedia> result = new ArrayList<>(imageAdapter.getMediaList());
                                    result.add(LocalMedia.generateHttpAsLocalMedia(url));
                                    PictureSelectUtils.refreshImageAdapter(activity, imagePart.getImageAdapter(), result);
                                    UpResRemarkPublishBottomDialogFragment.this.binding.partAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    UpResRemarkPublishBottomDialogFragment.this.binding.partAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    ImageUrl img = new ImageUrl();
                                    img.setUrl(url);
                                    // The sticker is already remote, so its URL goes straight into
                                    // images without an upload.
                                    images.add(img.getUrl());
                                    UpResRemarkPublishBottomDialogFragment.this.binding.tvImageDesc.setText("已选" + images.size() + "/3张");
                                    UpResRemarkPublishBottomDialogFragment.this.binding.tvImageDesc.setVisibility(View.VISIBLE);
                                }

                            });

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed sticker request only shows a message with empty text.
                showMessage("");
            }

        });


    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so each caller must dismiss it
     * itself once the upload callback runs.
     */
    public final MaterialDialog createLoadingDialog(String msg) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        dialog.setContentView(dialogView);
        // 设置加载消息（如果提供）
        if (!TextUtils.isEmpty(msg)) {
            TextView msgTV = dialogView.findViewById(R.id.idTvLoading);
            msgTV.setText(msg);
        }
        return dialog;
    }

    /**
     * Uploads media and reports the resulting keys or URLs through cb, or null on failure. Cached
     * credentials are reused only while the current time is not past the stored expiry under
     * userId + "_up_img" and the JSON under userId + "_up_img_per" parses. Otherwise fresh
     * credentials are fetched. The user field must be set, since its id keys the cache.
     */
    public void uploadMedia(List<LocalMedia> media, ResultCallback<List<String>> cb) {
        int userId = user.getUserId();
        if (System.currentTimeMillis() > SpUtils.getInstance().getLong(userId + "_up_img")) {
            fetchBosInfoAndUpload(media, cb);
        } else {
            String bosInfoJson = SpUtils.getInstance().getString(userId + "_up_img_per");
            if (TextUtils.isEmpty(bosInfoJson)) {
                fetchBosInfoAndUpload(media, cb);
            } else {
                BaiduBosInfo bosInfo = GsonUtils.fromJson(bosInfoJson, BaiduBosInfo.class);

                if (bosInfo != null) {
                    // uploadToBos blocks on network I/O. On the main thread it is moved to an IO
                    // thread; on any other thread it runs directly on the caller's thread. Either
                    // way cb runs off the main thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                            @Nullable
                            @Override
                            public Object doInBackground() throws Throwable {
                                uploadToBos(bosInfo, media, cb);
                                return null;
                            }

                            @Override
                            public void onSuccess(@Nullable Object result) {
                            }

                            @Override
                            public void onFail(Throwable t) {
                                // Any exception thrown by the upload ends up here, and the caller
                                // sees null as the failure signal.
                                if (cb != null) cb.onResult(null);
                            }
                        });
                    } else {
                        uploadToBos(bosInfo, media, cb);
                    }
                } else {
                    fetchBosInfoAndUpload(media, cb);
                }
            }
        }

    }

    /**
     * Requests a new STS token, caches its expiry and JSON for uploadMedia, then uploads on an IO
     * thread. A failed response or an API error reports null to cb.
     */
    public final void fetchBosInfoAndUpload(List<LocalMedia> media, ResultCallback<List<String>> cb) {
        upResRepo.getResOssToken(new ApiSubscriber<BaiduBosInfo>() {
            @Override
            public void onData(BaseResponse<BaiduBosInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    BaiduBosInfo bosInfo = response.getData();
                    // 获取用户id
                    int userId = user.getUserId();
                    // 获取百度bos有限期
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    long expire;
                    try {
                        expire = sdf.parse(bosInfo.getExpiration()).getTime();
                    } catch (ParseException e) {
                        // An unparsable expiry is stored as 0. Any later call then sees the
                        // current time past it and fetches new credentials.
                        expire = 0;
                    }
                    SpUtils.getInstance().putLong(userId + "_up_img", expire);
                    SpUtils.getInstance().putString(userId + "_up_img_per", GsonUtils.toJson(bosInfo));
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Nullable
                        @Override
                        public Object doInBackground() throws Throwable {
                            uploadToBos(bosInfo, media, cb);
                            return null;
                        }

                        @Override
                        public void onSuccess(@Nullable Object result) {
                        }

                        @Override
                        public void onFail(Throwable t) {
                            if (cb != null) cb.onResult(null);
                        }
                    });
                } else {
                    if (cb != null) cb.onResult(null);
                }
            }

            @Override
            public void onError(ApiException ae) {
                super.onError(ae);
                if (cb != null) cb.onResult(null);
            }
        });
    }

    /**
     * Uploads each local file with a client built from the session credentials and returns one
     * entry per item in order. Local files become object keys; http(s) URLs pass through
     * unchanged. An upload whose ETag comes back empty adds nothing, so the result can be shorter
     * than media. An exception from putObject skips cb here and propagates to the caller.
     */
    public final void uploadToBos(BaiduBosInfo bosInfo, List<LocalMedia> media, ResultCallback<List<String>> cb) {
        List<String> wcPaths = new ArrayList<>();
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceSessionCredentials(bosInfo.getAccessKeyId(), bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
        config.setEndpoint(bosInfo.getStsEndpoint());
        config.setPathStyleAccessEnable(true);
        BosClient client = new BosClient(config);
        String fileName, pathReal;
        PutObjectRequest putObjectRequest;
        PutObjectResponse putObjectResponse;
        ObjectMetadata metadata;
        File uploadFile;
        String prefix = "temp/";
        try {
            for (LocalMedia localMedia : media) {
                // An image that was edited or cropped uploads its cut path instead of the
                // original.
                String url = localMedia.getAvailablePath();
                if (localMedia.isCut()) {
                    url = localMedia.getCutPath();
                }
                uploadFile = new File(url);

                if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://")) {
                    fileName = FileUtils.getFileExtension(url);
                    // Keys live under "temp/" with a unique name built from the extension and
                    // pixel size. onViewReady recognises this prefix when restoring a draft.
                    pathReal = prefix + FileStorageUtils.buildUniqueImageName(fileName, localMedia.getWidth(), localMedia.getHeight());

                    metadata = new ObjectMetadata();
                    metadata.setContentType(localMedia.getMimeType());

                    putObjectRequest = new PutObjectRequest(bosInfo.getBucketName(), pathReal, uploadFile, metadata);
                    putObjectResponse = client.putObject(putObjectRequest);
                    if (!TextUtils.isEmpty(putObjectResponse.getETag())) {
                        wcPaths.add(pathReal);
                    }
                } else {
                    wcPaths.add(url);
                }
            }
        } finally {
            // The client is shut down even when an upload throws.
            client.shutdown();
        }

        if (cb != null) cb.onResult(wcPaths);
    }

    /**
     * Keeps images aligned with the adapter after the adapter removes an item. The size check
     * covers an adapter entry with no matching key. When the last image goes, the image strip and
     * counter are hidden.
     */
    private void removeImage(LocalMedia item, int position) {
        if (position < images.size())
            images.remove(position);
        if (images.size() == 0) {
            binding.partAddImgs.getRoot().setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Remembers which item is being edited and where the editor must save. An existing crop path
     * is reused as the output path; otherwise a new sandbox file named from a "CROP_" prefix and
     * ".jpeg" is used.
     */
    private void editImage(LocalMedia item, int position) {
        editPosition = position;
        imagePath = item.getCutPath();

        if (TextUtils.isEmpty(imagePath)) {
            imagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        }

        Intent intent = new Intent(context, IMGEditActivity.class);
        intent.putExtra("IMAGE_URI", item.getAvailablePath());
        intent.putExtra("IMAGE_SAVE_PATH", imagePath);

        imageEditLauncher.launch(intent);
    }

    /**
     * Closing the emoji panel hands focus back to the keyboard. Opening it hides the keyboard
     * first, then shows the emoji panel after a delay and hides the sticker grid.
     */
    public final void toggleEmojiPanel() {
        if (emojiPanelShown) {
            // 隐藏表情面板
            hideAllPanels();
            if (!keyboardVisible) {
                showKeyboard();
            }
        } else {
            // 显示表情面板
            if (keyboardVisible) {
                hideKeyboard();
            }
            showEmojiPanel();
            hideGifPanel();
        }
    }

    /**
     * Closing restores the keyboard. Opening hides the keyboard, schedules the sticker grid to
     * show after 100 ms, and immediately hides the emoji grid and its delete key.
     */
    public final void toggleGifPanel() {
        if (gifPanelShown) {
            // 隐藏GIF面板
            hideAllPanels();
            if (!keyboardVisible) {
                showKeyboard();
            }
        } else {
            // 显示GIF面板
            if (keyboardVisible) {
                hideKeyboard();
            }
            showImagePanel();
            hideImagePanel();
        }
    }

    /**
     * Hides the panel container and both grids and clears both panel flags; the keyboard is left
     * as it is.
     */
    public final void hideAllPanels() {
        binding.flExpandContent.setVisibility(View.GONE);
        binding.nlEmoji.setVisibility(View.GONE);
        binding.ivEmojiDelete.setVisibility(View.GONE);
        binding.rv.setVisibility(View.GONE);
        emojiPanelShown = false;
        gifPanelShown = false;
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.etRemark.getWindowToken(), 0);
    }

    /**
     * The work is posted 50 ms later, after the hideKeyboard call the toggle has just made. The
     * container takes the last measured keyboard height. The recent row is shown only if the cache
     * has entries.
     */
    public final void showEmojiPanel() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardHeight > 0) {
                    binding.flExpandContent.getLayoutParams().height = keyboardHeight;
                }
                List<AppointmentDao> emojis = RecentlyEmojiCache.getInstance().getRecentEmojis();
                if (emojis != null && emojis.size() != 0) {
                    binding.rvRecentlyEmoji.setVisibility(View.VISIBLE);
                    binding.tvRecentlyEmojiTitle.setVisibility(View.VISIBLE);
                    // recentEmojis is an observable list, so clearing and refilling it updates the
                    // bound grid.
                    recentEmojis.clear();
                    recentEmojis.addAll(emojis);
                } else {
                    binding.rvRecentlyEmoji.setVisibility(View.GONE);
                    binding.tvRecentlyEmojiTitle.setVisibility(View.GONE);
                }
                binding.flExpandContent.setVisibility(View.VISIBLE);
                binding.nlEmoji.setVisibility(View.VISIBLE);
                binding.ivEmojiDelete.setVisibility(View.VISIBLE);
                emojiPanelShown = true;
            }
        }, 50);
    }

    /**
     * Hides only the sticker grid; the container and the emoji grid keep their visibility.
     */
    public final void hideGifPanel() {
        binding.rv.setVisibility(View.GONE);
        gifPanelShown = false;
    }

    /**
     * Sets the container to the keyboard height and reveals the sticker grid 100 ms later;
     * gifPanelShown turns true only when the delayed task runs.
     */
    public final void showImagePanel() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardHeight > 0) {
                    binding.flExpandContent.getLayoutParams().height = keyboardHeight;
                }
                binding.flExpandContent.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.VISIBLE);
                gifPanelShown = true;
            }
        }, 100);
    }

    /**
     * Hides the emoji grid and its delete key only, leaving the container visible for the sticker
     * grid.
     */
    public final void hideImagePanel() {
        binding.nlEmoji.setVisibility(View.GONE);
        binding.ivEmojiDelete.setVisibility(View.GONE);
        emojiPanelShown = false;
    }

    /**
     * Focus is requested first so the soft input targets the remark box.
     */
    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.etRemark.requestFocus();
        imm.showSoftInput(binding.etRemark, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Detects the keyboard from layout changes: its height is the screen height minus the bottom
     * of the visible frame. Example: a 2400 px screen with a visible bottom of 1500 gives 900,
     * which is above 200. keyboardVisible becomes true, keyboardHeight becomes 900 and the panels
     * are hidden. The listener acts only on a change of state, and a keyboard closing reopens no
     * panel.
     */
    public final void registerKeyboardListener() {
        final View decorView = activity.getWindow().getDecorView();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                int keyboardHeightNow = screenHeight - r.bottom;
                boolean isKeyboardShown = keyboardHeightNow > 200;
                if (isKeyboardShown != keyboardVisible) {
                    keyboardVisible = isKeyboardShown;
                    if (keyboardVisible) {
                        keyboardHeight = keyboardHeightNow;
                        // 键盘弹出时隐藏表情和GIF面板
                        hideAllPanels();
                    }
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * Attaches the image strip, wires delete and edit, and restores the draft. The text is rebuilt
     * through buildGreenTaggedText so emoji tokens render as they do when typed.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onViewReady() {
        super.onViewReady();

        imagePart = new ShowImagePart<>(context, activity, new ObservableArrayList<>()).setShowAdd(false).setGif(true);
        imagePart.attachBinding(binding.partAddImgs);
        imageAdapter = imagePart.getImageAdapter();

        imageAdapter.setItemDelClickListener(this::removeImage);
        imageAdapter.setItemEditClickListener(this::editImage);

        if (!TextUtils.isEmpty(contentJson)) {
            binding.etRemark.setText(BfUtils.buildGreenTaggedText(contentJson, false));
        }
        if (!TextUtils.isEmpty(userName)) {
            binding.etRemark.setHint("@" + userName + "：请围绕游戏的画面、玩法、操控等方面写几句真实、客观的 评价吧（欢迎原创哦~）");
        } else {
            binding.etRemark.setHint("围绕游戏的画面、玩法、操控等方面写几句真实、客观的 评价吧（欢迎原创哦~）");
        }

        if (images != null && images.size() > 0) {
            List<LocalMedia> media = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                String path = images.get(i);
                // Draft entries that are bare keys starting with "temp" or "/temp" (the prefix
                // uploadToBos uses) get a fixed image host prepended. Other paths stay as they
                // are, and every entry becomes remote media with no new upload.
                if (!path.toLowerCase().startsWith("https://") && !path.toLowerCase().startsWith("http://")) {
                    if (path.startsWith("temp") || path.startsWith("/temp")) {
                        path = "http://images.example/" + path;
                    }
                }
                media.add(LocalMedia.generateHttpAsLocalMedia(path));
            }

            imageAdapter.getMediaList().addAll(media);
            binding.partAddImgs.getRoot().setVisibility(View.VISIBLE);
            // The counter is built from media.size(), which matches images because each draft
            // entry produced one media item.
            binding.tvImageDesc.setText("已选" + media.size() + "/3张");
            binding.tvImageDesc.setVisibility(View.VISIBLE);
        } else {
            binding.partAddImgs.getRoot().setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the keyboard listener and builds both emoji grids, the delete key and the toolbar
     * click handling.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        registerKeyboardListener();

        EmojiRegistry emojiRegistry = EmojiRegistry.getInstance();
        List<Emoji> emojis = emojiRegistry.getEmojis();
        ObservableArrayList<Emoji> observableEmojis = new ObservableArrayList<>();
        observableEmojis.addAll(emojis);
        recentEmojis = new ObservableArrayList<>();
        binding.rvRecentlyEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4f), false));
        // Recent entries are stored as AppointmentDao and rebuilt into an Emoji (description to
        // label, tag to token) before use is recorded and the token is inserted.
        binding.rvRecentlyEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, recentEmojis, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> {
                    Emoji emoji = new Emoji();
                    emoji.setLabel(customEmoji.getDescription());
                    emoji.setResId(customEmoji.getResId());
                    emoji.setToken(customEmoji.getTag());
                    RecentlyEmojiCache.getInstance().recordUsage(emoji);
                    insertEmoji(emoji);
                });
            }
        });
        // 表情控制功能
        binding.rvEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4f), false));
        binding.rvEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, observableEmojis, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> {
                    RecentlyEmojiCache.getInstance().recordUsage(customEmoji);
                    insertEmoji(customEmoji);
                });
            }
        });

        // 添加编辑框点击事件
        binding.etRemark.setOnClickListener(this::onRemarkClick);
        binding.ivEmojiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A DEL down/up pair is sent to the edit box so it deletes exactly as the
                // keyboard's backspace would.
                binding.etRemark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                binding.etRemark.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        });
        // The four toolbar views share one debounced handler that dispatches on the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivEmoji, binding.ivImage, binding.tvReplySendInput, binding.ivGif}, this::onToolbarClick);

    }

    /**
     * Splices the token in at the selection start and re-renders the whole text. Example: with
     * text "ab", the cursor at 1 and token "[x]", the result is "a[x]b" with the cursor at 4. Text
     * after the start is kept, so a selected range is not replaced.
     */
    public final void insertEmoji(Emoji emoji) {
        int cursorPosition = binding.etRemark.getSelectionStart();
        String text = binding.etRemark.getText().toString();
        // 插入表情到光标位置
        String newText = text.substring(0, cursorPosition) + emoji.getToken() + text.substring(cursorPosition);
        // setText resets the cursor, so it is moved back after the inserted token.
        binding.etRemark.setText(BfUtils.buildGreenTaggedText(newText, false));
        // 设置光标位置到插入的表情之后
        binding.etRemark.setSelection(cursorPosition + emoji.getToken().length());
    }

    /**
     * Tapping the text box closes any panel and brings the keyboard back if it is not showing.
     */
    private void onRemarkClick(View view) {
        hideAllPanels();
        if (!keyboardVisible)
            showKeyboard();
    }

    private void onToolbarClick(View view) {
        switch (view.getId()) {
            case R.id.idIvEmoji: // 处理表情按钮点击
                toggleEmojiPanel();
                break;
            case R.id.idIvGif: // 处理GIF按钮点击
                toggleGifPanel();
                break;
            case R.id.idIvImage: // 选择图片
                // The picker is capped at three and seeded with the current media. Its result
                // replaces the whole selection, so every picked item goes through uploadMedia;
                // remote ones pass through unchanged.
                PictureSelectUtils.selectImages(activity, true, 3, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(ArrayList<LocalMedia> results) {
                        if (results != null && results.size() != 0) {
                            // 显示上传进度对话框
                            final MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
                            loadingDialog.show();
                            // The callback can arrive on a background thread, so onUploaded
                            // switches to the UI thread before touching views.
                            uploadMedia(results, urls -> onUploaded(loadingDialog, results, urls));
                            return;
                        }
                        // An empty result hides the image strip but leaves images unchanged.
                        binding.partAddImgs.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void onUploaded(MaterialDialog loadingDialog, ArrayList<LocalMedia> results, List<String> s) {
                        activity.runOnUiThread(() -> {
                            showUploadResult(loadingDialog, s, results);
                        });
                    }

                    @SuppressLint("SetTextI18n")
                    private void showUploadResult(MaterialDialog loadingDialog, List<String> s, ArrayList<LocalMedia> results) {
                        loadingDialog.dismiss();
                        if (s != null && s.size() != 0) {
                            PictureSelectUtils.refreshImageAdapter(activity, imageAdapter, results);
                            binding.partAddImgs.getRoot().setVisibility(View.VISIBLE);
                            binding.partAddImgs.getRoot().setVisibility(View.VISIBLE);
                            binding.tvImageDesc.setText("已选" + results.size() + "/3张");
                            binding.tvImageDesc.setVisibility(View.VISIBLE);

                            // On success images is replaced wholesale by the returned keys, in the
                            // order of the picked results.
                            if (images.size() > 0) images.clear();
                            images.addAll(s);
                        } else {
                            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
                        }
                    }
                });
                break;
            case R.id.idTvReplySendInput: // 发布
                // The body carries the trimmed text, version code and name, and up_id; "images" is
                // added only when at least one key exists.
                String content = binding.etRemark.getText().toString().trim();
                // showLoadingPage comes from the base class. It runs before the request is posted.
                showLoadingPage();

                HashMap<String, Object> data = new HashMap<>();
                data.put("content", content);
                data.put("vercode", verCode);
                data.put("version", versionName);

                if (images.size() > 0)
                    data.put("images", images);
                data.put("up_id", upResId);
                upResRepo.postUrlWithBody("/up_comment", data, new ApiSubscriber<DiscussionRemark>() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        // On a failed request only a message is shown, and the dialog stays open.
                        showMessage(null);
                    }

                    @Override
                    public void onData(BaseResponse<DiscussionRemark> response) {
                        super.onData(response);
                        // The server message is shown whether or not the post succeeded.
                        showMessage(response.getMsg());
                        if (response.isSuccess()) {
                            // 清空发帖图片缓存
                            PictureSelectUtils.clearCacheDirs();
                            KeyboardUtils.hideSoftInput(binding.etRemark);
                            binding.etRemark.setText("");
                            if (images.size() > 0) images.clear();

                            // 发帖成功刷新页面
                            BusUtils.post("upResRefreshRemarkTag", response.getData());
                            if (onDismissCallback != null) {
                                // An empty content and list tell the caller the draft is cleared.
                                // dismissDialog then runs onDismiss, which reports the now-empty
                                // text and images again, this time with the dialog.
                                onDismissCallback.onDismissed(null, "", new ArrayList<>());
                            }
                            dismissDialog();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the sticker grid's items with the list returned by EmoticonActivity. Binding keys
     * off position, so whatever item ends up at index 0 is drawn and handled as the add tile.
     */
    private void onEmoticonPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                @SuppressWarnings("unchecked") BaseRecylerViewBindingAdapter<ItemRvEmoticonBinding, BaseVM<?>, EmoticonInfo> adapter =
                        (BaseRecylerViewBindingAdapter<ItemRvEmoticonBinding, BaseVM<?>, EmoticonInfo>) binding.rv.getAdapter();
                if (adapter != null) {
                    ArrayList<EmoticonInfo> images = intent.getParcelableArrayListExtra("emoticon_info");
                    adapter.replaceItems(images);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_up_res_remark_publish;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * Sets the transparent bottom-sheet style and loads the logged-in user from preferences; user
     * stays null when nothing is stored. The launchers are registered here, during creation, as
     * the Activity Result API requires.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo))
            user = GsonUtils.fromJson(userInfo, User.class);
        upResRepo = new UpResRepo();
        images = new ArrayList<>();
        imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImageEdited);
        emoticonLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEmoticonPicked);
    }

    /**
     * ADJUST_RESIZE shrinks the window when the keyboard opens, which changes the visible frame
     * the layout listener measures.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    /**
     * Disposes both repositories' pending requests. The layout listener sits on the activity's
     * window, not the fragment's, so it must be removed here or it keeps firing after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upResRepo != null)
            upResRepo.unDisposable();
        if (repo != null) {
            repo.unDisposable();
        }
        if (keyboardListener != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    /**
     * Reports the current text and images before the base dismissal, so the caller can keep them
     * as a draft for a later open.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        if (null != onDismissCallback) {
            onDismissCallback.onDismissed(dialog, binding.etRemark.getText().toString(), images);
        }
        super.onDismiss(dialog);
    }

    /**
     * Opens the sheet fully expanded, stops it being swiped away, and raises the keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.getBehavior().setHideable(false);
            showKeyboard();
        }
    }

    /**
     * Marks the edited item as cut and points its cut, sandbox and compress paths at the editor
     * output. It then uploads only that item, which uploadToBos reads from the cut path, and posts
     * the result to the main thread.
     */
    private void onImageEdited(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (editPosition < 0) return;

            LocalMedia media = imageAdapter.getMediaList().get(editPosition);
            media.setCut(true);
            media.setCutPath(imagePath);
            media.setSandboxPath(imagePath);
            media.setCompressPath(imagePath);
            media.setEditorImage(true);

            final MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
            loadingDialog.show();

            List<LocalMedia> list = new ArrayList<>();
            list.add(media);

            uploadMedia(list, rst -> {
                mainHandler.post(() -> onImageUploaded(loadingDialog, media, rst));
            });
        }
    }

    /**
     * On success the edited item is written back at editPosition and the first returned key
     * replaces the matching images entry; the size check skips the replacement if images has no
     * entry at that index.
     */
    private void onImageUploaded(MaterialDialog loadingDialog, LocalMedia media, List<String> rst) {
        loadingDialog.dismiss();
        if (rst != null && rst.size() != 0) {
            imageAdapter.getMediaList().set(editPosition, media);
            imageAdapter.notifyItemChanged(editPosition);

            // 更新 images 列表
            if (images != null && images.size() > editPosition) {
                images.set(editPosition, rst.get(0));
            }
        } else {
            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
        }
    }

    /**
     * The callback fires from onDismiss and once more after a successful send.
     */
    public void setOnDismissCallback(final OnDismissCallback callback) {
        this.onDismissCallback = callback;
    }

    /**
     * dialogInterface is null for the post-send call; content and images carry the text and keys
     * to keep as a draft.
     */
    public interface OnDismissCallback {
        void onDismissed(final DialogInterface dialogInterface, final String content, ArrayList<String> images);
    }
}
