package com.mitanor.market.ui.activity.upShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvUploadClassifyBinding;
import com.mitanor.market.databinding.ItemRvUploadClassifyChildBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment;
import com.mitanor.market.ui.fragment.upShare.UpAllResFragment;
import com.mitanor.market.utils.apk.BpkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import apiserver.ApiServer;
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

    static void click(android.view.View view) {
        // past ClickUtils' debounce of the click before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // and past it again, so a global debounce is re-enabled before the looper is reset
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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

    @Test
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
        click(main.binding.addAssetsIcon);
        AssetsUploadActivity upload = Robolectric.buildActivity(AssetsUploadActivity.class, next()).setup().get();
        click(upload.binding.tvAppUploadHit);
        Intent toPicker = next();
        assertEquals(LocalResourceActivity.class.getName(), toPicker.getComponent().getClassName());
        LocalResourceActivity picker = Robolectric.buildActivity(LocalResourceActivity.class, toPicker).setup().get();
        UninstallAppFragment[] installed = new UninstallAppFragment[1];
        Screens.idleUntil(() -> (installed[0] = Screens.find(picker.getSupportFragmentManager(), UninstallAppFragment.class)) != null
                && installed[0].getAppList().size() > 0);
        assertNotNull(installed[0]);
        int position = 0;
        while (!((BpkInfo) installed[0].getAppList().get(position)).info.packageName.equals(tiny.packageName)) position++;
        click(row(installed[0].binding.srlCommon.rvList, position).itemView.findViewById(R.id.idMtvUninstall));

        // The file goes to object storage under up/file/<year><week>/<md5>.apk, then the page waits for the form.
        Screens.idleUntil(() -> upload.uploadStatus == upload.waitingState);
        assertEquals(upload.waitingState, upload.uploadStatus);
        Calendar now = Calendar.getInstance();
        String key = "up/file/" + now.get(Calendar.YEAR) + now.get(Calendar.WEEK_OF_YEAR) + "/"
                + EncryptUtils.encryptMD5ToString(apkBytes).toLowerCase() + ".apk";
        assertArrayEquals(apkBytes, server.object("/files/bos/v1/mitanor-res/" + key));

        upload.binding.etUpResTitle.setText("Tiny Game full");
        upload.binding.etRemark.setText("A small game to try");
        click(upload.binding.tvChinese);
        click(upload.binding.tvClassification);
        Intent toClassify = next();
        SelectClassificationActivity classify = Robolectric.buildActivity(SelectClassificationActivity.class, toClassify).setup().get();
        Screens.idleUntil(() -> classify.viewModel.getClassifications().size() > 0);
        RecyclerView children = ((ItemRvUploadClassifyBinding) DataBindingUtil.getBinding(
                row(classify.binding.rvClassification, 0).itemView)).classifyChildList;
        click(((ItemRvUploadClassifyChildBinding) DataBindingUtil.getBinding(row(children, 0).itemView)).itemNameView);
        shadowOf(upload).receiveResult(toClassify, Activity.RESULT_OK, shadowOf(classify).getResultIntent());
        upload.binding.cbAgreementPolicy.setChecked(true);

        click(upload.binding.submitNow);
        Dialog type = ShadowDialog.getLatestDialog();
        ((RadioButton) type.findViewById(R.id.publicShare)).setChecked(true);
        click(type.findViewById(R.id.idConfirmbtn));
        Intent toMine = null;
        for (int i = 0; i < 300 && toMine == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            toMine = next();
        }
        assertEquals(MyUpResActivity.class.getName(), toMine.getComponent().getClassName());

        // My resources open on the under-review tab, which lists the new resource.
        MyUpResActivity mine = Robolectric.buildActivity(MyUpResActivity.class, toMine).setup().get();
        UpAllResFragment[] review = new UpAllResFragment[1];
        Screens.idleUntil(() -> (review[0] = Screens.find(mine.getSupportFragmentManager(), UpAllResFragment.class)) != null
                && review[0].viewModel.getItems().size() > 0);
        assertNotNull(review[0]);
        UpResInfo res = (UpResInfo) review[0].viewModel.getItems().get(0);
        assertEquals("Tiny Game full", res.getTitle());
        assertEquals("com.example.tinygame", res.getPackageName());
        assertEquals(3, res.getType());
    }
}
