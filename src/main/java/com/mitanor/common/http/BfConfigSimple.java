/*
 * Gson model for a stored config JSON, whose api_security_encrypt and api_security_sign arrays
 * become two string lists. RetrofitFactory.init reads it from the system preferences and passes it
 * to the sign and response-decrypt interceptors. A list stays null when its key is absent.
 */
package com.mitanor.common.http;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BfConfigSimple {
    @SerializedName("api_security_encrypt")
    private List<String> apiEncrypt;
    @SerializedName("api_security_sign")
    private List<String> apiSign;

    public List<String> getApiEncrypt() {
        return apiEncrypt;
    }

    public List<String> getApiSign() {
        return apiSign;
    }

    public void setApiEncrypt(List<String> apiEncrypt) {
        this.apiEncrypt = apiEncrypt;
    }

    public void setApiSign(List<String> apiSign) {
        this.apiSign = apiSign;
    }

    @Override
    public @NonNull String toString() {
        return "BfConfigSimple{" +
                "apiEncrypt=" + apiEncrypt +
                ", apiSign=" + apiSign +
                '}';
    }
}
