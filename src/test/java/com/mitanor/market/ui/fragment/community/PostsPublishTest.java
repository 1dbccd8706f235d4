package com.mitanor.market.ui.fragment.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.PostsEditActivity;
import com.mitanor.market.ui.activity.community.PostsVideoEditActivity;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.activity.community.PostsCollectionActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import emoji.EmojiRegistry;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Publishing from the community editor: rich and video posts whose media go to object storage (BOS), edit, drafts, an attached game. */
@RunWith(RobolectricTestRunner.class)
public class PostsPublishTest {
    private ApiServer server;
    /** Screens opened by a test; destroyed after it, so their bus subscriptions don't outlive it. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        HttpBaseUrlInterceptor.picUrl = server.url() + "files/bos/v1/mitanor-res/";
        RetrofitFactory.getInstance().setNeedsInit(true);
        MyApp.getInstance().setBosInfo(null);
    }

    @After
    public void tearDown() {
        // ClickUtils' global debounce turns clicks back on from a view's delayed post: let it run before the views go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    /** The editor opened on a tab (its "Type" extra, as the publish menu sends it), once its first text block is in. */
    static CommunityPostsPublishActivity openEditor(int type) {
        return open(CommunityPostsPublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommunityPostsPublishActivity.class).putExtra("Type", type));
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void richPostWithPickedImageIsUploadedAndListed() throws Exception {
        PostsRichPublishFragment rich = pickImage();
        CommunityPostsPublishActivity editor = (CommunityPostsPublishActivity) rich.getActivity();
        rich.binding.etPostsTitle.setText("Castle Racer photo mode");
        ((ItemRichNormalEditText) rich.viewModel.getItems().get(0)).binding.retContent.setText("Look at this lap");
        Screens.idleUntil(() -> image(rich) != null);
        String url = image(rich).getBlock().getInlineStyleEntityList().get(0).getValue();
        String key = url.substring(url.indexOf("community/post/"));
        assertArrayEquals(new byte[]{(byte) 0x89, 0x50, 0x4e, 0x47, 9}, server.object("/files/bos/v1/mitanor-res/" + key));
        assertEquals(server.url() + "files/bos/v1/mitanor-res/" + key, url); // served where it was stored

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        Screens.idleUntil(editor::isFinishing);

        CommunityPosts listed = listed("Castle Racer photo mode");
        assertEquals(2, listed.getType());
        assertEquals(url, listed.getImages().get(0));
        assertTrue(listed.getContent().contains("Look at this lap"));
    }

    /** The video tab of the editor with its title and first text block typed in. */
    static PostsVideoPublishFragment videoEditor(String title, String text) throws InterruptedException {
        CommunityPostsPublishActivity editor = openEditor(3);
        PostsVideoPublishFragment video = Screens.find(editor.getSupportFragmentManager(), PostsVideoPublishFragment.class);
        assertNotNull(video);
        Screens.idleUntil(() -> video.viewModel.getItems().size() > 0);
        Screens.idleUntil(() -> {
            Screens.layOut(video.binding.rvPostsContent);
            return ((ItemRichNormalEditText) video.viewModel.getItems().get(0)).binding != null;
        });
        video.binding.etPostsTitle.setText(title);
        ((ItemRichNormalEditText) video.viewModel.getItems().get(0)).binding.retContent.setText(text);
        return video;
    }

    @Test
    public void videoPostWithCoverIsUploadedAndListed() throws Exception {
        PostsVideoPublishFragment video = videoEditor("Castle Racer speedrun 2", "Under two minutes");
        CommunityPostsPublishActivity editor = (CommunityPostsPublishActivity) video.getActivity();

        // The compressor reports the picked clip ready; the cover screen reports the chosen frame.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "run.mp4");
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p'};
        Files.write(clip.toPath(), bytes);
        BusUtils.post("video_compress_completed_tag", clip.getPath());
        Screens.idleUntil(() -> video.videoBlock != null);
        String url = video.videoBlock.getInlineStyleEntityList().get(0).getValue();
        assertArrayEquals(bytes, server.object("/files/bos/v1/mitanor-res/" + url.substring(url.indexOf('/', 8) + 1)));
        BusUtils.post("select_video_cover_tag", Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        Screens.idleUntil(() -> video.coverImage != null);
        String cover = video.coverImage.getUrl();
        assertNotNull(server.object("/files/bos/v1/mitanor-res/" + cover.substring(cover.indexOf('/', 8) + 1)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        Screens.idleUntil(editor::isFinishing);
        CommunityPosts listed = listed("Castle Racer speedrun 2");
        assertEquals(3, listed.getType());
        assertEquals(url, listed.getVideoUrl());
        assertEquals(cover, listed.getVideoCover());
    }

    @Test
    public void parsedOutsideVideoPostIsListedWithItsLink() throws Exception {
        PostsVideoPublishFragment video = videoEditor("Castle Racer clip", "Seen elsewhere");
        CommunityPostsPublishActivity editor = (CommunityPostsPublishActivity) video.getActivity();

        // The parse page hands back the video's address and title; then a cover frame is chosen.
        String link = server.url() + "files/clip.mp4";
        BusUtils.post("parse_video_tag", new Pair<>(link, "Castle Racer clip"));
        BusUtils.post("select_video_cover_tag", Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        Screens.idleUntil(() -> video.coverImage != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        Screens.idleUntil(editor::isFinishing);
        assertEquals(link, listed("Castle Racer clip").getOutSiteUrl());
    }

    @Test
    public void editedRichPostKeepsItsIdWithTheNewTitle() throws Exception {
        // The post's "more" sheet opens the editor with the post id and type.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsEditActivity.class).putExtra("remark_id", 4).putExtra("remark_type", 2);
        PostsEditActivity edit = open(PostsEditActivity.class, open);
        PostsRichPublishFragment rich = edit.richFragment;
        Screens.idleUntil(() -> rich.viewModel.getPosts().get() != null && "Castle Racer in pictures".equals(rich.binding.etPostsTitle.getText().toString()));
        Screens.layOut(rich.binding.rvPostsContent);
        rich.binding.etPostsTitle.setText("Castle Racer in three pictures");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        edit.binding.publishText.performClick();
        Screens.idleUntil(edit::isFinishing);
        CommunityPosts listed = listed("Castle Racer in three pictures");
        assertEquals(4, listed.getId());
    }

    /** Text post 1 edited (as its "more" sheet opens the editor) to the given text, the edit sent. */
    static void editTextPost(String newText) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostsEditActivity.class).putExtra("remark_id", 1).putExtra("remark_type", 1);
        PostsEditActivity edit = open(PostsEditActivity.class, open);
        PostsTextPublishFragment text = edit.textFragment;
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0 && text.viewModel.getItems().get(0) instanceof ItemRichNormalEditText
                && ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding != null);
        Screens.layOut(text.binding.rvPostsContent);
        ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.setText(newText);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        edit.binding.publishText.performClick();
        Screens.idleUntil(edit::isFinishing);
    }

    @Test
    public void editedTextPostKeepsItsIdWithTheNewText() throws Exception {
        editTextPost("Castle Racer, every single day.");
        CommunityPosts listed = listed("Best retro racers");
        assertEquals(1, listed.getId());
        assertTrue(listed.getContent().contains("Castle Racer, every single day."));
    }

    /** The editor tells the edits the post has left (total_edit_num, edit_num), and an edit uses one. */
    @Test
    public void editingAPostTellsTheEditsLeft() throws Exception {
        editTextPost("Castle Racer, every single day.");
        editTextPost("Castle Racer, twice a day.");
        List<String> toasts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) if (t.getView() != null) toasts.addAll(HomeTabTest.texts(t.getView()));
        assertTrue(toasts.toString(), toasts.contains("亲，注意：您总共3次编辑机会，您当前还剩下3次机会！！"));
        assertTrue(toasts.toString(), toasts.contains("亲，注意：您总共3次编辑机会，您当前还剩下2次机会！！"));
    }

    @Test
    public void editedVideoPostKeepsItsIdAndVideoWithTheNewTitle() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        PostsVideoEditActivity edit = open(PostsVideoEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostsVideoEditActivity.class).putExtra("remark_id", 5));
        PostsVideoPublishFragment video = edit.publishFragment;
        Screens.idleUntil(() -> video.videoBlock != null && "Castle Racer speedrun".equals(video.binding.etPostsTitle.getText().toString()));
        Screens.layOut(video.binding.rvPostsContent);
        video.binding.etPostsTitle.setText("Castle Racer speedrun, edited");
        Screens.click(edit.binding.tvPublish);
        Screens.idleUntil(edit::isFinishing);
        CommunityPosts listed = listed("Castle Racer speedrun, edited");
        assertEquals(5, listed.getId());
        assertTrue(listed.getVideoUrl().endsWith("/files/run-5.mp4"));
    }

    @Test
    public void draftSavedOnLeavingIsReopenedFromTheDraftBox() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        Screens.layOut(rich.binding.rvPostsContent);
        rich.binding.etPostsTitle.setText("Half-written lap guide");
        editor.onBackPressed();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(ask, WhichButton.POSITIVE).performClick();
        Screens.idleUntil(editor::isFinishing);

        CommunityPostsPublishActivity box = openEditor(-1000);
        PostsDraftListFragment drafts = Screens.find(box.getSupportFragmentManager(), PostsDraftListFragment.class);
        Screens.idleUntil(() -> drafts.viewModel.getItems().size() > 0);
        PostsDraftListFragment.startPublish((DraftBean) drafts.viewModel.getItems().get(0), drafts.tabType, box);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommunityPostsPublishActivity reopened = open(CommunityPostsPublishActivity.class, again);
        PostsRichPublishFragment restored = Screens.find(reopened.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> "Half-written lap guide".equals(restored.binding.etPostsTitle.getText().toString()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void gameChosenInTheGameSearchIsAttached() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        Screens.layOut(rich.binding.rvPostsContent);
        rich.binding.etPostsTitle.setText("Which game is this?");
        ((ItemRichNormalEditText) rich.viewModel.getItems().get(0)).binding.retContent.setText("Found it");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(rich.binding.ivAddLink); // the game tool (the chosen game's row shows once one is chosen)
        Intent search = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CommunityAppSearchActivity.class.getName(), search.getComponent().getClassName());
        AppJson game = new AppJson();
        game.setId(4);
        game.setName("Quick Notes");
        shadowOf(editor).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("app_detail", game));
        assertEquals(4, rich.viewModel.getAppId().get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        Screens.idleUntil(editor::isFinishing);
        assertEquals(4, listed("Which game is this?").getAppId());
    }

    /** A text post's editor shows the game row (gApp) only while a game is chosen: none at first, the one picked at its 选择 in the game search, none after its ×. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void textPostShowsTheChosenGameOnlyWhileOneIsChosen() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(android.view.View.GONE, text.binding.tvApp.getVisibility());
        Screens.tapCentre(text.binding.ivAddLink);
        Intent search = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CommunityAppSearchActivity.class.getName(), search.getComponent().getClassName());
        CommunityAppSearchActivity games = Robolectric.buildActivity(CommunityAppSearchActivity.class, search).setup().get();
        Screens.idleUntil(() -> games.findViewById(R.id.idTvHandle) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.widget.TextView pick = games.findViewById(R.id.idTvHandle); // Quick Notes' 选择
        assertEquals("选择", pick.getText().toString());
        Screens.tapCentre(pick);
        assertTrue(games.isFinishing());
        shadowOf(editor).receiveResult(search, shadowOf(games).getResultCode(), shadowOf(games).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(text.binding.tvApp);
        assertEquals("Quick Notes", text.binding.tvApp.getText().toString());
        Screens.tapCentre(text.binding.vAppDel);
        assertEquals(0, text.viewModel.getAppId().get());
        assertEquals(android.view.View.GONE, text.binding.tvApp.getVisibility());
    }

    /** 动态: a picture, an emoji, a topic and a collection, each added by a touch at its tool; the collection's card shows it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void textPostTakesAPictureAnEmojiATopicAndACollectionByTouch() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(android.view.View.GONE, text.binding.clCollection.getVisibility());
        tapPick(text.binding.ivAddImg);
        assertEquals(1, text.imageAdapter.getMediaList().size());
        Screens.tapCentre(text.binding.ivEmoji);
        Screens.tapCentre(text.binding.rvEmoji.getChildAt(0));
        Screens.tapCentre(text.binding.ivAddTopic);
        Intent topics = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TopicSearchPublishActivity.class.getName(), topics.getComponent().getClassName());
        TopicInfo topic = new TopicInfo();
        topic.setId(7);
        topic.setTitle("Racing");
        shadowOf(editor).receiveResult(topics, Activity.RESULT_OK, new Intent().putExtra("topic_info", topic));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String content = text.buildRichContent(false).first;
        assertTrue(content, content.startsWith(EmojiRegistry.getInstance().getEmojis().get(0).getToken()) && content.contains("Racing"));
        Screens.tapCentre(text.binding.ivAddCollectionArchive);
        Screens.tapCentre(text.binding.ivAddCollection);
        Intent collections = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PostsCollectionActivity.class.getName(), collections.getComponent().getClassName());
        CollectionInfo collection = new CollectionInfo();
        collection.setId(3);
        collection.setTitle("Retro racers");
        shadowOf(editor).receiveResult(collections, Activity.RESULT_OK, new Intent().putExtra("collection_info", collection));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.assertOnScreen(text.binding.tvCollectionTitle);
        assertEquals("Retro racers", text.binding.tvCollectionTitle.getText().toString());
    }

    /** 动态 on a 360x780 dp phone: a picked picture shows at a grid cell's size and a touch at its delete icon removes it; the quote tool's link dialog reads 取消 beside 确定 on its background, and 取消 closes it (before, the picture was 1x1 dp, its delete icon 0x0, the dialog's words lay over the page). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void textPostsPictureGoesAtItsDeleteIconAndLinkDialogCancels() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPick(text.binding.ivAddImg);
        android.view.View cell = text.binding.includeAddImgs.rvImgs.getChildAt(0);
        Screens.assertOnScreen(cell.findViewById(R.id.fiv));
        assertTrue(cell.findViewById(R.id.fiv).getHeight() >= 80 * cell.getResources().getDisplayMetrics().density);
        Screens.tapCentre(cell.findViewById(R.id.iv_del));
        assertEquals(0, text.imageAdapter.getMediaList().size());
        Screens.tapCentre(text.binding.ivAddQuotePosts);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.mitanor.market.databinding.DialogRichParseVideoBinding link = androidx.databinding.DataBindingUtil.findBinding(dialog.findViewById(R.id.idClContent));
        assertTrue(link.getRoot().getBackground() != null && link.textCancel.getTop() == link.textOk.getTop() && link.textCancel.getRight() <= link.textOk.getLeft());
        Screens.tapCentre(link.textCancel);
        assertFalse(dialog.isShowing());
    }

    /** 动态's 存档 tool opens the 存档 picker, whose bar reads back, the field and its search icon: a touch at the icon clears the typed words. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theArchivePickersSearchIconTakesATouch() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(text.binding.ivAddCollectionArchive);
        Screens.tapCentre(text.binding.ivAddArchive);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(com.mitanor.market.ui.activity.community.PostsArchiveGameActivity.class.getName(), pick.getComponent().getClassName());
        com.mitanor.market.ui.activity.community.PostsArchiveGameActivity picker = open(com.mitanor.market.ui.activity.community.PostsArchiveGameActivity.class, pick);
        picker.binding.searchEdit.setText("Castle");
        assertEquals("Castle", picker.viewModel.getKeyword());
        Screens.tapCentre(picker.binding.searchIcon);
        assertEquals("", picker.binding.searchEdit.getText().toString());
        assertEquals("", picker.viewModel.getKeyword());
    }

    /** 图文 by touch: the title typed in its field (which reads its hint), text in its block, a picture from its tool; 发布 lists it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void richPostWithTitleTextAndPictureByTouchIsListed() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(rich.binding.etPostsTitle);
        assertEquals("输入标题", rich.binding.etPostsTitle.getHint().toString());
        rich.binding.etPostsTitle.setText("Castle Racer by touch");
        ItemRichNormalEditText block = (ItemRichNormalEditText) rich.viewModel.getItems().get(0);
        Screens.tapCentre(block.binding.retContent);
        block.binding.retContent.setText("Typed after a touch");
        tapPick(rich.binding.ivAddImg);
        Screens.idleUntil(() -> image(rich) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(editor.binding.tvPublish);
        Screens.idleUntil(editor::isFinishing);
        CommunityPosts listed = listed("Castle Racer by touch");
        assertEquals(1, listed.getImages().size());
        assertTrue(listed.getContent(), listed.getContent().contains("Typed after a touch"));
    }

    /** 提问 by touch: a game from its row, a topic from its control, the title typed; 发布 sends them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void questionAskedWithAGameAndATopicChosenByTouch() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(4);
        QuestionPublishFragment ask = Screens.find(editor.getSupportFragmentManager(), QuestionPublishFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(ask.binding.tvApp);
        Intent search = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CommunityAppSearchActivity.class.getName(), search.getComponent().getClassName());
        AppJson game = new AppJson();
        game.setId(4);
        game.setName("Quick Notes");
        shadowOf(editor).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("app_detail", game));
        Screens.tapCentre(ask.binding.tvSelectedTopicName);
        Intent topics = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TopicSearchPublishActivity.class.getName(), topics.getComponent().getClassName());
        TopicInfo topic = new TopicInfo();
        topic.setId(7);
        topic.setTitle("Retro racing");
        shadowOf(editor).receiveResult(topics, Activity.RESULT_OK, new Intent().putExtra("topic_info", topic));
        Screens.tapCentre(ask.binding.etQuestTitle);
        ask.binding.etQuestTitle.setText("Which gate opens the castle?");
        Screens.tapCentre(ask.binding.etQuestDesc);
        ask.binding.etQuestDesc.setText("The dragon keeps the east one shut.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(editor.binding.tvPublish);
        Screens.idleUntil(editor::isFinishing);
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("\\{[^{}]*Which gate opens the castle\\?[^{}]*").matcher(server.items("community_posts"));
        assertTrue(asked.find());
        assertTrue(asked.group(), asked.group().contains("\"app_id\":\"4\"") && asked.group().contains("\"topic_id\":\"7\""));
    }

    /** On a 360x780 dp phone the topic's 提问 step reads 下一步, whose touch opens the question page; there 选择话题 and the game row (关联游戏) take touches and open their searches (before, 下一步 had no words, the topic icons were 0x0 and the game row 0 high). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void questionPagesTopicAndGameRowsTakeTouches() throws Exception {
        com.mitanor.market.ui.activity.community.QuestPublishOneActivity one = open(com.mitanor.market.ui.activity.community.QuestPublishOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.mitanor.market.ui.activity.community.QuestPublishOneActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("下一步", one.binding.tvNext.getText().toString());
        Screens.tapCentre(one.binding.tvNext);
        com.mitanor.market.ui.activity.community.QuestionPublishActivity ask = open(com.mitanor.market.ui.activity.community.QuestionPublishActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(ask.binding.tvSelectedTopicName);
        assertEquals(TopicSearchPublishActivity.class.getName(), shadowOf(ask).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Screens.tapCentre(ask.binding.clApp);
        assertEquals(CommunityAppSearchActivity.class.getName(), shadowOf(ask).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** On a 360x780 dp phone a question with a title and no description is asked at 发布 (before, its null content failed with 未知错误). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void questionWithoutADescriptionIsAsked() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(4);
        QuestionPublishFragment ask = Screens.find(editor.getSupportFragmentManager(), QuestionPublishFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(ask.binding.etQuestTitle);
        ask.binding.etQuestTitle.setText("Is there a second ending?");
        Screens.tapCentre(editor.binding.tvPublish);
        Screens.idleUntil(editor::isFinishing);
        assertTrue(server.items("community_posts").contains("Is there a second ending?"));
    }

    /** On a 360x780 dp phone a picture added to a 图文 is removed by a touch at its delete icon (before, the icon was 0x0 under an unsized picture). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void richPostsPictureIsRemovedAtItsDeleteIcon() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPick(rich.binding.ivAddImg);
        Screens.idleUntil(() -> image(rich) != null && image(rich).binding != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(image(rich).binding.deleteView);
        assertEquals(null, image(rich));
    }

    /** On a 360x780 dp phone an uploaded video is removed by a touch at its card's delete icon (before, the icon was 0x0). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void videoIsRemovedAtItsCardsDeleteIcon() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(3);
        PostsVideoPublishFragment video = Screens.find(editor.getSupportFragmentManager(), PostsVideoPublishFragment.class);
        Screens.idleUntil(() -> video.viewModel.getItems().size() > 0);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "run.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        BusUtils.post("video_compress_completed_tag", clip.getPath());
        Screens.idleUntil(() -> video.videoBlock != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(video.binding.itemAddVideo.delImage);
        assertEquals(null, video.videoBlock);
    }

    /** A touch at the tool that opens the picture picker, which hands back one PNG (as Screens.pick does after a click). */
    static void tapPick(android.view.View tool) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Screens.pick(tool, true, "shot.png", "image/png", new byte[]{(byte) 0x89, 0x50, 0x4e, 0x47, 9}, 8, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** On a 360x780 dp phone a 动态 with words and a picked picture, published at 发布, is listed with its picture, and the feed loads. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void textPostWithAPictureIsListedWithIt() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapPick(text.binding.ivAddImg);
        ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.setText("Lap record, with proof");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(editor.binding.tvPublish);
        Screens.idleUntil(editor::isFinishing);
        CommunityPosts listed = listed(""); // a 动态 has no title
        assertTrue(listed.getContent().contains("Lap record, with proof"));
        assertTrue(listed.getImages().get(0), listed.getImages().get(0).startsWith(server.url() + "files/bos/v1/mitanor-res/"));
    }

    // A pasted link: the text editor's quote button asks for a link and shows the page the server knows (else the app's own
    // failure text); the video editor's outside-video choice does the same for a video page.

    @Test
    public void pastedLinkShowsItsPageTitleOrTheFailureText() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        Screens.layOut(text.binding.rvPostsContent);
        Screens.click(text.binding.ivAddQuotePosts);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.idEtVideoLink)).setText("https://video.example/v/99");
        Screens.click(ask.findViewById(R.id.idTvOk));
        Screens.idleUntil(() -> "解析失败，请仔细检查输入的地址链接！".equals(loadingText()));
        assertEquals("解析失败，请仔细检查输入的地址链接！", loadingText());
        assertTrue(ask.isShowing()); // left open to mend the link

        ((EditText) ask.findViewById(R.id.idEtVideoLink)).setText("https://video.example/v/42");
        Screens.click(ask.findViewById(R.id.idTvOk));
        Screens.idleUntil(() -> !ask.isShowing());
        Screens.layOut(text.binding.rvPostsContent);
        String shown = ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.getText().toString();
        assertTrue(shown, shown.contains("Speedrun of Street Racer"));
    }

    /** On a 360x780 dp phone post 1's own share link, pasted in the 动态 editor's quote tool (粘贴复制链接) and confirmed at 确定, inserts post 1's quote. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void postsOwnLinkIsQuoted() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(1);
        PostsTextPublishFragment text = Screens.find(editor.getSupportFragmentManager(), PostsTextPublishFragment.class);
        Screens.idleUntil(() -> text.viewModel.getItems().size() > 0);
        Screens.layOut(text.binding.rvPostsContent);
        Screens.tapCentre(text.binding.ivAddQuotePosts);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.idEtVideoLink)).setText(server.url() + "files/posts-1.html");
        Screens.tapCentre(ask.findViewById(R.id.idTvOk));
        Screens.idleUntil(() -> !ask.isShowing());
        Screens.layOut(text.binding.rvPostsContent);
        String shown = ((ItemRichNormalEditText) text.viewModel.getItems().get(0)).binding.retContent.getText().toString();
        assertTrue(shown, shown.contains("Best retro racers"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void outsideVideoLinkBecomesTheVideoWithItsCover() throws Exception {
        PostsVideoPublishFragment video = linkOutsideVideo(openEditor(3));
        assertEquals("Speedrun of Street Racer", video.videoBlock.getText());
        assertEquals("video_out_site", video.videoBlock.getType());
        assertEquals("https://video.example/v/42.jpg", video.coverImage.getUrl());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void outsideVideoPostIsListedWithItsLink() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(3);
        PostsVideoPublishFragment video = linkOutsideVideo(editor);
        video.binding.etPostsTitle.setText("Street Racer, watched");
        ((ItemRichNormalEditText) video.viewModel.getItems().get(0)).binding.retContent.setText("Worth it");
        Screens.click(editor.binding.tvPublish);
        Screens.idleUntil(editor::isFinishing);
        CommunityPosts listed = listed("Street Racer, watched");
        assertEquals(6, listed.getType());
        assertEquals("https://video.example/v/42.jpg", listed.getOutSiteCover());
    }

    /** The video editor's 添加视频, 解析外链视频, a link typed and confirmed: the linked page's video and cover. */
    static PostsVideoPublishFragment linkOutsideVideo(CommunityPostsPublishActivity editor) throws Exception {
        PostsVideoPublishFragment video = Screens.find(editor.getSupportFragmentManager(), PostsVideoPublishFragment.class);
        Screens.idleUntil(() -> video.viewModel.getItems().size() > 0);
        Screens.layOut(video.binding.rvPostsContent);
        Screens.tapCentre(video.binding.ivAddVideo);
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.idClParseVideo));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.idEtVideoLink)).setText("https://video.example/v/42");
        Screens.click(ask.findViewById(R.id.idTvOk));
        Screens.idleUntil(() -> video.videoBlock != null);
        return video;
    }

    /** The text of the loading dialog shown last. */
    static String loadingText() {
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.idTvLoading);
        return t == null ? null : t.getText().toString();
    }

    // Rules the publishing rests on: the title is required; the storage token is renewed once expired; a refused upload adds no image.

    @Test
    public void richPostWithoutTitleIsRefused() throws Exception {
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        Screens.layOut(rich.binding.rvPostsContent);
        ((ItemRichNormalEditText) rich.viewModel.getItems().get(0)).binding.retContent.setText("No title here");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        editor.binding.tvPublish.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void expiredStorageTokenIsRenewedBeforeTheUpload() throws Exception {
        MyApp.getInstance().setBosInfo(token("2020-01-01T00:00:00Z"));
        PostsRichPublishFragment rich = pickImage();
        Screens.idleUntil(() -> image(rich) != null);
        assertNotNull(image(rich));
        String url = image(rich).getBlock().getInlineStyleEntityList().get(0).getValue();
        assertNotNull(server.object("/files/bos/v1/mitanor-res/" + url.substring(url.indexOf("community/post/"))));
    }

    @Test
    public void refusedUploadAddsNoImage() throws Exception {
        MyApp.getInstance().setBosInfo(token("2099-12-31T00:00:00Z"));
        PostsRichPublishFragment rich = pickImage();
        Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, image(rich));
    }

    /** A storage token as the app caches it, for an endpoint where nothing listens. */
    static BaiduBosInfo token(String expiration) {
        BaiduBosInfo info = GsonUtils.fromJson("{\"accessKeyId\":\"ak\",\"secretAccessKey\":\"sk\",\"sessionToken\":\"t\",\"bucketName\":\"mitanor-res\","
                + "\"stsEndpoint\":\"http://127.0.0.1:1/files/bos\",\"expiration\":\"" + expiration + "\"}", BaiduBosInfo.class);
        return info;
    }

    /** The rich editor (Type 2) after its image button: the picker hands back one PNG. */
    PostsRichPublishFragment pickImage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        CommunityPostsPublishActivity editor = openEditor(2);
        PostsRichPublishFragment rich = Screens.find(editor.getSupportFragmentManager(), PostsRichPublishFragment.class);
        Screens.idleUntil(() -> rich.viewModel.getItems().size() > 0);
        Screens.layOut(rich.binding.rvPostsContent);
        Screens.pick(rich.binding.ivAddImg, "shot.png", "image/png", new byte[]{(byte) 0x89, 0x50, 0x4e, 0x47, 9}, 8, 8);
        return rich;
    }

    /** The post with this title as the community page lists it. */
    static CommunityPosts listed(String title) throws Exception {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        NewCommunityHomeFragment community = Screens.find(main.getSupportFragmentManager(), NewCommunityHomeFragment.class);
        Screens.idleUntil(() -> community.viewModel.getItems().stream().anyMatch(i -> i instanceof ItemRvCommunityPosts));
        for (Object item : community.viewModel.getItems()) {
            if (item instanceof ItemRvCommunityPosts && title.equals(((ItemRvCommunityPosts) item).posts.get().getTitle())) {
                return ((ItemRvCommunityPosts) item).posts.get();
            }
        }
        throw new AssertionError("not listed: " + title);
    }

    static ItemRichImage image(PostsRichPublishFragment f) {
        for (Object item : f.viewModel.getItems()) if (item instanceof ItemRichImage) return (ItemRichImage) item;
        return null;
    }
}
