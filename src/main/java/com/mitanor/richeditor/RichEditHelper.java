/*
 * Connects a rich edit field to a map of registered toolbar buttons. It keeps the buttons, the
 * style spans and the link or image spans in step with each other. Clicking a button flips its lit
 * state, then trims, removes or adds spans of the matching class over the selection, and merges
 * the result with its neighbours. Each selection change merges and extends spans for every
 * registered type and then relights the buttons from the span flags at the cursor. Link and
 * drawable spans are handled as whole units: backspace selects and highlights the full span, and a
 * cursor placed inside one is moved to its end. Content can be exported as a RichBlockBean with
 * offsets relative to the range start, and appendInlineSpans rebuilds spans from such a list
 * before inserting the text.
 */
package com.mitanor.richeditor;

import com.mitanor.richeditor.span.ClickableDrawableSpan;
import com.mitanor.richeditor.span.ClickableTextSpan;
import com.mitanor.richeditor.span.RichSpan;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.editor.RichTextWatcher;

/**
 * 富文本编辑器的核心控制类
 * 负责管理 RichEditText 的样式应用、工具栏按钮状态联动、
 * 文本 Span 合并/扩展、内联样式实体的构建，以及 Span 的插入与渲染。
 *
 * <p>核心机制：
 * <ul>
 *   <li>样式 Span（加粗/斜体/删除线/下划线）：采用编辑时扩展的方式管理，相邻的同类型 Span 自动合并为一个 Span</li>
 *   <li>链接/图片 Span（{@link ClickableTextSpan}）：以原子形式插入，不与普通样式 Span 合并</li>
 *   <li>选区变化时自动推断当前激活的样式集合，同步联动工具栏按钮的高亮状态</li>
 *   <li>支持将 Spannable 内容解析为 {@link com.mitanor.richeditor.model.RichBlockBean.InlineStyleEntity} 列表，
 *       也支持从该列表反向还原为带 Span 的富文本</li>
 * </ul>
 */
public class RichEditHelper {
    /**
     * Only the length of this string (12 characters) is used here, as how far before a
     * posts_auto_link_text span the selection and highlight reach; the string itself is never
     * inserted by this class.
     */
    public final String linkTypeTag = " [LINKTYPE] ";
    public final String tag = "RichHelper";
    public final Activity activity;
    /**
     * Every span read and write in this class goes through this field's getEditableText(), so all
     * methods work on the same live buffer.
     */
    public final RichEditText editText;
    /**
     * 已注册的样式按钮：key 为样式类型（bold/italic/link 等），value 为对应的按钮数据
     */
    public final Map<String, StyleBtnBean> styleButtons = new HashMap<>();

    /**
     * 构造函数，绑定到 RichEditText，注册样式变更监听
     *
     * @param activity 宿主 Activity
     * @param editText 编辑器控件
     */
    public RichEditHelper(Activity activity, RichEditText editText) {
        this.activity = activity;
        this.editText = editText;

        // The text watcher is added before the other listeners, and each helper is tied to exactly
        // one editor.
        editText.addTextChangedListener(new RichTextWatcher(editText));

        // Every selection change runs merging, end extension and the button refresh, so the
        // toolbar state follows the cursor.
        editText.setOnSelectionChangedListener(this::onSelectionChanged);
        // Backspace can reach handleBackspace by two routes: through this listener, or through
        // onEditorKey when no soft keyboard is showing.
        editText.setBackspaceListener(this::handleBackspace);
        editText.setOnKeyListener(this::onEditorKey);
    }

    // ---------- 按钮点击 ----------

    /**
     * 样式按钮点击回调
     * 编辑器获得焦点时，切换对应样式 Span 的应用状态，并同步更新按钮的视觉反馈（图标和标题色）
     *
     * @param type  样式类型（bold/italic/underline 等）
     * @param value 被点击的视图
     */
    private void onStyleButtonClick(String type, View value) {
        // Clicks made while the editor lacks focus are dropped, so neither the button state nor
        // the spans change.
        if (!editText.isFocused()) return;

        toggleStyleAtSelection(type);
    }

    private boolean onEditorKey(View editor, int keyCode, KeyEvent event) {
        // The editor's own rich key listener is always called first, and its result is returned
        // unless the backspace case below takes over.
        boolean handled = editText.getOnRichKeyListener().onKey(editor, keyCode, event);
        // 软键盘未显示时，退格键按下交由 handleBackspace 处理
        if (KeyEvent.KEYCODE_DEL == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only a DEL key-down with the soft keyboard hidden is sent to handleBackspace, and
            // its return value then replaces the listener's result.
            if (!KeyboardUtils.isSoftInputVisible(activity)) {
                return handleBackspace();
            }
        }
        return handled;
    }

    // ---------- Span 扩展合并 ----------

    /**
     * 将处于同一"样式连续段"的多个 Span 合并为一个
     * 以光标插入位置为锚点，向前/向后查找属于同一样式的 Span 并合并其区间
     *
     * @param start     编辑起始位置
     * @param end       编辑结束位置
     * @param spanClass 目标样式 Span 的 Class 类型
     */
    public final void mergeAdjacentSpans(int start, int end, Class spanClass) {
        Editable editable = editText.getEditableText();
        // Bounds that are negative, past the text length or reversed make the method return
        // without changing anything.
        if (start < 0 || start > editable.length() || end < 0 || end > editable.length() || start > end) return;

        // 向前合并：找到 start 处之前紧邻的同类型 Span，并行合并
        if (start > 0) {
            // Querying the point start returns every span of the class that touches it, including
            // spans that end or begin exactly there; a merge happens only when at least two such
            // spans exist.
            RichSpan[] spansBefore = (RichSpan[]) editable.getSpans(start, start, spanClass);
            if (spansBefore.length >= 2) {
                int currFlags = 0, newStart = 0, newEnd = 0;
                RichSpan currSpan = null;
                // The first span that begins before start supplies the merged start; the merged
                // end is always the edit end, not that span's own end.
                for (RichSpan ws : spansBefore) {
                    if (editable.getSpanStart(ws) >= start) continue;
                    currSpan = ws;
                    newStart = editable.getSpanStart(ws);
                    newEnd = end;
                    break;
                }
                if (currSpan != null) {
                    currFlags = editable.getSpanFlags(currSpan);
                    // When no span covers exactly [start, end], end inclusivity defaults to
                    // inclusive. Example: bold [2,5) and bold [5,8), called with 5 and 8, are both
                    // removed and replaced by one bold span [2,8).
                    int flagsAfter = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
                    for (RichSpan ws : spansBefore) {
                        // Every span that begins before start is removed. The span that covers
                        // exactly [start, end] is also removed, and its flags decide the end
                        // inclusivity; spans that begin at start but end elsewhere are kept.
                        if (editable.getSpanStart(ws) < start) editable.removeSpan(ws);
                        if (editable.getSpanStart(ws) == start && editable.getSpanEnd(ws) == end) {
                            flagsAfter = editable.getSpanFlags(ws);
                            editable.removeSpan(ws);
                        }
                    }
                    int flagsAll = mergeSpanFlags(currFlags, flagsAfter);
                    RichSpan newSpan = newSpanInstance(spanClass);
                    editable.setSpan(newSpan, newStart, newEnd, flagsAll);
                }
            }
        }

        // 向后合并：找到 end 处之后的同类型 Span 并合并
        if (end < editable.length()) {
            // Backward merge: a span ending exactly at end gives the new start, and a span
            // reaching past end gives the new end; if several reach past it, the last one in the
            // array wins.
            RichSpan[] spansNext = (RichSpan[]) editable.getSpans(end, end, spanClass);
            if (spansNext.length >= 2) {
                int currFlags = 0, newStart = 0, newEnd = 0;
                RichSpan currSpan = null;
                RichSpan currSpan2 = null;
                for (RichSpan ws : spansNext) {
                    if (editable.getSpanEnd(ws) == end) {
                        currSpan = ws;
                        newStart = editable.getSpanStart(ws);
                        continue;
                    }
                    if (editable.getSpanEnd(ws) > end) {
                        currSpan2 = ws;
                        newEnd = editable.getSpanEnd(ws);
                    }
                }
                // Both neighbours are needed. Then every span touching end is removed and one span
                // is set over the joined range. Example: [0,4) and [4,9) with end 4 become [0,9).
                if (currSpan != null && currSpan2 != null) {
                    currFlags = editable.getSpanFlags(currSpan);
                    int flagsAfter = editable.getSpanFlags(currSpan2);
                    int flagsAll = mergeSpanFlags(currFlags, flagsAfter);
                    for (RichSpan ws : spansNext) {
                        editable.removeSpan(ws);
                    }
                    RichSpan newSpan = newSpanInstance(spanClass);
                    editable.setSpan(newSpan, newStart, newEnd, flagsAll);
                }
            }
        }
    }

    /**
     * 根据当前字体大小调整光标高度（字号的 1.25 倍）
     */
    public final void updateCursorHeight() {
        // The cursor is 1.25 times the text size, truncated to an int; a 40px text size gives a
        // 50px cursor.
        editText.setCursorHeight((int) (editText.getTextSize() * 1.25));
    }

    /**
     * 延长样式 Span 的末尾以包含紧邻新输入内容
     * 将终点位于光标处的样式 Span 重设为 EXCLUSIVE_INCLUSIVE，使后续输入延续该样式
     *
     * @param newEnd    光标当前位置
     * @param spanClass 目标样式 Span 的 Class 类型
     */
    public final void extendSpanEnd(int newEnd, Class spanClass) {
        Editable editable = editText.getEditableText();
        // Only spans whose end equals newEnd are affected. Each is removed and set again over the
        // same range as EXCLUSIVE_INCLUSIVE, so typing at newEnd grows the span and continues the
        // style.
        ParcelableSpan[] spans = (ParcelableSpan[]) editable.getSpans(newEnd, newEnd, spanClass);
        for (ParcelableSpan ws : spans) {
            int start = editable.getSpanStart(ws);
            int end = editable.getSpanEnd(ws);
            if (end == newEnd) {
                editable.removeSpan(ws);
                // A replacement span is created only for RichSpan instances, as a fresh instance
                // of spanClass.
                if (ws instanceof RichSpan) {
                    RichSpan type = newSpanInstance(spanClass);
                    editable.setSpan(type, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }

    /**
     * 切换指定类型的样式状态，并更新按钮 UI
     *
     * @param type        样式类型标识
     * @param selectStart 选择起点
     * @param selectEnd   选择终点
     */
    public final void toggleStyle(String type, int selectStart, int selectEnd) {
        StyleBtnBean btnBean = styleButtons.get(type);
        // An unregistered type, or one with no span class, returns before any button or span is
        // touched.
        if (btnBean == null) return;
        Class styleClass = spanClassForType(type);
        if (styleClass == null) return;

        // 图标变色
        btnBean.setLight(!btnBean.isLight());
        updateButtonIcon(btnBean);

        // 文本变色
        updateButtonTitleColor(btnBean);
        applyStyleSpan(selectStart, selectEnd, styleClass, btnBean);
    }

    public final void toggleStyleAtSelection(String type) {
        // 切换当前点击样式（图标变色、文本变色）
        // 按钮点亮时，在选中区间施加指定样式
        // 按钮熄灭时，去除选中区间已存在的指定样式
        toggleStyle(type, editText.getSelectionStart(), editText.getSelectionEnd());
    }

    /**
     * 更新按钮的图标资源（点亮状态与暗淡状态）
     */
    public final void updateButtonIcon(StyleBtnBean btnBean) {
        ImageView iv = btnBean.getIvIcon();
        // A button with no icon view skips the icon update, so a button may provide only a title.
        if (iv == null) return;
        iv.setImageResource(btnBean.isLight() ? btnBean.getLightResId() : btnBean.getNormalResId());
    }

    /**
     * 更新按钮标题文字的颜色
     */
    public final void updateButtonTitleColor(StyleBtnBean btnBean) {
        TextView tv = btnBean.getTvTitle();
        // A button with no title view skips the colour update.
        if (tv == null) return;
        tv.setTextColor(btnBean.isLight() ? btnBean.getTitleLightColor() : btnBean.getTitleNormalColor());
    }

    /**
     * 重置所有已注册按钮为初始（非激活）状态
     */
    public final void resetStyleButtons() {
        // Every registered button is dimmed and redrawn; refreshStyleButtons calls this first so
        // that only active styles end up lit.
        for (StyleBtnBean button : styleButtons.values()) {
            button.setLight(false);
            updateButtonIcon(button);
            updateButtonTitleColor(button);
        }
    }

    /**
     * dp 转 px 工具方法
     */
    public final int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; at density
        // 2.75, 13dp gives 35.75 + 0.5 = 36.25, which becomes 36.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据样式类型返回对应的 Span Class
     *
     * @param type 样式类型字符串（如 "bold"、"link" 等）
     * @return 对应的 Span Class；未识别时返回 null
     */
    public final Class spanClassForType(String type) {
        // All link-like types map to ClickableTextSpan, so state checks for any of them match every
        // ClickableTextSpan regardless of its inline type. A null type throws NullPointerException from the
        // switch.
        switch (type) {
            case "link":
            case "at":
            case "topic":
            case "text_image":
            case "quote_image_index":
            case "video_out_site_author":
            case "posts_auto_link_text":
                return ClickableTextSpan.class;
            case "bold":
                return BoldStyleSpan.class;
            case "italic":
                return ItalicStyleSpan.class;
            case "strike_through":
                return CustomStrikeThroughSpan.class;
            case "underline":
                return CustomUnderlineSpan.class;
            // Both image-like types map to the drawable span class, so a state check for either
            // type matches every ClickableDrawableSpan.
            case "inline_image":
            case "posts_auto_link_type":
                return ClickableDrawableSpan.class;
        }
        // Unknown types fall through to null; toggleStyle checks for null, but onSelectionChanged
        // and insertLink pass the result straight on.
        return null;
    }

    // ---------- 序列化 ----------

    /**
     * 从 Spannable 中解析指定区间的内联样式实体列表
     * 区分处理：ClickableDrawableSpan（内联图片）、ClickableTextSpan（链接/At/话题/文字图片）、其他 RichSpan（加粗/斜体等）
     *
     * @param start 区间起始位置
     * @param end   区间结束位置
     * @return 内联样式实体列表，区间无效时返回 null
     */
    public final List<RichBlockBean.InlineStyleEntity> buildInlineStyles(int start, int end) {
        // Reversed bounds return null rather than an empty list, so callers must handle both
        // results.
        if (start > end) return null;

        List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = new ArrayList<>();
        Editable editable = editText.getEditableText();

        // 1. 收集内联图片 Span（含 JSON 数据）
        ClickableDrawableSpan[] inlineImages = editable.getSpans(start, end, ClickableDrawableSpan.class);
        for (ClickableDrawableSpan iis : inlineImages) {
            RichBlockBean.InlineStyleEntity inlineStyleEntityTmp = iis.getInlineStyleEntity();
            RichBlockBean.InlineStyleEntity inlineStyleEntity = createInlineStyleEntity(inlineStyleEntityTmp.getInlineType(), editable.getSpanStart(iis), editable.getSpanEnd(iis), start, end);

            String type = inlineStyleEntity.getInlineType();
            // The type here comes from the entity stored on the span. For video_out_site_type, the
            // stored length and offset replace the values computed from the span position.
            if (TextUtils.equals(type, "video_out_site_type")) {
                int len = inlineStyleEntityTmp.getLength();
                int offset = inlineStyleEntityTmp.getOffset();
                if (inlineStyleEntity.getLength() != len) {
                    inlineStyleEntity.setLength(len);
                }
                if (inlineStyleEntity.getOffset() != offset) {
                    inlineStyleEntity.setOffset(offset);
                }
            }
            // For posts_auto_link_type, the stored length always wins; the stored offset wins only
            // when there is no extend JSON, otherwise the offset stays relative to start.
            if (TextUtils.equals(type, "posts_auto_link_type")) {
                String spanExtendJson = inlineStyleEntityTmp.getSpanExtendJson();
                int len = inlineStyleEntityTmp.getLength();
                if (inlineStyleEntity.getLength() != len) {
                    inlineStyleEntity.setLength(len);
                }
                if (TextUtils.isEmpty(spanExtendJson)) {
                    int offset = inlineStyleEntityTmp.getOffset();
                    if (inlineStyleEntity.getOffset() != offset) {
                        inlineStyleEntity.setOffset(offset);
                    }
                }
            }
            // The display fields and the value are copied from the stored entity for every
            // drawable span, whatever its type.
            inlineStyleEntity.setTextSize(inlineStyleEntityTmp.getTextSize());
            inlineStyleEntity.setTextColor(inlineStyleEntityTmp.getTextColor());
            inlineStyleEntity.setText(inlineStyleEntityTmp.getText());
            inlineStyleEntity.setSpanExtendJson(inlineStyleEntityTmp.getSpanExtendJson());
            inlineStyleEntity.setValue(inlineStyleEntityTmp.getValue());
            inlineStyleEntityList.add(inlineStyleEntity);
        }

        // 2. 收集普通 RichSpan（加粗/斜体等）
        RichSpan[] styleSpans = editable.getSpans(start, end, RichSpan.class);
        for (RichSpan tSpan : styleSpans) {
            // Style spans are clipped to the range. Example: a span [3,10) with range [5,8) gives
            // sStart 5 and sEnd 8, so offset 0 and length 3; spans that clip to zero length are
            // skipped.
            int sStart = Math.max(editable.getSpanStart(tSpan), start);
            int sEnd = Math.min(editable.getSpanEnd(tSpan), end);
            if (sEnd - sStart <= 0) continue;
            String type = tSpan.getType();
            RichBlockBean.InlineStyleEntity inlineStyleEntity = createInlineStyleEntity(type, sStart, sEnd, start, end);

            // For link-like types the span is cast to ClickableTextSpan and its stored display
            // fields are copied. Type "image" adds nothing, and plain styles carry only type,
            // offset and length.
            if (TextUtils.equals(type, "at") ||
                    TextUtils.equals(type, "topic") ||
                    "text_image".equals(type) ||
                    TextUtils.equals(type, "link") ||
                    TextUtils.equals(type, "quote_image_index") ||
                    TextUtils.equals(type, "video_out_site_author") ||
                    TextUtils.equals(type, "posts_auto_link_text")) {
                ClickableTextSpan linkSpan = (ClickableTextSpan) tSpan;
                RichBlockBean.InlineStyleEntity inlineType = linkSpan.getInlineStyleEntity();
                inlineStyleEntity.setTextSize(inlineType.getTextSize());
                inlineStyleEntity.setTextColor(inlineType.getTextColor());
                inlineStyleEntity.setText(inlineType.getText());
                inlineStyleEntity.setSpanExtendJson(inlineType.getSpanExtendJson());
                inlineStyleEntity.setValue(inlineType.getValue());
            } else if (TextUtils.equals(type, "image")) {
            }
            inlineStyleEntityList.add(inlineStyleEntity);
        }
        return inlineStyleEntityList;
    }

    /**
     * 创建并初始化一个内联样式实体对象
     * 偏移量以相对起始位置的字符偏移表示（offset = sStart - start）
     *
     * @param type   样式类型
     * @param sStart Span 起始绝对位置
     * @param sEnd   Span 结束绝对位置
     * @param start  解析区间的起始位置（用于计算相对偏移）
     * @param end    解析区间的结束位置
     * @return 初始化完成的内联样式实体
     */
    public final RichBlockBean.InlineStyleEntity createInlineStyleEntity(String type, int sStart, int sEnd, int start, int end) {
        // The offset is relative to the range start: sStart 12, sEnd 15 and start 10 give offset 2
        // and length 3.
        RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
        inlineStyleEntity.setInlineType(type);
        inlineStyleEntity.setOffset(sStart - start);
        inlineStyleEntity.setLength(sEnd - sStart);
        return inlineStyleEntity;
    }

    // ---------- Span 实例创建 ----------

    /**
     * 根据 Class 创建对应的 Span 实例
     *
     * @param classes Span 的 Class 类型
     * @return 对应的 Span 实例；未识别时返回 null
     */
    public final RichSpan newSpanInstance(Class classes) {
        // Classes are compared by identity, so only these four style classes produce a span;
        // subclasses and the link or drawable classes give null.
        if (BoldStyleSpan.class == classes) {
            return new BoldStyleSpan();
        } else if (ItalicStyleSpan.class == classes) {
            return new ItalicStyleSpan();
        } else if (CustomStrikeThroughSpan.class == classes) {
            return new CustomStrikeThroughSpan();
        } else if (CustomUnderlineSpan.class == classes) {
            return new CustomUnderlineSpan();
        }
        return null;
    }

    /**
     * 根据样式类型字符串创建对应的 Span 实例
     *
     * @param type 样式类型标识
     * @return 对应的 Span 实例；未识别时返回 null
     */
    public final RichSpan newSpanForType(String type) {
        // This is the string-keyed counterpart of newSpanInstance, covering the same four styles;
        // a null type makes the string switch throw NullPointerException.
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

    /**
     * 将文本字符串和内联样式列表封装为 RichBlockBean 对象（段落类型为 normal）
     *
     * @param text            段落文本
     * @param inlineStyleList 内联样式实体列表
     * @return 封装后的 RichBlockBean
     */
    public final RichBlockBean buildRichBlock(String text, List<RichBlockBean.InlineStyleEntity> inlineStyleList) {
        RichBlockBean mRichBlockBean = new RichBlockBean();
        mRichBlockBean.setText(text);
        // Every block built here is of type normal, whatever spans its list holds.
        mRichBlockBean.setType("normal");
        mRichBlockBean.setInlineStyleEntityList(inlineStyleList);
        return mRichBlockBean;
    }

    // ---------- 内容导出 ----------

    /**
     * 从编辑器当前内容构建 RichBlockBean
     * 解析整个编辑区域的文本和内联样式
     *
     * @return 当前编辑内容的 RichBlockBean；文本为空时返回空块
     */
    public RichBlockBean getRichBlock() {
        // An empty editor yields a block with empty text and an empty, non-null list, without
        // calling buildInlineStyles.
        if (editText.getEditableText().length() <= 0) {
            RichBlockBean mRichBlockBean = new RichBlockBean();
            mRichBlockBean.setText("");
            mRichBlockBean.setType("normal");
            mRichBlockBean.setInlineStyleEntityList(new ArrayList<>());
            return mRichBlockBean;
        }
        String text = editText.getEditableText().toString();
        // The range starts at 0, so every offset in the list is an absolute position in the editor
        // text.
        List<RichBlockBean.InlineStyleEntity> inlineStyleList = buildInlineStyles(0, text.length());
        return buildRichBlock(text, inlineStyleList);
    }

    /**
     * 处理退格键：当光标位于 ClickableTextSpan / 自动链接图片 Span 内或其末尾时，整段选中并高亮以供删除
     *
     * @return true 表示已消费该按键；false 继续正常退格逻辑
     */
    public final boolean handleBackspace() {
        Editable editable = editText.getEditableText();
        int selectStart = editText.getSelectionStart();
        int selectEnd = editText.getSelectionEnd();
        // With the cursor at 0 there is nothing before it, so the key is left to default handling.
        if (selectStart == 0) return false;
        // With a range selected, link spans that touch the selection start and extend past it are
        // detached; their text stays. Returning false then lets the default backspace delete the
        // selection.
        if (selectStart != selectEnd) {
            ClickableTextSpan[] spans = editable.getSpans(selectStart, selectStart, ClickableTextSpan.class);
            if (spans.length > 0) {
                for (ClickableTextSpan span : spans) {
                    if (editable.getSpanEnd(span) > selectStart) editable.removeSpan(span);
                }
            }
            return false;
        }

        // From here on the cursor is collapsed, so spans touching the cursor point are checked.
        ClickableTextSpan[] linkSpans = editable.getSpans(selectStart, selectStart, ClickableTextSpan.class);
        // 链接
        if (linkSpans.length > 0) {
            for (ClickableTextSpan linkSpan : linkSpans) {
                RichBlockBean.InlineStyleEntity inlineStyle = linkSpan.getInlineStyleEntity();
                if (null != inlineStyle) {
                    // A posts_auto_link_text span with parseable extend JSON is selected from
                    // linkTypeTag.length() characters before its start. Example: span [30,45) with
                    // the cursor at 40 selects and highlights [18,45). Consuming the key means the
                    // next backspace sees a range and deletes it.
                    if (TextUtils.equals(inlineStyle.getInlineType(), "posts_auto_link_text")) {
                        String spanExtendJson = inlineStyle.getSpanExtendJson();
                        if (!TextUtils.isEmpty(spanExtendJson)) {
                            try {
                                PostsLinkDetailInfo postsLinkDetailInfo = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                                if (postsLinkDetailInfo != null) {
                                    int linkSpanStart = editable.getSpanStart(linkSpan);
                                    int linkSpanEnd = editable.getSpanEnd(linkSpan);
                                    int selectionStart = linkSpanStart - linkTypeTag.length();
                                    // The cursor must be strictly after the span start and at most
                                    // at its end; a cursor at the start lies outside the link and
                                    // is not captured.
                                    if (linkSpanStart >= 0 && selectStart > linkSpanStart && selectStart <= linkSpanEnd) {
                                        editText.setSelection(selectionStart, linkSpanEnd);
                                        editable.setSpan(
                                                new BackgroundColorSpan(Color.parseColor("#dddddd")), selectionStart,
                                                linkSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        return true;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                // Generic link case: exactly the span's own range is selected and highlighted, and
                // the key is consumed.
                int linkSpanStart = editable.getSpanStart(linkSpan);
                int linkSpanEnd = editable.getSpanEnd(linkSpan);
                if (linkSpanStart >= 0 && selectStart > linkSpanStart && selectStart <= linkSpanEnd) {
                    editText.setSelection(linkSpanStart, linkSpanEnd);
                    editable.setSpan(
                            new BackgroundColorSpan(Color.parseColor("#dddddd")), linkSpanStart, linkSpanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
            }
        }
        // 图片
        ClickableDrawableSpan[] inlineSpans = editable.getSpans(selectStart, selectStart, ClickableDrawableSpan.class);
        if (inlineSpans.length > 0) {
            for (ClickableDrawableSpan inlineSpan : inlineSpans) {
                RichBlockBean.InlineStyleEntity inlineStyle = inlineSpan.getInlineStyleEntity();
                if (null != inlineStyle) {
                    if (TextUtils.equals(inlineStyle.getInlineType(), "posts_auto_link_type")) {
                        String spanExtendJson = inlineStyle.getSpanExtendJson();
                        if (!TextUtils.isEmpty(spanExtendJson)) {
                            try {
                                PostsLinkDetailInfo postsLinkDetailInfo = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                                if (postsLinkDetailInfo != null) {
                                    int linkSpanStart = editable.getSpanStart(inlineSpan);
                                    int imageSpanEnd = editable.getSpanEnd(inlineSpan);
                                    // 选中范围延伸到图标后面的链接文字
                                    int linkSpanEnd = postsLinkDetailInfo.getTitle().length() + imageSpanEnd;
                                    if (linkSpanStart >= 0 && selectStart > linkSpanStart && selectStart <= imageSpanEnd) {
                                        editText.setSelection(linkSpanStart, linkSpanEnd);
                                        editable.setSpan(
                                                new BackgroundColorSpan(Color.parseColor("#dddddd")), linkSpanStart,
                                                linkSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        return true;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
        // No span captured the cursor, so the default backspace proceeds.
        return false;
    }

// ==========================================================
// 样式 Span 施加 / 清理
// ==========================================================

    /**
     * 向区间施加指定样式的 Span
     * 处理流程：① 在区间边界外补建残段 → ② 移除与区间重叠的已有 Span → ③ 根据按钮亮灭状态决定是否新建
     * 新建后合并相邻的同类型 Span
     *
     * @param selectStart 原编辑区域起始位置
     * @param selectEnd   原编辑区域结束位置
     * @param type        样式 Span 的 Class
     * @param buttonBean  关联的按钮数据
     */
    public final void applyStyleSpan(int selectStart, int selectEnd, Class type, StyleBtnBean buttonBean) {
        Editable editable = editText.getEditableText();
        // Overlapping spans are collected before trimming, so the remnant spans that
        // trimStyleSpans creates are not in this array and survive the removal loop.
        RichSpan[] typedStyleSpans = (RichSpan[]) editable.getSpans(selectStart, selectEnd, type);

        // 在当前区间外补建残段（前后修剪）
        trimStyleSpans(selectStart, selectEnd, type);
        for (RichSpan mWrapSpan : typedStyleSpans) {
            editable.removeSpan(mWrapSpan);
        }

        // 当按钮为亮起状态时：将指定区间的原有Span类型包裹起来
        // 当按钮不为亮起状态时：即为去除指定区间的原有Span类型
        if (buttonBean.isLight()) {
            // A zero-length span must be inclusive at both ends to catch typed text. A real range
            // is EXCLUSIVE_INCLUSIVE, so typing right after it continues the style and typing
            // before it does not. Example: unbolding [3,6) inside bold [0,10) leaves [0,3) and
            // [6,10) and adds nothing.
            int flags = (selectStart == selectEnd) ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
            editable.setSpan(newSpanInstance(type), selectStart, selectEnd, flags);
            // Merging joins the new span with same-class neighbours left by trimming or earlier
            // edits.
            mergeAdjacentSpans(selectStart, selectEnd, type);
        }
    }

    /**
     * 当区间边界越界时，对部分覆盖的样式 Span 进行边界切割
     * 根据重叠 Span 的数量采用两种策略：
     * <ul>
     *   <li>1 个重叠 Span：在其两侧各补建残段</li>
     *   <li>多个重叠 Span：取首个 Span 的起点和末个 Span 的终点，在边界外补建残段</li>
     * </ul>
     *
     * @param selectStart 原编辑区域起始位置
     * @param selectEnd   原编辑区域结束位置
     * @param type        样式 Span 的 Class
     */
    public final void trimStyleSpans(int selectStart, int selectEnd, Class type) {
        Editable editable = editText.getEditableText();
        RichSpan[] overlapSpans = (RichSpan[]) editable.getSpans(selectStart, selectEnd, type);
        // With nothing overlapping, no remnants are needed.
        if (overlapSpans.length <= 0) return;

        if (overlapSpans.length == 1) { // 1个重复区间的处理(视作剥开)
            // The original span is not removed here; the caller removes it. The left remnant is
            // EXCLUSIVE_EXCLUSIVE so it does not grow into the selection, and the right remnant is
            // EXCLUSIVE_INCLUSIVE.
            RichSpan mWrapSpan = overlapSpans[0];
            int oldStart = editable.getSpanStart(mWrapSpan);
            int oldEnd = editable.getSpanEnd(mWrapSpan);
            if (oldStart < selectStart) {
                RichSpan wrapSpan = newSpanInstance(type);
                if (wrapSpan != null) editable.setSpan(wrapSpan, oldStart, selectStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (oldEnd > selectEnd) {
                RichSpan wrapSpan = newSpanInstance(type);
                if (wrapSpan != null) editable.setSpan(wrapSpan, selectEnd, oldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else { // 多个重复区间的处理
            // Uses the start of the first array element and the end of the last one. Spans between
            // them are not recreated; the caller removes them.
            RichSpan firstSpan = overlapSpans[0];
            RichSpan lastSpan = overlapSpans[overlapSpans.length - 1];
            int predecessorStart = editable.getSpanStart(firstSpan);
            if (predecessorStart < selectStart) {
                RichSpan wrapSpan = newSpanInstance(type);
                if (wrapSpan != null) editable.setSpan(wrapSpan, predecessorStart, selectStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int successorEnd = editable.getSpanEnd(lastSpan);
            if (successorEnd > selectEnd) {
                RichSpan wrapSpan = newSpanInstance(type);
                if (wrapSpan != null) editable.setSpan(wrapSpan, selectEnd, successorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return;
        }
    }


    // ---------- 状态判定 ----------

    /**
     * 判断光标位置下是否激活指定类型的样式
     * 检查光标所在位置是否被目标类型的 Span 覆盖，且 SpanFlags 符合该样式的边界语义
     *
     * @param type 样式类型标识
     * @return true 表示该样式当前处于激活状态
     */
    public final boolean isStyleActiveAtCursor(String type) {
        Editable editable = editText.getEditableText();
        // Activity is judged at the selection end, so for a ranged selection only its end point
        // matters.
        int cursor = editText.getSelectionEnd();
        RichSpan[] spans = (RichSpan[]) editable.getSpans(cursor, cursor, spanClassForType(type));
        if (spans.length <= 0) return false;
        boolean activate = false;
        for (RichSpan mWrapSpan : spans) {
            int spanStart = editable.getSpanStart(mWrapSpan);
            int spanEnd = editable.getSpanEnd(mWrapSpan);
            int spanFlags = editable.getSpanFlags(mWrapSpan);
            // Inside a span the style is always active. At a boundary it is active only if that
            // side's flag is inclusive. Example: bold [2,5) EXCLUSIVE_INCLUSIVE is active at 5 but
            // not at 2. Flags are compared with ==, so values carrying extra bits do not count.
            if (spanStart < cursor && spanEnd > cursor) {
                activate = true;
            }
            if (spanStart == cursor && (spanFlags == Spanned.SPAN_INCLUSIVE_INCLUSIVE || spanFlags == Spanned.SPAN_INCLUSIVE_EXCLUSIVE)) {
                activate = true;
            }
            if (spanEnd == cursor && (spanFlags == Spanned.SPAN_INCLUSIVE_INCLUSIVE || spanFlags == Spanned.SPAN_EXCLUSIVE_INCLUSIVE)) {
                activate = true;
            }
        }
        return activate;
    }

    // ---------- 选区联动 ----------

    /**
     * 选区变化时的回调：合并相邻 Span、扩展 Span 边界、刷新按钮高亮状态
     *
     * @param selectStart 选区起始位置
     * @param selectEnd   选区结束位置
     */
    public final void onSelectionChanged(int selectStart, int selectEnd) {
        Editable editable = editText.getEditableText();
        // An empty editor forces the cursor to 0, dims all buttons, drops leftover zero-length
        // style spans and stops before any merging.
        if (editable.length() <= 0 && selectEnd <= 0) {
            editText.setSelection(0);
            resetStyleButtons();
            updateCursorHeight();
            RichSpan[] spans = editable.getSpans(selectStart, selectEnd, RichSpan.class);
            for (RichSpan mWrapSpan : spans) {
                editable.removeSpan(mWrapSpan);
            }
            return;
        }

        // 不能选中链接中的文字
        ClickableTextSpan[] linkSpans = editable.getSpans(selectStart, selectEnd, ClickableTextSpan.class);
        if (linkSpans.length > 0) {
            for (ClickableTextSpan span : linkSpans) {
                RichBlockBean.InlineStyleEntity inlineStyle = span.getInlineStyleEntity();
                if (null != inlineStyle) {
                    if (TextUtils.equals(inlineStyle.getInlineType(), "posts_auto_link_text")) {
                        String spanExtendJson = inlineStyle.getSpanExtendJson();
                        if (!TextUtils.isEmpty(spanExtendJson)) {
                            try {
                                PostsLinkDetailInfo postsLinkDetailInfo = new Gson().fromJson(spanExtendJson, PostsLinkDetailInfo.class);
                                if (postsLinkDetailInfo != null) {
                                    int linkSpanStart = editable.getSpanStart(span);
                                    int linkSpanEnd = editable.getSpanEnd(span);
                                    int selectionStart = linkSpanStart - linkTypeTag.length();
                                    // The capture range starts linkTypeTag.length() characters
                                    // before the span, matching the range that handleBackspace
                                    // highlights.
                                    if (selectionStart != -1) {
                                        if (selectStart > selectionStart && selectEnd <= linkSpanEnd) {
                                            // A selection inside the tag-plus-link range is
                                            // collapsed to the link end. A collapsed cursor also
                                            // clears the highlights from the tag start, and
                                            // returning skips the button refresh.
                                            editText.setSelection(linkSpanEnd);

                                            if (selectStart == selectEnd) {
                                                // 移除样式
                                                BackgroundColorSpan[] backgroundColorSpanList = editable.getSpans(selectionStart, selectEnd, BackgroundColorSpan.class);
                                                for (BackgroundColorSpan element : backgroundColorSpanList) {
                                                    editable.removeSpan(element);
                                                }
                                            }
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                int linkSpanStart = editable.getSpanStart(span);
                int linkSpanEnd = editable.getSpanEnd(span);
                // Generic case: a selection that starts strictly inside a link and ends within it
                // is moved to the link end; the loop goes on to the remaining spans.
                if (linkSpanStart != -1) {
                    if (selectStart > linkSpanStart && selectEnd <= linkSpanEnd) {
                        editText.setSelection(linkSpanEnd);
                    }
                }
            }

            // A collapsed cursor clears any highlight at its own position, which undoes the
            // backspace highlight once the caret moves.
            if (selectStart == selectEnd) {
                // 移除样式
                BackgroundColorSpan[] backgroundColorSpanList = editable.getSpans(selectStart, selectEnd, BackgroundColorSpan.class);
                for (BackgroundColorSpan element : backgroundColorSpanList) {
                    editable.removeSpan(element);
                }
            }
            // The refresh runs only for a collapsed cursor that was not moved; a ranged selection,
            // or one just moved to a link end, returns here.
            if (selectStart != selectEnd || editText.getSelectionStart() != selectStart) return;
        } else {
            // With no link under the selection but links elsewhere, every highlight in the whole
            // text is cleared.
            if (editable.getSpans(0, editable.length(), ClickableTextSpan.class).length > 0) {
                BackgroundColorSpan[] backgroundColorSpanList = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
                for (BackgroundColorSpan element : backgroundColorSpanList) {
                    editable.removeSpan(element);
                }
            }
        }
        // 存在内联图片时清除背景高亮
        ClickableDrawableSpan[] imageSpans = editable.getSpans(0, editable.length(), ClickableDrawableSpan.class);
        // If any inline image exists, all highlights are cleared, on both branches above.
        if (imageSpans.length > 0) {
            BackgroundColorSpan[] backgroundColorSpanList = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
            for (BackgroundColorSpan element : backgroundColorSpanList) {
                editable.removeSpan(element);
            }
        }

        Set<String> keys = styleButtons.keySet();
        // Merge and extend run for every registered type before the refresh, so the activity check
        // sees the final spans and flags.
        for (String mAttr : keys) {
            Class type = spanClassForType(mAttr);
            mergeAdjacentSpans(selectStart, selectEnd, type);
            extendSpanEnd(selectEnd, type);
        }
        refreshStyleButtons();
        updateCursorHeight();
    }

    /**
     * 根据当前光标位置刷新所有按钮的激活状态
     * 先重置全部按钮为暗色，再遍历已注册按钮检查其对应样式是否激活
     */
    public final void refreshStyleButtons() {
        // A full reset first means a button whose style is gone at the cursor ends up dim.
        resetStyleButtons();
        Set<String> keys = styleButtons.keySet();
        for (String key : keys) {
            if (isStyleActiveAtCursor(key)) {
                StyleBtnBean btn = styleButtons.get(key);
                if (btn == null) {
                    continue;
                }
                btn.setLight(true);
                updateButtonIcon(btn);
                updateButtonTitleColor(btn);
            }
        }
    }

    /**
     * 注册外部定义的样式按钮，绑定点击监听并记录到映射表中
     *
     * @param button 按钮数据对象
     */
    public void registerStyleButton(StyleBtnBean button) {
        String key = button.getType();
        // Registering the same type again replaces the map entry; the earlier view keeps its click
        // listener.
        styleButtons.put(key, button);

        View clickedView = button.getClickedView();
        // The clickable view falls back to the icon, so a button must provide at least one of the
        // two.
        if (clickedView == null) {
            clickedView = button.getIvIcon();
        }
        // The type is captured at registration, so a later change to the bean's type does not
        // affect this listener.
        clickedView.setOnClickListener(v -> onStyleButtonClick(key, v));
    }

    // ---------- 内容写入 ----------

    /**
     * 在当前光标位置插入一个链接 Span（如 At、话题、超链接等）
     * 插入流程：
     * <ol>
     *   <li>清除选区内残留的样式 Span，并记录其对应的按钮</li>
     *   <li>在光标位置插入带 ClickableTextSpan 的链接文本</li>
     *   <li>插入一个空格终结符，防止继续输入时样式延续</li>
     *   <li>依次点击之前记录的按钮</li>
     * </ol>
     *
     * @param linkSpan 链接 Span 对象
     */
    public void insertLink(ClickableTextSpan linkSpan) {
        // A null span is ignored without touching the text or the buttons.
        if (linkSpan == null) return;

        Editable editable = editText.getEditableText();
        int selectStart = editText.getSelectionStart();
        int selectEnd = editText.getSelectionEnd();

        List<StyleBtnBean> buttons = new ArrayList<>();
        // 清除选区内的样式 Span（区间外补建残段），并记录对应按钮
        RichSpan[] allSpans = editable.getSpans(selectStart, selectEnd, RichSpan.class);
        // Link spans are skipped; each style span touching the selection is trimmed to remnants
        // outside it, removed, and its button is recorded once per distinct bean.
        for (RichSpan ws : allSpans) {
            if (ws instanceof ClickableTextSpan) continue;
            String type = ws.getType();
            trimStyleSpans(selectStart, selectEnd, spanClassForType(type));
            editable.removeSpan(ws);
            StyleBtnBean styleBtnBean = styleButtons.get(type);
            if (styleBtnBean != null && !buttons.contains(styleBtnBean)) buttons.add(styleBtnBean);
        }

        // The inserted text is the entity's stored text, and the span covers all of it as
        // EXCLUSIVE_EXCLUSIVE, so typing at either edge stays outside the link.
        String originText = linkSpan.getInlineStyleEntity().getText();
        SpannableString spannable = new SpannableString(originText);
        spannable.setSpan(linkSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text goes in at the selection start and insertText moves the cursor past it, so the
        // trailing space below is placed right after the link.
        insertText(spannable, editText.getSelectionStart());
        // 最后再插入一个终结符，防止在插入后继续输入的文字落入链接 Span 内
        insertText(" ", editText.getSelectionStart());

        // Buttons are clicked in the order their spans were found, once per removed style type.
        for (StyleBtnBean button : buttons) {
            View clickedView = button.getClickedView();
            if (clickedView == null) clickedView = button.getIvIcon();
            // Each click goes through onStyleButtonClick and toggles that style at the cursor
            // after the space; it only takes effect while the editor has focus.
            clickedView.performClick();
        }
    }

    /**
     * 将文本插入编辑器指定位置（超出范围则追加到末尾）
     *
     * @param text 待插入文本
     * @param at   插入位置
     */
    public void insertText(CharSequence text, int at) {
        Editable editable = editText.getEditableText();
        // A negative position or one at or past the end appends the text. In both branches the
        // cursor ends right after the inserted text: length 10, position 4 and a 3-character text
        // give cursor 7.
        if (at < 0 || at >= editable.length()) {
            editable.append(text);
            editText.setSelection(editable.length());
        } else {
            editable.insert(at, text);
            editText.setSelection(at + text.length());
        }
    }

    /**
     * 在当前光标位置插入带内联样式的 SpannableString 内容
     * 将内联样式实体列表中的每个实体重建为对应的 Span 并设置到 spString 上，再插入到当前光标位置
     *
     * @param spString        待插入的文本
     * @param inlineStyleList 内联样式实体列表（null 或空时作为纯文本插入）
     */
    public void appendInlineSpans(SpannableString spString, List<RichBlockBean.InlineStyleEntity> inlineStyleList) {
        // The position is taken before any spans are set, and the text is inserted only after all
        // spans are attached, so offsets refer to spString itself.
        int at = editText.getSelectionStart();
        if (null == inlineStyleList || inlineStyleList.isEmpty()) {
            insertText(spString, at);
            return;
        }

        for (RichBlockBean.InlineStyleEntity inlineStyle : inlineStyleList) {
            String type = inlineStyle.getInlineType();
            int start = inlineStyle.getOffset();
            // This value is the length: a span covers [offset, offset + length), so offset 2 with
            // length 3 covers [2,5).
            int end = inlineStyle.getLength();

            if ("posts_auto_link_type".equals(type)) {
                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_posts_auto_link_type);
                // The icon is drawn as a 13dp square, converted with dpToPx.
                drawable.setBounds(0, 0, dpToPx(13.0F), dpToPx(13.0F));
                ClickableDrawableSpan inlineImageSpan = new ClickableDrawableSpan(drawable, inlineStyle);
                spString.setSpan(inlineImageSpan, start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("at".equals(type) || "topic".equals(type) ||
                    "text_image".equals(type) ||
                    "link".equals(type) || "video_out_site_author".equals(type) ||
                    "quote_image_index".equals(type) ||
                    "posts_auto_link_text".equals(type)
            ) {
                // A new ClickableTextSpan is built around the entity, so the stored display fields
                // are restored along with the range.
                ClickableTextSpan linkSpan = new ClickableTextSpan(inlineStyle);
                spString.setSpan(linkSpan, start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                RichSpan span = newSpanForType(type);
                // Plain styles get EXCLUSIVE_INCLUSIVE, the same flag that applyStyleSpan gives a
                // real range.
                spString.setSpan(span, start, start + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        insertText(spString, at);
    }

    // ---------- 工具 ----------

    /**
     * 合并两个 SpanFlags
     * 起点包含性取自第一个 Span，终点包含性取自第二个 Span
     *
     * @param f1 第一个 Span 的 Flags
     * @param f2 第二个 Span 的 Flags
     * @return 合并后的 Flags 值
     */
    public final int mergeSpanFlags(int f1, int f2) {
        // Start inclusivity comes from the first flags and end inclusivity from the second.
        // Example: INCLUSIVE_EXCLUSIVE with EXCLUSIVE_INCLUSIVE gives INCLUSIVE_INCLUSIVE. Only
        // exact matches of the four standard values count, so any other flag value is treated as
        // exclusive.
        boolean e1 = (f1 == Spanned.SPAN_INCLUSIVE_EXCLUSIVE || f1 == Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        boolean e2 = (f2 == Spanned.SPAN_INCLUSIVE_INCLUSIVE || f2 == Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (e1 && e2) {
            return Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        } else if (e1) {
            return Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        } else if (e2) {
            return Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        }
        return Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }

}
