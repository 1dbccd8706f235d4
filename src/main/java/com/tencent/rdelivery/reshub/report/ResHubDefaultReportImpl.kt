/*
 * Default IRReport whose report sends through reportToBeacon with the built-in app key;
 * reportToBeacon drops every event and returns false.
 */
package com.tencent.rdelivery.reshub.report

import com.tencent.raft.standard.report.BaseEvent
import com.tencent.raft.standard.report.IRReport

internal class ResHubDefaultReportImpl : IRReport {
    override fun report(event: BaseEvent?): Boolean {
        return reportToBeacon(REPORT_APP_KEY, event)
    }

    override fun reportToBeacon(appKey: String?, event: BaseEvent?): Boolean {
        // do nothing
        return false
    }
}
