package com.mitanor.richeditor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Selection;
import android.widget.ImageView;

import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.model.StyleBtnBean;
import com.mitanor.richeditor.span.ClickableTextSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Text typed while the bold button is on comes back as a block whose bold entity covers just that text. */
@RunWith(RobolectricTestRunner.class)
public class RichEditTextTest {

    @Test
    public void boldButtonStylesTypedTextInTheBlock() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RichEditText editor = new RichEditText(page);
        page.setContentView(editor);
        editor.requestFocus();
        ImageView boldIcon = new ImageView(page);
        StyleBtnBean bold = new StyleBtnBean();
        bold.setType("bold");
        bold.setIvIcon(boldIcon);
        editor.applyStyle(bold);

        boldIcon.performClick();
        type(editor, "Hi");
        boldIcon.performClick();
        type(editor, " there");

        RichBlockBean block = editor.getRichBlockBean();
        assertEquals("Hi there", block.getText());
        List<RichBlockBean.InlineStyleEntity> styles = block.getInlineStyleEntityList();
        assertEquals(1, styles.size());
        assertEquals("bold", styles.get(0).getInlineType());
        assertEquals(0, styles.get(0).getOffset());
        assertEquals(2, styles.get(0).getLength());
    }

    /** Pasting over a selection dragged backwards replaces the selected text like a forward one. */
    @Test
    public void pasteReplacesBackwardSelection() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RichEditText editor = new RichEditText(page);
        page.setContentView(editor);
        editor.requestFocus();
        type(editor, "Hello world");
        Selection.setSelection(editor.getEditableText(), 8, 2);
        ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "X"));

        editor.onTextContextMenuItem(android.R.id.paste);

        assertEquals("HeXrld", editor.getText().toString());
    }

    /** A topic inserted after bold text typed with an icon-only bold button lands as a whole topic. */
    @Test
    public void topicAfterBoldTextWithIconOnlyButton() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RichEditText editor = new RichEditText(page);
        page.setContentView(editor);
        editor.requestFocus();
        ImageView boldIcon = new ImageView(page);
        StyleBtnBean bold = new StyleBtnBean();
        bold.setType("bold");
        bold.setIvIcon(boldIcon);
        editor.applyStyle(bold);
        boldIcon.performClick();
        type(editor, "Hi");

        RichBlockBean.InlineStyleEntity topic = new RichBlockBean.InlineStyleEntity();
        topic.setInlineType("topic");
        topic.setText("#t");
        editor.insertInlineStyle(topic, span -> { });

        assertEquals("Hi#t ", editor.getText().toString());
        ClickableTextSpan[] topics = editor.getEditableText().getSpans(0, 5, ClickableTextSpan.class);
        assertEquals(1, topics.length);
        assertEquals(2, editor.getEditableText().getSpanStart(topics[0]));
        assertEquals(4, editor.getEditableText().getSpanEnd(topics[0]));
    }

    /** Inserts at the cursor as the keyboard's commitText does. */
    static void type(RichEditText editor, String text) {
        editor.getEditableText().replace(editor.getSelectionStart(), editor.getSelectionEnd(), text);
    }
}
