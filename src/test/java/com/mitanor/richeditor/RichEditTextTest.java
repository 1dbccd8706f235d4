package com.mitanor.richeditor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.model.StyleBtnBean;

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

    /** Inserts at the cursor as the keyboard's commitText does. */
    static void type(RichEditText editor, String text) {
        editor.getEditableText().replace(editor.getSelectionStart(), editor.getSelectionEnd(), text);
    }
}
