/*
 * Checks that ToastUtil drops a repeat of the same text within two seconds but shows a different
 * text at once.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void repeatedMessageIsShownAgainOnlyAfterTwoSeconds() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ToastUtil.showToast(context, "网络错误", Toast.LENGTH_SHORT);
        // The same text straight after the first is not shown, so the count stays at one.
        ToastUtil.showToast(context, "网络错误", Toast.LENGTH_SHORT);
        assertEquals(1, ShadowToast.shownToastCount());

        ToastUtil.showToast(context, "登录成功", Toast.LENGTH_SHORT);
        assertEquals(2, ShadowToast.shownToastCount());

        // Moving lastToastTime back 2001 ms puts the last toast just past the two-second window,
        // so the same text shows again without a real wait.
        ToastUtil.lastToastTime = System.currentTimeMillis() - 2001;
        ToastUtil.showToast(context, "登录成功", Toast.LENGTH_SHORT);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
