package com.mitanor.market.ui.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.PostsDetailsActivity;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;
import com.mitanor.market.viewmodel.rv.item.community.NewItemRvCommunityPostsTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The community page of the home tab: its posts load from the API and a post opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Main screen, home tab, its community page (index 3), once the posts are in. */
    static NewCommunityHomeFragment openCommunityPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = find(main.getSupportFragmentManager().getFragments(), HomeNewFragment.class);
        assertNotNull(home);
        home.binding.idVpContent.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NewCommunityHomeFragment community = find(main.getSupportFragmentManager().getFragments(), NewCommunityHomeFragment.class);
        assertNotNull(community);
        Screens.idleUntil(() -> firstPost(community) != null);
        return community;
    }

    @Test
    public void communityPageListsPostsAndOpensOne() throws Exception {
        NewCommunityHomeFragment community = openCommunityPage();
        ItemRvCommunityPosts first = firstPost(community);
        assertNotNull(first);
        assertEquals("Best retro racers", first.posts.get().getTitle());
        // Above the posts: the recommended topics' title (-100; no pinned topics' row -102 for a guest); the video post is listed.
        assertTrue(community.viewModel.getItems().get(0) instanceof NewItemRvCommunityPostsTitle);
        assertTrue(community.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts && ((ItemRvCommunityPosts) i).posts.get().getType() == 3));

        // The row as shown: a click on it (past the global click debounce) opens the post.
        RecyclerView list = community.binding.srlInclude.rvList;
        list.scrollToPosition(community.viewModel.getItems().indexOf(first));
        Screens.layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(community.viewModel.getItems().indexOf(first));
        assertNotNull(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.itemView.findViewById(R.id.idClRoot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((CommunityPosts) detail.getParcelableExtra("posts_detail")).getId());
    }

    /** On a 360x780 dp phone a finger swiping the feed up to its end loads its last page: the footer's no-more line stands at the list's end, and the app goes on. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void feedSwipedToTheEndShowsTheNoMoreLine() throws Exception {
        NewCommunityHomeFragment community = openCommunityPage();
        com.mitanor.common.widget.recyclerview.BfClassicsFooter footer = (com.mitanor.common.widget.recyclerview.BfClassicsFooter) community.binding.srlInclude.srlRefresh.getRefreshFooter();
        for (int swipe = 0; swipe < 10 && !footer.isNothing(); swipe++) Screens.swipeUp(community.getActivity().getWindow().getDecorView());
        for (int swipe = 0; swipe < 3; swipe++) Screens.swipeUp(community.getActivity().getWindow().getDecorView());
        android.widget.TextView line = com.mitanor.market.ui.fragment.home.HomeTabTest.findText(footer, "别撩啦，我也是有底线的~");
        View srl = community.binding.srlInclude.srlRefresh;
        int[] at = new int[2], list = new int[2];
        line.getLocationOnScreen(at);
        srl.getLocationOnScreen(list);
        assertTrue(line.getHeight() > 0 && at[1] >= list[1] && at[1] + line.getHeight() <= list[1] + srl.getHeight());
    }

    @Test
    public void publishedTextPostIsListed() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        // The home title's publish button opens the editor with no extras; its first tab is the text post.
        CommunityPostsPublishActivity editor = Robolectric.buildActivity(CommunityPostsPublishActivity.class).setup().get();
        PostsTextPublishFragment text = find(editor.getSupportFragmentManager().getFragments(), PostsTextPublishFragment.class);
        assertNotNull(text);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        Screens.layOut(text.binding.rvPostsContent);
        ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.setText("My first lap in Castle Racer");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        Screens.idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());

        NewCommunityHomeFragment community = openCommunityPage();
        boolean listed = false;
        for (Object item : community.viewModel.getItems()) {
            listed |= item instanceof ItemRvCommunityPosts
                    && "My first lap in Castle Racer".equals(((ItemRvCommunityPosts) item).posts.get().getContent())
                    && ((ItemRvCommunityPosts) item).posts.get().getType() == 1; // listed as the text post it was
        }
        assertTrue(listed);
    }

    static ItemRvCommunityPosts firstPost(NewCommunityHomeFragment f) {
        for (Object item : f.viewModel.getItems()) if (item instanceof ItemRvCommunityPosts) return (ItemRvCommunityPosts) item;
        return null;
    }
}
