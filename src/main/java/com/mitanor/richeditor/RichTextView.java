/*
 * Renders rich text blocks in a text view. Each block's plain text is wrapped in a
 * SpannableString, its inline style entities become clickable, drawable or style spans, and the
 * result is appended to the view's text. appendBlocks joins several blocks with newlines, while
 * appendBlock and addBlock add one block without a separator. The click listener stored on the
 * view is handed to spans as they are created, so it must be set before blocks are appended.
 * adjustSpans and finishOpenSpans work on the editable text to split or close style spans around a
 * position.
 */
package com.mitanor.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.mitanor.richeditor.enumtype.InlineSpanEnum;
import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.span.BoldStyleSpan;
import com.mitanor.richeditor.span.CustomStrikeThroughSpan;
import com.mitanor.richeditor.span.CustomUnderlineSpan;
import com.mitanor.richeditor.span.ItalicStyleSpan;

import emoji.EmojiRegistry;

import java.util.List;

import com.mitanor.richeditor.listener.OnRichClickListener;
import com.mitanor.richeditor.movement.ScrollableLinkMovement;
import com.mitanor.richeditor.movement.StaticLinkMovement;
import com.mitanor.richeditor.span.ClickableDrawableSpan;
import com.mitanor.richeditor.span.ClickableTextSpan;
import com.mitanor.richeditor.span.RichSpan;

public class RichTextView extends AppCompatTextView {
    public final String logTag = "RichTextView";
    /**
     * Read only when a span is created; spans built before this is set or changed keep whatever
     * listener they got, or none.
     */
    public OnRichClickListener richClickListener;
    public long lastClickTime;

    public RichTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Maps each of the four style span classes to a fresh instance; any other class, including
     * ClickableTextSpan, yields null, which the calls in adjustSpans check before setting a span.
     */
    public final RichSpan createSpan(Class<? extends RichSpan> clz) {
        if (BoldStyleSpan.class == clz) {
            return new BoldStyleSpan();
        } else if (ItalicStyleSpan.class == clz) {
            return new ItalicStyleSpan();
        } else if (CustomStrikeThroughSpan.class == clz) {
            return new CustomStrikeThroughSpan();
        } else if (CustomUnderlineSpan.class == clz) {
            return new CustomUnderlineSpan();
        }
        return null;
    }

    /**
     * Uses the system display density and adds 0.5 before truncating, to round to the nearest
     * pixel. For example, 17 dp at density 2.75 gives 46.75 + 0.5 = 47.25, so 47.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param blocks 文本块
     */
    public void appendBlocks(List<RichBlockBean> blocks) {
        // i counts blocks from 1, so a newline follows every block except the last: three blocks
        // get two separators. An empty block appends nothing itself but still gets its separator,
        // which gives consecutive newlines.
        int i = 1;
        for (RichBlockBean richBlock : blocks) {
            appendBlock(richBlock);

            if (i < blocks.size()) {
                append("\n");
            }
            i++;
        }
    }

    //删除跨度调整
    public final void adjustSpans(int start, int end, Class<? extends RichSpan> spanClass) {
        Editable editable = this.getEditableText();
        RichSpan[] spans = editable.getSpans(start, end, spanClass);
        if (spans.length <= 0) {
            return;
        }
        if (spans.length == 1) {
            RichSpan span = spans[0];
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (spanStart < start) {
                RichSpan rebuildSpan = createSpan(spanClass);
                if (rebuildSpan != null) {
                    editable.setSpan(rebuildSpan, spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (spanEnd > end) {
                RichSpan rebuildSpan = createSpan(spanClass);
                if (rebuildSpan != null) {
                    editable.setSpan(rebuildSpan, end, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            return;
        }
        // With several matches, only the start of the first returned span and the end of the last
        // returned one are used, so at most two pieces are rebuilt and spans in between get
        // nothing new.
        RichSpan startSpan = spans[0];
        RichSpan endSpan = spans[spans.length - 1];
        int startSpanStart = editable.getSpanStart(startSpan);
        if (startSpanStart < start) {
            RichSpan rebuildSpan = createSpan(spanClass);
            if (rebuildSpan != null) {
                editable.setSpan(rebuildSpan, startSpanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int endSpanEnd = editable.getSpanEnd(endSpan);
        if (endSpanEnd > end) {
            RichSpan rebuildSpan = createSpan(spanClass);
            if (rebuildSpan != null) {
                editable.setSpan(rebuildSpan, end, endSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * A switch on a null String throws NullPointerException, and unknown types return null. Every
     * clickable text type maps to ClickableTextSpan, the same set that applyInlineStyles turns
     * into clickable text spans.
     */
    public final Class<? extends RichSpan> spanClassForType(String type) {
        switch (type) {
            case InlineSpanEnum.at:
            case InlineSpanEnum.link:
            case InlineSpanEnum.topic:
            case InlineSpanEnum.textImage:
            case InlineSpanEnum.postsAutoLinkText:
            case InlineSpanEnum.videoOutSiteAuthor:
            case InlineSpanEnum.quoteImageIndex:
                return ClickableTextSpan.class;
            case InlineSpanEnum.bold:
                return BoldStyleSpan.class;
            case InlineSpanEnum.italic:
                return ItalicStyleSpan.class;
            case InlineSpanEnum.strikeThrough:
                return CustomStrikeThroughSpan.class;
            case InlineSpanEnum.underline:
                return CustomUnderlineSpan.class;
        }
        return null;
    }

    /**
     * Only the four style types produce a span here; every other type returns null.
     */
    public final RichSpan createSpanForType(String type) {
        switch (type) {
            case InlineSpanEnum.bold:
                return new BoldStyleSpan();
            case InlineSpanEnum.italic:
                return new ItalicStyleSpan();
            case InlineSpanEnum.strikeThrough:
                return new CustomStrikeThroughSpan();
            case InlineSpanEnum.underline:
                return new CustomUnderlineSpan();
        }
        return null;
    }

    /**
     * Offsets are relative to the block's own text, because spans are set on the block's
     * SpannableString before it is appended. Clickable and drawable spans are exclusive at both
     * ends, so neighbouring text never joins them; the last branch uses exclusive-inclusive, so
     * text inserted at a style span's end takes the style.
     */
    public final void applyInlineStyles(RichBlockBean block, SpannableString spannableString) {
        List<RichBlockBean.InlineStyleEntity> inlineStyleRanges = block.getInlineStyleEntityList();
        if (inlineStyleRanges == null || inlineStyleRanges.size() <= 0) {
            return;
        }
        for (RichBlockBean.InlineStyleEntity inlineEntity : inlineStyleRanges) {
            String type = inlineEntity.getInlineType();
            int offset = inlineEntity.getOffset();
            int length = inlineEntity.getLength();
            if (InlineSpanEnum.videoOutSiteType.equals(type)) {
                Drawable linkImgDw = ContextCompat.getDrawable(getContext(), R.drawable.ic_out_site_video_type);
                linkImgDw.setBounds(0, 0, dpToPx(17), dpToPx(15));
                ClickableDrawableSpan videoOutSiteImgSpan = new ClickableDrawableSpan(linkImgDw, inlineEntity);
                if (richClickListener != null) {
                    videoOutSiteImgSpan.setOnRichClickListener(richClickListener);
                }
                // The icon span covers offset+1 to offset+length-1 and leaves the entity's first
                // and last characters outside it; for example, offset 5 and length 4 give 6..8.
                spannableString.setSpan(videoOutSiteImgSpan, offset + 1, offset + length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (InlineSpanEnum.emoji.equals(type)) {
                // The emoji drawable is looked up by the entity's text, and no click listener is
                // attached to this span.
                Drawable emojiDw = ContextCompat.getDrawable(getContext(), EmojiRegistry.getInstance().getResIdOrDefault(inlineEntity.getText()));
                int emojiSize = dpToPx(20);
                emojiDw.setBounds(0, 0, emojiSize, emojiSize);
                spannableString.setSpan(new ClickableDrawableSpan(emojiDw, inlineEntity), offset, offset + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (InlineSpanEnum.postsAutoLinkType.equals(type)) {
                Drawable autoLinkDw = ContextCompat.getDrawable(getContext(), R.drawable.ic_posts_auto_link_type);
                autoLinkDw.setBounds(0, 0, dpToPx(13), dpToPx(13));
                ClickableDrawableSpan autoLinkDwSpan = new ClickableDrawableSpan(autoLinkDw, inlineEntity);
                if (richClickListener != null) {
                    autoLinkDwSpan.setOnRichClickListener(richClickListener);
                }
                spannableString.setSpan(autoLinkDwSpan, offset, offset + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (
                    InlineSpanEnum.at.equals(type)
                            || InlineSpanEnum.topic.equals(type)
                            || InlineSpanEnum.textImage.equals(type)
                            || InlineSpanEnum.link.equals(type)
                            || InlineSpanEnum.videoOutSiteAuthor.equals(type)
                            || InlineSpanEnum.quoteImageIndex.equals(type)
                            || InlineSpanEnum.postsAutoLinkText.equals(type)
            ) {
                ClickableTextSpan clickableSpan = new ClickableTextSpan(inlineEntity);
                if (richClickListener != null) {
                    clickableSpan.setOnRichClickListener(richClickListener);
                }
                spannableString.setSpan(clickableSpan, offset, offset + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Types not matched above reach this branch, where createSpanForType supplies the
                // span for the four style types.
                spannableString.setSpan(createSpanForType(type), offset, offset + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

        }
    }

    /**
     * Closes every span touching the end of the text so later appended text does not inherit it.
     * E.g. length 10 with bold 4..10 becomes a new bold 4..10 that is exclusive at both ends, and
     * the old span is removed. Clickable text spans are already exclusive at both ends, so they are kept.
     */
    public final void finishOpenSpans() {
        Editable editable = this.getEditableText();
        String text = this.getText().toString();
        int cursorPositionLength = text.length();
        // An empty query range at the text length returns every span whose range reaches that
        // position, including every span ending there.
        RichSpan[] openSpans = editable.getSpans(cursorPositionLength, cursorPositionLength, RichSpan.class);
        for (RichSpan fakeSpan : openSpans) {
            if (fakeSpan instanceof ClickableTextSpan) {
                continue;
            }
            String type = fakeSpan.getType();
            // With start and end both at the text length, adjustSpans only rebuilds the part
            // before the end as an exclusive-exclusive span; nothing lies past the end, so no
            // right part is made.
            adjustSpans(cursorPositionLength, cursorPositionLength, spanClassForType(type));

            editable.removeSpan(fakeSpan);
        }
    }


    public void appendBlock(RichBlockBean block) {

        // Blocks with null or empty text are skipped entirely, inline styles included.
        if (TextUtils.isEmpty(block.getText())) {
            return;
        }

        SpannableString spannableString = new SpannableString(block.getText());
        applyInlineStyles(block, spannableString);

        append(spannableString);
    }


    @SuppressLint("ClickableViewAccessibility")
    public final void initAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the attribute takes its default
        // of false, so the static movement is used.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RichTextView);
        boolean isContentScrollable = ta.getBoolean(R.styleable.RichTextView_isContentScrollable, false);
        if (!isContentScrollable) {
            setMovementMethod(new StaticLinkMovement());
        } else {
            setMovementMethod(new ScrollableLinkMovement());
        }
        ta.recycle();
    }

    public void setOnRichClickListener(OnRichClickListener richClickListener) {
        this.richClickListener = richClickListener;
    }

    /**
     * Same as appendBlock: no newline is added before or after the block.
     */
    public void addBlock(RichBlockBean block) {
        appendBlock(block);
    }
}
