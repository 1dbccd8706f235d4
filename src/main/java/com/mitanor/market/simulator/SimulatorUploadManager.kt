/*
 * Uploads an emulator save file to Baidu BOS object storage and then registers it with the app's
 * server as a save record. uploadGameStateFile checks the file and stores the state. It builds an
 * object key from the week and the file's MD5, asks the server for temporary credentials for that
 * key, and hands them to uploadFile. uploadFile runs the BOS upload and calls uploadComplete once,
 * which posts the save's metadata to a second endpoint. Both HTTP requests use the blocking
 * call.execute on the caller's thread. The single lazy instance shares its stored state, request
 * builder and listener list across uploads, and every event goes to all registered listeners.
 */
package com.mitanor.market.simulator

import android.text.TextUtils
import app.prefs.PrefFileNames
import app.push.UmengManager
import app.storage2.SpUtils
import com.baidubce.BceServiceException
import com.baidubce.auth.DefaultBceSessionCredentials
import com.baidubce.http.DefaultRetryPolicy
import com.baidubce.services.bos.BosClient
import com.baidubce.services.bos.BosClientConfiguration
import com.baidubce.services.bos.model.BosProgressCallback
import com.baidubce.services.bos.model.PutSuperObjectRequest
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.mitanor.base.repository.User
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.common.http.interceptor.HttpLoggingReportInterceptor
import com.mitanor.common.http.response.BaseResponse
import com.mitanor.market.repository.entry.BaiduBosInfo
import com.mitanor.market.simulator.bean.SimulatorGameState
import com.mitanor.market.ui.activity.upShare.UploadCallback
import com.mitanor.market.utils.AppHelper
import com.mitanor.market.utils.ChannelUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * des:模拟器存档上传
 */
class SimulatorUploadManager private constructor() {

    private val tag = SimulatorUploadManager::class.java.simpleName

    /**
     * Set by uploadGameStateFile before uploading and read later by uploadComplete to build the
     * registration body; each new upload replaces it.
     */
    private var gameState: SimulatorGameState? = null

    private val clientLazy = lazy {
        val builder = OkHttpClient.Builder()
        val httpLoggingInterceptor =
            HttpLoggingReportInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        builder.addInterceptor(httpLoggingInterceptor).build()
    }
    private val client by clientLazy

    /**
     * One builder is created on first use and reused for every request, so its headers persist
     * between calls. The device headers are added only if the agreement flag was already set when
     * the builder was first built, and are not re-checked afterwards.
     */
    private val builderLazy = lazy {
        val builder = Request.Builder()
        builder.header("ver", "1.1")
        builder.header("clientVerCode", AppHelper.getAppVersionCode().toString())
        builder.header("clientChannel", ChannelUtils.getChannel() ?: "app")
        //用户同意协议后调用
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
            DeviceUtils.getUniqueDeviceId()?.let { builder.header("serial", it) }
            builder.header("widevine", "")
            UmengManager.getInstance().getOaid()?.let { builder.header("oaid", it) }
        }
        builder
    }
    private val builder by builderLazy

    private val listeners = mutableListOf<UploadCallback>()
    /**
     * Each request's Call is added just before execute and removed after its response has been
     * handled.
     */
    private val activeCalls = mutableListOf<Call>()

    fun addListener(listener: UploadCallback?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: UploadCallback?) {
        listener?.let { listeners.remove(it) }
    }

    /**
     * 开始上传游戏存档
     */
    fun uploadGameStateFile(gameState: SimulatorGameState) {

        // Fails before any state is stored or onUploadStart is sent when the path is empty or no
        // file exists there.
        if (TextUtils.isEmpty(gameState.filePath) || !FileUtils.isFileExists(gameState.filePath)) {
            listeners.forEach { it.onUploadFailed("上传文件已丢失！！") }
            return
        }

        val filePath = gameState.filePath!!

        val fileSuffix = FileUtils.getFileExtension(filePath)
        // The file's real extension replaces the stored one and is used in both the object key and
        // the later file_name.
        if (!TextUtils.equals(fileSuffix, gameState.fileExt)) gameState.fileExt = fileSuffix

        this.gameState = gameState
        listeners.forEach { it.onUploadStart() }

        // Year and week are appended with no separator, so week 7 ends the folder in 7 and week 17
        // in 17. The same file contents uploaded in the same week always get the same key, because
        // the name is the lowercase MD5.
        val cal = Calendar.getInstance()//按周分类
        val fileMd5 = FileUtils.getFileMD5ToString(filePath).lowercase()
        val objectKey = StringBuilder()
            .append("temp/archived/").append(cal.get(Calendar.YEAR)).append(cal.get(Calendar.WEEK_OF_YEAR)).append("/")
            .append(fileMd5)
            .append(".").append(this.gameState?.fileExt)
            .toString()

        try {
            //获取当前用户信息 更新builder
            builder.removeHeader("user").removeHeader("token")
            val userInfo = SpUtils.getInstance().getString("userInfo")
            if (!TextUtils.isEmpty(userInfo)) {
                val user = Gson().fromJson(userInfo, User::class.java)
                user?.let {
                    builder.header("user", user.userId.toString())
                    builder.header("token", user.token)
                }
            }
            // The object key is sent as form field path, so the server can issue credentials for
            // that key.
            val call = client.newCall(
                builder.url(RetrofitFactory.baseUrl + "get_bd_oss_moniqi_token")
                .post(FormBody.Builder().add("path", objectKey).build()).build())
            activeCalls.add(call)
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val bosFilePermissionInfoBaseResponse = GsonUtils.fromJson<BaseResponse<BaiduBosInfo>>(
                    response.body!!.string(), object :
                        TypeToken<BaseResponse<BaiduBosInfo>>() {}.type
                )
                // A body that parses to null triggers no listener callback at all.
                if (bosFilePermissionInfoBaseResponse != null) {
                    if (bosFilePermissionInfoBaseResponse.isSuccess) {
                        val data = bosFilePermissionInfoBaseResponse.data
                        // The response's temporary session credentials configure a client with
                        // 15-second connect and socket timeouts, at most five connections and a
                        // retry policy allowing five retries.
                        val ossConfig = BosClientConfiguration().withConnectionTimeoutInMillis(15000)
                            .withSocketTimeoutInMillis(15000)
                            .withMaxConnections(5)
                            .withRetryPolicy(DefaultRetryPolicy(5, 15000))
                            .withEndpoint(data.stsEndpoint)
                            .withCredentials(
                                DefaultBceSessionCredentials(data.accessKeyId, data.secretAccessKey, data.sessionToken)
                            )
                        // Path-style access puts the bucket name in the URL path rather than in
                        // the host name.
                        ossConfig.setPathStyleAccessEnable(true)
                        val vaultClient = BosClient(ossConfig)
                        val bucketName = data.bucketName
                        try {
                            // Only BceServiceException is caught here; the finally block shuts the
                            // client down in every case so its connections are released.
                            uploadFile(vaultClient, bucketName!!, objectKey, filePath, fileMd5)
                        } catch (e: BceServiceException) {
                            // 百度 BOS 服务异常时通知上传失败
                            listeners.forEach { it.onUploadFailed(e.message) }
                        } finally {
                            vaultClient.shutdown()
                        }
                    } else {
                        listeners.forEach { it.onUploadFailed(bosFilePermissionInfoBaseResponse.msg) }
                    }
                }
            } else {
                // A failed HTTP response is closed before its status message goes to listeners.
                response.close()
                listeners.forEach { it.onUploadFailed(response.message) }
            }
            if (call.isCanceled()) {
                call.cancel()
            }
            activeCalls.remove(call)
        } catch (e: IOException) {
            listeners.forEach { it.onUploadFailed(e.message) }
        }
    }

    /**
     * 直传上传文件
     */
    private fun uploadFile(bosClient: BosClient, bucketName: String, objectKey: String, filePath: String, fileMd5: String) {
        val f = File(filePath)
        // Written by the progress callback and read after putSuperObjectFromFile returns.
        var completed = false
        val uploadRequest = PutSuperObjectRequest(
            bucketName,
            objectKey,
            f
        )
        uploadRequest.progressCallback = object : BosProgressCallback<PutSuperObjectRequest>() {
            override fun onProgress(progress: Long, max: Long, request: PutSuperObjectRequest) {
                // A -2000 total marks a finished upload. The SDK's client reports completion
                // through putSuperObjectFromFile below; only the first of the two submits.
                if (max == -2000L) {//表示上传结束
                    if (!completed) {
                        completed = true
                        uploadComplete(objectKey, fileMd5)
                    }
                    return
                }
                // Progress equal to the file length is not forwarded. Other values become whole
                // percentages: 512 of 2048 bytes gives (512 * 1.0f / 2048 * 100).toInt() = 25.
                if (progress != request.file.length()) {
                    listeners.forEach {
                        it.onUploadProgress((progress * 1.0f / max * 100).toInt() )
                    }
                }
            }
        }.withData(uploadRequest)
        // putSuperObjectFromFile returns once every part is uploaded and the upload is completed.
        if (bosClient.putSuperObjectFromFile(uploadRequest) && !completed) {
            completed = true
            uploadComplete(objectKey, fileMd5)
        }
    }

    /**
     * Sends onUploadFinished first, then registers the upload with the server. saveUrl receives
     * the object key, not a full URL.
     */
    private fun uploadComplete(saveUrl: String, md5: String) {
        listeners.forEach {
            it.onUploadFinished()
        }
        // With no stored state, onUploadFinished fires but nothing is submitted.
        gameState?.let { state ->
            val body = mutableMapOf<String, Any?>(
                "app_id" to state.appId,
                "core_name" to state.coreName,
                "title" to state.title,
                "file_name" to "$md5.${state.fileExt}",
                "file_size" to state.fileSize,
                "save_url" to saveUrl,
                "is_public" to state.isPublic
            )
            // Optional fields enter the body only when they are non-null.
            state.imageUrl?.let {
                body["img"] = it
            }
            state.desc?.let {
                body["desc"] = it
            }
            state.ipsId?.let {
                // ips_id is sent as an Int.
                body["ips_id"] = it.toInt()
            }
            body["version_code"] = "1"
            try {
                //获取当前用户信息 更新builder
                builder.removeHeader("user").removeHeader("token")
                val userInfo = SpUtils.getInstance().getString("userInfo")
                if (!TextUtils.isEmpty(userInfo)) {
                    val user = Gson().fromJson(userInfo, User::class.java)
                    user?.let {
                        builder.header("user", user.userId.toString())
                        builder.header("token", user.token)
                    }
                }
                // The metadata map is posted as a JSON body with UTF-8 charset.
                val call = client.newCall(
                    builder.url(RetrofitFactory.baseUrl + "emulator_emulatorgamesave_add")
                        .post(
                            RequestBody.create(
                                "application/json; charset=utf-8".toMediaTypeOrNull(),
                                GsonUtils.toJson(body)
                            )
                        ).build()
                )
                activeCalls.add(call)
                val response = call.execute()
                if (response.isSuccessful && response.body != null) {
                    val objectBaseResponse = GsonUtils.fromJson<BaseResponse<SimulatorGameState>>(
                        response.body!!.string(), object :
                            TypeToken<BaseResponse<SimulatorGameState>>() {}.type
                    )
                    if (objectBaseResponse != null) {
                        // On success the server's returned SimulatorGameState goes to
                        // onCreateSuccess. Registration results use the onCreate callbacks, which
                        // are separate from the upload callbacks.
                        if (objectBaseResponse.isSuccess) {
                            listeners.forEach { it.onCreateSuccess(objectBaseResponse.data) }
                        } else {
                            listeners.forEach { it.onCreateFailed(objectBaseResponse.msg) }
                        }
                    }
                } else {
                    response.close()
                    listeners.forEach { it.onCreateFailed(response.message) }
                }
                if (call.isCanceled()) {
                    call.cancel()
                }
                activeCalls.remove(call)
            } catch (e: IOException) {
                // A network failure here is reported as a create failure, after onUploadFinished
                // has already been sent.
                listeners.forEach { it.onCreateFailed(e.message) }
            }
        }
    }

    companion object {
        /**
         * The lazy delegate's default synchronized mode creates the instance once, on first
         * access.
         */
        @JvmStatic
        val instance: SimulatorUploadManager by lazy { SimulatorUploadManager() }
    }
}
