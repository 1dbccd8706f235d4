package com.mitanor.richeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitanor.richeditor.model.RichBlockBean;
import com.mitanor.richeditor.span.ClickableTextSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A post's JSON blocks show as one styled text, and a tap on its link reaches the click listener with the link's entity. */
@RunWith(RobolectricTestRunner.class)
public class RichTextViewTest {
    private static final String POST = "[{\"text\":\"Hello world\",\"type\":\"normal\",\"inlineStyleEntityList\":"
            + "[{\"offset\":0,\"length\":5,\"inlineType\":\"bold\"}]},"
            + "{\"text\":\"see https://example.org\",\"type\":\"normal\",\"inlineStyleEntityList\":"
            + "[{\"offset\":4,\"length\":19,\"inlineType\":\"link\",\"value\":\"https://example.org\"}]}]";

    @Test
    public void postJsonShowsStyledTextWithClickableLink() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextView view = new RichTextView(page);
        page.setContentView(view);
        AtomicReference<Object> clicked = new AtomicReference<>();
        view.setOnRichClickListener(clicked::set);
        List<RichBlockBean> blocks = new Gson().fromJson(POST, new TypeToken<List<RichBlockBean>>() {}.getType());
        view.appendBlocks(blocks);

        Spanned text = (Spanned) view.getText();
        assertEquals("Hello world\nsee https://example.org", text.toString());
        StyleSpan[] bold = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(0, text.getSpanStart(bold[0]));
        assertEquals(5, text.getSpanEnd(bold[0]));
        ClickableTextSpan[] links = text.getSpans(0, text.length(), ClickableTextSpan.class);
        assertEquals(1, links.length);
        assertEquals(16, text.getSpanStart(links[0]));

        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 400);
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(20);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(20);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        tap(view, x, y);
        assertTrue(clicked.get() instanceof ClickableTextSpan);
        assertEquals("https://example.org", ((ClickableTextSpan) clicked.get()).getInlineStyleEntity().getValue());
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
