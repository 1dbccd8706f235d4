/*
 * Builds a dated group of apps from its JSON record, copying date and total and turning the JSON
 * list into App objects through Fsm.
 */
package com.mitanor.market.domain.model;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.domain.json.DateAppListJson;

import java.util.List;

public class DateAppListModel {

    public List<App>    modelList;
    public int          date, total;

    public DateAppListModel(DateAppListJson json) {
        date = json.date;
        total = json.total;
        modelList = Fsm.getInstance().json2Fsm(json.list);
    }
}
