package com.mitanor.market.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.databinding.ItemRvOfficialNoticeBinding;
import com.mitanor.market.repository.entry.PostsMsgInfo;
import com.mitanor.market.ui.fragment.message.MyPostsMsgListFragment;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.fragment.message.OfficialMessageFragment;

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

/** The message centre on its official-notice tab lists the stand-in's notices; a tap opens the notice page. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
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
    public void officialTabListsNoticesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class).putExtra("messageType", 3);
        MyMessageActivity page = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        OfficialMessageFragment official = null;
        for (int i = 0; i < 500 && (official == null || official.viewModel.getItems().size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            official = Screens.find(page.getSupportFragmentManager(), OfficialMessageFragment.class);
        }
        assertNotNull(official);
        assertEquals(2, official.viewModel.getItems().size());

        RecyclerView list = official.binding.includeSrlCommon.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ItemRvOfficialNoticeBinding row = (ItemRvOfficialNoticeBinding)
                ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        row.executePendingBindings();
        assertEquals("Server maintenance tonight", row.tvTitle.getText().toString());
        row.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString().contains("official?id=1&isRead=0"));
    }

    /** The 帖子 tab lists the posts that @-mention me. */
    @Test
    public void postsTabListsMentionsOfMe() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class).putExtra("messageType", 1);
        MyMessageActivity page = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        Screens.idleUntil(() -> {
            MyPostsMsgListFragment f = Screens.find(page.getSupportFragmentManager(), MyPostsMsgListFragment.class);
            return f != null && f.viewModel.getItems().size() == 1;
        });
        PostsMsgInfo mention = (PostsMsgInfo) Screens.find(page.getSupportFragmentManager(), MyPostsMsgListFragment.class).viewModel.getItems().get(0);
        assertEquals("@Demo have a look", mention.getContent());
        assertEquals("Player", mention.getAtUser().getName());
        assertEquals("在帖子中提到了你", mention.getActionTableTypeName()); // printed after its date
    }
}
