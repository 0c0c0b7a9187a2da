/*
 * Shows a dialog with five wheels for year, month, day, hour and minute, and reports the choice
 * through an OnDatePickerSelect callback. The constructor stores wheel indexes from an earlier
 * pick. onCreate builds the string lists, attaches them to the wheels, and either restores those
 * indexes or starts at today's date with hour and minute at their first item. While the user
 * scrolls, onChanged may rebuild the shared days list when the year or month wheel moves. On
 * confirm, onSure reads each wheel index, looks the strings up in the same lists, and passes both
 * the strings and the indexes to the listener.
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

public class DatePickDialogYmdhm extends Dialog implements
		OnWheelChangedListener {
	/**
	 * Each wheel is looked up in init, so these fields are null until onCreate has run.
	 */
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minWheel;

	/**
	 * Each list holds the labels its wheel shows; a wheel index is a position in its list, which
	 * is why onSure and onChanged index these lists directly.
	 */
	List<String> years;
	List<String> months;
	List<String> days;
	List<String> hours;
	List<String> mins;

	/**
	 * These are wheel positions, not calendar values; -1 means no earlier pick.
	 */
	private int stateYear = -1;
	private int stateMonth = -1;
	private int stateDay = -1;
	private int stateHour = -1;
	private int stateMin = -1;

	/**
	 * Pass the indexes that onSelect returned earlier to reopen the dialog on that choice, or -1
	 * for year, month or day to start at today.
	 */
	public DatePickDialogYmdhm(Context context, int stateYear, int stateMonth,
			int stateDay, int stateHour, int stateMin) {
		super(context, R.style.DatePickDialogStyle);

		this.stateYear = stateYear;
		this.stateMonth = stateMonth;
		this.stateDay = stateDay;
		this.stateHour = stateHour;
		this.stateMin = stateMin;

	}

	/**
	 * init status
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * init views and add events
	 */
	private void init() {
		// The layout must be set before setWidthHeight and the findViewById calls that follow.
		setContentView(R.layout.date_pick_dialog_ymdhm);
		setWidthHeight();
		Button bt_sure = findViewById(R.id.bt_sure);
		bt_sure.setOnClickListener(onClickListener);

		Button bt_cancel = findViewById(R.id.bt_cancel);
		bt_cancel.setOnClickListener(onClickListener);

		yearWheel = findViewById(R.id.year_wheel);
		monthWheel = findViewById(R.id.month_wheel);
		dayWheel = findViewById(R.id.day_wheel);
		hourWheel = findViewById(R.id.hour_wheel);
		minWheel = findViewById(R.id.min_wheel);
		// The dialog listens to every wheel, but onChanged acts only on the year and month wheels.
		yearWheel.addChangingListener(this);
		monthWheel.addChangingListener(this);
		dayWheel.addChangingListener(this);
		hourWheel.addChangingListener(this);
		minWheel.addChangingListener(this);

		// 设置各滚轮可见条数
		yearWheel.setVisibleItems(7);
		monthWheel.setVisibleItems(7);
		dayWheel.setVisibleItems(7);
		hourWheel.setVisibleItems(7);
		minWheel.setVisibleItems(7);

		// 不绘制阴影
		yearWheel.setDrawShadows(false);
		monthWheel.setDrawShadows(false);
		dayWheel.setDrawShadows(false);
		hourWheel.setDrawShadows(false);
		minWheel.setDrawShadows(false);

		// 年
		years = genYear();
		yearWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
				years));

		// 月
		months = genMonth();
		monthWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
				months));

		// 时
		hours = genHour();
		hourWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
				hours));

		// 分
		mins = genMin();
		minWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(),
				mins));

		// 日
		if (stateYear != -1 && stateMonth != -1 && stateDay != -1) {
			// The stored indexes are turned back into numbers through the lists, for example "07"
			// parses to 7, so the day list is sized for the restored month. Restoring happens only
			// when year, month and day are all set; hour and minute indexes are then used as
			// given.
			int curYear = Integer.parseInt(years.get(stateYear));
			int curMonth = Integer.parseInt(months.get(stateMonth));
			days = genDay(curYear, curMonth);
			dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					getContext(), days));
			// 恢复上次选择的位置
			yearWheel.setCurrentItem(stateYear);
			monthWheel.setCurrentItem(stateMonth);
			dayWheel.setCurrentItem(stateDay);
			hourWheel.setCurrentItem(stateHour);
			minWheel.setCurrentItem(stateMin);
		} else {
			// 第一次进入默认为当前时间
			int curYear = DateUtils.getYear();
			int curMonth = DateUtils.getMonth();
			int curDay = DateUtils.getDay();
			days = genDay(curYear, curMonth);
			dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					getContext(), days));
			// The last year item is the current year, because genYear ends there; the month and
			// day indexes subtract 1 because those lists start at 01.
			yearWheel.setCurrentItem(years.size() - 1);
			monthWheel.setCurrentItem(curMonth - 1);
			dayWheel.setCurrentItem(curDay - 1);
		
			// 时 分 默认为第一项
			hourWheel.setCurrentItem(0);
			minWheel.setCurrentItem(0);
		}
	}

	private void setWidthHeight() {
		Context context = getContext();
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
		// Example: a 1080-pixel-wide screen gives 1080 * 0.88 = 950.4, which the cast truncates to
		// 950.
		lp.width = (int) (d.widthPixels * 0.88); // 宽度为屏幕的0.88
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
		dialogWindow.setAttributes(lp);
	}

	/**
	 * 滚动后的监听
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.year_wheel:
			// newValue is the new index on the year wheel, and the month comes from the month
			// wheel's current position.
			int curYear = Integer.parseInt(years.get(newValue));
			int curMonth = Integer.parseInt(months.get(monthWheel
					.getCurrentItem()));
			// This compares the list size minus one with the month's last day and rebuilds only
			// when they differ. For example, moving from a 31-day month to a 28-day February gives
			// 30 versus 28, so the list becomes 01 to 28. The day wheel's current index is not
			// moved here, which is why onSure clamps it.
			int maxDay = days.size() - 1;
			int tempDay = DateUtils.getMonthLastDay(curYear, curMonth);
			if (maxDay != tempDay) {
				days = genDay(curYear, curMonth);
				dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(
						getContext(), days));
			}
			break;
		case R.id.month_wheel:
			int year = Integer.parseInt(years
					.get(yearWheel.getCurrentItem()));
			int month = Integer.parseInt(months.get(newValue));
			int daySize = days.size() - 1;
			int lastDay = DateUtils.getMonthLastDay(year, month);
			if (daySize != lastDay) {
				days = genDay(year, month);
				dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(
						getContext(), days));
			}
			break;

		default:
			break;
		}
	}

	// 获取对应的年
	private List<String> genYear() {
		List<String> years = new ArrayList<String>();
		int curYear = DateUtils.getYear();
		// The years run from a fixed first year up to and including the current one, so index 0 is
		// always the earliest year.
		for (int i = 2016; i <= curYear; i++) {
			years.add(i + "");
		}
		return years;
	}

	// 获取对应的月
	private List<String> genMonth() {
		List<String> months = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			// Values are zero-padded to two digits, for example 7 becomes "07", and
			// Integer.parseInt reads them back.
			if (i < 10) {
				months.add("0" + i);
			} else {
				months.add(i + "");
			}
		}
		return months;
	}

	// 获取天数
	private List<String> genDay(int year, int month) {
		List<String> days = new ArrayList<String>();
		// The list length equals the month's last day, and onChanged and onSure depend on that
		// size.
		int maxDay = DateUtils.getMonthLastDay(year, month);
		for (int i = 1; i <= maxDay; i++) {
			if (i < 10) {
				days.add("0" + i);
			} else {
				days.add(i + "");
			}
		}
		return days;
	}

	// 时
	private List<String> genHour() {
		List<String> hours = new ArrayList<String>();
		for (int i = 0; i <= 23; i++) {
			if (i < 10) {
				hours.add("0" + i);
			} else {
				hours.add(i + "");
			}
		}
		return hours;
	}

	// 分
	private List<String> genMin() {
		List<String> mins = new ArrayList<String>();
		for (int i = 0; i <= 59; i++) {
			if (i < 10) {
				mins.add("0" + i);
			} else {
				mins.add(i + "");
			}
		}
		return mins;
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before the callback runs. The wheel fields and lists stay in
			// place, so onSure can still read them.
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

	/**
	 * The callback receives the padded strings together with the wheel indexes, and the indexes
	 * can be passed to the constructor later to restore this choice.
	 */
	public void onSure() {
		// 获取索引值
		int yearIndex = yearWheel.getCurrentItem();
		int monthIndex = monthWheel.getCurrentItem();

		int hourIndex = hourWheel.getCurrentItem();
		int minIndex = minWheel.getCurrentItem();

		// 获取值
		String year = years.get(yearIndex);
		String month = months.get(monthIndex);

		String hour = hours.get(hourIndex);
		String min = mins.get(minIndex);
		String day;
		// 日 (切换年月时days的size会变化,currentItem可能越界,越界时取最后一个)
		int dayIndex = dayWheel.getCurrentItem();
		// Example: the day wheel stays on index 30 after the list shrinks to 28 items, so the
		// check fails and day becomes days.get(27), which is "28".
		int daySize = days.size();
		if (dayIndex < daySize) {
			day = days.get(dayIndex);
		} else {
			day = days.get(daySize - 1);
			// The clamped index is what gets reported, so a restore uses a day position that
			// exists.
			dayIndex = daySize - 1;
		}
		
		//全部时间
		boolean isAll = false;
		
		if("全部".equals(day)){
			// 选中“全部”项时视为全部时间(本对话框的日列表从01起,没有此项)
			isAll = true;
		}
		
		// Nothing is reported if no listener was set.
		if (datePickerSelect != null) {
			datePickerSelect.onSelect(year, month, day, hour, min,isAll,
					yearIndex, monthIndex, dayIndex, hourIndex, minIndex);
		}

	}

	public DatePickDialogYmdhm.OnDatePickerSelect getDatePickerSelect() {
		return datePickerSelect;
	}

	public void setDatePickerSelect(
			DatePickDialogYmdhm.OnDatePickerSelect datePickerSelect) {
		this.datePickerSelect = datePickerSelect;
	}

	/**
	 * The year, month, day, hour and min arguments are zero-padded list labels, and the index
	 * arguments are wheel positions.
	 */
	public interface OnDatePickerSelect {
		/**
		 * 
		 * @param year
		 * @param month
		 * @param day
		 * @param hour
		 * @param min
		 * @param isAll  全部时间 所有日
		 * @param yearIndex
		 * @param monthIndex
		 * @param dayIndex
		 * @param hourIndex
		 * @param minIndex
		 */
		void onSelect(String year, String month, String day, String hour,
				String min,boolean isAll, int yearIndex, int monthIndex, int dayIndex,
				int hourIndex, int minIndex);
	}

	OnDatePickerSelect datePickerSelect;
}
