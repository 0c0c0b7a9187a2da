/*
 * Hour picker dialog with one wheel of 25 unpadded entries, "0" through "24", that reports the
 * choice to its OnDatePickerSelect listener. init builds the list, then places the wheel at either
 * the restored index or the current hour. The sure button dismisses and calls onSure, which clamps
 * the wheel index to the list and passes the hour string, an isAll flag and the index to the
 * listener. Cancel only dismisses.
 */
package com.renvonor.newseller.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.renvonor.newseller.R;
import com.renvonor.newseller.wheel.widget.OnWheelChangedListener;
import com.renvonor.newseller.wheel.widget.WheelView;
import com.renvonor.newseller.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Single-wheel hour picker. stateYear and stateMonth only gate the restore branch, and stateHour is
 * the restored wheel index.
 */
public class DatePickDialogHour extends Dialog implements OnWheelChangedListener {


    List<String> hours;

    WheelView hourWheel;


    OnDatePickerSelect datePickerSelect;
    private int stateYear = -1;
    private int stateMonth = -1;
    private int stateHour = -1;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            switch (v.getId()) {
                case R.id.bt_hour_cancel:

                    break;
                case R.id.bt_hour_sure:
                    onSure();
                    break;

            }
        }
    };


    public DatePickDialogHour(Context context, int stateYear, int stateMonth, int stateHour) {
        super(context, R.style.DatePickDialogStyle);

        this.stateYear = stateYear;
        this.stateMonth = stateMonth;
        this.stateHour = stateHour;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();


    }

    private void init() {
        setContentView(R.layout.date_pick_dialog_hour);
        setWidthHeight();
        Button sure = findViewById(R.id.bt_hour_sure);
        sure.setOnClickListener(onClickListener);


        Button cancel = findViewById(R.id.bt_hour_cancel);
        cancel.setOnClickListener(onClickListener);
        hourWheel = findViewById(R.id.hour_wheel);

        hourWheel.addChangingListener(this);

        hourWheel.setVisibleItems(7);

        hourWheel.setDrawShadows(false);

        // Both branches build the same 25-entry list and differ only in the starting index.
        if (stateYear != -1 && stateMonth != -1 && stateHour != -1) {
            hours =  genHour();
            hourWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), hours));
            hourWheel.setCurrentItem(stateHour);
        } else {
            // HOUR_OF_DAY runs from 0 to 23 and entry i is the string i, so the index equals the
            // hour; at 14:05 the wheel starts at "14". The "24" entry is reached only by scrolling
            // or by a restore.
            int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            hours = genHour();
            hourWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), hours));
            hourWheel.setCurrentItem(curHour);
        }

    }


    /**
     * Width is half the screen width, truncated, so 1080 px gives 540; the height wraps the
     * content.
     */
    private void setWidthHeight() {
        Context context = getContext();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.5); // 宽度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only a wheel with the month_wheel id triggers a rebuild, and the rebuilt list has the same
     * 25 entries; other ids change nothing.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        switch (wheel.getId()) {
            case R.id.month_wheel:
                hours  = genHour();
                hourWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), hours));

        }

    }


    /**
     * Entry i is the plain string of i with no zero padding, so index 7 is "7".
     */
    private List<String> genHour() {
        List<String> hours = new ArrayList<>();

        for (int i = 0; i <= 24; i++) {

            hours.add( i + "");

        }
        return hours;
    }


    /**
     * An index past the end is clamped to the last entry, index 24 ("24"). isAll is true only for
     * index 0, which here is the "0" hour.
     */
    public void onSure() {
        int hourIndex = hourWheel.getCurrentItem();
        int hourSize = hours.size();
        String hour;
        if (hourIndex < hourSize) {
            hour = hours.get(hourIndex);
        } else {
            hour = hours.get(hourSize - 1);
            hourIndex = hourSize - 1;
        }

        boolean isAll = false;
        if (hourIndex == 0) {
            isAll = true;
        }
        if (datePickerSelect != null) {
            datePickerSelect.onSelect(hour, isAll, hourIndex);
        }


    }

    public OnDatePickerSelect getDatePickerSelect() {
        return datePickerSelect;
    }

    public void setDatePickerSelect(OnDatePickerSelect datePickerSelect) {
        this.datePickerSelect = datePickerSelect;
    }

    /**
     * The reported hourPos has the form the constructor expects as stateHour.
     */
    public interface OnDatePickerSelect {

        void onSelect(String hour, boolean isAll,  int hourPos);
    }

}
