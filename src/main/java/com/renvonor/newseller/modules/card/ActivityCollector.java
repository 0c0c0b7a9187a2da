/*
 * Keeps open activities in a static list until they are removed or finishAll runs. Adding the same
 * activity twice stores two entries, and removeActivity drops one entry per call.
 */
package com.renvonor.newseller.modules.card;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券创建流程中打开的页面（BaseRemoveActivity），创建成功后一起关闭
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates over a copy, so removals made during finish() cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
