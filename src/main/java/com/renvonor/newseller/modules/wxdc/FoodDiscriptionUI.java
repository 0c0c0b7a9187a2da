/*
 * Lets the user type a description and returns it to the calling activity. The finish button
 * returns the text as the "discription" extra with RESULT_OK, and only if the field isn't empty.
 * The back button closes the page without setting a result.
 */
package com.renvonor.newseller.modules.wxdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvonor.newseller.R;
import com.umeng.analytics.MobclickAgent;

public class FoodDiscriptionUI extends AppCompatActivity {

    @BindView(R.id.food_discription_et)
    EditText mEtDiscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_discription_ui);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.food_discription_back, R.id.food_discription_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.food_discription_back:
                finish();
                break;
            case R.id.food_discription_finish:
                complete();
                break;
        }
    }

    /**
     * Empty input shows a toast and keeps the page open, so the caller never receives an empty
     * description.
     */
    private void complete() {
        String discription = mEtDiscription.getText().toString();
        if (TextUtils.isEmpty(discription)) {
            Toast.makeText(this, "请输入描述", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("discription", discription);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Paired with onPause for the analytics SDK's page timing.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
