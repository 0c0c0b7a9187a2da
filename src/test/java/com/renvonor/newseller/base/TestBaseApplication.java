package com.renvonor.newseller.base;

import android.support.v4.content.FileProvider;

import com.renvonor.newseller.utils.FileUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application Robolectric starts for each test (it takes "Test" + the manifest's class). Each
 * test has folders of its own, so the photo folder and FileProvider's roots, which are kept in
 * statics, start anew.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        FileUtils.init(this);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
