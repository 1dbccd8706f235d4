/*
 * Runs processors one at a time in sorted order, and each one calls next to pass the request on.
 * The cursor starts at -1 and only moves forward, so one instance serves one run. end clears the
 * list, so any later next returns without doing work.
 */
package com.tencent.rdelivery.reshub.processor

import com.tencent.rdelivery.reshub.core.ResHubCenter
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.util.safeProceed

/**
 * 责任链
 */
open class ProcessorChain {
    /**
     * 处理器列表
     */
    private val processors: MutableList<AbsProcessor> = mutableListOf()
    /**
     * 处理器游标：当前处理器的索引
     */
    private var currentIndex = -1

    /**
     * 为处理器列表添加指定的处理器
     */
    fun addProcessor(processor: AbsProcessor) {
        processors.add(processor)
    }

    /**
     * 为处理器列表添加一系列处理器
     */
    fun addProcessorList(processorList: List<AbsProcessor>) {
        processors.addAll(processorList)
    }

    /**
     * 链终点：清空列表（作为结束标记之一）
     */
    open fun end() {
        processors.clear()
    }

    /**
     * 处理链的下一个节点
     */
    open fun next(req: ResLoadRequest) {
        // Pre-increment means the first call moves the cursor to 0, and a call past the last
        // processor returns silently.
        if (++currentIndex >= processors.size) return
        return processors[currentIndex].safeProceed(req, this)
    }

    /**
     * 处理链的启动入口
     */
    fun start(req: ResLoadRequest) {
        // Injected processors are merged in before sorting, so they take their place among the
        // others by priority.
        processors.addAll(ResHubCenter.injectedProcessor)
        processors.sort()
        next(req)
    }
}
