package com.mitanor.market.ui.activity.cloudgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvCloudGameHomeTitleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The cloud-game category page (鲸云游) as a category of the cloud game home opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CloudGameClassifyActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
    }

    /** A touch at 最新 ticks it alone and lists the category's games newest first (sort 2); 综合 (sort 1) lists the most downloaded first. */
    @Test
    public void aTouchAtNewestListsTheNewestFirst() throws Exception {
        CloudGameClassifyActivity page = Robolectric.buildActivity(CloudGameClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGameClassifyActivity.class).putExtra("online_app_list_type_id", 9)).setup().get();
        Screens.idleUntil(() -> page.defaultFragment != null && page.defaultFragment.viewModel.getItems().size() == 2);
        assertNotNull("综合 opened no list", page.defaultFragment);
        assertEquals("Google Play services", ((AppJson) page.defaultFragment.viewModel.getItems().get(0)).getName());

        assertEquals("最新", page.binding.newDownRadio.getText().toString());
        Screens.tapCentre(page.binding.newDownRadio);
        Screens.idleUntil(() -> page.newestFragment != null && page.newestFragment.viewModel.getItems().size() == 2);
        assertEquals(R.id.idRbNewDown, page.binding.contentGroup.getCheckedRadioButtonId());
        assertFalse(page.binding.defaultRadio.isChecked());
        assertTrue(page.newestFragment.isAdded());
        assertEquals("Quick Notes", ((AppJson) page.newestFragment.viewModel.getItems().get(0)).getName());
    }

    /** A link that names a category (typeId) but no sort opens the page on that category, sorted 综合 (sort 1). */
    @Test
    public void aLinkWithoutSortOpensItsCategory() throws Exception {
        CloudGameClassifyActivity page = Robolectric.buildActivity(CloudGameClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGameClassifyActivity.class).setData(Uri.parse("https://example.com/cloudgame/classify?typeId=9"))).setup().get();
        Screens.idleUntil(() -> page.defaultFragment != null && page.defaultFragment.viewModel.getItems().size() == 2);
        assertEquals(9, page.classifyId);
        assertEquals(1, page.sortType);
        assertEquals("Google Play services", ((AppJson) page.defaultFragment.viewModel.getItems().get(0)).getName());
    }

    /** The cloud game home leads here by touch: a category of its classify row opens this page on that category, its title's 更多 on all games, newest first (sort 2). */
    @Test
    public void theCloudGameHomeLeadsHere() throws Exception {
        CloudGameHomeActivity home = Robolectric.buildActivity(CloudGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGameHomeActivity.class)).setup().get();
        android.view.View list = home.binding.srlCommonBinding.rvList;
        Screens.idleUntil(() -> HomeTabTest.findText(list, "Tools") != null && HomeTabTest.findText(list, "New on cloud") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(HomeTabTest.findText(list, "Tools"));
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CloudGameClassifyActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(9, category.getIntExtra("online_app_list_type_id", -1));
        ItemRvCloudGameHomeTitleBinding title = DataBindingUtil.findBinding(HomeTabTest.findText(list, "New on cloud"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the global click debounce
        Screens.tapCentre(title.moreText);
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CloudGameClassifyActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(2, all.getIntExtra("welfare_online_game_sort", -1));
        CloudGameClassifyActivity page = Robolectric.buildActivity(CloudGameClassifyActivity.class, category).setup().get();
        Screens.idleUntil(() -> page.defaultFragment != null && page.defaultFragment.viewModel.getItems().size() == 2);
        assertEquals("Google Play services", ((AppJson) page.defaultFragment.viewModel.getItems().get(0)).getName());
    }

    /** The cloud game home's 'New on cloud' 更多 (category 0, sort 2) opens this page on every cloud game, newest first, its first category (All) ticked. */
    @Test
    public void newOnCloudMoreListsEveryCloudGame() throws Exception {
        CloudGameHomeActivity home = Robolectric.buildActivity(CloudGameHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudGameHomeActivity.class)).setup().get();
        android.view.View list = home.binding.srlCommonBinding.rvList;
        Screens.idleUntil(() -> HomeTabTest.findText(list, "New on cloud") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(((ItemRvCloudGameHomeTitleBinding) DataBindingUtil.findBinding(HomeTabTest.findText(list, "New on cloud"))).moreText);
        CloudGameClassifyActivity page = Robolectric.buildActivity(CloudGameClassifyActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Screens.idleUntil(() -> page.newestFragment != null && page.newestFragment.viewModel.getItems().size() == 2);
        assertTrue(page.binding.newDownRadio.isChecked());
        assertEquals("Quick Notes", ((AppJson) page.newestFragment.viewModel.getItems().get(0)).getName());
        assertTrue(page.viewModel.getClassifyList().get(0).getId() == 0 && page.viewModel.getClassifyList().get(0).isSelected());
    }
}
