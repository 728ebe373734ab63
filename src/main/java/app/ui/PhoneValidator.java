package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
 */
public class PhoneValidator {
    public static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    public static PhoneValidator instance;

    public static PhoneValidator getInstance() {
        if (instance == null) {
            instance = new PhoneValidator();
        }
        return instance;
    }

    public boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Like isValidPhone, and tells the user why a number is refused.
     */
    public boolean checkPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isValidPhone(phone)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
