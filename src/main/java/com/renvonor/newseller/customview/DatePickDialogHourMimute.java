/*
 * Hour-and-minute picker dialog whose layout reuses the month_wheel and day_wheel view ids for its
 * hour and minute wheels. init fills both lists and places the wheels at either the restored
 * indices or the current time. The sure button dismisses and calls onSure, which reads both wheel
 * positions and hands strings and indices to the OnDatePickerSelect listener; cancel only
 * dismisses. Moving a wheel alters neither list.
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
import com.renvonor.newseller.utils.DateUtils;
import com.renvonor.newseller.wheel.widget.OnWheelChangedListener;
import com.renvonor.newseller.wheel.widget.WheelView;
import com.renvonor.newseller.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Two-wheel picker: hourWheel holds hours "00" to "24" and minuteWheel holds minutes "00" to "60".
 * It reports both strings and indices when the sure button is pressed.
 */
public class DatePickDialogHourMimute extends Dialog implements OnWheelChangedListener {


    List<String> hours;
    List<String> minutes;


    WheelView hourWheel;
    WheelView minuteWheel;


    /**
     * Receives the selection; when null, onSure reports nothing.
     */
    OnDatePickerSelect datePickerSelect;
    /**
     * stateHour and stateMinute are indices into hours and minutes, the same form onSure reports.
     * A -1 in any of the three state values selects the current-time path.
     */
    private int stateYear = -1;
    private int stateHour = -1;
    private int stateMinute = -1;
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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


    public DatePickDialogHourMimute(Context context, int stateYear, int stateHour, int stateMinute) {
        super(context, R.style.DatePickDialogStyle);

        this.stateYear = stateYear;
        this.stateHour = stateHour;
        this.stateMinute = stateMinute;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();


    }

    private void init() {
        setContentView(R.layout.date_pick_dialog_hour_minute);
        setWidthHeight();
        Button sure = findViewById(R.id.bt_sure);
        sure.setOnClickListener(onClickListener);


        Button cancel = findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(onClickListener);

        // The layout's month_wheel view serves as the hour wheel and its day_wheel view as the
        // minute wheel, so onChanged sees these ids.
        hourWheel = findViewById(R.id.month_wheel);

        minuteWheel = findViewById(R.id.day_wheel);


        // Listeners are attached before adapters and positions are set, and minutes is built
        // before any setCurrentItem call because onChanged reads minutes.size().
        hourWheel.addChangingListener(this);
        minuteWheel.addChangingListener(this);


        hourWheel.setVisibleItems(7);
        minuteWheel.setVisibleItems(7);


        hourWheel.setDrawShadows(false);
        minuteWheel.setDrawShadows(false);

        // The hour list is the same on both paths, so it is built once before the branch.
        hours = genHour();

        hourWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), hours));
        // Restores stateHour and stateMinute as indices into the hour and minute lists. stateYear
        // only gates this branch.
        if (stateYear != -1 && stateHour != -1 && stateMinute != -1) {

            int curHour = Integer.parseInt(hours.get(stateHour));
            // The minute list does not depend on the restored values; it is built from the current
            // year and month, as on the default path.
            minutes = genMinute(DateUtils.getYear(), DateUtils.getMonth());
            minuteWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), minutes));

            hourWheel.setCurrentItem(stateHour);
            minuteWheel.setCurrentItem(stateMinute);
        } else {
            int curYear = DateUtils.getYear();
            int curMonth = DateUtils.getMonth();
            Calendar now = Calendar.getInstance();
            minutes = genMinute(curYear, curMonth);
            minuteWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), minutes));
            // Starting positions are the current hour and minute, e.g. 09:30 starts at hour
            // index 9 ("09") and minute index 30.
            hourWheel.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
            minuteWheel.setCurrentItem(now.get(Calendar.MINUTE));
        }

    }


    /**
     * Width is 80% of the screen width, truncated, so 1080 px gives 864; the height wraps the
     * content.
     */
    private void setWidthHeight() {
        Context context = getContext();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        dialogWindow.setAttributes(lp);
    }

    /**
     * Parses the hour from the moved wheel's newValue or from the hour wheel's current item, and
     * reads the minute count into locals. Neither list nor any adapter changes, whichever wheel
     * moved.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        switch (wheel.getId()) {
            case R.id.year_wheel:
                int hour = Integer.parseInt(hours.get(hourWheel.getCurrentItem()));
                int minuteSize = minutes.size() - 1;

                break;
            case R.id.month_wheel:

                hour = Integer.parseInt(hours.get(newValue));
                minuteSize = minutes.size() - 1;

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
    private List<String> genHour() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        return hours;
    }

    // minute entries "00" to "60"
    private List<String> genMinute(int year, int month) {
        List<String> minutes = new ArrayList<>();

        int lastDay = DateUtils.getMonthLastDay(year, month);

        // Index i holds i padded to two digits, e.g. 5 gives "05" and 45 gives "45", for 61
        // entries in all.
        for (int i = 0; i <= 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }

        }
        return minutes;
    }


    /**
     * Only the minute index is clamped: an index past the end becomes the last entry, 60 ("60").
     * The hour position is used as read, and no isAll flag is computed.
     */
    public void onSure() {

        int hourPos = hourWheel.getCurrentItem();

        String hour = hours.get(hourPos);
        int minuteIndex = minuteWheel.getCurrentItem();
        int minuteSize = minutes.size();
        String minute;
        if (minuteIndex < minuteSize) {
            minute = minutes.get(minuteIndex);
        } else {
            minute = minutes.get(minuteSize - 1);
            minuteIndex = minuteSize - 1;
        }

        if (datePickerSelect != null) {
            datePickerSelect.onSelect(hour, minute, hourPos, minuteIndex);
        }


    }

    public OnDatePickerSelect getDatePickerSelect() {
        return datePickerSelect;
    }

    public void setDatePickerSelect(OnDatePickerSelect datePickerSelect) {
        this.datePickerSelect = datePickerSelect;
    }

    /**
     * Receives the hour and minute strings and their wheel indices, which have the form of
     * stateHour and stateMinute.
     */
    public interface OnDatePickerSelect {

        void onSelect(String hour, String minute, int hourPos, int minutePos);
    }

}
