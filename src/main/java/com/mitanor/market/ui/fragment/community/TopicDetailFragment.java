/*
 * Shows one community topic's detail screen: a header built from the topic passed in the
 * arguments, rotating announcements, related games, five post tabs, a floating publish menu, and a
 * toolbar that changes as the app bar collapses. onCreate2 copies the arguments into fields and
 * the view model and fills the header. initView builds the tabs from topicId and topicInfo and
 * wires the click handlers. onResume and onPause attach and detach onOffsetChanged, which
 * recolours the toolbar, status bar and icons. fabMenuOpen is shared by the menu show and hide
 * paths and their animation callback, and ensureLoggedIn gates every publish action and most other
 * actions.
 */
package com.mitanor.market.ui.fragment.community;

import app.account.LoginHelper;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentTopicDetaiilBinding;
import com.mitanor.market.databinding.ItemRvTopicGameBinding;
import com.mitanor.market.repository.entry.AnnouncementInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.QuestPublishOneActivity;
import com.mitanor.market.ui.activity.community.TopicCorrelationActivity;
import com.mitanor.market.ui.activity.community.TopicFollowedUserActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.TopicRelatedGamesDialogFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.community.TopicDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;
import binding.CommonBindingAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailFragment extends BaseFragment<FragmentTopicDetaiilBinding, TopicDetailVM> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Search action from the options menu; it stays null until the menu is created, which
     * onOffsetChanged checks before swapping its icon.
     */
    public MenuItem searchMenuItem;
    /**
     * Tab to open first, read from "tab_index" (default 0) and applied to the pager at the end of
     * initView.
     */
    public int tabIndex;
    public TopicInfo topicInfo;
    /**
     * Copied from topicInfo and sent as "topic_id" by createTabFragment and the click handlers, so
     * it must be set before the tabs are built.
     */
    public int topicId;
    /**
     * True while the white search icon is showing, so onOffsetChanged calls setIcon only when the
     * 0.6 collapse threshold is crossed, not on every offset event.
     */
    public boolean searchIconWhite;
    /**
     * Read by the hide animation's end callback, so a menu reopened mid-collapse keeps its buttons
     * visible.
     */
    public boolean fabMenuOpen;
    /**
     * The topic's notices in flipper order; the flipper's displayed child index is used directly
     * as an index into this list.
     */
    public List<AnnouncementInfo> announcements;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_detaiil;
    }

    @Override
    public int getTitleId() {
        return 189;
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bundle must carry a "topic_info" parcelable, because its getters are called
            // below without a null check.
            topicInfo = bundle.getParcelable("topic_info");
            viewModel.setTopicInfo(topicInfo);
            tabIndex = bundle.getInt("tab_index", 0);

            topicId = topicInfo.getId();
            // The header uses one of three sources: a cover URL, else a background colour string,
            // else a colour sampled from the logo image.
            if (!TextUtils.isEmpty(topicInfo.getCover())) {
                // Cover drawn with a 15-pixel corner radius and margin 0, skipping Glide's memory
                // cache so it is fetched from the disk cache or the network each time.
                Glide.with(context)
                        .load(topicInfo.getCover())
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.ic_app_detail_place_holder)
                        .error(R.drawable.ic_app_detail_place_holder)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 0)))
                        .into(binding.ivTopicCover);
                CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            } else if (!TextUtils.isEmpty(topicInfo.getBackgroundColor())) {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                // IllegalArgumentException on any other string.
                binding.ivTopicCover.setBackgroundColor(Color.parseColor(topicInfo.getBackgroundColor()));
                CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            } else {
                // With no cover and no colour, the logo is loaded as a Bitmap so the listener can
                // sample it with Palette.
                Glide.with(getContext())
                        .asBitmap()
                        .load(topicInfo.getLogo())
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide, and the cover
                                // is then left without a colour.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // The logo's muted colour fills the cover; transparent white when there is none
                                Palette.Swatch swatch = Palette.from(resource).generate().getMutedSwatch();
                                int mColor = swatch == null ? 0x00FFFFFF : swatch.getRgb();
                                ColorDrawable drawable = new ColorDrawable(mColor);
                                binding.ivTopicCover.setImageDrawable(drawable);
                                // Returning false lets Glide still place the bitmap into
                                // sivTopicLogo after the cover colour has been set.
                                return false;
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.icon_default)
                        .into(binding.sivTopicLogo);
            }
            List<String> avatars = new ArrayList<>(topicInfo.getFavUserAvatars());


            announcements = new ArrayList<>();
            announcements = topicInfo.getNotice();
            // One flipper page per notice, added in list order so child i shows
            // announcements.get(i); each page is inflated with the application context and no
            // parent.
            for (AnnouncementInfo item : announcements) {
                View flipperView = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.item_topic_announcement, null);
                ((TextView) flipperView.findViewById(R.id.idTitle)).setText(item.getTitle());
                binding.announcementFlipper.addView(flipperView);
            }

            List<AppJson> relatedGames = topicInfo.getRelatedGames();
            if (relatedGames != null && relatedGames.size() > 0) {
                binding.ovRelatedGame.setVisibility(View.VISIBLE);
                // At most three game views are shown: with five related games, three avatars are
                // bound to positions 0 to 2 by bindRelatedGameItem, while the dialog still
                // receives all five.
                binding.ovRelatedGame.setAvatarViews(Math.min(relatedGames.size(), 3), R.layout.item_rv_topic_game,
                        (itemView, isItemSelected, isLateral, columnIndex, position) -> bindRelatedGameItem(relatedGames, itemView, isItemSelected, isLateral, columnIndex, position));
                binding.tvRelatedGame.setVisibility(View.VISIBLE);
                // The label and every avatar open the same dialog with the full list.
                ClickUtils.applyGlobalDebouncing(binding.tvRelatedGame, (view) -> {
                    onRelatedGamesClick(relatedGames, view);
                });
            } else {
                binding.ovRelatedGame.setVisibility(View.GONE);
                binding.tvRelatedGame.setVisibility(View.GONE);
            }
            binding.announcementFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (announcements.isEmpty()) {
                        return;
                    }
                    // With three notices and child 2 on screen, the third notice's H5 URL and
                    // title go to WebviewActivity; an index past the list falls back to the first
                    // notice.
                    int currentIndex = binding.announcementFlipper.getDisplayedChild();
                    if (currentIndex >= announcements.size()) {
                        currentIndex = 0;
                    }
                    AnnouncementInfo info = announcements.get(currentIndex);
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewLoadUrl", info.getH5Url());
                    bundle.putString("webViewTitle", info.getTitle());
                    ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                }
            });
            // With zero or one notice there is nothing to cycle through, so automatic flipping is
            // stopped.
            if (announcements.size() < 2) {
                binding.announcementFlipper.stopFlipping();
            }
        }
    }

    /**
     * Called once per avatar view; it binds the game at that position and a debounced click. A
     * view without a data binding is left unbound.
     */
    private void bindRelatedGameItem(List<AppJson> relatedGames, View itemView, boolean isItemSelected, boolean isLateral, int columnIndex, int position) {
        ItemRvTopicGameBinding bindItem = DataBindingUtil.bind(itemView);
        if (bindItem != null) {
            bindItem.setItem(relatedGames.get(position));
            ClickUtils.applyGlobalDebouncing(bindItem.ivImg, (view) -> {
                onGameItemClick(relatedGames, view);
            });
        }
    }

    private void onRelatedGamesClick(List<AppJson> relatedGames, View view) {
        showRelatedGamesDialog(relatedGames);
    }

    private void onGameItemClick(List<AppJson> relatedGames, View view) {
        showRelatedGamesDialog(relatedGames);
    }

    public final void showRelatedGamesDialog(List<AppJson> relatedGames) {
        // Nothing is shown once the host activity is finishing.
        if (!activity.isFinishing()) {
            // Reuses a dialog already registered under this tag in the child fragment manager, or
            // else creates a new one.
            TopicRelatedGamesDialogFragment dialogFragment = (TopicRelatedGamesDialogFragment) (getChildFragmentManager()).findFragmentByTag("app_detail_other_version_tag");
            if (dialogFragment == null) {
                dialogFragment = new TopicRelatedGamesDialogFragment();
            }
            if (!dialogFragment.isAdded() && !dialogFragment.isVisible()) {
                // 如果 Fragment 已经显示过了，就不再显示
                if (dialogFragment.isVisible()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The dialog gets its own ArrayList copy of the games list under "same_app_list".
                bundle.putParcelableArrayList("same_app_list", new ArrayList<>(relatedGames));
                dialogFragment.setArguments(bundle);
                // 显示 Fragment
                dialogFragment.show(getChildFragmentManager(), "app_detail_other_version_tag");
                // Runs the show transaction at once so isAdded becomes true immediately, and a
                // second quick tap finds the dialog added instead of showing a duplicate.
                getChildFragmentManager().executePendingTransactions();
            }
        }
    }

    public final void hideFabMenu() {
        // Cleared before the animations start, so the end callback below sees the menu as closed
        // unless showFabMenu runs again in the meantime.
        fabMenuOpen = false;
        binding.vBg.setVisibility(View.GONE);
        // Returns the publish button to an absolute rotation of 0 and slides the three option
        // buttons back to their resting place; they are only hidden once the slide ends.
        binding.aibPublish.animate().rotation(0);
        binding.aibPublishQuest.animate().translationY(0);
        binding.aibPublishVideo.animate().translationY(0);
        binding.aibPublishPosts.animate().translationY(0);
        // The listener sits on the posts button's animator, the one that travels farthest, and its
        // end callback does the hiding.
        binding.aibPublishPosts.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The menu may have been reopened while collapsing
                if (!fabMenuOpen) {
                    binding.aibPublishQuest.setVisibility(View.GONE);
                    binding.aibPublishVideo.setVisibility(View.GONE);
                    binding.aibPublishPosts.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    public final void showFabMenu() {
        // Set first so that an end callback from a hide animation still running sees the menu open
        // and leaves the buttons visible.
        fabMenuOpen = true;
        binding.aibPublishQuest.setVisibility(View.VISIBLE);
        binding.aibPublishVideo.setVisibility(View.VISIBLE);
        binding.aibPublishPosts.setVisibility(View.VISIBLE);
        binding.vBg.setVisibility(View.VISIBLE);
        // rotationBy adds 135 degrees to the current angle, while hideFabMenu resets the angle to
        // an absolute 0.
        binding.aibPublish.animate().rotationBy(135);
        // Buttons are stacked 65 dp apart: quest at 65, video at 130 and posts at 195 dp above
        // their resting spot. The vBg scrim behind them closes the menu when tapped.
        binding.aibPublishQuest.animate().translationY(-getResources().getDimension(R.dimen.dp_65));
        binding.aibPublishVideo.animate().translationY(-getResources().getDimension(R.dimen.dp_130));
        binding.aibPublishPosts.animate().translationY(-getResources().getDimension(R.dimen.dp_195));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Initial look for an expanded app bar: the toolbar is padded below the status bar and
        // uses light status-bar text. onOffsetChanged reapplies these settings on every scroll.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setupToolbar(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Five titles in the same order as the indexes given to createTabFragment, where each
        // index becomes the tab's "topic_action_type". The titles are stored in the view model
        // that is handed to TablayoutViewpagerPart.
        titles.add("全部");
        titles.add("动态");
        titles.add("图文");
        titles.add("视频");
        titles.add("问答");
        viewModel.getTitles().addAll(titles);
        fragments.add(createTabFragment(0));
        fragments.add(createTabFragment(1));
        fragments.add(createTabFragment(2));
        fragments.add(createTabFragment(3));
        fragments.add(createTabFragment(4));
        // The selected tab turns green at size 16 and the others grey at size 14, with a 2 sp
        // underline sized to the text width.
        new TablayoutViewpagerPart<>(context, activity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
                                ContextCompat.getColor(context, R.color.black_6))
                        .setSizes(16, 14))
                .setScrollBar(new TextWidthDrawableBar(context, binding.partTablayoutViewpager.scrollIndicator, R.drawable.shape_line_green, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments)
                .attachBinding(binding.partTablayoutViewpager);

        // These views share one debounced handler that onViewClick dispatches by view id.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.tvFollow, binding.tvTopicFavNum, binding.tvTopicMore, binding.aibPublishPosts, binding.aibPublishVideo, binding.aibPublishQuest, binding.vBg}, (view) -> {
            onViewClick(view);
        });
        // The main publish button uses a 300 ms debounce window and opens the publish screen
        // directly instead of toggling the floating menu.
        ClickUtils.applyGlobalDebouncing(binding.aibPublish, 300, (view) -> onPublishPostClick(view));
        // Applied after attachBinding, so the pager already has its fragments.
        binding.partTablayoutViewpager.contentPager.setCurrentItem(tabIndex);
    }

    private void onPublishPostClick(View view) {
        // ensureLoggedIn returns true when it has opened the login page, so the action stops
        // there.
        if (ensureLoggedIn())
            return;
        Bundle bundle = new Bundle();
        if (viewModel.getTopicInfo().get() != null) {
            bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
        }
        // The current tab index is sent as "Type"; on the video tab, for example, the publish
        // screen receives 3.
        bundle.putInt("Type", binding.partTablayoutViewpager.contentPager.getCurrentItem());
        ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
    }

    private void onViewClick(View view) {
        Bundle bundle = new Bundle();
        // Each publish option adds the topic when there is one, opens its screen and closes the
        // floating menu. The follower count and follow buttons need a login; "more" does not.
        switch (view.getId()) {
            case R.id.idAibPublishPosts:
                if (ensureLoggedIn())
                    return;
                if (viewModel.getTopicInfo().get() != null) {
                    bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
                }
                ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
                hideFabMenu();
                break;
            case R.id.idAibPublishVideo:
                if (ensureLoggedIn())
                    return;
                if (viewModel.getTopicInfo().get() != null) {
                    bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
                }
                ActivityNavigator.startActivity(bundle, PostsVideoEditActivity.class);
                hideFabMenu();
                break;
            case R.id.idAibPublishQuest:
                if (ensureLoggedIn())
                    return;
                if (viewModel.getTopicInfo().get() != null) {
                    bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
                }
                ActivityNavigator.startActivity(bundle, QuestPublishOneActivity.class);
                hideFabMenu();
                break;
            case R.id.idVBg:
                hideFabMenu();
                break;
            case R.id.idTvTopicFavNum: {
                if (ensureLoggedIn())
                    return;
                bundle.putInt("topic_id", topicId);
                ActivityNavigator.startActivity(bundle, TopicFollowedUserActivity.class);
                break;
            }
            case R.id.idTvTopicMore:
                bundle.putInt("topic_id", topicId);
                // This branch reads the view model's topic without a null check, so that topic
                // must be set.
                bundle.putString("topic_title", viewModel.getTopicInfo().get().getTitle());
                ActivityNavigator.startActivity(bundle, TopicCorrelationActivity.class);
                break;
            case R.id.idTvFollow:
                if (ensureLoggedIn())
                    return;
                // An already-followed topic asks for confirmation and is unfollowed only if the
                // user confirms; otherwise the topic is followed at once.
                if (viewModel.getFavorite().get()) {
                    CommonDialogs.showWarning(
                            context, "是否取消关注该话题？", "暂不取消", "确定取消",
                            () -> {
                                unfollowTopic();
                            }
                    );
                } else {
                    viewModel.favoriteTopic(topicId);
                }
                break;
        }
    }

    void unfollowTopic() {
        viewModel.unfavoriteTopic(topicId);
    }

    public final boolean ensureLoggedIn() {
        // The user counts as logged out when the view model has no user holder or the holder is
        // empty. The login page is then opened and true returned, which callers read as "stop".
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    @NonNull
    public final ProxyLazyFragment createTabFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        bundle.putInt("topic_action_type", index);
        bundle.putParcelable("topic_info", topicInfo);
        return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the search action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_topic_search, menu);
        // The first menu item is taken as the search action. The flag starts true, so the icon is
        // replaced once the bar collapses past 0.6.
        searchMenuItem = menu.getItem(0);
        searchIconWhite = true;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is registered only while the fragment is resumed, so toolbar updates
        // stop while it is hidden and the listener is never added twice.
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        float offset = Math.abs(i);
        // 0 when expanded and 1 when fully collapsed; an offset of -150 with a scroll range of 300
        // gives 0.5.
        float percent = offset / appBarLayout.getTotalScrollRange();
        boolean isNightMode = MyApp.getInstance().isNightMode();
        if (!isNightMode) {
            // Daytime: the toolbar's alpha and grey level are both percent × 255, so 0.5 gives
            // argb(127,127,127,127) and full collapse gives opaque white. Dark status-bar text
            // starts at 0.7.
            float alpha = percent * 255f;
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(percent >= 0.7f, percent)
                    .init();
            int finalAlpha = (int) alpha;
            binding.toolbar.setBackgroundColor(Color.argb(finalAlpha, finalAlpha, finalAlpha, finalAlpha));
        } else {
            // Night: with alpha = (1 − percent) × 255, 0.5 gives argb(127,168,168,168), full
            // collapse gives opaque (41,41,41), and 0 gives a fully transparent toolbar.
            float alpha = (1f - percent) * 255f;
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(false, 1f - percent)
                    .init();
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 - alpha), (int) Math.min(255, 41 + alpha), (int) Math.min(255, 41 + alpha), (int) Math.min(255, 41 + alpha)));
        }
        // From 0.6 collapsed the back arrow switches from the white variant to the regular one,
        // matching the search icon's threshold.
        activity.getSupportActionBar().setHomeAsUpIndicator(percent >= 0.6f ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed);
        if (searchMenuItem != null) {
            if (percent >= 0.6f && searchIconWhite) {
                searchIconWhite = false;
                searchMenuItem.setIcon(isNightMode ? R.drawable.ic_search_white : R.drawable.ic_search_black);
            } else if (percent < 0.6f && !searchIconWhite) {
                searchIconWhite = true;
                searchMenuItem.setIcon(R.drawable.ic_search_white);
            }
        }
        // The collapsed title layout fades in at the same rate as the app bar collapses.
        binding.clTl.setAlpha(percent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            // Search is handled by starting the search screen, but the superclass result is still
            // returned.
            ActivityNavigator.startActivity(CommunityTopicSearchActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
