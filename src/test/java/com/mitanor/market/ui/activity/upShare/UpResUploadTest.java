package com.mitanor.market.ui.activity.upShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResFeedbackInfo;
import com.mitanor.market.ui.dialog.UpResFeedbackReplyBottomDialogFragment;
import com.mitanor.market.ui.fragment.upShare.UpResFeedbackListFragment;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment;
import com.mitanor.market.ui.fragment.upShare.UpAllResFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.Supplier;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** Sharing an installed app as a UP resource: pick it, upload its file to object storage, classify, describe, submit. */
@RunWith(RobolectricTestRunner.class)
public class UpResUploadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        MyApp.getInstance().setBosInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.REQUEST_INSTALL_PACKAGES", "com.android.permission.GET_INSTALLED_APPS");
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The notice on entering UP分享 reads its title and 不再提示 (both were wordless); ticked by touch and confirmed, it is not shown again. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void shareNoticeIsReadAndItsNoPromptBoxTakesATouch() throws Exception {
        org.robolectric.android.controller.ActivityController<AssetsUploadActivity> page = Robolectric.buildActivity(AssetsUploadActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        android.widget.CheckBox noPrompt = notice.findViewById(R.id.idNoPrompt);
        assertEquals("资源分享协议", ((android.widget.TextView) notice.findViewById(R.id.idTvTitle)).getText().toString());
        assertEquals("不再提示", noPrompt.getText().toString());
        Screens.tapCentre(noPrompt);
        assertTrue(noPrompt.isChecked());
        Screens.tapCentre(notice.findViewById(R.id.idTvOk));
        assertFalse(notice.isShowing());
        page.destroy(); // the page is left, so it hears no later test's upload
        Robolectric.buildActivity(AssetsUploadActivity.class).setup().destroy();
        assertEquals(notice, ShadowDialog.getLatestDialog()); // no second notice
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void installedAppIsUploadedAndListedUnderReview() throws Exception {
        byte[] apkBytes = "tiny game package".getBytes(StandardCharsets.UTF_8);
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tiny/base.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), apkBytes);
        PackageInfo tiny = new PackageInfo();
        tiny.packageName = "com.example.tinygame";
        tiny.versionName = "1.2";
        tiny.versionCode = 12;
        tiny.applicationInfo = new ApplicationInfo();
        tiny.applicationInfo.packageName = tiny.packageName;
        tiny.applicationInfo.sourceDir = apk.getAbsolutePath();
        tiny.applicationInfo.nonLocalizedLabel = "Tiny Game";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tiny);

        // UP page -> add resource -> "add an app" -> the installed-apps tab of the picker.
        AssetsUploadMainActivity main = Robolectric.buildActivity(AssetsUploadMainActivity.class).setup().get();
        Screens.click(main.binding.addAssetsIcon);
        AssetsUploadActivity upload = Robolectric.buildActivity(AssetsUploadActivity.class, next()).setup().get();
        Screens.click(upload.binding.tvAppUploadHit);
        Intent toPicker = next();
        assertEquals(LocalResourceActivity.class.getName(), toPicker.getComponent().getClassName());
        LocalResourceActivity picker = Robolectric.buildActivity(LocalResourceActivity.class, toPicker).setup().get();
        UninstallAppFragment[] installed = new UninstallAppFragment[1];
        Screens.idleUntil(() -> (installed[0] = Screens.find(picker.getSupportFragmentManager(), UninstallAppFragment.class)) != null
                && installed[0].getAppList().size() > 0);
        assertNotNull(installed[0]);
        int position = 0;
        while (!installed[0].getAppList().get(position).info.packageName.equals(tiny.packageName)) position++;
        Screens.click(row(installed[0].binding.srlCommon.rvList, position).itemView.findViewById(R.id.idMtvUninstall));

        // The file goes to object storage under up/file/<year><week>/<md5>.apk, then the page waits for the form.
        Screens.idleUntil(() -> upload.uploadStatus == upload.waitingState);
        assertEquals(upload.waitingState, upload.uploadStatus);
        Calendar now = Calendar.getInstance();
        String key = "up/file/" + now.get(Calendar.YEAR) + now.get(Calendar.WEEK_OF_YEAR) + "/"
                + EncryptUtils.encryptMD5ToString(apkBytes).toLowerCase() + ".apk";
        assertArrayEquals(apkBytes, server.object("/files/bos/v1/mitanor-res/" + key));

        upload.binding.etUpResTitle.setText("Tiny Game full");
        upload.binding.etRemark.setText("A small game to try");
        Screens.click(upload.binding.tvChinese);
        // The classification page hands back the category picked (the stand-in's "Role play").
        Screens.tapCentre(upload.binding.tvClassification);
        WelfareOnlineGameClassify rolePlay = new WelfareOnlineGameClassify();
        rolePlay.setId(3);
        rolePlay.setName("Role play");
        rolePlay.setType(1);
        shadowOf(upload).receiveResult(next(), Activity.RESULT_OK, new Intent().putExtra("data", rolePlay));
        upload.binding.cbAgreementPolicy.setChecked(true);

        Screens.click(upload.binding.submitNow);
        Dialog type = ShadowDialog.getLatestDialog();
        Screens.tapCentre(type.findViewById(R.id.publicShare));
        Screens.tapCentre(type.findViewById(R.id.idConfirmbtn));
        assertEquals(0, upload.uploadInfo.getShowType()); // 公开上传
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toMine = next();
        assertNotNull(toMine);
        assertEquals(MyUpResActivity.class.getName(), toMine.getComponent().getClassName());

        // My resources open on the under-review tab, which lists the new resource.
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class, toMine).setup().get();
        UpAllResFragment[] review = new UpAllResFragment[1];
        Screens.idleUntil(() -> (review[0] = Screens.find(mine.getSupportFragmentManager(), UpAllResFragment.class)) != null
                && review[0].viewModel.getItems().size() > 0);
        assertNotNull(review[0]);
        assertEquals("审核中", mine.viewModel.getTitles().get(mine.binding.contentPager.getCurrentItem())); // the tab's status-0 list (it read 已发布)
        UpResInfo res = (UpResInfo) review[0].viewModel.getItems().get(0);
        assertEquals("Tiny Game full", res.getTitle());
        assertEquals("com.example.tinygame", res.getPackageName());
        assertEquals(3, res.getType());
        java.util.List<String> texts = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(row(review[0].binding.srlCommon.rvList, 0).itemView);
        assertTrue(texts.toString(), texts.contains(apkBytes.length + "B")); // the uploaded file's size and the resource's own dates (it read 0B and 1970-01-01)
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("更新时间: ") && !t.contains("1970")));
    }

    /** The UP page's toolbar sits on top: a touch at its search box (reading the search hint) opens the search, one at 我的资源 my resources, one at back leaves. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void uploadHomeToolbarTakesTouches() throws Exception {
        AssetsUploadMainActivity main = Robolectric.buildActivity(AssetsUploadMainActivity.class).setup().get();
        assertEquals(main.getString(R.string.search_input_empty_tip), main.binding.searchText.getHint().toString());
        Screens.tapCentre(main.binding.searchText);
        assertEquals(UpResSearchActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the page's click debounce
        Screens.tapCentre(main.binding.myResIcon);
        assertEquals(MyUpResActivity.class.getName(), next().getComponent().getClassName());
        Screens.tapCentre(Screens.navigationButton(main.binding.toolbar));
        assertTrue(main.isFinishing());
    }

    /** The upload page's toolbar heads it (back, UP分享, 上传教程), and its wordless rows read: 上传教程 opens the tutorial, 请选择分类 the categories, 切换至后台上传 first asks for an app; back leaves. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a phone's text sizes: the rows lie one under another
    public void uploadPageRowsReadAndTakeTouches() throws Exception {
        SpUtils.getInstance().putBooleanNow("is_show_up_res_share_notice", true);
        AssetsUploadActivity upload = Robolectric.buildActivity(AssetsUploadActivity.class).setup().get();
        assertEquals("UP分享", upload.binding.tvTitle.getText().toString());
        Screens.tapCentre(upload.binding.tvShareHit);
        assertEquals("UP资源上传教程", next().getStringExtra("webViewTitle"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // past the page's click debounce
        assertEquals("请选择分类", upload.binding.tvClassification.getHint().toString());
        Screens.tapCentre(upload.binding.tvClassification);
        assertEquals(SelectClassificationActivity.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.tapCentre(upload.binding.backstageSubmit);
        assertEquals(java.util.Collections.singletonList("请选择需要上传的应用"),
                com.mitanor.market.ui.fragment.home.HomeTabTest.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.tapCentre(Screens.navigationButton(upload.binding.toolbar));
        assertTrue(upload.isFinishing());
    }

    /** Taps a photo slot, then hands the photo in where PictureSelector's result callback would, and waits for its BOS key. */
    static String pick(View slot, String name, Supplier<String> stored) throws Exception {
        Screens.pick(slot, true, name + ".jpg", "image/jpeg", name.getBytes(StandardCharsets.UTF_8), 0, 0);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next().getComponent().getClassName());
        Screens.idleUntil(() -> stored.get() != null);
        return stored.get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // the id-card boxes are touched
    public void uploaderAuthorisationSendsThreeIdPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // My resources -> the auth button (a user who is no uploader yet and has no application).
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        Screens.tapCentre(mine.binding.tvAuth);
        Intent toAuth = next();
        assertEquals(UploaderUploadAuthActivity.class.getName(), toAuth.getComponent().getClassName());
        UploaderUploadAuthActivity auth = Robolectric.buildActivity(UploaderUploadAuthActivity.class, toAuth).setup().get();

        String front = pick(auth.binding.ivUploadFront, "front", () -> auth.frontIdCardPath);
        String reverse = pick(auth.binding.ivUploadReverse, "reverse", () -> auth.reverseIdCardPath);
        String hand = pick(auth.binding.ivUploadHandHeld, "hand", () -> auth.handHeldIdCardPath);
        assertArrayEquals("front".getBytes(StandardCharsets.UTF_8), server.object("/files/bos/v1/mitanor-res/" + front));
        assertArrayEquals("reverse".getBytes(StandardCharsets.UTF_8), server.object("/files/bos/v1/mitanor-res/" + reverse));
        assertArrayEquals("hand".getBytes(StandardCharsets.UTF_8), server.object("/files/bos/v1/mitanor-res/" + hand));

        Screens.click(auth.binding.tvSubmit);
        Screens.idleUntil(auth::isFinishing);
        assertTrue(auth.isFinishing());
        String stored = server.items("id_cards");
        assertTrue(stored, stored.contains("\"front_id_card\":\"" + front + "\"") && stored.contains("\"verso_id_card\":\"" + reverse + "\"")
                && stored.contains("\"hand_id_card\":\"" + hand + "\"") && stored.contains("\"user_id\":1"));

        // Back on my resources the application shows as under review.
        shadowOf(mine).receiveResult(toAuth, Activity.RESULT_OK, shadowOf(auth).getResultIntent());
        assertEquals("免审资格正在审核中,请耐心等待...", mine.binding.tvUploaderAuthHit.getText().toString());
    }

    /** A user whose application was turned down (user 2, status 2) opens it again from my resources, sees why, and sends new photos: the stand-in's card is edited and under review again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // the id-card boxes are touched
    public void refusedAuthorisationIsEditedWithNewPhotos() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        Screens.idleUntil(() -> mine.uploaderCardInfo != null);
        Screens.tapCentre(mine.binding.tvAuth);
        Intent toAuth = next();
        UploaderUploadAuthActivity auth = Robolectric.buildActivity(UploaderUploadAuthActivity.class, toAuth).setup().get();
        assertEquals("手持照片不清晰", auth.binding.tvFailReason.getText().toString());

        pick(auth.binding.ivUploadFront, "front", () -> auth.frontIdCardPath);
        pick(auth.binding.ivUploadReverse, "reverse", () -> auth.reverseIdCardPath);
        String hand = pick(auth.binding.ivUploadHandHeld, "hand", () -> auth.handHeldIdCardPath);
        Screens.click(auth.binding.tvSubmit);
        Screens.idleUntil(auth::isFinishing);
        String stored = server.items("id_cards");
        assertTrue(stored, stored.contains("\"hand_id_card\":\"" + hand + "\"") && stored.contains("\"status\":\"0\"") && !stored.contains("card-2-hand"));
    }

    /** On a 360x780 dp phone the uploader (user 2) answers a user's feedback from my resources' 反馈 tab by a touch at its row's 回复 (it had no words); the stand-in keeps the reply with the report. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void feedbackIsAnsweredFromMyResources() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class, new Intent().putExtra("up_audit_tab_index", 5)).setup().get();
        UpResFeedbackListFragment[] tab = new UpResFeedbackListFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(mine.getSupportFragmentManager(), UpResFeedbackListFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        assertEquals("The launcher crashes on start", ((UpResFeedbackInfo) tab[0].viewModel.getItems().get(0)).getContent());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.tapCentre(tab[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvReply));
        UpResFeedbackReplyBottomDialogFragment reply = (UpResFeedbackReplyBottomDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("reply");
        reply.binding.etReplyContent.setText("Fixed in 1.0.3");
        Screens.click(reply.binding.tvReplySendInput);
        Screens.idleUntil(() -> !reply.isAdded());
        assertTrue(server.items("up_reports"), server.items("up_reports").contains("\"reply\":\"Fixed in 1.0.3\""));
    }

    /** On a 360x780 dp phone, 我的资源 → a tap at an approved resource (user 2's) opens its handle row, and a touch at its 数据 opens the panel of its download counters, each over its label (the panel was empty, the counters bare in the row). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dataOpensTheDownloadCounters() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        UpAllResFragment[] all = new UpAllResFragment[1];
        Screens.idleUntil(() -> (all[0] = Screens.find(mine.getSupportFragmentManager(), UpAllResFragment.class)) != null
                && all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Supplier<com.mitanor.market.databinding.ItemRvMyUpResAllBinding> row = () -> androidx.databinding.DataBindingUtil.getBinding(
                all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(row.get().tvDownDTotal.isShown());
        Screens.tapCentre(row.get().tvAppName);
        Screens.tapCentre(row.get().tvData);
        com.mitanor.market.databinding.ItemRvMyUpResAllBinding opened = row.get();
        assertEquals(java.util.Arrays.asList("0", "日下载", "0", "周下载", "0", "月下载", "12", "总下载"), java.util.Arrays.asList(
                opened.tvDownDay.getText().toString(), label(opened.clDownRank, opened.tvDownDay),
                opened.tvDownWeek.getText().toString(), label(opened.clDownRank, opened.tvDownWeek),
                opened.tvDownMonth.getText().toString(), label(opened.clDownRank, opened.tvDownMonth),
                opened.tvDownDTotal.getText().toString(), label(opened.clDownRank, opened.tvDownDTotal)));
        for (View counter : new View[]{opened.tvDownDay, opened.tvDownWeek, opened.tvDownMonth, opened.tvDownDTotal}) Screens.assertOnScreen(counter);
        Screens.png(opened.clDownRank, "my_up_res_data");
    }

    /** On a 360x780 dp phone, 我的资源 pulled fresh once user 2's resources under review are approved: a tap at a resource opens its handle row, and a touch at its 数据 opens the download counters (the row, taking a holder that had shown a resource under review, kept 数据 hidden). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void dataOpensTheDownloadCountersOfAResourceApprovedSince() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        com.google.gson.JsonArray ups = Screens.serverData(server).getAsJsonArray("up_res");
        for (com.google.gson.JsonElement up : ups) up.getAsJsonObject().addProperty("status", 0);
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        UpAllResFragment[] all = new UpAllResFragment[1];
        Screens.idleUntil(() -> (all[0] = Screens.find(mine.getSupportFragmentManager(), UpAllResFragment.class)) != null
                && all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Supplier<com.mitanor.market.databinding.ItemRvMyUpResAllBinding> row = () -> androidx.databinding.DataBindingUtil.getBinding(
                all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("审核中", row.get().tvAuditStatus.getText().toString());
        for (com.google.gson.JsonElement up : ups) up.getAsJsonObject().addProperty("status", 1); // approved meanwhile
        all[0].binding.srlCommon.srlRefresh.autoRefresh();
        Screens.idleUntil(() -> ((UpResInfo) all[0].viewModel.getItems().get(0)).getStatus() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.tapCentre(row.get().tvAppName);
        assertEquals("审核成功", row.get().tvAuditStatus.getText().toString());
        Screens.tapCentre(row.get().tvData);
        assertTrue(row.get().clDownRank.isShown());
        Screens.assertOnScreen(row.get().tvDownDTotal);
    }

    /** On a 360x780 dp phone, 我的资源 → a tap at an approved resource (user 2's) opens its handle row, and a touch at its 复制链接 puts the resource's share link, a page the stand-in serves, on the clipboard with 复制链接成功！！ (it copied nothing: the resources had no share_url). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void copyLinkPutsTheResourceLinkOnTheClipboard() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class).setup().get();
        UpAllResFragment[] all = new UpAllResFragment[1];
        Screens.idleUntil(() -> (all[0] = Screens.find(mine.getSupportFragmentManager(), UpAllResFragment.class)) != null
                && all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Supplier<com.mitanor.market.databinding.ItemRvMyUpResAllBinding> row = () -> androidx.databinding.DataBindingUtil.getBinding(
                all[0].binding.srlCommon.rvList.findViewHolderForAdapterPosition(0).itemView);
        Screens.tapCentre(row.get().tvAppName);
        assertEquals("复制链接", row.get().tvCopyLink.getText().toString());
        Screens.tapCentre(row.get().tvCopyLink);
        assertEquals(server.url() + "files/up-" + ((UpResInfo) all[0].viewModel.getItems().get(0)).getId() + ".html",
                ((android.content.ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(java.util.Collections.singletonList("复制链接成功！！"),
                com.mitanor.market.ui.fragment.home.HomeTabTest.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        Screens.png(mine.getWindow().getDecorView(), "my_up_res_copy_link");
    }

    /** The label standing under the counter in the panel. */
    static String label(android.view.ViewGroup panel, View counter) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            View label = panel.getChildAt(i);
            if (label != counter && label.getLeft() == counter.getLeft() && label.getTop() >= counter.getBottom())
                return ((android.widget.TextView) label).getText().toString();
        }
        return null;
    }

    @Test
    public void authorisationWithoutAllThreePhotosIsNotSent() throws Exception {
        UploaderUploadAuthActivity auth = Robolectric.buildActivity(UploaderUploadAuthActivity.class).setup().get();
        auth.frontIdCardPath = "temp/front.jpg";
        auth.reverseIdCardPath = "temp/reverse.jpg";
        Screens.click(auth.binding.tvSubmit);
        Screens.idleUntil(auth::isFinishing);
        assertFalse(auth.isFinishing());
        assertFalse(server.items("id_cards").contains("\"user_id\":1"));
    }
}
