/*
 * Player bound to an OnlineVideo whose play link carries a validity time. Clicks on start and
 * retry compare the current time with that validity, given in seconds. When it has passed, they
 * show the spinner and call loadDiscussion instead of playing. Other clicks go to JzvdStdVolume.
 * setOnlineVideo must run before any click, because onClick reads onlineVideo.
 */
package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.OnlineVideo;
import com.mitanor.market.repository.source.CommunityRepo;

import app.storage2.ToastHelper;

public class JzvdStdVolumeLink extends JzvdStdVolume {

    /**
     * Both are assigned only in setOnlineVideo.
     */
    public CommunityRepo communityRepo;
    public OnlineVideo onlineVideo;

    public JzvdStdVolumeLink(Context context) {
        super(context);
    }

    public JzvdStdVolumeLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_with_volume_link;
    }

    public final void showErrorMessage(String errorMessage) {
        // The toast is shown only for non-empty text, but the spinner is hidden and the retry
        // layout shown in every case.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastHelper.showIfNotEmpty(errorMessage);
        }
        loadingProgressBar.setVisibility(GONE);
        mRetryLayout.setVisibility(VISIBLE);
    }

    public final void loadDiscussion() {
        onlineVideo.getDiscussionId();
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            // Validity is in seconds and 1000L makes the product a long in ms. A validity of 100
            // counts as expired from 100000 ms on.
            if (System.currentTimeMillis() >= onlineVideo.getValidity() * 1000L) {
                loadingProgressBar.setVisibility(VISIBLE);
                startButton.setVisibility(GONE);
                loadDiscussion();
            } else {
                // Before expiry, start plays directly and skips super.onClick.
                startVideo();
            }
        } else if (v.getId() == R.id.retry_btn) {
            if (System.currentTimeMillis() >= onlineVideo.getValidity() * 1000L) {
                loadingProgressBar.setVisibility(VISIBLE);
                mRetryLayout.setVisibility(GONE);
                loadDiscussion();
            } else {
                clickRetryBtn();
            }
        } else {
            // Volume and surface clicks get the JzvdStdVolume handling.
            super.onClick(v);
        }
    }

    public void setOnlineVideo(OnlineVideo onlineVideo, CommunityRepo communityRepo, int screen) {
        // The player is set up with the video's URL, title and screen mode first, and then the
        // video and repository are kept.
        super.setUp(onlineVideo.getPlayUrl(), onlineVideo.getTitle(), screen);
        this.onlineVideo = onlineVideo;
        this.communityRepo = communityRepo;
    }
}
