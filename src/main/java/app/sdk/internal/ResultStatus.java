package app.sdk.internal;

/**
 * Alipay result codes (resultStatus) and their memo texts.
 */
public enum ResultStatus {
    SUCCEEDED(9000, "处理成功"),
    PAY_WAITING(8000, "正在处理中"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    DOUBLE_REQUEST(5000, "重复请求"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接出错"),
    UNKNOWN(6004, "支付结果未知");

    private final int code;
    private final String memo;

    ResultStatus(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    public int getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    /** The status with this code; FAILED for a code not listed. */
    public static ResultStatus fromCode(int code) {
        for (ResultStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILED;
    }
}
