/*
 * Lets the user search places by keyword with the platform Geocoder, list the hits and return the
 * checked one to the caller. On Android 13 and later, search uses the callback form; on older
 * versions it runs the blocking lookup on a new thread. Both routes end in postResult, which keeps
 * only hits with coordinates, turns them into AddressBean and hands them to the main thread.
 * showResult then replaces the contents of mDatas, which the adapter shares. The confirm button
 * returns the first checked bean under the extra "bean" with RESULT_OK.
 */
package com.renvonor.newseller.modules.location;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 关键字搜索店铺位置（系统 Geocoder），选中后把 AddressBean 以 "bean" 返回
 */
public class PoiKeywordSearchActivity extends AppCompatActivity {

    @BindView(R.id.map_toolbar)
    Toolbar mMapToolbar;
    @BindView(R.id.keyWord)
    AutoCompleteTextView mKeyWord;
    @BindView(R.id.searchButton)
    TextView mSearchButton;
    @BindView(R.id.map_rlv)
    RecyclerView mRecyclerView;

    /**
     * Upper bound on the number of geocoder hits asked for in each search.
     */
    private static final int MAX_RESULTS = 10;
    private Geocoder mGeocoder;
    /**
     * The same list instance the adapter reads. Its contents are replaced only in showResult, on
     * the main thread, followed by notifyDataSetChanged.
     */
    private ArrayList<AddressBean> mDatas = new ArrayList<>();
    private MapDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_keyword_search);
        ButterKnife.bind(this);
        setSupportActionBar(mMapToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mMapToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Locale.CHINA asks the geocoder to match and format place names for China.
        mGeocoder = new Geocoder(this, Locale.CHINA);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MapDetailAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.searchButton, R.id.map_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchButton:
                search(mKeyWord.getText().toString().trim());
                break;
            case R.id.map_sure:
                // Returns the first bean whose isCheck is set. If none is checked, the loop ends
                // and a toast asks the user to choose.
                for (AddressBean bean : mDatas) {
                    if (bean.isCheck) {
                        setResult(RESULT_OK, new Intent().putExtra("bean", bean));
                        finish();
                        return;
                    }
                }
                Toast.makeText(this, R.string.location_choose, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 地理编码查询：Android 13 起用回调接口，之前的版本查询会阻塞，放到子线程；结果回到主线程显示
     */
    private void search(final String keyWord) {
        // A keyword that is empty after the caller's trim stops here, and no lookup is made.
        if (TextUtils.isEmpty(keyWord)) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both callbacks go through postResult, which posts to the main thread, so the answer
            // is shown the same way whichever thread delivers it.
            mGeocoder.getFromLocationName(keyWord, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    postResult(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    // An error is treated like a result with no hits, so the user sees the
                    // no-match toast.
                    postResult(null);
                }
            });
            // Returning here keeps the older blocking path below from running as well.
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // found stays null when the lookup throws IOException, so a failed lookup also
                // ends as an empty list.
                List<Address> found = null;
                try {
                    found = mGeocoder.getFromLocationName(keyWord, MAX_RESULTS);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                postResult(found);
            }
        }).start();
    }

    private void postResult(List<Address> found) {
        final ArrayList<AddressBean> beans = new ArrayList<>();
        if (found != null) {
            for (Address address : found) {
                // Hits lacking either coordinate are dropped, since latlonpoint could not be built
                // for them.
                if (address.hasLatitude() && address.hasLongitude()) {
                    beans.add(toBean(address));
                }
            }
        }
        // On the older path this runs on the worker thread, and views may only change on the main
        // thread, so the finished list is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showResult(beans);
            }
        });
    }

    private void showResult(ArrayList<AddressBean> beans) {
        // A result that arrives after the activity has begun finishing is dropped instead of
        // updating a closing screen.
        if (isFinishing()) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(beans);
        mAdapter.notifyDataSetChanged();
        if (beans.isEmpty()) {
            Toast.makeText(this, "没有找到相关位置", Toast.LENGTH_SHORT).show();
        }
    }

    private static AddressBean toBean(Address address) {
        AddressBean bean = new AddressBean();
        bean.province = text(address.getAdminArea());
        bean.city = text(address.getLocality());
        bean.area = text(address.getSubLocality());
        // The first address line is used when one exists. With no lines, getMaxAddressLineIndex is
        // -1, and the street and number are joined with nulls turned into empty text; e.g.
        // thoroughfare "Main St" and subThoroughfare "12" give "Main St12".
        bean.address = address.getMaxAddressLineIndex() >= 0 ? text(address.getAddressLine(0))
                : text(address.getThoroughfare()) + text(address.getSubThoroughfare());
        // The feature name becomes the title, falling back to the address built above when it is
        // null.
        bean.title = address.getFeatureName() != null ? address.getFeatureName() : bean.address;
        // Kept as "lat,lon" text; e.g. latitude 31.2 and longitude 121.5 give "31.2,121.5".
        bean.latlonpoint = address.getLatitude() + "," + address.getLongitude();
        return bean;
    }

    /**
     * Turns null into an empty string so that joining parts never produces the text "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
