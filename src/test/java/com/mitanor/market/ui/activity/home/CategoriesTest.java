package com.mitanor.market.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import app.storage2.SpUtils;
import com.blankj.utilcode.util.Utils;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.fragment.appDetail.AppListWithTypeFragment;
import com.mitanor.market.ui.fragment.home.HomeClassifyFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.viewmodel.rv.item.classify.ItemClassify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Categories as the home tab's shortcut opens them: the category page lists parents and children; a child opens its game list. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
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
    public void tearDown() {
        server.stop();
    }

    @Test
    public void childCategoryOpensItsGameList() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        HomeMyFollowClassifyActivity page = Robolectric.buildActivity(HomeMyFollowClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMyFollowClassifyActivity.class)).setup().get();
        HomeClassifyFragment classify = Screens.find(page.getSupportFragmentManager(), HomeClassifyFragment.class);
        assertNotNull(classify);
        Screens.idleUntil(() -> classify.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemClassify));
        assertTrue(HomeTabTest.texts(classify.binding.srlCommon.rvList).contains("Games(2)"));

        TextView racing = HomeTabTest.findText(classify.binding.srlCommon.rvList, "Racing");
        assertNotNull(racing);
        racing.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppListWithTypeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("online_app_list_type_id", -1));

        AppListWithTypeActivity list = Robolectric.buildActivity(AppListWithTypeActivity.class, open).setup().get();
        AppListWithTypeFragment first = Screens.find(list.getSupportFragmentManager(), AppListWithTypeFragment.class);
        assertNotNull(first);
        Screens.idleUntil(() -> !first.viewModel.getItems().isEmpty());
        assertEquals(1, first.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(first.binding.includeSrlCommon.rvList).contains("Street Racer"));

        // Following the category from its list's title: the list opened again shows it followed.
        assertFalse(list.viewModel.getFollowed().get());
        Screens.click(list.binding.titleView);
        Screens.idleUntil(() -> list.viewModel.getFollowed().get());
        assertTrue(list.viewModel.getFollowed().get());
        AppListWithTypeActivity again = Robolectric.buildActivity(AppListWithTypeActivity.class, open).setup().get();
        Screens.idleUntil(() -> again.viewModel.getFollowed().get());
        assertTrue(again.viewModel.getFollowed().get());
    }

    @Test
    public void aFollowedCategoryIsListedOnTheCategoryPage() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppListWithTypeActivity.class).putExtra("online_app_list_type_id", 2);
        AppListWithTypeActivity list = Robolectric.buildActivity(AppListWithTypeActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.click(list.binding.titleView);
        Screens.idleUntil(() -> list.viewModel.getFollowed().get());

        // The category page opened afterwards lists Racing among the followed categories (style 4100 of /page_cate_v1_index).
        HomeMyFollowClassifyActivity page = Robolectric.buildActivity(HomeMyFollowClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMyFollowClassifyActivity.class)).setup().get();
        HomeClassifyFragment classify = Screens.find(page.getSupportFragmentManager(), HomeClassifyFragment.class);
        Screens.idleUntil(() -> classify.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemClassify));
        List<String> shown = HomeTabTest.texts(classify.binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("我关注的分类(1)") && shown.contains("Racing") && shown.contains("更多分类"));
    }
}
