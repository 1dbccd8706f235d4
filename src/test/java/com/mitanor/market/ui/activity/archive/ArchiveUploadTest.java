package com.mitanor.market.ui.activity.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.databinding.ItemRvArchiveLocalBinding;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.ui.fragment.archive.LocalArchiveListFragment;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.ui.fragment.archive.MyArchiveFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Game saves: a 本地存档 row's 存档 opening the game's archives; uploading one (the game exports it through its archiver activity, the zip goes to object storage, my archives list it) and redeeming a share code. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveUploadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        MyApp.getInstance().setBosInfo(null);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    static MyArchiveFragment myArchives(AppJson game) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putParcelable("app_detail", game);
        MyArchiveActivity mine = Robolectric.buildActivity(MyArchiveActivity.class, new Intent().putExtras(extras)).setup().get();
        MyArchiveFragment[] tab = new MyArchiveFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(mine.getSupportFragmentManager(), MyArchiveFragment.class)) != null
                && tab[0].getArchiveCount() > 0);
        return tab[0];
    }

    /** Uploads the game's exported save as "Boss rush" from 我的存档 of Castle Saga (which then lists one archive), and returns that tab. */
    static MyArchiveFragment uploadBossRush(byte[] save) throws Exception {
        // The installed game carries the archiver activity that exports its saves.
        PackageInfo castle = new PackageInfo();
        castle.packageName = "com.example.castle";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(castle);
        ComponentName archiver = new ComponentName(castle.packageName, "com.mitanor.archiver.sdk.BfArchiveActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(archiver);
        AppJson game = new AppJson();
        game.setId(5);
        game.setPackge(castle.packageName);
        game.setName("Castle Saga");
        game.setShareArchive(true);
        game.setArchivePath("[\"files/save\"]");
        game.setVersion("1.0.0");
        game.setVercode(5);

        MyArchiveFragment before = myArchives(game);
        assertEquals(1, before.getArchiveCount());
        Screens.tapCentre(((MyArchiveActivity) before.getActivity()).binding.uploadView);
        Intent toUpload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadArchiveActivity.class.getName(), toUpload.getComponent().getClassName());
        UploadArchiveActivity upload = Robolectric.buildActivity(UploadArchiveActivity.class, toUpload).setup().get();
        // the page had no words: its title, the fields' labels and hints, their counters
        assertEquals("上传游戏存档", upload.binding.titleText.getText().toString());
        assertEquals("存档名称 请填写存档名称 (0/16)", ((TextView) upload.binding.archiveNameLayout.getChildAt(0)).getText()
                + " " + upload.binding.archiveName.getHint() + " " + upload.binding.archiveNameNum.getText());
        assertEquals("存档描述 请填写存档描述 (0/120)", ((TextView) upload.binding.archiveDescriptionLayout.getChildAt(0)).getText()
                + " " + upload.binding.archiveDescription.getHint() + " " + upload.binding.archiveDescriptionNum.getText());
        for (android.view.View shown : new android.view.View[]{upload.binding.titleText, upload.binding.archiveNameLayout, upload.binding.archiveDescriptionLayout}) {
            Screens.assertOnScreen(shown);
        }
        upload.binding.archiveName.setText("Boss rush");
        upload.binding.archiveDescription.setText("Right before the last boss");
        assertEquals("提交", upload.binding.submitButton.getText().toString()); // it had no words
        Screens.tapCentre(upload.binding.submitButton);

        // The game answers the export request by writing its save into the zip it was handed.
        Intent export = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(archiver, export.getComponent());
        Files.write(upload.archiveFile.toPath(), save);
        shadowOf(upload).receiveResult(export, Activity.RESULT_OK, new Intent());
        Screens.idleUntil(upload::isFinishing);
        assertTrue(upload.isFinishing());
        return before;
    }

    /** 分享存档位置 on a phone shows the prompt to choose a game until one is chosen (选择 opens the game list), then the chosen game instead. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void shareArchiveShowsThePromptOrTheChosenGame() throws Exception {
        ShareArchiveActivity share = Robolectric.buildActivity(ShareArchiveActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请选择游戏", share.binding.tvSelectedDesc.getText().toString());
        Screens.assertOnScreen(share.binding.tvSelectedDesc);
        assertTrue(!share.binding.sivGameIcon.isShown() && !share.binding.mtvGameName.isShown());

        Screens.tapCentre(share.binding.clTop);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(ArchiveSelectedActivity.class.getName(), chooser.intent.getComponent().getClassName());
        AppJson game = new AppJson();
        game.setId(5);
        game.setName("Castle Saga");
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("share_app_archive", game));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Castle Saga", share.binding.mtvGameName.getText().toString());
        Screens.assertOnScreen(share.binding.mtvGameName);
        Screens.assertOnScreen(share.binding.sivGameIcon);
        assertTrue(!share.binding.tvSelectedDesc.isShown());
    }

    /** On a 360x780 dp phone the game list that 分享存档位置's 选择 opens lies under its title bar: a touch at the first game's name opens that game. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void archiveGameListTakesATouchUnderItsTitleBar() throws Exception {
        ArchiveSelectedActivity games = Robolectric.buildActivity(ArchiveSelectedActivity.class).setup().get();
        Screens.idleUntil(() -> games.binding.srlCommonBinding.rvList.getChildCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.view.View name = games.binding.srlCommonBinding.rvList.getChildAt(0).findViewById(com.mitanor.market.R.id.idMtvGameName);
        Screens.tapCentre(name);
        assertEquals(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a 360x780 dp phone 本地存档 lists the installed Castle Saga, whose 存档 button is on screen and opens its archives. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void localRowsArchiveButtonOpensTheGamesArchives() throws Exception {
        PackageInfo castle = new PackageInfo();
        castle.packageName = "com.example.castle";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(castle);
        // Reading the installed apps was granted and agreed to before, as was the user agreement.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.permission.GET_INSTALLED_APPS");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        // The start's update check reads the installed apps.
        Robolectric.buildActivity(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
        Screens.idleUntil(() -> ApkManager.getInstance().packages.containsKey(castle.packageName));
        CanArchiveAppListActivity archives = Robolectric.buildActivity(CanArchiveAppListActivity.class).setup().get();
        archives.viewpagerPart.setCurrentItem(1);
        LocalArchiveListFragment[] local = new LocalArchiveListFragment[1];
        Screens.idleUntil(() -> (local[0] = Screens.find(archives.getSupportFragmentManager(), LocalArchiveListFragment.class)) != null
                && local[0].binding.srlCommon.rvList.getChildCount() > 0);
        ItemRvArchiveLocalBinding row = (ItemRvArchiveLocalBinding) ((BaseBindingViewHolder<?>) local[0].binding.srlCommon.rvList
                .getChildViewHolder(local[0].binding.srlCommon.rvList.getChildAt(0))).getBinding();
        assertEquals("存档", row.archiveView.getText().toString());
        Screens.assertOnScreen(row.archiveView);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(row.archiveView);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyArchiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.example.castle", ((AppJson) opened.getParcelableExtra("app_detail")).getPackge());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void exportedSaveIsUploadedAndListedInMyArchives() throws Exception {
        byte[] save = "castle save data".getBytes(StandardCharsets.UTF_8);
        MyArchiveFragment before = uploadBossRush(save);
        Calendar now = Calendar.getInstance();
        String key = "up_user/yun/" + now.get(Calendar.YEAR) + now.get(Calendar.WEEK_OF_YEAR) + "/"
                + EncryptUtils.encryptMD5ToString(save).toLowerCase() + ".zip";
        assertArrayEquals(save, server.object("/files/bos/v1/mitanor-res/" + key));
        // 我的存档, still open under the upload page, lists the new archive
        Screens.idleUntil(() -> before.getArchiveCount() == 2);
        assertEquals("Boss rush", before.getViewModel().getNormalArchives().get(1).getArchiveName());
    }

    @Test
    public void shareCodeRedeemsTheSharedArchive() throws Exception {
        // CanArchiveAppListActivity's exchange entry opens the page without extras.
        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        exchange.binding.cdKeyInput.setText("CASTLE1");
        Screens.click(exchange.binding.cdKeyButton);
        Screens.idleUntil(() -> exchange.viewModel.getItems().size() > 0);
        assertEquals(1, exchange.viewModel.getItems().size());
        assertEquals("Chapter 3 clear", ((ArchiveManagementInfo) exchange.viewModel.getItems().get(0)).getArchiveName());
        assertEquals("Castle Saga", ((ArchiveManagementInfo) exchange.viewModel.getItems().get(0)).getApps().getName());
    }

    @Test
    public void unknownShareCodeIsRefused() throws Exception {
        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        exchange.binding.cdKeyInput.setText("NOSUCHCODE");
        Screens.click(exchange.binding.cdKeyButton);
        // The stand-in answers an unknown code with an error, which the page shows as a toast.
        Screens.idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(0, exchange.viewModel.getItems().size());
    }

    /** A redeemed archive whose game carries a notice (yun_mark) shows that notice, with 好的 on the button, before its download. */
    @Test
    public void archiveNoticeIsTheDialogTextBeforeADownload() throws Exception {
        ArchiveExchangeActivity exchange = Robolectric.buildActivity(ArchiveExchangeActivity.class).setup().get();
        exchange.binding.cdKeyInput.setText("CASTLE1");
        Screens.click(exchange.binding.cdKeyButton);
        Screens.idleUntil(() -> exchange.viewModel.getItems().size() > 0);
        ArchiveManagementInfo archive = (ArchiveManagementInfo) exchange.viewModel.getItems().get(0);
        archive.getApps().setArchiveMark("Back up your own save first");
        exchange.useOrDownloadArchive(new java.io.File(exchange.getCacheDir(), "no-such-save.zip"), archive, null);
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Back up your own save first", ((TextView) notice.findViewById(com.mitanor.market.R.id.idContent)).getText().toString());
        assertEquals("好的", ((TextView) notice.findViewById(com.mitanor.market.R.id.idConfirmbtn)).getText().toString());
    }

    /** On a first visit the installed-apps consent shows; 同意 while 我的存档 is the page shown stores the consent and closes it. */
    @Test
    public void consentIsAgreedToWhileMyArchivesIsShown() throws Exception {
        CanArchiveAppListActivity archives = Robolectric.buildActivity(CanArchiveAppListActivity.class,
                new Intent().putExtra("archive_tab_index", 0)).setup().get();
        Screens.idleUntil(() -> Screens.find(archives.getSupportFragmentManager(),
                com.mitanor.market.ui.fragment.archive.MyArchiveGameFragment.class) != null);
        android.app.Dialog consent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.click(consent.findViewById(com.mitanor.market.R.id.idTvOk));
        assertTrue(SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("local_installed_app_list", false));
        assertFalse(consent.isShowing());
    }
}
