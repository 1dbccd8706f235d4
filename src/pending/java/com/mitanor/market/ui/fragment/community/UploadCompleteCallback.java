/*
 * Inserts freshly uploaded images into the rich post at the cursor. When the upload answers, the
 * dialog closes, a delayed toolbar call is queued, and the text item at the fragment's current
 * position is cut at the cursor, keeping the head and its styles in place. One image item per
 * returned URL is then inserted after it, the current position moves forward by one, and a text
 * item holding the tail follows the images. All steps share the fragment's item list, current
 * position and URL-to-media map, and the final redraw and scroll come after every list change.
 */
package com.mitanor.market.ui.fragment.community;

import callback.ResultCallback;

import android.os.Handler;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.market.databinding.FragmentPostsRichPublishBinding;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.viewmodel.fragment.community.PostsRichPublishVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadCompleteCallback implements ResultCallback<List<ImageUrl>> {
  public final MediaSelectCallback mediaSelectCallback;
  public final MaterialDialog dialog;
  /**
   * Raw list of the picked media; elements are cast to LocalMedia when matched to returned URLs.
   */
  public final ArrayList selectedMedia;

  public UploadCompleteCallback(MediaSelectCallback callback, MaterialDialog dialog, ArrayList selectedMedia) {
    this.mediaSelectCallback = callback;
    this.dialog = dialog;
    this.selectedMedia = selectedMedia;
  }

  @Override
  public void onResult(List<ImageUrl> imageUrls) {
    dialog.dismiss();

    if (null == imageUrls || imageUrls.size() == 0) {
      return;
    }

    /* ------------ 处理上传图片的结果 ------------ */
    // 延时 10ms 更新工具栏
    final Handler handler = new Handler();
    // A no-argument Handler posts to this thread's looper, so the toolbar call runs only after
    // this method has finished all list changes below.
    handler.postDelayed(this::unlockInput, 10L);

    BaseItemMineMultItem itemMineMultItem = ((PostsRichPublishVM) PostsRichPublishFragment
        .getViewModel(mediaSelectCallback.fragment))
        .getItems()
        .get(PostsRichPublishFragment.getCurrentPosition(mediaSelectCallback.fragment));

    // Tail block starts empty; it stays empty unless the current item is a text block cut strictly
    // inside its text.
    RichBlockBean blockAfter = new RichBlockBean();
    blockAfter.setText("");
    blockAfter.setType("normal");
    blockAfter.setInlineStyleEntityList(new ArrayList<>());

    if (itemMineMultItem instanceof ItemRichNormalEditText) {
      ItemRichNormalEditText itemRichEditText = (ItemRichNormalEditText) itemMineMultItem;
      itemRichEditText.saveCursorPosition();
      itemRichEditText.loadBlockFromEditor();

      int cursorPosition = itemRichEditText.getCursorPosition();
      RichBlockBean blockBefore = itemRichEditText.getBlock();
      String text = blockBefore.getText();

      // Only a cursor inside the text cuts it: "hello world" with cursor 5 gives "hello" and "
      // world", while a cursor at the end or -1 leaves the whole text in front.
      if (cursorPosition >= 0 && cursorPosition < text.length()) {
        String textBefore = text.substring(0, cursorPosition);
        String textAfter = text.substring(cursorPosition);

        blockBefore.setText(textBefore);
        blockAfter.setText(textAfter);

        List<RichBlockBean.InlineStyleEntity> blockBeforeEntityList = blockBefore.getInlineStyleEntityList();
        if (null != blockBeforeEntityList && blockBeforeEntityList.size() > 0) {
          int styleSize = blockBeforeEntityList.size();
          List<RichBlockBean.InlineStyleEntity> entityListBefore = new ArrayList<>();
          List<RichBlockBean.InlineStyleEntity> entityListAfter = new ArrayList<>();
          // Walks the styles backwards and sorts by start offset only, so both lists hold the
          // entities in reverse order; an offset equal to the cursor goes to the tail.
          for (int i = styleSize - 1; i >= 0; --i) {
            RichBlockBean.InlineStyleEntity entity = blockBeforeEntityList.get(i);
            if (cursorPosition > entity.getOffset()) {
              entityListBefore.add(entity);
            } else {
              entityListAfter.add(entity);
            }
          }

          // 把 cursor 前面的更新到当前 EditText
          blockBefore.setInlineStyleEntityList(entityListBefore);

          // 把 cursor 及后面的更新到新的 EditText
          styleSize = entityListAfter.size();
          // Rebases tail offsets onto the new block: the first becomes its offset minus the cursor
          // and each later one adds the gap to the next original offset. With cursor 5 and tail
          // offsets 9 then 7: 9-5=4, gap -2, so 7 becomes 2, each one simply shifted down by 5.
          for (int i = 0; i < styleSize; ++i) {
            RichBlockBean.InlineStyleEntity entity = entityListAfter.get(i);
            int offset = 0;
            if (i + 1 < styleSize) {
              RichBlockBean.InlineStyleEntity entityNext = entityListAfter.get(i + 1);
              if (null != entityNext) {
                offset = entityNext.getOffset() - entity.getOffset();
              }
            }

            if (i == 0) {
              cursorPosition = entity.getOffset() - cursorPosition;
            }

            entity.setOffset(cursorPosition);
            entityListAfter.set(i, entity);
            cursorPosition += offset;
          }

          blockAfter.setInlineStyleEntityList(entityListAfter);
        }
      }
      // The shortened head block goes back into the same item and slot.
      itemRichEditText.setBlock(blockBefore);

      ((PostsRichPublishVM) PostsRichPublishFragment
          .getViewModelAfterSplit(mediaSelectCallback.fragment))
          .getItems()
          .set(PostsRichPublishFragment.getCurrentPosition(mediaSelectCallback.fragment), itemRichEditText);
    }

    int size = imageUrls.size();
    // Each URL takes the first picked media not yet stored in the fragment's map, so URLs are
    // expected in the same order as the selection.
    for (int index = 0; index < size; index++) {
      ImageUrl imageUrl = imageUrls.get(index);

      // 假定，每张图对应一个 LocalMedia
      for (int j = 0; j < selectedMedia.size(); j++) {
        LocalMedia media = (LocalMedia) selectedMedia.get(j);
        if (!PostsRichPublishFragment.getSelectedImages(mediaSelectCallback.fragment).containsValue(media)) {
          // 缓存
          PostsRichPublishFragment.getSelectedImages(mediaSelectCallback.fragment).put(imageUrl.getUrl(), media);
          break;
        }
      }

      // Each image block is the 7-character placeholder text with one style entity covering all of
      // it, carrying the URL as its value and the whole ImageUrl as JSON.
      RichBlockBean blockBean = new RichBlockBean();
      blockBean.setText("[IMAGE]");
      blockBean.setType("image");

      List<RichBlockBean.InlineStyleEntity> entityList = new ArrayList<>();
      RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
      entity.setOffset(0);
      entity.setLength(7);
      entity.setInlineType("image");
      entity.setValue(imageUrl.getUrl());
      entity.setSpanExtendJson(GsonUtils.toJson(imageUrl));
      entity.setText("[IMAGE]");
      entity.setTextSize(15F);
      entity.setTextColor("#31BC63");
      entityList.add(entity);
      blockBean.setInlineStyleEntityList(entityList);

      ((PostsRichPublishVM) PostsRichPublishFragment
          .getViewModel3(mediaSelectCallback.fragment))
          .getItems()
          .add(PostsRichPublishFragment.getCurrentPosition(mediaSelectCallback.fragment) + index + 1,
              new ItemRichImage(PostsRichPublishFragment.getSessionId(mediaSelectCallback.fragment), blockBean, true));
    }

    // With current position 2 and three URLs, the images were inserted at 3, 4 and 5; the position
    // now moves to 3.
    PostsRichPublishFragment.addCurrentPosition(mediaSelectCallback.fragment, 1);

    // In the same example newPos is 3 + 3 = 6, the slot just after the last image.
    int newPos = PostsRichPublishFragment.getCurrentPosition(mediaSelectCallback.fragment) + size;
    int itemSize = ((PostsRichPublishVM) PostsRichPublishFragment
        .getViewModel4(mediaSelectCallback.fragment))
        .getItems()
        .size();
    // At the list end the tail item is always appended. Inside the list it is skipped only when
    // the next item is already a text item and the tail is empty. Beyond the end nothing is added.
    if (newPos == itemSize) {
      ((PostsRichPublishVM) PostsRichPublishFragment
          .getViewModel5(mediaSelectCallback.fragment))
          .getItems()
          .add(new ItemRichNormalEditText(PostsRichPublishFragment.getSessionId(mediaSelectCallback.fragment),
              blockAfter));
    } else if (newPos < itemSize) {
      BaseItemMineMultItem posItem = ((PostsRichPublishVM) PostsRichPublishFragment
          .getViewModel6(mediaSelectCallback.fragment))
          .getItems()
          .get(newPos);
      if (!(posItem instanceof ItemRichNormalEditText) || !TextUtils.isEmpty(blockAfter.getText())) {
        ((PostsRichPublishVM) PostsRichPublishFragment
            .getViewModel7(mediaSelectCallback.fragment))
            .getItems()
            .add(newPos,
                new ItemRichNormalEditText(PostsRichPublishFragment.getSessionId(mediaSelectCallback.fragment),
                    blockAfter));
      }
    }

    // A full refresh covers the mixed set and add calls above; the list then scrolls to its last
    // item.
    PostsRichPublishFragment.getRichAdapter(mediaSelectCallback.fragment).notifyDataSetChanged();

    ((FragmentPostsRichPublishBinding) PostsRichPublishFragment
        .getBindingForFocus(mediaSelectCallback.fragment))
        .listAttachments
        .getLayoutManager()
        .scrollToPosition(((PostsRichPublishVM) PostsRichPublishFragment
            .getViewModel8(mediaSelectCallback.fragment))
            .getItems()
            .size() - 1);
  }

  /**
   * Run from the handler queued above; passes false to the fragment's toolbar setter.
   */
  private void unlockInput() {
    PostsRichPublishFragment.setToolbarEnabledFor(mediaSelectCallback.fragment, false);
  }
}
