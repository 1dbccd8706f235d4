/*
 * Screen for one official message, showing its title in a toolbar. The id and title come in as
 * intent extras under EXTRA_ID and EXTRA_TITLE. They are read while the immersion bar is set up,
 * and the title is copied into both the toolbar and the view model's title field.
 */
package com.mitanor.market.ui.activity.message;

import android.os.Bundle;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOfficialMessageDetailsBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.activity.message.OfficialMessageDetailsVM;

public class OfficialMessageDetailsActivity extends BaseActivity<ActivityOfficialMessageDetailsBinding, OfficialMessageDetailsVM> {
    public final static String EXTRA_ID = "id";
    public final static String EXTRA_TITLE = "title";

    private AppJson appJson;
    private int messageId;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_message_details;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // With no extras, messageId stays 0 and title stays null, and that null title still goes
        // to the toolbar and the view model.
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            messageId=bundle.getInt(EXTRA_ID);
            title=bundle.getString(EXTRA_TITLE);
        }
        // The binding must already exist here, because the toolbar is taken from it.
        setupToolbarWithTitle(binding.toolbar, title, R.drawable.ic_back_black);
        viewModel.getTitle().set(title);
    }

    @Override
    public int getTitleId() {
        return 75;
    }

    public boolean isToolbarEnabled() {
        return true;
    }


    public void initRecyclerView() {

    }
}
