package com.mitanor.market.ui.activity.upShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.fragment.upShare.UpExpertFragment;
import com.mitanor.market.ui.fragment.upShare.UpRecommendFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRankHomeFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRankListFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** UP resources from the API stand-in: the recommend list of the UP resource page, a resource's detail and its remarks, the rank and expert lists. */
@RunWith(RobolectricTestRunner.class)
public class UpResBrowseTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recommendListOpensResourceDetail() throws Exception {
        // PersonalSpaceUpResFragment opens the page without extras; it starts on the recommend tab.
        AssetsUploadMainActivity main = Robolectric.buildActivity(AssetsUploadMainActivity.class).setup().get();
        UpRecommendFragment[] recommend = new UpRecommendFragment[1];
        Screens.idleUntil(() -> (recommend[0] = Screens.find(main.getSupportFragmentManager(), UpRecommendFragment.class)) != null
                && recommend[0].viewModel.getItems().size() > 0);
        assertNotNull(recommend[0]);
        RecyclerView list = recommend[0].binding.srlCommon.rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Pixel Dungeon Mod", ((UpResInfo) recommend[0].viewModel.getItems().get(0)).getTitle());

        row.itemView.findViewById(R.id.idClRoot).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpResDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("upResId", -1));

        UpResDetailActivity detail = Robolectric.buildActivity(UpResDetailActivity.class, next).setup().get();
        Screens.idleUntil(() -> detail.tabViewpagerPart != null);
        assertEquals("Pixel Dungeon Mod", detail.viewModel.getDetailsInfo().get().getName());
        assertEquals("Player", detail.binding.includeUser.tvUserName.getText().toString());
        assertEquals(3, detail.tabViewpagerPart.getFragments().size());
    }

    /** On a phone's screen the recommend tab's sort row reads 默认 最热 最新 above the list, and a tap at 最热 sorts by hot (type 2). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void recommendSortTabsTakeATouch() throws Exception {
        AssetsUploadMainActivity main = Robolectric.buildActivity(AssetsUploadMainActivity.class).setup().get();
        UpRecommendFragment[] recommend = new UpRecommendFragment[1];
        Screens.idleUntil(() -> (recommend[0] = Screens.find(main.getSupportFragmentManager(), UpRecommendFragment.class)) != null
                && recommend[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("最热", recommend[0].binding.hotTab.getText().toString());
        int[] tab = new int[2], list = new int[2];
        recommend[0].binding.hotTab.getLocationOnScreen(tab);
        recommend[0].binding.srlCommon.rvList.getLocationOnScreen(list);
        org.junit.Assert.assertTrue("sort row over the list", tab[1] + recommend[0].binding.hotTab.getHeight() <= list[1]);
        Screens.tapCentre(recommend[0].binding.hotTab);
        assertEquals(2, recommend[0].viewModel.getType().get());
    }

    /** On a phone's screen, a user's space's UP tab row (item_rv_up_res_download): a tap at its reply count opens the resource on its remarks, one at 分享 opens the share sheet; the collect control covers its count. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void spaceUpResRowsReplyAndShareTakeTaps() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity.class)
                .putExtra("personal_space_user", 2).putExtra("personal_tab_index", 2);
        com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity space = Robolectric.buildActivity(com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity.class, intent).setup().get();
        com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment[] up = new com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment[1];
        Screens.idleUntil(() -> (up[0] = Screens.find(space.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment.class)) != null
                && up[0].viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.mitanor.market.databinding.ItemRvUpResDownloadBinding row = (com.mitanor.market.databinding.ItemRvUpResDownloadBinding) ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) up[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.assertOnScreen(row.followNum);
        assertEquals(row.followNum.getWidth(), row.followNumView.getWidth());
        Screens.tapCentre(row.replyNum);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpResDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("分享", row.shareText.getText().toString());
        Screens.tapCentre(row.shareText);
        assertNotNull(up[0].getChildFragmentManager().findFragmentByTag("up_res_share"));
    }

    @Test
    public void remarkTabListsTheResourceRemarks() throws Exception {
        // UpResDetailActivity.startWithTab opens the detail on its remark tab (index 1).
        UpResDetailActivity.startWithTab(1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpResDetailActivity detail = Robolectric.buildActivity(UpResDetailActivity.class, next).setup().get();
        UpResRemarkFragment[] remarks = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (remarks[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && remarks[0].viewModel.getItems().size() > 0);
        assertNotNull(remarks[0]);
        assertEquals(1, remarks[0].viewModel.getItems().size());
        assertEquals("Works well", ((DiscussionRemark) remarks[0].viewModel.getItems().get(0)).getContent());
    }

    @Test
    public void rankTabListsResourcesAndExperts() throws Exception {
        AssetsUploadMainActivity main = Robolectric.buildActivity(AssetsUploadMainActivity.class).setup().get();
        // The fourth tab is the rank page: resources first, experts on its second tab.
        main.binding.tabViewPagerInclude.contentPager.setCurrentItem(3);
        UpResRankHomeFragment[] rank = new UpResRankHomeFragment[1];
        UpResRankListFragment[] resources = new UpResRankListFragment[1];
        Screens.idleUntil(() -> (rank[0] = Screens.find(main.getSupportFragmentManager(), UpResRankHomeFragment.class)) != null
                && (resources[0] = Screens.find(rank[0].getChildFragmentManager(), UpResRankListFragment.class)) != null
                && resources[0].viewModel.getItems().size() > 0);
        assertNotNull(resources[0]);
        assertEquals("Pixel Dungeon Mod", ((UpResInfo) resources[0].viewModel.getItems().get(0)).getTitle());

        rank[0].binding.contentPager.setCurrentItem(1);
        UpExpertFragment[] experts = new UpExpertFragment[1];
        Screens.idleUntil(() -> (experts[0] = Screens.find(rank[0].getChildFragmentManager(), UpExpertFragment.class)) != null
                && experts[0].viewModel.getThirdUpExpert().get() != null);
        assertNotNull(experts[0]);
        // The first three stand on the podium; the rest fill the list.
        assertEquals("Player", experts[0].viewModel.getFirstUpExpert().get().getName());
        assertEquals("Porter", experts[0].viewModel.getThirdUpExpert().get().getName());
        assertEquals(1, experts[0].viewModel.getItems().size());
        assertEquals("Tester", ((UpExpertInfo) experts[0].viewModel.getItems().get(0)).getName());
    }
}
