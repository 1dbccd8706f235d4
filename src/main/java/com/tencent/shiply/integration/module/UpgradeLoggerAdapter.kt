/*
 * Passes each override of the upgrade SDK's Logger straight to an IRLog at the same level with the
 * same tag, message and throwable. UpgradeModule hands an instance to UpgradeConfig.customLogger,
 * wrapping params.logImpl or a SystemLog fallback.
 */
package com.tencent.shiply.integration.module

import com.tencent.raft.standard.log.IRLog
import com.tencent.upgrade.callback.Logger

// 升级SDK日志适配器
class UpgradeLoggerAdapter(private val irLog: IRLog) : Logger {
    init {
        require(irLog != null) { "IRLog 实例不能为空" }
    }

    /**
     * msg, and tr in the overloads below, may be null and are passed on as they are. How a null
     * message or throwable is written depends on the IRLog implementation.
     */
    override fun d(tag: String, msg: String?) {
        irLog.d(tag, msg)
    }

    override fun e(tag: String, msg: String?) {
        irLog.e(tag, msg)
    }

    override fun i(tag: String, msg: String?) {
        irLog.i(tag, msg)
    }

    override fun v(tag: String, msg: String?) {
        irLog.v(tag, msg)
    }

    override fun w(tag: String, msg: String?) {
        irLog.w(tag, msg)
    }

    override fun d(tag: String, msg: String?, tr: Throwable?) {
        irLog.d(tag, msg, tr)
    }

    override fun e(tag: String, msg: String?, tr: Throwable?) {
        irLog.e(tag, msg, tr)
    }

    override fun i(tag: String, msg: String?, tr: Throwable?) {
        irLog.i(tag, msg, tr)
    }

    override fun v(tag: String, msg: String?, tr: Throwable?) {
        irLog.v(tag, msg, tr)
    }

    override fun w(tag: String, msg: String?, tr: Throwable?) {
        irLog.w(tag, msg, tr)
    }
}
