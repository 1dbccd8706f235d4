/*
 * Shows the games of one company whose name comes from the fragment arguments. onCreate2 stores
 * the name. onLazyLoad builds a GameDownloadPart around the view model rather than around a fixed
 * list, shows the loading page, and asks the view model to load that company. It uses the same
 * layout and title id as the collection detail screen.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCollectionDetailBinding;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.CompanyDetailFgtVM;

public class CompanyDetailFragment extends BaseFragment<FragmentCollectionDetailBinding, CompanyDetailFgtVM> {
    public String companyName;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyName = bundle.getString("company_detail_name");
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The part gets the activity and the view model as well, and multi mode is switched off
        // before it is attached.
        new GameDownloadPart<>(context, activity, hostFragment, viewModel)
                .setGameType(100)
                .setMult(false)
                .attachBinding(binding.srlCommon);
        // Order kept: the part is attached and showLoadingPage runs before the name reaches the view
        // model. The name stays null if the arguments lacked it.
        showLoadingPage();
        viewModel.loadCompanyDetail(companyName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_detail;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
