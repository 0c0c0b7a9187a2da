/*
 * Lets a store edit its address. The screen shows the saved region and street, opens
 * PoiKeywordSearchActivity to pick a place once location permission is granted, and posts the
 * chosen address and coordinates to the server. A picked place fills the on-screen fields and the
 * m* members in onActivityResult. onSave needs both a pick from this session and a non-empty
 * street text. On a success flag it stores the region and street locally; in every case it shows
 * the server's reason.
 */
package com.renvonor.newseller.modules.location;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvonor.newseller.R;
import com.renvonor.newseller.http.model.BaseResponse;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.renvonor.newseller.utils.SpUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotated permission methods below are called from
 * LocationStoreActivityPermissionsDispatcher, so they must stay non-private.
 */
@RuntimePermissions
public class LocationStoreActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_location_detail)
    EditText mTvLocationDetail;
    /**
     * These stay null until a place is picked in this session; onSave uses mLatitude as the sign
     * that a pick happened. The saved address shown at start does not set them.
     */
    private String mLatitude;
    private String mLongitude;
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_store);
        // Binding must come before initView, since the view fields are null until then.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化title
     */
    private void initView() {
        mTitle.setText(R.string.mine_location);
        setSupportActionBar(mToolbar);
        // Hides the default toolbar title because tv_toolbar_title shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LocationStoreActivity.this.finish();
            }
        });
        String provinceCityArea = StoreInfoUtils.getProvinceCityArea();
        // An empty string means no region is saved, so the fields are left blank.
        if (!provinceCityArea.equals("")) {
            mTvLocation.setText(provinceCityArea);
            mTvLocationDetail.setText(StoreInfoUtils.getAddress());
            // Puts the cursor at the end so that typing adds to the saved text.
            mTvLocationDetail.setSelection(StoreInfoUtils.getAddress().length());
        }
    }

    @OnClick({R.id.location_ll, R.id.location_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                // Goes through the dispatcher rather than calling toLocation, so permission is
                // checked or requested first.
                LocationStoreActivityPermissionsDispatcher.toLocationWithCheck(this);
                break;
            case R.id.location_btn_save:
                onSave();
                break;
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION})
    void toLocation() {
        Intent intent = new Intent(LocationStoreActivity.this, PoiKeywordSearchActivity.class);
        // The picked place comes back in onActivityResult under the same request code.
        startActivityForResult(intent, ConstantUtils.REQUEST_CODE);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION})
    void showRationaleForLocation(PermissionRequest request) {
        PicUtils.showRationale(this, request);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
            .ACCESS_COARSE_LOCATION})
    void deniedLocation() {
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void neverAskAgainLocation() {
        PicUtils.neverAskAgain(this, "此功能需要定位权限，请到设置界面开启！\n");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call toLocation, deniedLocation or
        // neverAskAgainLocation.
        LocationStoreActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the fields
        // and members unchanged.
        if (requestCode == ConstantUtils.REQUEST_CODE && resultCode == RESULT_OK) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("bean");
            mTvLocation.setText(bean.province + bean.city + bean.area);
            mTvLocationDetail.setText(bean.address);
            mTvLocationDetail.setSelection(bean.address.length());

            // latlonpoint holds latitude first: "31.2,121.4" gives mLatitude "31.2" and mLongitude
            // "121.4".
            String []latLon = bean.latlonpoint.split(",");
            mLatitude = latLon[0];
            mLongitude = latLon[1];
            mProvince = bean.province;
            mCity = bean.city;
            mArea = bean.area;
            mAddress = bean.address;
        }
    }

    /**
     * 保存地址
     */
    private void onSave() {
        // The edit box wins over the picked address, so user edits are what gets sent.
        // getText().toString() is never null, so the null check that follows matters only for
        // mLatitude.
        mAddress = mTvLocationDetail.getText().toString();
        if (mAddress != null && mLatitude != null) {
            // An emptied street field blocks the save even after a pick.
            if (mAddress.equals("")) {
                Toast.makeText(LocationStoreActivity.this, R.string.location_door, Toast.LENGTH_SHORT).show();
            } else {
                OkHttpUtils
                        .post()
                        .url("https://www.store.example/appSeller/updateStoreAddress.do")
                        .addParams("province", mProvince)
                        .addParams("city", mCity)
                        .addParams("area", mArea)
                        .addParams("address", mAddress)
                        .addParams("longitude", mLongitude)
                        .addParams("latitude", mLatitude)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(LocationStoreActivity.this, "请求异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                BaseResponse baseResponse = new Gson().fromJson(response, BaseResponse.class);
                                // Any non-zero flag counts as success, and only then are the
                                // region (province, city and area joined) and the street stored.
                                if (baseResponse.getFlag() != 0) {
                                    SpUtils.saveString("province_city_area", mProvince + mCity + mArea);
                                    SpUtils.saveString("address", mAddress);
                                }
                                Toast.makeText(LocationStoreActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } else {
            // Shown when no place was picked in this session, even if a saved address is on
            // screen.
            Toast.makeText(LocationStoreActivity.this, R.string.location_choose, Toast.LENGTH_SHORT).show();
        }

    }

}
