package com.mitanor.market.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemDynamicAppRemarkBinding;
import com.mitanor.market.databinding.ItemRvPersonalMessageBinding;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.fragment.message.MyDynamicMessageFragment;
import com.mitanor.market.ui.fragment.message.PersonalMessageFragment;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemAppRemark;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The message centre's personal and dynamic tabs list what the stand-in holds; a reply opens its target; clean marks a tab read; settings reach the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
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
    public void tearDown() throws InterruptedException {
        Screens.awaitAnswers();
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    private static MyMessageActivity open(int messageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class).putExtra("messageType", messageType);
        MyMessageActivity page = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** The personal-message tab of the given message type (two tabs share the class). */
    private static PersonalMessageFragment personal(FragmentManager fm, int type) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof PersonalMessageFragment && ((PersonalMessageFragment) f).viewModel.getType().get() == type) {
                return (PersonalMessageFragment) f;
            }
            PersonalMessageFragment inner = f.isAdded() ? personal(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void replyIsListedAndOpensItsAppThenReads() throws Exception {
        MyMessageActivity page = open(2);
        Screens.idleUntil(() -> {
            PersonalMessageFragment f = personal(page.getSupportFragmentManager(), 4);
            return f != null && f.viewModel.getItems().size() == 1;
        });
        PersonalMessageFragment replies = personal(page.getSupportFragmentManager(), 4);
        assertNotNull(replies);
        MsgList reply = (MsgList) replies.viewModel.getItems().get(0);
        assertEquals("Player replied to you", reply.getTitle());

        RecyclerView list = replies.binding.includeSrlCommon.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((ItemRvPersonalMessageBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding())
                .rootLayout.performClick();
        Screens.idleUntil(reply::isIsRead);
        assertTrue(reply.isIsRead());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !NewAppDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(2, opened.getIntExtra("appId", 0));
    }

    /** Of three unread replies the first is deleted (long press, 确定); a tap on the third then marks that one read and takes its unread mark away. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void afterDeletingTheFirstReplyATapReadsTheThird() throws Exception {
        com.google.gson.JsonArray messages = Screens.serverData(server).getAsJsonArray("user_messages");
        for (int id = 2; id <= 3; id++) {
            com.google.gson.JsonObject more = messages.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", id);
            more.addProperty("title", "Reply " + id);
            messages.add(more);
        }
        MyMessageActivity page = open(2);
        Screens.idleUntil(() -> {
            PersonalMessageFragment f = personal(page.getSupportFragmentManager(), 4);
            return f != null && f.viewModel.getItems().size() == 3;
        });
        PersonalMessageFragment replies = personal(page.getSupportFragmentManager(), 4);
        RecyclerView list = replies.binding.includeSrlCommon.rvList;
        Screens.holdCentre(((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).itemView);
        Screens.tapCentre(DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE));
        Screens.idleUntil(() -> replies.viewModel.getItems().size() == 2);
        MsgList third = (MsgList) replies.viewModel.getItems().get(1);
        assertEquals(3, third.getId());

        // An error thrown while the answer is handled reaches RxJava's handler, which ends the app on a device.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Screens.tapCentre(list.findViewHolderForAdapterPosition(1).itemView);
            Screens.idleUntil(() -> third.isIsRead() || !crashes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertTrue(third.isIsRead());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemRvPersonalMessageBinding row = (ItemRvPersonalMessageBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals(View.GONE, row.msgStateIcon.getVisibility());
    }

    @Test
    public void dynamicTabListsRepliesToMyRemarks() throws Exception {
        MyMessageActivity page = open(0);
        Screens.idleUntil(() -> {
            MyDynamicMessageFragment f = Screens.find(page.getSupportFragmentManager(), MyDynamicMessageFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        MyDynamicMessageFragment dynamic = Screens.find(page.getSupportFragmentManager(), MyDynamicMessageFragment.class);
        assertNotNull(dynamic);
        assertEquals(1, dynamic.viewModel.getItems().size());
        assertTrue(dynamic.viewModel.getItems().get(0) instanceof ItemAppRemark);
    }

    /** On a 360x780 dp phone the toolbar's clean button is on screen, and a tap marks the 私信 tab's messages read. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void cleanMarksTheTabRead() throws Exception {
        MyMessageActivity page = open(2);
        Screens.idleUntil(() -> personal(page.getSupportFragmentManager(), 4) != null);
        Screens.assertOnScreen(page.binding.btnMessageClean);
        Screens.click(page.binding.btnMessageClean);
        Screens.idleUntil(() -> server.items("message_reads").contains("\"tab\":\"4\""));
        assertTrue(server.items("message_reads"), server.items("message_reads").contains("\"tab\":\"4\""));
    }

    /** On a 360x780 dp phone a tap at the dynamic remark row's author name opens their space, and one at its game's name opens the game. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void dynamicRemarksAuthorAndGameTakeTaps() throws Exception {
        MyMessageActivity page = open(0);
        Screens.idleUntil(() -> {
            MyDynamicMessageFragment f = Screens.find(page.getSupportFragmentManager(), MyDynamicMessageFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        RecyclerView list = Screens.find(page.getSupportFragmentManager(), MyDynamicMessageFragment.class).binding.includeSrlCommon.rvList;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ItemDynamicAppRemarkBinding row = (ItemDynamicAppRemarkBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.tapCentre(row.idTvUserName);
        Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalSpaceActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(2, space.getIntExtra("personal_space_user", 0));
        Screens.tapCentre(row.idMtvGameName);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewAppDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("appId", 0));
    }

    @Test
    public void settingsSwitchIsSentToTheServer() throws Exception {
        MyMessageActivity centre = open(3);
        centre.binding.btnMessageSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !MessageSettingsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class, next).setup().get();
        settings.binding.allMessageSwitch.setChecked(!settings.binding.allMessageSwitch.isChecked());
        String sent = settings.binding.allMessageSwitch.isChecked() ? "1" : "0";
        Screens.idleUntil(() -> server.items("msg_settings").contains("\"groups\":\"" + sent + "\""));
        assertTrue(server.items("msg_settings"), server.items("msg_settings").contains("\"groups\":\"" + sent + "\""));
    }
}
