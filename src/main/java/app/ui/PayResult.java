/*
 * Parses the raw answer once, in the constructor. The getters only return what was found, and any
 * field missing from the input stays null.
 */
package app.ui;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String raw) {
        if (raw == null) {
            return;
        }
        // A part is used only if it contains "={" and ends with "}". For resultStatus={9000} the
        // key is resultStatus and the value is 9000. Unknown keys are ignored, and a repeated key
        // overwrites the earlier value.
        for (String part : raw.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, open);
            String value = part.substring(open + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
