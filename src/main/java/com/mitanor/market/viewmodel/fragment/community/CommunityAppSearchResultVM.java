/*
 * Loads one page of results from a source chosen by type. Type 0 searches by keyword, type 1 loads
 * installed apps through CollectionRepo, and type 2 loads the current user's favourite games
 * through PersonalSpaceRepo. Any other type sends no request. A reset and load-more both call
 * loadSearchResults after the superclass updates paging, and every branch feeds
 * createPageCallback.
 */
package com.mitanor.market.viewmodel.fragment.community;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.SearchResultsRePo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.repository.source.personalspace.PersonalSpaceRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class CommunityAppSearchResultVM extends SrlCommonVM<SearchResultsRePo> {

    public final ObservableField<String> keyword = new ObservableField<>();
    public final ObservableInt type = new ObservableInt();

    /**
     * Both repositories are created on first use of their type in loadSearchResults and then
     * reused.
     */
    public CollectionRepo collectionRepo;
    public PersonalSpaceRepo personalSpaceRepo;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadSearchResults();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadSearchResults();
    }

    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public ObservableInt getType() {
        return type;
    }

    public void loadSearchResults() {
        if (type.get() == 0) {
            repository.getSearchResults(page.get(), keyword.get(), createPageCallback());
        } else if (type.get() == 1) {
            if (collectionRepo == null) {
                collectionRepo = new CollectionRepo();
            }
            collectionRepo.loadUserInstalledApps(page.get(), createPageCallback());
        } else if (type.get() == 2) {
            if (personalSpaceRepo == null) {
                personalSpaceRepo = new PersonalSpaceRepo();
            }
            // user.get() must hold a user here, because type 2 reads its id for the request.
            personalSpaceRepo.getFavGames(page.get(), user.get().getUserId(), createPageCallback());
        }
    }
}
