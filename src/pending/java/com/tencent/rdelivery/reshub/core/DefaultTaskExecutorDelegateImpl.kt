/*
 * Runs each task on ThreadUtil's shared executor service, ignoring the given task type.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.raft.standard.task.IRTask
import com.tencent.rdelivery.reshub.util.ThreadUtil

class DefaultTaskExecutorDelegateImpl : IRTask {

    override fun startTask(taskType: IRTask.TaskType, task: IRTask.Task) {
        ThreadUtil.executorService.submit(Runnable { task.run() })
    }
}
