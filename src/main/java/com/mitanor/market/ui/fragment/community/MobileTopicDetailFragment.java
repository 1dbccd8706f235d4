/*
 * Shows one topic's detail screen. onCreate2 reads the topic from the fragment arguments, and
 * initView then builds the header from it: cover colour, logo, tag strip and rotating
 * announcements. initView also sets up six lazily wrapped tab fragments and connects the publish
 * menu and the follow actions. onCreate2 must run before initView, because initView reads
 * topicInfo and topicId. While the fragment is resumed, the app bar's scroll offset drives the
 * toolbar fade, the status bar font and the toolbar icons. Publishing, following and opening the
 * follower list first pass through checkLoggedIn.
 */
package com.mitanor.market.ui.fragment.community;

import app.account.LoginHelper;

import app.indicator.TransitionTabListener;

import app.indicator.TextWidthDrawableBar;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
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
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentMobileTopicDetailBinding;
import com.mitanor.market.databinding.ItemRvMobileTopicTagBinding;
import com.mitanor.market.repository.entry.AnnouncementInfo;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.QuestPublishOneActivity;
import com.mitanor.market.ui.activity.community.TopicCorrelationActivity;
import com.mitanor.market.ui.activity.community.TopicFollowedUserActivity;
import com.mitanor.market.ui.activity.model.MobileTagActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.community.MobileTopicDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * binding and viewModel come from BaseFragment; the class registers itself as the app bar offset
 * listener so that collapsing the header fades the toolbar in.
 */
public class MobileTopicDetailFragment extends BaseFragment<FragmentMobileTopicDetailBinding, MobileTopicDetailVM>
 implements AppBarLayout.OnOffsetChangedListener   {
   /**
    * RecyclerView adds up the offsets from every decoration, so each tag gets this 4dp right gap
    * on top of whatever HorizontalItemDecoration adds.
    */
   public RecyclerView.ItemDecoration tagItemDecoration = new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
         super.getItemOffsets(outRect, itemPosition, parent);
         outRect.set(0, 0, SizeUtils.dp2px(4.0F), 0);
      }
   };
   /**
    * showFabMenu sets this to true and hideFabMenu sets it to false; the hide animation's end
    * callback reads it, so buttons are not hidden if the menu was reopened meanwhile.
    */
   public boolean fabMenuOpen;
   public MobileTopicInfo topicInfo;
   /**
    * Holds the topic's notice list; the flipper children are inflated in the same order, so a
    * displayed-child index is also an index into this list.
    */
   public List<AnnouncementInfo> announcements;
   /**
    * Copied from topicInfo in onCreate2; used for follow and unfollow and passed to every tab
    * fragment.
    */
   public int topicId;
   /**
    * Pager page to select at the end of initView; the default of 1 is the "全部" tab.
    */
   public int tabIndex;
   /**
    * Records whether the search item currently shows the white icon, so onOffsetChanged calls
    * setIcon only when alpha crosses 0.6, not on every scroll frame.
    */
   public boolean searchIconWhite;
   public MenuItem searchMenuItem;

   /**
    * These static accessors all return the same binding (or field) and are what the anonymous
    * listeners below use to reach fragment state.
    */
   public static ViewDataBinding getBackgroundBinding(MobileTopicDetailFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getFabMenuBinding(MobileTopicDetailFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getFabAnimBinding1(MobileTopicDetailFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getFabAnimBinding2(MobileTopicDetailFragment fragment) {
      return fragment.binding;
   }

   public static ViewDataBinding getAnnouncementBinding(MobileTopicDetailFragment fragment) {
      return fragment.binding;
   }

   public static boolean isFabMenuOpen(MobileTopicDetailFragment fragment) {
      return fragment.fabMenuOpen;
   }

   public static MobileTopicInfo getTopicInfo(MobileTopicDetailFragment fragment) {
      return fragment.topicInfo;
   }

   public static List getAnnouncementList(MobileTopicDetailFragment fragment) {
      return fragment.announcements;
   }


   /**
    * The arguments must hold a "topic_info" parcelable; topicInfo.getId() is called on it right
    * away, and nothing here handles its absence.
    */
   @Override
   public void onCreate2(@Nullable Bundle savedInstanceState) {
      super.onCreate2(savedInstanceState);
      Bundle bundle = getArguments();
      topicInfo = bundle.getParcelable("topic_info");
      viewModel.setTopicInfo(topicInfo);
      topicId = topicInfo.getId();
      tabIndex = bundle.getInt("tab_index", 1);
   }

   /**
    * topicActionType 0 to 4 feeds pager pages 1 to 5 in initView; every page gets the same topic
    * id and topic, so only the action type tells them apart.
    */
   @NonNull
   public final ProxyLazyFragment createHotPostsFragment(int topicActionType) {
      Bundle hotBundle = new Bundle();
      hotBundle.putInt("topic_id", topicId);
      hotBundle.putInt("topic_action_type", topicActionType);
      hotBundle.putParcelable("topic_info", topicInfo);
      return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, hotBundle);
   }

   @SuppressLint({"NonConstantResourceId"})
@Override
   public void initView() {
      super.initView();

      // Starts with a light status bar font over the dark header; onOffsetChanged re-initialises
      // this as the header collapses.
      ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false, 0.2f).init();
      setupToolbar(binding.toolbar, "", R.drawable.ic_title_back_white_fixed);//显示左边图标
      // When the topic has no background colour, the cover colour is taken from the logo's muted
      // Palette swatch; otherwise the given colour string is parsed directly.
      if (TextUtils.isEmpty(topicInfo.getBackgroundColor())) {
         Glide.with(getContext())
          .asBitmap()
          .load(topicInfo.getLogo())
          .skipMemoryCache(true)
          .listener(new RequestListener<Bitmap>() {
             @Override
             public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
             }

             @Override
             public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // This int has a zero alpha byte, so if the logo has no muted swatch the cover
                // drawable is fully transparent.
                int defaultColor = 0xFFFFFF;
                Palette palette = Palette.from(resource).generate();
                int bkColor = defaultColor;
                if (palette.getMutedSwatch() != null) {
                   bkColor = palette.getMutedSwatch().getRgb();
                }
                ColorDrawable colorBackground = new ColorDrawable(bkColor);
                ((FragmentMobileTopicDetailBinding) getBackgroundBinding(MobileTopicDetailFragment.this)).ivTopicCover.setImageDrawable(colorBackground);

                // Returning false lets Glide go on and put the bitmap into sivTopicLogo; the
                // listener only adds the cover colour as a side effect.
                return false;
             }
          })
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .placeholder(R.drawable.icon_default)
          .into(binding.sivTopicLogo);
      } else {
         // Color.parseColor throws IllegalArgumentException on a string it cannot parse, for
         // example one without a leading '#'.
         binding.ivTopicCover.setBackgroundColor(Color.parseColor(topicInfo.getBackgroundColor()));
         CommonBindingAdapter.loadImage(binding.sivTopicLogo,
          topicInfo.getLogo(),
          ContextCompat.getDrawable(context, R.drawable.icon_default));
      }
      new ArrayList<>(topicInfo.getFavUserAvatars());
      announcements = new ArrayList<>();
      announcements = topicInfo.getNotice();
      List<String> tags = topicInfo.getTag();
      // The tag strip is set up only when the topic has at least one tag; otherwise rlTag keeps no
      // adapter.
      if (tags != null && tags.size() > 0) {
         ObservableArrayList<String> mTagList = new ObservableArrayList<>();
         mTagList.addAll(tags);
         binding.rlTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
         if (binding.rlTag.getItemDecorationCount() > 0) {
            binding.rlTag.removeItemDecorationAt(0);
         }
         binding.rlTag.addItemDecoration(new HorizontalItemDecoration(2, 10));
         binding.rlTag.setNestedScrollingEnabled(false);
         binding.rlTag.addItemDecoration(tagItemDecoration);
         binding.rlTag.setAdapter(
          new BaseRecylerViewBindingAdapter<ItemRvMobileTopicTagBinding, BaseVM, String>(R.layout.item_rv_mobile_topic_tag, mTagList, true) {

             // Opens the tag screen with the tapped index, the topic title as "brand_name" and the
             // whole tag list; the cast needs getTag() to return an ArrayList.
             private void startMobileTagActivity(int position, List<String> tags, View view) {
                Intent intent = new Intent(context, MobileTagActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("brand_name", getTopicInfo(MobileTopicDetailFragment.this).getTitle());
                intent.putStringArrayListExtra("tag", (ArrayList<String>) tags);
                MobileTopicDetailFragment.this.startActivity(intent);
             }

             @Override
             public void onBindItemView(BaseBindingViewHolder<ItemRvMobileTopicTagBinding> holder, String s, int position) {
                super.onBindItemView(holder, s, position);
                // Single debouncing stops a quick double tap on the same tag from opening two tag
                // screens.
                ClickUtils.applySingleDebouncing(holder.getBinding().tvTag, view -> startMobileTagActivity(position, tags, view));
             }
          }

         );
      }
      // One announcement row is inflated per notice and added to the flipper, keeping the flipper
      // index equal to the list index.
      LayoutInflater inflater = LayoutInflater.from(MyApp.getInstance().getApplicationContext());
      for (AnnouncementInfo info : announcements) {
         View notice = inflater.inflate(R.layout.item_topic_announcement, null);
         TextView idTitle = notice.findViewById(R.id.idTitle);
         idTitle.setText(info.getTitle());
         binding.announcementFlipper.addView(notice);
      }
      binding.announcementFlipper.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // With no notices a tap does nothing; a displayed index beyond the list falls back to
            // the first notice, which the web view then opens.
            if (getAnnouncementList(MobileTopicDetailFragment.this).isEmpty()) {
               return;
            }
            int displayedChild = ((FragmentMobileTopicDetailBinding) getAnnouncementBinding(MobileTopicDetailFragment.this)).announcementFlipper.getDisplayedChild();
            if (displayedChild >= getAnnouncementList(MobileTopicDetailFragment.this).size()) {
               displayedChild = 0;
            }
            AnnouncementInfo info = (AnnouncementInfo) getAnnouncementList(MobileTopicDetailFragment.this).get(displayedChild);
            Bundle bundle = new Bundle();
            bundle.putString("webViewLoadUrl", info.getH5Url());
            bundle.putString("webViewTitle", info.getTitle());
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
         }
      });
      // With zero or one notice there is nothing to rotate, so auto flipping is stopped.
      if (announcements.size() < 2) {
         binding.announcementFlipper.stopFlipping();
      }
      // Titles and fragments are matched by position. Page 0 is the model list. Pages 1 to 5 are
      // post lists with action types 0 to 4. Adding or reordering one side means changing the
      // other and the Type mapping in onPublishClick.
      List<Fragment> fragments = new ArrayList<>();
      List<String> mTitles = new ArrayList<>();
      mTitles.add("机型");
      mTitles.add("全部");
      mTitles.add("动态");
      mTitles.add("图文");
      mTitles.add("视频");
      mTitles.add("问答");
      viewModel.getTitles().addAll(mTitles);
      ProxyLazyFragment mFragment = createMobileFragment(topicInfo.getId());
      fragments.add(mFragment);
      ProxyLazyFragment hotForumsFragment = createHotPostsFragment(0);
      fragments.add(hotForumsFragment);
      hotForumsFragment = createHotPostsFragment(1);
      fragments.add(hotForumsFragment);
      hotForumsFragment = createHotPostsFragment(2);
      fragments.add(hotForumsFragment);
      hotForumsFragment = createHotPostsFragment(3);
      fragments.add(hotForumsFragment);
      hotForumsFragment = createHotPostsFragment(4);
      fragments.add(hotForumsFragment);
      // Joins the view model's titles, the fragments and the tab layout; the selected tab title is
      // green at size 16, the others black at 14, and a green bar under the text follows the
      // selection.
      new TablayoutViewpagerPart<>(context, activity, viewModel)
       .setTransitionListener(
        new TransitionTabListener()
         .setColors(ContextCompat.getColor(context, R.color.green_31BC63),
          ContextCompat.getColor(context, R.color.black_6))
         .setSizes(16, 14))
       .setScrollBar(
        new TextWidthDrawableBar(context, binding.tabLayoutBinding.scrollIndicator,
         R.drawable.shape_line_green, ScrollBar.Gravity.BOTTOM,
         SizeUtils.sp2px(2)
        ))
       .setFragments(fragments)
       .attachBinding(binding.tabLayoutBinding);
      // Every view listed here goes to onFabItemClick, which switches on view id, so each id in
      // that switch must belong to one of these views.
      ClickUtils.applyGlobalDebouncing(new View[]{binding.tvFollow, binding.tvTopicFavNum,
        binding.tvTopicMore, binding.publishPostsButton,
        binding.publishVideoButton, binding.publishQuestButton,
        binding.vBg},
       view -> {
          onFabItemClick(view);
       });
      // The main publish button has its own 300 ms debounce and does not open the fan menu; it
      // goes straight to the post editor.
      ClickUtils.applyGlobalDebouncing(binding.publishButton, 300, view -> {
         onPublishClick(view);
      });
      // Runs after attachBinding so the pager already has its fragments when tabIndex is selected.
      binding.tabLayoutBinding.contentPager.setCurrentItem(tabIndex);
   }

   //发帖跳转
   private void onPublishClick(View view) {
      if (checkLoggedIn()) {
         return;
      }
      Bundle postBoxInfo = new Bundle();
      if (viewModel.getTopicInfo().get() != null) {
         postBoxInfo.putParcelable("topic_info", viewModel.getTopicInfo().get());
      }
      int currentType = binding.tabLayoutBinding.contentPager.getCurrentItem();
      currentType = currentType > 1 ? currentType - 1 : 0;
      postBoxInfo.putInt("Type", currentType);
      ActivityNavigator.startActivity(postBoxInfo, CommunityPostsPublishActivity.class);
   }

   /**
    * Each of the three publish buttons launches its editor, passing the topic when the view model
    * has one, and then closes the menu. The follower list and follow toggle need login, and the
    * "more" link does not.
    */
   @SuppressLint({"NonConstantResourceId"})
   private void onFabItemClick(View view) {
      Bundle bundle;
      switch (view.getId()) {
         case R.id.idAibPublishPosts:
            if (checkLoggedIn()) {
               return;
            }
            bundle = new Bundle();
            if (viewModel.getTopicInfo().get() != null) {
               bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
            }
            ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
            hideFabMenu();
            break;
         case R.id.idAibPublishVideo:
            if (checkLoggedIn()) {
               return;
            }
            bundle = new Bundle();
            if (viewModel.getTopicInfo().get() != null) {
               bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
            }
            ActivityNavigator.startActivity(bundle, PostsVideoEditActivity.class);
            hideFabMenu();
            break;
         case R.id.idAibPublishQuest:
            if (checkLoggedIn()) {
               return;
            }
            bundle = new Bundle();
            if (viewModel.getTopicInfo().get() != null) {
               bundle.putParcelable("topic_info", viewModel.getTopicInfo().get());
            }
            ActivityNavigator.startActivity(bundle, QuestPublishOneActivity.class);
            hideFabMenu();
            break;
         case R.id.idVBg:
            hideFabMenu();
            break;
         case R.id.idTvTopicFavNum:
            if (checkLoggedIn()) {
               return;
            }
            bundle = new Bundle();
            bundle.putInt("topic_id", topicId);
            ActivityNavigator.startActivity(bundle, TopicFollowedUserActivity.class);
            break;
         case R.id.idTvTopicMore:
            bundle = new Bundle();
            bundle.putInt("topic_id", topicId);
            // Unlike the publish branches, this one reads the topic from the view model without a
            // null check.
            bundle.putString("topic_title", viewModel.getTopicInfo().get().getTitle());
            ActivityNavigator.startActivity(bundle, TopicCorrelationActivity.class);
            break;
         case R.id.idTvFollow:
            if (checkLoggedIn()) {
               return;
            }
            // Unfollowing goes through a confirm dialog whose confirm action calls
            // cancelFollowTopic; following is immediate.
            if (viewModel.getFollowed().get()) {
               CommonDialogs.showWarning(context, "是否取消关注该话题？", "暂不取消", "确定取消", () -> {
                  cancelFollowTopic();
               });
            } else {
               viewModel.followTopic(topicId);
            }
            break;
         default:
            break;
      }
   }

   void cancelFollowTopic() {
      viewModel.unfollowTopic(topicId);
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_mobile_topic_detail;
   }

   @Override
   public int getTitleId() {
      return 189;
   }

   /**
    * Shows the three buttons and the background scrim, rotates the main button by 135 degrees and
    * slides the buttons up by the dp_65, dp_130 and dp_195 dimensions, so they stack above it.
    */
   public final void showFabMenu() {
      fabMenuOpen = true;
      binding.publishQuestButton.setVisibility(View.VISIBLE);
      binding.publishVideoButton.setVisibility(View.VISIBLE);
      binding.publishPostsButton.setVisibility(View.VISIBLE);
      binding.vBg.setVisibility(View.VISIBLE);
      binding.publishButton.animate().rotationBy(135);
      binding.publishQuestButton.animate().translationY(-getResources().getDimension(R.dimen.dp_65));
      binding.publishVideoButton.animate().translationY(-getResources().getDimension(R.dimen.dp_130));
      binding.publishPostsButton.animate().translationY(-getResources().getDimension(R.dimen.dp_195));
   }

   /**
    * The buttons stay visible while sliding back down and are hidden only in onAnimationEnd.
    */
   public final void hideFabMenu() {
      fabMenuOpen = false;
      binding.vBg.setVisibility(View.GONE);
      binding.publishButton.animate().rotation(0f);
      binding.publishQuestButton.animate().translationY(0);
      binding.publishVideoButton.animate().translationY(0);
      binding.publishPostsButton.animate().translationY(0);
      // ViewPropertyAnimator keeps this listener for later animations on publishPostsButton, so
      // the end callback also fires after showFabMenu's slide; the fabMenuOpen check keeps the
      // buttons visible then.
      binding.publishPostsButton.animate().translationY(0).setListener(new Animator.AnimatorListener() {
         @Override
         public void onAnimationStart(Animator animation) {

         }

         @Override
         public void onAnimationEnd(Animator animation) {
            if (!isFabMenuOpen(MobileTopicDetailFragment.this)) {
               ((FragmentMobileTopicDetailBinding) getFabAnimBinding1(MobileTopicDetailFragment.this)).publishQuestButton.setVisibility(View.GONE);
               ((FragmentMobileTopicDetailBinding) getFabAnimBinding2(MobileTopicDetailFragment.this)).publishVideoButton.setVisibility(View.GONE);
               ((FragmentMobileTopicDetailBinding) getFabMenuBinding(MobileTopicDetailFragment.this)).publishPostsButton.setVisibility(View.GONE);
            }
         }

         @Override
         public void onAnimationCancel(Animator animation) {

         }

         @Override
         public void onAnimationRepeat(Animator animation) {

         }
      });
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this call the fragment's options menu callbacks below would not run.
      setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
      inflater.inflate(R.menu.menu_topic_search, menu);
      // Assumes the search action is the menu's first item; the flag starts true to match the
      // white icon shown over the expanded header.
      searchMenuItem = menu.getItem(0);
      searchIconWhite = true;
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      int id = item.getItemId();
      if (id == R.id.action_search) {
         // After opening search, the event is still passed to super.
         ActivityNavigator.startActivity(CommunityTopicSearchActivity.class);
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * alpha is the collapsed fraction: 0 when fully expanded, 1 when fully collapsed. For example,
    * a range of 300 and an offset of -210 give 0.7.
    */
   @Override
   public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
      float totalScrollRange = appBarLayout.getTotalScrollRange();
      float mOffsetAlpha = Math.abs(verticalOffset);
      float alpha = (mOffsetAlpha / totalScrollRange);
      boolean isNM = MyApp.getInstance().isNightMode();
      // In day mode every ARGB channel equals 255 times alpha, so 0.7 gives a semi-transparent
      // grey of about 178 and 1 gives opaque white; dark status bar text starts at 0.7.
      if (!isNM) {
         ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(alpha >= 0.7f, alpha).init();
         binding.toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), (int) (255 * alpha),
          (int) (255 * alpha), (int) (255 * alpha)));
      } else {
         // In night mode the RGB channels are min(255, 41 + 255 times (1 - alpha)), so the colour
         // moves from white down to an opaque dark grey of 41 at full collapse; for example, alpha
         // 0.5 gives about 168.
         ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false, 1 - alpha).init();
         binding.toolbar.setBackgroundColor(Color.argb((int) (255 - 255 * (1 - alpha)), (int) Math.min(255, 41 + 255 * (1 - alpha)),
          (int) Math.min(255, 41 + 255 * (1 - alpha)),
          (int) Math.min(255, 41 + 255 * (1 - alpha))));
      }
      // The back arrow switches from white to the normal icon at the same 0.6 threshold the search
      // icon uses.
      activity.getSupportActionBar().setHomeAsUpIndicator(alpha >= 0.6f ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed);//显示左边图标

      int searchIcon = R.drawable.ic_search_white;
      if (null != searchMenuItem) {
         // Crossing 0.6 upward switches to the black search icon in day mode and keeps it white in
         // night mode; crossing back below 0.6 restores white.
         if (alpha >= 0.6f && searchIconWhite) {
            searchIconWhite = false;
            searchMenuItem.setIcon(!isNM ? R.drawable.ic_search_black : searchIcon);
         } else if (alpha < 0.6f && !searchIconWhite) {
            searchIconWhite = true;
            searchMenuItem.setIcon(R.drawable.ic_search_white);
         }
      }
      // The toolbar's title layout fades in at the same rate as the background.
      binding.clTl.setAlpha(alpha);
   }

   /**
    * Builds page 0, the model list, which receives only the topic id.
    */
   public final ProxyLazyFragment createMobileFragment(int topicId) {
      Bundle bundle = new Bundle();
      bundle.putInt("topic_id", topicId);
      return ProxyLazyFragment.lazy(MobileFragment.class, bundle);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Paired with onResume, so offset updates arrive only while the fragment is in the
      // foreground.
      binding.appBar.removeOnOffsetChangedListener(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      binding.appBar.addOnOffsetChangedListener(this);
   }

   // Opens the login page and returns true when no user is logged in
   public final boolean checkLoggedIn() {
      // Both a missing user observable and an empty one count as logged out; callers return early
      // when this returns true.
      if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
         LoginHelper.getInstance().initLoginPage();
         return true;
      }
      return false;
   }

   @Override
   public boolean isEventBusEnabled() {
      return true;
   }
}
