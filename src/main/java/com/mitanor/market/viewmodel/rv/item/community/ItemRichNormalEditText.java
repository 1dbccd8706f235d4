/*
 * Backs one editable text row of a rich-text editor list. It holds the row's RichBlockBean and
 * caret, binds them into the row's rich edit view, and turns Enter, Delete at the start of the
 * row, and touch release into "rich_refresh_tag" bus posts. Each post carries a Triple of (action
 * code, row position), the row uuid and a block: code 0 is Enter, with the text after the caret
 * split into a new block; code 1 is Delete at the start of a row after the first; code 2 is touch.
 * The binding field is set in convert, and saveCursorIndex, refreshRichBlock and the listeners
 * read it without a null check, so they need a prior bind.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * 正常编辑输入框
 */
public class ItemRichNormalEditText extends BaseItemMineMultItem {
    public String uuid;
    public RichBlockBean richBlock;
    public ItemRvRichNormalEdittextBinding binding;
    /**
     * Caret position that convert restores after setting the block; it is taken from
     * getSelectionStart on Enter or by saveCursorIndex.
     */
    public int cursorIndex;
    /**
     * Set only by the Activity constructor; being weak, it does not keep the Activity from being
     * garbage collected.
     */
    public WeakReference<Activity> activityRef;

    public ItemRichNormalEditText(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns true when it has handled the key by posting to the bus, and false to leave the key
     * to the editor; decisions use event.getKeyCode() and act on ACTION_DOWN only.
     */
    private boolean handleKeyEvent(int position, View v, int keyCode, KeyEvent event) {
        int itemViewIndex = position;
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Reads the live block and caret from the view before splitting, so the split uses the
            // text as typed rather than the copy from the last bind.
            richBlock = binding.retContent.getRichBlockBean();
            cursorIndex = binding.retContent.getSelectionStart();

            // 新block
            RichBlockBean newRichTextBlock = new RichBlockBean();
            newRichTextBlock.setText("");
            newRichTextBlock.setType("normal");
            newRichTextBlock.setInlineStyleEntityList(new ArrayList<>());
            // If the view returns no block, the new block stays empty and the post still goes out.
            if (null != richBlock) {
                String fullText = richBlock.getText();
                // A caret at the end (cursorIndex == length) skips the split, so Enter at the end
                // of the text yields an empty new block; a caret at 0 moves the whole text and
                // leaves this row empty.
                if (cursorIndex >= 0 && cursorIndex < fullText.length()) {
                    String beforeText = fullText.substring(0, cursorIndex);
                    String afterText = fullText.substring(cursorIndex);
                    richBlock.setText(beforeText);
                    newRichTextBlock.setText(afterText);

                    // 获取原始富文本 需要拆分
                    List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
                    if (null != inlineStyleEntityList && inlineStyleEntityList.size() > 0) {
                        int count = inlineStyleEntityList.size();
                        // 第一块依然有格式
                        List<RichBlockBean.InlineStyleEntity> firstEntityList = new ArrayList<>();
                        // 换行之后有格式
                        List<RichBlockBean.InlineStyleEntity> secondEntityList = new ArrayList<>();
                        // Scans the styles from last to first, so both lists come out in reverse
                        // of the stored order. A style that starts before the caret stays whole
                        // with this row, its length unchanged even if it runs past the caret; a
                        // style that starts at or after the caret moves to the new row.
                        for (int i = count - 1; i >= 0; i--) {
                            RichBlockBean.InlineStyleEntity entity = inlineStyleEntityList.get(i);
                            int offset = entity.getOffset();
                            if (cursorIndex > offset) {
                                firstEntityList.add(entity);
                            } else {
                                secondEntityList.add(entity);
                            }
                        }
                        richBlock.setInlineStyleEntityList(firstEntityList);

                        int nextEntityOffset;
                        int lastLength = cursorIndex;
                        int simpleSize = secondEntityList.size();
                        // Rebases the moved styles onto the new block. The first gets its offset
                        // minus the caret, and each later one adds the gap between original
                        // offsets, so every moved style ends at its original offset minus
                        // cursorIndex. Example: with the caret at 5 and styles at 2, 7 and 10, the
                        // style at 2 stays; the second list is [10, 7] and becomes offsets 5 and 2
                        // in the after-text.
                        for (int i = 0; i < simpleSize; i++) {
                            // 当前段
                            RichBlockBean.InlineStyleEntity entity = secondEntityList.get(i);
                            // 下一段
                            RichBlockBean.InlineStyleEntity nextEntity;
                            int next = i + 1;
                            // 计算下一段的偏移量
                            if (next < simpleSize && null != (nextEntity = secondEntityList.get(next))) {
                                // The next entity still holds its original offset here, because
                                // only the current one has been rewritten, so this is the original
                                // gap (negative, given the reversed order).
                                nextEntityOffset = nextEntity.getOffset() - entity.getOffset();
                            } else {
                                nextEntityOffset = 0;
                            }
                            if (i == 0) {
                                lastLength = entity.getOffset() - lastLength;
                            }
                            entity.setOffset(lastLength);
                            secondEntityList.set(i, entity);
                            lastLength = lastLength + nextEntityOffset;
                        }
                        newRichTextBlock.setInlineStyleEntityList(secondEntityList);
                    }
                }
            }

            // 通知添加新editText
            BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(0, itemViewIndex), uuid, newRichTextBlock));
            // Reports Enter as handled; the split text and new block have already gone out in the
            // code-0 post.
            return true;
        } else if (KeyEvent.KEYCODE_DEL == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only a caret at the very start of a row after the first asks for a merge via code 1;
            // anywhere else Delete falls through to normal editing.
            if (binding.retContent.getSelectionStart() == 0 && position > 0) {
                Editable editableText = binding.retContent.getEditableText();
                Object[] spans = editableText.getSpans(0, editableText.length(), BackgroundColorSpan.class);
                // While the text holds any BackgroundColorSpan, Delete at the start is left to the
                // editor and no merge is posted.
                if (spans.length > 0) {
                    return false;
                }
                BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(1, itemViewIndex), uuid, binding.retContent.getRichBlockBean()));
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 传递点击事件
     *
     * @param v
     * @param event
     */
    private boolean handleTouchEvent(int position, View v, MotionEvent event) {
        // Posts code 2 with a freshly read block on finger-up only, and returns false so the edit
        // view still handles the touch itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            richBlock = binding.retContent.getRichBlockBean();
            BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(2, position), uuid, richBlock));
        }
        return false;
    }


    // 从输入框刷新富文本数据块
    public void refreshRichBlock() {
        richBlock = binding.retContent.getRichBlockBean();
    }

    /**
     * A null block is replaced by an empty normal block, so a row built this way always has a
     * block to bind.
     */
    public ItemRichNormalEditText(String uuid, RichBlockBean richBlock) {
        this.uuid = uuid;
        if (null == richBlock) {
            // 空行也有block
            initEmptyBlock();
        } else {
            this.richBlock = richBlock;
        }
    }

    /**
     * 空行 初始化richBlock
     */
    public final void initEmptyBlock() {
        richBlock = new RichBlockBean();
        richBlock.setText("");
        richBlock.setType("normal");
        richBlock.setInlineStyleEntityList(new ArrayList<>());
    }

    /**
     * Leaves richBlock null, so convert shows an empty field until a block is set.
     */
    public ItemRichNormalEditText(Activity activity, String uuid) {
        this.activityRef = new WeakReference<>(activity);
        this.uuid = uuid;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_normal_edittext;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void convert(BaseBindingViewHolder holder, int position) {
        // The field is overwritten on each bind, so it always refers to the holder from the most
        // recent convert.
        binding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
        // Cleared first so a recycled view does not keep the previous row's text when richBlock is
        // null.
        binding.retContent.setText("");
        if (null != richBlock) {
            // 先设置内容
            binding.retContent.setRichBlock(richBlock);
            // 再光标设置
            binding.retContent.setSelection(cursorIndex);
        }

        // Both listeners capture this bind's position, so they post the position the row had when
        // it was last bound.
        binding.retContent.setOnTouchListener((v, event) -> handleTouchEvent(position, v, event));
        binding.retContent.setOnRichKeyListener((v, keyCode, event) -> handleKeyEvent(position, v, keyCode, event));
    }

    public String getUuid() {
        return uuid;
    }

    public RichBlockBean getRichBlock() {
        return richBlock;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    // 当前editText有没有焦点
    public boolean hasEditorFocus() {
        // False before the first bind.
        return null != binding && binding.retContent.hasFocus();
    }

    public void saveCursorIndex() {
        // Needs a prior bind; the stored caret is what the next convert restores.
        cursorIndex = binding.retContent.getSelectionStart();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setRichBlock(RichBlockBean richBlock) {
        this.richBlock = richBlock;
    }


    public void sendBackspace() {
        if (null == binding) {
            return;
        }
        // Sends a DEL down/up pair through the edit view; does nothing before a bind or while
        // isStyleActive is true.
        if (!binding.retContent.isStyleActive()) {
            binding.retContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            binding.retContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
