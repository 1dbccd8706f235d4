/*
 * Connects a RichEditText to inline styling and rich content. The constructor installs a text
 * watcher and the selection, backspace and key listeners. A map of registered buttons, keyed by
 * style type, decides which bold, italic, strike-through and underline spans are toggled, merged
 * and shown as lit. On a selection change, the caret is pushed out of clickable text, highlight
 * spans are cleared, and adjacent same-class style spans are joined before the buttons are
 * refreshed. Backspace next to a clickable span first selects and highlights the whole span
 * instead of deleting one character. getContentBlock exports spans as block-relative entities, and
 * applySpans turns entities back into spans before inserting the text at the caret.
 */
package com.mitanor.richeditor;

import app.editor.RichTextWatcher;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;

import com.mitanor.richeditor.extend.PostsLinkDetailInfo;
import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.model.StyleBtnBean;
import com.mitanor.richeditor.span.BoldStyleSpan;
import com.mitanor.richeditor.span.CustomStrikeThroughSpan;
import com.mitanor.richeditor.span.CustomUnderlineSpan;
import com.mitanor.richeditor.span.ItalicStyleSpan;
import com.google.gson.Gson;

import emoji.EmojiRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mitanor.richeditor.span.ClickableDrawableSpan;
import com.mitanor.richeditor.span.ClickableTextSpan;
import com.mitanor.richeditor.span.RichSpan;

/**
 * Holds the editor, its activity and the registered buttons; every edit goes through the editor's
 * Editable, so all span positions here are absolute positions in the whole text.
 */
public class RichHelper {


    /**
     * Marker of 12 characters whose length is subtracted from a posts_auto_link_text span's start,
     * so selecting or highlighting the link also covers the marker in front of it.
     */
    public final String linkTypeTag = " [LINKTYPE] ";
    public final String logTag = "RichHelper";

    /**
     * Registered buttons keyed by type string; the keys decide which span classes are merged and
     * trimmed on each selection change and which buttons refresh, so a type without a button is
     * never merged or lit.
     */
    public final Map<String, StyleBtnBean> styleButtons = new HashMap<>();
    public final Activity activity;
    public final RichEditText editText;

    /**
     * handleKey asks the editor's getOnRichKeyListener on every key, so that listener is consulted
     * before any backspace handling here.
     */
    public RichHelper(Activity activity, RichEditText richEditText) {
        this.activity = activity;
        this.editText = richEditText;
        richEditText.addTextChangedListener(new RichTextWatcher(richEditText));
        richEditText.setOnSelectionChangedListener((this::onSelectionChanged));
        richEditText.setBackspaceListener(this::handleBackspace);
        richEditText.setOnKeyListener(this::handleKey);
    }


    /**
     * Runs the editor's rich key listener first and keeps its result; for a DEL key-down while the
     * soft keyboard is hidden, it returns handleBackspace's result instead, so hardware deletes
     * also select clickable spans as a whole.
     */
    private boolean handleKey(View v, int keyCode, KeyEvent event) {
        boolean base = editText.getOnRichKeyListener().onKey(v, keyCode, event);
        if (KeyEvent.KEYCODE_DEL == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN
                && !KeyboardUtils.isSoftInputVisible(activity)) {
            return handleBackspace();
        }
        return base;
    }

    /**
     * Clicks are ignored while the editor lacks focus, so such a tap neither flips the button
     * state nor changes any spans.
     */
    private void onStyleButtonClick(String type, View v) {
        if (editText.isFocused()) {
            toggleStyle(type);
        }
    }

    /**
     * 在光标位置插入可点击文本span，插入前移除选区内的样式span，
     * 插入后重新点击这些样式对应的按钮
     *
     * @param span ClickableTextSpan
     */
    public void insertSpanText(ClickableTextSpan span) {
        if (span == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        List<StyleBtnBean> beans = new ArrayList<>();
        // Style spans touching the selection are split at its edges and removed, so the inserted
        // clickable text carries no style; their buttons are remembered so the styles can be
        // turned back on afterwards.
        RichSpan[] spans = editable.getSpans(start, end, RichSpan.class);
        for (RichSpan tmpSpan : spans) {
            if (tmpSpan instanceof ClickableTextSpan) {
                continue;
            }
            String type = tmpSpan.getType();
            clearSpanRange(start, end, typeToSpanClass(type));
            editable.removeSpan(tmpSpan);
            StyleBtnBean btnBean = styleButtons.get(type);
            if (btnBean != null) {
                beans.add(btnBean);
            }
        }
        String text = span.getInlineStyleEntity().getText();
        SpannableString ss = new SpannableString(text);
        // Exclusive on both sides, so text typed right before or after the clickable text does not
        // join the span.
        ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each insert reads the current selection start because insertText moves the caret past
        // what it adds, so the space lands right after the clickable text.
        insertText(ss, editText.getSelectionStart());
        insertText(" ", editText.getSelectionStart());
        // Each remembered button is clicked again, which goes through onStyleButtonClick and
        // toggleStyle at the new caret; the click flips the button's light flag, so a type
        // collected twice from two spans is toggled twice.
        for (StyleBtnBean beanTmp : beans) {
            View clickView = beanTmp.getClickedView();
            if (null == clickView) {
                clickView = beanTmp.getIvIcon();
            }
            clickView.performClick();
        }
    }


    /**
     * Turns every button off, then lights only the types that isStyleActive reports as active at
     * the selection end.
     */
    public final void refreshStyleButtons() {
        resetButtons();
        for (String type : styleButtons.keySet()) {
            if (isStyleActive(type)) {
                StyleBtnBean btnBean = styleButtons.get(type);
                if (btnBean == null) {
                    continue;
                }
                btnBean.setLight(true);
                updateIcon(btnBean);
                updateTitleColor(btnBean);
            }
        }
    }


    /**
     * Builds a fresh span for one of the four style classes, compared by class identity; any other
     * class, including the clickable span classes, gives null.
     */
    public final RichSpan createSpan(Class spanClass) {
        if (BoldStyleSpan.class == spanClass) {
            return new BoldStyleSpan();
        } else if (ItalicStyleSpan.class == spanClass) {
            return new ItalicStyleSpan();
        } else if (CustomStrikeThroughSpan.class == spanClass) {
            return new CustomStrikeThroughSpan();
        } else if (CustomUnderlineSpan.class == spanClass) {
            return new CustomUnderlineSpan();
        }
        return null;
    }


    /**
     * Wraps text and entities in a block of type normal; the entity list is stored as passed in.
     */
    public final RichBlockBean createBlock(String text, List<RichBlockBean.InlineStyleEntity> entityList) {
        RichBlockBean richBlockBean = new RichBlockBean();
        richBlockBean.setText(text);
        richBlockBean.setType("normal");
        richBlockBean.setInlineStyleEntityList(entityList);
        return richBlockBean;
    }


    /**
     * Picks the light or normal title color from the bean's light flag; a bean without a title
     * view is skipped.
     */
    public final void updateTitleColor(StyleBtnBean btnBean) {
        TextView tvTitle = btnBean.getTvTitle();
        if (tvTitle == null) {
            return;
        }
        int titleColor = btnBean.isLight()
                ? btnBean.getTitleLightColor()
                : btnBean.getTitleNormalColor();
        tvTitle.setTextColor(titleColor);
    }


    /**
     * Same choice as updateTitleColor, but for the icon resource; a bean without an icon view is
     * skipped.
     */
    public final void updateIcon(StyleBtnBean btnBean) {
        ImageView ivIcon = btnBean.getIvIcon();
        if (ivIcon == null) {
            return;
        }
        int iconResId = btnBean.isLight()
                ? btnBean.getLightResId()
                : btnBean.getNormalResId();
        ivIcon.setImageResource(iconResId);
    }


    /**
     * Maps a type string to the span class used to find it in the Editable: the four style types
     * have their own classes, drawable-based types share ClickableDrawableSpan and text-based
     * types share ClickableTextSpan. Unknown types give null, and a null type throws because
     * switching on a null String throws NullPointerException.
     */
    public final Class typeToSpanClass(String type) {
        switch (type) {
            case "bold":
                return BoldStyleSpan.class;

            case "italic":
                return ItalicStyleSpan.class;

            case "strike_through":
                return CustomStrikeThroughSpan.class;

            case "underline":
                return CustomUnderlineSpan.class;

            case "posts_auto_link_type":
            case "emoji":
            case "inline_image":
                return ClickableDrawableSpan.class;

            case "at":
            case "topic":
            case "text_image":
            case "link":
            case "quote_image_index":
            case "video_out_site_author":
            case "posts_auto_link_text":
                return ClickableTextSpan.class;

            default:
                return null;
        }
    }


    /**
     * Each span of the class that ends exactly at end is replaced by a fresh span over the same
     * range flagged EXCLUSIVE_INCLUSIVE, so typing at end extends the style. Example: bold [2,5)
     * flagged EXCLUSIVE_EXCLUSIVE with the caret at 5 becomes a new bold [2,5) that grows as
     * characters are typed at 5. Spans that only start at end are left alone.
     */
    public final void trimSpanEnd(int end, Class spanClass) {
        Editable editable = editText.getEditableText();
        ParcelableSpan[] spans = (ParcelableSpan[]) editable.getSpans(end, end, spanClass);

        for (ParcelableSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd == end) {
                editable.removeSpan(span);
                if (span instanceof RichSpan) {
                    editable.setSpan(createSpan(spanClass), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }


    public final void updateCursorHeight() {
        // The cursor is 1.25 times the text size, truncated to an int; e.g. 40px text gives a 50px
        // cursor.
        editText.setCursorHeight((int) (1.25 * editText.getTextSize()));
    }

    /**
     * 编辑器的输入转换为block
     *
     * @return 全部编辑内容转换为BlockBean
     */
    public RichBlockBean getContentBlock() {
        // An empty editor gives a normal block with empty text and an empty entity list, without
        // scanning any spans.
        if (editText.getEditableText().length() <= 0) {
            RichBlockBean emptyBlock = new RichBlockBean();
            emptyBlock.setText("");
            emptyBlock.setType("normal");
            emptyBlock.setInlineStyleEntityList(new ArrayList<>());
            return emptyBlock;
        }
        String text = editText.getEditableText().toString();
        // Entities are collected over the whole text from 0, so their offsets equal positions in
        // the editor.
        List<RichBlockBean.InlineStyleEntity> entityList = getInlineStyles(0, text.length());
        return createBlock(text, entityList);
    }


    /**
     * handleKey returns this as the key listener result, where true consumes the key; true only
     * means a clickable span was selected and highlighted, and false lets the normal delete run.
     */
    public boolean handleBackspace() {
        Editable text = editText.getEditableText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        //光标位于首位置
        if (start == 0) {
            return false;
        }
        //不是光标情况
        if (start != end) {
            //有选区时，移除选区起始位置的ClickableTextSpan
            ClickableTextSpan[] sourceSpans = text.getSpans(start, start, ClickableTextSpan.class);
            if (sourceSpans.length > 0) {
                for (ClickableTextSpan span : sourceSpans) {
                    // Only spans that continue past the selection start are dropped, so a
                    // clickable span that merely ends there keeps its span; the selected text
                    // itself is then deleted by the normal delete because false is returned.
                    if (text.getSpanEnd(span) > start) {
                        text.removeSpan(span);
                    }
                }
            }
            return false;
        }

        //光标处的ClickableTextSpan
        ClickableTextSpan[] spans = text.getSpans(start, start, ClickableTextSpan.class);
        if (spans.length > 0) {
            for (ClickableTextSpan span : spans) {
                RichBlockBean.InlineStyleEntity entity = span.getInlineStyleEntity();
                if (entity != null && TextUtils.equals(entity.getInlineType(), "posts_auto_link_text")) {
                    String spanExtendJson = entity.getSpanExtendJson();
                    if (!TextUtils.isEmpty(spanExtendJson)) {
                        try {
                            PostsLinkDetailInfo info = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                            if (info != null) {
                                // 获取 ClickableSpan 的起始和结束索引
                                int spanStart = text.getSpanStart(span);
                                int spanEnd = text.getSpanEnd(span);
                                // Example: with the 12-character marker, a link span at [20,30) is
                                // selected from 8, so the marker goes with it.
                                int linkStart = spanStart - linkTypeTag.length(); //开始位置包括插入的隐藏符
                                //当光标在链接内部时整体选中
                                if (spanStart >= 0 && start > spanStart && start <= spanEnd) {
                                    // 选中整个 ClickableSpan
                                    editText.setSelection(linkStart, spanEnd);
                                    // 添加背景高亮效果
                                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#dddddd"));
                                    // The highlight is cleared later by onSelectionChanged, which
                                    // removes BackgroundColorSpan instances when the selection
                                    // changes.
                                    text.setSpan(colorSpan, linkStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // This press only selects; the next backspace sees a range and
                                    // goes through the selection branch above, which returns false
                                    // so the range is deleted normally.
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // 获取 ClickableSpan 的起始和结束索引
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                //当光标在span内部时整体选中
                if (spanStart >= 0 && start > spanStart && start <= spanEnd) {
                    // 选中整个 ClickableSpan
                    editText.setSelection(spanStart, spanEnd);
                    // 添加背景高亮效果
                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#dddddd"));
                    text.setSpan(colorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
            }
        }

        //光标处的ClickableDrawableSpan
        ClickableDrawableSpan[] drawableSpans = text.getSpans(start, start, ClickableDrawableSpan.class);
        if (drawableSpans.length > 0) {
            for (ClickableDrawableSpan span : drawableSpans) {
                RichBlockBean.InlineStyleEntity entity = span.getInlineStyleEntity();
                if (entity != null && TextUtils.equals(entity.getInlineType(), "posts_auto_link_type")) {
                    String spanExtendJson = entity.getSpanExtendJson();
                    if (!TextUtils.isEmpty(spanExtendJson)) {
                        try {
                            PostsLinkDetailInfo info = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                            if (info != null) {
                                // 获取 ClickableSpan 的起始和结束索引
                                int spanStart = text.getSpanStart(span);
                                int spanEnd = text.getSpanEnd(span);
                                // linkEnd reaches past the icon over the link title that follows
                                // it; e.g. an icon at [10,11) with a 6-character title selects
                                // [10,17).
                                int linkEnd = spanEnd + info.getTitle().length(); //结束位置包括后面的链接文字
                                //当光标在span内部时连同链接文字整体选中
                                if (spanStart >= 0 && start > spanStart && start <= spanEnd) {
                                    // 选中整个 ClickableSpan
                                    editText.setSelection(spanStart, linkEnd);
                                    // 添加背景高亮效果
                                    BackgroundColorSpan colorSpan = new BackgroundColorSpan(Color.parseColor("#dddddd"));
                                    text.setSpan(colorSpan, spanStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * Same four style types as createSpan but chosen by type string; any other type gives null.
     * applySpans uses this for entities that are not clickable types.
     */
    public final RichSpan createSpanByType(String type) {
        switch (type) {
            case "bold":
                return new BoldStyleSpan();

            case "italic":
                return new ItalicStyleSpan();

            case "strike_through":
                return new CustomStrikeThroughSpan();

            case "underline":
                return new CustomUnderlineSpan();
            default:
                return null;
        }
    }


    public final List<RichBlockBean.InlineStyleEntity> getInlineStyles(int start, int end) {
        // Returns null rather than an empty list for a reversed range; getContentBlock passes 0
        // and the text length.
        if (start > end) {
            Log.e("RichHelper", "the start-index is large than the end-index when get inlineStyle entities");
            return null;
        }
        List<RichBlockBean.InlineStyleEntity> entityList = new ArrayList<>();
        Editable editable = editText.getEditableText();

        //ClickableDrawableSpan 的数据从span自带的entity获取
        ClickableDrawableSpan[] drawableSpans = editable.getSpans(start, end, ClickableDrawableSpan.class);
        // Drawable entities are added first, so in the result every drawable entity comes before
        // every style or text entity, regardless of offset.
        for (ClickableDrawableSpan cdSpan : drawableSpans) {
            RichBlockBean.InlineStyleEntity inlineStyleEntity = cdSpan.getInlineStyleEntity();
            // Offset is made relative to start and length is the span's full length, not clipped
            // to [start,end) as the style spans below are.
            RichBlockBean.InlineStyleEntity tempEntity = createEntity(inlineStyleEntity.getInlineType(),
                    editable.getSpanStart(cdSpan),
                    editable.getSpanEnd(cdSpan),
                    start, end);
            String inlineType = tempEntity.getInlineType();
            //video_out_site_type 沿用entity中记录的offset和length
            if (TextUtils.equals(inlineType, "video_out_site_type")) {
                int length = inlineStyleEntity.getLength();
                int offset = inlineStyleEntity.getOffset();
                if (tempEntity.getLength() != length) {
                    tempEntity.setLength(length);
                }
                if (tempEntity.getOffset() != offset) {
                    tempEntity.setOffset(offset);
                }
            }
            // For auto-link icons the stored length is kept; the offset is recomputed from the
            // span position unless the entity has no extension JSON.
            if (TextUtils.equals(inlineType, "posts_auto_link_type")) {
                String spanExtendJson = inlineStyleEntity.getSpanExtendJson();
                int length = inlineStyleEntity.getLength();
                if (tempEntity.getLength() != length) {
                    tempEntity.setLength(length);
                }
                //无扩展数据时沿用entity中记录的offset
                if (TextUtils.isEmpty(spanExtendJson)) {
                    int offset = inlineStyleEntity.getOffset();
                    if (tempEntity.getOffset() != offset) {
                        tempEntity.setOffset(offset);
                    }
                }
            }
            // Copies size, color, text, JSON and value from the span's own entity, so applySpans
            // can rebuild the same clickable span from the exported entity.
            tempEntity.setTextSize(inlineStyleEntity.getTextSize());
            tempEntity.setTextColor(inlineStyleEntity.getTextColor());
            tempEntity.setText(inlineStyleEntity.getText());
            tempEntity.setSpanExtendJson(inlineStyleEntity.getSpanExtendJson());
            tempEntity.setValue(inlineStyleEntity.getValue());
            entityList.add(tempEntity);
        }


        // Besides the style spans, this returns ClickableTextSpan instances, which the cast on the
        // text-based types below relies on.
        RichSpan[] spans = editable.getSpans(start, end, RichSpan.class);
        for (RichSpan span : spans) {
            // Each range is clipped to [start,end), and empty results are skipped, so a
            // zero-length style span left at the caret is not exported; e.g. bold [3,3) has length
            // 0 and is dropped.
            int spanStart = Math.max(editable.getSpanStart(span), start);
            int spanEnd = Math.min(editable.getSpanEnd(span), end);

            if ((spanEnd - spanStart) > 0) {

                String type = span.getType();
                RichBlockBean.InlineStyleEntity inlineStyleEntity = createEntity(type, spanStart, spanEnd, start, end);

                // These are the seven text-based types that typeToSpanClass maps to
                // ClickableTextSpan; their payload is copied from the span's entity.
                if (TextUtils.equals(type, "at")
                        || TextUtils.equals(type, "topic")
                        || "text_image".equals(type)
                        || TextUtils.equals(type, "link")
                        || TextUtils.equals(type, "quote_image_index")
                        || TextUtils.equals(type, "video_out_site_author")
                        || TextUtils.equals(type, "posts_auto_link_text")) {
                    ClickableTextSpan clickableSpan = (ClickableTextSpan) span;
                    RichBlockBean.InlineStyleEntity spanEntity = clickableSpan.getInlineStyleEntity();
                    inlineStyleEntity.setTextSize(spanEntity.getTextSize());
                    inlineStyleEntity.setTextColor(spanEntity.getTextColor());
                    inlineStyleEntity.setText(spanEntity.getText());
                    inlineStyleEntity.setSpanExtendJson(spanEntity.getSpanExtendJson());
                    inlineStyleEntity.setValue(spanEntity.getValue());

                } else if (TextUtils.equals(type, "image")) {
                    // image 类型不附加额外数据
                }
                entityList.add(inlineStyleEntity);
            }
        }
        return entityList;
    }


    /**
     * Looks only at spans of the type's class that touch the selection end. A span strictly around
     * the caret is active; a span that starts or ends at the caret counts only when its flag makes
     * it grow on that side. Example: bold [2,5) flagged EXCLUSIVE_INCLUSIVE with the caret at 5 is
     * active, but the same span flagged EXCLUSIVE_EXCLUSIVE is not.
     */
    public final boolean isStyleActive(String type) {
        Editable editable = editText.getEditableText();
        int end = editText.getSelectionEnd();
        Class spanClass = typeToSpanClass(type);
        RichSpan[] boldSpans = (RichSpan[]) editable.getSpans(end, end, spanClass);
        if (boldSpans.length <= 0) {
            return false;
        }
        boolean isActive = false;
        for (RichSpan span : boldSpans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            int flags = editable.getSpanFlags(span);
            if (spanStart < end && spanEnd > end) {
                //被光标分割，为active
                isActive = true;
            } else if (spanStart == end && (flags == Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    || flags == Spannable.SPAN_INCLUSIVE_EXCLUSIVE)) {
                //span位于光标右边
                isActive = true;
            } else if (spanEnd == end && (flags == Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    || flags == Spannable.SPAN_EXCLUSIVE_INCLUSIVE)) {
                //span位于光标左边
                isActive = true;
            }
        }
        return isActive;
    }


    /**
     * Handles an empty editor, keeps the caret out of clickable text, clears highlights, then
     * joins and re-flags the style spans of every registered type and refreshes the buttons and
     * cursor height.
     */
    public final void onSelectionChanged(int selStart, int selEnd) {
        Editable editable = editText.getEditableText();
        // An empty editor resets all buttons and removes the zero-length style spans left at 0, so
        // a style turned on in an empty field does not carry over to the next selection change.
        if (editable.length() <= 0 && selEnd <= 0) {
            editText.setSelection(0);
            resetButtons();
            updateCursorHeight();
            RichSpan[] spans = editable.getSpans(selStart, selEnd, RichSpan.class);
            for (RichSpan span : spans) {
                editable.removeSpan(span);
            }
            return;
        }
        // Clickable text that touches the selection is checked first, so the caret cannot rest
        // inside such a span.
        ClickableTextSpan[] sourceSpans = editable.getSpans(selStart, selEnd, ClickableTextSpan.class);
        if (sourceSpans.length > 0) {
            for (ClickableTextSpan span : sourceSpans) {
                RichBlockBean.InlineStyleEntity entity = span.getInlineStyleEntity();
                if (entity != null && TextUtils.equals(entity.getInlineType(), "posts_auto_link_text")) {
                    String spanExtendJson = entity.getSpanExtendJson();
                    if (!TextUtils.isEmpty(spanExtendJson)) {
                        try {
                            PostsLinkDetailInfo info = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                            if (info != null) {
                                // 获取 ClickableSpan 的起始和结束索引
                                int spanStart = editable.getSpanStart(span);
                                int spanEnd = editable.getSpanEnd(span);
                                // spanStart is moved back by the marker length, so a caret landing
                                // inside the marker also jumps to the link's end.
                                spanStart = spanStart - linkTypeTag.length(); //开始位置包括插入的隐藏符
                                //光标位于链接内部时移到链接末尾
                                if (spanStart != -1 && selStart > spanStart && selEnd <= spanEnd) {
                                    editText.setSelection(spanEnd);
                                    if (selStart == selEnd) {
                                        // 移除可能已存在的 BackgroundColorSpan
                                        BackgroundColorSpan[] backgroundSpans = editable.getSpans(spanStart, selEnd, BackgroundColorSpan.class);
                                        for (BackgroundColorSpan bSpan : backgroundSpans) {
                                            editable.removeSpan(bSpan);
                                        }
                                    }
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // 获取 ClickableSpan 的起始和结束索引
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                //光标位于span内部时移到span末尾
                if (spanStart != -1 && selStart > spanStart && selEnd <= spanEnd) {
                    editText.setSelection(spanEnd);
                }
            }
            if (selStart == selEnd) {
                // 移除可能已存在的 BackgroundColorSpan
                BackgroundColorSpan[] backgroundSpans = editable.getSpans(selStart, selEnd, BackgroundColorSpan.class);
                for (BackgroundColorSpan span : backgroundSpans) {
                    editable.removeSpan(span);
                }
            }
            // Style merging and the button refresh are skipped when there is a range selection or
            // when the caret was just moved to a span end above.
            if (selStart != selEnd || editText.getSelectionStart() != selStart) {
                return;
            }
        } else {
            // With no clickable text at the selection, highlights are cleared over the whole text,
            // but only when clickable text exists anywhere in it.
            sourceSpans = editable.getSpans(0, editable.length(), ClickableTextSpan.class);
            if (sourceSpans.length > 0) {
                // 移除可能已存在的 BackgroundColorSpan
                BackgroundColorSpan[] backgroundSpans = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
                for (BackgroundColorSpan span : backgroundSpans) {
                    editable.removeSpan(span);
                }
            }
        }
        // Highlights are also cleared over the whole text whenever any drawable span exists, which
        // covers the auto-link icon highlight set in handleBackspace.
        ClickableDrawableSpan[] drawableSpans = editable.getSpans(0, editable.length(), ClickableDrawableSpan.class);
        if (drawableSpans.length > 0) {
            // 移除可能已存在的 BackgroundColorSpan
            BackgroundColorSpan[] backgroundSpans = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
            for (BackgroundColorSpan span : backgroundSpans) {
                editable.removeSpan(span);
            }
        }

        // 1.合并选区两侧相邻的样式span，并处理结束于选区末尾的span
        // 2.刷新styleButtons的图标/title
        Set<String> spanTypes = styleButtons.keySet();
        // Only registered types are processed; merging runs before trimming, so trimSpanEnd sees
        // the merged spans when it re-flags those ending at selEnd.
        for (String type : spanTypes) {
            Class spanClass = typeToSpanClass(type);
            mergeSpans(selStart, selEnd, spanClass);
            trimSpanEnd(selEnd, spanClass);
        }
        refreshStyleButtons();
        updateCursorHeight();
    }

    // 工具方法：将dp转换为px
    public final int dpToPx(float dp) {
        // Uses the system display density and rounds to the nearest pixel; e.g. 13dp at density
        // 2.625 gives (int)(34.125 + 0.5) = 34.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 合并span
     */
    public final void mergeSpans(int selStart, int selEnd, Class spanClass) {
        // Joins same-class spans that meet at the selection edges into one span; a selection that
        // is out of range or reversed changes nothing.
        Editable editable = editText.getEditableText();
        // 参数校验
        if (selStart < 0 || selStart > editable.length()
                || selEnd < 0 || selEnd > editable.length()
                || selStart > selEnd) {
            return;
        }
        //合并selStart左侧的span
        if (selStart > 0) {
            RichSpan[] spansAtStart = (RichSpan[]) editable.getSpans(selStart, selStart, spanClass);
            if (spansAtStart.length >= 2) {
                RichSpan startingSpan = null;
                int startingSpanStart = 0;
                // 找到第一个起始于selStart左侧的span
                for (RichSpan span : spansAtStart) {
                    if (editable.getSpanStart(span) < selStart) {
                        startingSpan = span;
                        startingSpanStart = editable.getSpanStart(span);
                        break;
                    }
                }

                if (null != startingSpan) {
                    // The merged start side comes from the left span's flag, and the end side from
                    // the span that matched the selection; if none matched, the end side defaults
                    // to inclusive.
                    int rightFlag = editable.getSpanFlags(startingSpan);
                    int leftFlag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
                    // 删除selStart左侧的span以及与选区重合的span
                    for (RichSpan span : spansAtStart) {
                        if (editable.getSpanStart(span) < selStart) {
                            // 删除在selStart左侧的span
                            editable.removeSpan(span);
                        }
                        // getSpanStart returns -1 for a span that was just removed, so a span
                        // removed above is not matched again here.
                        if (editable.getSpanStart(span) == selStart) {
                            if (editable.getSpanEnd(span) == selEnd) {
                                leftFlag = editable.getSpanFlags(span);
                                editable.removeSpan(span);
                            }
                        }
                    }
                    // 创建新的span合并
                    RichSpan tempSpan = createSpan(spanClass);
                    int flags = mergeFlags(rightFlag, leftFlag);
                    editable.setSpan(tempSpan, startingSpanStart, selEnd, flags);
                }
            }
        }
        //合并selEnd两侧的span
        if (selEnd < editable.length()) {
            RichSpan[] spansAtEnd = (RichSpan[]) editable.getSpans(selEnd, selEnd, spanClass);
            if (spansAtEnd.length >= 2) {
                RichSpan rightStartingSpan = null;
                RichSpan leftEndingSpan = null;
                int targetStart = 0;
                int targetEnd = 0;
                // 找到结束于selEnd的span和延伸到selEnd右侧的span
                for (RichSpan span : spansAtEnd) {
                    if (editable.getSpanEnd(span) == selEnd) {
                        targetStart = editable.getSpanStart(span); // 结束于selEnd的span的起始位置
                        leftEndingSpan = span;
                    } else if (editable.getSpanEnd(span) > selEnd) {
                        targetEnd = editable.getSpanEnd(span); // 延伸到右侧的span的结束位置
                        rightStartingSpan = span;
                    }
                }
                if (null != rightStartingSpan && null != leftEndingSpan) {
                    // 删除selEnd处的所有span
                    int leftFlag = editable.getSpanFlags(leftEndingSpan);
                    int rightFlag = editable.getSpanFlags(rightStartingSpan);
                    for (RichSpan span : spansAtEnd) {
                        editable.removeSpan(span);
                    }
                    // 创建新的span合并
                    RichSpan tempSpan = createSpan(spanClass);
                    // The start side of the flag comes from the ending span and the end side from
                    // the continuing span.
                    int flags = mergeFlags(leftFlag, rightFlag);
                    editable.setSpan(tempSpan, targetStart, targetEnd, flags);
                }
            }
        }
    }

    // 辅助方法：合并两个flag
    public final int mergeFlags(int flag1, int flag2) {
        // Combines the start side of flag1 with the end side of flag2; e.g. INCLUSIVE_EXCLUSIVE
        // with EXCLUSIVE_INCLUSIVE gives INCLUSIVE_INCLUSIVE. Flags are compared by equality, so a
        // value with any other bits set counts as exclusive on that side.
        boolean inclusiveStart = (flag1 == Spannable.SPAN_INCLUSIVE_EXCLUSIVE || flag1 == Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        boolean inclusiveEnd = (flag2 == Spannable.SPAN_EXCLUSIVE_INCLUSIVE || flag2 == Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (inclusiveStart && inclusiveEnd) {
            return Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        } else if (inclusiveStart) {
            return Spannable.SPAN_INCLUSIVE_EXCLUSIVE;
        } else if (inclusiveEnd) {
            return Spannable.SPAN_EXCLUSIVE_INCLUSIVE;
        } else {
            return Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }


    // 为选区两侧超出的部分重新生成span
    public final void clearSpanRange(int start, int end, Class spanClass) {
        // Adds new spans for the parts of existing spans outside [start,end) but does not remove
        // the originals; callers remove those afterwards. The left piece is exclusive on both
        // sides, and the right piece grows at its end. Example: bold [0,10) cleared over [3,6)
        // adds bold [0,3) and bold [6,10).
        Editable editable = editText.getEditableText();
        RichSpan[] spans = (RichSpan[]) editable.getSpans(start, end, spanClass);
        if (spans.length <= 0) {
            return;
        }
        if (spans.length == 1) {
            RichSpan span = spans[0];
            // **左边分割处理**
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanStart < start) {
                RichSpan tempSpan = createSpan(spanClass);
                if (null != tempSpan) {
                    editable.setSpan(tempSpan, spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // **右边分割处理**
            if (spanEnd > end) {
                RichSpan tempSpan = createSpan(spanClass);
                if (null != tempSpan) {
                    editable.setSpan(tempSpan, end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            return;
        }
        // With several spans, the left piece comes from the first span returned and the right
        // piece from the last, in getSpans order.
        RichSpan firstSpan = spans[0];
        RichSpan lastSpan = spans[spans.length - 1];
        // **左边分割处理**
        int firstStart = editable.getSpanStart(firstSpan);
        if (firstStart < start) {
            RichSpan tempSpan = createSpan(spanClass);
            if (null != tempSpan) {
                editable.setSpan(tempSpan, firstStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // **右边分割处理**
        int lastEnd = editable.getSpanEnd(lastSpan);
        if (lastEnd > end) {
            RichSpan tempSpan = createSpan(spanClass);
            if (null != tempSpan) {
                editable.setSpan(tempSpan, end, lastEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }


    /**
     * 在指定位置插入文本
     *
     * @param text     要插入的文本
     * @param position 插入位置
     */
    public void insertText(CharSequence text, int position) {
        Editable editable = editText.getEditableText();
        // A position outside [0, length), including one equal to length, appends; either way the
        // caret ends up after the inserted text, e.g. inserting two characters at 3 leaves the
        // caret at 5.
        if (position < 0 || position >= editable.length()) {
            editable.append(text);
            editText.setSelection(editable.length());
        } else {
            editable.insert(position, text);
            editText.setSelection(position + text.length());
        }
    }


    public final void applyStyle(int start, int end, Class spanClass, StyleBtnBean btnBean) {
        Editable editable = editText.getEditableText();
        // The spans are captured before clearSpanRange adds its pieces, so only the original spans
        // are removed and the pieces outside the range survive.
        RichSpan[] richSpans = (RichSpan[]) editable.getSpans(start, end, spanClass);
        clearSpanRange(start, end, spanClass);
        for (RichSpan span : richSpans) {
            editable.removeSpan(span);
        }
        // A new span is added only when the button is now lit; turning a style off just leaves the
        // outside pieces.
        if (btnBean.isLight()) {
            // A collapsed range gets INCLUSIVE_INCLUSIVE so text typed at the caret enters the
            // zero-length span; a real range grows only at its end.
            int flag = (start == end)
                    ? Spannable.SPAN_INCLUSIVE_INCLUSIVE //光标或者空选中
                    : Spannable.SPAN_EXCLUSIVE_INCLUSIVE; //选中
            RichSpan tempSpan = createSpan(spanClass);
            editable.setSpan(tempSpan, start, end, flag);
            // Joins the new span with same-class spans that meet it at either edge.
            mergeSpans(start, end, spanClass);
        }
    }


    public final void resetButtons() {
        // Turns every registered button off and redraws it; spans are not touched.
        for (StyleBtnBean btnBean : styleButtons.values()) {
            btnBean.setLight(false);
            updateIcon(btnBean);
            updateTitleColor(btnBean);
        }
    }


    /**
     * 根据类型创建inlineStyleEntity
     *
     * @param type         span的类型
     * @param spanStart    spanStart的起始位置
     * @param spanEnd      spanEnd的结束位置
     * @param blockStart   此Block的起始位置(blockStart包含)
     * @param blockEnd     此Block的结束位置(blockEnd不包含) [startIndex,endIndex)
     * @return InlineStyleEntity
     */
    public final RichBlockBean.InlineStyleEntity createEntity(String type, int spanStart, int spanEnd, int blockStart, int blockEnd) {
        // Offset is relative to the block start and length is the raw span length; e.g. a span at
        // [12,15) in a block starting at 10 gives offset 2 and length 3.
        RichBlockBean.InlineStyleEntity richInlineStyleEntity = new RichBlockBean.InlineStyleEntity();
        richInlineStyleEntity.setInlineType(type);
        richInlineStyleEntity.setOffset(spanStart - blockStart);
        richInlineStyleEntity.setLength(spanEnd - spanStart);
        return richInlineStyleEntity;
    }


    public void registerButton(StyleBtnBean btnBean) {
        String type = btnBean.getType();

        // **存储按钮**
        styleButtons.put(type, btnBean);

        // **设置点击事件**
        View clickView = btnBean.getClickedView();
        // Clicks are taken from the clicked view when there is one, otherwise from the icon view;
        // insertSpanText uses the same choice when it clicks buttons.
        if (null == clickView) {
            clickView = btnBean.getIvIcon();
        }
        clickView.setOnClickListener(v -> onStyleButtonClick(type, v));
    }

    /**
     * Turns entities back into spans on the given string, with offsets read relative to that
     * string, then inserts it at the caret position read before any change.
     */
    public void applySpans(SpannableString result, List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList) {
        // 获取当前光标位置
        int cursorPosition = editText.getSelectionStart();
        // 如果没有InlineStyle，直接插入纯文本
        if (inlineStyleEntityList == null || inlineStyleEntityList.isEmpty()) {
            insertText(result, cursorPosition);
            return;
        }
        for (RichBlockBean.InlineStyleEntity entity : inlineStyleEntityList) {
            String type = entity.getInlineType();
            int start = entity.getOffset();
            int end = entity.getLength() + start;
            if ("posts_auto_link_type".equals(type)) {
                // Auto-link icons use a fixed drawable sized 13dp square; emoji below look up
                // their drawable by the entity text in the emoji registry and are sized 20dp.
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_posts_auto_link_type);
                drawable.setBounds(0, 0, dpToPx(13.0f), dpToPx(13.0f));
                // 创建可点击的 ImageSpan
                ClickableDrawableSpan clickableImageSpan = new ClickableDrawableSpan(drawable, entity);
                // Drawable and clickable spans are exclusive on both sides, so text typed next to
                // them does not join the span.
                result.setSpan(clickableImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("emoji".equals(type)) {
                // 表情
                int resId = EmojiRegistry.getInstance().getResIdOrDefault(entity.getText());
                Drawable drawable = ContextCompat.getDrawable(activity, resId);
                int expressionSize = dpToPx(20.0f);
                drawable.setBounds(0, 0, expressionSize, expressionSize);
                // 创建可点击的 ImageSpan
                ClickableDrawableSpan clickableImageSpan = new ClickableDrawableSpan(drawable, entity);
                result.setSpan(clickableImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("at".equals(type)
                    || "topic".equals(type)
                    || "text_image".equals(type)
                    || "link".equals(type)
                    || "video_out_site_author".equals(type)
                    || "quote_image_index".equals(type)
                    || "posts_auto_link_text".equals(type)) {
                // 创建可点击的文本span
                ClickableTextSpan clickableImageSpan = new ClickableTextSpan(entity);
                result.setSpan(clickableImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Any remaining type becomes a style span that grows at its end; a type that
                // createSpanByType does not know yields null.
                RichSpan tempSpan = createSpanByType(type);
                result.setSpan(tempSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // The text is inserted only after all spans are set, so the editor receives the styled
        // text in a single insert.
        insertText(result, cursorPosition);
    }


    /**
     * 开启/关闭type对应样式
     */
    public final void toggleStyle(String type) {
        // Toggles over the current selection; a plain caret gives an empty range, which applyStyle
        // flags as inclusive on both sides.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        toggleStyleRange(type, start, end);
    }


    /**
     * The button state is flipped before applyStyle because applyStyle reads it to decide whether
     * to add a span; an unregistered button or an unknown type changes nothing.
     */
    public final void toggleStyleRange(String type, int start, int end) {
        // **1. 获取按钮**
        StyleBtnBean btnBean = styleButtons.get(type);
        if (btnBean == null) return;

        Class spanClass = typeToSpanClass(type);
        if (spanClass == null) return; // 忽略未知类型

        // **切换状态**
        boolean newState = !btnBean.isLight();
        btnBean.setLight(newState);
        updateIcon(btnBean);
        updateTitleColor(btnBean);

        // **应用样式**
        applyStyle(start, end, spanClass, btnBean);
    }
}
