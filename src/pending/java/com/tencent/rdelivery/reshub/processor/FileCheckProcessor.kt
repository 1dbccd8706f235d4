/*
 * Chain step at priority 800 that checks the origin file against its expected MD5 before later
 * steps run. A request without config ends with code 205. A request already patch-checked skips
 * the check and is forwarded. A multi-process file lock covers the check and the deletion of a bad
 * file, and it is released on both paths before the step completes or forwards.
 */
package com.tencent.rdelivery.reshub.processor

import com.tencent.rdelivery.reshub.FileUtil
import com.tencent.rdelivery.reshub.ResConfig
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.core.needUnzipForRequest
import com.tencent.rdelivery.reshub.report.ErrorInfo
import com.tencent.rdelivery.reshub.util.MultiProcessFileOperateSynchronizer
import java.io.File

class FileCheckProcessor : AbsProcessor() {

    override fun getPriority() = PRIORITY_800

    override fun proceed(req: ResLoadRequest, chain: ProcessorChain) {
        val resConfig = req.resConfig
        if (resConfig == null) {
            unexpectedEnd(chain, req, 205)
            return
        }
        if (req.filePatchChecked || req.bigResPatchChecked) {
            chain.next(req)
            return
        }

        val lock = MultiProcessFileOperateSynchronizer(req)
        lock.lockFileOperate()
        //校验文件Md5
        val errorInfo = validateOriginFile(resConfig)
        //校验失败：删除文件
        if (!errorInfo.isResLoadSuccess) {
            // The invalid file is deleted while the lock is still held.
            FileUtil.delete(File(resConfig.originLocal), true)
            lock.unlockFileOperate()
            // 校验失败时不需要走下面的逻辑
            onComplete(false, 205, req, chain, errorInfo)
            return
        }
        lock.unlockFileOperate()
        if (!needUnzipForRequest(req)) {
            // When no unzip step follows, the origin file itself becomes the usable local path.
            resConfig.local = resConfig.originLocal
        }
        chain.next(req)
    }

    private fun validateOriginFile(resConfig: ResConfig): ErrorInfo {
        val result = ErrorInfo()
        if (!resConfig.checkOriginFileValid()) {
            // Code 2006 marks an MD5 mismatch, and the expected digest goes into the extra
            // message.
            result.setErrorCode(2006)
            result.setExtraMessage("Expect MD5: ${resConfig.md5}")
        }
        return result
    }

}
