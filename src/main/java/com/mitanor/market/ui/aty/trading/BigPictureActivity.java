/*
 * Shows the image URLs passed in the launching Intent as a swipeable gallery of zoomable pages,
 * with a one-based "current/total" counter in the title bar. onCreate inflates the layout,
 * initView reads the extras, attaches the adapter and wires the counter, and initTop then hooks up
 * the title bar and back button. The inner adapter reads the activity's imageUrls field directly.
 */
package com.mitanor.market.ui.aty.trading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitanor.market.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import tac.android.base.aty.BaseActivity;

public class BigPictureActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageView backButton;
    private PhotoPagerAdapter photoAdapter;
    /**
     * Never null after initView: a missing extra becomes an empty list, so the adapter and the
     * counter both see size 0.
     */
    private ArrayList<String> imageUrls;
    private TextView mTitle;
    private int position;
    private RelativeLayout titleLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        initView();
        // Must follow initView, which assigns titleLayout and backButton; called first, both would
        // still be null.
        initTop();
    }

    @SuppressLint("RestrictedApi")
    private void initTop() {
        setAppBarView(titleLayout);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        backButton = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.txt_title);
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("big_picture_image");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // Falls back to page 0 when the extra is absent; the key is used exactly as written here.
        position = getIntent().getIntExtra(" current_position", 0);
        photoAdapter = new PhotoPagerAdapter(this);
        viewPager = (ViewPager) findViewById(R.id.picture_viewpage);
        viewPager.setAdapter(photoAdapter);
        // Called after setAdapter, because the pager needs the adapter's page count to move to a
        // page.
        viewPager.setCurrentItem(position);
        // Example: position 2 with five URLs shows "3/5"; with no URLs it shows "1/0".
        mTitle.setText((position + 1) + "/" + imageUrls.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While scrolling, position is the page at the left edge, so the counter flips as
                // soon as the next page becomes leftmost.
                mTitle.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class PhotoPagerAdapter extends PagerAdapter {

        private Context mContext;


        public PhotoPagerAdapter(Context context) {
            this.mContext = context;
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so a reference comparison
            // is enough.
            return arg0 == arg1;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView for pinch zoom; destroyItem removes it when the pager
            // drops that page.
            PhotoView p = new PhotoView(mContext);
            p.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mContext).load(imageUrls.get(position))
                    .placeholder(R.drawable.icon_default_trading_pictrue).into(p);
            container.addView(p);
            return p;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }
    }
}
