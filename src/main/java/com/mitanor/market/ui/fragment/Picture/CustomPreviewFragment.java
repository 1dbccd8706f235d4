/*
 * Extends the picture selector's preview screen with a bar for one community post. The bar shows
 * reply and like counts, has like, reply and share buttons, shows a page index, and has a button
 * to load a picture's original. onCreate reads the post from the fragment arguments under
 * "posts_detail", and onViewCreated binds the bar and fills it through updateCounters. Vote calls
 * go through CommunityRepo, and applyPostsUpdate copies a successful reply into the held post,
 * redraws the counters and broadcasts the change on BusUtils. Reply and like first require a
 * stored user, and share reopens a dialog whose draft text, images and forward flag are kept in
 * the remark fields.
 */
package com.mitanor.market.ui.fragment.Picture;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.AnswerDetailActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsRichDetailsActivity;
import com.mitanor.market.ui.activity.community.PostsVideoDetailsActivity;
import com.mitanor.market.ui.activity.community.QuestDetailActivity;
import com.mitanor.market.ui.adapter.CustomPreviewAdapter;
import com.mitanor.market.ui.dialog.DiscussionPostsShareNormalBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.PicturePreviewAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.PictureFileUtils;

import app.http.callback.ApiSubscriber;

/**
 * Implements View.OnClickListener itself so a single onClick switch serves every button in the
 * post bar.
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment implements View.OnClickListener {
    /**
     * These view fields stay null when the layout has no idClPosts, so the methods that use them
     * check for null before drawing.
     */
    public ImageView likeImage;
    public ConstraintLayout postsLayout;
    public TextView replyNumView;
    public TextView likeNumView;
    public TextView originalText;
    public TextView pageIndexView;
    public ImageView shareImage;
    public ImageView replyImage;
    /**
     * The post shown in the bar, or null when the arguments carry none, in which case the bar is
     * hidden; vote results are copied into this same object.
     */
    public CommunityPosts posts;
    /**
     * Created in onCreate and cleared in onDestroy; likePosts and topPosts send their requests
     * through it.
     */
    public CommunityRepo communityRepo;
    /**
     * Share dialog draft, written by the dialog's dismiss callback and passed back in its
     * arguments on the next opening, so an unsent remark survives closing the dialog.
     */
    public String remarkContentJson;
    public String remarkImageJson;
    public boolean remarkIsForward;

    /**
     * Args may carry a CommunityPosts under "posts_detail", which onCreate reads; without it the
     * post bar stays hidden.
     */
    public static CustomPreviewFragment newInstance(Bundle args) {
        CustomPreviewFragment fragment = new CustomPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return CustomPreviewFragment.class.getSimpleName();
    }

    /**
     * The vote and unvote paths both refresh the held post and tag the bus event with type 2.
     */
    private void refreshPostsAfterTopLike(CommunityPosts resPosts) {
        applyPostsUpdate(resPosts, posts, 2);
    }

    private void refreshPostsAfterLike(CommunityPosts resPosts) {
        applyPostsUpdate(resPosts, posts, 2);
    }

    /**
     * Copies only the top/down flags and their counts from the server reply, leaving other fields
     * such as the reply count as they were. A reply whose id differs from the target is dropped,
     * so it cannot overwrite this post. The updated post is then posted as a Pair of postsType and
     * post under "communityPostsItemRefreshFgtTag" for that tag's subscribers.
     */
    public final void applyPostsUpdate(CommunityPosts resPosts, CommunityPosts targetPosts, int postsType) {
        if (resPosts.getId() != targetPosts.getId()) {
            return;
        }
        targetPosts.setTop(resPosts.isTop());
        targetPosts.setDown(resPosts.isDown());
        targetPosts.setTopNum(resPosts.getTopNum());
        targetPosts.setDownNum(resPosts.getDownNum());
        updateCounters(targetPosts);
        BusUtils.post("communityPostsItemRefreshFgtTag", new Pair<>(postsType, targetPosts));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.idIvShare:
                // Skips when the host activity is gone or finishing, since the dialog needs a live
                // activity to show in.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Reuses a dialog already added under the "posts_share" tag rather than creating a
                // second one.
                DiscussionPostsShareNormalBottomDialogFragment shareFragment = (DiscussionPostsShareNormalBottomDialogFragment) getChildFragmentManager().findFragmentByTag("posts_share");
                if (shareFragment == null) {
                    shareFragment = new DiscussionPostsShareNormalBottomDialogFragment();
                }
                Bundle bundle = new Bundle();
                // Draft keys are set only when non-empty, so the dialog finds them absent rather
                // than blank.
                if (!TextUtils.isEmpty(remarkContentJson)) {
                    bundle.putString("posts_remark_content_json", remarkContentJson);
                }
                if (!TextUtils.isEmpty(remarkImageJson)) {
                    bundle.putString("posts_remark_image_json", remarkImageJson);
                }
                bundle.putBoolean("posts_remark_is_forward", remarkIsForward);
                bundle.putParcelable("posts_detail", posts);
                shareFragment.setArguments(bundle);
                // A visible instance is dismissed before show is called on it again.
                if (shareFragment.isVisible()) {
                    shareFragment.dismiss();
                }
                // On dismiss the dialog hands back its current draft, which is stored here for the
                // next opening.
                shareFragment.setOnDismissCallback((dialog, content, imageJson, isForward) -> {
                    remarkContentJson = content;
                    remarkImageJson = imageJson;
                    remarkIsForward = isForward;
                });
                shareFragment.show(getChildFragmentManager(), "posts_share");
                // Runs the show transaction at once so getDialog() is non-null on the next line,
                // where it is cast to BottomSheetDialog to let a tap outside close the sheet.
                getChildFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) shareFragment.getDialog()).setCanceledOnTouchOutside(true);
                break;
            case R.id.idIvReply:
                // No stored user info gives a null user, which opens the login page instead of
                // acting.
                if (getCurrentUser() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // Opens the detail screen chosen by the post's type, with the input not expanded.
                openPostsDetail(posts, posts.getType(), false);
                break;
            case R.id.idIvLike:
                if (getCurrentUser() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                //判断取消点赞/点赞
                if (posts.isTop()) {
                    // When the post is already marked top, the unvote request is sent, otherwise
                    // the vote request; both send type 1, and a successful reply refreshes the
                    // held post.
                    topPosts(1, posts.getId(), posts -> refreshPostsAfterTopLike(posts));
                } else {
                    likePosts(1, posts.getId(), posts1 -> refreshPostsAfterLike(posts1));
                }
                break;
            case R.id.idTvOriginal:
                // Marks the current page's media as original and rebinds that item with it as
                // payload; updateOriginalButton then hides the button because isOriginal() is now
                // true.
                LocalMedia currentMedia = mData.get(curPosition);
                currentMedia.setOriginal(true);
                viewPageAdapter.notifyItemChanged(curPosition, currentMedia);
                updateOriginalButton(curPosition);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the preview into full-screen immersive mode through ImmersionBar.
        ImmersionBar.with(this).fullScreen(true).init();
        Bundle mBundle = getArguments();
        if (mBundle != null && mBundle.containsKey("posts_detail")) {
            posts = mBundle.getParcelable("posts_detail");
        }
        communityRepo = new CommunityRepo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (communityRepo != null) {
            communityRepo = null;
        }
    }

    /**
     * Returns early before the views are bound or when the layout lacks the post bar.
     */
    public final void updateCounters(CommunityPosts posts) {
        if (replyNumView == null || likeImage == null) {
            return;
        }
        // Counts above 99 show as "99+". For example, 150 is shown as "99+" and 42 as "42".
        String replyNum = String.valueOf(posts.getDiscussNum());
        if (posts.getDiscussNum() > 99) {
            replyNum = "99+";
        }
        String topNum = String.valueOf(posts.getTopNum());
        if (posts.getTopNum() > 99) {
            topNum = "99+";
        }
        replyNumView.setText(replyNum);
        likeNumView.setText(topNum);
        // The liked drawable is shown while isTop() is true, the plain one otherwise.
        likeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), posts.isTop() ? R.drawable.ic_picture_liked : R.drawable.ic_picture_up_remark_like));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The post bar is optional in the layout; without idClPosts none of its views are looked
        // up and no listeners are set, leaving those fields null.
        postsLayout = view.findViewById(R.id.idClPosts);
        if (postsLayout != null) {
            originalText = view.findViewById(R.id.idTvOriginal);
            pageIndexView = view.findViewById(R.id.id_page_index);
            replyNumView = view.findViewById(R.id.idTvReplyNum);
            likeNumView = view.findViewById(R.id.idTvLikeNum);
            likeImage = view.findViewById(R.id.idIvLike);
            shareImage = view.findViewById(R.id.idIvShare);
            replyImage = view.findViewById(R.id.idIvReply);
            if (posts == null) {
                postsLayout.setVisibility(View.GONE);
            } else {
                postsLayout.setVisibility(View.VISIBLE);
                updateCounters(posts);
            }

            shareImage.setOnClickListener(this);
            replyImage.setOnClickListener(this);
            likeImage.setOnClickListener(this);
            // The bar itself also gets this listener; its id matches no case in onClick, so taps
            // on it do nothing but are not passed to views behind it.
            postsLayout.setOnClickListener(this);
            originalText.setOnClickListener(this);
        }

        // Keeps the page index and original button in step with the selected page; the two scroll
        // callbacks only call the base class.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (pageIndexView != null) {
                    // The index is shown 1-based: position 0 reads "1/" followed by totalNum.
                    pageIndexView.setText((position + 1) + "/" + totalNum);
                }
                updateOriginalButton(position);
            }
        });

        // Sets the same values for the starting page at curPosition.
        if (pageIndexView != null) {
            pageIndexView.setText((curPosition + 1) + "/" + totalNum);
        }
        updateOriginalButton(curPosition);
    }

    @Override
    public com.luck.picture.lib.adapter.PicturePreviewAdapter createAdapter() {
        return new CustomPreviewAdapter();
    }

    /**
     * position indexes mData, so it must be within the list's range.
     */
    public final void updateOriginalButton(int position) {
        if (originalText == null) {
            return;
        }
        // The button is hidden when getOriginalPath() is empty or isOriginal() is true. Otherwise its label
        // carries the size from getSize(), formatted by PictureFileUtils.
        if (TextUtils.isEmpty(mData.get(position).getOriginalPath()) || mData.get(position).isOriginal()) {
            originalText.setVisibility(View.GONE);
        } else {
            originalText.setText("查看原图(" + PictureFileUtils.formatFileSize(mData.get(position).getSize()) + ")");
            originalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the user stored as JSON under "userInfo" and parses it with Gson on each call; an
     * empty or missing value returns null, which reply and like treat as logged out.
     */
    public final User getCurrentUser() {
        String userInfoValue = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfoValue)) {
            return new Gson().fromJson(userInfoValue, User.class);
        }
        return null;
    }

    /**
     * Picks the detail activity from discussionType: 4 and 5 also pass the post's source topic
     * under "topic_info", 3 and 6 share the video screen, 2 opens the rich screen, and every other
     * value opens the plain one. For example, type 6 puts posts_detail and POSTS_DETAIL_EXPANDED
     * set to showKeyboard in the bundle and starts PostsVideoDetailsActivity.
     */
    public final void openPostsDetail(CommunityPosts posts, int discussionType, boolean showKeyboard) {
        Bundle detailBundle = new Bundle();
        detailBundle.putBoolean("POSTS_DETAIL_EXPANDED", showKeyboard);
        detailBundle.putParcelable("posts_detail", posts);
        if (discussionType == 4) {
            detailBundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(detailBundle, QuestDetailActivity.class);
        } else if (discussionType == 5) {
            detailBundle.putParcelable("topic_info", posts.getSourceTopicInfo());
            ActivityNavigator.startActivity(detailBundle, AnswerDetailActivity.class);
        } else if (discussionType == 3 || discussionType == 6) {
            ActivityNavigator.startActivity(detailBundle, PostsVideoDetailsActivity.class);
        } else if (discussionType == 2) {
            ActivityNavigator.startActivity(detailBundle, PostsRichDetailsActivity.class);
        } else {
            ActivityNavigator.startActivity(detailBundle, PostsDetailsActivity.class);
        }
    }

    /**
     * Sends the request through votePosts; the server message is toasted whatever the outcome, but
     * the callback gets the returned post only when the response succeeds and a callback was
     * given.
     */
    public void likePosts(int type, int id, ResultCallback<CommunityPosts> onResultSubscribe) {
        communityRepo.votePosts(type, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess() && onResultSubscribe != null) {
                    onResultSubscribe.onResult(response.getData());
                }
            }
        });

    }

    /**
     * Same flow as likePosts but through unvotePosts; onClick calls it when the post is already
     * marked top.
     */
    public void topPosts(int type, int id, ResultCallback<CommunityPosts> onResultSubscribe) {
        communityRepo.unvotePosts(type, id, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess() && onResultSubscribe != null) {
                    onResultSubscribe.onResult(response.getData());
                }
            }
        });

    }
}
