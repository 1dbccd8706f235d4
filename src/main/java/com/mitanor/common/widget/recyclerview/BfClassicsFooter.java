/*
 * Gives public getters and setters over ClassicsFooter's inherited no-more-data flag and its label
 * strings for each footer state. Outside code can then read or replace the text the footer uses.
 */
package com.mitanor.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class BfClassicsFooter extends ClassicsFooter {
    public BfClassicsFooter(Context context) {
        super(context);
    }

    public BfClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Returns the inherited mNoMoreData flag as it stands; this class offers no setter for it.
     */
    public boolean isNothing() {
        return mNoMoreData;
    }

    public String getTextFailed() {
        return mTextFailed;
    }

    public String getTextFinish() {
        return mTextFinish;
    }

    public String getTextLoading() {
        return mTextLoading;
    }

    public String getTextNothing() {
        return mTextNothing;
    }

    public String getTextPulling() {
        return mTextPulling;
    }

    public String getTextRefreshing() {
        return mTextRefreshing;
    }

    public String getTextRelease() {
        return mTextRelease;
    }

    /**
     * Each setter only stores the string in the inherited field and calls nothing that redraws, so
     * this call leaves a label already on screen unchanged.
     */
    public void setTextFailed(String textFailed) {
        this.mTextFailed = textFailed;
    }

    public void setTextFinish(String textFinish) {
        this.mTextFinish = textFinish;
    }

    public void setTextLoading(String textLoading) {
        this.mTextLoading = textLoading;
    }

    public void setTextNothing(String textNothing) {
        this.mTextNothing = textNothing;
    }

    public void setTextPulling(String textPulling) {
        this.mTextPulling = textPulling;
    }

    public void setTextRefreshing(String textRefreshing) {
        this.mTextRefreshing = textRefreshing;
    }

    public void setTextRelease(String textRelease) {
        this.mTextRelease = textRelease;
    }
}
