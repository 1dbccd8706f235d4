package com.mitanor.market.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.fragment.home.HomeChoicenessFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.home.NewGameAppointmentListFragment;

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
import app.storage2.SpUtils;
import app.prefs.PrefFileNames;

/** Appointments as the home feed's "Upcoming" shortcut opens them: the games open for booking, and booking one. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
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
    public void theUpcomingShortcutListsGamesToBook() throws Exception {
        NewGameAppointmentListFragment games = openUpcoming();
        assertEquals(1, games.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(games.binding.srlCommon.rvList).contains("Star Quest"));
    }

    /** A signed-in, real-name verified adult taps 预约 on a game: the booking is stored as the user's. */
    @Test
    public void bookingAGameStoresTheReservation() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":1,\"token\":\"demo-token-1\",\"is_realname\":true,\"real_age\":30}");
        try {
            NewGameAppointmentListFragment games = openUpcoming();
            View list = games.binding.srlCommon.rvList;
            HomeTabTest.texts(list);
            View book = ((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idDpbGame);
            Screens.click(book);
            Screens.idleUntil(() -> server.items("app_reservations").contains("Star Quest"));
            assertTrue(server.items("app_reservations").contains("\"name\":\"Star Quest\""));
            assertTrue(server.items("app_reservations").matches(".*\"app_id\":\"6\".*\"user_id\":1.*"));
        } finally {
            SpUtils.getInstance().putString("userInfo", "");
        }
    }

    private NewGameAppointmentListFragment openUpcoming() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        HomeTabTest.texts(list);
        TextView upcoming = HomeTabTest.findText(list, "Upcoming");
        assertNotNull(upcoming);
        upcoming.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppAppointActivity.class.getName(), open.getComponent().getClassName());

        NewAppAppointActivity appoint = Robolectric.buildActivity(NewAppAppointActivity.class, open).setup().get();
        Screens.idleUntil(() -> {
            NewGameAppointmentListFragment f = Screens.find(appoint.getSupportFragmentManager(), NewGameAppointmentListFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        NewGameAppointmentListFragment games = Screens.find(appoint.getSupportFragmentManager(), NewGameAppointmentListFragment.class);
        assertNotNull(games);
        return games;
    }
}
