/*
 * Shows the detail page for one app, which it looks up in Fsm by an integer id argument. The page
 * covers the description, update notes, VIP tip and VIP table, tags, a warning, a gallery with
 * optional video, developer and similar apps inflated from stubs, and up to three server-opening
 * events. onCreate injects the id and fetches the App. onCreateView inflates the layout, binds the
 * annotated fields and finds the two stubs, and onViewCreated runs bindAll only when both the app
 * and its detail exist. Public static handle* methods forward clicks to private handlers, and
 * three flags hold the toggled state of the collapsible text sections.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.AppDetailJson;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.mvp.impl.view.aty.AppImageActivity;
import com.mitanor.market.mvp.impl.view.aty.AppVideoActivity;
import com.mitanor.market.mvp.impl.view.aty.DevActivity;
import com.mitanor.market.mvp.impl.view.aty.TypeActivity;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.AppAdvertItem;
import com.mitanor.market.ui.FlowLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.linearlistview.LinearListView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DescClickFactory;
import unnamed.UpdateDescClickFactory;
import unnamed.BtVipClickFactory;
import unnamed.LabelClickFactory;
import unnamed.GalleryClickFactory;
import unnamed.PlayClickFactory;
import unnamed.DevClickFactory;
import unnamed.SimilarClickFactory;
import unnamed.AlertDialogUtil;
import unnamed.ViewBackgrounds;
import unnamed.NetworkUtil;
import com.mitanor.market.util.Format;
import unnamed.ResourceUtil;
import com.mitanor.market.util.Phone;
import unnamed.FragmentArgsInjector;
import com.mitanor.market.ui.fragment.appDetail.GalleryAdapter;

@FragmentWithArgs
public class AppDetailFm extends Fragment {
    /**
     * Number of lines the VIP tip keeps while collapsed.
     */
    private static final int BT_VIP_EXPAND_LINES = 10;
    /**
     * Collapsed line count for the description and update notes. Integer division gives 10 / 5 = 2
     * lines.
     */
    private static final int DESC_EXPAND_LINES = BT_VIP_EXPAND_LINES / 5;

    @Bind(R.id.content_layout) NestedScrollView contentLayout;
    @Bind(R.id.app_detail_info_des) TextView des;
    @Bind(R.id.app_detail_info_no_google) TextView desNoGoogle;
    @Bind(R.id.app_detail_update_des) TextView updateDes;
    @Bind(R.id.app_detail_bt_vip) TextView btVip;
    @Bind(R.id.app_detail_info_des_title) TextView desTitle;
    @Bind(R.id.app_detail_update_des_title) TextView updateDesTitle;
    @Bind(R.id.app_detail_bt_vip_title) TextView btVipTitle;
    @Bind(R.id.vip_table_title) TextView vipTableTitle;
    @Bind(R.id.rl_update_des) RelativeLayout rlUpdateDes;
    @Bind(R.id.rl_bt_vip) RelativeLayout rlBtVip;
    @Bind(R.id.rl_info_des) RelativeLayout rlInfoDes;
    @Bind(R.id.app_detail_info_tags_layout) FlowLayout tagsLayout;


    /**
     * The expansion flags belong to the fragment, not to its view, and each starts collapsed.
     * Every click flips its flag before the matching text view is restyled.
     */
    private boolean descExpanded = false;
    private boolean updateDescExpanded = false;
    private boolean btVipExpanded = false;

    @Bind(R.id.linearlistView) LinearListView linearListView;
    @Bind(R.id.vip_table) TableLayout vipTable;
    /**
     * Found by ID in onCreateView. Each stub is inflated at most once, and only when its list is
     * non-empty, because ViewStub.inflate removes the stub from its parent.
     */
    private ViewStub devStub;
    private ViewStub similarStub;

    // 活动相关
    @Bind(R.id.txt_info_event_title_1) TextView txtInfoEventTitle1;
    /**
     * bindEvents reads these slots by position, with index 0 to 2 mapping to slot 1 to 3.
     */
    @Bind(R.id.txt_info_event_title_2) TextView txtInfoEventTitle2;
    @Bind(R.id.txt_info_event_title_3) TextView txtInfoEventTitle3;

    @Bind(R.id.txt_info_event_time_1) TextView txtInfoEventTime1;
    @Bind(R.id.txt_info_event_time_2) TextView txtInfoEventTime2;
    @Bind(R.id.txt_info_event_time_3) TextView txtInfoEventTime3;

    @Bind(R.id.image_info_event_1) ImageView imageInfoEvent1;
    @Bind(R.id.image_info_event_2) ImageView imageInfoEvent2;
    @Bind(R.id.image_info_event_3) ImageView imageInfoEvent3;

    /**
     * The root view is kept so that bindEvents can find the event container by ID. onDestroy
     * clears it.
     */
    private View view;
    private Callback callback;

    /**
     * Filled by FragmentArgsInjector.inject from the fragment arguments. Until then it holds the
     * int default 0.
     */
    @Arg public int id;

    /**
     * Returns the stored callback field exactly as it is.
     */
    public Callback getCallback() {
        return callback;
    }

    /**
     * Stays null when Fsm has no app for the id; onViewCreated then skips all binding.
     */
    private App app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the lookup below. Otherwise getApp would receive the default
        // id of 0, not the passed argument.
        FragmentArgsInjector.inject(this);

        app = Fsm.getInstance().getApp(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to false, the container only supplies layout parameters; the
        // fragment manager adds the view itself.
        view = inflater.inflate(R.layout.app_detail_info, container, false);
        // Binding here fills every @Bind field. A missing or mistyped view in app_detail_info
        // fails at this point.
        ButterKnife.bind(this, view);
        devStub = (ViewStub) view.findViewById(R.id.app_detail_dev);
        similarStub = (ViewStub) view.findViewById(R.id.app_detail_similar);
        return view;
    }

    /**
     * Clears the bound fields when the view goes away; the fragment and the App object remain.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no app or no detail, the layout stays exactly as inflated, and no listeners or
        // content are set.
        if (app == null) {
            return;
        }

        if (app.detail == null) {
            return;
        }

        // Runs only after onCreateView has bound the fields and found the stubs, which every bind
        // step depends on.
        bindAll();
    }

    /**
     * Fills the text sections, the VIP table, the tags and the warning from app.detail, and hides
     * the optional sections that have no content.
     */
    private void bindInfo() {

        des.setText(app.detail.des);
        // A click anywhere on the description row toggles its expansion, not just a click on the
        // text.
        rlInfoDes.setOnClickListener(DescClickFactory.create(this));

        // Null and empty update notes are treated alike: the row is hidden and gets no click
        // listener.
        if (TextUtils.isEmpty(app.detail.lastUpdateVerDesc)) {
            rlUpdateDes.setVisibility(View.GONE);
        } else {
            updateDes.setText(app.detail.lastUpdateVerDesc);
            rlUpdateDes.setOnClickListener(UpdateDescClickFactory.create(this));
        }
        if (!TextUtils.isEmpty(app.detail.btVipTip)) {
            rlBtVip.setVisibility(View.VISIBLE);
            btVip.setText(app.detail.btVipTip);
            rlBtVip.setOnClickListener(BtVipClickFactory.create(this));
        } else {
            rlBtVip.setVisibility(View.GONE);
        }

        // Only a null table hides the section. A non-null but empty list shows the title with no
        // rows.
        if (app.detail.btVipTable != null) {
            vipTable.setVisibility(View.VISIBLE);
            vipTableTitle.setVisibility(View.VISIBLE);
            addVipRows(app.detail.btVipTable);
        } else {
            vipTable.setVisibility(View.GONE);
            vipTableTitle.setVisibility(View.GONE);
        }

        // Each tag becomes its own TextView with 5 dp padding and 7 dp margins on every side.
        // Clicking it posts that tag's text.
        for (String s : app.detail.tags) {
            TextView tv = new TextView(tagsLayout.getContext());
            tv.setText(s);
            int w = LinearLayout.LayoutParams.WRAP_CONTENT;
            int h = LinearLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            int p = Phone.dip2px(5.0f);
            int m = Phone.dip2px(7.0f);
            lp.setMargins(m, m, m, m);
            tv.setPadding(p, p, p, p);
            tv.setLayoutParams(lp);
            tv.setTextSize(13.0f);
            tv.setTextColor(ResourceUtil.getColor(R.color.app_item_button_green_normal));
            // The listener captures the tag string, not the view, and ends up in handleLabelClick.
            tv.setOnClickListener(LabelClickFactory.create(s));
            tv.setBackground(ViewBackgrounds.createBackground());
            tagsLayout.addView(tv);
        }

        // There is no else branch, so an empty warning leaves desNoGoogle at whatever visibility
        // the layout declares.
        if (null != app.detail.warn && !TextUtils.isEmpty(app.detail.warn)) {
            desNoGoogle.setVisibility(View.VISIBLE);
            desNoGoogle.setText(app.detail.warn);
        }
    }

    /**
     * Flips the flag and then restyles the update notes, using the 2-line collapsed limit.
     */
    private void onUpdateDescClick(View v) {
        updateDescExpanded = !updateDescExpanded;
        setTextExpanded(this.updateDes, updateDesTitle, updateDescExpanded);
    }

    private void onDescClick(View v) {
        descExpanded = !descExpanded;
        setTextExpanded(this.des, desTitle, descExpanded);
    }

    /**
     * The VIP tip uses its own 10-line limit instead of the shared 2-line one.
     */
    private void onBtVipClick(View v) {
        btVipExpanded = !btVipExpanded;
        applyExpanded(BT_VIP_EXPAND_LINES, this.btVip, btVipTitle, btVipExpanded);
    }

    /**
     * Shorthand for applyExpanded with DESC_EXPAND_LINES, which is 2 lines.
     */
    public static void setTextExpanded(final TextView tv, TextView title, boolean ex) {
        applyExpanded(DESC_EXPAND_LINES, tv, title, ex);
    }

    /**
     * Expanding removes the ellipsis and the single-line limit. Collapsing ellipsizes at the end
     * and fixes the height to the given number of lines. Both states keep the left title icon and
     * swap only the right open/close icon.
     */
    public static void applyExpanded(int lines, final TextView tv, TextView title, boolean ex) {
        if (ex) {
            tv.setEllipsize(null);
            tv.setSingleLine(false);
            title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_title_left, 0, R.mipmap.ic_detail_close, 0);
        } else {
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setLines(lines);
            title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_title_left, 0, R.mipmap.ic_detail_open, 0);
            // If the text fits within the limit there is nothing hidden, so the background is
            // cleared. getLineCount reads the current text layout and returns 0 before the view
            // has been laid out.
            if (tv.getLineCount() < lines) {
                tv.setBackground(null);
            }
        }
    }

    /**
     * The clicked view is ignored. Only the tag text travels, as an EventAty.Label on the default
     * EventBus.
     */
    private static void postLabel(String text, View v) {
        EventBus.getDefault().post(new EventAty.Label(text));
    }

    /**
     * Adds one key/value row per entry, with alternating colours. Even indexes get
     * error_view_background and odd ones get tabbar_background_color, so rows 0, 1, 2 are coloured
     * even, odd, even.
     */
    private void addVipRows(List<AppDetailJson.VipTable> btVipTable) {
        for (int i = 0; i < btVipTable.size(); i++) {
            // Inflated with no parent and then added to the table, so the row's root layout
            // parameters are not applied at inflation time.
            View inflate = View.inflate(getContext(), R.layout.layout_table_item, null);
            TextView key = (TextView) inflate.findViewById(R.id.tv_key);
            key.setText(btVipTable.get(i).key);
            TextView value = (TextView) inflate.findViewById(R.id.tv_value);
            value.setText(btVipTable.get(i).val);

            if (i % 2 != 0) {
                inflate
                        .findViewById(R.id.tv_key)
                        .setBackgroundColor(getResources()
                                .getColor(R.color.tabbar_background_color));
                inflate
                        .findViewById(R.id.tv_value)
                        .setBackgroundColor(
                                getResources().getColor(R.color.tabbar_background_color));
            } else {
                inflate
                        .findViewById(R.id.tv_key)
                        .setBackgroundColor(
                                getResources().getColor(R.color.error_view_background));
                inflate
                        .findViewById(R.id.tv_value)
                        .setBackgroundColor(
                                getResources()
                                        .getColor(R.color.error_view_background));
            }

            vipTable.addView(inflate);
        }
    }

    /**
     * The adapter flag is true when either video URL is non-empty or the API level is below 18.
     * For example, no video on API 17 gives true, and no video on API 21 gives false.
     */
    private void bindGallery() {
        linearListView.setAdapter(new GalleryAdapter(this,
                app.detail.gallery, !(TextUtils.isEmpty(app.detail.videoH264) && TextUtils
                .isEmpty(app.detail.videoH265)) || Build.VERSION.SDK_INT < 18));
        linearListView.setOnItemClickListener(GalleryClickFactory.create(this));
    }

    /**
     * Position 0 plays the video only when a video URL exists and the API level is 18 or higher.
     * Every other case opens the image viewer with the clicked position passed as is.
     */
    private void onGalleryItemClick(LinearListView l, View v, int i, long rid) {
        if (i == 0 && !(TextUtils.isEmpty(app.detail.videoH264) && TextUtils
                .isEmpty(app.detail.videoH265)) && (Build.VERSION.SDK_INT >= 18)) {
            checkAndPlayVideo();
        } else {
            AppImageActivity.start(getActivity(), app.json.id, i);
        }
    }

    /**
     * Checks connectivity first; on a connection other than the one the code treats as Wi-Fi, it
     * asks for confirmation before playing.
     */
    private void checkAndPlayVideo() {
        // Without a network, a short toast is shown and nothing else happens.
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(getContext(), "请检查网络链接", Toast.LENGTH_SHORT).show();
            return;
        }

        // 4: WIFI
        if (NetworkUtil.getNetworkType(getContext()) != 4) {
            // The size shown matches the codec that play will choose: H265 on API 21 and above,
            // H264 below that.
            String videoSz = "";
            if (Build.VERSION.SDK_INT >= 21) {
                videoSz = Format.getDataSize(app.detail.sizeH265);
            } else {
                videoSz = Format.getDataSize(app.detail.sizeH264);
            }
            // Confirming the dialog reaches play through handlePlayClick. The null argument means
            // no listener is passed for the other button.
            AlertDialogUtil.show(getContext(), "视频大小：" + videoSz +
                    "\n检测到非WIFI网络,\n确认要播放视频吗?", PlayClickFactory.create(this), null);
        } else {
            play();
        }

    }

    private void onPlayClick(View v) {
        play();
    }

    /**
     * Picks the H265 URL on API 21 and above and the H264 URL otherwise, the same split that
     * checkAndPlayVideo uses for the size.
     */
    public void play() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            AppVideoActivity.launch(getActivity(), this.app.detail.videoH265);
        } else {
            AppVideoActivity.launch(getActivity(), this.app.detail.videoH264);
        }
    }

    /**
     * Inflates the developer stub only when there are developer apps, converts their JSON into App
     * objects through Fsm, and adds one item per app.
     */
    private void bindDevApps() {
        if (this.app.detail.devApps.size() > 0) {
            RelativeLayout devLayout = (RelativeLayout) devStub.inflate();
            ((TextView) devLayout.findViewById(R.id.app_detail_info_dev_title)).setText("开发者相关");
            devLayout.findViewById(R.id.app_detail_info_more).setOnClickListener(DevClickFactory.create(this));
            LinearLayout l = (LinearLayout) devLayout.findViewById(R.id.app_detail_info_dev_layout);
            List<App> apps = Fsm.getInstance().json2Fsm(this.app.detail.devApps);
            for (App a : apps) {
                AppAdvertItem item = new AppAdvertItem(getContext());
                item.setApp(a);
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                l.addView(item);
            }
        }
    }

    /**
     * Opens the developer page with the dev value from the app's JSON.
     */
    private void onDevClick(View v) {
        DevActivity.launch(getContext(), app.json.dev);
    }

    /**
     * Reuses the same section layout and view IDs as the developer block, with a different title
     * and more-button handler.
     */
    private void bindSimilarApps() {

        if (this.app.detail.similarApps.size() > 0) {
            RelativeLayout sim = (RelativeLayout) similarStub.inflate();
            ((TextView) sim.findViewById(R.id.app_detail_info_dev_title)).setText("同类游戏精选");
            sim.findViewById(R.id.app_detail_info_more).setOnClickListener(SimilarClickFactory.create(this));
            LinearLayout l = (LinearLayout) sim.findViewById(R.id.app_detail_info_dev_layout);
            List<App> similar = Fsm.getInstance().json2Fsm(app.detail.similarApps);
            for (App a : similar) {
                AppAdvertItem item = new AppAdvertItem(getContext());
                item.setApp(a);
                item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                l.addView(item);
            }
        }
    }

    private void onCategoryClick(View v) {
        openCategory();
    }

    /**
     * Reads the cached type list and treats json.category as 1-based, so category 3 maps to
     * cs.get(2). A categoryChild of 0 opens the type with no child on the first loop pass;
     * otherwise the child whose key matches is opened. An out-of-range category, no matching child
     * or a type with no children opens nothing.
     */
    private void openCategory() {
        List<InfoJson.Config.Type> cs = (List<InfoJson.Config.Type>) Cache.getInstance().get(Cache.Key.Type);

        if (this.app.json.category > 0 && this.app.json.category <= cs
                .size()) {
            InfoJson.Config.Type type = cs.get(this.app.json.category - 1);
            for (InfoJson.Config.Type child : type.child) {
                if (this.app.json.categoryChild == 0) {
                    TypeActivity.start(getContext(), type, null);
                    return;
                }

                if (child.key == this.app.json.categoryChild) {
                    TypeActivity.start(getContext(), type, child);
                    return;
                }
            }
        }
    }

    /**
     * Calls each section binder once, in order. Calling it again on the same view would add
     * duplicate tags, VIP rows and items, and would inflate the already-used stubs a second time.
     */
    public void bindAll() {
        bindInfo();
        bindGallery();
        bindDevApps();
        bindSimilarApps();
        bindEvents();
    }

    /**
     * Hides the whole event block when the server list is null or empty. Otherwise it resets all
     * nine slot views and fills at most three.
     */
    private void bindEvents() {
        if (app.detail.servers == null || app.detail.servers.size() < 1) {
            view.findViewById(R.id.layout_info_event).setVisibility(View.GONE);
            return;
        }

        TextView[] texts = {txtInfoEventTitle1, txtInfoEventTitle2, txtInfoEventTitle3};
        TextView[] timeTextViews = {txtInfoEventTime1, txtInfoEventTime2, txtInfoEventTime3};
        ImageView[] eventImageViews = {imageInfoEvent1, imageInfoEvent2, imageInfoEvent3};
        view.findViewById(R.id.layout_info_event).setVisibility(View.VISIBLE);

        // INVISIBLE, unlike GONE, keeps each slot's space, so unused slots leave the filled ones
        // in their places.
        for (TextView t : texts) {
            t.setVisibility(View.INVISIBLE);
        }

        for (TextView t :
                timeTextViews) {
            t.setVisibility(View.INVISIBLE);
        }

        for (ImageView imageView :
                eventImageViews) {
            imageView.setVisibility(View.INVISIBLE);
        }


        for (int i = 0; i < app.detail.servers.size(); i++) {
            timeTextViews[i].setVisibility(View.VISIBLE);
            texts[i].setVisibility(View.VISIBLE);
            eventImageViews[i].setVisibility(View.VISIBLE);

            // openTime is scaled by 1000, from seconds to the milliseconds that Date expects; for
            // example, 1,700 becomes 1,700,000 ms.
            long date = app.detail.servers.get(i).openTime * 1000L;
            Date date1 = new Date();
            date1.setTime(date);
            timeTextViews[i].setText(Format.format("MM-dd HH:mm", date1));
            texts[i].setText(app.detail.servers.get(i).name);
            // The event counts as today when its yyyy-MM-dd string equals today's. Such entries
            // get the green box and circle drawables and accent-coloured text.
            if (TextUtils.equals(Format.format("yyyy-MM-dd", date1), Format.format("yyyy-MM-dd",
                    new Date()))) {
                texts[i].setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.lion_icon_game_box_greed));
                eventImageViews[i].setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.lion_icon_game_circle_greed));
                texts[i].setTextColor(ResourceUtil.getColor(R.color.colorAccent));
                timeTextViews[i].setTextColor(ResourceUtil.getColor(R.color.colorAccent));
            }

            // Stops after index 2, so at most three servers are shown. Without the break, a fourth
            // server would index past the three-slot arrays.
            if (i == 2) {
                break;
            }

        }

    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Drops the kept root view so the fragment holds no layout reference after it is destroyed.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * The static forwarders take the fragment explicitly and call its private handlers, so
     * listeners built outside the class can reach them.
     */
    public static void handleDescClick(AppDetailFm f, View v) {
        f.onDescClick(v);
    }

    public static void handleGalleryClick(
            AppDetailFm f, LinearListView l, View v, int i, long id) {

        f.onGalleryItemClick(l, v, i, id);
    }

    public static void handleUpdateDescClick(AppDetailFm f, View v) {
        f.onUpdateDescClick(v);
    }

    public static void handleBtVipClick(AppDetailFm f, View v) {
        f.onBtVipClick(v);
    }

    /**
     * Needs no fragment, because posting a label depends only on the tag text.
     */
    public static void handleLabelClick(String s, View v) {
        postLabel(s, v);
    }

    public static void handlePlayClick(AppDetailFm f, View v) {
        f.onPlayClick(v);
    }

    public static void handleDevClick(AppDetailFm f, View v) {
        f.onDevClick(v);
    }

    public static void handleCategoryClick(AppDetailFm f, View v) {
        f.onCategoryClick(v);
    }

    /**
     * A single no-argument action that the fragment exposes through getCallback.
     */
    public interface Callback {
        void onAction();
    }
}
