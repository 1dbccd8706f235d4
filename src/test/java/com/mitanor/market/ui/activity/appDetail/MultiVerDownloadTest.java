package com.mitanor.market.ui.activity.appDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ItemRvAppOtherVerDlListBinding;
import com.mitanor.market.ui.dialog.AppMultiVerDlBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppMultiVerDlChildBottomDialogFragment;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.SplashVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** A multi-version app: its download button offers the versions, and choosing one downloads that version's file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MultiVerDownloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // As AppDetailDownloadTest: outside mainland China on wifi, with free space, storage and installing granted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        ShadowStatFs.registerStats(MyApp.getInstance2().getDownloadPath(), 100000, 50000, 50000);
        MyApp.getInstance2().setIpIsCn(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's detail opened, its download button tapped: the version chooser. */
    private static AppMultiVerDlBottomDialogFragment chooser() throws Exception {
        // The server config the start stores (it names the group the chooser offers).
        new SplashVM().loadBfConfig();
        Screens.idleUntil(() -> BfUtils.loadBfConfig() != null);
        NewAppDetailActivity.start(4, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewAppDetailActivity detail = Robolectric.buildActivity(NewAppDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.appDetail != null);

        Screens.click(detail.binding.downloadButton);
        AppMultiVerDlBottomDialogFragment chooser = (AppMultiVerDlBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("speed_other_ver");
        assertNotNull(chooser);
        return chooser;
    }

    private static ItemRvAppOtherVerDlListBinding row(RecyclerView list, int position) {
        return (ItemRvAppOtherVerDlListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void choosingAVersionDownloadsItsFile() throws Exception {
        RecyclerView versions = chooser().homeFragment.binding.otherVerList;
        assertEquals(3, versions.getAdapter().getItemCount());
        ItemRvAppOtherVerDlListBinding lite = row(versions, 0);
        assertEquals("Lite", lite.mergeBinding.tvAppVerName.getText().toString());

        Screens.tapCentre(lite.mergeBinding.getRoot());
        // The user goes on past the speed-version notice, then past the warning that the version is over a year old.
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.idTvOk));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString().contains("超过一年未曾更新"));
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        DownloadEntity task = Aria.download(this).getFirstDownloadEntity(server.url() + "files/app-4-lite.apk");
        assertNotNull(task);
        assertNull(Aria.download(this).getFirstDownloadEntity(server.url() + "files/app-4-full.apk"));
    }

    /** A version with attachments opens the list of its files (/app_multi_ver_attachments). */
    @Test
    public void aVersionWithAttachmentsListsItsFiles() throws Exception {
        AppMultiVerDlBottomDialogFragment chooser = chooser();
        ItemRvAppOtherVerDlListBinding mods = row(chooser.homeFragment.binding.otherVerList, 2);
        assertEquals("Mods", mods.mergeBinding.tvAppVerName.getText().toString());

        Screens.tapCentre(mods.mergeBinding.getRoot());
        Screens.idleUntil(() -> {
            AppMultiVerDlChildBottomDialogFragment files = Screens.find(chooser.getChildFragmentManager(), AppMultiVerDlChildBottomDialogFragment.class);
            return files != null && files.binding.recyclerView.getAdapter() != null;
        });
        RecyclerView files = Screens.find(chooser.getChildFragmentManager(), AppMultiVerDlChildBottomDialogFragment.class).binding.recyclerView;
        Screens.idleUntil(() -> files.findViewHolderForAdapterPosition(0) != null);
        Screens.assertOnScreen(row(files, 0).mergeBinding.getRoot());
        assertEquals("Mods", chooser.binding.title.getText().toString());
        assertEquals(1, files.getAdapter().getItemCount());
        assertEquals("Mod A", row(files, 0).mergeBinding.tvAppVerName.getText().toString());
        // The close icon goes back to the versions.
        Screens.tapCentre(chooser.binding.closeIcon);
        assertEquals("选择其他版本", chooser.binding.title.getText().toString());
    }
}
