/*
 * Passes each RFix loader log call straight to an IRLog, keeping the tag, message and throwable
 * unchanged, with no filtering or formatting of its own. RFixModule installs it through
 * RFixLog.setLogImpl before RFix is initialized.
 */
package com.tencent.shiply.integration.module

import com.tencent.raft.standard.log.IRLog
import com.tencent.rfix.loader.log.IRFixLog

// RFix日志适配器
class RFixLoggerAdapter(private val irLog: IRLog) : IRFixLog {
    override fun d(tag: String, msg: String) {
        irLog.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        irLog.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        irLog.i(tag, msg)
    }

    override fun v(tag: String, msg: String) {
        irLog.v(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        irLog.w(tag, msg)
    }

    /**
     * The throwable overloads map onto IRLog's three-argument forms, so stack traces reach the
     * same sink as plain messages.
     */
    override fun e(tag: String, msg: String, throwable: Throwable) {
        irLog.e(tag, msg, throwable)
    }

    override fun w(tag: String, msg: String, throwable: Throwable) {
        irLog.w(tag, msg, throwable)
    }
}
