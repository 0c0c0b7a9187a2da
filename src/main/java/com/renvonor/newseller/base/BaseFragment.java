package com.renvonor.newseller.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Base fragment with the presenter pattern of BaseActivity: the presenter is made in onCreate,
 * before any view exists, and lets go of this fragment in onDestroy.
 */
public abstract class BaseFragment<V, T extends RecyclePresenter<V>> extends Fragment {

    protected T presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.setMvpView((V) this);
        }
    }

    public abstract T initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
    }
}
