/*
 * Inflates the activity_auditing layout without binding views or handling clicks, so its controls
 * do nothing here.
 */
package com.renvonor.newseller.modules.auditing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renvonor.newseller.R;

public class AuditingSubmitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing);
    }
}
