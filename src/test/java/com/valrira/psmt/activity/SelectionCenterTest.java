/*
 * Checks the selection centre fragment hosted by SelectionCenterActivity: grades and packages
 * loaded from the stub server, tap selection, the two confirm buttons and the membership status
 * text. Each call to center() starts a fresh screen, so user fields set before it, such as
 * vipDays, shape what the server returns on that load.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valrira.psmt.testing.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelectionCenterTest extends BackendTest {
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
    }

    /**
     * Starts the stand-alone activity and returns its fragment. Every call is a new start that
     * reloads the user's state from the server.
     */
    SelectionCenterFragment center() {
        return (SelectionCenterFragment) start(SelectionCenterActivity.class).fragment;
    }

    @Test
    public void gradesAndPackagesLoadWithTheFirstSelectedAndATapSelects() {
        SelectionCenterFragment center = center();
        // Six grades load with the first preselected. Its id 338 becomes gradeId, and the first
        // package's id becomes productId.
        assertEquals(6, center.gradeAdapter.getItemCount());
        assertEquals("338", center.gradeId);
        assertEquals(0, center.gradeAdapter.getSelectedPosition());
        assertEquals(center.packageList.get(0).getId(), center.productId);

        tapItem(center.rvGrade, 2);
        // Position 2 maps to grade id 340, two past the first grade.
        assertEquals("340", center.gradeId);
        assertEquals(2, center.gradeAdapter.getSelectedPosition());
        // Tapping package row 1 moves both productId and the time adapter's selection to that row.
        tapItem(center.rvTime, 1);
        assertEquals(center.packageList.get(1).getId(), center.productId);
        assertEquals(1, center.timeAdapter.getSelectedPosition());
    }

    @Test
    public void theGradeConfirmSubmitsAnOrderAndOpensItsConfirmation() {
        SelectionCenterFragment center = center();
        // With the default first grade selected, confirming creates an order titled for that grade
        // and passes its server id on as a string extra.
        click(center.tvGradeConfirm);
        Intent confirm = started();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(String.valueOf(backend.server.orders.get(0).id), confirm.getStringExtra("id"));
        assertEquals("一年级课程", backend.server.orders.get(0).title);
    }

    @Test
    public void thePackageConfirmOpensVipPurchaseWithThePackage() {
        user.vipDays = 0;
        SelectionCenterFragment center = center();
        tapItem(center.rvTime, 2);
        click(center.tvTimeConfirm);
        Intent open = started();
        assertEquals(VipOpenActivity.class.getName(), open.getComponent().getClassName());
        // Position 2 is product 3: a one-year package at 298, the same entry the VIP centre test
        // buys.
        assertEquals(3, open.getIntExtra("productId", 0));
        assertEquals("1年会员", open.getStringExtra("productTitle"));
        assertEquals(298, open.getIntExtra("productPrice", 0));
    }

    @Test
    public void theVipStatusTextFollowsTheDaysLeft() {
        user.vipDays = 10;
        // With 10 days left the button shows the expiry date, computed here as today plus 10 days
        // in yyyy.MM.dd form. With 3 days it shows a countdown, and with 0 it shows an expired
        // notice.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_MONTH, 10);
        assertEquals("会员到期时间：" + new SimpleDateFormat("yyyy.MM.dd").format(expiry.getTime()), center().tvTimeConfirm.getText().toString());
        user.vipDays = 3;
        assertEquals("会员还有3天到期，立即续费", center().tvTimeConfirm.getText().toString());
        user.vipDays = 0;
        assertEquals("会员已过期，立即续费", center().tvTimeConfirm.getText().toString());
    }

    @Test
    public void theStandAloneScreenShowsTheBackButton() {
        SelectionCenterActivity screen = start(SelectionCenterActivity.class);
        SelectionCenterFragment center = (SelectionCenterFragment) screen.fragment;
        // Hosted stand-alone, the fragment shows its back button, and clicking it finishes the
        // host activity.
        assertEquals(View.VISIBLE, center.itvBack.getVisibility());
        click(center.itvBack);
        assertTrue(screen.isFinishing());
    }
}
