/*
 * Callbacks that receive the resource id and resource, one on first load and one on each refresh.
 */
package com.tencent.rdelivery.reshub.api

interface IResRefreshListener {

    fun onResFirstLoaded(resId: String, res: IRes)

    fun onResRefreshed(resId: String, res: IRes)

}
