/*
 * Form screen for requesting a game: a list driven by SeekCrackAdapter and the view model, plus a
 * submit button in the app bar. The game-name, link and remark fields and the photo helper are
 * handed in from outside through setInputViews and setPhotosHelper; until the three fields are
 * set, submit does nothing. Submission validates the fields, joins any photo paths, posts
 * everything through Http.app.bbsAddApp and, on success, posts a refresh event and closes the
 * screen. A configured notice dialog is shown on open.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.ConfigJson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import tac.android.base.aty.BaseActivity;

import com.mitanor.common.http.RxSchedulers;
import unnamed.UiUtils;
import unnamed.ListBinding;
import unnamed.SeekCrackAdapter;
import unnamed.DingDialogHelper;
import unnamed.PhotosHelper;
import unnamed.DialogUtils;
import unnamed.SeekCrackSureViewModel;

public class SeekCrackSureActivity extends BaseActivity<SeekCrackSureViewModel, ListBinding> {

	public static void start(Context context) {
		Intent intent = new Intent(context, SeekCrackSureActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}


	private PhotosHelper photosHelper;
	private SeekCrackAdapter adapter;
	private EditText gameNameEdit;
	private EditText linkEdit;
	private EditText remarkEdit;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		bindViewModel(2, new SeekCrackSureViewModel());
		showNotice();
		init();
		// The callback is set before load, so the first result already reaches onCallback.
		viewModel.setCallback((code, result) -> onCallback(code, result));
		viewModel.load(bindToLifecycle());
		setupStrictMode();
	}

	/**
	 * Any result code hides the loading state; code and result are not inspected.
	 */
	private void onCallback(int code, String result) {
		hideLoading();
	}

	private void setupStrictMode() {
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		// Installs a VM policy built from a fresh builder, replacing the process's current VM
		// policy.
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
	}

	private void showNotice() {
		ConfigJson.Def.Bbs.BbsAddNotice notice = ConfigManger.getBbsAddNotice();
		// A null notice means no dialog is shown.
		if (notice == null) {
			return;
		}

		DialogUtils.showDialog(this, notice.title, notice.content, "知道了", () -> {
			onNoticeDismissed();
		});
	}

	// nothing to do once the notice is closed
	private static void onNoticeDismissed() {

	}

	@SuppressLint("RestrictedApi")
	private void init() {
		setAppBarView(binding.appBar);
		binding.txtTitle.setText("求破解");
		binding.backButton.setOnClickListener(v -> onBackClick(v));
		binding.submitButton.setText("提交");
		binding.submitButton.setVisibility(View.VISIBLE);
		binding.submitButton.setOnClickListener(v -> onSubmitClick(v));
		// Pull-to-refresh is disabled; the swipe layout only hosts the list.
		binding.swipeLayout.setEnabled(false);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter = new SeekCrackAdapter());
		viewModel.bindAdapter(adapter);
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	private void onSubmitClick(View v) {
		submit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the photo helper first, when one was registered, before the base class
		// handles them.
		if (photosHelper != null) {
			photosHelper.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void setPhotosHelper(PhotosHelper photosHelper) {
		this.photosHelper = photosHelper;
	}

	public void setInputViews(EditText gameNameEdit, EditText linkEdit, EditText remarkEdit) {
		this.gameNameEdit = gameNameEdit;
		this.linkEdit = linkEdit;
		this.remarkEdit = remarkEdit;
	}

	private void hideLoading() {
		binding.swipeLayout.setRefreshing(false);
		// Expects contentLayout to contain a view with the id loadingView.
		View loadingView = binding.contentLayout.findViewById(R.id.loadingView);
		loadingView.setVisibility(View.GONE);
	}

	private void submit() {
		// Without all three fields registered through setInputViews, a submit tap does nothing.
		if (gameNameEdit == null || linkEdit == null || remarkEdit == null) {
			return;
		}
		String gameName = gameNameEdit.getText().toString();
		String link = linkEdit.getText().toString();
		String remark = remarkEdit.getText().toString();

		// Checks run in order and stop at the first failure with a toast: name, link present, link
		// scheme, remark.
		if (TextUtils.isEmpty(gameName)) {
			UiUtils.showToast(this, "请输入游戏名称");
			return;
		}
		if (TextUtils.isEmpty(link)) {
			UiUtils.showToast(this, "请输入发现游戏的链接地址");
			return;
		}
		if (!(link.startsWith("http://") || link.startsWith("https://"))) {
			UiUtils.showToast(this, "链接地址需要包含http://或https://");
			return;
		}
		if (TextUtils.isEmpty(remark)) {
			UiUtils.showToast(this, "请输入其他说明");
			return;
		}
		submitApp(gameName, link, remark);
	}

	private void submitApp(String gameName, String link, String remark) {
		DingDialogHelper.showLoading(this, true);
		String images = null;
		// Photos are sent as one comma-joined string, e.g. paths a and b give "a,b"; with no
		// photos, images stays null.
		if (photosHelper != null && photosHelper.photoPaths != null && photosHelper.photoPaths.size() != 0) {
			images = TextUtils.join(",", photosHelper.photoPaths);
		}
		Http.app.bbsAddApp(gameName, link, remark, images)
				.map(Http::getData)
				.compose(RxSchedulers.applyLifecycle(bindToLifecycle()))
				.subscribe(o -> {
					onSubmitSuccess(o);
				}, e -> {
					onSubmitError(e);
				});
	}

	private void onSubmitSuccess(Object o) {
		DingDialogHelper.dismissLoading();
		UiUtils.showToast(this, "发表成功");
		// Posted on the default EventBus before finish closes the form.
		EventBus.getDefault().post(new EventAty.RefreshSeeckCrack());
		finish();
	}

	private void onSubmitError(Throwable e) {
		DingDialogHelper.dismissLoading();
		// Same mapping as elsewhere: connection and unknown-host errors, then timeouts, then the
		// raw message.
		if (e instanceof ConnectException || e instanceof UnknownHostException) {
			toast("你的网络异常，请稍后再试");
		} else if (e instanceof SocketTimeoutException) {
			toast("网络不给力，请稍后再试");
		} else {
			toast(e.getMessage());
		}
	}
}
