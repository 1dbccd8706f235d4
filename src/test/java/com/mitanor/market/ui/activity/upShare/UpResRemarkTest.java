package com.mitanor.market.ui.activity.upShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.databinding.ItemFeedbackProblemBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.mitanor.market.ui.dialog.UpResRemarkPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResReplyPublishBottomDialogFragment;
import com.mitanor.market.ui.dialog.UpResRwardDialogFragment;
import com.mitanor.market.ui.fragment.upShare.UpResDetailFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** What a signed-in user does on a UP resource's detail: remark on it, reply to a remark, reward the uploader, send feedback. */
@RunWith(RobolectricTestRunner.class)
public class UpResRemarkTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        Utils.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\",\"is_realname\":true,\"beans_count\":30}");
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        SpUtils.getInstance().putString("userInfo", "");
        server.stop();
    }

    static UpResDetailActivity openDetail(int tab) {
        UpResDetailActivity.startWithTab(1, tab);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UpResDetailActivity.class, next).setup().get();
    }

    static void click(android.view.View view) {
        // past ClickUtils' debounce of the click before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // and past it again, so a global debounce is re-enabled before the looper is reset
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void remarkAndReplyArePublishedOnTheRemarkTab() throws Exception {
        UpResDetailActivity detail = openDetail(1);
        UpResRemarkFragment[] tab = new UpResRemarkFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResRemarkFragment.class)) != null
                && tab[0].viewModel.getItems().size() > 0);
        assertNotNull(tab[0]);

        // The remark bar under the remark tab opens the publish sheet.
        click(detail.binding.clRemark);
        UpResRemarkPublishBottomDialogFragment publish = (UpResRemarkPublishBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_remark");
        assertNotNull(publish);
        publish.binding.etRemark.setText("The extra levels are great");
        click(publish.binding.tvReplySendInput);
        Screens.idleUntil(() -> tab[0].viewModel.getItems().size() == 2);
        assertEquals("The extra levels are great", ((DiscussionRemark) tab[0].viewModel.getItems().get(0)).getContent());

        // Tapping a remark's text opens the reply sheet for it; the reply shows under that remark.
        RecyclerView list = tab[0].binding.srlCommon.rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.idTvContent));
        UpResReplyPublishBottomDialogFragment reply = (UpResReplyPublishBottomDialogFragment)
                tab[0].getChildFragmentManager().findFragmentByTag("up_res_reply");
        assertNotNull(reply);
        reply.binding.etReplyContent.setText("Agreed");
        click(reply.binding.tvReplySendInput);
        DiscussionRemark first = (DiscussionRemark) tab[0].viewModel.getItems().get(1);
        Screens.idleUntil(() -> first.getTwoReply() != null && first.getTwoReply().size() > 0);
        assertEquals("Works well", first.getContent());
        assertEquals("Agreed", first.getTwoReply().get(0).getContent());
        assertEquals(1, first.getReplyNum());
    }

    @Test
    public void rewardIsListedAmongTheResourceRewards() throws Exception {
        UpResDetailActivity detail = openDetail(0);
        UpResDetailFragment[] tab = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        assertNotNull(tab[0]);

        click(tab[0].binding.vBottomAppreciate);
        UpResRwardDialogFragment reward = (UpResRwardDialogFragment) tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise");
        assertNotNull(reward);
        click(reward.binding.okText);
        // CommonDialogs asks to confirm that the beans are deducted.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.confirm));
        Screens.idleUntil(() -> !reward.isAdded());

        click(tab[0].binding.tvRewardMore);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpResRwardListActivity.class.getName(), next.getComponent().getClassName());
        UpResRwardListActivity list = Robolectric.buildActivity(UpResRwardListActivity.class, next).setup().get();
        Screens.idleUntil(() -> list.viewModel.getItems().size() > 0);
        AnswerPraiseUserList row = (AnswerPraiseUserList) list.viewModel.getItems().get(0);
        assertEquals(5, row.getAmount());
        assertEquals("Demo", row.getUser().getName());
    }

    static UpFeedbackActivity openFeedback() throws InterruptedException {
        // UpResDetailBottomDialogFragment's feedback row hands over the resource as "up_info".
        UpResInfo res = new UpResInfo();
        res.setId(1);
        Bundle extras = new Bundle();
        extras.putParcelable("up_info", res);
        UpFeedbackActivity feedback = Robolectric.buildActivity(UpFeedbackActivity.class, new Intent().putExtras(extras)).setup().get();
        Screens.idleUntil(() -> feedback.viewModel.getProblemTypes().size() > 0);
        return feedback;
    }

    @Test
    public void feedbackToTheUploaderIsSent() throws Exception {
        UpFeedbackActivity feedback = openFeedback();
        assertEquals(2, feedback.viewModel.getProblemTypes().size());
        RecyclerView types = feedback.binding.problemTypeRv;
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        click(((ItemFeedbackProblemBinding) DataBindingUtil.getBinding(types.findViewHolderForAdapterPosition(1).itemView)).radioButton);
        feedback.binding.problemContent.setText("Version 1.0.2 is out");
        click(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackWithoutAProblemTypeIsNotSent() throws Exception {
        UpFeedbackActivity feedback = openFeedback();
        feedback.binding.problemContent.setText("Version 1.0.2 is out");
        click(feedback.binding.appToolbarSubmit);
        Screens.idleUntil(feedback::isFinishing);
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void uploaderCannotRewardOwnResource() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\",\"is_realname\":true}");
        UpResDetailActivity detail = openDetail(0);
        UpResDetailFragment[] tab = new UpResDetailFragment[1];
        Screens.idleUntil(() -> (tab[0] = Screens.find(detail.getSupportFragmentManager(), UpResDetailFragment.class)) != null
                && tab[0].viewModel.getAnswerPraise().get() != null);
        click(tab[0].binding.vBottomAppreciate);
        assertNull(tab[0].getChildFragmentManager().findFragmentByTag("up_res_praise"));
    }
}
