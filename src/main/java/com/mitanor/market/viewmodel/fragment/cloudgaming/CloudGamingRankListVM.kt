/*
 * Fetches paged rank lists for the given type. Before each request it checks whether the HTTP
 * client should be rebuilt because an oaid has become available.
 */
package com.mitanor.market.viewmodel.fragment.cloudgaming

import androidx.databinding.ObservableInt
import app.prefs.PrefFileNames
import app.push.UmengManager
import com.blankj.utilcode.util.SPUtils
import com.mitanor.common.http.RetrofitFactory
import com.mitanor.market.repository.source.home.HomeCloudGamingRepo
import com.mitanor.market.viewmodel.part.PreloadSrlCommonVM

class CloudGamingRankListVM : PreloadSrlCommonVM<HomeCloudGamingRepo>() {

    val type = ObservableInt()

    /**
     * Marks the Retrofit factory for re-init and resets the repositories only when three things
     * hold: the agreement flag is set, the params have no oaid yet, and a non-empty oaid exists.
     * In every other case nothing changes.
     */
    fun ensureOaidHeader() {
        val sp = SPUtils.getInstance(PrefFileNames.systemPrefsName)
        if (!sp.getBoolean("key_user_agreement", false)) return
        val oaid = UmengManager.getInstance().oaid
        if (RetrofitFactory.getInstance().params.containsKey("oaid")) return
        if (!oaid.isNullOrEmpty()) {
            RetrofitFactory.getInstance().setNeedsInit(true)
            resetRepos()
        }
    }

    override fun fetchData() {
        ensureOaidHeader()
        repository.loadRankList(type.get(), page.get(), createV12Callback())
    }

    fun refresh() {
        retryRequest()
    }
}
