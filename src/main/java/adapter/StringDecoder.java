/*
 * Decodes strings through one shared WMStringFogImpl, always passing the fixed second argument
 * "WM".
 */
package adapter;

import com.talnobex.appsdkdex.crypt.WMStringFogImpl;

/**
 * 通用字符串解密工具
 */
public final class StringDecoder {

    public static final WMStringFogImpl decoder = new WMStringFogImpl();

    public static String decode(String base64) {
        return decoder.decrypt(base64, "WM");
    }
}
