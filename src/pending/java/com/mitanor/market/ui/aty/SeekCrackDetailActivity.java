/*
 * Detail screen for one forum entry. The title and entry id come from intent extras; the id
 * selects the detail fragment placed in the container and is also the target of comments sent from
 * the bottom input. Focusing the input or sending requires a logged-in user; otherwise a toast
 * appears and the login screen opens. A successful send clears the input and posts an event on the
 * default EventBus, while failures turn network exceptions into toasts.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.mitanor.market.R;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.BbsAppJson;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.ui.fm.SeekCrackDetailFm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import com.mitanor.common.http.RxSchedulers;
import unnamed.ActivityViewModel;
import fragment.FragmentUtils;
import unnamed.SeekCrackDetailBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;

public class SeekCrackDetailActivity extends BaseActivity<ActivityViewModel, SeekCrackDetailBinding> {

	/**
	 * Entry id of the shown post, reused as the target of every sent comment.
	 */
	public int id;

	public static void start(Context context, String name, int id) {
		Intent intent = new Intent(context, SeekCrackDetailActivity.class);
		intent.putExtra("TITLE", name);
		intent.putExtra("BBS_ID", id);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_detail);
		initTop();
		loadFragment();
	}

	private void loadFragment() {
		id = 0;
		// start always supplies BBS_ID; otherwise the intent must carry a BbsAppJson under "DATA",
		// whose id is used.
		if (getIntent().hasExtra("BBS_ID")) {
			id = getIntent().getIntExtra("BBS_ID", 0);
		} else {
			BbsAppJson item = getIntent().getParcelableExtra("DATA");
			id = item.id;
		}

		FragmentUtils.replace(this, R.id.container, SeekCrackDetailFm.newInstance(id));
	}

	@SuppressLint("RestrictedApi")
	private void initTop() {
		// Same fallback as for the id: without a "TITLE" extra, the name comes from the "DATA"
		// parcelable.
		if (getIntent().hasExtra("TITLE")) {
			binding.txtTitle.setText(getIntent().getStringExtra("TITLE"));
		} else {
			BbsAppJson data = getIntent().getParcelableExtra("DATA");
			binding.txtTitle.setText(data.name);
		}

		binding.backButton.setOnClickListener(v -> onBackPressed());
		// Gaining focus without a login drops the focus again, so the field does not keep it while
		// the login screen opens.
		binding.commentInput.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				if (!UserManager.getInstance().isLogin()) {
					toast("请先登录!");
					binding.commentInput.clearFocus();
					LoginNavigator.navigateToLogin(this, 1);
				}
			}
		});

		binding.commentInput.setOnEditorActionListener((view, actionId, event) -> {
			// IME_NULL also covers the hardware Enter key, not only the soft keyboard's send
			// action.
			if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
				if (!UserManager.getInstance().isLogin()) {
					toast("请先登录!");
					LoginNavigator.navigateToLogin(this, 1);
					return true;
				}
				String comment = binding.commentInput.getText().toString().trim();
				if (TextUtils.isEmpty(comment)) {
					toast("请输入内容!");
					// Returning false for empty text leaves the action unconsumed.
					return false;
				}
				// The loading dialog stays up until either onCommentSuccess or onCommentError
				// dismisses it.
				DingDialogHelper.showLoading(this, true);
				comment = comment.trim();
				sendComment(id, comment);
				return true;
			}
			return false;
		});
	}

	private void sendComment(int id, String comment) {
		Http.app.bbsComment(id, 10, comment)
				.map(Http::getData)
				.compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
				.subscribe(s -> {
					onCommentSuccess(s);
				}, e -> {
					onCommentError(e);
				});
	}

	private void onCommentSuccess(BbsCommentJson s) {
		DingDialogHelper.dismissLoading();
		binding.commentInput.setText("");
		EventBus.getDefault().post(new EventAty.Ding(4));
	}

	private void onCommentError(Throwable e) {
		DingDialogHelper.dismissLoading();
		// ConnectException and UnknownHostException give the network-error text, a timeout gives
		// its own text, and any other error shows its message.
		if (e instanceof ConnectException || e instanceof UnknownHostException) {
			toast("你的网络异常，请稍后再试");
		} else if (e instanceof SocketTimeoutException) {
			toast("网络不给力，请稍后再试");
		} else {
			toast(e.getMessage());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
