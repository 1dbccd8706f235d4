package com.mitanor.market.ui.fragment.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.databinding.ItemRvMineUserInfoBinding;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The Mine tab of a logged-in user: its header row shows the user and opens the user's personal space. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // What a password login stores (LoginFgtVM).
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        // SpUtils and blankj's SPUtils keep their preferences across tests: leave no user and no agreement behind.
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    @Test
    public void headerShowsUserAndOpensPersonalSpace() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null);
        assertNotNull(mine);
        RecyclerView list = mine.binding.includeSrlCommon.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BaseBindingViewHolder<?> header = (BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0);
        assertNotNull(header);
        ItemRvMineUserInfoBinding row = (ItemRvMineUserInfoBinding) header.getBinding();
        assertEquals("Demo", row.name.getText().toString());

        row.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PersonalSpaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("personal_space_user", 0));
    }
}
