package com.mitanor.market.ui.activity.cloudgaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.database.MitanorRoomDatabase;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchHomeFragment;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchResultListFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingSearchHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** Cloud-gaming search: a searched keyword is stored in the Room search history and listed on the search home. */
@RunWith(RobolectricTestRunner.class)
public class CloudGamingSearchTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The database is a process-wide singleton; each test's app gets its own files, so the next test opens its own.
        java.lang.reflect.Field instance = MitanorRoomDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        MitanorRoomDatabase db = (MitanorRoomDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
    }

    private static CloudGamingSearchHomeFragment searchFor(CloudGamingSearchActivity search, String keyword) throws Exception {
        search.binding.includeToolbar.goSearchInput.setText(keyword);
        search.binding.includeToolbar.goSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idleUntil(() -> Screens.find(search.getSupportFragmentManager(), CloudGamingSearchResultListFragment.class) != null);
        CloudGamingSearchResultListFragment results = Screens.find(search.getSupportFragmentManager(), CloudGamingSearchResultListFragment.class);
        Screens.idleUntil(() -> !results.viewModel.getItems().isEmpty());
        assertEquals(1, results.viewModel.getItems().size());
        search.binding.includeToolbar.goSearchInput.setText("");
        Screens.idleUntil(() -> Screens.find(search.getSupportFragmentManager(), CloudGamingSearchHomeFragment.class) != null);
        CloudGamingSearchHomeFragment home = Screens.find(search.getSupportFragmentManager(), CloudGamingSearchHomeFragment.class);
        Screens.idleUntil(() -> historyShown(home).contains(keyword));
        return home;
    }

    /** The keywords the history row's chips show (none while the row is absent). */
    private static java.util.List<String> historyShown(CloudGamingSearchHomeFragment home) {
        java.util.List<String> out = new java.util.ArrayList<>();
        HomeTabTest.texts(home.binding.includeSrl.rvList);
        android.view.View first = home.binding.includeSrl.rvList.getChildAt(0);
        ItemRvCommunityTopicSearchHistoryBinding row = first == null ? null : DataBindingUtil.findBinding(first);
        if (row == null || row.flowContent.getAdapter() == null) return out;
        for (int i = 0; i < row.flowContent.getAdapter().getCount(); i++) {
            out.add(((history.SearchHistoryEntry) row.flowContent.getAdapter().getItem(i)).getKeyword());
        }
        return out;
    }

    @Test
    public void aSearchedKeywordIsListedInTheHistory() throws Exception {
        CloudGamingSearchActivity search = Robolectric.buildActivity(CloudGamingSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingSearchActivity.class)).setup().get();
        Screens.idleUntil(() -> Screens.find(search.getSupportFragmentManager(), CloudGamingSearchHomeFragment.class) != null);

        CloudGamingSearchHomeFragment home = searchFor(search, "Racer");
        assertEquals(java.util.Collections.singletonList("Racer"), historyShown(home));
    }

    /** A keyword searched again moves to the front once; it is not listed twice. */
    @Test
    public void aRepeatedKeywordIsListedOnceNewestFirst() throws Exception {
        CloudGamingSearchActivity search = Robolectric.buildActivity(CloudGamingSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingSearchActivity.class)).setup().get();
        searchFor(search, "Racer");
        searchFor(search, "Castle");
        Thread.sleep(5); // a later search time
        CloudGamingSearchHomeFragment home = searchFor(search, "Racer");
        Screens.idleUntil(() -> historyShown(home).equals(java.util.Arrays.asList("Racer", "Castle")));
        assertEquals(java.util.Arrays.asList("Racer", "Castle"), historyShown(home));
    }

    /** On a 360x780 dp phone the history's clear icon and the bar's back take touches. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theClearButtonEmptiesTheHistory() throws Exception {
        CloudGamingSearchActivity search = Robolectric.buildActivity(CloudGamingSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGamingSearchActivity.class)).setup().get();
        CloudGamingSearchHomeFragment home = searchFor(search, "Castle");
        ItemRvCommunityTopicSearchHistoryBinding row = DataBindingUtil.findBinding(home.binding.includeSrl.rvList.getChildAt(0));
        assertNotNull(row);
        home.binding.includeSrl.rvList.requestLayout(); // back to the window's width after the list was laid out wide to read it
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.tapCentre(row.ivClear);
        Screens.idleUntil(() -> home.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemRvCloudGamingSearchHistory));
        assertTrue(home.viewModel.getItems().stream().noneMatch(i -> i instanceof ItemRvCloudGamingSearchHistory));
        assertEquals(1, home.viewModel.getItems().size());
        Screens.tapCentre(search.binding.includeToolbar.menuLeftButton);
        assertTrue(search.isFinishing());
    }
}
