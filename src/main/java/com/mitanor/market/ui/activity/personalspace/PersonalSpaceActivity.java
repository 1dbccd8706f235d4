/*
 * Shows one user's personal space. The target user id and starting tab come from intent extras or
 * from a JSON parameter, and the id goes to the view model, which loads the space. The id is also
 * baked into five lazily created tab fragments. The options menu and its "more" dialog appear only
 * when the viewed id equals the logged-in user's id. Bus events either reload the space or redraw
 * the header images from the stored user JSON. An app bar offset listener, added in onResume and
 * removed in onPause, cross-fades the toolbar name against the avatar block.
 */
package com.mitanor.market.ui.activity.personalspace;

import app.account.LoginHelper;

import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPersonalSpaceBinding;
import com.mitanor.market.ui.dialog.PersonalMoreBottomDialogFragment;
import com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment;
import com.mitanor.market.ui.fragment.personalcenter.MyGamesFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceCollectionFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceMyFollowedFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.personalspace.PersonalSpaceVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.SpUtils;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人空间
 */
public class PersonalSpaceActivity extends BaseActivity<ActivityPersonalSpaceBinding, PersonalSpaceVM> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Tab shown first by initView. It starts at 0, is set by the "personal_tab_index" extra, and
     * is overridden by the JSON "index" value when that is present.
     */
    public int tabIndex;

    /**
     * Target of the debounced follow button; it only forwards to the view model.
     */
    private void onSpaceViewClick(View v) {
        viewModel.onFollowClick();
    }

    /**
     * The user id is used only when a non-empty "userInfo" string is stored. Otherwise the login
     * page opens instead and userId is dropped, so the caller must start the space again after
     * login.
     */
    public static void startPersonalSpace(int userId) {
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("personal_space_user", userId);
            ActivityNavigator.startActivity(bundle,PersonalSpaceActivity.class);
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("personal_space_user")) {
                // The default 0 is never used here because hasExtra was checked first.
                int userId = intent.getIntExtra("personal_space_user", 0);
                viewModel.setUserId(userId);
                viewModel.loadSpace();
            }
            if (intent.hasExtra("personal_tab_index")) {
                tabIndex = intent.getIntExtra("personal_tab_index", 0);
            }
        }
        // When paramJson is non-empty, its values replace those from the extras, and loadSpace can
        // then run a second time. Both "index" and "user_id" are required. If "index" exists but
        // "user_id" is missing, tabIndex has already changed when getInt throws, but the user id
        // has not.
        parseIntentParams();
        if (!TextUtils.isEmpty(paramJson)) {
            try {
                final JSONObject paramJsonObj = new JSONObject(paramJson);
                tabIndex = paramJsonObj.getInt("index");
                int userId = paramJsonObj.getInt("user_id");
                viewModel.setUserId(userId);
                viewModel.loadSpace();
            } catch (JSONException e) {
                // A malformed or incomplete JSON parameter is only logged, and the activity
                // continues with whatever the extras set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.loadTitlesFromArray(R.array.str_personal_space);
        // Each fragment copies this int into its bundle now, so a later setUserId does not reach
        // tabs that have already been created.
        int personalSpaceId = viewModel.userId;
        // List order fixes the tab position: tabIndex 0 opens the remark tab and tabIndex 4 opens
        // the games tab.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(createRemarkFragment(personalSpaceId));
        fragments.add(createHotPostsFragment(personalSpaceId));
        fragments.add(createUpResFragment(personalSpaceId));
        fragments.add(createCollectionFragment(personalSpaceId));
        // The games tab receives 108 under its own type key, next to the user id.
        fragments.add(createMyGamesFragment(108, personalSpaceId));

        TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F))
                .setFragments(fragments);
        tablayoutViewpagerPart.createView(binding.contentLayout, true);
        tablayoutViewpagerPart.setCurrentItem(tabIndex);
        binding.medalRecycler.setAdapter(new BaseRecylerViewBindingAdapter<>(R.layout.item_rv_medal_image, viewModel.getMedals(), true));
        // The debouncing is global with a 300 ms window, so a second tap within 300 ms on this or
        // any other globally debounced view is ignored.
        ClickUtils.applyGlobalDebouncing(binding.followButton, 300L, v -> PersonalSpaceActivity.this.onSpaceViewClick(v));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for the viewer's own space. Both the user holder and its value
        // are null-checked before their ids are compared.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.userId == viewModel.getUser().get().getUserId()) {
            getMenuInflater().inflate(R.menu.menu_personal, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The same ownership check is repeated here, so an action_more selection cannot open the
        // dialog while someone else's space is shown.
        if (id == R.id.action_more && viewModel.getUser() != null && viewModel.getUser().get() != null && viewModel.userId == viewModel.getUser().get().getUserId()) {
            showMoreDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getTitleId() {
        return 140;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_space;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Each factory puts the id under "personal_space_user_id" and wraps the fragment class in
     * ProxyLazyFragment, so the real fragment is built only when its tab is first needed.
     */
    public final ProxyLazyFragment createHotPostsFragment(int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(CommunityHomeHotPostsFragment.class, bundle);
    }

    public final ProxyLazyFragment createRemarkFragment(int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(PersonalSpaceRemarkFragment.class, bundle);
    }

    public final ProxyLazyFragment createUpResFragment(int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(PersonalSpaceUpResFragment.class, bundle);
    }

    public final ProxyLazyFragment createCollectionFragment(int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(PersonalSpaceCollectionFragment.class, bundle);
    }

    /**
     * The mode goes under a separate key, so the same fragment class can show different game
     * lists.
     */
    public final ProxyLazyFragment createMyGamesFragment(int mode, int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("my_game_installed_played_type", mode);
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(MyGamesFragment.class, bundle);
    }

    public final ProxyLazyFragment createFollowedFragment(int personalSpaceId) {
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user_id", personalSpaceId);
        return ProxyLazyFragment.lazy(PersonalSpaceMyFollowedFragment.class, bundle);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showMoreDialog() {
        // Nothing is shown while the activity is finishing, so no fragment transaction is
        // committed on a closing screen.
        if (!hostActivity.isFinishing()) {
            PersonalMoreBottomDialogFragment dialogFragment =
                    (PersonalMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("personal_more");
            if (dialogFragment == null) {
                dialogFragment = new PersonalMoreBottomDialogFragment(1);
            }
            // An already visible instance is dismissed before show is called on it again.
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show(getSupportFragmentManager(), "personal_more");
            // Running pending transactions makes the show take effect now, so getDialog returns
            // the created BottomSheetDialog for the cast below. Outside touches are then set not
            // to cancel it.
            hostActivity.getSupportFragmentManager().executePendingTransactions();
            ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Runs on the main thread. It parses the stored "userInfo" JSON and reloads the background and
     * avatar images, using the default drawables as fallbacks. An empty stored string leaves the
     * header unchanged.
     */
    @BusUtils.Bus(tag = "bfMineRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void mimeRefresh() {
        String userStr = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userStr)) {
            User personalBean = new Gson().fromJson(userStr, User.class);
            CommonBindingAdapter.loadImage(binding.topTlImage, personalBean.getBackImg(), appContext.getResources().getDrawable(R.drawable.icon_default_third));
            CommonBindingAdapter.loadImage(binding.logoImage, personalBean.getAvatar(), appContext.getResources().getDrawable(R.drawable.icon_default));
        }
    }

    @BusUtils.Bus(tag = "personal_info_refresh", threadMode = BusUtils.ThreadMode.MAIN)
    public void personalInfoRefresh() {
        // Reloads the whole space for the current userId.
        viewModel.loadSpace();
    }

    @Override
    public void initImmersionBar() {
        // Pads the toolbar for the status bar and clears its title. requireNonNull throws if
        // setupToolbarWithTitle did not install an action bar.
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
        setupToolbarWithTitle(binding.toolbar, "", -1);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_title_back_white_fixed);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        hostActivity.finish();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // The space is reloaded after a login so that ownership-dependent parts, such as the menu
        // check, see the new user.
        viewModel.loadSpace();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The ratio runs from 0 (expanded) to 1 (collapsed). Example: an offset of -150 with a
        // scroll range of 300 gives 0.5, so the name and the logo are each half visible and the
        // name stays disabled. The logo becomes GONE from 0.9, and the name is enabled from 0.7.
        final float scaledAbsOffset = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        binding.nameTlText.setAlpha(scaledAbsOffset);
        binding.logoLayout.setAlpha(1 - scaledAbsOffset);
        binding.logoLayout.setVisibility(scaledAbsOffset >= 0.9 ? View.GONE : View.VISIBLE);
        binding.nameTlText.setEnabled(scaledAbsOffset >= 0.7);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the activity is resumed; it is paired with the
        // removal in onPause.
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
        // toggleFollow runs on every pause, including when another screen covers this one, not
        // only when the activity finishes.
        viewModel.toggleFollow();
    }
}
