/*
 * Supplies placeholder device details: system version zero and "[NotSet]" for manufacturer and
 * model name.
 */
package com.tencent.rdelivery.reshub.core

import com.tencent.rdelivery.reshub.api.IDeviceInfo

class DefaultDeviceInfoImpl : IDeviceInfo {

    override val systemVersion: Int
        get() = 0

    override val manufacturer: String
        get() = "[NotSet]"

    override val modelName: String
        get() = "[NotSet]"

}
