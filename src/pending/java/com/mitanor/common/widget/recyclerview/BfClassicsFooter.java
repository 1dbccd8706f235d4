package com.mitanor.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Exposes the inherited single-letter text fields of ClassicsFooter through named getters and
 * setters.
 */
public class BfClassicsFooter extends ClassicsFooter {
    public BfClassicsFooter(Context context) {
        super(context);
    }

    public BfClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public boolean isNothing() {
        return A;
    }

    public String getTextFailed() {
        return y;
    }

    public String getTextFinish() {
        return x;
    }

    public String getTextLoading() {
        return v;
    }

    public String getTextNothing() {
        return z;
    }

    public String getTextPulling() {
        return t;
    }

    public String getTextRefreshing() {
        return w;
    }

    public String getTextRelease() {
        return u;
    }

    /**
     * The setters only assign the field. Nothing here updates text that is already shown.
     */
    public void setTextFailed(String textFailed) {
        this.y = textFailed;
    }

    public void setTextFinish(String textFinish) {
        this.x = textFinish;
    }

    public void setTextLoading(String textLoading) {
        this.v = textLoading;
    }

    public void setTextNothing(String textNothing) {
        this.z = textNothing;
    }

    public void setTextPulling(String textPulling) {
        this.t = textPulling;
    }

    public void setTextRefreshing(String textRefreshing) {
        this.w = textRefreshing;
    }

    public void setTextRelease(String textRelease) {
        this.u = textRelease;
    }
}
