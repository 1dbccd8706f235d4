package com.mitanor.market.ui.activity.collection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.databinding.ItemRvRemarkReplyBinding;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.dialog.ReplyMoreBottomDialogFragment;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.personalcenter.AddGameActivity;
import com.mitanor.market.ui.activity.personalcenter.AddGameSetActivity;
import com.mitanor.market.ui.activity.personalcenter.GameSetActivity;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetaiilActivity;
import com.mitanor.market.ui.fragment.remark.RemarkFragment;
import com.mitanor.market.databinding.ItemRvMyRemarkListItemBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import app.storage2.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** A signed-in user writes on collections: a new collection and a comment on one reach the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionWritingTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    @Test
    public void aCommentOnACollectionIsPosted() throws Exception {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("collection_id", 1);
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, detailIntent).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null);
        assertNotNull(detail.binding.image.getDrawable()); // the thumbnail loads the cover too
        detail.findViewById(R.id.idVBottomComment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionRemarkPublishActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("collection_id", -1));

        CollectionRemarkPublishActivity publish = Robolectric.buildActivity(CollectionRemarkPublishActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        publish.binding.etAppEvaluate.setText("A fine pick of small games for the bus.");
        publish.binding.tvPublish.performClick();
        Screens.idleUntil(publish::isFinishing);
        assertTrue(publish.isFinishing());
        String stored = server.items("collection_comments");
        assertTrue(stored, stored.contains("\"thread_id\":\"1\"") || stored.contains("\"thread_id\":1"));
        assertTrue(stored, stored.contains("A fine pick of small games for the bus.") && stored.contains("\"user_id\":1"));

        // the set's page, opened again, shows the comment and counts it
        CollectionDetailActivity again = Robolectric.buildActivity(CollectionDetailActivity.class, detailIntent).setup().get();
        Screens.idleUntil(() -> again.viewModel.getDetail().get() != null);
        assertEquals("A fine pick of small games for the bus.", again.viewModel.getDetail().get().getComment().get(0).getContent());
        assertEquals(1, again.viewModel.getDetail().get().getThread().getCommentNum());
    }

    /** The comment button on a collection the user has commented on opens the comment with its text; the edit replaces it; so does an edit of the user's reply to it. On a phone's screen the set's page (as a game set card opens it) lists the comment on its 评论 tab, and a tap at its reply icon opens its replies. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownCommentOnACollectionIsEdited() throws Exception {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("collection_id", 1);
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, detailIntent).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null);
        for (String text : new String[]{"Good games for a short ride.", "Good games for a long ride."}) {
            detail.findViewById(R.id.idVBottomComment).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            CollectionRemarkPublishActivity publish = Robolectric.buildActivity(CollectionRemarkPublishActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            Screens.idleUntil(() -> publish.viewModel.getCollectionInfo().get() != null); // the answer about the user's comment on the set is in (it sets the set, and the comment to edit)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (text.contains("long")) assertEquals("Good games for a short ride.", publish.binding.etAppEvaluate.getText().toString());
            publish.binding.etAppEvaluate.setText(text);
            publish.binding.tvPublish.performClick();
            Screens.idleUntil(publish::isFinishing);
        }
        String stored = server.items("collection_comments");
        assertTrue(stored, stored.contains("Good games for a long ride.") && !stored.contains("short ride"));

        GameSetDetaiilActivity set = Robolectric.buildActivity(GameSetDetaiilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameSetDetaiilActivity.class).putExtra("game_set_detail_id", 1)).setup().get();
        Screens.idleUntil(() -> set.viewModel.getDetail().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(set.getWindow().getDecorView(), set.viewModel.getTitles().get(1)));
        Screens.idleUntil(() -> { RemarkFragment f = Screens.find(set.getSupportFragmentManager(), RemarkFragment.class); return f != null && f.viewModel.getMyRemark().get() != null; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemRvMyRemarkListItemBinding mine = null;
        RecyclerView rows = Screens.find(set.getSupportFragmentManager(), RemarkFragment.class).binding.srl.rvList;
        for (int i = 0; i < rows.getChildCount(); i++) if (DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof ItemRvMyRemarkListItemBinding) mine = DataBindingUtil.getBinding(rows.getChildAt(i));
        assertNotNull(mine);
        Screens.tapCentre(mine.idIvMoment);
        assertEquals(RemarkReplyActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Its replies, as a message about the comment opens them (remark_type 101): the user's own reply is edited from its menu.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemarkReplyActivity.class).putExtra("remark_type", 101)
                .putExtra("remark_id", Integer.parseInt(stored.replaceAll("(?s).*?\"id\":(\\d+).*", "$1")));
        RemarkReplyActivity reply = Robolectric.buildActivity(RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        Screens.idleUntil(() -> reply.viewModel.getLoadState().get() != 0); // its first page of replies is in (the remark's answer set the state to 0 as it asked for it): a later page would replace the replies sent below
        for (String text : new String[]{"Try the third one first.", "Try the fourth one first."}) {
            if (text.contains("fourth")) {
                Screens.layOut(reply.binding.srlCommon.rvList);
                ((ItemRvRemarkReplyBinding) ((BaseBindingViewHolder<?>) reply.binding.srlCommon.rvList.findViewHolderForAdapterPosition(0)).getBinding()).remarkContentText.performLongClick();
                shadowOf(Looper.getMainLooper()).idle();
                Screens.click(((ReplyMoreBottomDialogFragment) reply.getSupportFragmentManager().findFragmentByTag("reply_more")).binding.tvEdit);
            }
            reply.binding.remarkReplyItem.idEtReplyContent.setText(text);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            reply.binding.remarkReplyItem.idTvReplySend.performClick();
            Screens.idleUntil(() -> !reply.viewModel.getItems().isEmpty() && text.equals(((RemarkReply) reply.viewModel.getItems().get(0)).getContent()));
        }
        assertEquals(1, reply.viewModel.getItems().size());
        assertTrue(server.items("collection_replies").contains("Try the fourth one first.") && !server.items("collection_replies").contains("third"));
    }

    /** On a 360x780 dp phone, logged out, a touch at a game set's 评论 (in its header or its toolbar) opens the login page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aGameSetsCommentControlsTakeTouches() throws Exception {
        SpUtils.getInstance().putString("userInfo", "");
        GameSetDetaiilActivity set = Robolectric.buildActivity(GameSetDetaiilActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameSetDetaiilActivity.class).putExtra("game_set_detail_id", 1)).setup().get();
        Screens.idleUntil(() -> set.viewModel.getDetail().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (android.widget.TextView comment : new android.widget.TextView[]{set.binding.tvName, set.binding.tvDesc}) { // idTvEvaluate, idTvEvaluateTl
            assertEquals("评论", comment.getText().toString());
            Screens.tapCentre(comment);
            assertEquals(com.mitanor.market.ui.activity.login.LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The add screen as the user's collections page opens it: cover, title, text and the games picked on the add-game screen. */
    AddCollectionActivity fillIn(int games) throws Exception {
        AddCollectionActivity add = Robolectric.buildActivity(AddCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCollectionActivity.class)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.pick(add.binding.addCoverImage, true, "cover.png", "image/png", new byte[]{1, 2, 3}, 1600, 900); // a touch at the cover's add icon; a 16:9 cover
        add.binding.collectionNameEdit.setText("Bus ride games");
        add.binding.collectionDescEdit.setText("Short games that save and stop at any moment, picked for the daily commute.");
        Screens.tapCentre(((com.mitanor.market.databinding.ActivityAddCollectionBindingImpl) add.binding).hintText); // 添加游戏
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddGameActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's 我的游戏 tab: a collection not yet saved has none chosen, shown as such (it was a 404 and a blank tab).
        AddGameActivity picker = Robolectric.buildActivity(AddGameActivity.class, pick).setup().get();
        Screens.idleUntil(() -> Screens.find(picker.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.AddGameFragment.class) != null);
        android.widget.TextView none = Screens.find(picker.getSupportFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.AddGameFragment.class).binding.includeSrlCommon.tvNoData;
        Screens.idleUntil(none::isShown);
        Screens.assertOnScreen(none); // 暂无数据
        ArrayList<AppJson> picked = new ArrayList<>();
        for (int i = 1; i <= games; i++) {
            AppJson app = new AppJson();
            app.setId(i);
            app.setName("Game " + i);
            picked.add(app);
        }
        shadowOf(add).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("collection_selected_apps", picked));
        return add;
    }

    /** On a 360x780 dp phone a new collection is published by a touch at 发布 and listed in the user's own; its row reads its five games; a touch at its row's 编辑 opens the more sheet, whose 编辑 opens it for editing with its games; a touch at 发布 saves the edit. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aNewCollectionIsPublished() throws Exception {
        AddCollectionActivity add = fillIn(5);
        Screens.tapCentre(add.binding.publishText);
        Screens.idleUntil(add::isFinishing);
        assertTrue(add.isFinishing());
        String stored = server.items("user_collections");
        assertTrue(stored, stored.contains("Bus ride games") && stored.contains("\"user_id\":1"));

        // The user's own game sets, as the collections page's menu opens them, list it.
        CollectionActivity mine = Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)).setup().get();
        Screens.idleUntil(() -> !mine.viewModel.getItems().isEmpty());
        assertTrue(HomeTabTest.texts(mine.binding.includeSrl.rvList).contains("Bus ride games"));
        String cover = ((CollectionInfo) mine.viewModel.getItems().get(0)).getCover(); // the picked cover (it was the stand-in's /files/cover.png)
        assertArrayEquals(cover, new byte[]{1, 2, 3}, server.object(cover.replace(server.url(), "/")));
        assertTrue(HomeTabTest.texts(mine.binding.includeSrl.rvList).toString(), HomeTabTest.texts(mine.binding.includeSrl.rvList).stream().anyMatch(t -> t.contains("5款游戏")));
        mine.binding.includeSrl.rvList.requestLayout(); // texts() laid the list out on a wide screen: back to the window's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(mine.binding.includeSrl.rvList.getChildAt(0).findViewById(R.id.idTvEdit));
        com.mitanor.market.ui.dialog.CollectionMoreBottomDialogFragment more = (com.mitanor.market.ui.dialog.CollectionMoreBottomDialogFragment) mine.getSupportFragmentManager().findFragmentByTag("collection_remark_more");
        Screens.tapCentre(more.getDialog().findViewById(R.id.idTvEdit));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCollectionActivity.class.getName(), edit.getComponent().getClassName());
        AddCollectionActivity editing = Robolectric.buildActivity(AddCollectionActivity.class, edit).setup().get();
        Screens.idleUntil(() -> editing.viewModel.getSelectedApps().size() == 5);
        assertEquals(5, editing.viewModel.getAppNames().size());
        assertEquals("Bus ride games", editing.viewModel.getCollectionName().get());
        editing.binding.collectionNameEdit.setText("Bus ride games 2");
        Screens.pick(editing.binding.addCoverImage, true, "cover.png", "image/png", new byte[]{4, 5, 6}, 1600, 900); // a new cover
        Screens.tapCentre(editing.binding.publishText);
        Screens.idleUntil(editing::isFinishing);
        assertTrue(server.items("user_collections"), server.items("user_collections").contains("Bus ride games 2"));
        String edited = com.google.gson.JsonParser.parseString(server.items("user_collections")).getAsJsonArray().get(0).getAsJsonObject().get("cover").getAsString();
        assertArrayEquals(edited, new byte[]{4, 5, 6}, server.object(edited));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aCollectionOfFewerThanFiveGamesIsRefused() throws Exception {
        AddCollectionActivity add = fillIn(4);
        add.binding.publishText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!add.isFinishing());
        assertEquals("[]", server.items("user_collections"));
    }

    /** On a 360x780 dp phone a touch at the add-game screen's 最近玩过 tab lists each game the user played once (its first page came twice). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theAddGameScreensRecentTabListsEachGameOnce() throws Exception {
        AddGameActivity picker = Robolectric.buildActivity(AddGameActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddGameActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(HomeTabTest.findText(picker.getWindow().getDecorView(), "最近玩过"));
        java.util.function.Supplier<com.mitanor.market.ui.fragment.personalcenter.AddGameFragment> recent = () -> picker.getSupportFragmentManager().getFragments().stream()
                .map(f -> Screens.find(f.getChildFragmentManager(), com.mitanor.market.ui.fragment.personalcenter.AddGameFragment.class))
                .filter(g -> g != null && g.viewModel.getSourceType().get() == 101).findFirst().orElse(null);
        Screens.idleUntil(() -> recent.get() != null && !recent.get().viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.awaitAnswers();
        assertEquals("[Quick Notes]", recent.get().viewModel.getItems().stream().map(a -> ((AppJson) a).getName()).collect(java.util.stream.Collectors.toList()).toString());
    }

    /** A game set made from my game sets' menu (the game-set screens): cover, name, text, five games; it is listed among them. */
    @Test
    public void aNewGameSetIsPublishedAndListed() throws Exception {
        GameSetActivity sets = Robolectric.buildActivity(GameSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameSetActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the menu's quick-tap guard
        shadowOf(sets).clickMenuItem(R.id.action_add_game_set);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddGameSetActivity.class.getName(), open.getComponent().getClassName());
        AddGameSetActivity add = Robolectric.buildActivity(AddGameSetActivity.class, open).setup().get();
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        add.viewModel.getCoverPath().set(cover.getPath()); // what the image picker answers
        add.viewModel.getName().set("Racing for two");
        add.viewModel.getDesc2().set("Split-screen racers for a couch evening.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(add.binding.clearButton); // the add-game icon (the binding names it clearButton)
        assertEquals(AddGameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ArrayList<AppJson> picked = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            AppJson app = new AppJson();
            app.setId(i);
            picked.add(app);
        }
        add.onActivityResult(1006, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("game_set_selected_apps", picked));
        shadowOf(add).clickMenuItem(R.id.action_publish_game_set);
        Screens.idleUntil(add::isFinishing);

        GameSetActivity again = Robolectric.buildActivity(GameSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameSetActivity.class)).setup().get();
        Screens.idleUntil(() -> !again.viewModel.getItems().isEmpty());
        assertEquals("Racing for two", ((CollectionInfo) again.viewModel.getItems().get(0)).getTitle());

        // Its card opens the set, and its 编辑 tag's menu opens the set for editing.
        int setId = ((CollectionInfo) again.viewModel.getItems().get(0)).getId();
        RecyclerView list = again.binding.srlBinding.rvList;
        Screens.layOut(list);
        com.mitanor.market.databinding.ItemRvGameSetBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        Screens.tapCentre(row.titleText);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameSetDetaiilActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(setId, opened.getIntExtra("game_set_detail_id", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(row.privateTag);
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.tapCentre(menu.getContentView().findViewById(R.id.idTvEdit));
        Intent edit = shadowOf(again).getNextStartedActivity();
        assertEquals(AddGameSetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(setId, edit.getIntExtra("game_set_detail_id", 0));
    }
}
