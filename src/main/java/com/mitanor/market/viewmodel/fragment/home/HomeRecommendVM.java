/*
 * Keeps a home feed of recommendation remarks that mixes server pages with up to ten locally saved
 * remarks. Paging calls refreshData. toCollection turns a fetched list into rows: it merges the
 * list through remarkStore and refreshes rows already shown. On a top load (mode 100) it puts
 * cached remarks first, then a capped selection of new ones, with a header row at index 0 and a
 * rank row at index 2. saveRemark adds or edits one remark in place and evicts the oldest cached
 * remark once there are more than ten. remarkMap, remarkStore and items are shared state that
 * these paths keep in step.
 */
package com.mitanor.market.viewmodel.fragment.home;

import app.account.LoginHelper;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.recommend.RecommendSelectedGameActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendTopDesc;

import remark.sync.RemarkMerger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.ConfigStore;

public class HomeRecommendVM extends SrlCommonVM<RecommendRepo> {
    /**
     * Merge store that receives each API list and each saved remark; an evicted id is also removed
     * from it, so it keeps matching remarkMap.
     */
    public final RemarkMerger remarkStore = new RemarkMerger();
    /**
     * Locally saved remarks keyed by id, in insertion order. Re-putting an existing id keeps its
     * slot, so the first key is always the oldest insertion, and getRemarkList reverses the order
     * to show the newest first.
     */
    public final Map<Integer, Remark> remarkMap = new LinkedHashMap<>();
    /**
     * One cap shared by remarkMap eviction, the per-page row budget in toCollection and
     * trimRecommendItems.
     */
    private static final int MAX_CACHED_REMARKS = 10;
    public ObservableInt selectedPosition = new ObservableInt(-1);
    /**
     * Text handed to every ItemRecommend; it stays null unless the loaded config has a non-empty
     * value, with each step of the chain null-checked.
     */
    public String refuserComment;

    public HomeRecommendVM() {
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getLang() != null) {
            if (!TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
                this.refuserComment = bfConfig.getSystem().getLang().getRefuserComment();
            }
        }
    }

    /**
     * Fills gaps in latest from stored: app and user are copied only when latest lacks them, then
     * a still-missing user falls back to the logged-in user. A null latest is ignored, and a null
     * stored skips straight to the fallback.
     */
    public final void mergeRemark(Remark latest, Remark stored) {
        if (latest == null) {
            return;
        }
        if (stored != null && latest.getApp() == null) {
            latest.setApp(stored.getApp());
        }
        if (stored != null && latest.getUser() == null) {
            latest.setUser(stored.getUser());
        }
        if (latest.getUser() == null && user != null && user.get() != null) {
            latest.setUser(user.get());
        }
    }

    public final ItemRecommend buildItem(Remark remark) {
        return new ItemRecommend(remark, refuserComment);
    }

    /**
     * Opens game selection only for a logged-in user; anyone else gets the login page.
     */
    public void openSelectGame() {
        if (user != null && user.get() != null) {
            startActivity(RecommendSelectedGameActivity.class);
        } else {
            LoginHelper.getInstance().initLoginPage();
        }
    }

    /**
     * Resets paging in the base class, then fetches the current page, so a reset reloads at once.
     */
    @Override
    public void resetPaging() {
        super.resetPaging();
        refreshData();
    }

    /**
     * Returns a new list of the cached remarks in reverse insertion order, newest first; e.g.
     * inserting A, B, C gives [C, B, A].
     */
    public final List<Remark> getRemarkList() {
        List<Remark> values = new ArrayList<>();
        for (Remark r : remarkMap.values()) {
            values.add(0, r);
        }
        return values;
    }

    /**
     * Like resetPaging, fetches right after the base class switches to load-more.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        refreshData();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        List datum = new ArrayList<>();
        // A top load drops the old rows first, so every findItemPosition lookup below returns -1
        // and only the cached-id branch updates anything.
        if (mode == 100 && items.size() > 0) {
            items.clear();
        }
        List<Remark> apiList = new ArrayList<>();
        for (T t : list) {
            if (t instanceof Remark) {
                apiList.add((Remark) t);
            }
        }

        boolean isTopLoad = mode == 100;

        // Only the list returned by remarkStore.merge is used. Cached ids are replaced in both the
        // map and any visible row, ids that are visible but not cached just refresh their row, and
        // the rest become candidates to append.
        List<Remark> replaceSet = remarkStore.merge(apiList, false);
        Set<Integer> cachedIds = new HashSet<>(remarkMap.keySet());
        List<Remark> appendSet = new ArrayList<>();
        for (Remark remark : replaceSet) {
            if (cachedIds.contains(remark.getId())) {
                Remark stored = remarkMap.get(remark.getId());
                mergeRemark(remark, stored);
                remarkMap.put(remark.getId(), remark);
                int pos = findItemPosition(remark.getId());
                if (pos >= 0) {
                    items.set(pos, buildItem(remark));
                }
                continue;
            }
            int pos = findItemPosition(remark.getId());
            if (pos >= 0) {
                items.set(pos, buildItem(remark));
                continue;
            }
            appendSet.add(remark);
        }

        // On a top load the cached remarks lead the page, newest first, including any updated just
        // above.
        if (isTopLoad) {
            List<Remark> cached = getRemarkList();
            for (Remark remark : cached) {
                datum.add(buildItem(remark));
            }
        }

        // The budget fills the page up to ten remark rows: 3 cached rows leave a limit of 7, and
        // with 20 candidates length is 7. On load-more datum is empty here, so up to 10 are taken.
        int limit = Math.max(MAX_CACHED_REMARKS - datum.size(), 0);
        int length = Math.min(appendSet.size(), limit);
        // Indices come from ConfigStore.randomIndices over the whole candidate range, so that call
        // decides which new remarks appear, not the API order; a length of zero skips the call.
        Integer[] index = length == 0 ? new Integer[]{} : ConfigStore.randomIndices(0, appendSet.size(), length);
        for (int i : index) {
            datum.add(buildItem(appendSet.get(i)));
        }
        // The header goes first and the rank row goes to index 2, or to the end if the list is
        // shorter. With 3 cached remarks the page becomes header, r1, rank, r2, r3; with none it
        // becomes header, rank.
        if (isTopLoad) {
            datum.add(0, new ItemRecommendTopDesc());
            datum.add(Math.min(2, datum.size()), new ItemRecommendRank());
        }
        return datum;
    }

    /**
     * Adds or replaces remark in remarkMap. Once the map holds more than ten entries, the oldest
     * insertion is dropped from both the map and remarkStore and its id is returned; otherwise
     * null. Replacing an existing id does not grow the map, so it causes no eviction.
     */
    public final Integer addRemarkEvictOldest(Remark remark) {
        remarkMap.put(remark.getId(), remark);
        if (remarkMap.size() <= MAX_CACHED_REMARKS) {
            return null;
        }
        Integer oldestId = remarkMap.keySet().iterator().next();
        remarkMap.remove(oldestId);
        remarkStore.removeRemark(oldestId);
        return oldestId;
    }

    /**
     * Linear scan that returns the index of the first ItemRecommend row whose remark id matches,
     * or -1; header and rank rows are passed over.
     */
    public final int findItemPosition(int remarkId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRecommend) {
                ItemRecommend itemRemark = (ItemRecommend) item;
                if (itemRemark.getRemark().getId() == remarkId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Requests the page at page.get() and hands the result to the callback from
     * createPageCallback.
     */
    public void refreshData() {
        repository.loadAnliPage(page.get(), createPageCallback());
    }

    /**
     * Applies a locally saved remark to the feed and returns the row index it ends up at. It
     * returns -1 when the id is not positive or when an edit targets a remark that is not on
     * screen.
     */
    public int saveRemark(Remark remark, boolean isEdit) {
        if (remark == null || remark.getId() <= 0) {
            return -1;
        }
        // An existing row supplies its app and user to fill gaps in the incoming remark.
        int existPosition = findItemPosition(remark.getId());
        if (existPosition >= 0) {
            ItemRecommend existItem = (ItemRecommend) items.get(existPosition);
            mergeRemark(remark, existItem.getRemark());
        }
        // An edit of an off-screen remark is only tracked, and only when getYouzhi() is positive;
        // the map and rows stay untouched.
        if (isEdit && existPosition < 0) {
            if (remark.getYouzhi() > 0) {
                remarkStore.trackPending(remark, true);
            }
            return -1;
        }
        remarkStore.trackPending(remark, isEdit);
        // Edits update the cache only for ids already cached. New remarks enter the cache and may
        // evict the oldest one, whose row is removed too.
        if (isEdit) {
            if (remarkMap.containsKey(remark.getId())) {
                remarkMap.put(remark.getId(), remark);
            }
        } else {
            Integer evictId = addRemarkEvictOldest(remark);
            if (evictId != null) {
                int evictPos = findItemPosition(evictId);
                if (evictPos >= 0) {
                    items.remove(evictPos);
                }
            }
        }
        // A visible remark is replaced in place and keeps its position.
        if (existPosition >= 0) {
            items.set(existPosition, buildItem(remark));
            return existPosition;
        }
        if (isEdit) {
            return -1;
        }
        // 新增：插入到列表靠前位置
        int insertIndex = findInsertPosition();
        items.add(insertIndex, buildItem(remark));
        moveRankToTop();
        trimRecommendItems();
        showEmpty.set(false);
        hasData.set(true);
        // Looked up again because moving the rank row can shift the inserted row.
        return findItemPosition(remark.getId());
    }

    /**
     * Returns the index of the first remark row. If there is none, it returns the slot after the
     * last header row seen, or 0 if there is no header.
     */
    public final int findInsertPosition() {
        int topDescIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRecommend) {
                return i;
            }
            if (item instanceof ItemRecommendTopDesc) {
                topDescIndex = i;
            }
        }
        return topDescIndex >= 0 ? topDescIndex + 1 : 0;
    }

    /**
     * Keeps the first ten remark rows and removes the later ones; the index steps back after each
     * removal so the row shifted into its place is not skipped.
     */
    public final void trimRecommendItems() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRecommend) {
                count++;
                if (count > MAX_CACHED_REMARKS) {
                    items.remove(i);
                    i--;
                }
            }
        }
    }

    public ObservableInt getSelectedPosition() {
        return selectedPosition;
    }


    /**
     * After the base handling, a non-empty row list turns the data state on and the empty state
     * off.
     */
    @Override
    public <T> void handlePageResponse(BaseResponse<BasePageResponse<List<T>>> response, int page) {
        super.handlePageResponse(response, page);
        if (!items.isEmpty()) {
            showEmpty.set(false);
            hasData.set(true);
        }
    }

    /**
     * On an empty first page with a non-empty cache, rebuilds the feed from cached remarks in the
     * top-load layout and completes the load, instead of letting the base class show the empty
     * state; any other case goes to the base class.
     */
    @Override
    public void handleEmptyResponse() {
        if (page.get() == 1 && !remarkMap.isEmpty()) {
            items.clear();
            List datum = new ArrayList<>();
            List<Remark> cached = getRemarkList();
            for (Remark remark : cached) {
                datum.add(buildItem(remark));
            }
            datum.add(0, new ItemRecommendTopDesc());
            datum.add(Math.min(2, datum.size()), new ItemRecommendRank());
            items.addAll(datum);
            showEmpty.set(false);
            hasData.set(true);
            onLoadComplete();
            return;
        }
        super.handleEmptyResponse();
    }

    /**
     * Moves the first rank row to index 2, or to the end when fewer than two rows remain after
     * removing it; nothing moves when there is no rank row or it is already at index 2.
     */
    public final void moveRankToTop() {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof ItemRecommendRank) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index != 2) {
            Object rankItem = items.remove(index);
            items.add(Math.min(2, items.size()), rankItem);
        }
    }
}
