/*
 * Turns a semicolon-separated string of key={value} entries into a map, falling back to a map with
 * the CANCELED status code, its memo and an empty result when parsing throws. Parse failures are
 * reported to StatRecorder under the given trace context. extractBlock2 is a separate regex lookup
 * of a single key's block.
 */
package app.sdk.internal;


import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stats.StatRecorder;
import trace.TraceContext;

public class ResultParser {

    public static final String RESULT = "result";
    public static final String RESULT_STATUS = "resultStatus";
    public static final String MEMO = "memo";

    public static Map<String, String> parseResult(TraceContext tracker, String result) {
        // This default is returned if parseResultMap throws, for example on null input or an entry
        // without ={.
        Map<String, String> resultMap = ResultParser.cancelledResult();
        try {
            resultMap = ResultParser.parseResultMap(result);
        } catch (Throwable throwable) {
            StatRecorder.recordException(tracker, "biz", "FormatResultEx", throwable);
        }
        return resultMap;
    }

    public static String extractBlock2(String text, String key) {
        String block = "?";
        try {
            // The lazy group stops at the first closing brace; for a={1};b={2} and key b it
            // returns 2, and "?" is returned when nothing matches.
            Pattern pattern = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                block = matcher.group(2);
            }
        } catch (Throwable throwable) {
            SdkLog.logException(throwable);
        }
        return block;
    }

    public static Map<String, String> cancelledResult() {
        ResultStatus result = ResultStatus.fromCode(ResultStatus.CANCELED.getCode());
        Map<String, String> map = new HashMap<>();
        map.put(RESULT_STATUS, Integer.toString(result.getCode()));
        map.put(MEMO, result.getMemo());
        map.put(RESULT, "");
        return map;
    }

    public static String extractBlockByIndex(String text, String key) {
        String begin = key + "={";
        // Takes the text after the first key={ up to the last closing brace, so k={ab} yields ab;
        // a missing brace makes substring throw.
        int startIndex = text.indexOf(begin) + begin.length();
        return text.substring(startIndex, text.lastIndexOf("}"));
    }

    public static Map<String, String> parseResultMap(String resultStr) {
        // Splitting on every semicolon breaks a value that contains one, and each piece must
        // contain ={ or substring throws; resultStatus={1};memo={} gives resultStatus 1 and an
        // empty memo, with later duplicate keys winning.
        String[] result = resultStr.split(";");
        Map<String, String> resultMap = new HashMap<>();
        for (String str : result) {
            String key = str.substring(0, str.indexOf("={"));
            resultMap.put(key, ResultParser.extractBlockByIndex(str, key));
        }
        return resultMap;
    }
}
