/*
 * Drives a form screen where a seller fills in text fields and attaches pictures to 43 image
 * slots, split into eleven groups of one to six slots. On start it fetches the seller's saved
 * record, writes the text into the inputs and loads each saved picture path into its slot. Tapping
 * a slot stores that slot's code in ivType, checks runtime permissions and opens a picker dialog;
 * the picked picture comes back through onActivityResult, is shown by setImg and uploaded by
 * fileUpload, and the returned server path lands in the matching mSrc field. Submit joins each
 * group's paths into a comma list, validates the text fields and posts everything in one request.
 * ivType and the mSrc fields are the shared state that ties these steps together.
 */
package com.renvonor.newseller.modules.storeservice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.base.RecyclePresenter;
import com.renvonor.newseller.http.Api;
import com.renvonor.newseller.http.BaseCallback;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.modules.storeservice.model.JrzcBean;
import com.renvonor.newseller.modules.storeservice.model.UploadBean;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.CompressImageUtils;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.FileUtils;
import com.renvonor.newseller.utils.LogUtils;
import com.renvonor.newseller.utils.NetworkUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotations on this class and on choosePic and its three callbacks
 * below are what the companion class JrzcServiceActivityPermissionsDispatcher works from; onClick
 * reaches choosePic only through that class's choosePicWithCheck, and onRequestPermissionsResult
 * must keep forwarding to it or a granted request would never open the picker.
 */
@RuntimePermissions
public class JrzcServiceActivity extends BaseActivity {

    /**
     * Toolbar views set up by initToolbar; mTitle carries the visible title because the action
     * bar's own title is turned off there.
     */
    @BindView(R.id.toolbar_img)
    ImageView mToolbarImg;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Single-slot group 1. parseData fills it from businessImages, and submit refuses to continue
     * while its path mSrc11 is null.
     */
    @BindView(R.id.jrzc_iv_11)
    ImageView mJrzcIv11;
    @BindView(R.id.tv_id)
    TextView mTvId;
    /**
     * Text inputs for address, phone number and the use-info field; parseData writes the saved
     * values into them and insertSupport reads them back just before posting.
     */
    @BindView(R.id.jrzc_et_address)
    EditText mEtAddress;
    @BindView(R.id.jrzc_et_phonenum)
    EditText mEtPhoneNum;
    @BindView(R.id.jrzc_et_userinfo)
    EditText mEtUserInfo;
    /**
     * Two-slot group 2. Slot 22 is made visible once slot 21 gets a picture, either from saved
     * data or from setImg.
     */
    @BindView(R.id.jrzc_iv_21)
    ImageView mJrzcIv21;
    @BindView(R.id.jrzc_iv_22)
    ImageView mJrzcIv22;
    @BindView(R.id.tv_info3)
    TextView mTvInfo3;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    /**
     * Single-slot group 3, required at submit through mSrc31.
     */
    @BindView(R.id.jrzc_iv31)
    ImageView mJrzcIv31;
    /**
     * Six-slot group 4. Slots are revealed one at a time: filling slot 4n makes slot 4n+1 visible,
     * so the visible count is always the filled count plus one, up to six.
     */
    @BindView(R.id.jrzc_iv_41)
    ImageView mJrzcIv41;
    @BindView(R.id.jrzc_iv_42)
    ImageView mJrzcIv42;
    @BindView(R.id.jrzc_iv_43)
    ImageView mJrzcIv43;
    @BindView(R.id.jrzc_iv_44)
    ImageView mJrzcIv44;
    @BindView(R.id.jrzc_iv_45)
    ImageView mJrzcIv45;
    @BindView(R.id.jrzc_iv_46)
    ImageView mJrzcIv46;
    /**
     * Six-slot group 5, revealed in the same step-by-step way as group 4 and filled from
     * storeImages.
     */
    @BindView(R.id.jrzc_iv_51)
    ImageView mJrzcIv51;
    @BindView(R.id.jrzc_iv_52)
    ImageView mJrzcIv52;
    @BindView(R.id.jrzc_iv_53)
    ImageView mJrzcIv53;
    @BindView(R.id.jrzc_iv_54)
    ImageView mJrzcIv54;
    @BindView(R.id.jrzc_iv_55)
    ImageView mJrzcIv55;
    @BindView(R.id.jrzc_iv_56)
    ImageView mJrzcIv56;
    /**
     * Six-slot group 6, filled from placeContract; mSrc61 is required at submit.
     */
    @BindView(R.id.jrzc_iv_61)
    ImageView mJrzcIv61;
    @BindView(R.id.jrzc_iv_62)
    ImageView mJrzcIv62;
    @BindView(R.id.jrzc_iv_63)
    ImageView mJrzcIv63;
    @BindView(R.id.jrzc_iv_64)
    ImageView mJrzcIv64;
    @BindView(R.id.jrzc_iv_65)
    ImageView mJrzcIv65;
    @BindView(R.id.jrzc_iv_66)
    ImageView mJrzcIv66;
    @BindView(R.id.tv_door2)
    TextView mTvDoor2;
    /**
     * Six-slot group 7, filled from addressContract; mSrc71 is required at submit.
     */
    @BindView(R.id.jrzc_iv_71)
    ImageView mJrzcIv71;
    @BindView(R.id.jrzc_iv_72)
    ImageView mJrzcIv72;
    @BindView(R.id.jrzc_iv_73)
    ImageView mJrzcIv73;
    @BindView(R.id.jrzc_iv_74)
    ImageView mJrzcIv74;
    @BindView(R.id.jrzc_iv_75)
    ImageView mJrzcIv75;
    @BindView(R.id.jrzc_iv_76)
    ImageView mJrzcIv76;
    @BindView(R.id.tv_door)
    TextView mTvDoor;
    /**
     * Six-slot group 8, filled from contractProve and optional at submit.
     */
    @BindView(R.id.jrzc_iv_81)
    ImageView mJrzcIv81;
    @BindView(R.id.jrzc_iv_82)
    ImageView mJrzcIv82;
    @BindView(R.id.jrzc_iv_83)
    ImageView mJrzcIv83;
    @BindView(R.id.jrzc_iv_84)
    ImageView mJrzcIv84;
    @BindView(R.id.jrzc_iv_85)
    ImageView mJrzcIv85;
    @BindView(R.id.jrzc_iv_86)
    ImageView mJrzcIv86;
    /**
     * Three-slot group 9, filled from businessProve and optional at submit.
     */
    @BindView(R.id.jrzc_iv91)
    ImageView mJrzcIv91;
    @BindView(R.id.jrzc_iv92)
    ImageView mJrzcIv92;
    @BindView(R.id.jrzc_iv93)
    ImageView mJrzcIv93;
    /**
     * Three-slot group 10, filled from assetsProve; mSrc101 is required at submit.
     */
    @BindView(R.id.jrzc_iv_101)
    ImageView mJrzcIv101;
    @BindView(R.id.jrzc_iv_102)
    ImageView mJrzcIv102;
    @BindView(R.id.jrzc_iv_103)
    ImageView mJrzcIv103;
    /**
     * Three-slot group 11, filled from marriageProve; mSrc111 is required at submit.
     */
    @BindView(R.id.jrzc_iv_111)
    ImageView mJrzcIv111;
    @BindView(R.id.jrzc_iv_112)
    ImageView mJrzcIv112;
    @BindView(R.id.jrzc_iv_113)
    ImageView mJrzcIv113;
    /**
     * Emergency contact inputs: et4, et5 and et6 hold the first contact, relation and phone as
     * mapped in parseData, and et7, et8 and et9 hold the second contact's same three values.
     */
    @BindView(R.id.jrzc_et4)
    EditText mJrzcEt4;
    @BindView(R.id.jrzc_et5)
    EditText mJrzcEt5;
    @BindView(R.id.jrzc_et6)
    EditText mJrzcEt6;
    @BindView(R.id.jrzc_et7)
    EditText mJrzcEt7;
    @BindView(R.id.jrzc_et8)
    EditText mJrzcEt8;
    @BindView(R.id.jrzc_et9)
    EditText mJrzcEt9;
    /**
     * Submit button; its click reaches submit through the shared onClick handler.
     */
    @BindView(R.id.jrzc_bt_submit)
    Button mJrzcBtSubmit;
    @BindView(R.id.tv11)
    TextView mTv11;
    @BindView(R.id.activity_jrzc_service)
    LinearLayout mActivityJrzcService;
    /**
     * Static reference to the running instance, set in onCreate and handed to PicUtils.jump2Camera
     * when the camera option is chosen in the picker dialog.
     */
    private static Activity mContext;
    /**
     * Log tag used by most Log.d calls in this class.
     */
    public static String tag = "pic";
    /**
     * Seller id as a string, set in onCreate before initData runs because every request sent from
     * here includes it as the sellerId form parameter.
     */
    private String mSellerId;
    /**
     * Cached text values: parseData fills them from the server record, and insertSupport
     * overwrites them with whatever is in the inputs at submit time, so the inputs, not these
     * fields, are the source of truth.
     */
    private String mAddress;
    private String mPhoneNum;
    private String mUseInfo;
    private String mEmergencyContact;
    private String mEmergencyPhone;
    private String mEmergencyRelation;
    private String mEmergencyContactSecond;
    private String mEmergencyPhoneSecond;
    private String mEmergencyRelationSecond;
    /**
     * Most recently decoded and compressed picture from the album or camera, passed on to setImg.
     */
    private Bitmap mBitmap;
    /**
     * Code of the slot the user last tapped, using the IV_ constants. onClick writes it before the
     * picker opens, and setImg, fileUpload and setSrcEmpty read it later because the activity
     * result carries no slot information; it keeps its value until the next slot tap.
     */
    private int ivType;
    /**
     * Server-side path for each slot, null meaning the slot is empty. parseData sets them from the
     * saved record, parseUpload sets one after a successful upload, and setSrcEmpty clears one
     * when the user cancels the picker; submit reads all of them.
     */
    private String mSrc11;
    private String mSrc21;
    private String mSrc22;
    private String mSrc31;
    private String mSrc41;
    private String mSrc42;
    private String mSrc43;
    private String mSrc44;
    private String mSrc45;
    private String mSrc46;
    private String mSrc51;
    private String mSrc52;
    private String mSrc53;
    private String mSrc54;
    private String mSrc55;
    private String mSrc56;
    private String mSrc61;
    private String mSrc62;
    private String mSrc63;
    private String mSrc64;
    private String mSrc65;
    private String mSrc66;
    private String mSrc71;
    private String mSrc72;
    private String mSrc73;
    private String mSrc74;
    private String mSrc75;
    private String mSrc76;
    private String mSrc81;
    private String mSrc82;
    private String mSrc83;
    private String mSrc84;
    private String mSrc85;
    private String mSrc86;
    private String mSrc91;
    private String mSrc92;
    private String mSrc93;
    private String mSrc101;
    private String mSrc102;
    private String mSrc103;
    private String mSrc111;
    private String mSrc112;
    private String mSrc113;
    /**
     * Per-group comma-joined path lists, one for each of the eleven groups, built in submit and
     * sent by insertSupport as the eleven image form parameters.
     */
    private String mStrImg1;
    private String mStrImg2;
    private String mStrImg3;
    private String mStrImg4;
    private String mStrImg5;
    private String mStrImg6;
    private String mStrImg7;
    private String mStrImg8;
    private String mStrImg9;
    private String mStrImg10;
    private String mStrImg11;

    /**
     * Slot codes: the tens part is the group and the last digit the slot, so IV_43 is group 4,
     * slot 3, and IV_102 is group 10, slot 2. They serve as switch labels in setImg, parseUpload
     * and setSrcEmpty, so every value must stay distinct and compile-time constant.
     */
    private final int IV_11 = 11;
    private final int IV_21 = 21;
    private final int IV_22 = 22;
    private final int IV_31 = 31;
    private final int IV_41 = 41;
    private final int IV_42 = 42;
    private final int IV_43 = 43;
    private final int IV_44 = 44;
    private final int IV_45 = 45;
    private final int IV_46 = 46;
    private final int IV_51 = 51;
    private final int IV_52 = 52;
    private final int IV_53 = 53;
    private final int IV_54 = 54;
    private final int IV_55 = 55;
    private final int IV_56 = 56;
    private final int IV_61 = 61;
    private final int IV_62 = 62;
    private final int IV_63 = 63;
    private final int IV_64 = 64;
    private final int IV_65 = 65;
    private final int IV_66 = 66;
    private final int IV_71 = 71;
    private final int IV_72 = 72;
    private final int IV_73 = 73;
    private final int IV_74 = 74;
    private final int IV_75 = 75;
    private final int IV_76 = 76;
    private final int IV_81 = 81;
    private final int IV_82 = 82;
    private final int IV_83 = 83;
    private final int IV_84 = 84;
    private final int IV_85 = 85;
    private final int IV_86 = 86;
    private final int IV_91 = 91;
    private final int IV_92 = 92;
    private final int IV_93 = 93;
    private final int IV_101 = 101;
    private final int IV_102 = 102;
    private final int IV_103 = 103;
    private final int IV_111 = 111;
    private final int IV_112 = 112;
    private final int IV_113 = 113;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set and ButterKnife bound before initToolbar and
        // initData touch the bound views, and mSellerId must be set before initData sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jrzc_service);
        // Drops the window background drawable, leaving the layout to paint the whole screen.
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        // Stores this instance in the static field used by the camera option of the picker dialog.
        mContext = this;
        initToolbar();
        // Prepares FileUtils with this context before any picture is picked or decoded.
        FileUtils.init(this);
        // Appending an empty string turns the id into text, for example an id of 42 becomes "42".
        mSellerId = StoreInfoUtils.getId() + "";
        initData();
    }

    /**
     * This screen does its requests inline and supplies no presenter to BaseActivity.
     */
    @Override
    public RecyclePresenter initPresenter() {
        return null;
    }

    /**
     * Fetches the seller's saved record asynchronously. The callback runs after onCreate has
     * returned, so the form first shows empty inputs and placeholder slots and is filled only when
     * the response arrives; an error is only logged and leaves the form empty.
     */
    private void initData() {
        OkHttpUtils.post()
                .url("https://www.store.example/appSeller/getSupportInfo.do ")
                .addParams("sellerId", "" + mSellerId)
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(tag, "金融支持-信息error--" + e.toString());
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d(tag, "金融支持-信息-" + baseResponse.toString());
                        // A flag of 0 is read as success for this request; the data object's
                        // string form is handed to parseData as JSON, and any other flag leaves
                        // the form untouched.
                        if (baseResponse.getFlag() == 0) {
                            parseData(baseResponse.getData().toString());
                        }
                    }
                });
    }

    /**
     * Copies the saved record into the text inputs and the image slots. For each picture field it
     * splits a comma list, stores each path in the matching mSrc field in order, loads it into the
     * slot, and makes the next slot visible when the group has room, so a saved record shows the
     * same step-by-step layout as fresh input.
     */
    private void parseData(String json) {
        JrzcBean jrzcBean = new Gson().fromJson(json, JrzcBean.class);
        // Text values are cached first and then written into the inputs below; nulls from the
        // record reach setText unchanged.
        mAddress = jrzcBean.getAddress();
        mPhoneNum = jrzcBean.getPhoneNum();
        mUseInfo = jrzcBean.getUseInfo();
        mEmergencyContact = jrzcBean.getEmergencyContact();
        mEmergencyPhone = jrzcBean.getEmergencyPhone();
        mEmergencyRelation = jrzcBean.getEmergencyRelation();
        mEmergencyContactSecond = jrzcBean.getEmergencyContactSecond();
        mEmergencyPhoneSecond = jrzcBean.getEmergencyPhoneSecond();
        mEmergencyRelationSecond = jrzcBean.getEmergencyRelationSecond();
        mEtAddress.setText(mAddress);
        mEtPhoneNum.setText(mPhoneNum);
        mEtUserInfo.setText(mUseInfo);
        mJrzcEt4.setText(mEmergencyContact);
        mJrzcEt5.setText(mEmergencyPhone);
        mJrzcEt6.setText(mEmergencyRelation);
        mJrzcEt7.setText(mEmergencyContactSecond);
        mJrzcEt8.setText(mEmergencyPhoneSecond);
        mJrzcEt9.setText(mEmergencyRelationSecond);
        // Group 1 has one slot, so only the first entry of a comma list is kept: "a,b" gives
        // mSrc11 = "a", while "a" with no comma is used whole.
        if (jrzcBean.getBusinessImages() != null && jrzcBean.getBusinessImages().contains(",")) {
            mSrc11 = jrzcBean.getBusinessImages().split(",")[0];
            // The stored path is passed through Api.appendAdImageOld only for loading; mSrc11
            // keeps the raw value, which is what submit sends back.
            Glide.with(this).load(Api.appendAdImageOld(mSrc11)).into(mJrzcIv11);
        } else if (jrzcBean.getBusinessImages() != null) {
            mSrc11 = jrzcBean.getBusinessImages();
            Glide.with(this).load(Api.appendAdImageOld(mSrc11)).into(mJrzcIv11);
        }
        // A null or empty idcardImages leaves both group 2 slots untouched; otherwise the list is
        // split on commas below.
        if (jrzcBean.getIdcardImages() != null) {
            if (!jrzcBean.getIdcardImages().equals("")) {
                if (!jrzcBean.getIdcardImages().contains("")) {
                    mJrzcIv22.setVisibility(View.VISIBLE);
                    mSrc21 = jrzcBean.getIdcardImages();
                    Glide.with(this).load(Api.appendAdImageOld(mSrc21)).placeholder(R.mipmap.addpic).into(mJrzcIv21);
                } else {
                    // One entry fills slot 21 and shows slot 22 as an empty target; two or more
                    // fill both, and entries past the second are dropped.
                    String[] idcardImages = jrzcBean.getIdcardImages().split(",");
                    switch (idcardImages.length) {
                        case 1:
                            mJrzcIv22.setVisibility(View.VISIBLE);
                            mSrc21 = idcardImages[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc21)).placeholder(R.mipmap.addpic).into(mJrzcIv21);
                            break;
                        case 2:
                        default:
                            mJrzcIv22.setVisibility(View.VISIBLE);
                            mSrc21 = idcardImages[0];
                            mSrc22 = idcardImages[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc21)).placeholder(R.mipmap.addpic).into(mJrzcIv21);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc22)).placeholder(R.mipmap.addpic).into(mJrzcIv22);
                            break;

                    }
                }
            }
        }
        if (jrzcBean.getPersonIdcard() != null) {
            if (!jrzcBean.getPersonIdcard().equals("")) {
                mSrc31 = jrzcBean.getPersonIdcard();
                Glide.with(this).load(Api.appendAdImageOld(mSrc31)).into(mJrzcIv31);
            }
        }
        // n entries fill slots 41 to 4n and reveal slot 4(n+1). For example "a,b,c" sets mSrc41 to
        // mSrc43, loads them into slots 41 to 43 and makes slots 42 to 44 visible, leaving slot 44
        // as the placeholder for the next picture.
        if (jrzcBean.getDoortopImages() != null) {
            if (!jrzcBean.getDoortopImages().equals("")) {
                String[] doortopImages = jrzcBean.getDoortopImages().split(",");
                switch (doortopImages.length) {
                    case 1:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        break;
                    case 2:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mJrzcIv43.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        mSrc42 = doortopImages[1];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc42)).placeholder(R.mipmap.addpic).into(mJrzcIv42);
                        break;
                    case 3:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mJrzcIv43.setVisibility(View.VISIBLE);
                        mJrzcIv44.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        mSrc42 = doortopImages[1];
                        mSrc43 = doortopImages[2];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc42)).placeholder(R.mipmap.addpic).into(mJrzcIv42);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc43)).placeholder(R.mipmap.addpic).into(mJrzcIv43);
                        break;
                    case 4:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mJrzcIv43.setVisibility(View.VISIBLE);
                        mJrzcIv44.setVisibility(View.VISIBLE);
                        mJrzcIv45.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        mSrc42 = doortopImages[1];
                        mSrc43 = doortopImages[2];
                        mSrc44 = doortopImages[3];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc42)).placeholder(R.mipmap.addpic).into(mJrzcIv42);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc43)).placeholder(R.mipmap.addpic).into(mJrzcIv43);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc44)).placeholder(R.mipmap.addpic).into(mJrzcIv44);
                        break;
                    case 5:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mJrzcIv43.setVisibility(View.VISIBLE);
                        mJrzcIv44.setVisibility(View.VISIBLE);
                        mJrzcIv45.setVisibility(View.VISIBLE);
                        mJrzcIv46.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        mSrc42 = doortopImages[1];
                        mSrc43 = doortopImages[2];
                        mSrc44 = doortopImages[3];
                        mSrc45 = doortopImages[4];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc42)).placeholder(R.mipmap.addpic).into(mJrzcIv42);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc43)).placeholder(R.mipmap.addpic).into(mJrzcIv43);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc44)).placeholder(R.mipmap.addpic).into(mJrzcIv44);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc45)).placeholder(R.mipmap.addpic).into(mJrzcIv45);
                        break;
                    // Six or more entries fill all six slots; anything after the sixth entry is
                    // dropped because group 4 has no seventh slot.
                    case 6:
                    default:
                        mJrzcIv42.setVisibility(View.VISIBLE);
                        mJrzcIv43.setVisibility(View.VISIBLE);
                        mJrzcIv44.setVisibility(View.VISIBLE);
                        mJrzcIv45.setVisibility(View.VISIBLE);
                        mJrzcIv46.setVisibility(View.VISIBLE);
                        mSrc41 = doortopImages[0];
                        mSrc42 = doortopImages[1];
                        mSrc43 = doortopImages[2];
                        mSrc44 = doortopImages[3];
                        mSrc45 = doortopImages[4];
                        mSrc46 = doortopImages[5];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc41)).placeholder(R.mipmap.addpic).into(mJrzcIv41);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc42)).placeholder(R.mipmap.addpic).into(mJrzcIv42);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc43)).placeholder(R.mipmap.addpic).into(mJrzcIv43);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc44)).placeholder(R.mipmap.addpic).into(mJrzcIv44);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc45)).placeholder(R.mipmap.addpic).into(mJrzcIv45);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc46)).placeholder(R.mipmap.addpic).into(mJrzcIv46);
                        break;

                }
            }
        }
        // A value with no comma is one path and fills slot 51 while revealing 52; a comma list
        // goes through the switch below, where two to six entries fill that many slots and reveal
        // the next one.
        if (jrzcBean.getStoreImages() != null) {
            if (!jrzcBean.getStoreImages().equals("")) {
                if (!jrzcBean.getStoreImages().contains(",")) {
                    mSrc51 = jrzcBean.getStoreImages();
                    mJrzcIv52.setVisibility(View.VISIBLE);
                    Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                } else {
                    String[] storeImages = jrzcBean.getStoreImages().split(",");
                    switch (storeImages.length) {
                        case 2:
                            mJrzcIv52.setVisibility(View.VISIBLE);
                            mJrzcIv53.setVisibility(View.VISIBLE);
                            mSrc51 = storeImages[0];
                            mSrc52 = storeImages[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc52)).placeholder(R.mipmap.addpic).into(mJrzcIv52);
                            break;
                        case 3:
                            mJrzcIv52.setVisibility(View.VISIBLE);
                            mJrzcIv53.setVisibility(View.VISIBLE);
                            mJrzcIv54.setVisibility(View.VISIBLE);
                            mSrc51 = storeImages[0];
                            mSrc52 = storeImages[1];
                            mSrc53 = storeImages[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc52)).placeholder(R.mipmap.addpic).into(mJrzcIv52);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc53)).placeholder(R.mipmap.addpic).into(mJrzcIv53);
                            break;
                        case 4:
                            mJrzcIv52.setVisibility(View.VISIBLE);
                            mJrzcIv53.setVisibility(View.VISIBLE);
                            mJrzcIv54.setVisibility(View.VISIBLE);
                            mJrzcIv55.setVisibility(View.VISIBLE);
                            mSrc51 = storeImages[0];
                            mSrc52 = storeImages[1];
                            mSrc53 = storeImages[2];
                            mSrc54 = storeImages[3];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc52)).placeholder(R.mipmap.addpic).into(mJrzcIv52);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc53)).placeholder(R.mipmap.addpic).into(mJrzcIv53);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc54)).placeholder(R.mipmap.addpic).into(mJrzcIv54);
                            break;
                        case 5:
                            mJrzcIv52.setVisibility(View.VISIBLE);
                            mJrzcIv53.setVisibility(View.VISIBLE);
                            mJrzcIv54.setVisibility(View.VISIBLE);
                            mJrzcIv55.setVisibility(View.VISIBLE);
                            mJrzcIv56.setVisibility(View.VISIBLE);
                            mSrc51 = storeImages[0];
                            mSrc52 = storeImages[1];
                            mSrc53 = storeImages[2];
                            mSrc54 = storeImages[3];
                            mSrc55 = storeImages[4];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc52)).placeholder(R.mipmap.addpic).into(mJrzcIv52);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc53)).placeholder(R.mipmap.addpic).into(mJrzcIv53);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc54)).placeholder(R.mipmap.addpic).into(mJrzcIv54);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc55)).placeholder(R.mipmap.addpic).into(mJrzcIv55);
                            break;
                        // Six or more entries fill all six store slots, and entries past the sixth
                        // are dropped.
                        case 6:
                        default:
                            mJrzcIv52.setVisibility(View.VISIBLE);
                            mJrzcIv53.setVisibility(View.VISIBLE);
                            mJrzcIv54.setVisibility(View.VISIBLE);
                            mJrzcIv55.setVisibility(View.VISIBLE);
                            mJrzcIv56.setVisibility(View.VISIBLE);
                            mSrc51 = storeImages[0];
                            mSrc52 = storeImages[1];
                            mSrc53 = storeImages[2];
                            mSrc54 = storeImages[3];
                            mSrc55 = storeImages[4];
                            mSrc56 = storeImages[5];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc51)).placeholder(R.mipmap.addpic).into(mJrzcIv51);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc52)).placeholder(R.mipmap.addpic).into(mJrzcIv52);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc53)).placeholder(R.mipmap.addpic).into(mJrzcIv53);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc54)).placeholder(R.mipmap.addpic).into(mJrzcIv54);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc55)).placeholder(R.mipmap.addpic).into(mJrzcIv55);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc56)).placeholder(R.mipmap.addpic).into(mJrzcIv56);
                            break;

                    }
                }
            }
        }
        // placeContract follows the same one-to-six pattern as doortopImages. The blocks for
        // addressContract, contractProve, businessProve, assetsProve and marriageProve sit inside
        // this non-empty check, so they are read only when placeContract holds a value.
        if (jrzcBean.getPlaceContract() != null) {
            if (!jrzcBean.getPlaceContract().equals("")) {
                String[] placeContract = jrzcBean.getPlaceContract().split(",");
                switch (placeContract.length) {
                    case 1:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        break;
                    case 2:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mJrzcIv63.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        mSrc62 = placeContract[1];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc62)).placeholder(R.mipmap.addpic).into(mJrzcIv62);
                        break;
                    case 3:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mJrzcIv63.setVisibility(View.VISIBLE);
                        mJrzcIv64.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        mSrc62 = placeContract[1];
                        mSrc63 = placeContract[2];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc62)).placeholder(R.mipmap.addpic).into(mJrzcIv62);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc63)).placeholder(R.mipmap.addpic).into(mJrzcIv63);
                        break;
                    case 4:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mJrzcIv63.setVisibility(View.VISIBLE);
                        mJrzcIv64.setVisibility(View.VISIBLE);
                        mJrzcIv65.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        mSrc62 = placeContract[1];
                        mSrc63 = placeContract[2];
                        mSrc64 = placeContract[3];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc62)).placeholder(R.mipmap.addpic).into(mJrzcIv62);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc63)).placeholder(R.mipmap.addpic).into(mJrzcIv63);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc64)).placeholder(R.mipmap.addpic).into(mJrzcIv64);
                        break;
                    case 5:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mJrzcIv63.setVisibility(View.VISIBLE);
                        mJrzcIv64.setVisibility(View.VISIBLE);
                        mJrzcIv65.setVisibility(View.VISIBLE);
                        mJrzcIv66.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        mSrc62 = placeContract[1];
                        mSrc63 = placeContract[2];
                        mSrc64 = placeContract[3];
                        mSrc65 = placeContract[4];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc62)).placeholder(R.mipmap.addpic).into(mJrzcIv62);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc63)).placeholder(R.mipmap.addpic).into(mJrzcIv63);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc64)).placeholder(R.mipmap.addpic).into(mJrzcIv64);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc65)).placeholder(R.mipmap.addpic).into(mJrzcIv65);
                        break;
                    // Six or more contract entries fill slots 61 to 66 with no further slot to
                    // reveal.
                    case 6:
                    default:
                        mJrzcIv62.setVisibility(View.VISIBLE);
                        mJrzcIv63.setVisibility(View.VISIBLE);
                        mJrzcIv64.setVisibility(View.VISIBLE);
                        mJrzcIv65.setVisibility(View.VISIBLE);
                        mJrzcIv66.setVisibility(View.VISIBLE);
                        mSrc61 = placeContract[0];
                        mSrc62 = placeContract[1];
                        mSrc63 = placeContract[2];
                        mSrc64 = placeContract[3];
                        mSrc65 = placeContract[4];
                        mSrc66 = placeContract[5];
                        Glide.with(this).load(Api.appendAdImageOld(mSrc61)).placeholder(R.mipmap.addpic).into(mJrzcIv61);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc62)).placeholder(R.mipmap.addpic).into(mJrzcIv62);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc63)).placeholder(R.mipmap.addpic).into(mJrzcIv63);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc64)).placeholder(R.mipmap.addpic).into(mJrzcIv64);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc65)).placeholder(R.mipmap.addpic).into(mJrzcIv65);
                        Glide.with(this).load(Api.appendAdImageOld(mSrc66)).placeholder(R.mipmap.addpic).into(mJrzcIv66);
                        break;

                }
                // addressContract is split with only a null check; n entries fill slots 71 to 7n
                // and reveal slot 7(n+1), up to six.
                if (jrzcBean.getAddressContract() != null) {
                    String[] addressContract = jrzcBean.getAddressContract().split(",");
                    switch (addressContract.length) {
                        case 1:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            break;
                        case 2:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mJrzcIv73.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            mSrc72 = addressContract[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc72)).placeholder(R.mipmap.addpic).into(mJrzcIv72);
                            break;
                        case 3:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mJrzcIv73.setVisibility(View.VISIBLE);
                            mJrzcIv74.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            mSrc72 = addressContract[1];
                            mSrc73 = addressContract[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc72)).placeholder(R.mipmap.addpic).into(mJrzcIv72);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc73)).placeholder(R.mipmap.addpic).into(mJrzcIv73);
                            break;
                        case 4:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mJrzcIv73.setVisibility(View.VISIBLE);
                            mJrzcIv74.setVisibility(View.VISIBLE);
                            mJrzcIv75.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            mSrc72 = addressContract[1];
                            mSrc73 = addressContract[2];
                            mSrc74 = addressContract[3];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc72)).placeholder(R.mipmap.addpic).into(mJrzcIv72);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc73)).placeholder(R.mipmap.addpic).into(mJrzcIv73);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc74)).placeholder(R.mipmap.addpic).into(mJrzcIv74);
                            break;
                        case 5:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mJrzcIv73.setVisibility(View.VISIBLE);
                            mJrzcIv74.setVisibility(View.VISIBLE);
                            mJrzcIv75.setVisibility(View.VISIBLE);
                            mJrzcIv76.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            mSrc72 = addressContract[1];
                            mSrc73 = addressContract[2];
                            mSrc74 = addressContract[3];
                            mSrc75 = addressContract[4];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc72)).placeholder(R.mipmap.addpic).into(mJrzcIv72);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc73)).placeholder(R.mipmap.addpic).into(mJrzcIv73);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc74)).placeholder(R.mipmap.addpic).into(mJrzcIv74);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc75)).placeholder(R.mipmap.addpic).into(mJrzcIv75);
                            break;
                        case 6:
                        default:
                            mJrzcIv72.setVisibility(View.VISIBLE);
                            mJrzcIv73.setVisibility(View.VISIBLE);
                            mJrzcIv74.setVisibility(View.VISIBLE);
                            mJrzcIv75.setVisibility(View.VISIBLE);
                            mJrzcIv76.setVisibility(View.VISIBLE);
                            mSrc71 = addressContract[0];
                            mSrc72 = addressContract[1];
                            mSrc73 = addressContract[2];
                            mSrc74 = addressContract[3];
                            mSrc75 = addressContract[4];
                            mSrc76 = addressContract[5];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc71)).placeholder(R.mipmap.addpic).into(mJrzcIv71);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc72)).placeholder(R.mipmap.addpic).into(mJrzcIv72);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc73)).placeholder(R.mipmap.addpic).into(mJrzcIv73);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc74)).placeholder(R.mipmap.addpic).into(mJrzcIv74);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc75)).placeholder(R.mipmap.addpic).into(mJrzcIv75);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc76)).placeholder(R.mipmap.addpic).into(mJrzcIv76);
                            break;

                    }
                }
                // contractProve is skipped when null or empty; otherwise the same one-to-six
                // fill-and-reveal pattern applies to slots 81 to 86.
                if (jrzcBean.getContractProve() != null && !jrzcBean.getContractProve().equals("")) {
                    String[] contractProve = jrzcBean.getContractProve().split(",");
                    switch (contractProve.length) {
                        case 1:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            break;
                        case 2:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mJrzcIv83.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            mSrc82 = contractProve[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc82)).placeholder(R.mipmap.addpic).into(mJrzcIv82);
                            break;
                        case 3:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mJrzcIv83.setVisibility(View.VISIBLE);
                            mJrzcIv84.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            mSrc82 = contractProve[1];
                            mSrc83 = contractProve[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc82)).placeholder(R.mipmap.addpic).into(mJrzcIv82);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc83)).placeholder(R.mipmap.addpic).into(mJrzcIv83);
                            break;
                        case 4:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mJrzcIv83.setVisibility(View.VISIBLE);
                            mJrzcIv84.setVisibility(View.VISIBLE);
                            mJrzcIv85.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            mSrc82 = contractProve[1];
                            mSrc83 = contractProve[2];
                            mSrc84 = contractProve[3];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc82)).placeholder(R.mipmap.addpic).into(mJrzcIv82);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc83)).placeholder(R.mipmap.addpic).into(mJrzcIv83);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc84)).placeholder(R.mipmap.addpic).into(mJrzcIv84);
                            break;
                        case 5:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mJrzcIv83.setVisibility(View.VISIBLE);
                            mJrzcIv84.setVisibility(View.VISIBLE);
                            mJrzcIv85.setVisibility(View.VISIBLE);
                            mJrzcIv86.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            mSrc82 = contractProve[1];
                            mSrc83 = contractProve[2];
                            mSrc84 = contractProve[3];
                            mSrc85 = contractProve[4];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc82)).placeholder(R.mipmap.addpic).into(mJrzcIv82);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc83)).placeholder(R.mipmap.addpic).into(mJrzcIv83);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc84)).placeholder(R.mipmap.addpic).into(mJrzcIv84);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc85)).placeholder(R.mipmap.addpic).into(mJrzcIv85);
                            break;
                        case 6:
                        default:
                            mJrzcIv82.setVisibility(View.VISIBLE);
                            mJrzcIv83.setVisibility(View.VISIBLE);
                            mJrzcIv84.setVisibility(View.VISIBLE);
                            mJrzcIv85.setVisibility(View.VISIBLE);
                            mJrzcIv86.setVisibility(View.VISIBLE);
                            mSrc81 = contractProve[0];
                            mSrc82 = contractProve[1];
                            mSrc83 = contractProve[2];
                            mSrc84 = contractProve[3];
                            mSrc85 = contractProve[4];
                            mSrc86 = contractProve[5];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc81)).placeholder(R.mipmap.addpic).into(mJrzcIv81);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc82)).placeholder(R.mipmap.addpic).into(mJrzcIv82);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc83)).placeholder(R.mipmap.addpic).into(mJrzcIv83);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc84)).placeholder(R.mipmap.addpic).into(mJrzcIv84);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc85)).placeholder(R.mipmap.addpic).into(mJrzcIv85);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc86)).placeholder(R.mipmap.addpic).into(mJrzcIv86);
                            break;

                    }
                }
                // Group 9 has three slots: one entry fills 91 and reveals 92, two fill 91 and 92
                // and reveal 93, and three or more fill all three, dropping any extras.
                if (jrzcBean.getBusinessProve() != null && !jrzcBean.getBusinessProve().equals("")) {
                    String[] businessProve = jrzcBean.getBusinessProve().split(",");
                    switch (businessProve.length) {
                        case 1:
                            mJrzcIv92.setVisibility(View.VISIBLE);
                            mSrc91 = businessProve[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc91)).placeholder(R.mipmap.addpic).into(mJrzcIv91);
                            break;
                        case 2:
                            mJrzcIv92.setVisibility(View.VISIBLE);
                            mJrzcIv93.setVisibility(View.VISIBLE);
                            mSrc91 = businessProve[0];
                            mSrc92 = businessProve[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc91)).placeholder(R.mipmap.addpic).into(mJrzcIv91);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc92)).placeholder(R.mipmap.addpic).into(mJrzcIv92);
                            break;
                        case 3:
                        default:
                            mJrzcIv92.setVisibility(View.VISIBLE);
                            mJrzcIv93.setVisibility(View.VISIBLE);
                            mSrc91 = businessProve[0];
                            mSrc92 = businessProve[1];
                            mSrc93 = businessProve[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc91)).placeholder(R.mipmap.addpic).into(mJrzcIv91);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc92)).placeholder(R.mipmap.addpic).into(mJrzcIv92);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc93)).placeholder(R.mipmap.addpic).into(mJrzcIv93);
                            break;

                    }
                }
                // Group 10 uses the same three-slot pattern for assetsProve, guarded only by a
                // null check.
                if (jrzcBean.getAssetsProve() != null) {
                    String[] assetsProve = jrzcBean.getAssetsProve().split(",");
                    switch (assetsProve.length) {
                        case 1:
                            mJrzcIv102.setVisibility(View.VISIBLE);
                            mSrc101 = assetsProve[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc101)).placeholder(R.mipmap.addpic).into(mJrzcIv101);
                            break;
                        case 2:
                            mJrzcIv102.setVisibility(View.VISIBLE);
                            mJrzcIv103.setVisibility(View.VISIBLE);
                            mSrc101 = assetsProve[0];
                            mSrc102 = assetsProve[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc101)).placeholder(R.mipmap.addpic).into(mJrzcIv101);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc102)).placeholder(R.mipmap.addpic).into(mJrzcIv102);
                            break;
                        case 3:
                        default:
                            mJrzcIv102.setVisibility(View.VISIBLE);
                            mJrzcIv103.setVisibility(View.VISIBLE);
                            mSrc101 = assetsProve[0];
                            mSrc102 = assetsProve[1];
                            mSrc103 = assetsProve[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc101)).placeholder(R.mipmap.addpic).into(mJrzcIv101);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc102)).placeholder(R.mipmap.addpic).into(mJrzcIv102);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc103)).placeholder(R.mipmap.addpic).into(mJrzcIv103);
                            break;

                    }
                }
                // Group 11 uses the same three-slot pattern for marriageProve; the default branch
                // covers three or more entries.
                if (jrzcBean.getMarriageProve() != null) {
                    String[] marriageProve = jrzcBean.getMarriageProve().split(",");
                    switch (marriageProve.length) {
                        case 1:
                            mJrzcIv112.setVisibility(View.VISIBLE);
                            mSrc111 = marriageProve[0];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc111)).placeholder(R.mipmap.addpic).into(mJrzcIv111);
                            break;
                        case 2:
                            mJrzcIv112.setVisibility(View.VISIBLE);
                            mJrzcIv113.setVisibility(View.VISIBLE);
                            mSrc111 = marriageProve[0];
                            mSrc112 = marriageProve[1];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc111)).placeholder(R.mipmap.addpic).into(mJrzcIv111);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc112)).placeholder(R.mipmap.addpic).into(mJrzcIv112);
                            break;
                        default:
                            mJrzcIv112.setVisibility(View.VISIBLE);
                            mJrzcIv113.setVisibility(View.VISIBLE);
                            mSrc111 = marriageProve[0];
                            mSrc112 = marriageProve[1];
                            mSrc113 = marriageProve[2];
                            Glide.with(this).load(Api.appendAdImageOld(mSrc111)).placeholder(R.mipmap.addpic).into(mJrzcIv111);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc112)).placeholder(R.mipmap.addpic).into(mJrzcIv112);
                            Glide.with(this).load(Api.appendAdImageOld(mSrc113)).placeholder(R.mipmap.addpic).into(mJrzcIv113);
                            break;

                    }
                }
            }
        }
    }

    /**
     * Turns the toolbar into the action bar with an up arrow and hides its built-in title so only
     * mTitle's text is shown.
     */
    private void initToolbar() {
        mTitle.setText("金融支持");
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the display options are set only when a bar
        // exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        // The up arrow closes this screen instead of navigating to a parent activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JrzcServiceActivity.this.finish();
            }
        });
    }

    /**
     * One handler serves all 43 image slots and the submit button. Each slot case first records
     * its code in ivType, because the picked picture later arrives in onActivityResult with no
     * hint of which slot asked for it.
     */
    @OnClick({R.id.jrzc_iv_11, R.id.jrzc_iv_21, R.id.jrzc_iv_22, R.id.jrzc_iv31, R.id.jrzc_iv_41,
            R.id.jrzc_iv_42, R.id.jrzc_iv_43, R.id.jrzc_iv_44, R.id.jrzc_iv_45, R.id.jrzc_iv_46,
            R.id.jrzc_iv_51, R.id.jrzc_iv_52, R.id.jrzc_iv_53, R.id.jrzc_iv_54, R.id.jrzc_iv_55, R.id.jrzc_iv_56,
            R.id.jrzc_iv_61, R.id.jrzc_iv_62, R.id.jrzc_iv_63, R.id.jrzc_iv_64, R.id.jrzc_iv_65, R.id.jrzc_iv_66,
            R.id.jrzc_iv_71, R.id.jrzc_iv_72, R.id.jrzc_iv_73, R.id.jrzc_iv_74, R.id.jrzc_iv_75, R.id.jrzc_iv_76,
            R.id.jrzc_iv_81, R.id.jrzc_iv_82, R.id.jrzc_iv_83, R.id.jrzc_iv_84, R.id.jrzc_iv_85, R.id.jrzc_iv_86,
            R.id.jrzc_iv91, R.id.jrzc_iv92, R.id.jrzc_iv93, R.id.jrzc_iv_101, R.id.jrzc_iv_102, R.id.jrzc_iv_103,
            R.id.jrzc_iv_111, R.id.jrzc_iv_112, R.id.jrzc_iv_113, R.id.jrzc_bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jrzc_iv_11:
                ivType = IV_11;
                // choosePicWithCheck opens the picker at once if the camera and storage
                // permissions are granted, and otherwise requests them or shows the rationale. The
                // view and code are passed along so the dialog's cancel option can reset that
                // exact slot.
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv11, ivType);
                break;
            case R.id.jrzc_iv_21:
                ivType = IV_21;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv21, ivType);
                break;
            case R.id.jrzc_iv_22:
                ivType = IV_22;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv22, ivType);
                break;
            case R.id.jrzc_iv31:
                ivType = IV_31;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv31, ivType);
                break;
            case R.id.jrzc_iv_41:
                ivType = IV_41;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv41, ivType);
                break;
            case R.id.jrzc_iv_42:
                ivType = IV_42;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv42, ivType);
                break;
            case R.id.jrzc_iv_43:
                ivType = IV_43;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv43, ivType);
                break;
            case R.id.jrzc_iv_44:
                ivType = IV_44;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv44, ivType);
                break;
            case R.id.jrzc_iv_45:
                ivType = IV_45;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv45, ivType);
                break;
            case R.id.jrzc_iv_46:
                ivType = IV_46;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv46, ivType);
                break;
            case R.id.jrzc_iv_51:
                ivType = IV_51;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv51, ivType);
                break;
            case R.id.jrzc_iv_52:
                ivType = IV_52;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv52, ivType);
                break;
            case R.id.jrzc_iv_53:
                ivType = IV_53;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv53, ivType);
                break;
            case R.id.jrzc_iv_54:
                ivType = IV_54;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv54, ivType);
                break;
            case R.id.jrzc_iv_55:
                ivType = IV_55;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv55, ivType);
                break;
            case R.id.jrzc_iv_56:
                ivType = IV_56;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv56, ivType);
                break;
            case R.id.jrzc_iv_61:
                ivType = IV_61;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv61, ivType);
                break;
            case R.id.jrzc_iv_62:
                ivType = IV_62;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv62, ivType);
                break;
            case R.id.jrzc_iv_63:
                ivType = IV_63;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv63, ivType);
                break;
            case R.id.jrzc_iv_64:
                ivType = IV_64;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv64, ivType);
                break;
            case R.id.jrzc_iv_65:
                ivType = IV_65;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv65, ivType);
                break;
            case R.id.jrzc_iv_66:
                ivType = IV_66;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv66, ivType);
                break;
            case R.id.jrzc_iv_71:
                ivType = IV_71;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv71, ivType);
                break;
            case R.id.jrzc_iv_72:
                ivType = IV_72;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv72, ivType);
                break;
            case R.id.jrzc_iv_73:
                ivType = IV_73;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv73, ivType);
                break;
            case R.id.jrzc_iv_74:
                ivType = IV_74;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv74, ivType);
                break;
            case R.id.jrzc_iv_75:
                ivType = IV_75;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv75, ivType);
                break;
            case R.id.jrzc_iv_76:
                ivType = IV_76;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv76, ivType);
                break;
            case R.id.jrzc_iv_81:
                ivType = IV_81;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv81, ivType);
                break;
            case R.id.jrzc_iv_82:
                ivType = IV_82;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv82, ivType);
                break;
            case R.id.jrzc_iv_83:
                ivType = IV_83;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv83, ivType);
                break;
            case R.id.jrzc_iv_84:
                ivType = IV_84;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv84, ivType);
                break;
            case R.id.jrzc_iv_85:
                ivType = IV_85;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv85, ivType);
                break;
            case R.id.jrzc_iv_86:
                ivType = IV_86;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv86, ivType);
                break;
            case R.id.jrzc_iv91:
                ivType = IV_91;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv91, ivType);
                break;
            case R.id.jrzc_iv92:
                ivType = IV_92;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv92, ivType);
                break;
            case R.id.jrzc_iv93:
                ivType = IV_93;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv93, ivType);
                break;
            case R.id.jrzc_iv_101:
                ivType = IV_101;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv101, ivType);
                break;
            case R.id.jrzc_iv_102:
                ivType = IV_102;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv102, ivType);
                break;
            case R.id.jrzc_iv_103:
                ivType = IV_103;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv103, ivType);
                break;
            case R.id.jrzc_iv_111:
                ivType = IV_111;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv111, ivType);
                break;
            case R.id.jrzc_iv_112:
                ivType = IV_112;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv112, ivType);
                break;
            case R.id.jrzc_iv_113:
                ivType = IV_113;
                JrzcServiceActivityPermissionsDispatcher.choosePicWithCheck(this, mJrzcIv113, ivType);
                break;
            // The submit button skips picture selection and starts validation and posting.
            case R.id.jrzc_bt_submit:
                submit();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two request codes: album picks read the chosen content address, and camera
        // captures read the file at PicUtils.cameraPath. A result other than RESULT_OK falls
        // through both branches and changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // The album branch also needs a non-null intent, since the picked content address comes
        // from data.getData().
        if (requestCode == ConstantUtils.REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            //相册
            Uri uri = data.getData();
            // Asks the media store for the file path of the picked image, using the DATA column as
            // the only column.
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // An empty cursor gives a null path, and then nothing is decoded, shown or
                // uploaded.
                String path = cursor.moveToFirst() ? cursor.getString(0) : null;
                if (path != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at reduced size to save memory: if sampleSize were 2, a 4000 by 3000
                    // photo would decode at 2000 by 1500 before compressScale shrinks it further.
                    options.inSampleSize = PicUtils.sampleSize;//图片的长宽都是原来的1/sampleSize
                    options.inJustDecodeBounds = false;
                    options.inPurgeable = true;
                    mBitmap = BitmapFactory.decodeFile(path, options);
                    // compressScale shrinks the decoded picture again, and setImg then shows it in
                    // the slot named by ivType and starts its upload.
                    mBitmap = CompressImageUtils.compressScale(mBitmap);
                    setImg(mBitmap);
                }
            } else if (uri != null) {
                try {
                    // getBitmap decodes the image at full size, without the sampling used in the
                    // cursor branch, and compressScale then shrinks the result.
                    mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    mBitmap = CompressImageUtils.compressScale(mBitmap);
                    setImg(mBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == ConstantUtils.REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            //相机
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The camera branch ignores the result intent and decodes the file at
            // PicUtils.cameraPath with the same sampling and compression as an album pick.
            options.inSampleSize = PicUtils.sampleSize;//图片的长宽都是原来的1/sampleSize
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            mBitmap = BitmapFactory.decodeFile(PicUtils.cameraPath.getAbsolutePath(), options);
            mBitmap = CompressImageUtils.compressScale(mBitmap);
            setImg(mBitmap);
        }
    }

    /**
     * Shows the picture in the slot chosen by ivType, reveals the next slot of the same group and
     * starts the upload. The slot's mSrc field is not set here; it changes only when the upload
     * succeeds, so a submit before then still sees the old value.
     */
    private void setImg(Bitmap bitmap) {
        switch (ivType) {
            case IV_11:
                // Single-slot groups such as 11 and 31 have no next slot to reveal.
                mJrzcIv11.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_21:
                mJrzcIv21.setImageBitmap(bitmap);
                // Filling slot 21 reveals slot 22; the same pattern runs through every group, for
                // example IV_53 shows slot 54.
                mJrzcIv22.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_22:
                mJrzcIv22.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_31:
                mJrzcIv31.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_41:
                mJrzcIv41.setImageBitmap(bitmap);
                mJrzcIv42.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_42:
                mJrzcIv42.setImageBitmap(bitmap);
                mJrzcIv43.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_43:
                mJrzcIv43.setImageBitmap(bitmap);
                mJrzcIv44.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_44:
                mJrzcIv44.setImageBitmap(bitmap);
                mJrzcIv45.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_45:
                mJrzcIv45.setImageBitmap(bitmap);
                mJrzcIv46.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_46:
                // The last slot of a group, such as 46, 56, 66, 76, 86, 93, 103 or 113, only shows
                // and uploads the picture, since the group has no further slot.
                mJrzcIv46.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_51:
                mJrzcIv51.setImageBitmap(bitmap);
                mJrzcIv52.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_52:
                mJrzcIv52.setImageBitmap(bitmap);
                mJrzcIv53.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_53:
                mJrzcIv53.setImageBitmap(bitmap);
                mJrzcIv54.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_54:
                mJrzcIv54.setImageBitmap(bitmap);
                mJrzcIv55.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_55:
                mJrzcIv55.setImageBitmap(bitmap);
                mJrzcIv56.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_56:
                mJrzcIv56.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_61:
                mJrzcIv61.setImageBitmap(bitmap);
                mJrzcIv62.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_62:
                mJrzcIv62.setImageBitmap(bitmap);
                mJrzcIv63.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_63:
                mJrzcIv63.setImageBitmap(bitmap);
                mJrzcIv64.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_64:
                mJrzcIv64.setImageBitmap(bitmap);
                mJrzcIv65.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_65:
                mJrzcIv65.setImageBitmap(bitmap);
                mJrzcIv66.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_66:
                mJrzcIv66.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_71:
                mJrzcIv71.setImageBitmap(bitmap);
                mJrzcIv72.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_72:
                mJrzcIv72.setImageBitmap(bitmap);
                mJrzcIv73.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_73:
                mJrzcIv73.setImageBitmap(bitmap);
                mJrzcIv74.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_74:
                mJrzcIv74.setImageBitmap(bitmap);
                mJrzcIv75.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_75:
                mJrzcIv75.setImageBitmap(bitmap);
                mJrzcIv76.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_76:
                mJrzcIv76.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_81:
                mJrzcIv81.setImageBitmap(bitmap);
                mJrzcIv82.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_82:
                mJrzcIv82.setImageBitmap(bitmap);
                mJrzcIv83.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_83:
                mJrzcIv83.setImageBitmap(bitmap);
                mJrzcIv84.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_84:
                mJrzcIv84.setImageBitmap(bitmap);
                mJrzcIv85.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_85:
                mJrzcIv85.setImageBitmap(bitmap);
                mJrzcIv86.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_86:
                mJrzcIv86.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_91:
                mJrzcIv91.setImageBitmap(bitmap);
                mJrzcIv92.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_92:
                mJrzcIv92.setImageBitmap(bitmap);
                mJrzcIv93.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_93:
                mJrzcIv93.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_101:
                mJrzcIv101.setImageBitmap(bitmap);
                mJrzcIv102.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_102:
                mJrzcIv102.setImageBitmap(bitmap);
                mJrzcIv103.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_103:
                mJrzcIv103.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;
            case IV_111:
                mJrzcIv111.setImageBitmap(bitmap);
                mJrzcIv112.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_112:
                mJrzcIv112.setImageBitmap(bitmap);
                mJrzcIv113.setVisibility(View.VISIBLE);
                fileUpload(bitmap);
                break;
            case IV_113:
                mJrzcIv113.setImageBitmap(bitmap);
                fileUpload(bitmap);
                break;

        }
    }

    /**
     * Uploads one picture as a base64 form field and, on success, stores the returned path in the
     * slot that was active when the upload started.
     */
    private void fileUpload(Bitmap bitmap) {
        // ivType is copied into a final local before the request so that tapping another slot
        // while this upload is in flight cannot redirect its result; the callback only sees the
        // captured value.
        final int type = ivType;
        // Both sellerId and the base64 text of the compressed picture travel as form parameters,
        // so a larger picture produces a proportionally larger request body.
        OkHttpUtils.post()
                .url("https://www.store.example/appSeller/fileUpload.do")
                .addParams("sellerId", "" + mSellerId)
                .addParams("file", PicUtils.getImgBase64(bitmap))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(tag, "error--" + e.toString());
                        // With no network the user gets a network hint; otherwise the error
                        // message is added to the retry toast. The slot keeps showing the picture,
                        // but its mSrc field is left as it was.
                        if (NetworkUtils.isHasNetwork()) {
                            Toast.makeText(JrzcServiceActivity.this, "上传失败,请重新选择图片！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(JrzcServiceActivity.this, "网络异常，请检查网络设置！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        Log.d(tag, "金融支持response--" + baseResponse.toString());
                        // The captured slot code, not the current ivType, decides where the
                        // returned path is stored.
                        parseUpload(baseResponse, type);
                    }
                });
    }

    /**
     * In this request a flag of 0 shows the failure toast and stores nothing, while any other flag
     * is taken as success and the returned src goes into the slot's mSrc field.
     */
    private void parseUpload(BaseResponse baseResponse, int type) {
        if (baseResponse.getFlag() == 0) {
            Toast.makeText(JrzcServiceActivity.this, "上传失败,请重新选择图片！", Toast.LENGTH_SHORT).show();
        } else {
            // getData is re-serialised to JSON and parsed as UploadBean, turning whatever object
            // the response holds into a typed value with a src field.
            String json = JSON.toJSONString(baseResponse.getData());
            UploadBean uploadBean = JSON.parseObject(json, UploadBean.class);
            // Maps the captured slot code to its path field; a code outside the 43 constants
            // stores nothing.
            switch (type) {
                case IV_11:
                    mSrc11 = uploadBean.src;
                    break;
                case IV_21:
                    mSrc21 = uploadBean.src;
                    break;
                case IV_22:
                    mSrc22 = uploadBean.src;
                    break;
                case IV_31:
                    mSrc31 = uploadBean.src;
                    break;
                case IV_41:
                    mSrc41 = uploadBean.src;
                    break;
                case IV_42:
                    mSrc42 = uploadBean.src;
                    break;
                case IV_43:
                    mSrc43 = uploadBean.src;
                    break;
                case IV_44:
                    mSrc44 = uploadBean.src;
                    break;
                case IV_45:
                    mSrc45 = uploadBean.src;
                    break;
                case IV_46:
                    mSrc46 = uploadBean.src;
                    break;
                case IV_51:
                    mSrc51 = uploadBean.src;
                    break;
                case IV_52:
                    mSrc52 = uploadBean.src;
                    break;
                case IV_53:
                    mSrc53 = uploadBean.src;
                    break;
                case IV_54:
                    mSrc54 = uploadBean.src;
                    break;
                case IV_55:
                    mSrc55 = uploadBean.src;
                    break;
                case IV_56:
                    mSrc56 = uploadBean.src;
                    break;
                case IV_61:
                    mSrc61 = uploadBean.src;
                    break;
                case IV_62:
                    mSrc62 = uploadBean.src;
                    break;
                case IV_63:
                    mSrc63 = uploadBean.src;
                    break;
                case IV_64:
                    mSrc64 = uploadBean.src;
                    break;
                case IV_65:
                    mSrc65 = uploadBean.src;
                    break;
                case IV_66:
                    mSrc66 = uploadBean.src;
                    break;
                case IV_71:
                    mSrc71 = uploadBean.src;
                    break;
                case IV_72:
                    mSrc72 = uploadBean.src;
                    break;
                case IV_73:
                    mSrc73 = uploadBean.src;
                    break;
                case IV_74:
                    mSrc74 = uploadBean.src;
                    break;
                case IV_75:
                    mSrc75 = uploadBean.src;
                    break;
                case IV_76:
                    mSrc76 = uploadBean.src;
                    break;
                case IV_81:
                    mSrc81 = uploadBean.src;
                    break;
                case IV_82:
                    mSrc82 = uploadBean.src;
                    break;
                case IV_83:
                    mSrc83 = uploadBean.src;
                    break;
                case IV_84:
                    mSrc84 = uploadBean.src;
                    break;
                case IV_85:
                    mSrc85 = uploadBean.src;
                    break;
                case IV_86:
                    mSrc86 = uploadBean.src;
                    break;
                case IV_91:
                    mSrc91 = uploadBean.src;
                    break;
                case IV_92:
                    mSrc92 = uploadBean.src;
                    break;
                case IV_93:
                    mSrc93 = uploadBean.src;
                    break;
                case IV_101:
                    mSrc101 = uploadBean.src;
                    break;
                case IV_102:
                    mSrc102 = uploadBean.src;
                    break;
                case IV_103:
                    mSrc103 = uploadBean.src;
                    break;
                case IV_111:
                    mSrc111 = uploadBean.src;
                    break;
                case IV_112:
                    mSrc112 = uploadBean.src;
                    break;
                case IV_113:
                    mSrc113 = uploadBean.src;
                    break;
            }
        }
    }

    private void submit() {
        // Logs the required paths so that a blocked submit can be traced to the empty slot.
        Log.d("pic", "添加完图片----mSrc11-" + mSrc11 + "-mSrc21-" + mSrc21 + "-mSrc31-" + mSrc31 + "--mSrc42--" + mSrc42 +
                "-mSrc52-" + mSrc52 + "-mSrc61-" + mSrc61 + "-mSrc71-" + mSrc71 + "-mSrc101-" + mSrc101 + "-mSrc111-" + mSrc111);
        // Nine paths are required: 11, 21, 31, 42, 52, 61, 71, 101 and 111. For group 4 the second
        // slot, 42, is checked rather than 41, so two store-front pictures are needed; every other
        // slot is optional.
        if (mSrc11 != null && mSrc21 != null && mSrc31 != null && mSrc42 != null
                && mSrc52 != null && mSrc61 != null && mSrc71 != null && mSrc101 != null && mSrc111 != null) {
            // Group 2 sends "a,b" when both slots have paths and only the first path otherwise.
            mStrImg1 = mSrc11;
            if (mSrc22 != null) {
                mStrImg2 = mSrc21 + "," + mSrc22;
            } else {
                mStrImg2 = mSrc21;
            }
            mStrImg3 = mSrc31;
            // Each multi-slot group picks the highest filled slot and joins every slot up to it.
            // String concatenation turns a null path into the text "null", so an empty slot in the
            // middle, such as 41 null with 42 set, gives "null,b"; those entries are removed after
            // all groups are built.
            if (mSrc46 != null) {
                mStrImg4 = mSrc41 + "," + mSrc42 + "," + mSrc43 + "," + mSrc44 + "," + mSrc45 + "," + mSrc46;
            } else if (mSrc45 != null) {
                mStrImg4 = mSrc41 + "," + mSrc42 + "," + mSrc43 + "," + mSrc44 + "," + mSrc45;
            } else if (mSrc44 != null) {
                mStrImg4 = mSrc41 + "," + mSrc42 + "," + mSrc43 + "," + mSrc44;
            } else if (mSrc43 != null) {
                mStrImg4 = mSrc41 + "," + mSrc42 + "," + mSrc43;
            } else {
                // mSrc42 is non-null here because of the required-path check above, so this branch
                // always assigns and mStrImg4 is never null by the time its cleanup runs.
                if (mSrc42 != null) {
                    mStrImg4 = mSrc41 + "," + mSrc42;
                }
            }
            if (mSrc56 != null) {
                mStrImg5 = mSrc51 + "," + mSrc52 + "," + mSrc53 + "," + mSrc54 + "," + mSrc55 + "," + mSrc56;
            } else if (mSrc55 != null) {
                mStrImg5 = mSrc51 + "," + mSrc52 + "," + mSrc53 + "," + mSrc54 + "," + mSrc55;
            } else if (mSrc54 != null) {
                mStrImg5 = mSrc51 + "," + mSrc52 + "," + mSrc53 + "," + mSrc54;
            } else if (mSrc53 != null) {
                mStrImg5 = mSrc51 + "," + mSrc52 + "," + mSrc53;
            } else {
                // mSrc52 is non-null by the same check, so mStrImg5 is always assigned before its
                // cleanup.
                if (mSrc52 != null) {
                    mStrImg5 = mSrc51 + "," + mSrc52;
                }
            }
            if (mSrc66 != null) {
                mStrImg6 = mSrc61 + "," + mSrc62 + "," + mSrc63 + "," + mSrc64 + "," + mSrc65 + "," + mSrc66;
            } else if (mSrc65 != null) {
                mStrImg6 = mSrc61 + "," + mSrc62 + "," + mSrc63 + "," + mSrc64 + "," + mSrc65;
            } else if (mSrc64 != null) {
                mStrImg6 = mSrc61 + "," + mSrc62 + "," + mSrc63 + "," + mSrc64;
            } else if (mSrc63 != null) {
                mStrImg6 = mSrc61 + "," + mSrc62 + "," + mSrc63;
            } else if (mSrc62 != null) {
                mStrImg6 = mSrc61 + "," + mSrc62;
            } else {
                // Groups 6 to 11 fall back to a single path or an empty string, so their lists are
                // never null when the cleanup below calls contains on them.
                if (mSrc61 != null) {
                    mStrImg6 = mSrc61;
                } else {
                    mStrImg6 = "";
                }
            }
            if (mSrc76 != null) {
                mStrImg7 = mSrc71 + "," + mSrc72 + "," + mSrc73 + "," + mSrc74 + "," + mSrc75 + "," + mSrc76;
            } else if (mSrc75 != null) {
                mStrImg7 = mSrc71 + "," + mSrc72 + "," + mSrc73 + "," + mSrc74 + "," + mSrc75;
            } else if (mSrc74 != null) {
                mStrImg7 = mSrc71 + "," + mSrc72 + "," + mSrc73 + "," + mSrc74;
            } else if (mSrc73 != null) {
                mStrImg7 = mSrc71 + "," + mSrc72 + "," + mSrc73;
            } else if (mSrc72 != null) {
                mStrImg7 = mSrc71 + "," + mSrc72;
            } else {
                if (mSrc71 != null) {
                    mStrImg7 = mSrc71;
                } else {
                    mStrImg7 = "";
                }
            }
            if (mSrc86 != null) {
                mStrImg8 = mSrc81 + "," + mSrc82 + "," + mSrc83 + "," + mSrc84 + "," + mSrc85 + "," + mSrc86;
            } else if (mSrc85 != null) {
                mStrImg8 = mSrc81 + "," + mSrc82 + "," + mSrc83 + "," + mSrc84 + "," + mSrc85;
            } else if (mSrc84 != null) {
                mStrImg8 = mSrc81 + "," + mSrc82 + "," + mSrc83 + "," + mSrc84;
            } else if (mSrc83 != null) {
                mStrImg8 = mSrc81 + "," + mSrc82 + "," + mSrc83;
            } else if (mSrc82 != null) {
                mStrImg8 = mSrc81 + "," + mSrc82;
            } else {
                if (mSrc81 != null) {
                    mStrImg8 = mSrc81;
                } else {
                    mStrImg8 = "";
                }
            }
            // Three-slot groups use the same highest-slot rule: 93 set gives three entries, 92 set
            // gives two, and otherwise there is only slot 91 or an empty string.
            if (mSrc93 != null) {
                mStrImg9 = mSrc91 + "," + mSrc92 + "," + mSrc93;
            } else if (mSrc92 != null) {
                mStrImg9 = mSrc91 + "," + mSrc92;
            } else {
                if (mSrc91 != null) {
                    mStrImg9 = mSrc91;
                } else {
                    mStrImg9 = "";
                }
            }
            if (mSrc103 != null) {
                mStrImg10 = mSrc101 + "," + mSrc102 + "," + mSrc103;
            } else if (mSrc102 != null) {
                mStrImg10 = mSrc101 + "," + mSrc102;
            } else {
                if (mSrc101 != null) {
                    mStrImg10 = mSrc101;
                } else {
                    mStrImg10 = "";
                }
            }
            if (mSrc113 != null) {
                mStrImg11 = mSrc111 + "," + mSrc112 + "," + mSrc113;
            } else if (mSrc112 != null) {
                mStrImg11 = mSrc111 + "," + mSrc112;
            } else {
                if (mSrc111 != null) {
                    mStrImg11 = mSrc111;
                } else {
                    mStrImg11 = "";
                }
            }
            // Removes every "null," left by empty middle slots, for example "a,null,c,d" becomes
            // "a,c,d". A trailing "null" cannot occur because each list ends at the highest
            // non-null slot; groups 1 to 3 are built without this pattern and need no cleanup.
            if (mStrImg4.contains("null,")) {
                mStrImg4 = mStrImg4.replace("null,", "");
            }
            if (mStrImg5.contains("null,")) {
                mStrImg5 = mStrImg5.replace("null,", "");
            }
            if (mStrImg6.contains("null,")) {
                mStrImg6 = mStrImg6.replace("null,", "");
            }
            if (mStrImg7.contains("null,")) {
                mStrImg7 = mStrImg7.replace("null,", "");
            }
            if (mStrImg8.contains("null,")) {
                mStrImg8 = mStrImg8.replace("null,", "");
            }
            if (mStrImg9.contains("null,")) {
                mStrImg9 = mStrImg9.replace("null,", "");
            }
            if (mStrImg10.contains("null,")) {
                mStrImg10 = mStrImg10.replace("null,", "");
            }
            if (mStrImg11.contains("null,")) {
                mStrImg11 = mStrImg11.replace("null,", "");
            }
            // Image lists are ready; text validation and the actual post happen in insertSupport.
            insertSupport();
        } else {
            // Shown whenever any of the nine required pictures is missing; nothing is sent.
            Toast.makeText(JrzcServiceActivity.this, "请添加完图片!", Toast.LENGTH_SHORT).show();
        }
    }

    private void insertSupport() {
        // Reads every input at submit time, overwriting the values cached by parseData, so edits
        // made after loading are the ones sent.
        mAddress = mEtAddress.getText().toString();
        mPhoneNum = mEtPhoneNum.getText().toString();
        mUseInfo = mEtUserInfo.getText().toString();
        mEmergencyContact = mJrzcEt4.getText().toString();
        mEmergencyPhone = mJrzcEt5.getText().toString();
        mEmergencyRelation = mJrzcEt6.getText().toString();
        mEmergencyContactSecond = mJrzcEt7.getText().toString();
        mEmergencyPhoneSecond = mJrzcEt8.getText().toString();
        mEmergencyRelationSecond = mJrzcEt9.getText().toString();
        // Every text field except the phone number must be non-empty; the phone number gets its
        // own empty and format checks so the user sees a more specific message.
        if (!TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mUseInfo) &&
                !TextUtils.isEmpty(mEmergencyContact) && !TextUtils.isEmpty(mEmergencyPhone) && !TextUtils.isEmpty(mEmergencyRelation)
                && !TextUtils.isEmpty(mEmergencyContactSecond) && !TextUtils.isEmpty(mEmergencyPhoneSecond) && !TextUtils.isEmpty(mEmergencyRelationSecond)) {
            if (mPhoneNum.equals("")) {
                Toast.makeText(JrzcServiceActivity.this, "请你添加手机号码！", Toast.LENGTH_SHORT).show();
            } else {
                // Accepts 11-digit numbers starting 13x, 15 followed by anything but 4, 18
                // followed by 0, 2, 3 or 5 to 9, 17 followed by 0 to 8, or 147, and then eight
                // more digits: "13812345678" passes, while "15412345678" and "1381234567" fail.
                String regExp = "^((13[0-9])|(15[^4])|(18[0,2,3,5-9])|(17[0-8])|(147))\\d{8}$";
                if (!mPhoneNum.matches(regExp)) {
                    Toast.makeText(JrzcServiceActivity.this, "手机号格式不对，请重新填写！", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.d(tag, "图片字段--mStrImg1-" + mStrImg1 + "--mStrImg2--" + mStrImg2 + "--mStrImg3--" + mStrImg3 +
                            "--mStrImg4--" + mStrImg4 + "--mStrImg5--" + mStrImg5 + "--mStrImg6--" + mStrImg6 + "--mStrImg7--" + mStrImg7 +
                            "--mStrImg8--" + mStrImg8 + "--mStrImg9--" + mStrImg9 + "--mStrImg10--" + mStrImg10 + "--mStrImg11--" + mStrImg11);
                    // Sends the eleven joined image lists and the nine text values in one form
                    // post; the parameter names must match the keys parseData reads back from the
                    // saved record.
                    OkHttpUtils.post()
                            .url("https://www.store.example/appSeller/insertSupport.do")
                            .addParams("sellerId", "" + mSellerId)
                            .addParams("businessImages", mStrImg1)
                            .addParams("idcardImages", mStrImg2)
                            .addParams("personIdcard", mStrImg3)
                            .addParams("doortopImages", mStrImg4)
                            .addParams("storeImages", mStrImg5)
                            .addParams("placeContract", mStrImg6)
                            .addParams("addressContract", mStrImg7)
                            .addParams("contractProve", mStrImg8)
                            .addParams("businessProve", mStrImg9)
                            .addParams("assetsProve", mStrImg10)
                            .addParams("marriageProve", mStrImg11)
                            .addParams("address", mAddress)
                            .addParams("phoneNum", mPhoneNum)
                            .addParams("useInfo", mUseInfo)
                            .addParams("emergencyContact", mEmergencyContact)
                            .addParams("emergencyPhone", mEmergencyPhone)
                            .addParams("emergencyRelation", mEmergencyRelation)
                            .addParams("emergencyContactSecond", mEmergencyContactSecond)
                            .addParams("emergencyPhoneSecond", mEmergencyPhoneSecond)
                            .addParams("emergencyRelationSecond", mEmergencyRelationSecond)
                            .build()
                            .execute(new BaseCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Without a network the user gets a network hint; otherwise
                                    // the exception message is added to a generic request error.
                                    if (NetworkUtils.isHasNetwork()) {
                                        Toast.makeText(JrzcServiceActivity.this, "请求异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(JrzcServiceActivity.this, "网络异常，请检查网络设置！", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onResponse(BaseResponse baseResponse, int id) {
                                    Log.d(tag, "2222222---" + baseResponse.toString());
                                    // A flag of 0 counts as success for this request and opens the
                                    // confirmation dialog; any other flag shows a failure toast
                                    // and leaves the form as it is.
                                    if (baseResponse.getFlag() == 0) {
                                        showSuccessDialog();
                                    } else {
                                        Toast.makeText(JrzcServiceActivity.this, "申请失败!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        } else {
            Toast.makeText(JrzcServiceActivity.this, "有信息未填写,请完善!", Toast.LENGTH_SHORT).show();
        }

    }

    private void showSuccessDialog() {
        // Builds a dialog from a custom layout whose only wired control is the acknowledge button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_finance_suppor_success, null);
        Button know = view.findViewById(R.id.dialog_btn_apply_success);
        builder.setView(view);
        // show() returns the dialog, which is kept so the button's listener can dismiss it.
        final AlertDialog dialog = builder.show();
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, opens ServiceListActivity and finishes this screen, so going
                // back does not return to the form after a successful post.
                dialog.dismiss();
                ActivitiyUtils.toActivity(JrzcServiceActivity.this, ServiceListActivity.class);
                JrzcServiceActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        // MobclickAgent.onResume and onPause are called in matching lifecycle callbacks so each
        // visit to this page is timed as one session.
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    /**
     * 自定义Dialog选择图片
     *
     * @param context
     */
    private void showChoosePicDialog(final Activity context, final ImageView imageView, final int type) {
        // Builds the picker dialog for one slot: album opens the system image picker, camera hands
        // off to PicUtils.jump2Camera, and cancel resets the slot. The type argument is the same
        // code that onClick already put into ivType.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = View.inflate(context, R.layout.dialog_chooes_pic2, null);
        TextView tvAlbum = v.findViewById(R.id.dialog_album);
        TextView tvCamera = v.findViewById(R.id.dialog_camera);
        TextView tvDismiss = v.findViewById(R.id.dialog_dismiss);
        builder.setView(v);
        final AlertDialog dialog = builder.show();
        // Pins the dialog to the bottom of the screen and widens it to full width by updating its
        // window attributes after show().
        Window window = dialog.getWindow();
        //显示在底部
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(attributes);

        // Tapping outside closes the dialog without changing the slot, unlike the cancel option,
        // which also clears the slot.
        dialog.setCanceledOnTouchOutside(true);
        //相册
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection returns a content address;
                // REQUEST_CODE_ALBUM is what onActivityResult matches to take the album branch.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent, ConstantUtils.REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });
        //相机
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用相机
                PicUtils.jump2Camera(mContext);
                // The dialog closes right after the camera is launched; the captured picture is
                // handled later by the camera branch of onActivityResult.
                dialog.dismiss();
            }
        });
        //取消
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts the add-picture placeholder back into the tapped slot and clears its
                // path, so submit treats that slot as empty again.
                imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.addpic));
                // setSrcEmpty chooses the field from ivType, which at this point still holds the
                // code of the slot that opened the dialog.
                setSrcEmpty(type);
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs only once the camera and both storage permissions are granted, as arranged by
     * choosePicWithCheck, and then opens the picker for the given slot.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void choosePic(ImageView iv, final int type) {
        showChoosePicDialog(this, iv, type);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // Called when the system asks for an explanation first; PicUtils.showRationale receives
        // the pending request so it can proceed with or cancel the permission prompt.
        PicUtils.showRationale(this, request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedCamera() {
        // The picker is not opened, so the slot and its path are unchanged.
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgainCamera() {
        // After the user has chosen never to be asked again, handling passes to
        // PicUtils.neverAskAgain.
        PicUtils.neverAskAgain(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission results so that a grant continues into choosePic and a denial
        // reaches the denied or never-ask-again handler.
        JrzcServiceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Clears the path of the slot whose code is in ivType, which makes submit treat that slot as
     * empty; a code outside the 43 constants clears nothing.
     */
    private void setSrcEmpty(int type) {
        switch (ivType) {
            case IV_11:
                mSrc11 = null;
                break;
            case IV_21:
                mSrc21 = null;
                break;
            case IV_22:
                mSrc22 = null;
                break;
            case IV_31:
                mSrc31 = null;
                break;
            case IV_41:
                mSrc41 = null;
                break;
            case IV_42:
                mSrc42 = null;
                break;
            case IV_43:
                mSrc43 = null;
                break;
            case IV_44:
                mSrc44 = null;
                break;
            case IV_45:
                mSrc45 = null;
                break;
            case IV_46:
                mSrc46 = null;
                break;
            case IV_51:
                mSrc51 = null;
                break;
            case IV_52:
                mSrc52 = null;
                break;
            case IV_53:
                mSrc53 = null;
                break;
            case IV_54:
                mSrc54 = null;
                break;
            case IV_55:
                mSrc55 = null;
                break;
            case IV_56:
                mSrc56 = null;
                break;
            case IV_61:
                mSrc61 = null;
                break;
            case IV_62:
                mSrc62 = null;
                break;
            case IV_63:
                mSrc63 = null;
                break;
            case IV_64:
                mSrc64 = null;
                break;
            case IV_65:
                mSrc65 = null;
                break;
            case IV_66:
                mSrc66 = null;
                break;
            case IV_71:
                mSrc71 = null;
                break;
            case IV_72:
                mSrc72 = null;
                break;
            case IV_73:
                mSrc73 = null;
                break;
            case IV_74:
                mSrc74 = null;
                break;
            case IV_75:
                mSrc75 = null;
                break;
            case IV_76:
                mSrc76 = null;
                break;
            case IV_81:
                mSrc81 = null;
                break;
            case IV_82:
                mSrc82 = null;
                break;
            case IV_83:
                mSrc83 = null;
                break;
            case IV_84:
                mSrc84 = null;
                break;
            case IV_85:
                mSrc85 = null;
                break;
            case IV_86:
                mSrc86 = null;
                break;
            case IV_91:
                mSrc91 = null;
                break;
            case IV_92:
                mSrc92 = null;
                break;
            case IV_93:
                mSrc93 = null;
                break;
            case IV_101:
                mSrc101 = null;
                break;
            case IV_102:
                mSrc102 = null;
                break;
            case IV_103:
                mSrc103 = null;
                break;
            case IV_111:
                mSrc111 = null;
                break;
            case IV_112:
                mSrc112 = null;
                break;
            case IV_113:
                mSrc113 = null;
                break;
        }
    }
}
