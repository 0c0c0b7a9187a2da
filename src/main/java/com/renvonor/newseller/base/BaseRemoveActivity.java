package com.renvonor.newseller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvonor.newseller.modules.card.ActivityCollector;

/**
 * A BaseActivity that ActivityCollector keeps while it lives, so that ActivityCollector.finishAll()
 * can close it.
 */
public abstract class BaseRemoveActivity<V, T extends RecyclePresenter<V>> extends BaseActivity<V, T> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
