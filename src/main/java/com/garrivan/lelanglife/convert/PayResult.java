/*
 * Splits the raw payment answer on semicolons and keeps the two braced values it recognises.
 */
package com.garrivan.lelanglife.convert;

/**
 * Reads resultStatus and result from the answer of PayTask.pay: resultStatus={..};memo={..};result={..}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // A null answer leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // Splitting on ";" means a value that itself contains a semicolon is cut short; keys other
        // than the two checked are ignored.
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={")) {
                resultStatus = valueOf(param);
            } else if (param.startsWith("result={")) {
                result = valueOf(param);
            }
        }
    }

    /**
     * Takes the text between "={" and the last "}", e.g. "result={abc}" gives start 8, end 11, so
     * "abc"; when there is no closing brace it returns everything after "={".
     */
    private static String valueOf(String param) {
        int start = param.indexOf("={") + 2;
        int end = param.lastIndexOf("}");
        return end >= start ? param.substring(start, end) : param.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
