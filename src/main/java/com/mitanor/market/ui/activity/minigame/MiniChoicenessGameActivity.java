package com.mitanor.market.ui.activity.minigame;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMiniChoicenessGameBinding;
import com.mitanor.market.viewmodel.activity.minigame.MiniChoicenessGameVM;

public class MiniChoicenessGameActivity extends BaseActivity<ActivityMiniChoicenessGameBinding,
        MiniChoicenessGameVM> {
    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        String title = "";
        Bundle bundle = getIntent().getExtras();
        Uri uri = getIntent().getData();

        // Extras win over the URI. A bundle without TITLE yields null, and having no source at all
        // leaves the empty string. HotMiniGameListActivity forwards its title here under TITLE.
        if (null != bundle) {
            title = bundle.getString("TITLE");
        } else if (uri != null) {
            title = uri.getQueryParameter("title");
        }
        setupToolbarWithTitle(binding.appToolbar.toolbar, title, R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_choiceness_game;
    }

}
