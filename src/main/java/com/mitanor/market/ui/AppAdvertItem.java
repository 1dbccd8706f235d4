/*
 * A vertical, horizontally centred tile showing one app's logo and name, built from an inflated
 * layout by every constructor. setApp stores the app, loads its logo through Picasso with a
 * rounded transform and a placeholder, and sets a shortened name. Tapping the tile posts an
 * app-detail event with the app's id on the default EventBus. Taps before setApp post nothing.
 */
package com.mitanor.market.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.fsm.App;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import com.mitanor.market.util.Format;
import com.mitanor.market.util.glide.RoundTransform;

public class AppAdvertItem extends LinearLayout {

    private App app;
    private ImageView logoView;
    private TextView nameView;

    public AppAdvertItem(Context context) {
        super(context);
        init(context);
    }

    public AppAdvertItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppAdvertItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public AppAdvertItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_advert_item, this);
        logoView = (ImageView) findViewById(R.id.app_advert_item_logo);
        nameView = (TextView) findViewById(R.id.app_advert_item_name);

        setOnClickListener(view -> postDetail(view));
    }

    private void postDetail(final View view) {
        if (app != null) {
            EventBus.getDefault().post(new EventAty.AppDetail(app.json.id));
        }
    }

    /**
     * app must be non-null, since its json fields are read directly.
     */
    public void setApp(final App app) {
        this.app = app;
        // Picasso loads asynchronously, so the placeholder stays in logoView until the image
        // arrives.
        Picasso.with(getContext())
                .load(app.json.logoUrl)
                .transform(new RoundTransform(getContext()))
                .placeholder(R.mipmap.not_loadimage_placeholder)
                .into(logoView);
        nameView.setText(Format.subStringUtf8(app.json.name, 15));
    }
}
