/*
 * Mutable holder for optional instance settings; both fields start as null until set.
 */
package com.tencent.rdelivery.reshub.api

class ResHubInstanceExtraParams {

    var businessSetName: String? = null

    var resHubParams: ResHubParams? = null

}
