package com.mitanor.market.ui.activity.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.time.Duration;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import apiserver.ApiServer;
import app.http.callback.ApiSubscriber;
import com.mitanor.common.http.response.BaseResponse;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** My games (the emulator home's entry): the games the signed-in user favourited, and only those. */
@RunWith(RobolectricTestRunner.class)
public class MySimulatorGameListActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\",\"level\":1,\"token\":\"demo-token-2\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
    }

    /** The page opened with game 103 favourited, once its list has loaded. */
    static MySimulatorGameListActivity openedWith103() throws Exception {
        // The detail page's favourite button (its own test) marks game 103.
        AtomicBoolean done = new AtomicBoolean();
        new SimulatorRepo().addFavorite(103, new ApiSubscriber<String>() {
            @Override
            public void onData(BaseResponse<String> t) {
                done.set(true);
            }
        });
        Screens.idleUntil(done::get);
        assertTrue(done.get());

        MySimulatorGameListActivity page = Robolectric.buildActivity(MySimulatorGameListActivity.class).setup().get();
        Screens.idleUntil(() -> {
            MySimulatorGameCollectListFragment f = Screens.find(page.getSupportFragmentManager(), MySimulatorGameCollectListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        return page;
    }

    @Test
    public void listsTheGamesTheUserFavourited() throws Exception {
        MySimulatorGameListActivity page = openedWith103();
        MySimulatorGameCollectListFragment list = Screens.find(page.getSupportFragmentManager(), MySimulatorGameCollectListFragment.class);
        assertNotNull(list);
        assertEquals(1, list.viewModel.getItems().size());
        assertEquals(103, ((AppJsonSimulator) list.viewModel.getItems().get(0)).getId());
    }

    /** On a phone, 编辑, a tap on the game, 批量删除(1) and 确定 delete it; the page (its title 我玩过的) stays on screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void batchDeleteLeavesThePageOnScreen() throws Exception {
        MySimulatorGameListActivity page = openedWith103();
        MySimulatorGameCollectListFragment list = Screens.find(page.getSupportFragmentManager(), MySimulatorGameCollectListFragment.class);
        Screens.tapCentre(HomeTabTest.findText(page.binding.toolbar, "编辑"));
        Screens.tapCentre(((ItemRvSimulatorNormalDownloadBinding) DataBindingUtil.getBinding(list.binding.includeSrlCommon.rvList.getChildAt(0))).tvGameTitle);
        assertEquals("批量删除(1)", page.binding.handleText.getText().toString());
        Screens.tapCentre(page.binding.handleText);
        Screens.tapCentre(HomeTabTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.idleUntil(() -> list.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.viewModel.getItems().isEmpty());
        TextView title = HomeTabTest.findText(page.getWindow().getDecorView(), "我玩过的");
        assertTrue(title.isShown());
        Screens.assertOnScreen(title);
    }
}
