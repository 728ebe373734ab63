package util;

import android.content.Context;

public class RequestParamUtil {
    /**
     * The grades on offer are those of this app's product (463, as the other calls send).
     */
    public static String getGradeParam(Context context) {
        return "463";
    }
}
