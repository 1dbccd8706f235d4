package com.mitanor.retrodroid

import android.content.Context

/**
 * What GLRetroView starts the core with. The directories default to the app's files folder.
 */
class GLRetroViewData(context: Context) {
    var coreFilePath: String? = null
    var gameFilePath: String? = null
    var gameFileBytes: ByteArray? = null
    var gameVirtualFiles: List<VirtualFile> = listOf()
    var systemDirectory: String = context.filesDir.absolutePath
    var savesDirectory: String = context.filesDir.absolutePath
    var statesDirectory: String = context.filesDir.absolutePath
    var variables: Array<Variable> = arrayOf()
    var saveRAMState: ByteArray? = null
    var shader: ShaderConfig = ShaderConfig.Default
    var preferLowLatencyAudio: Boolean = true
    var skipDuplicateFrames: Boolean = true
    var enableMicrophone: Boolean = false
    var enableAmbientMode: Boolean = false
    var isNetplaySession: Boolean = false
}
