/*
 * Lets a seller add a new dish or edit an existing one, chosen by the "type" extra, which must be
 * "add" or "edit". initData parses the "data" extra into CpData for the list of product types and,
 * when editing, fills the form from the serialized cpBean. A picture is picked through the
 * permissions dispatcher and PicUtils, and arrives in onActivityResult as mBitmap, while the type
 * and description come back from their own screens. Saving uploads a new picture first and keeps
 * its returned src, then saveInfo posts the form to the add or update endpoint and finishes with
 * RESULT_OK on success.
 */
package com.renvonor.newseller.modules.wxdc;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.renvonor.newseller.modules.storeservice.model.UploadBean;
import com.renvonor.newseller.modules.wxdc.bean.CpData;
import com.renvonor.newseller.utils.ConstantUtils;
import com.renvonor.newseller.utils.FileUtils;
import com.renvonor.newseller.utils.PicUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/***
 * 模块 微信点餐
 * 添加菜品页面
 */
@RuntimePermissions
public class AddFoodActivity extends BaseActivity {

    /***
     * 菜名
     */
    @BindView(R.id.add_food_et_name)
    EditText mEtName;
    /***
     * 菜品类型
     */
    @BindView(R.id.add_food_tv_type)
    TextView mTvType;
    /***
     * 菜品描述
     */
    @BindView(R.id.add_food_tv_discription)
    TextView mTvDiscription;
    /***
     * 菜品价格
     */
    @BindView(R.id.add_food_et_price)
    EditText mEtPrice;
    /***
     * 总库存
     */
    @BindView(R.id.add_food_et_num)
    EditText mEtNum;
    /***
     * 图片
     */
    @BindView(R.id.add_food_icon)
    ImageView mIcon;
    /***
     * 标题栏
     */
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /***
     * 选择菜品类型
     */
    @BindView(R.id.add_food_rl_type)
    RelativeLayout mRlType;
    /***
     * 菜品描述
     */
    @BindView(R.id.add_food_rl_discription)
    RelativeLayout mRlDiscription;
    /***
     * 传过来的数据
     */
    private String mData;
    /**
     * Reused as the loop cursor in initData and saveInfo; after either loop it holds the last
     * entry of mTypeList, not the matched one, so read the loop's own result instead.
     */
    private CpData.ProductType mProductType;
    /***
     * 添加还是编辑
     */
    private String mType;
    /**
     * Set only in edit mode; saveInfo reads its level and id only when mType is "edit".
     */
    private CpData.CpBean mCpBean;
    /**
     * Non-null means the save button uploads before saving; a failed pick sets it back to null, so
     * the save then falls back to mProductImages.
     */
    private Bitmap mBitmap;
    /**
     * Starts as the edited product's stored image, is replaced by the upload's src, and is sent as
     * "" when still null.
     */
    private String mProductImages;
    /**
     * Serves two purposes: showing the edited product's type name and turning the chosen name back
     * into an id in saveInfo.
     */
    private List<CpData.ProductType> mTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        FileUtils.init(this);
        initToolbar();
        initData();
    }

    @Override
    public RecyclePresenter initPresenter() {
        // No presenter is used; this screen makes its network calls directly through OkHttpUtils.
        return null;
    }

    /***
     * 初始化数据
     */
    private void initData() {
        // A switch on a null String throws NullPointerException, so callers must pass "type"; any
        // value other than add or edit leaves the title and form untouched.
        mType = getIntent().getStringExtra("type");
        mData = getIntent().getStringExtra("data");
        Log.d("wx", "编辑菜品--22-" + mData);
        // data must be JSON for CpData with a non-null productType list, because both the edit
        // loop and saveInfo call mTypeList.size().
        CpData cpData = new Gson().fromJson(mData, CpData.class);
        mTypeList = cpData.productType;
        switch (mType) {
            case "add":
                mTitle.setText("添加菜品");
                break;
            case "edit":
                mTitle.setText("编辑菜品");
                mCpBean = (CpData.CpBean) getIntent().getSerializableExtra("cpBean");
                mProductImages = mCpBean.productImages;
                // Shows the name whose id equals the product's type; for example, with ids 3 and 7
                // and productType 7, the second entry's name is shown. With no match the type text
                // stays as it was.
                for (int i = 0; i < mTypeList.size(); i++) {
                    mProductType = mTypeList.get(i);
                    if (mProductType.id == mCpBean.productType) {
                        mTvType.setText(mProductType.typeName);
                    }
                }
                if (!TextUtils.isEmpty(mCpBean.productImages)) {
                    // The stored value goes through Api.appendAdImage before loading, and addpic
                    // is shown while loading and on error.
                    Glide.with(this).load(Api.appendAdImage(mCpBean.productImages)).placeholder(R.mipmap.addpic).error(R.mipmap.addpic).into(mIcon);
                    mIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                mEtName.setText(mCpBean.productName);
                mTvDiscription.setText(mCpBean.productInfo);
                // Price and stock are turned into text by concatenation, so they appear in the
                // fields in Java's default number format.
                mEtPrice.setText(mCpBean.price + "");
                mEtNum.setText(mCpBean.stock + "");
                break;
        }
    }

    /***
     * 初始化标题栏
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }
        // Finishing here sets no result, so the calling screen receives RESULT_CANCELED.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The type and description screens answer in onActivityResult under their request codes.
     */
    @OnClick({R.id.add_food_icon, R.id.add_food_rl_type, R.id.add_food_rl_discription, R.id.add_food_btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_food_icon:
                // Goes through the dispatcher, so chooesPic runs only once all three permissions
                // are held.
                AddFoodActivityPermissionsDispatcher.chooesPicWithCheck(this);
                break;
            case R.id.add_food_rl_type://选择菜品类型
                Intent intent = new Intent(this, ChooseFoodTypeActivity.class);
                // Passes the same data JSON, so the type screen offers the same list that saveInfo
                // later searches.
                intent.putExtra("data", mData);
                startActivityForResult(intent, ConstantUtils.REQUEST_CODE_FOOD_TYPE);
                break;
            case R.id.add_food_rl_discription://去添加描述
                Intent discriptionIntent = new Intent(this, FoodDiscriptionUI.class);
                startActivityForResult(discriptionIntent, ConstantUtils.REQUEST_CODE_DISCRIPTION);
                break;
            case R.id.add_food_btn_save://保存
                // With a new picture, saveInfo runs only after the upload returns a src. Without
                // one, the current mProductImages is sent: the existing image when editing, ""
                // (no picture) when adding.
                if (mBitmap != null) {
                    fileUpload(mBitmap);
                } else {
                    saveInfo();
                }
                break;
        }
    }

    /***
     * 去选择照片
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void chooesPic() {
        // Reached only through the dispatcher; the chosen picture comes back through
        // onActivityResult and PicUtils.onResult.
        PicUtils.showDialog(this);
    }

    /**
     * 再次提醒获取权限
     *
     * @param request
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(PermissionRequest request) {
        // The rationale hands PicUtils the request, whose proceed asks for the permissions again
        // and whose cancel ends in deniedCamera.
        PicUtils.showRationale(this, request);
    }

    /**
     * 用户拒绝后提示
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedCamera() {
        // The picture stays as it was, and the user can tap the image again to retry.
        Toast.makeText(this, "你拒绝了此权限，该功能不可用", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskAgainCamera() {
        PicUtils.neverAskAgain(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match its own request code and call chooesPic or one of
        // the denial handlers.
        AddFoodActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wx", "图片返回===requestCode=" + requestCode + "--resultCode--" + resultCode);
        // Codes 0 and 1 below come from the description and type screens; only the other codes
        // are PicUtils' picture results, so a picture already picked is kept.
        if (requestCode != 0 && requestCode != 1) {
            // The result always replaces mBitmap, so a failed pick also discards a picture chosen
            // earlier.
            mBitmap = PicUtils.onResult(this, requestCode, resultCode, data, mIcon);
            if (mBitmap == null) {
                Toast.makeText(this, "图片获取失败，请重新获取！", Toast.LENGTH_SHORT).show();
            }
        }
        switch (requestCode) {
            case ConstantUtils.REQUEST_CODE_DISCRIPTION:
                if (resultCode == RESULT_OK) {
                    // Reads data only on RESULT_OK, which assumes the description screen always
                    // returns an Intent along with success.
                    String discription = data.getStringExtra("discription");
                    mTvDiscription.setText(discription);
                }
                break;
            case ConstantUtils.REQUEST_CODE_FOOD_TYPE:
                if (resultCode == RESULT_OK) {
                    String foodtype = data.getStringExtra("foodtype");
                    // saveInfo later maps this text back to an id, so the returned name must equal
                    // a typeName in mTypeList or productType is sent as 0.
                    mTvType.setText(foodtype);
                }
                break;
        }
    }


    private void fileUpload(Bitmap bitmap) {
        // Sends the bitmap as Base64 text in the "file" form field. The progress dialog opens in
        // onBefore and closes on both error and response; after an error mBitmap is still set, so
        // pressing save again retries the upload.
        OkHttpUtils.post()
                .url("https://www.mall.example/appSeller/fileUpload.do")
                .addParams("file", PicUtils.getImgBase64(bitmap))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showProgressDialog("上传中...");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wx", "上传图片error--" + e.toString());
                        closeProgressDialog();
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse, int id) {
                        closeProgressDialog();
                        parseUpload(baseResponse);
                    }
                });
    }

    private void parseUpload(BaseResponse baseResponse) {
        // A flag of 0 means failure and stops here; otherwise a missing data object shows the
        // server's reason and does not save.
        if (baseResponse.getFlag() == 0) {
            //上传失败,重新选择图片
            Toast.makeText(this, "上传失败,请重新选择图片！", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("wx", "上传选择图片-onResponse-" + baseResponse.toString());
            if (baseResponse.getData() == null) {
                Toast.makeText(this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
            } else {
                // Round-trips data through JSON text to turn it into an UploadBean, whatever type
                // getData returns.
                String str = JSON.toJSONString(baseResponse.getData());
                UploadBean uploadBean = JSON.parseObject(str, UploadBean.class);
                // mBitmap is not cleared after this, so a later save, for example after an
                // incomplete form, uploads the same picture again.
                mProductImages = uploadBean.src;
                saveInfo();
            }
        }
    }

    private void saveInfo() {
        String name = mEtName.getText().toString();
        String type = mTvType.getText().toString();
        String discription = mTvDiscription.getText().toString();
        String price = mEtPrice.getText().toString();
        String num = mEtNum.getText().toString();
        // Stays 0 when the shown type name matches no entry.
        long productType = 0;

        // Maps the shown name back to its id; for example, with entries (3, "Hot") and (7, "Cold")
        // and the text "Cold", productType becomes 7. With duplicate names the last match wins.
        for (int i = 0; i < mTypeList.size(); i++) {
            mProductType = mTypeList.get(i);
            if (mProductType.typeName.equals(type)) {
                productType = mProductType.id;
            }
        }

        PostFormBuilder formBuilder;
        // Description and picture may be empty, but name, type, price and stock may not; when a
        // picture was chosen the upload has already run by this point.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(price) && !TextUtils.isEmpty(num)) {
            // url stays null unless mType is add or edit.
            String url = null;
            switch (mType) {
                case "add":
                    url = "https://app.mall-api.example/appSeller/addProduct.do";
                    break;
                case "edit":
                    url = "https://app.mall-api.example/appSeller/updateProduct.do";
                    break;
            }

            // Price and stock are sent as typed, with no numeric parsing or range check here.
            formBuilder = OkHttpUtils.post()
                    .url(url)
                    .addParams("productName", name)
                    .addParams("price", price)
                    .addParams("stock", num)
                    .addParams("productInfo", discription)
                    .addParams("productType", productType + "")
                    .addParams("productImages", mProductImages == null ? "" : mProductImages);

            if (mType.equals("edit")) {
                // Editing also sends the original product's level and id, taken from mCpBean
                // rather than from the form.
                formBuilder = formBuilder.addParams("level", mCpBean.level + "").addParams("prodId", mCpBean.id + "");
            }

            formBuilder.build()
                    .execute(new BaseCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("wx", "菜品编辑-orroe-" + e.getMessage());
                            // Network errors show the exception message, and the screen stays open
                            // with the form intact.
                            Toast.makeText(AddFoodActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(BaseResponse baseResponse, int id) {
                            Log.d("wx", "菜品编辑-onResponse-" + baseResponse.toString());
                            // Both branches show the server's reason; only a non-zero flag sets
                            // RESULT_OK for the screen that started this one and closes it.
                            if (baseResponse.getFlag() == 0) {
                                Toast.makeText(AddFoodActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AddFoodActivity.this, baseResponse.getReason(), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
        } else {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls are paired across onResume and onPause so the page's session
        // is opened and closed.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
