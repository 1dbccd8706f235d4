/*
 * Turns pages of new-game entries into one list with date headers, adding a title row whenever an
 * entry's day label differs from the label of the entry before it. Resetting the paging and
 * loading more both go through loadGlance. toCollection compares the first entry of each page with
 * the last row already in items, so a day group that spans two pages gets only one header.
 * formatDate gives each label: a today or yesterday text, or a yyyy-MM-dd date.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import adapter.item.ItemBase;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.welfare.NewGameGlanceRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClance;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRvNewGameClanceTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * Description  新游一览（按上新日期分组）
 */
public class NewGameGlanceVM extends SrlCommonVM<NewGameGlanceRePo> {
    public void loadGlance() {
        // Requests the page number the base class currently holds; the results come back through
        // the callback and are shaped by toCollection.
        repository.fetchNewGameGlance(page.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        // The base call runs first, so the load reads whatever page value the base class leaves
        // after resetting.
        super.resetPaging();
        loadGlance();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGlance();
    }

    @Override
    public <T> Collection toCollection(List<T> listResp) {
        List<ItemBase> itemBases = new ArrayList<>();
        for (int i=0; i<listResp.size(); i++) {
            AppJson appJson = (AppJson) listResp.get(i);
            if (i == 0) {
                // An empty items list means no rows are shown yet, so the first entry always opens
                // with a header.
                if (items.size() == 0) {
                    ItemRvNewGameClanceTitle clanceTitle = new ItemRvNewGameClanceTitle();
                    // createdAt is multiplied by 1000 because Date takes milliseconds.
                    clanceTitle.setTitle(formatDate(appJson.getCreatedAt()*1000L));
                    itemBases.add(clanceTitle);
                } else {
                    // Relies on the last shown row being an entry row, which holds for rows built
                    // here because every header is followed by its entry. Example: page one ends
                    // with a game added yesterday and page two starts with another one from
                    // yesterday; both labels match, so no second header is added.
                    ItemRvNewGameClance rvNewGameClance = (ItemRvNewGameClance) items.get(items.size()-1);
                    long lastClanceTime = rvNewGameClance.getAppJson().get().getCreatedAt();
                    if (!formatDate(lastClanceTime*1000L).equals(formatDate(appJson.getCreatedAt()*1000L))) {
                        ItemRvNewGameClanceTitle clanceTitle = new ItemRvNewGameClanceTitle();
                        clanceTitle.setTitle(formatDate(appJson.getCreatedAt()*1000L));
                        itemBases.add(clanceTitle);
                    }
                }
            } else {
                AppJson appJsonLast = (AppJson) listResp.get(i-1);
                // Within a page, each entry's label is compared as text with the previous entry's
                // label, so two times on the same calendar day share one header.
                if (!formatDate(appJson.getCreatedAt()*1000L).equals(formatDate(appJsonLast.getCreatedAt()*1000L))) {
                    ItemRvNewGameClanceTitle clanceTitle = new ItemRvNewGameClanceTitle();
                    clanceTitle.setTitle(formatDate(appJson.getCreatedAt()*1000L));
                    itemBases.add(clanceTitle);
                }
            }

            ItemRvNewGameClance itemRvNewGameClance = new ItemRvNewGameClance();
            itemRvNewGameClance.setAppJson(appJson);
            itemBases.add(itemRvNewGameClance);
        }
        return itemBases;
    }

    /**
     * Both midnight boundaries are built from the current clock on every call, so the same time
     * can get a different label after midnight passes.
     */
    public final String formatDate(long time) {
        Date date = new Date(time);

        //當前日期
        Calendar nowDate = Calendar.getInstance();

        //今日凌晨 00:00の時間
        Calendar todayDate = Calendar.getInstance();
        todayDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR));
        todayDate.set(Calendar.MONTH, nowDate.get(Calendar.MONTH));
        todayDate.set(Calendar.DAY_OF_MONTH, nowDate.get(Calendar.DAY_OF_MONTH));
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.SECOND, 0);

        //昨日凌晨 00:00の時間
        Calendar yesterdayDate = Calendar.getInstance();
        yesterdayDate.set(Calendar.YEAR, nowDate.get(Calendar.YEAR));
        yesterdayDate.set(Calendar.MONTH, nowDate.get(Calendar.MONTH));
        // On day 1, subtracting one gives day 0, which the lenient Calendar rolls back to the last
        // day of the previous month.
        yesterdayDate.set(Calendar.DAY_OF_MONTH, nowDate.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayDate.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayDate.set(Calendar.MINUTE, 0);
        yesterdayDate.set(Calendar.SECOND, 0);

        //設置輸入時間
        nowDate.setTime(date);

        // Times after today's midnight get the today label and times between the two midnights get
        // the yesterday label; all others fall through to the formatted date.
        if (nowDate.after(todayDate)) {
            return "今天上新";
        } else if (nowDate.before(todayDate) && nowDate.after(yesterdayDate)) {
            return "昨天上新";
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
    }
}
