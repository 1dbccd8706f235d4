/*
 * Movement method for linked TextViews that highlights the touched ClickableSpan on press and
 * clicks it on release only when the press was shorter than the long-press timeout. On ACTION_DOWN
 * over a span it selects the span and records lastPressTime. On ACTION_UP over a span it compares
 * the elapsed time against that value. Touches off any span clear the selection and, like every
 * other action, go on to LinkMovementMethod. The one instance from obtainInstance holds
 * lastPressTime for every TextView that uses it.
 */
package com.mitanor.market.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 按下时选中ClickableSpan，长按松开时不触发点击的LinkMovementMethod
 * 使用：textview.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());
 *
 */
public class LongPressLinkMovementMethod extends LinkMovementMethod {
    public static LongPressLinkMovementMethod sharedInstance;
    public long lastPressTime; //上次按下时间，用于计算按下松开是否是在长按规定时间内

    /**
     * 获取该类单例对象
     */
    public static LongPressLinkMovementMethod obtainInstance() {
        // Created lazily on the first call, and later calls return the same object.
        if (sharedInstance == null) {
            sharedInstance = new LongPressLinkMovementMethod();
        }
        return sharedInstance;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        //获取按键事件
        int action = event.getAction();

        //只处理按下和松开事件，其他事件交给父类处理
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            //计算实际按的坐标
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            //计算按在textview的xy坐标
            x += widget.getScrollX();
            y += widget.getScrollY();

            //按坐标从textview的layout中获得offset
            Layout layout = widget.getLayout();
            // Example: with a total top padding of 10 and scrollY of 40, a touch at y=30 becomes
            // layout y=60, and the line covering that height is chosen.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            //根据获得的offset，获取改位置上的ClickableSpan
            //因为要求是获得Clickablespan，而将要显示的文本可能包含有多种Span
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

            // If several spans overlap at this offset, only the first one returned is used.
            if (spans.length != 0) {
                //如果获得了该位置的clickablespan
                if (action == MotionEvent.ACTION_UP) {
                    //如果是松开，就简单的处理点击事件
                    //计算按下和松开时间差，若小于长按时间，就执行onclick方法，否则不做
                    if (System.currentTimeMillis() - lastPressTime < ViewConfiguration.getLongPressTimeout()) {
                        // Example: with a 500 ms long-press timeout, a release 300 ms after the
                        // press clicks, but one at 700 ms does nothing.
                        spans[0].onClick(widget);
                    }
                } else {
                    //如果是按下，就为该ClickableSpan设置选中状态。
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(spans[0]),
                            buffer.getSpanEnd(spans[0]));

                    //记录按下时间
                    lastPressTime = System.currentTimeMillis();
                }

                // Consuming both DOWN and UP here keeps LinkMovementMethod from handling the same
                // span a second time.
                return true;
            } else { //没有获得clickablespan，取消选择状态
                // After clearing the selection, the event still falls through to the parent class.
                Selection.removeSelection(buffer);
            }
        }

        //交给父类处理其他事件，如滑动等
        return super.onTouchEvent(widget, buffer, event);
    }
}
