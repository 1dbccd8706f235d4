package com.tencent.rdelivery.reshub.processor

/////////// 处理器优先级定义 ///////////

/**
 * 全量资源下载
 */
internal const val PRIORITY_100 = 100

/**
 * 获取远程配置任务
 */
internal const val PRIORITY_200 = 200

/**
 * 配置解析
 */
internal const val PRIORITY_300 = 300

/**
 * 查找缓存文件
 * 配置解析后、复制重复文件前
 */
const val PRIORITY_350 = 350

/**
 * 复制重复文件
 */
internal const val PRIORITY_400 = 400

/**
 * 大小文件合并流程
 */
internal const val PRIORITY_500 = 500

/**
 * 组件化小包原始资源下载
 */
const val PRIORITY_530 = 530

/**
 * 组件化小包原始资源解压缩
 */
const val PRIORITY_550 = 550

/**
 * 文件下载
 */
internal const val PRIORITY_600 = 600

/**
 * 解密
 */
internal const val PRIORITY_700 = 700

/**
 * 文件校验OriginFile
 */
internal const val PRIORITY_800 = 800

/**
 * 文件解压缩
 */
internal const val PRIORITY_900 = 900

/**
 * 资源配置更新
 */
internal const val PRIORITY_1000 = 1000

/**
 * 默认处理链
 */
private val defaultProcessors: List<AbsProcessor> = listOf(
    FetchConfigProcessor(),
    ConfigAnalyzeProcessor(),
    CopyDuplicateFileProcessor(),
    BigResPatchProcessor(),
    CompOrigFileDownloadProcessor(),
    CompOrigFileUnzipProcessor(),
    DownloadProcessor(),
    DecryptProcessor(),
    FileCheckProcessor(),
    UnzipProcessor(),
    UpdateConfigProcessor()
)

/**
 * 拉取配置的流程
 */
private val configFetchProcessors: List<AbsProcessor> = listOf(
    FetchConfigProcessor(),
    ReturnFetchedConfigProcessor()
)

/**
 * 获取拉取配置的流程
 */
fun getConfigFetchProcessors(): List<AbsProcessor> = configFetchProcessors

/**
 * 获取默认处理链节点流程
 */
fun getDefaultProcessors(): List<AbsProcessor> = defaultProcessors
