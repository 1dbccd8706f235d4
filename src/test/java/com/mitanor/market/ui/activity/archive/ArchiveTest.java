package com.mitanor.market.ui.activity.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemLayoutGamePropertiesBinding;
import com.mitanor.market.databinding.ItemRvPostsMyArchiveGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.fragment.appDetail.AppDetailArchiveFragment;
import com.mitanor.market.ui.fragment.archive.MyArchiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Game saves (cloud archives) from the API stand-in: a game's archive tab, an archive's detail, search, my archives and sharing one. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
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
    public void tearDown() throws InterruptedException {
        Screens.awaitAnswers();
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        Screens.idleUntil(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0);
    }

    static Intent clickAndTakeNext(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void gameArchiveTabOpensArchiveDetail() throws Exception {
        NewAppDetailActivity.start(5, 1);
        Intent toDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity game = Robolectric.buildActivity(NewAppDetailActivity.class, toDetail).setup().get();
        await(() -> game.appDetail != null);
        // Castle Saga shares archives, so its third tab is the archive tab.
        game.setFragmentIndex(2);
        AppDetailArchiveFragment[] tab = new AppDetailArchiveFragment[1];
        await(() -> (tab[0] = Screens.find(game.getSupportFragmentManager(), AppDetailArchiveFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        assertNotNull(tab[0]);
        RecyclerView list = tab[0].binding.includeSrlCommon.rvList;
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = firstRow(list);
        assertEquals("Chapter 3 clear", ((ArchiveInfo) tab[0].viewModel.getItems().get(0)).getArchiveName());

        Intent next = clickAndTakeNext(row.itemView.findViewById(R.id.idClArchive));
        assertEquals(ArchiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("archive_id", -1));
        ArchiveDetailActivity detail = Robolectric.buildActivity(ArchiveDetailActivity.class, next).setup().get();
        await(() -> detail.viewModel.getArchiveDetail().get() != null);
        assertEquals("Chapter 3 clear", detail.binding.nameArchiveChild.getText().toString());
        assertEquals("Castle Saga", detail.binding.nameAppChild.getText().toString());
        assertEquals("Player", detail.binding.nameUserChild.getText().toString());
        assertEquals("· 来自Pixel 8", detail.binding.nameDeviceChild.getText().toString());
    }

    @Test
    public void downloadingAnArchiveIsRecordedAsMine() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        NewAppDetailActivity.start(5, 1);
        NewAppDetailActivity game = Robolectric.buildActivity(NewAppDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> game.appDetail != null);
        game.setFragmentIndex(2);
        AppDetailArchiveFragment[] tab = new AppDetailArchiveFragment[1];
        await(() -> (tab[0] = Screens.find(game.getSupportFragmentManager(), AppDetailArchiveFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        RecyclerView.ViewHolder row = firstRow(tab[0].binding.includeSrlCommon.rvList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.itemView.findViewById(R.id.idDownloadBtn).performClick(); // 下载 (/yun_download, then the file)
        await(() -> server.items("archive_downloads").contains("Chapter 3 clear"));
        assertTrue(server.items("archive_downloads").contains("\"user_id\":1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aLikedArchiveKeepsItsLikeWhenItsRowIsBoundAgain() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        NewAppDetailActivity.start(5, 1);
        NewAppDetailActivity game = Robolectric.buildActivity(NewAppDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> game.appDetail != null);
        game.setFragmentIndex(2);
        AppDetailArchiveFragment[] tab = new AppDetailArchiveFragment[1];
        await(() -> (tab[0] = Screens.find(game.getSupportFragmentManager(), AppDetailArchiveFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        RecyclerView list = tab[0].binding.includeSrlCommon.rvList;
        RecyclerView.ViewHolder row = firstRow(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Chapter 3 clear has 4 likes; the like (/yun_ding) shows 5.
        Screens.tapCentre(row.itemView.findViewById(R.id.idIvLike));
        TextView likes = row.itemView.findViewById(R.id.idTvLikeNums);
        await(() -> "5".contentEquals(likes.getText()));
        // Scrolled away and back, the row is bound again from its archive.
        list.getAdapter().notifyItemChanged(0);
        RecyclerView.ViewHolder again = firstRow(list);
        assertEquals("5", ((TextView) again.itemView.findViewById(R.id.idTvLikeNums)).getText().toString());
    }

    @Test
    public void searchFindsTheGameArchivesByTitle() throws Exception {
        // AppDetailArchiveFragment's search button hands over the game's id and package.
        Bundle extras = new Bundle();
        extras.putInt("appId", 5);
        extras.putString("app_packge", "com.example.castle");
        ArchiveSearchActivity search = Robolectric.buildActivity(ArchiveSearchActivity.class, new Intent().putExtras(extras)).setup().get();
        search.binding.searchToolbar.goSearchInput.setText("unlock");
        search.binding.searchToolbar.searchButton.performClick();
        await(() -> search.viewModel.getItems().size() > 0);
        assertEquals(1, search.viewModel.getItems().size());
        assertEquals("Full unlock", ((ArchiveInfo) search.viewModel.getItems().get(0)).getArchiveName());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void myArchivesListsOwnAndSharesPublicly() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        // AppDetailArchiveFragment opens my archives with the game under "app_detail" (Castle Saga shares archives).
        AppJson game = new AppJson();
        game.setId(5);
        game.setPackge("com.example.castle");
        game.setName("Castle Saga");
        game.setShareArchive(true);
        Bundle extras = new Bundle();
        extras.putParcelable("app_detail", game);
        MyArchiveActivity mine = Robolectric.buildActivity(MyArchiveActivity.class, new Intent().putExtras(extras)).setup().get();
        MyArchiveFragment[] tab = new MyArchiveFragment[1];
        await(() -> (tab[0] = Screens.find(mine.getSupportFragmentManager(), MyArchiveFragment.class)) != null
                && tab[0].getArchiveCount() > 0);
        assertNotNull(tab[0]);
        assertEquals(1, tab[0].getArchiveCount());
        assertEquals("Full unlock", tab[0].getViewModel().getNormalArchives().get(0).getArchiveName());

        // The header row comes first, then the archive.
        RecyclerView list = tab[0].binding.srlBinding.rvList;
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        Screens.tapCentre(row.itemView.findViewById(R.id.idShareBtn));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((RadioButton) dialog.findViewById(R.id.publicShare)).setChecked(true);
        dialog.findViewById(R.id.idConfirmbtn).performClick();
        TextView status = row.itemView.findViewById(R.id.idArchiveAuditStatus);
        await(() -> "后台审核中".contentEquals(status.getText()));
        assertEquals("后台审核中", status.getText().toString());
        assertFalse(row.itemView.findViewById(R.id.idShareBtn).isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aShareCodeIsMadeForMyArchiveAndRedeemed() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        AppJson game = new AppJson();
        game.setId(5);
        game.setPackge("com.example.castle");
        game.setName("Castle Saga");
        game.setShareArchive(true);
        Bundle extras = new Bundle();
        extras.putParcelable("app_detail", game);
        MyArchiveActivity mine = Robolectric.buildActivity(MyArchiveActivity.class, new Intent().putExtras(extras)).setup().get();
        MyArchiveFragment[] tab = new MyArchiveFragment[1];
        await(() -> (tab[0] = Screens.find(mine.getSupportFragmentManager(), MyArchiveFragment.class)) != null
                && tab[0].getArchiveCount() > 0);
        RecyclerView list = tab[0].binding.srlBinding.rvList;
        shadowOf(Looper.getMainLooper()).idle();
        // 分享 → 生成兑换码 on "Full unlock", an archive that has no code yet
        Screens.tapCentre(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idShareBtn));
        Dialog share = ShadowDialog.getLatestDialog();
        ((RadioButton) share.findViewById(R.id.privateShare)).setChecked(true);
        share.findViewById(R.id.idConfirmbtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != share && ShadowDialog.getLatestDialog().findViewById(R.id.idCdkey) != null);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.idCdkey)).getText().toString();
        assertFalse(code.isEmpty());

        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        exchange.binding.cdKeyInput.setText(code);
        Screens.click(exchange.binding.cdKeyButton);
        await(() -> exchange.viewModel.getItems().size() > 0);
        assertEquals("Full unlock", ((ArchiveManagementInfo) exchange.viewModel.getItems().get(0)).getArchiveName());
    }

    @Test
    public void anUploadedArchivesOwnCodeIsRedeemed() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        MyArchiveFragment mine = ArchiveUploadTest.uploadBossRush("castle save data".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Screens.idleUntil(() -> mine.getArchiveCount() == 2);
        // 分享 → 生成兑换码 on the uploaded archive (the header row comes first)
        RecyclerView list = mine.binding.srlBinding.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.idShareBtn));
        Dialog share = ShadowDialog.getLatestDialog();
        ((RadioButton) share.findViewById(R.id.privateShare)).setChecked(true);
        share.findViewById(R.id.idConfirmbtn).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != share && ShadowDialog.getLatestDialog().findViewById(R.id.idCdkey) != null);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.idCdkey)).getText().toString();

        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        exchange.binding.cdKeyInput.setText(code);
        Screens.click(exchange.binding.cdKeyButton);
        Screens.idleUntil(() -> exchange.viewModel.getItems().size() > 0);
        // the redeemed archive's row shows it with its game
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(exchange.binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Boss rush", "Castle Saga")));
    }

    /** On a phone's screen the exchange page's clear icon shows beside the code field and a tap there empties it (it was 0x0, no picture). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void exchangeCodeIsClearedAtItsIcon() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        await(() -> exchange.binding.removeCdKeyIcon.isShown()); // past the loading page
        exchange.binding.cdKeyInput.setText("ABC123");
        Screens.tapCentre(exchange.binding.removeCdKeyIcon);
        assertEquals("", exchange.binding.cdKeyInput.getText().toString());
    }

    /** The archive page's game search, on a phone: Block Puzzle's row shows its property (Offline play). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGameRowShowsItsProperty() throws Exception {
        ArchiveGameSearchActivity games = Robolectric.buildActivity(ArchiveGameSearchActivity.class).setup().get();
        await(() -> games.viewModel.getItems().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(games.binding.srlCommonBinding.rvList, "archive-games");
        ItemRvPostsMyArchiveGameBinding row = DataBindingUtil.getBinding(games.binding.srlCommonBinding.rvList.getChildAt(0));
        Screens.assertOnScreen(((ItemLayoutGamePropertiesBinding) DataBindingUtil.getBinding(row.gamePropertiesBinding.labelList.getChildAt(0))).tvProperty);
    }
}
