/*
 * Builds a search header bar whose search area, QR icon and download icon each post a distinct
 * event on the default EventBus instead of handling the click locally. The view registers with
 * EventBus while attached to a window and unregisters on detach, where it also stops any keyword
 * rotation. After setSearchKeywords, an RxJava interval rotates the hint text on the main thread
 * through the supplied keywords. dispatchTouchEvent intercepts finger-up touches so taps anywhere
 * on those areas reach their click listeners.
 */
package com.mitanor.market.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.json.InfoJson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.mitanor.market.utils.ViewUtils;
import rx.Observable;
import unnamed.ClickGuard2;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchHeaderBar extends FrameLayout {

    /**
     * Holds the keyword-rotation interval; non-null means a rotation is active, and it is cleared
     * only in onDetachedFromWindow.
     */
    private Subscription     subscription;
    private ImageView        downloadCountView;
    private LinearLayout     searchBar;
    private ImageView        qrCodeView;
    private TextView         searchText;

    @TargetApi(21)
    public SearchHeaderBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public SearchHeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchHeaderBar(Context context) {
        super(context);
        init();
    }

    public static void onDownloadClick(View v) {
        postDownloadEvent(v);
    }

    /**
     * Every constructor ends here, so the inflated children and their listeners exist whatever
     * constructor the layout system picks.
     */
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_header_bar, this);

        downloadCountView = (ImageView) findViewById(R.id.search_bar_download_count);
        searchBar = (LinearLayout) findViewById(R.id.search_header_bar);
        qrCodeView = (ImageView) findViewById(R.id.search_header_bar_qrcode);
        searchText = (TextView) findViewById(R.id.search_header_bar_text);

        downloadCountView.setOnClickListener(v -> postDownloadEvent(v));
        searchBar.setOnClickListener(v -> postSearchEvent(v));
        qrCodeView.setOnClickListener(v -> postQrEvent(v));
    }

    /**
     * Returns without posting when ClickGuard2.isFastClick() is true. Otherwise the event goes out
     * whether the tap came from the listener or through callOnClick in dispatchTouchEvent.
     */
    private static void postDownloadEvent(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        EventBus.getDefault().post(new EventAty.Download());
    }

    public static void postSearchEvent(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        EventBus.getDefault().post(new EventAty.Search());
    }

    public static void postQrEvent(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        EventBus.getDefault().post(new EventAty.QR());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so a detached bar receives no subscribed events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops the interval, and nulling the field lets a later setSearchKeywords
        // start a new rotation.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCount(EventApp.RefreshDownloadTask task) {
    }

    public void setSearchKeywords(List<InfoJson.Config.Keyword> keywords) {
        // Only one rotation runs at a time, so a second call is ignored until detach clears the
        // subscription.
        if (subscription != null) {
            return;
        }

        if (keywords == null || keywords.size() == 0) {
            return;
        }

        int size = keywords.size();
        // The format is read once and reused on every tick.
        final String format = getContext().getResources().getString(R.string.search_bar_text);
        // rotate the hint keyword every 8 seconds
        subscription = Observable.interval(8, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> showKeyword(size, format, keywords, time), throwable -> onError(throwable));
    }

    /**
     * The interval emits 0, 1, 2 and so on, starting after the first 8-second wait, so the hint
     * changes only from then on. With three keywords, tick 4 gives 4 % 3 = 1 and shows the second
     * keyword.
     */
    private void showKeyword(int size, String format, List<InfoJson.Config.Keyword> keywords, Long time) {
        int index = (int) (time % size);
        searchText.setText(String.format(format, keywords.get(index).keyword));
    }

    private static void onError(Throwable throwable) {

    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Only ACTION_UP is handled; every other action, and any ACTION_UP outside the three
        // areas, goes through the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (ViewUtils.isTouchInView(searchBar, ev)) {
                    // The QR icon is tested before the search area so a tap on it fires the QR
                    // event rather than the search event.
                    if (ViewUtils.isTouchInView(qrCodeView, ev)) {
                        qrCodeView.callOnClick();
                        return true;
                    }
                    searchBar.callOnClick();
                    return true;
                }
                if (ViewUtils.isTouchInView(downloadCountView, ev)) {
                    downloadCountView.callOnClick();
                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static void handleError(Throwable e) {
        onError(e);
    }

    /**
     * Static entry point that forwards to the instance showKeyword with the same arguments.
     */
    public static void showKeyword(SearchHeaderBar target, int p1, String p2, List<InfoJson.Config.Keyword> p3, Long aLong) {
        target.showKeyword(p1, p2, p3, aLong);
    }

}
