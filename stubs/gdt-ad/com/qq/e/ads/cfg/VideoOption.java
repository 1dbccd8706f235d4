// Stand-in for the GDT (Tencent) ad SDK (com.qq.e.union:union, not served): no ad is ever loaded.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
