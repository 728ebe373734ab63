/*
 * Exercises the payment screens against the stub server and a stub PayTask: VIP purchase, the VIP
 * centre, online recharge with its pay screen, and the order list tabs. A pay click creates an
 * order on the server and builds a signed order string, which PayTask records in lastOrderInfo.
 * PayTask then answers with nextResultStatus, and the screen turns that answer into a toast. Left
 * unset, nextResultStatus yields a failure toast, so tests set it before clicking to choose the
 * outcome. They read backend.server.orders to see which orders were created.
 */
package com.valrira.psmt.activity;

import static com.valrira.psmt.testing.Screens.click;
import static com.valrira.psmt.testing.Screens.intent;
import static com.valrira.psmt.testing.Screens.row;
import static com.valrira.psmt.testing.Screens.start;
import static com.valrira.psmt.testing.Screens.started;
import static com.valrira.psmt.testing.Screens.tapItem;
import static com.valrira.psmt.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.valrira.psmt.R;
import com.valrira.psmt.fragment.OrderFragment;
import com.valrira.psmt.testing.BackendTest;
import com.valrira.psmt.testing.Screens;
import com.valrira.psmt.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bus.BusEvent;
import bus.EventBus;
import bus.RefreshEvent;
import bus.Subscriber;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayAndOrdersTest extends BackendTest {
    StubServer.User user;

    @Before
    public void setUp() {
        user = backend.signInNew("13800001111");
    }

    /** Waits for the pay thread's answer to reach the screen. */
    static void paid() {
        // Any toast ends this wait, including one left over from an earlier step. That is why the
        // second payment in the recharge test waits for the success text instead.
        TestBackend.await(() -> toast() != null);
    }

    /**
     * Intent for product 2, titled as a three-month membership and priced 128. The screen prefixes
     * the title and shows the price with a currency sign.
     */
    Intent vipOpen() {
        return intent(VipOpenActivity.class).putExtra("productId", 2).putExtra("productTitle", "3个月会员").putExtra("productPrice", 128);
    }

    @Test
    public void alipayCreatesTheOrderAndHandsItsSignedStringToPayTaskWhichAnswersUnpaid() {
        VipOpenActivity open = start(VipOpenActivity.class, vipOpen());
        assertEquals("小学数学思维奥数3个月会员", open.tvVipOpenTime.getText().toString());
        assertEquals("¥128", open.tvVipOpenPrice.getText().toString());
        click(open.btnConfirm);
        paid();
        StubServer.Order order = backend.server.orders.get(0);
        assertEquals(2, order.productId);
        assertEquals("alipay", order.payType);
        // The order string is checked piece by piece. out_trade_no is the server order id with a
        // PSMT prefix, total_fee has two decimals (128 becomes 128.00), and the string ends with
        // the sign type.
        assertTrue(PayTask.lastOrderInfo.startsWith("partner=\"2088000000000000\"&seller_id="));
        assertTrue(PayTask.lastOrderInfo.contains("&out_trade_no=\"PSMT" + order.id + "\"&subject=\"3个月会员\""));
        assertTrue(PayTask.lastOrderInfo.contains("&total_fee=\"128.00\""));
        assertTrue(PayTask.lastOrderInfo.endsWith("&sign_type=\"RSA\""));
        // With the default status, payment fails, and the screen stays open for another try.
        assertTrue(toast().startsWith("支付失败"));
        assertFalse(open.isFinishing());
    }

    @Test
    public void aPaidAnswerShowsSuccessClosesAndRefreshesTheMembership() {
        List<Object> heard = new ArrayList<>();
        // Listens on the bus for RefreshEvent so the test can count how many refreshes a
        // successful payment posts.
        EventBus.getInstance().register(new Subscriber<RefreshEvent>() {
            @Override
            public void onEvent(BusEvent<RefreshEvent> event) {
                heard.add(event.payload);
            }
        }, RefreshEvent.class);
        // With this status the stub reports the payment as made, unlike the default, which ends in
        // a failure toast.
        PayTask.nextResultStatus = "9000";
        VipOpenActivity open = start(VipOpenActivity.class, vipOpen());
        click(open.btnConfirm);
        paid();
        assertEquals("支付成功", toast());
        assertTrue(open.isFinishing());
        // A single success posts exactly one refresh.
        assertEquals(1, heard.size());
    }

    @Test
    public void wechatWithoutTheAppAsksToInstallItAndCreatesNoOrder() {
        VipOpenActivity open = start(VipOpenActivity.class, vipOpen());
        // Choosing WeChat pay with no app installed stops before any server call, so no order
        // exists. The VIP centre below behaves the same way.
        click(open.rlWxpay);
        click(open.btnConfirm);
        assertEquals("请先安装微信应用", toast());
        assertTrue(backend.server.orders.isEmpty());

        VipOpenCenterActivity center = start(VipOpenCenterActivity.class);
        click(center.layoutWechatpay);
        click(center.tvOpenVip);
        assertEquals("请先安装微信应用", toast());
        assertTrue(backend.server.orders.isEmpty());
    }

    @Test
    public void theVipCentreListsTheServersPackagesAndClosesWith5025WhenPaid() {
        VipOpenCenterActivity center = start(VipOpenCenterActivity.class);
        // The stub server lists three packages. The first is preselected, so the button shows its
        // price from the start.
        assertEquals(3, center.packageAdapter.getItemCount());
        assertEquals("￥58 开通会员", center.tvOpenVip.getText().toString());
        // Tapping position 2 selects the third package and rewrites the button with that package's
        // price.
        tapItem(center.rvVipPackage, 2);
        assertEquals("￥298 开通会员", center.tvOpenVip.getText().toString());
        assertEquals(2, center.packageAdapter.getSelectedPosition());

        PayTask.nextResultStatus = "9000";
        click(center.tvOpenVip);
        paid();
        // Position 2 carries product id 3, so the order uses the package id, not its list
        // position.
        assertEquals(3, backend.server.orders.get(0).productId);
        // A successful purchase finishes the screen with result code 5025 for its caller.
        assertEquals(5025, shadowOf(center).getResultCode());
        assertTrue(center.isFinishing());
    }

    @Test
    public void withoutTheServerTheVipCentreOffersItsFourPackages() {
        // With the backend stopped, the list falls back to four built-in packages and selects
        // package id 1.
        backend.stop();
        VipOpenCenterActivity center = start(VipOpenCenterActivity.class);
        assertEquals(4, center.packageAdapter.getItemCount());
        assertEquals(1, center.selectedPackageId);
    }

    @Test
    public void rechargeTakesATappedOrTypedAmountAndPays() {
        OnlineRechargeActivity recharge = start(OnlineRechargeActivity.class);
        // Paying before choosing an amount only shows a prompt.
        click(recharge.btnPay);
        assertEquals("请选择或输入金额", toast());

        // Tapping row 2 picks 500. The amount is shown as the total and as a coin amount, and the
        // row's label is marked selected.
        row(recharge.rvRechargeMoney, 2).performClick();
        assertEquals("500元", recharge.tvTotalmoney.getText().toString());
        assertEquals("(500超级币)", recharge.tvSupermoney.getText().toString());
        assertTrue(row(recharge.rvRechargeMoney, 2).findViewById(R.id.tv).isSelected());
        click(recharge.btnPay);
        assertEquals(500, started().getIntExtra("payMoney", 0));
        // A typed amount overrides the tapped one: the total follows the text and the adapter's
        // selection drops to -1.
        recharge.etRecharge.setText("250");
        assertEquals("250元", recharge.tvTotalmoney.getText().toString());
        assertEquals(-1, recharge.moneyAdapter.getSelectedPosition());
        click(recharge.btnPay);
        Intent pay = started();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(250, pay.getIntExtra("payMoney", 0));

        // The intent that the recharge screen started is fed to PayActivity, which shows the
        // amount and pays with it.
        PayActivity payScreen = start(PayActivity.class, pay);
        assertEquals("支付金额：250元", payScreen.tvInfo.getText().toString());
        click(payScreen.tvAction);
        paid();
        assertEquals("支付失败用户取消", toast());
        // This order string carries the recharge amount without decimals, unlike the VIP string's
        // 128.00.
        assertTrue(PayTask.lastOrderInfo.contains("total_fee=\"250\""));
        PayTask.nextResultStatus = "9000";
        click(payScreen.tvAction);
        TestBackend.await(() -> "支付成功".equals(toast()));
        assertTrue(payScreen.isFinishing());

        // A fresh screen starts with no amount, so nothing carries over from the earlier screen
        // and nothing is started.
        OnlineRechargeActivity again = start(OnlineRechargeActivity.class);
        click(again.btnPay);
        assertEquals("a new screen has no amount chosen", "请选择或输入金额", toast());
        assertNull(started());
    }

    /**
     * Creates a course order for the user at price 99 and sets its status. Each status shows its
     * own label in the row text.
     */
    StubServer.Order order(int status, String title) {
        StubServer.Order o = backend.server.newOrder(user, "course", title, 99);
        o.status = status;
        return o;
    }

    /**
     * Returns the first row of the order page at that tab index, or an empty string when the page
     * has no orders.
     */
    String firstRow(OrderActivity orders, int page) {
        OrderFragment fragment = (OrderFragment) orders.fragments.get(page);
        return fragment.orders.isEmpty() ? "" : fragment.orders.get(0);
    }

    @Test
    public void theOrderTabsListEachTypeAndTheGroupsRefreshThePagesTheyName() {
        order(1, "待付订单");
        // type 2 opens the screen on the third tab.
        OrderActivity orders = start(OrderActivity.class, intent(OrderActivity.class).putExtra("type", 2));
        // A limit of 4 keeps every other page alive around the current one, so all five pages are
        // created and loaded, and rows can be read from pages that were never shown.
        orders.vpMyOrder.setOffscreenPageLimit(4);
        Screens.settle();
        assertEquals(2, orders.vpMyOrder.getCurrentItem());
        assertEquals("全部", orders.tabMyOrder.getTabAt(0).getText().toString());
        assertEquals("已取消", orders.tabMyOrder.getTabAt(4).getText().toString());
        // The unpaid order is listed under tabs 0 and 1 but not on the current tab 2.
        assertEquals("待付订单  ¥99  待付款", firstRow(orders, 0));
        assertEquals("待付订单  ¥99  待付款", firstRow(orders, 1));
        assertEquals("", firstRow(orders, 2));

        order(3, "取消订单");
        // After this refresh, the new cancelled order shows on pages 4 and 0.
        orders.refreshOrdersGroupA();
        Screens.settle();
        assertEquals("取消订单  ¥99  已取消", firstRow(orders, 4));
        assertEquals("取消订单  ¥99  已取消", firstRow(orders, 0));
        assertEquals("", firstRow(orders, 3));

        order(2, "已付订单");
        // This request and result code pair reloads the pages checked below. Page 1 still starts
        // with the unpaid order, because the new order has another status.
        orders.onActivityResult(5006, 5017, null);
        Screens.settle();
        assertEquals("已付订单  ¥99  已完成", firstRow(orders, 2));
        assertEquals("已付订单  ¥99  已完成", firstRow(orders, 0));
        assertEquals("待付订单  ¥99  待付款", firstRow(orders, 1));
    }
}
