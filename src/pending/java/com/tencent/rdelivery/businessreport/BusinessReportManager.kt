/*
 * Samples business events, stores each one as JSON under its UUID in a per-instance storage, and
 * uploads them in batches. addReportEvent applies the sampling rate and saves the event, and a
 * main-looper Handler then runs triggerBatchReport either at once or after the configured delay. A
 * batch drops events retried five or more times, raises the retry count of the rest, and sends
 * them on a network task. On success it removes them, stores the server's batch size, delay and
 * sampling map, and reschedules if any events remain. The report config lives in the same storage
 * under reportConfigKey, so every key scan skips that key.
 */
package com.tencent.rdelivery.businessreport

import android.os.Handler
import android.os.Looper
import com.tencent.raft.standard.storage.IRStorage
import com.tencent.raft.standard.task.IRTask
import com.tencent.rdelivery.DependencyInjector
import com.tencent.rdelivery.RDeliverySetting
import com.tencent.rdelivery.util.buildTag
import java.util.UUID
import org.json.JSONObject

class BusinessReportManager(
    private val dependencyInjector: DependencyInjector,
    private val setting: RDeliverySetting,
) {
    companion object {
        /**
         * The first batch runs five seconds after construction, so events persisted earlier are
         * sent even if no new event arrives.
         */
        private const val INITIAL_REPORT_DELAY_MS = 5000L
        private const val BUSI_REPORT_DATA_PREFIX = "busi_report_data_"
        private const val REPORT_CONFIG_KEY_PREFIX = "key_report_config_"
    }

    private var eventMsgStorage: IRStorage
    private var reportConfigKey: String
    private var reportConfig: ReportConfig

    /**
     * triggerBatchReport always runs on the main thread through this handler, while the upload
     * itself runs as a network task.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val reportRunnable = Runnable {
        triggerBatchReport()
    }

    init {
        eventMsgStorage = dependencyInjector.storageFactory.createIRStorage(
            BUSI_REPORT_DATA_PREFIX + setting.generateRDeliveryInstanceIdentifier()
        )
        reportConfigKey = REPORT_CONFIG_KEY_PREFIX + setting.generateRDeliveryInstanceIdentifier()
        // A missing or empty stored config falls back to ReportConfig defaults.
        val loadConfig = eventMsgStorage.getString(reportConfigKey, "") ?: ""
        reportConfig = if (loadConfig.isEmpty()) {
            ReportConfig()
        } else {
            ReportConfig(loadConfig)
        }
        handler.postDelayed(reportRunnable, INITIAL_REPORT_DELAY_MS)
        setting.logger?.d(
            "RDelivery_BRManager",
            "init reportConfig = ${reportConfig.toJsonString()}"
        )
    }

    private fun saveEvent(event: EventMsg) {
        // Saving under an existing UUID overwrites that entry, which is how a raised retry count
        // replaces the old one.
        val key = event.getEventUuid()
        val eventJson = event.toJson()
        eventMsgStorage.putString(key, eventJson.toString())
    }

    private fun removeEvent(event: EventMsg) {
        eventMsgStorage.remove(event.getEventUuid())
    }

    /**
     * Values that fail to parse as event JSON are skipped. The lazy sequence stops after maxCount
     * parsed events, so at most one batch is read.
     */
    private fun loadAllEvents(maxCount: Int): List<EventMsg> {
        val keys = eventMsgStorage.allKeys() ?: arrayOf()
        return keys.asSequence()
            .filter { it != null && it != reportConfigKey } // 过滤配置键
            .mapNotNull { key ->
                eventMsgStorage.getString(key, null)?.let { value ->
                    runCatching {
                        EventMsg.fromJson(JSONObject(value))
                    }.getOrNull()
                }
            }.take(maxCount).toList()
    }

    /**
     * Set when a batch starts and cleared on an empty batch, on failure or on success. While it is
     * set, further triggers return early.
     */
    @Volatile
    var batchReportPending: Boolean = false

    private fun saveReportConfig(
        maxBatchSize: Int?,
        reportDelay: Int?,
        samplingMap: Map<String, String>?,
    ) {
        // The config is updated in memory first and then persisted, so later batch sizes, delays
        // and sampling use the server's values.
        reportConfig.updateConfig(maxBatchSize, reportDelay, samplingMap)
        eventMsgStorage.putString(reportConfigKey, reportConfig.toJsonString())
    }

    private fun triggerBatchReport() {
        if (batchReportPending) {
            setting.logger?.d(
                buildTag(
                    "RDelivery_BRManager", setting.extraTagStr
                ), "triggerBatchReport return for last task not finish "
            )
            return
        }

        batchReportPending = true
        val batchEvents = loadAllEvents(reportConfig.maxBatchSize).toMutableList()

        // 过滤超过重试次数的事件
        val iterator = batchEvents.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // An event that has already been sent five times is deleted without sending. For
            // example, an event with count 4 is sent once more, becomes 5, and is dropped on the
            // next pass if it is still stored.
            if (event.getRetryCount() >= 5) {
                removeEvent(event)
                iterator.remove()
            }
        }


        if (batchEvents.isEmpty()) {
            batchReportPending = false
            setting.logger?.d(
                buildTag(
                    "RDelivery_BRManager", setting.extraTagStr
                ), "triggerBatchReport return for empty events "
            )

            // 如果还有事件，设置下一轮 batchReport
            val leftEvents = eventMsgStorage.allKeys() ?: arrayOf()
            // All loaded events may have been dropped for retries while others remain beyond
            // maxBatchSize, so storage is checked again before rescheduling.
            if (leftEvents.any { it != reportConfigKey }) { // 排除配置
                scheduleBatchReport() // 有事件则继续
            }
            return
        }
        val eventNames = batchEvents.joinToString { it.getEventName() }
        setting.logger?.d(
            buildTag(
                "RDelivery_BRManager", setting.extraTagStr
            ), "Starting batch report for events: $eventNames"
        )

        // 标记预备重试：重试次数
        batchEvents.forEach {
            // Each count is raised by one and saved before the request goes out, so a failed or
            // unanswered upload still counts toward the limit of five.
            EventMsg(it)
                .apply {
                    setRetryCount(getRetryCount() + 1)
                    saveEvent(this)
                }
        }

        // 上报结果回调
        val reportListener = object : BusinessReportResultListener {

            // Failure only clears the flag. The events stay stored with their raised counts and
            // are resent on the next trigger, which comes from a later addReportEvent call.
            override fun onFail(errorCode: Int, reason: String) {
                batchReportPending = false
                setting.logger?.d(
                    buildTag(
                        "RDelivery_BRManager", setting.extraTagStr
                    ), "reportBusinessEvent, batch onFail, err: $errorCode, reason: $reason"
                )
            }

            override fun onSuccess(
                batchSize: Int?,
                reportDelay: Int?,
                sampleMap: Map<String, String>?,
            ) {
                setting.logger?.d(
                    buildTag(
                        "RDelivery_BRManager", setting.extraTagStr
                    ), "reportBusinessEvent, batch onSuccess"
                )
                saveReportConfig(batchSize, reportDelay, sampleMap)
                // Removal is by UUID, so events added during the upload stay in storage.
                batchEvents.forEach { removeEvent(it) }

                // 检查是否还有剩余事件
                val leftEvents = eventMsgStorage.allKeys() ?: arrayOf()
                val hasMoreEvents = leftEvents.any { it != reportConfigKey } // 排除配置键
                // The flag is cleared before rescheduling so the next run is not rejected as still
                // pending.
                batchReportPending = false
                if (hasMoreEvents) {
                    scheduleBatchReport() // 有事件则继续
                }
            }
        }

        val request =
            BusinessReportRequest.RequestHandler.createRequest(batchEvents, reportListener, setting)

        dependencyInjector.taskInterface.startTask(
            IRTask.TaskType.NETWORK_TASK,
            object : IRTask.Task("reportBusinessEvent", IRTask.Priority.NORMAL_PRIORITY) {
                override fun run() {
                    BusinessReportRequest.RequestHandler.doRequest(
                        request, dependencyInjector.netInterface, setting
                    )
                }
            },
        )
    }

    private fun scheduleBatchReport() {
        // Removing first leaves at most one posted run, so each new non-immediate event pushes the
        // batch out by the full delay.
        handler.removeCallbacks(reportRunnable)
        handler.postDelayed(reportRunnable, reportConfig.reportDelay)
    }

    fun addReportEvent(
        eventName: String,
        cost: Long,
        errCode: Int,
        extInfo: Map<String, String>,
        reportImmediately: Boolean,
    ) {
        var isHitSampling = false
        var samplingCount = 1

        // 采样规则，0表示不采样
        try {
            // An event name without an entry gets rate 1, which keeps every event. A non-numeric
            // value throws and leaves samplingCount at 1.
            samplingCount = reportConfig.samplingMap[eventName]?.toInt() ?: 1
        } catch (e: Throwable) {
            // 考虑异常场景
        }
        // A rate of N keeps an event with chance 1 in N: for N = 10, random picks from 0 to 9 and
        // only 0 hits. A zero or negative rate skips this block, leaving isHitSampling false, so
        // the event is dropped.
        if (samplingCount > 0) {
            val randomValue = (0 until samplingCount).random()
            isHitSampling = randomValue == 0
            setting.logger?.d(
                "RDelivery_BRManager",
                "addReportEvent isHitSampling,event = $eventName, count = $samplingCount, randomNum = $randomValue"
            )
        }
        if (!isHitSampling) {
            setting.logger?.d(
                "RDelivery_BRManager",
                "addReportEvent return for not hit sampling,event: $eventName"
            )
            return
        }

        val eventMsg = EventMsg().apply {
            setEventName(eventName)
            setEventUuid(UUID.randomUUID().toString())
            setSystemId(setting.systemId)
            setSystemVersion(setting.hostAppVersion)
            setSysVer(setting.androidSystemVersion)
            setEventTime(System.currentTimeMillis())
            setSdkVer("1.3.37-RC02")
            setNetType(dependencyInjector.netInterface.networkStatus.value)
            setCost(cost)
            setSampling(samplingCount)
            setErrCode(errCode)
            extInfoMap.putAll(extInfo)
        }

        enqueueEvent(eventMsg, reportImmediately)
    }

    private fun enqueueEvent(event: EventMsg, reportImmediately: Boolean) {
        saveEvent(event)

        // An immediate report cancels any delayed run and posts one at once. If a batch is still
        // pending, that run returns early and the event waits for a later trigger.
        if (reportImmediately) { // 立即上报
            handler.removeCallbacks(reportRunnable)
            handler.post(reportRunnable)
        } else { // 延迟批量上报
            scheduleBatchReport()
        }
    }

}
