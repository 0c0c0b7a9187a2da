/*
 * Starts the activity of the given class with an explicit Intent built on the supplied context.
 */
package com.renvonor.newseller.utils;

import android.content.Context;
import android.content.Intent;

public class ActivitiyUtils {

        public static void toActivity(Context context,Class<?> cls){
            Intent intent=new Intent(context,cls);
            context.startActivity(intent);

        }
}
