// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: no ad is ever loaded.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
