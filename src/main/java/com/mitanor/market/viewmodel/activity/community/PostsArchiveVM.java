/*
 * Runs a paged archive search for a text query and a game id. Refresh and load-more each update
 * the base paging state and then reissue the search, so both values must be set first.
 */
package com.mitanor.market.viewmodel.activity.community;

import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class PostsArchiveVM extends SrlCommonVM<ArchiveRePo> {

    public String inputContent;
    public int gameId;

    public int getGameId() {
        return gameId;
    }

    public String getInputContent() {
        return inputContent;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchives();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchives();
    }

    /**
     * The search sends the stored query, the game id and the current page, and uses the callback
     * from createV12Callback. A null query is forwarded unchanged.
     */
    public void loadArchives() {

        repository.searchArchiveByName(inputContent, gameId, page.get(), createV12Callback());
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
