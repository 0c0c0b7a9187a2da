/*
 * Date picker dialog with three wheels for year, month and day that hands the choice to an
 * OnDatePickerSelect listener. init builds the year list from 2016 through the current year and
 * the twelve months as two-digit strings. It also builds a day list for the chosen month, led at
 * index 0 by one non-numeric entry that onSure reports through isAll. onChanged rebuilds the day
 * list when a year or month change alters the month's length. onSure reads the three wheel
 * positions, clamps the day and reports strings plus indices, and these indices have the same form
 * as the constructor's state arguments.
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
import java.util.List;

public class DatePickDialog extends Dialog implements OnWheelChangedListener {


    List<String> years;
    List<String> months;
    List<String> days;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    /**
     * Receives the selection; when null, onSure reports nothing.
     */
    OnDatePickerSelect datePickerSelect;
    /**
     * Restore indices into years, months and days. All three must differ from -1 for init to use
     * them; otherwise today's date is shown.
     */
    private int stateYear = -1;
    private int stateMonth = -1;
    private int stateDay = -1;



    public DatePickDialog(Context context,int stateYear,int stateMonth,int stateDay) {
        super(context, R.style.DatePickDialogStyle);

        this.stateYear = stateYear;
        this.stateMonth = stateMonth;
        this.stateDay = stateDay;
    }


    /**
     * Both buttons dismiss first; only the sure button then reports the selection.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();


    }

    private void init() {
        setContentView(R.layout.date_pick_dialog);
        setWidthHeight();
        Button sure = findViewById(R.id.bt_sure);
        sure.setOnClickListener(onClickListener);


         Button cancel = findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(onClickListener);
        yearWheel = findViewById(R.id.year_wheel);

        monthWheel = findViewById(R.id.month_wheel);

        dayWheel = findViewById(R.id.day_wheel);

        // Listeners are registered before any adapter or position is set. days is built before the
        // wheels are positioned because onChanged reads days.size() and would fail on a null list.
        yearWheel.addChangingListener(this);
        monthWheel.addChangingListener(this);
        dayWheel.addChangingListener(this);

        yearWheel.setVisibleItems(7);
        monthWheel.setVisibleItems(7);
        dayWheel.setVisibleItems(7);

        yearWheel.setDrawShadows(false);
        monthWheel.setDrawShadows(false);
        dayWheel.setDrawShadows(false);
        //年
        years = genYear();
        yearWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), years));
        months = genMonth();
        //月

        monthWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), months));
        // Restore path: the state values are list indices, so each must lie within its list or get
        // throws. For example, stateYear 1 selects "2017" because the years start at 2016.
        if (stateYear != -1 && stateMonth != -1 && stateDay != -1) {
            int curYear = Integer.parseInt(years.get(stateYear));
            int curMonth = Integer.parseInt(months.get(stateMonth));
            days = genDay(curYear, curMonth);
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
            yearWheel.setCurrentItem(stateYear);
            monthWheel.setCurrentItem(stateMonth);
            dayWheel.setCurrentItem(stateDay);
        } else {
            // Default path: the year index is the last entry, which is the current year. Month
            // index curMonth - 1 holds month curMonth's string, e.g. 3 gives index 2 and "03". Day
            // index curDay lands on that day because index 0 is the whole-month entry.
            int curYear = DateUtils.getYear();
            int curMonth = DateUtils.getMonth();
            int curDay = DateUtils.getDay();
            days = genDay(curYear, curMonth);
            dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
            yearWheel.setCurrentItem(years.size() - 1);
            monthWheel.setCurrentItem(curMonth - 1);
            dayWheel.setCurrentItem(curDay);
        }

    }


    /**
     * Sets the dialog width to 82% of the screen width, truncated, so 1080 px gives 885; the
     * height wraps the content.
     */
    private void setWidthHeight() {
        Context context=getContext();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        lp.width = (int) (d.widthPixels * 0.82); // 宽度设置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置
        dialogWindow.setAttributes(lp);
    }

    /**
     * Uses newValue for the wheel that moved and the other wheel's current item. days.size() - 1
     * is the number of real days; when it differs from the month's last day, the list and adapter
     * are replaced. For example, moving from January (31) to February in a non-leap year rebuilds
     * the list with 28 days plus the leading entry. Day wheel changes match no case and change
     * nothing.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        switch (wheel.getId()) {
            case R.id.year_wheel:
                int year = Integer.parseInt(years.get(newValue));
                int month = Integer.parseInt(months.get(monthWheel.getCurrentItem()));
                int daySize = days.size() - 1;
                int dayByMonth = DateUtils.getMonthLastDay(year, month);
                if (daySize != dayByMonth) {
                    days = genDay(year, month);
                    dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
                }
                break;
            case R.id.month_wheel:
                year = Integer.parseInt(years.get(yearWheel.getCurrentItem()));
                month = Integer.parseInt(months.get(newValue));
                daySize = days.size() - 1;
                dayByMonth = DateUtils.getMonthLastDay(year, month);
                if (daySize != dayByMonth) {
                    days = genDay(year, month);
                    dayWheel.setViewAdapter(new ArrayWheelAdapter<>(getContext(), days));
                }

        }

    }

    /**
     * Years run from 2016 through DateUtils.getYear() inclusive, oldest first, so the newest year
     * sits at the last index.
     */
    private List<String> genYear() {
        List<String> years = new ArrayList<>();
        int curYear = DateUtils.getYear();

        for (int i = 2016; i <= curYear; i++) {
            years.add(i + "");
        }
        return years;
    }

    private List<String> genMonth() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        return months;
    }

    /**
     * Index 0 is the whole-month entry and index i holds day i padded to two digits, so the list
     * has lastDay + 1 entries; 31 days give 32.
     */
    private List<String> genDay(int year, int month) {
        List<String> days = new ArrayList<>();
        days.add("全部");
        int lastDay = DateUtils.getMonthLastDay(year, month);

        for (int i = 1; i <= lastDay; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(i+"");
            }

        }
        return days;
    }


    /**
     * If the day wheel's index is past the end of days, for example after a rebuild to a shorter
     * month, it is clamped to the last entry. Index 31 on February's 29-entry list becomes 28
     * ("28"). isAll is true only for index 0.
     */
    public void onSure() {
        int yearPos = yearWheel.getCurrentItem();
        int monthPos = monthWheel.getCurrentItem();
        String year = years.get(yearPos);
        String month = months.get(monthPos);
        int dayIndex = dayWheel.getCurrentItem();
        int daySize = days.size();
        String day;
        if(dayIndex<daySize){
           day = days.get(dayIndex);
        }else {
            day = days.get(daySize-1);
            dayIndex=daySize-1;
        }

        boolean isAll = false;
        if (dayIndex == 0) {
            isAll = true;
        }
        if (datePickerSelect != null) {
            datePickerSelect.onSelect(year, month, day, isAll,yearPos,monthPos,dayIndex);
        }


    }

    public OnDatePickerSelect getDatePickerSelect() {
        return datePickerSelect;
    }

    public void setDatePickerSelect(OnDatePickerSelect datePickerSelect) {
        this.datePickerSelect = datePickerSelect;
    }

    /**
     * Receives the year and month strings, the day string, whether index 0 was picked, and the
     * three wheel indices.
     */
    public interface OnDatePickerSelect {

        void onSelect(String year, String month, String day, boolean isAll,int yearPos, int monthPos, int dayPos);
    }

}
