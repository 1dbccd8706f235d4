/*
 * Hosts a list fragment under a title bar that has a back button and a more-menu button. The
 * fragment is added into fragment_container on a fresh start, and the popup menu is built on first
 * tap and reused after.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitanor.market.R;
import com.mitanor.market.ui.fm.ListFm;

import tac.android.base.aty.BaseActivity;

import com.mitanor.market.utils.ViewTintUtils;
import unnamed.MoreMenuPopup;

public class DiscoverActivity extends BaseActivity {
    private RelativeLayout titleLayout;
    private ImageView backButton;
    private ImageView menuButton;
    private MoreMenuPopup popupMenu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        backButton = findViewById(R.id.iv_back);
        menuButton = findViewById(R.id.title_menu);
        titleLayout = findViewById(R.id.title_layout);
        initTop();
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ListFm.createByViewType(5))
                    .commit();
        }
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
        // Tints the menu icon with the hint text color.
        menuButton.setImageDrawable(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_menu_more, R.color.text_hint));
        menuButton.setOnClickListener(view -> {
            // Created lazily on first tap and reused, so later taps show the same popup.
            if (popupMenu == null) {
                popupMenu = new MoreMenuPopup(view.getContext(), view);
            }
            popupMenu.show();
        });
    }
}
