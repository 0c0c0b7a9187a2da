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
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.wheel.widget.OnWheelChangedListener;
import com.renvonor.newseller.wheel.widget.WheelView;
import com.renvonor.newseller.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Two-wheel picker: monthWheel holds hours "00" to "24" and dayWheel holds minutes "00" to "60".
 * It reports both strings and indices when the sure button is pressed.
 */
public class DatePickDialogHourMimute extends Dialog implements OnWheelChangedListener {


    List<String> months;
    List<String> days;


    WheelView monthWheel;
    WheelView dayWheel;


    OnDatePickerSelect datePickerSelect;
    private int stateYear = -1;
    private int stateMonth = -1;
    private int stateDay = -1;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Either button dismisses the dialog. Only sure reports a selection.
            dismiss();
            switch (v.getId()) {
                case R.id.bt_cancel:

                    break;
                case R.id.bt_sure:
                    onSure();
                    break;

            }
        }
    };


    public DatePickDialogHourMimute(Context context, int stateYear, int stateMonth, int stateDay) {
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
        setContentView(R.layout.date_pick_dialog_hour_minute);
        setWidthHeight();
        Button sure = (Button) findViewById(R.id.bt_sure);
        sure.setOnClickListener(onClickListener);


        Button cancel = (Button) findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(onClickListener);

        monthWheel = (WheelView) findViewById(R.id.month_wheel);

        dayWheel = (WheelView) findViewById(R.id.day_wheel);


        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);


        monthWheel.setVisibleItems(7);
        dayWheel.setVisibleItems(7);


        monthWheel.setDrawShadows(false);
        dayWheel.setDrawShadows(false);

        months = genMonth();

        monthWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), months));
        // Restores stateMonth and stateDay as indices into the hour and minute lists. stateYear
        // only gates this branch.
        if (stateYear != -1 && stateMonth != -1 && stateDay != -1) {

            int curMonth = Integer.parseInt(months.get(stateMonth));
            // The minute list is the same for any year and month passed in.
            days = genDay(DateUtils.getYear(), DateUtils.getMonth());
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));

            monthWheel.setCurrentItem(stateMonth);
            dayWheel.setCurrentItem(stateDay);
        } else {
            int curYear = DateUtils.getYear();
            int curMonth = DateUtils.getMonth();
            Calendar now = Calendar.getInstance();
            days = genDay(curYear, curMonth);
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
            // Starting positions are the current hour and minute, e.g. 09:30 starts at hour
            // index 9 ("09") and minute index 30.
            monthWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
            dayWheel.setCurrentItem(now.get(Calendar.MINUTE));
        }

    }


    private void setWidthHeight() {
        Context context = getContext();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        switch (wheel.getId()) {
            case R.id.year_wheel:
                int month = Integer.parseInt(months.get(monthWheel.getCurrentItem()));
                int daySize = days.size() - 1;

                break;
            case R.id.month_wheel:

                month = Integer.parseInt(months.get(newValue));
                daySize = days.size() - 1;

        }

    }

    private List<String> genYear() {
        List<String> years = new ArrayList<>();
        int curYear = DateUtils.getYear();

        for (int i = 2016; i <= curYear; i++) {
            years.add(i + "");
        }
        return years;
    }

    // hour entries "00" to "24"
    private List<String> genMonth() {
        List<String> months = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        return months;
    }

    // minute entries "00" to "60"
    private List<String> genDay(int year, int month) {
        List<String> days = new ArrayList<>();

        int lastDay = DateUtils.getMonthLastDay(year, month);

        // 61 entries, so the index equals the minute number.
        for (int i = 0; i <= 60; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }

        }
        return days;
    }


    public void onSure() {

        int monthPos = monthWheel.getCurrentItem();

        String month = months.get(monthPos);
        int dayIndex = dayWheel.getCurrentItem();
        int daySize = days.size();
        String day;
        // If the wheel index runs past the list, it is clamped to the last entry, "60".
        if (dayIndex < daySize) {
            day = days.get(dayIndex);
        } else {
            day = days.get(daySize - 1);
            dayIndex = daySize - 1;
        }

        // No isAll flag here, and index 0 is an ordinary "00".
        if (datePickerSelect != null) {
            datePickerSelect.onSelect(month, day, monthPos, dayIndex);
        }


    }

    public OnDatePickerSelect getDatePickerSelect() {
        return datePickerSelect;
    }

    public void setDatePickerSelect(OnDatePickerSelect datePickerSelect) {
        this.datePickerSelect = datePickerSelect;
    }

    public interface OnDatePickerSelect {

        void onSelect(String month, String day, int monthPos, int dayPos);
    }

}
