/*
 * Shows one dine-in order fetched from the server and can print it as a receipt. onCreate reads
 * the order id from the "dcddId" extra and posts it through getData. A successful response goes to
 * parseData, which fills the header views, keeps the order in mOrder and hands its item list to
 * the RecyclerView adapter. print, reached through printer, reads mOrder and mDetailsList, so it
 * only has content once parseData has run. It writes the receipt to the socket held statically by
 * PrintSetActivity.
 */
package com.renvonor.newseller.modules.wxdc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.tts.loopj.AsyncHttpClient;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.BaseApplication;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.wxdc.adapter.DcddDetailAdapter;
import com.renvonor.newseller.modules.wxdc.bean.DcddDetailData;
import com.renvonor.newseller.modules.wxdc.print.Command;
import com.renvonor.newseller.modules.wxdc.print.PrintSetActivity;
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.renvonor.newseller.utils.ToolsUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;

/**
 * 功能:点餐订单详情页
 */

public class DcddDetailActivity extends BaseActivity {

    @BindView(R.id.dd_detail_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.dd_detail_state)
    TextView mTvState;
    @BindView(R.id.dd_detail_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.dd_detail_real_money)
    TextView mTvRealMoney;
    @BindView(R.id.dd_detail_tablenum)
    TextView mTvTableNum;
    @BindView(R.id.dd_detail_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.dd_detail_food_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.dd_detail_create_time)
    TextView mTvTime;

    /**
     * Created by initRecyclerView; parseData pushes the order's items into it.
     */
    private DcddDetailAdapter mDcddDetailAdapter;
    /**
     * Set only when a response has a non-zero flag and non-null data.
     */
    private DcddDetailData mDcddDetailData;
    /**
     * Item rows of the order, used both by the adapter and by the print table; may be null when
     * the response carries no details.
     */
    private List<DcddDetailData.Details> mDetailsList;
    /**
     * Null until parseData runs; print checks it so it prints nothing before data has arrived.
     */
    private DcddDetailData.Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_detail);
        // Clears the window's background drawable, so only the layout's own background is drawn
        // under the content.
        getWindow().setBackgroundDrawable(null);
        // Must come before initToolbar, which uses the bound mTitle and mToolbar.
        ButterKnife.bind(this);
        initToolbar();

        // No check is made here for a missing extra; whatever comes back is sent as the "id"
        // parameter.
        String id = getIntent().getStringExtra("dcddId");
        // Both onError and onResponse close this dialog, so every outcome of getData dismisses it.
        showProgressDialog("加载中...");
        getData(id);

        // parseData fills mDcddDetailAdapter, so the adapter created here has to exist by the time
        // a response is handled.
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mDcddDetailAdapter = new DcddDetailAdapter();
        mRecyclerView.setAdapter(mDcddDetailAdapter);
    }

    private void initToolbar() {
        mTitle.setText("订单详情");
        getSupportActionBar();
        // The navigation icon closes the page without setting any result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public RecyclePresenter initPresenter() {
        // No presenter is used; loading and rendering happen directly in this activity.
        return null;
    }


    /**
     * Posts the order id; the flag of the returned BaseResponse picks the branch: 0 shows the
     * server's reason, any other value parses the data field with Gson into DcddDetailData.
     */
    private void getData(String id) {
        OkHttpUtils
                .post()
                .url("https://app.seller.example/appSeller/orderDetail.do")
                .addParams("id", id)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs and closes the dialog; mOrder stays null, so
                        // print answers with the no-data toast.
                        AsyncHttpClient.log.d("wx", "点餐订单-详情-error-" + e.getMessage());
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        AsyncHttpClient.log.d("wx", "点餐订单--详情-" + baseResponse.toString());
                        closeProgressDialog();
                        if (baseResponse.getFlag() == 0) {
                            Toast.makeText(DcddDetailActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();

                        } else {
                            // A success flag with no data shows the empty-data toast and leaves
                            // mOrder null.
                            if (baseResponse.getData() == null) {
                                Toast.makeText(BaseApplication.getContext(), "亲！还没有数据哦", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The data object's toString output has to be JSON whose fields match
                            // DcddDetailData.
                            mDcddDetailData = new Gson().fromJson(baseResponse.getData().toString(), DcddDetailData.class);
                            parseData(mDcddDetailData);
                        }
                    }
                });
    }

    /**
     * Expects dcddDetailData.order to be non-null; the real, total and paid views all show the
     * same payAmount after a ￥ sign, and the table view shows deskNo followed by the 号桌 suffix.
     */
    private void parseData(DcddDetailData dcddDetailData) {
        mOrder = dcddDetailData.order;
        mTvTableNum.setText(mOrder.deskNo+"号桌");
        mTvRealMoney.setText("￥"+mOrder.payAmount);
        mTvOrderNum.setText(mOrder.orderNo);
        mTvTime.setText(DateUtils.toYMD_HMS(mOrder.createTime));
        mTvTotalMoney.setText("总价：￥"+mOrder.payAmount);
        mTvPayMoney.setText("￥"+mOrder.payAmount);

        // Status 0, 1 and 2 each set a label; any other value leaves mTvState with the text the
        // layout gave it.
        switch (mOrder.status) {
            case 0:
                mTvState.setText("未付款");
                break;
            case 1:
                mTvState.setText("预订付款");
                break;
            case 2:
                mTvState.setText("全额付款");
        }

        mDetailsList = dcddDetailData.details;
        // A null or empty list leaves the adapter unchanged.
        if (mDetailsList != null && mDetailsList.size() > 0) {
            mDcddDetailAdapter.setNewData(mDetailsList);
        }
    }

    /**
     * Public with a single View parameter, the signature an XML onClick attribute needs; the view
     * itself is ignored.
     */
    public void printer(View v){
        print();
    }

    /**
     * Needs a saved printer address and an open PrintSetActivity.mSocket, otherwise it only shows
     * a toast. Until parseData has set mOrder it also only shows a toast; a null mDetailsList
     * prints no item rows.
     */
    private void print(){
        String devices_address= SpUtils.getString("devices_address","");
        if (TextUtils.isEmpty(devices_address)||PrintSetActivity.mSocket==null){
            Toast.makeText(this,"请先链接打印机！",Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOrder == null) {
            Toast.makeText(this, "亲！还没有数据哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // 32 dashes, matching the 11 + 7 + 6 + 8 = 32 unit width of the item table columns.
        String spline="";
        for (int i=0;i<32;i++){
            spline=spline+"-";
        }
        // Every piece of text is GBK encoded for the printer. An IOException (the printer link has
        // dropped) stops the remaining writes, says so and clears the saved address, so the
        // printer has to be connected again.
        try {
            OutputStream mmOutStream = PrintSetActivity.mSocket.getOutputStream();
            // ESC_Align and GS_ExclamationMark are shared static arrays whose byte 2 is patched
            // before each write, so the value set last stays in the array after printing and every
            // use has to set byte 2 itself first.
            Command.ESC_Align[2] = 0x01;
            mmOutStream.write(Command.ESC_Align);  //居中打印
            Command.GS_ExclamationMark[2]=0x11;
            mmOutStream.write(Command.GS_ExclamationMark);
            // Store name and then the title line, each sent after its own GS_ExclamationMark
            // byte-2 value.
            mmOutStream.write((StoreInfoUtils.getStoreName()+"\n").getBytes("GBK"));
            Command.GS_ExclamationMark[2]=0x01;
            mmOutStream.write(Command.GS_ExclamationMark);
            String PrintBody = "在线订单\n\n";
            mmOutStream.write(PrintBody.getBytes("GBK"));           //打印第一部分

            Command.ESC_Align[2] = 0x00;
            mmOutStream.write(Command.ESC_Align);//居左打印
            Command.GS_ExclamationMark[2]=0x00;
            mmOutStream.write(Command.GS_ExclamationMark);
            mmOutStream.write(("商家ID:"+StoreInfoUtils.getId()+"\n").getBytes("GBK"));
            mmOutStream.write(("下单时间:" +DateUtils.toYMD_HMS2(mOrder.createTime)+"\n").getBytes("GBK"));
            mmOutStream.write(("餐桌号："+mOrder.deskNo+"\n").getBytes("GBK"));
            mmOutStream.write("订单编号：\n".getBytes("GBK"));
            mmOutStream.write((mOrder.orderNo+"\n").getBytes("GBK"));
            mmOutStream.write((spline+"\n").getBytes("GBK"));
            // Column widths in the units ToolsUtil.length measures; the header and every row are
            // padded with getBlankBySize to these widths.
            int foodLength=11;//菜品
            int priceLength=7;//单价
            int countLength=6;//数量
            int moneyLength=8;//金额
            String food="菜品";
            String price="单价";
            String count="数量";
            String money="金额";

            StringBuilder sbTable=new StringBuilder();
            // Each header label is padded up to its column width, e.g. the food label gets
            // foodLength minus ToolsUtil.length of the label in blanks.
            food=food+ToolsUtil.getBlankBySize(foodLength-ToolsUtil.length(food));
            price=price+ToolsUtil.getBlankBySize(priceLength-ToolsUtil.length(price));
            count=count+ToolsUtil.getBlankBySize(countLength-ToolsUtil.length(count));
            money=money+ToolsUtil.getBlankBySize(moneyLength-ToolsUtil.length(money));
            String tableHeaderStr=food+price+count+money;
            sbTable.append(tableHeaderStr+"\n");

            // The null check sits in the loop condition, so a null list prints only the header
            // row.
            for (int i=0;mDetailsList!=null&&i<mDetailsList.size();i++){
                DcddDetailData.Details details=mDetailsList.get(i);
                StringBuilder sbItem=new StringBuilder();
                double food_length=ToolsUtil.length(details.productName);
                // A name wider than the 11-unit food column gets a line of its own, and the price,
                // count and total row under it starts with 11 blanks so its values still fall
                // under their headers.
                if (food_length>foodLength){
                    sbTable.append(details.productName+"\n");
                    String priceStr=details.price+"";
                    String priceFix=ToolsUtil.getBlankBySize(priceLength-ToolsUtil.length(priceStr));
                    String priceItemStr=priceStr+priceFix;

                    String countStr=details.quantity+"";
                    String countFix=ToolsUtil.getBlankBySize(countLength-ToolsUtil.length(countStr));
                    String countItemStr=countStr+countFix;

                    // The total is price times quantity, written after one space as the last
                    // column without padding.
                    String allMoney=" "+(details.price * details.quantity)+"\n";

                    priceItemStr=priceItemStr+countItemStr+allMoney;
                    priceItemStr=ToolsUtil.getBlankBySize(foodLength)+priceItemStr;
                    sbTable.append(priceItemStr);
                }else {
                    // Shorter names are padded up to 11 units, so the price column starts at the
                    // same place on every row.
                    int foodFixLength=foodLength-ToolsUtil.length(details.productName);
                    String foodFixStr=ToolsUtil.getBlankBySize(foodFixLength);
                    String item1=details.productName+foodFixStr;

                    String priceFix=ToolsUtil.getBlankBySize(priceLength-ToolsUtil.length(details.price+""));
                    String item2=details.price+priceFix;

                    // Centres the count by putting half of the leftover width on each side; with
                    // integer division an odd leftover loses a blank, e.g. a leftover of 5 gives 2
                    // on each side and the column comes out one unit short of 6.
                    String item3=ToolsUtil.getBlankBySize((countLength-ToolsUtil.length(details.quantity+""))/2)
                            +details.quantity+ToolsUtil.getBlankBySize((countLength-ToolsUtil.length(details.quantity+""))/2);

                    String item4=" "+(details.price * details.quantity)+"\n";

                    sbItem.append(item1+item2+item3+item4);
                    sbTable.append(sbItem.toString());
                }


            }
            // The whole table, header included, is built in sbTable first and sent in one write.
            mmOutStream.write(sbTable.toString().getBytes("GBK"));
            mmOutStream.write((spline+"\n").getBytes("GBK"));
            String tail = "";
            String order_state = "";
            // A status outside 0–2 prints an empty state.
            switch (mOrder.status) {
                case 0:
                    order_state = "未付款";
                    break;
                case 1:
                    order_state = "预订付款";
                    break;
                case 2:
                    order_state = "全额付款";
                    break;
            }
            String pay_type = "";
            // payType 1 and 2 print the same label, and any value other than 0, 1 or 2 falls to
            // the default label.
            switch (mOrder.payType) {
                case 0:
                    pay_type = "支付宝支付";
                    break;
                case 1:
                    pay_type = "微信支付";
                    break;
                case 2:
                    pay_type = "微信支付";
                    break;
                default:
                    pay_type = "其他支付";
            }
            tail = "当前订单总额：" + mOrder.payAmount + "\n"
                    + "订单状态：" + order_state + "\n"
                    + "支付方式：" + pay_type + "\n";

            mmOutStream.write(tail.getBytes("GBK"));
            // Five blank lines end the ticket after the totals.
            String foot="\n\n\n\n\n";
            mmOutStream.write( foot.getBytes("GBK"));                         //打印第二部分
        } catch (IOException e) {
            e.printStackTrace();
            SpUtils.saveString("devices_address", "");
            Toast.makeText(this,"打印失败，请重新链接打印机！",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics SDK can time this page's
        // session.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
