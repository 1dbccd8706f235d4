/*
 * Search screen: the toolbar, a hint, clickable hot-word chips, a search-history list and a
 * history popup are filled in when the view model reports through its listener that each part is
 * ready. Typed text is debounced and passed to the view model's search. The keyboard's search key,
 * a hot-word tap or a history tap calls submitSearch and records a "search" event. The keyword
 * field holds the word shown in the hint and is submitted when the input is empty. Back closes the
 * history popup before leaving the screen.
 */
package com.mitanor.market.ui.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.data.dao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tac.android.base.aty.BaseActivity;

import unnamed.BindingAdapter;
import unnamed.UiUtils;
import unnamed.SearchBinding;
import unnamed.LoginNavigator;
import unnamed.HistoryPopup;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;
import unnamed.HistoryFooterBinding;
import unnamed.HistoryItemBinding;
import unnamed.SearchViewModel;

public class SearchActivity extends BaseActivity<SearchViewModel, SearchBinding> {

	/**
	 * Word shown in the input hint; set only by showHotWords and submitted by onEditorAction when
	 * the input is empty.
	 */
	private String keyword;
	/**
	 * Time of the latest text change, compared by each delayed search runnable to tell whether
	 * newer input arrived.
	 */
	private long time;
	/**
	 * Runs the delayed search runnables on the thread that creates the activity; handleMessage
	 * adds nothing of its own.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * Created lazily on the first popup request and reused, so show and hide always act on one
	 * instance.
	 */
	private HistoryPopup historyPopup;

	public static void start(Context context, String keyword) {
		Intent intent = new Intent(context, SearchActivity.class);
		// NEW_TASK lets callers start the screen from a non-activity context; the keyword travels
		// under the "KEY" extra.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("KEY", keyword);
		context.startActivity(intent);
	}

	private List<String> list = new ArrayList<String>();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// The view model must be bound before init, because init registers listeners on it and
		// starts loading.
		bindViewModel(2, new SearchViewModel());
		initToolbar();
		init();
	}

	private void initToolbar() {
		setAppBarView(binding.appBar);
		setSupportActionBar(binding.toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle("搜索");
		}
		binding.toolbar.setTitleTextColor(getResources().getColor(R.color.day_white));
		binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
		binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
	}

	private void onBackClick(View v) {
		onBackPressed();
	}


	private void init() {
		viewModel.setListener(new SearchViewModel.Listener() {
			@Override public void onHotWordsReady() {
				showHotWords();
			}

			@Override public void onHistoryReady() {
				initHistoryList();
			}

			@Override public void onHistoryPopupRequested() {
				showHistoryPopup();
			}
		});

		viewModel.setCallback((code, result) -> onResult(code, result));
		viewModel.loadData();
		initEditorAction();
		binding.searchInput.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Every change posts its own delayed runnable and none are cancelled, so the time
			// check in search decides which one actually runs.
			@Override public void afterTextChanged(Editable s) {
				time = System.currentTimeMillis();
				handler.postDelayed(() -> search(s), 500);
			}

			// runs only if no further input arrived during the last 500 ms
			private void search(Editable s) {
				// Example: changes at 0 ms and 300 ms post runnables for 500 ms and 800 ms; the
				// first sees 200 ms elapsed and does nothing, the second sees 500 ms and searches.
				if (System.currentTimeMillis() - time >= 500 && viewModel != null) {
					viewModel.search(s.toString(), bindToLifecycle());
				}
			}
		});
	}

	private void onResult(int code, String result) {
		if (code == 0) {
			UiUtils.showToast(this, result);
		}
	}

	private void showHistoryPopup() {
		if (historyPopup == null) {
			historyPopup = new HistoryPopup(binding.historyAnchor);
		}

		// Data is refreshed on every request, so a reused popup shows the current entries.
		historyPopup.update(viewModel.getPopupData());
		historyPopup.show();
	}

	private void showHotWords() {
		// Leaves the hint and chips untouched until the view model has a hot-word list.
		if (viewModel.getHotWords() == null) {
			return;
		}

		// A keyword passed to start wins over a random hot word; in that case an empty hot-word
		// list still sets the hint but adds no chips.
		if (getIntent().hasExtra("KEY")) {
			keyword = getIntent().getStringExtra("KEY");
		} else {
			int size = viewModel.getHotWords().size();
			if (size == 0) {
				return;
			}
			// Picks a uniform index in [0, size), e.g. one of 0..4 for five words.
			keyword = viewModel.getHotWords().get(new Random().nextInt(size));
		}
		binding.searchInput.setHint("大家都在搜  " + keyword);
		for (String s : viewModel.getHotWords()) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			final TextView textView = new TextView(this);
			textView.setText(s);
			final LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setLayoutParams(params);
			// The outer 7 dp padding spaces the chips apart; the inner 5 dp padding sits inside
			// the hollow border background.
			linearLayout.setPadding(DensityUtils.dpToPx(7), DensityUtils.dpToPx(7), DensityUtils.dpToPx(7), DensityUtils.dpToPx(7));
			int p = DensityUtils.dpToPx(5);
			textView.setPadding(p, p, p, p);
			textView.setLayoutParams(params);
			textView.setTextSize(16);
			textView.setTextColor(getResources().getColor(R.color.colorPrimary));
			textView.setOnClickListener(v -> {
				onHotWordClick(textView, v);
			});
			textView.setBackground(getDrawable(R.drawable.shape_theme_hollow));
			linearLayout.addView(textView);
			binding.hotWordContainer.addView(linearLayout);
		}
	}

	private void onHotWordClick(TextView textView, View v) {
		viewModel.submitSearch(textView.getText().toString());
		LoginNavigator.recordEvent(v.getContext(), "search", textView.getText().toString(), "");
	}


	private void initHistoryList() {
		binding.historyList.setLayoutManager(new LinearLayoutManager(this));
		// The second layout is the one whose binding is handled as the footer below, holding the
		// clear-history button.
		binding.historyList.setAdapter(new BindingAdapter<SearchHistoryDao>(viewModel.getList(), R.layout.layout_text_item,
				R.layout.layout_history_clean_button) {
			@Override public void bindItem(ViewHolder holder, int position) {
				if (holder.binding instanceof HistoryItemBinding) {
					HistoryItemBinding itemBinding = (HistoryItemBinding) holder.binding;
					itemBinding.bind(getData(position));

					itemBinding.getRoot().setOnClickListener(v -> {
						onHistoryItemClick(itemBinding, v);
					});

				} else if (holder.binding instanceof HistoryFooterBinding) {
					// the footer is the only item when the history is empty
					if (getItemCount() == 1) {
						holder.binding.getRoot().setVisibility(View.GONE);
					} else {
						holder.binding.getRoot().setVisibility(View.VISIBLE);
						((HistoryFooterBinding) holder.binding).clearButton.setOnClickListener(clearButton -> {
							// A tap that UiUtils.isFastClick reports as too soon is ignored.
							if (UiUtils.isFastClick()) {
								return;
							}
							viewModel.clearHistory();
						});
					}
				}
			}
		});
	}

	private void onHistoryItemClick(HistoryItemBinding itemBinding, View v) {
		if (UiUtils.isFastClick()) {
			return;
		}
		// Reads the keyword from the bound row view rather than from the data list.
		String keyword = itemBinding.keywordView.getText().toString();
		viewModel.submitSearch(keyword);
		LoginNavigator.recordEvent(v.getContext(), "search", keyword, "");
	}

	public void initEditorAction() {
		binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL covers the Enter key of a hardware keyboard as well as the soft keyboard's
		// search action.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
			String keyword = binding.searchInput.getText().toString();
			if (TextUtils.isEmpty(keyword)) {
				keyword = this.keyword;
			}
			viewModel.submitSearch(keyword);
			LoginNavigator.recordEvent(v.getContext(), "search", keyword, "");
			if (historyPopup != null && historyPopup.isShowing()) {
				historyPopup.hide();
			}
			// Returning true consumes the action; other action ids fall back to the default
			// handling.
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads history on each resume, so the list reflects searches submitted since the screen
		// was last shown.
		viewModel.refreshHistory();
	}

	@Override
	public void onBackPressed() {
		// While the popup is showing, back only hides it; the activity finishes on the next press.
		if (historyPopup != null && historyPopup.isShowing()) {
			historyPopup.hide();
		} else {
			super.onBackPressed();
		}
	}
}
