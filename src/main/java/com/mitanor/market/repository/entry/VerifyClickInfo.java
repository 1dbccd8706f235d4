/*
 * Gson target for a result carrying a code, a message, a request code, a request id, a vendor name
 * and carrier failure data. Every field is annotated with a key equal to its own name, so the keys
 * stay fixed even if Gson is configured with a naming policy.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class VerifyClickInfo {

    @SerializedName("carrierFailedResultData")
    private String carrierFailedResultData;
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    /**
     * Boxed Integer rather than int, so a missing or null requestCode key stays null, and callers
     * must check for null before unboxing.
     */
    @SerializedName("requestCode")
    private Integer requestCode;
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("vendorName")
    private String vendorName;

    public String getCarrierFailedResultData() {
        return carrierFailedResultData;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setCarrierFailedResultData(String carrierFailedResultData) {
        this.carrierFailedResultData = carrierFailedResultData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
