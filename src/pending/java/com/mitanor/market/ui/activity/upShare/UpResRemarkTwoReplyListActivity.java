/*
 * Shows the second-level replies under one comment on a listed app and lets the user post a new
 * reply, with text and up to six images. onCreate2 copies the parent reply's list position, its id
 * and a configured refusal text into the view model. initViews sets up the layout constraints, the
 * list footer, the image strip and the send handler, and creates the list part that initView then
 * attaches before it loads the replies. Bus events from reply items record id-to-position
 * mappings, pick a reply to quote and trigger deletes. Post and delete callbacks update the list
 * and post the changed parent reply back under "upResReplyItemRefreshFgtTag".
 */
package com.mitanor.market.ui.activity.upShare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpResRemarkTwoReplyListBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import com.mitanor.market.utils.ConfigHelper;
import helper.InputChecker;
import helper.LoginHelper;
import helper.PictureFileHelper;

import listener.OnResultCallback;

import manager.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.luck.picture.lib.utils.DateUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @des 上架应用评论之二级评论列表
 */
public class UpResRemarkTwoReplyListActivity
        extends BaseActivity<ActivityUpResRemarkTwoReplyListBinding, UpResRemarkTwoReplyVM> {
  /**
   * Position of the parent reply in the list that opened this screen. It is sent with every
   * submitted reply and posted back after a delete so that list can refresh that entry.
   */
  public int replyPosition;
  /**
   * Maps a reply id to its adapter position, filled by getUpResReplyPos. delUpResReply reads it
   * with -1 as the default, so a delete for an id never recorded here is skipped.
   */
  public SparseIntArray replyPositions;
  /**
   * Output file handed to the image editor; onActivityResult writes it into the edited LocalMedia
   * as its cut, sandbox and compress path.
   */
  public String imageSavePath;
  /**
   * Id of the reply being quoted; 0 means no quote, so no quote_id field is sent, and it is set
   * back to 0 after a post.
   */
  public int replyQuoteId;
  public String refuserComment;
  public SrlCommonPart srlCommonPart;
  public ShowImagePart showImagePart;
  public GridImageAdapter gridImageAdapter;
  /**
   * Index in the image adapter of the item sent to the editor; while it is -1, editor results are
   * ignored.
   */
  public int editingMediaIndex = -1;

  @Override
  public int getLayoutId() {
    return R.layout.activity_up_res_remark_two_reply_list;
  }

  @Override
  public boolean statusBarEnable() {
    return true;
  }

  @Override
  public boolean titleBarEnable() {
    return true;
  }

  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Intent intent = getIntent();
    if (null != intent) {
      if (intent.hasExtra("reply_position")) {
        replyPosition = intent.getIntExtra("reply_position", 1);
        viewModel.getReplyPosition().set(replyPosition);
      }
      if (intent.hasExtra("reply_id")) {
        int replyId = intent.getIntExtra("reply_id", 0);
        viewModel.getReplyId().set(replyId);
      }
    }
    replyPositions = new SparseIntArray();
    BfConfig config = ConfigHelper.getConfig();
    // Each level of the config is null-checked, so refuserComment stays null when any level is
    // missing or the text is empty.
    if (config != null && config.getSystem() != null && config.getSystem().getLang() != null &&
        !TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
      refuserComment = config.getSystem().getLang().getRefuserComment();
      viewModel.getRefuserComment().set(refuserComment);
    }
  }

  /**
   * 未登录时跳转登录，返回 true 表示未登录
   */
  public final boolean ensureLoggedIn() {
    // Treats a missing user holder and an empty holder the same, opening the login screen in both
    // cases.
    if (viewModel.getUser() == null || viewModel.getUser()
        .get() == null) {
      UserManager.getInstance()
          .showLogin();
      return true;
    }
    return false;
  }

  /**
   * The server result is not read here; the list scrolls to index 1, the first entry after the
   * parent reply, which sits at index 0.
   */
  private void onReplySubmitted(List<MultipartBody.Part> list, Object result) {
    int previousSize = 1;
    LinearLayoutManager linearLayoutManager =
        (LinearLayoutManager) binding.includeSrlCommonBinding.rvList.getLayoutManager();
    if (null != linearLayoutManager) {
      linearLayoutManager.scrollToPosition(previousSize);
    } else {
      binding.includeSrlCommonBinding.rvList.smoothScrollToPosition(previousSize);
    }

    // Images are cleared only when parts were sent; a text-only post leaves the helper cache and
    // the adapter as they were.
    if (list.size() > 0) {
      // 清空已选图片
      PictureFileHelper.clearCache();
      showImagePart.getImageAdapter()
          .clearData();
    }

    binding.partAddImgsBinding.getRoot()
        .setVisibility(View.GONE);

    // 重置
    replyQuoteId = 0;

    KeyboardUtils.hideSoftInput(binding.replyEditText);
  }

  private void onReplyDeleted(int position, RemarkReply parentReply, int replyId, Boolean result) {
    if (!result) {
      return;
    }
    // Index 0 holding the parent reply's own id means the parent itself was deleted, so the screen
    // closes instead of updating the list.
    if (position == 0 && parentReply.getId() == replyId) {
      hostActivity.finish();
    } else if (position > 0) {
      // The same index is removed from both replies and items, so this relies on the two lists
      // staying aligned.
      viewModel.getReplies()
          .remove(position);
      // The adapter listens to the items list, so this removal already notifies it.
      viewModel.getItems()
          .remove(position);

      // 更新数量
      int replyNum = parentReply.getReplyNum();
      // Pre-decrement then clamp: 3 becomes 2, and 0 becomes -1, which is clamped back to 0.
      replyNum = Math.max(--replyNum, 0);
      parentReply.setReplyNum(replyNum);
      parentReply.setTwoReply(viewModel.buildSubReplies());

      viewModel.getCurrentReply()
          .set(parentReply);
      viewModel.getCurrentReply()
          .notifyChange();

      // A size of 1 means only the parent reply is left, so a "no replies" placeholder is added
      // below it.
      if (viewModel.getItems()
          .size() == 1) {
        viewModel.getItems()
            .add(new ItemRvRemarkEmpty("暂无回复信息", R.mipmap.ic_no_data, ContextCompat.getColor(appContext, R.color.black_9)));
      }

      BusUtils.post("upResReplyItemRefreshFgtTag",
          new Pair<>(replyPosition, parentReply));
    }
  }

  @Override
  public void initView() {
    super.initView();

    // srlCommonPart is created in initViews, so initViews must have run before this point; the
    // adapter is built on the view model's items list.
    srlCommonPart.setEnableRefresh(true)
        .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
        .attachBinding(binding.includeSrlCommonBinding);
    showLoading();
    viewModel.requestReplies();
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void initViews() {
    super.initViews();

    // 调整列表与发布栏之间的约束
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(binding.containerLayout);
    constraintSet.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idVLine, ConstraintSet.BOTTOM);
    constraintSet.connect(R.id.idSrl, ConstraintSet.BOTTOM, R.id.idClRootPublish,
        ConstraintSet.TOP);
    constraintSet.connect(R.id.idClRootPublish, ConstraintSet.TOP, R.id.idSrl,
        ConstraintSet.BOTTOM);
    constraintSet.applyTo(binding.containerLayout);

    BfClassicsFooter bfClassicsFooter =
        (BfClassicsFooter) binding.includeSrlCommonBinding.srlRefresh.getRefreshFooter();
    // The footer is styled only if the refresh layout returns one of this type.
    if (bfClassicsFooter != null) {
      bfClassicsFooter.setTextNothing("别撩啦，我也是有底线的~");
      bfClassicsFooter.setTextSizeTitle(14f);
      bfClassicsFooter.setAccentColorId(R.color.black_9);
    }

    srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel).setEnableLoadMore(true);

    // The image strip starts with an empty list and accepts images only, with video turned off.
    showImagePart = new ShowImagePart<>(appContext, hostActivity, new ObservableArrayList<>()).setVideoEnabled(false);
    showImagePart.attachBinding(binding.partAddImgsBinding);
    gridImageAdapter = showImagePart.getImageAdapter();

    gridImageAdapter.setItemEditClickListener((item, layoutPosition) -> {
      editingMediaIndex = layoutPosition;
      // An image that was already cropped is edited into its existing cut path; otherwise a new
      // name is made in the crop directory from the "CROP_" prefix and the date helper.
      if (TextUtils.isEmpty(item.getCutPath())) {
        imageSavePath =
            PictureFileHelper.getCropDir() + DateUtils.getCreateFileName("CROP_")
                + ".jpeg";
      } else {
        imageSavePath = item.getCutPath();
      }
      Bundle bundle = new Bundle();
      bundle.putString("IMAGE_URI", item.getAvailablePath());
      bundle.putString("IMAGE_SAVE_PATH", imageSavePath);
      // Request code 1 is the one onActivityResult checks for editor results.
      ActivityUtils.startActivityForResult(bundle, hostActivity, IMGEditActivity.class, 1);
    });

    // 选图与发送回复的点击处理
    ClickUtils.applySingleDebouncing(new View[]{binding.ivImage, binding.tvReplySend}, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (ensureLoggedIn()) {
          return;
        }

        RemarkReply demaneReply = viewModel.getCurrentReply()
            .get();
        if (demaneReply == null) {
          return;
        }

        if (demaneReply.getUser() == null) {
          return;
        }

        int i = v.getId();
        if (i == R.id.idIvImage) {
          // Allows at most 6 images and passes the adapter's current data to the gallery along
          // with the callback that receives the chosen images.
          PictureFileHelper.openGallery(hostActivity, false, 6,
              showImagePart.getImageAdapter()
                  .getData(), new ImageSelectCallback());
        } else if (i == R.id.idTvReplySend) {
          String inputTxt = viewModel.getInputText()
              .get();
          // Each checker is given the input field and a message and returns true when the text
          // fails, which stops the send.
          if (InputChecker.isAllNewline(inputTxt, binding.replyEditText,
              "回复内容不能全部是换行！！")) {
            return;
          }
          if (InputChecker.hasSimpleLine(inputTxt, binding.replyEditText,
              "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
            return;
          }

          showLoading();

          HashMap<String, RequestBody> requestMap = new HashMap<>();

          if (replyQuoteId > 0) {
            requestMap.put("quote_id",
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(replyQuoteId)));
          }
          requestMap.put("comment_id", RequestBody.create(MediaType.parse("text/plain"),
              String.valueOf(demaneReply.getUpCommentId())));

          requestMap.put("content", RequestBody.create(MediaType.parse("text/plain"), inputTxt));
          // one_id is the reply id read from the "reply_id" extra in onCreate2.
          requestMap.put("one_id", RequestBody.create(MediaType.parse("text/plain"),
              String.valueOf(viewModel.getReplyId()
                  .get())));


          List<LocalMedia> selectData = gridImageAdapter.getData();

          List<MultipartBody.Part> files = new ArrayList<>();
          // Each selected image becomes one "images[]" part built from its available path, so an
          // empty selection sends only the text fields.
          for (LocalMedia localMedia : selectData) {
            String path = localMedia.getAvailablePath();
            File file = new File(path);
            MultipartBody.Part part =
                MultipartBody.Part.createFormData("images[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            files.add(part);
          }

          viewModel.submitReply(replyPosition, requestMap, files,
              result -> onReplySubmitted(files, result));
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The LocalMedia is changed in place, set back at the same index, and only that row is
    // redrawn.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      if (editingMediaIndex < 0) {
        return;
      }
      LocalMedia oldLM =
          gridImageAdapter.getData()
              .get(editingMediaIndex);
      oldLM.setCut(true);
      oldLM.setCutPath(imageSavePath);
      oldLM.setSandboxPath(imageSavePath);
      oldLM.setCompressPath(imageSavePath);
      oldLM.setEditorImage(true);
      gridImageAdapter.getData()
          .set(editingMediaIndex, oldLM);
      gridImageAdapter.notifyItemChanged(editingMediaIndex);
    }
  }

  @BusUtils.Bus(tag = "remarkReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void replyUserName(Pair<Integer, String> pair) {
    String name = pair.second;
    if (!TextUtils.isEmpty(name)) {
      if (!LoginHelper.checkLogin(hostActivity)) return;
      if (!binding.replyEditText.hasFocus()) {
        binding.replyEditText.setFocusable(true);
        binding.replyEditText.setFocusableInTouchMode(true);
        binding.replyEditText.requestFocus();
      }
      // 缓存二级评论id
      replyQuoteId = pair.first;

      viewModel.getQuoteHint()
          .set("回复 " + name + " : ");

      binding.replyEditText.setFocusable(true);
      binding.replyEditText.setFocusableInTouchMode(true);
      binding.replyEditText.requestFocus();
      KeyboardUtils.showSoftInput(binding.replyEditText);
      // After a 10 ms delay, focusReplyInput runs: it requests focus again if focus was lost, or
      // collapses the selection to its end and shows the cursor.
      new Handler().postDelayed(this::focusReplyInput, 10);
    }
  }

  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "upResReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void delUpResReply(int id) {
    // 一级回复
    RemarkReply demaneReply = viewModel.getCurrentReply()
        .get();
    if (demaneReply == null) {
      return;
    }
    // The position must have been recorded earlier through "upResReplyDeletePositionTag"; the
    // position and parent reply captured here are the ones the delete callback uses.
    int position = replyPositions.get(id, -1);
    if (position < 0) {
      return;
    }

    viewModel.deleteReply(id,
        result -> onReplyDeleted(position, demaneReply, id, result));
  }

  @SuppressLint("DefaultLocale")
  @BusUtils.Bus(tag = "upResReplyDeletePositionTag", threadMode = BusUtils.ThreadMode.MAIN)
  public void getUpResReplyPos(Pair<Integer, Integer> pair) {
    if (pair == null) {
      return;
    }
    // A later event for the same id overwrites the earlier position.
    replyPositions.put(pair.first, pair.second);
  }

  @Override
  public int initVariableId() {
    // Gives the view model the host activity and binds it both as the reply model and as the
    // list's SrlCommonVM.
    viewModel.setActivity(hostActivity);
    // 将 ViewModel 绑定到 Binding
    binding.setReplyVM(viewModel);
    binding.setSrlCommonVM((SrlCommonVM) viewModel);
    return 26;
  }

  /**
   * 聚焦回复框
   */
  private void focusReplyInput() {
    if (!binding.replyEditText.hasFocus()) {
      binding.replyEditText.setFocusable(true);
      binding.replyEditText.setFocusableInTouchMode(true);
      binding.replyEditText.requestFocus();
    } else {
      binding.replyEditText.setSelection(binding.replyEditText.getSelectionEnd());
      binding.replyEditText.setCursorVisible(true);
    }
  }

  @Override
  public void initStatusBar() {
    // Dark status-bar text is used only outside night mode, and keyboardEnable lets the layout
    // adjust when the soft keyboard opens.
    ImmersionBar.with(this)
        .titleBar(binding.includeToolbarBinding.toolbar)
        .statusBarDarkFont(!MyApp.getInstance()
            .isNightMode(), 0.2f)
        .keyboardEnable(true)
        .init();
    setToolbar(binding.includeToolbarBinding.toolbar, "全部回复", R.drawable.ic_title_back);
  }

  /**
   * 图片选择回调实现
   */
  public class ImageSelectCallback implements OnResultCallback<LocalMedia> {

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
      if (result.size() > 0) {
        PictureFileHelper.addSelected(hostActivity, showImagePart.getImageAdapter(), result);
        //设置是否显示
        binding.partAddImgsBinding.getRoot().setVisibility(View.VISIBLE);
      } else {
        binding.partAddImgsBinding.getRoot().setVisibility(View.GONE);
      }
    }

    @Override
    public void onCancel() {

    }
  }
}
