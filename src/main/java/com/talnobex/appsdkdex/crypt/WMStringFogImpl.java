package com.talnobex.appsdkdex.crypt;

// Stand-in: hands the text back as given (nothing is decoded).
public class WMStringFogImpl {
    public String decrypt(String s, String key) { return s; }
}
