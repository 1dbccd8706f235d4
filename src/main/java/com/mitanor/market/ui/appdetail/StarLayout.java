/*
 * Shows a horizontal row of five star images and keeps the rating the user taps, from 1 to 5.
 * Every constructor runs init(), which sizes the row, inflates the star layout into it, pads it
 * and then binds the five images, giving each its own click handler. Tapping star n stores n in
 * score and redraws all five stars, checked up to n and normal after it. getScore() reads the
 * value back, and it stays 0 until the first tap.
 */
package com.mitanor.market.ui.appdetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitanor.market.R;

import unnamed.ResourceUtil;
import com.mitanor.market.Mitanor;
import com.mitanor.market.util.Phone;

/**
 * The inflated stars become direct children of this LinearLayout, laid out side by side by the
 * horizontal orientation set in init.
 */
public class StarLayout extends LinearLayout {


    /**
     * Filled once by bindViews from the inflated children; the click handlers need all five to be
     * found.
     */
    private ImageView starImage1;
    private ImageView starImage2;
    private ImageView starImage3;
    private ImageView starImage4;
    private ImageView starImage5;

    /**
     * Last rating chosen, written only by the five select methods, so it is 0 or a value from 1 to
     * 5.
     */
    private int score;


    public StarLayout(Context context) {
        super(context);
        init();
    }

    public StarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * TargetApi lets this four-argument super call pass lint; the platform offers that constructor
     * only from Lollipop.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    /**
     * Returns 0 when no star has been tapped yet.
     */
    public int getScore() {
        return score;
    }

    private void init() {

        // Gives the row full width and a fixed height read from a dimension resource through
        // Mitanor.context.
        setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Mitanor.context.getResources().getDimensionPixelSize(R.dimen.app_detail_download_bar_compent_height)));
        setOrientation(HORIZONTAL);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated stars as children of this layout, so findViewById in bindViews can
        // find them.
        inflater.inflate(R.layout.app_detail_download_bar_comment_star, this);

        // 设置 padding 3dp
        setPadding(Phone.dip2px(3f), Phone.dip2px(3f), Phone.dip2px(3f), Phone.dip2px(3f));

        // Must follow the inflate, otherwise none of the star ids would be found.
        bindViews();
    }

    // 绑定控件

    private void bindViews() {
        starImage1 = (ImageView) findViewById(R.id.app_detail_download_bar_comment_bar_star_1);
        starImage2 = (ImageView) findViewById(R.id.app_detail_download_bar_comment_bar_star_2);
        starImage3 = (ImageView) findViewById(R.id.app_detail_download_bar_comment_bar_star_3);
        starImage4 = (ImageView) findViewById(R.id.app_detail_download_bar_comment_bar_star_4);
        starImage5 = (ImageView) findViewById(R.id.app_detail_download_bar_comment_bar_star_5);


        /*评分点击操作*/
        starImage1.setOnClickListener(this::selectOneStar);
        // One handler per star, so the tapped position alone decides the score.
        starImage2.setOnClickListener(this::selectTwoStars);
        starImage3.setOnClickListener(this::selectThreeStars);
        starImage4.setOnClickListener(this::selectFourStars);
        starImage5.setOnClickListener(this::selectFiveStars);
    }

    // 设置评分并刷新星星图标

    private void selectOneStar(View v) {
        // Resets all five drawables on each tap so a higher earlier choice is cleared: after
        // tapping 4 and then 1, stars 2 to 4 go back to normal and score is 1.
        score = 1;
        starImage1.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage2.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage3.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage4.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage5.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
    }

    private void selectTwoStars(View v) {
        score = 2;
        starImage1.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage2.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage3.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage4.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage5.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
    }

    private void selectThreeStars(View v) {
        score = 3;
        starImage1.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage2.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage3.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage4.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
        starImage5.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
    }

    /**
     * Only the fifth star is left normal.
     */
    private void selectFourStars(View v) {
        score = 4;
        starImage1.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage2.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage3.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage4.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage5.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_normal));
    }

    /**
     * Top rating: every star shows the checked drawable.
     */
    private void selectFiveStars(View v) {
        score = 5;
        starImage1.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage2.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage3.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage4.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
        starImage5.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.comment_star_checked));
    }
}
