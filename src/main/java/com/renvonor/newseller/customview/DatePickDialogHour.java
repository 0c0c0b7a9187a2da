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
 * Single-wheel hour picker. stateYear and stateMonth only gate the restore branch, and stateDay is
 * the restored wheel index.
 */
public class DatePickDialogHour extends Dialog implements OnWheelChangedListener {


    List<String> days;

    WheelView dayWheel;


    OnDatePickerSelect datePickerSelect;
    private int stateYear = -1;
    private int stateMonth = -1;
    private int stateDay = -1;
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


    public DatePickDialogHour(Context context, int stateYear, int stateMonth, int stateDay) {
        super(context, R.style.DatePickDialogStyle);

        this.stateYear = stateYear;
        this.stateMonth = stateMonth;
        this.stateDay = stateDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();


    }

    private void init() {
        setContentView(R.layout.date_pick_dialog_hour);
        setWidthHeight();
        Button sure = (Button) findViewById(R.id.bt_hour_sure);
        sure.setOnClickListener(onClickListener);


        Button cancel = (Button) findViewById(R.id.bt_hour_cancel);
        cancel.setOnClickListener(onClickListener);
        dayWheel = (WheelView) findViewById(R.id.hour_wheel);

        dayWheel.addChangingListener(this);

        dayWheel.setVisibleItems(7);

        dayWheel.setDrawShadows(false);

        // Both branches build the same list. Only the starting index differs.
        if (stateYear != -1 && stateMonth != -1 && stateDay != -1) {
            days =  genDay();
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
            dayWheel.setCurrentItem(stateDay);
        } else {
            int curDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            days = genDay();
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
            dayWheel.setCurrentItem(curDay);
        }

    }


    private void setWidthHeight() {
        Context context = getContext();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.5); // 宽度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        switch (wheel.getId()) {
            case R.id.month_wheel:
                days  = genDay();
                dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));

        }

    }


    private List<String> genDay() {
        List<String> days = new ArrayList<>();

        // 25 unpadded entries, "0" to "24", so the index equals the hour.
        for (int i = 0; i <= 24; i++) {

            days.add( i + "");

        }
        return days;
    }


    public void onSure() {
        int dayIndex = dayWheel.getCurrentItem();
        int daySize = days.size();
        String day;
        // An out-of-range wheel index is clamped to the last entry, "24".
        if (dayIndex < daySize) {
            day = days.get(dayIndex);
        } else {
            day = days.get(daySize - 1);
            dayIndex = daySize - 1;
        }

        boolean isAll = false;
        // Index 0 ("0") is reported as isAll, the same convention as the date picker.
        if (dayIndex == 0) {
            isAll = true;
        }
        if (datePickerSelect != null) {
            datePickerSelect.onSelect(day, isAll, dayIndex);
        }


    }

    public OnDatePickerSelect getDatePickerSelect() {
        return datePickerSelect;
    }

    public void setDatePickerSelect(OnDatePickerSelect datePickerSelect) {
        this.datePickerSelect = datePickerSelect;
    }

    public interface OnDatePickerSelect {

        void onSelect(String day, boolean isAll,  int dayPos);
    }

}
