/*
 * Shows a hint with two buttons: add opens LocationStoreActivity and closes the hint, while close
 * only closes it.
 */
package com.renvonor.newseller.modules.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.location.LocationStoreActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;

public class LocationHintActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_hint);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.location_hint_add, R.id.location_hint_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_hint_add:
                ActivitiyUtils.toActivity(this, LocationStoreActivity.class);
                // Finishing after starting the next screen removes the hint from the back stack,
                // so back does not return to it.
                finish();
                break;
            case R.id.location_hint_close:
                finish();
                break;
        }
    }
}
