package com.renvonor.newseller.wxdc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.renvonor.newseller.R;
import com.renvonor.newseller.Ui;
import com.renvonor.newseller.Wait;
import com.renvonor.newseller.modules.wxdc.DcddDetailActivity;
import com.renvonor.newseller.modules.wxdc.print.PrintSetActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Collections;

/** Issue 8 job 7: the printer over Robolectric's Bluetooth, and the tickets written to its socket. */
public class PrintTest extends Ui {

    private static final String ADDRESS = "00:11:22:33:44:55";
    private BluetoothAdapter adapter;
    private BluetoothDevice printer;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice(ADDRESS);
        shadowOf(printer).setName("XP-58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PrintSetActivity.mSocket = null;
        SpUtils.saveString("devices_address", "");
        SpUtils.saveString("storeName", "好运来一号店");
        SpUtils.saveInt("loginId", 2);
    }

    /** Connects through the printer screen, as the user does, and keeps what the socket is sent. */
    private PipedInputStream connect(PrintSetActivity p) throws IOException {
        click(row(p.findViewById(R.id.print_set_recyclerview), 0));
        waitToast("连接成功！");
        PipedInputStream sink = new PipedInputStream(1 << 16);
        shadowOf(PrintSetActivity.mSocket).setOutputStream(new PipedOutputStream(sink));
        return sink;
    }

    private static String sent(PipedInputStream sink) throws IOException {
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, "GBK");
    }

    private static PrintSetActivity screen() {
        return Robolectric.buildActivity(PrintSetActivity.class).setup().get();
    }

    @Test
    public void connectOverRfcommAndPrintTheTestTicket() throws Exception {
        PrintSetActivity p = screen();
        assertEquals("打印设置", text(p, R.id.tv_toolbar_title));
        assertTrue(((CheckBox) p.findViewById(R.id.print_set_open)).isChecked());
        assertEquals(Collections.singletonList("XP-58"), column(p.findViewById(R.id.print_set_recyclerview), R.id.item_print_devices_name));
        PipedInputStream sink = connect(p);
        assertEquals(ADDRESS, SpUtils.getString("devices_address", ""));
        assertEquals(View.VISIBLE, p.findViewById(R.id.print_set_ll2).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.print_set_rl).getVisibility());
        assertEquals("XP-58", text(p, R.id.print_set_devices_name));

        click(p.findViewById(R.id.print_set_print_test));
        String ticket = sent(sink);
        assertTrue(ticket.startsWith("\u001ba\u0001\u001d!\u0011好运来一号店\n\u001d!\u0001在线订单\n\n\u001ba\u0000\u001d!\u0000商家ID:2\n"));
        assertTrue(ticket.contains("菜品       单价   数量  金额    \nXX菜品     288.00   1   288.00\n"));
        assertTrue(ticket.endsWith("\u001ba\u0001\u001d!\u0011打印测试!\n\n\n\n\n"));
    }

    @Test
    public void reopeningAfterConnectingAScannedPrinterShowsIt() {
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        ReflectionHelpers.setStaticField(PrintSetActivity.class, "mIv", null); // no paired row bound yet
        PrintSetActivity p = screen();
        click(p.findViewById(R.id.print_set_scan));
        p.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        shadowOf(getMainLooper()).idle();
        click(row(p.findViewById(R.id.print_set_recyclerview2), 0));
        waitToast("连接成功！");
        assertEquals(View.VISIBLE, screen().findViewById(R.id.print_set_ll2).getVisibility());
    }

    @Test
    public void aFailedConnectShowsTheDialogAndKeepsNoPrinter() throws Exception {
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(PrintSetActivity.MY_UUID);
        socket.close(); // Robolectric's socket fails to connect once closed
        PrintSetActivity p = screen();
        click(row(p.findViewById(R.id.print_set_recyclerview), 0));
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_sure) != null);
        assertEquals("", SpUtils.getString("devices_address", "?"));
        assertEquals(View.GONE, p.findViewById(R.id.print_set_ll2).getVisibility());
    }

    @Test
    public void leavingWhileConnectingShowsNoDialog() throws Exception {
        printer.createRfcommSocketToServiceRecord(PrintSetActivity.MY_UUID).close();
        PrintSetActivity p = screen();
        row(p.findViewById(R.id.print_set_recyclerview), 0).performClick(); // its messages wait on the main looper
        p.finish();
        ReflectionHelpers.<Thread>getField(p, "mThread").join();
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSwitchTurnsBluetoothOffAndOn() {
        PrintSetActivity p = screen();
        CheckBox open = p.findViewById(R.id.print_set_open);
        click(open);
        assertFalse(adapter.isEnabled());
        assertEquals(0, p.<RecyclerView>findViewById(R.id.print_set_recyclerview).getAdapter().getItemCount());
        click(open);
        assertTrue(adapter.isEnabled());
        p.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Wait.until(() -> column(p.findViewById(R.id.print_set_recyclerview), R.id.item_print_devices_name).contains("XP-58"));
    }

    @Test
    public void anOrderTicketHasItsColumnsAndTotals() throws Exception {
        DcddDetailActivity none = OrderTest.detail(4);
        click(none.findViewById(R.id.dd_detail_print));
        waitToast("请先链接打印机！");

        PipedInputStream sink = connect(screen());
        JsonObject first = item(server, "wxdc_orders", 4).getAsJsonArray("details").get(0).getAsJsonObject();
        first.addProperty("productName", "招牌宫保鸡丁套餐");
        DcddDetailActivity a = OrderTest.detail(4);
        click(a.findViewById(R.id.dd_detail_print));
        String ticket = sent(sink);
        assertTrue(ticket.contains("商家ID:2\n下单时间:" + DateUtils.toYMD_HMS2(1796300400000L) + "\n餐桌号：2\n订单编号：\nYD2026120312200004\n"));
        assertTrue(ticket.contains("菜品       单价   数量  金额    \n"
                + "招牌宫保鸡丁套餐\n           32.0   2      64.0\n"
                + "米饭       2.0      2   4.0\n"));
        assertTrue(ticket.contains("当前订单总额：68.0\n订单状态：全额付款\n支付方式：微信支付\n"));

        click(OrderTest.detail(11).findViewById(R.id.dd_detail_print));
        assertTrue(sent(sink).contains("订单状态：全额付款\n支付方式：其他支付\n"));
    }

    @Test
    public void anOrderNotLoadedOrWithoutItemsPrintsNoRows() throws Exception {
        PipedInputStream sink = connect(screen());
        server.on("/appSeller/orderDetail.do", req -> {
            throw new IllegalStateException("down");
        });
        click(OrderTest.detail(4).findViewById(R.id.dd_detail_print));
        waitToast("亲！还没有数据哦");
        assertEquals("", sent(sink));

        server.reset();
        item(server, "wxdc_orders", 4).remove("details");
        click(OrderTest.detail(4).findViewById(R.id.dd_detail_print));
        String ticket = sent(sink);
        assertTrue(ticket.contains("金额    \n--------------------------------\n当前订单总额：68.0\n"));
    }
}
