/*
 * Turns each scroll change of a WebView into one of three callbacks on an optional ScrollListener:
 * bottom, top, or plain scroll.
 */
package com.mitanor.market.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    public final static String TAG = "ScrollWebView";

    public ScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        float contentHeight = getContentHeight();
        float currentHeight = getScrollY() + getHeight();
        float scale = getScale();
        // Content height is unscaled, so it is multiplied by the scale before comparing with
        // scrollY plus view height. E.g. 1000 at scale 2.0 is 2000, and scrollY 1200 with height
        // 800 reaches it, giving onBottom.
        if (Math.abs(contentHeight * scale - currentHeight) < 1) {//webview为滑动到底部
            if (scrollListener != null) scrollListener.onBottom(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {//webview滑动到顶部
            if (scrollListener != null) scrollListener.onTop(l, t, oldl, oldt);
        } else {
            if (scrollListener != null) scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public ScrollListener scrollListener;

    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onTop(int l, int t, int oldl, int oldt);

        void onBottom(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }
}
