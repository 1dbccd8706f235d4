// Stand-in for Huawei AGConnect's TokenSnapshot (com.huawei.agconnect): the token value handed to token listeners.
package com.huawei.agconnect.core.service.auth;

public interface TokenSnapshot {
}
