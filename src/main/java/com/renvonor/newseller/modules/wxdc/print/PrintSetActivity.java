/*
 * Runs the Bluetooth printer settings screen: it lists bonded devices, scans for unbonded ones,
 * opens an RFCOMM socket to a device the user taps and sends a test receipt over it. A broadcast
 * receiver keeps both lists, the checkbox progress bar and the scan spinner in step with adapter,
 * discovery and bond events. connectDevice works on its own thread and reports each step through
 * mHandler, which updates the views on the UI thread. A printer counts as connected when the
 * "devices_address" saved in SpUtils is non-empty and the static mSocket is non-null;
 * initBluetooth, DeviceAdapter and print all test both.
 */
package com.renvonor.newseller.modules.wxdc.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.tts.loopj.AsyncHttpClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.newseller.utils.ToolsUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions

public class PrintSetActivity extends BaseActivity {

    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    private static final String TAG = "Print";
    private static final int REQUEST_ENABLE_BT = 2;
    private static final int FINE_LOCATION_REQUEST_CODE = 1;

    /**
     * Message.what codes that the connect thread posts to mHandler, one for each stage of a
     * connection attempt.
     */
    private static final int CONNECTING = 10;
    private static final int CONNECT_FAIL = 11;
    private static final int CONNECT_SUC = 12;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    private BluetoothAdapter mBluetoothAdapter = null;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.print_set_rl)
    RelativeLayout mRlDevices;
    @BindView(R.id.print_set_ll2)
    LinearLayout mLlConnected;
    @BindView(R.id.print_set_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.print_set_scan)
    Button mBtScan;
    @BindView(R.id.print_set_devices_name)
    TextView mTvName;
    @BindView(R.id.print_set_devices_address)
    TextView mTvAddress;

    @BindView(R.id.print_set_open)
    CheckBox mCheckBox;
    private DeviceAdapter mDeviceAdapter;
    private List<BluetoothDevice> mList;

    /**
     * Static, so the socket outlives this activity and a new instance still finds it in
     * initBluetooth and DeviceAdapter. The connect thread writes it and the UI thread reads it.
     */
    public static BluetoothService mService = null;
    public static BluetoothSocket mSocket;

    /**
     * Service record UUID handed to createRfcommSocketToServiceRecord for every connection
     * attempt.
     */
    public static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    @BindView(R.id.print_set_recyclerview2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.print_set_no_bond_ll)
    LinearLayout mLlNoBond;
    @BindView(R.id.print_set_no_device)
    TextView mTvNodevice;
    private NoBondAdapter mNoBondAdapter;
    @BindView(R.id.print_set_no_bond_progressbar)
    ProgressBar mProgressBar;
    private List<BluetoothDevice> mNoBondList;

    private AlertDialog mDialog;
    private Thread mThread;

    private int connectState;
    private static ImageView mIv;
    /**
     * Assigned by the connect thread just before CONNECT_SUC is posted, so the handler can read
     * its name and address.
     */
    private BluetoothDevice mConnectedDevice;

    @BindView(R.id.print_set_openbt_progressbar)
    ProgressBar mOpenBtPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_set);
        ButterKnife.bind(this);
        // initRecyclerView must come before initBluetooth, because getPairedDevices hands its list
        // to mDeviceAdapter. initCheckbox comes last, so the setChecked calls in initBluetooth run
        // before any listener exists and do not turn the adapter on or off.
        initToolbar();
        initRecyclerView();
        initBluetooth();
        initCheckbox();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDeviceAdapter = new DeviceAdapter();
        mRecyclerView.setAdapter(mDeviceAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        mRecyclerView2.setLayoutManager(manager2);
        mNoBondAdapter = new NoBondAdapter();
        mRecyclerView2.setAdapter(mNoBondAdapter);
    }

    private void initToolbar() {
        mTitle.setText("打印设置");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter the method returns before registering the receiver; onDestroy tests the
        // same null, so it unregisters only what was registered.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_LONG).show();
            return;
        }
        // 根据蓝牙开关状态设置复选框
        if (!mBluetoothAdapter.isEnabled()) {
            mCheckBox.setChecked(false);
        } else {
            mCheckBox.setChecked(true);
            getPairedDevices();
        }
        // The connected panel needs both the saved address and a live static socket; with either
        // one missing the device list is shown instead.
        String devices_address = SpUtils.getString("devices_address", "");
        if (!TextUtils.isEmpty(devices_address) && mSocket != null) {
            mRlDevices.setVisibility(View.GONE);
            mLlConnected.setVisibility(View.VISIBLE);
        } else {
            mRlDevices.setVisibility(View.VISIBLE);
            mLlConnected.setVisibility(View.GONE);
        }

        // The receiver gets found devices, bond changes, scan mode and on/off changes, and the end
        // of discovery; it stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, intentFilter);
    }

    private void initCheckbox() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // enable() only starts the change. The bonded list is refreshed later, when
                    // the receiver sees STATE_ON.
                    mBluetoothAdapter.enable();
                } else {
                    mBluetoothAdapter.disable();
                    // Turning Bluetooth off empties both lists and hides their panels. New empty
                    // lists replace the old ones, so a later scan starts from nothing.
                    mList = new ArrayList<>();
                    mDeviceAdapter.setNewData(null);
                    mLlConnected.setVisibility(View.GONE);

                    mNoBondList = new ArrayList<>();
                    mNoBondAdapter.setNewData(null);
                    mLlNoBond.setVisibility(View.GONE);
                }
            }
        });
    }

    // 获取已配对的设备
    private void getPairedDevices() {
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        Log.d(TAG, "------获取已匹配蓝牙----" + pairedDevices.size());
        // mList is replaced on each call. When the bonded set is empty, setNewData is skipped, so
        // the adapter keeps whatever rows it already shows.
        mList = new ArrayList<>();
        if (pairedDevices.size() > 0) {
            // 获取已配对设备
            for (BluetoothDevice device : pairedDevices) {
                mList.add(device);
                Log.d(TAG, device.getName() + "----" + device.getAddress());
            }
            mDeviceAdapter.setNewData(mList);
        }
    }

    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.print_set_scan, R.id.print_set_modify, R.id.print_set_print_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.print_set_scan:
                // The dispatcher calls scanDevices only once fine location is granted; otherwise
                // it goes to the rationale, denied or never-ask handler.
                PrintSetActivityPermissionsDispatcher.scanDevicesWithCheck(this);
                break;
            case R.id.print_set_modify:
                // Reloads the bonded devices and switches from the connected panel back to the
                // list. mSocket is left open, so the icon still marks the saved printer.
                getPairedDevices();
                mLlConnected.setVisibility(View.GONE);
                mRlDevices.setVisibility(View.VISIBLE);

                mLlNoBond.setVisibility(View.GONE);
                break;
            case R.id.print_set_print_test:
                print();
                break;
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void scanDevices() {
        if (!mBluetoothAdapter.isEnabled()) {
            Toast.makeText(this, "请先开启蓝牙！", Toast.LENGTH_SHORT).show();
        } else {
            mLlNoBond.setVisibility(View.VISIBLE);
            mTvNodevice.setVisibility(View.GONE);
            // The scan button toggles. A running discovery is cancelled; otherwise the unbonded
            // list is reset and a new discovery starts, and its results arrive as ACTION_FOUND
            // broadcasts.
            boolean discovering = mBluetoothAdapter.isDiscovering();
            AsyncHttpClient.log.d("Print", "扫描ing-" + discovering);
            if (discovering) {
                mBluetoothAdapter.cancelDiscovery();
                mProgressBar.setVisibility(View.GONE);
            } else {
                // This new, non-null list is what lets ACTION_FOUND store devices; while
                // mNoBondList is null, found devices are dropped.
                mNoBondList = new ArrayList<>();
                mNoBondAdapter.setNewData(null);
                mBluetoothAdapter.startDiscovery();
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which then runs scanDevices or one of the refusal
        // handlers.
        PrintSetActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rows for bonded devices. The icon marks the saved, connected printer, and a tap reconnects
     * to that row's device.
     */
    class DeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public DeviceAdapter() {
            super(R.layout.item_print_device);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BluetoothDevice item) {
            helper.setText(R.id.item_print_devices_name, item.getName());
            helper.setText(R.id.item_print_devices_address, item.getAddress());
            mIv = helper.getView(R.id.item_print_iv);
            String devices_address = SpUtils.getString("devices_address", "");
            // For example, with "devices_address" holding a row's address and mSocket set, that
            // row gets printset_icon1 and every other row gets printset_icon2.
            if (item.getAddress().equals(devices_address) && mSocket != null) {
                helper.setImageResource(R.id.item_print_iv, R.mipmap.printset_icon1);
            } else {
                helper.setImageResource(R.id.item_print_iv, R.mipmap.printset_icon2);
            }

            //点击连接
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "点击---" + item.getName());
                    if (!mBluetoothAdapter.isEnabled()) {
                        Toast.makeText(mContext, "请先链接蓝牙！", Toast.LENGTH_SHORT).show();
                    } else {
                        //如果重连就干掉原来的socket
                        if (mSocket != null) {
                            // A failed close is only logged, and the new connection still goes
                            // ahead.
                            try {
                                mSocket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        connectDevice(item);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + resultCode);
        // For REQUEST_ENABLE_BT, success reloads the bonded list and refusal only shows a toast.
        // No other request code is handled.
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // 当请求启用的 intent 完成的时候调用
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "启动蓝牙成功 ");
                    getPairedDevices();
                } else {
                    Log.d(TAG, "蓝牙没有启动");
                    Toast.makeText(this, "蓝牙没有启动", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Turns system Bluetooth broadcasts into list and progress updates. It runs on the main
     * thread, so it can touch the views directly.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Adapter-level actions such as ACTION_STATE_CHANGED carry no device extra, so device
            // is null there and only the device cases use it.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: //查找设备完成
                    Log.d(TAG, "查找设备结束：");
                    mProgressBar.setVisibility(View.GONE);
                    // The empty-result text appears only when a scan list exists and stayed empty;
                    // a null list means no scan was started from this screen.
                    if (mNoBondList != null && mNoBondList.size() <= 0) {
                        mTvNodevice.setVisibility(View.VISIBLE);
                    }
                    break;

                case BluetoothDevice.ACTION_FOUND: //查找到设备
                    Log.d(TAG, "查找到设备：" + device.getName());
                    boolean contains = false;
                    // Bonded devices are left out because the other list already shows them.
                    // contains uses BluetoothDevice.equals, which compares addresses, so repeated
                    // reports of one device add one row.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        if (mNoBondList != null) {
                            contains = mNoBondList.contains(device);
                            if (!contains) {
                                mNoBondList.add(device);
                                mNoBondAdapter.setNewData(mNoBondList);
                            }
                        }
                    }
                    break;

                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: //配对状态改变
                    connectState = device.getBondState();
                    switch (connectState) {
                        case BluetoothDevice.BOND_NONE:
                            Log.d(TAG, "取消配对...");
                            // mDialog is the connection-failure dialog from showDialog; losing the
                            // bond closes it if it was ever shown.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            Log.d(TAG, "正在配对...");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Log.d(TAG, "完成配对...");
                            break;
                    }
                    break;

                case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙开关状态改变
                    // The default of 0 matches none of the four states, so an intent without the
                    // extra changes nothing.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e(TAG, "关闭ing ");
                            mOpenBtPb.setVisibility(View.VISIBLE);
                            break;

                        case BluetoothAdapter.STATE_ON:
                            Log.e(TAG, "蓝牙已经打开");
                            mOpenBtPb.setVisibility(View.GONE);
                            // This is where turning Bluetooth on through the checkbox finally
                            // fills the bonded list.
                            getPairedDevices();
                            break;

                        case BluetoothAdapter.STATE_OFF:
                            Log.e(TAG, "蓝牙已经关闭");
                            mOpenBtPb.setVisibility(View.GONE);
                            break;

                        case BluetoothAdapter.STATE_TURNING_ON:
                            mOpenBtPb.setVisibility(View.VISIBLE);
                            Log.e(TAG, "打开ing");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Rows for unbonded devices found by a scan. A tap goes straight to connectDevice, just like a
     * bonded row.
     */
    class NoBondAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

        public NoBondAdapter() {
            super(R.layout.item_print_no_bond);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BluetoothDevice item) {
            helper.setText(R.id.item_print_no_bond_name, item.getName());
            helper.setText(R.id.item_print_no_bond_address, item.getAddress());

            //点击配对
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "点击---" + item.getName());
                    if (!mBluetoothAdapter.isEnabled()) {
                        Toast.makeText(mContext, "请先链接蓝牙！", Toast.LENGTH_SHORT).show();
                    } else {
                        //如果重连就干掉原来的socket
                        if (mSocket != null) {
                            try {
                                mSocket.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        connectDevice(item);
                    }
                }
            });
        }
    }

    /**
     * The handler is created on the main thread, so every case here runs on the UI thread, even
     * though the connect thread sends the messages. Once the screen is left, the connect thread's
     * messages are dropped, since its dialogs can no longer be shown.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case CONNECTING:
                    // Runs when the connect thread starts; CONNECT_FAIL and CONNECT_SUC both close
                    // this progress dialog first.
                    showProgressDialog("连接中...");
                    break;
                case CONNECT_FAIL:
                    closeProgressDialog();
                    showDialog();
                    break;
                case CONNECT_SUC:
                    closeProgressDialog();
                    // mConnectedDevice was assigned before this message was sent, so it is set by
                    // the time this case runs.
                    mTvName.setText(mConnectedDevice.getName());
                    mTvAddress.setText(mConnectedDevice.getAddress());
                    mRlDevices.setVisibility(View.GONE);
                    mLlConnected.setVisibility(View.VISIBLE);
                    Toast.makeText(PrintSetActivity.this, "连接成功！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationaleForLocation(final PermissionRequest request) {
        // The dialog can't be cancelled, so the request always ends in proceed(), which asks the
        // system again, or cancel().
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("使用此功能需要打开位置的权限")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        Toast.makeText(this, "你拒绝了权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationNeverAskAgain() {
        // Reached once the system will no longer show the request. The only way forward is the
        // app's own settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("此功能需要位置权限,请去设置界面打开\n");
        //取消监听
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //确认按钮,去App设置界面权限
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package:" URI with this package name opens the details page of this app.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Connects on a new thread, because connect() blocks until the link is up or fails. The
     * outcome goes to mHandler as CONNECTING, then either CONNECT_FAIL or CONNECT_SUC.
     */
    private void connectDevice(final BluetoothDevice device) {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An active discovery slows a connection on the same adapter, so it is stopped
                // first.
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
                Message msg = Message.obtain();
                msg.what = CONNECTING;
                mHandler.sendMessage(msg);
                try {
                    mSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
                    Log.d(TAG, "开始连接......");
                    mSocket.connect();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Clearing the saved address is what makes print() and the row icons treat the
                    // printer as disconnected, because mSocket still holds the closed socket.
                    SpUtils.saveString("devices_address", "");
                    try {
                        if (mSocket != null) {
                            mSocket.close();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    Log.e(TAG, "......链接失败-" + e.getMessage());
                    Message msg1 = Message.obtain();
                    msg1.what = CONNECT_FAIL;
                    mHandler.sendMessage(msg1);
                    return;
                }

                // The address is saved only after connect() returns, so a half-open attempt never
                // marks a row as connected.
                mConnectedDevice = device;
                SpUtils.saveString("devices_address", device.getAddress());
                Message msg2 = Message.obtain();
                msg2.what = CONNECT_SUC;
                mHandler.sendMessage(msg2);
            }
        });
        mThread.start();
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = View.inflate(this, R.layout.dialog_print_fail, null);
        builder.setView(view);
        // Kept in mDialog so both its own button and the BOND_NONE broadcast can dismiss it.
        mDialog = builder.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width is set on the window of the dialog that is already showing. For example, on a
        // screen 1080 pixels wide, 1080 × 0.84 = 907.2 is cast to 907 pixels.
        lp.width = (int) (metrics.widthPixels * 0.84);
        window.setAttributes(lp);
        view.findViewById(R.id.dialog_print_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void print() {
        String devices_address = SpUtils.getString("devices_address", "");
        // Uses the same two-part connected test as initBluetooth; with either part missing,
        // nothing is written.
        if (TextUtils.isEmpty(devices_address) || mSocket == null) {
            Toast.makeText(this, "请先链接打印机！", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = "";
        // The 32 dashes of the separator match the four column widths below: 11 + 7 + 6 + 8 = 32.
        int lineNum = 32;
        for (int i = 0; i < lineNum; i++) {
            content += "-";
        }

        OutputStream mmOutStream;
        try {
            // The stream is not closed after printing, since closing it would end the socket that
            // later prints need.
            mmOutStream = mSocket.getOutputStream();

            // 设置打印居中
            Command.ESC_Align[2] = 0x01;
            mmOutStream.write(Command.ESC_Align);

            //商家名倍宽倍高
            Command.GS_ExclamationMark[2] = 0x11;
            mmOutStream.write(Command.GS_ExclamationMark);
            // Text is sent as GBK bytes. An unknown charset throws UnsupportedEncodingException,
            // which is an IOException, so it also ends in the catch below.
            mmOutStream.write((StoreInfoUtils.getStoreName() + "\n").getBytes("GBK"));
            //倍高
            Command.GS_ExclamationMark[2] = 0x1;
            mmOutStream.write(Command.GS_ExclamationMark);

            mmOutStream.write((("在线订单" + "\n\n").getBytes("GBK")));
            // 设置左对齐
            Command.ESC_Align[2] = 0x00;
            mmOutStream.write(Command.ESC_Align);
            // Both settings are reset before the body lines, so the order details print
            // left-aligned at normal size.
            Command.GS_ExclamationMark[2] = 0x0;
            mmOutStream.write(Command.GS_ExclamationMark);
            mmOutStream.write((("商家ID:" + StoreInfoUtils.getId() + "\n").getBytes("GBK")));
            mmOutStream.write((("下单时间:" + DateUtils.toYMD_HMS2(System.currentTimeMillis()) + "\n").getBytes("GBK")));
            mmOutStream.write("餐桌号：01\n".getBytes("GBK"));
            mmOutStream.write("订单编号：\n".getBytes("GBK"));
            mmOutStream.write("YD2016110408190500199076\n".getBytes("GBK"));
            mmOutStream.write((content + "\n").getBytes("GBK"));
            String name = "菜品";
            String oneprice = "单价";
            String count = "数量";
            String price = "金额";
            int nameL = 11;//菜品名长度
            int oneL = 7;
            int countL = 6;
            int priceL = 8;
            StringBuilder sb = new StringBuilder();
            // Each header cell is padded by getBlankBySize(width − length). If ToolsUtil.length
            // gives 4 for the dish header, 11 − 4 = 7 blanks follow it.
            String headerName = name + ToolsUtil.getBlankBySize(nameL - ToolsUtil.length(name));
            String headerOnePrice = oneprice + ToolsUtil.getBlankBySize(oneL - ToolsUtil.length(oneprice));
            String headerCount = count + ToolsUtil.getBlankBySize(countL - ToolsUtil.length(count));
            String headerPrice = price + ToolsUtil.getBlankBySize(priceL - ToolsUtil.length(price));
            String header = headerName + headerOnePrice + headerCount + headerPrice;
            sb.append(header + "\n");
            // A fixed list of five rows fills the table. Their amounts add up to 288.00 + 4 ×
            // 100.00 = 688.00, the total written after the table.
            List<ItemInfo> itemInfoList = new ArrayList<>();
            ItemInfo itemInfo1 = new ItemInfo();
            itemInfo1.name = "XX菜品";
            itemInfo1.count = "1";
            itemInfo1.price = "288.00";
            itemInfo1.onePrice = "288.00";
            itemInfoList.add(itemInfo1);
            ItemInfo itemInfo2 = new ItemInfo();
            itemInfo2.name = "XX菜品";
            itemInfo2.count = "2";
            itemInfo2.onePrice = "50.00";
            itemInfo2.price = "100.00";
            itemInfoList.add(itemInfo2);
            ItemInfo itemInfo3 = new ItemInfo();
            itemInfo3.name = "XX菜品";
            itemInfo3.count = "2";
            itemInfo3.onePrice = "50.00";
            itemInfo3.price = "100.00";
            itemInfoList.add(itemInfo3);
            ItemInfo itemInfo4 = new ItemInfo();
            itemInfo4.name = "XX菜品";
            itemInfo4.count = "2";
            itemInfo4.onePrice = "50.00";
            itemInfo4.price = "100.00";
            itemInfoList.add(itemInfo4);
            ItemInfo itemInfo5 = new ItemInfo();
            itemInfo5.name = "XX菜品";
            itemInfo5.count = "2";
            itemInfo5.onePrice = "50.00";
            itemInfo5.price = "100.00";
            itemInfoList.add(itemInfo5);
            for (int i = 0; i < itemInfoList.size(); i++) {
                ItemInfo itemInfo = itemInfoList.get(i);
                double nameLength = ToolsUtil.length(itemInfo.name);
                // ToolsUtil.length is compared with nameL here, so a name longer than its 11-wide
                // column moves the other columns to the next line.
                if (nameLength > nameL) {
                    // 菜品名过长时单独一行，其余列换行后对齐
                    sb.append(itemInfo.name + "\n");
                    String onePriceCol = itemInfo.onePrice + ToolsUtil.getBlankBySize(oneL - ToolsUtil.length(itemInfo.onePrice));
                    // This centres the count in its column: half the leftover width goes before it and
                    // the rest after it. For example, with countL 6 and a length of 1, (6 - 1) / 2 = 2
                    // blanks go before and 3 after, so the column stays 6 wide.
                    String countCol = ToolsUtil.getBlankBySize((countL - ToolsUtil.length(itemInfo.count)) / 2) + itemInfo.count + ToolsUtil.getBlankBySize(countL - ToolsUtil.length(itemInfo.count) - (countL - ToolsUtil.length(itemInfo.count)) / 2);
                    // Price is the last column, so it gets no padding; its newline ends the row.
                    String priceCol = itemInfo.price + "\n";
                    String row = onePriceCol + countCol + priceCol;
                    // nameL blanks take the place of the name column, so unit price, count and
                    // amount still line up under their headers.
                    String indentedRow = ToolsUtil.getBlankBySize(nameL) + row;
                    sb.append(indentedRow);

                } else {
                    String nameCol = itemInfo.name + ToolsUtil.getBlankBySize(nameL - ToolsUtil.length(itemInfo.name));
                    String onePriceCol = itemInfo.onePrice + ToolsUtil.getBlankBySize(oneL - ToolsUtil.length(itemInfo.onePrice));
                    String countCol = ToolsUtil.getBlankBySize((countL - ToolsUtil.length(itemInfo.count)) / 2) + itemInfo.count + ToolsUtil.getBlankBySize(countL - ToolsUtil.length(itemInfo.count) - (countL - ToolsUtil.length(itemInfo.count)) / 2);
                    String priceCol = itemInfo.price + "\n";
                    String row = nameCol + onePriceCol + countCol + priceCol;
                    sb.append(row);
                }
            }

            // The whole table is built in sb first and sent in one write.
            mmOutStream.write(sb.toString().getBytes("GBK"));
            mmOutStream.write((content + "\n").getBytes("GBK"));
            mmOutStream.write("当前订单总额：688.00\n订单状态：已支付\n支付方式：微信支付\n\n".getBytes("GBK"));

            // 设置居中
            Command.ESC_Align[2] = 0x01;
            mmOutStream.write(Command.ESC_Align);
            //倍宽倍高
            Command.GS_ExclamationMark[2] = 0x11;
            mmOutStream.write(Command.GS_ExclamationMark);
            mmOutStream.write("打印测试!\n".getBytes("GBK"));

            //走纸数量
            mmOutStream.write("\n\n\n\n".getBytes("GBK"));

        } catch (IOException e) {
            e.printStackTrace();
            // The printer link has dropped: like a failed connect, the saved address is cleared
            // and the device list comes back without its check mark, to connect the printer again.
            SpUtils.saveString("devices_address", "");
            // notifyDataSetChanged makes convert run again, so the icons read the cleared address.
            mDeviceAdapter.notifyDataSetChanged();
            mLlConnected.setVisibility(View.GONE);
            mRlDevices.setVisibility(View.VISIBLE);
            Toast.makeText(this, "打印失败，请重新链接打印机！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // mSocket is not closed here, so the printer link outlives the screen, as the static field
        // allows.
        super.onDestroy();
        // Unregister broadcast listeners
        if (mBluetoothAdapter != null) {
            this.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics resume call here pairs with the pause call in onPause, so each visible
        // period is counted once.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
