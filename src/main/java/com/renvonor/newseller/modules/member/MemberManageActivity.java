/*
 * Shows a member summary: after binding views and setting up the toolbar, onCreate asks the
 * presenter to load counts, which return through onSuccess or onFail. onSuccess writes the new and
 * total counts and turns four bucket counts into whole-number shares of the total. It then calls
 * initChart, which styles the pie and passes the shares to setData. The centre text comes from
 * generateCenterSpannableText, and slice colours come from MATERIAL_COLORS in entry order.
 */
package com.renvonor.newseller.modules.member;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.renvonor.newseller.R;
import com.renvonor.newseller.base.BaseActivity;
import com.renvonor.newseller.modules.member.model.MemberManager;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * @brief 会员管理
 */

public class MemberManageActivity extends BaseActivity<MemberManageContract.View, MemberManagePresenter>
        implements MemberManageContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.member_total_num)
    TextView memberTotalNum;
    @BindView(R.id.today_num_tv)
    TextView todayNumTv;
    @BindView(R.id.pie_ly)
    PieChart mChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manage);
        // Drops the window's own background drawable, so only the inflated layout paints behind
        // the content.
        getWindow().setBackgroundDrawable(null);
        // Binding must come before initToolbar and the load request, since both use the bound
        // fields.
        ButterKnife.bind(this);
        initToolbar();
        presenter.start();
    }

    private void initToolbar() {
        mTitle.setText(R.string.member_manage);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberManageActivity.this.finish();
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler; it opens the member list screen.
     */
    public void onViewMember(View view) {
        ActivitiyUtils.toActivity(this, MembersActivity.class);
    }

    @Override
    public MemberManagePresenter initPresenter() {
        return new MemberManagePresenter();
    }

    @Override
    public void showLoading(String msg) {
        this.showProgressDialog("加载中...");
    }

    @Override
    public void onFail(String reason) {
        // Hides the dialog opened by showLoading before the failure text is shown as a toast.
        closeProgressDialog();
        Toast.makeText(MemberManageActivity.this, reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(MemberManager memberManager) {
        closeProgressDialog();
        if (memberManager != null) {
            todayNumTv.setText(memberManager.getNewUser() + "");
            int totalUsers = memberManager.getTotalUser();
            memberTotalNum.setText(totalUsers + "");
            // With no users the chart is left untouched; a zero total would make the float
            // division give NaN or infinity, which the BigDecimal constructor rejects with an
            // exception.
            if (totalUsers > 0) {
                // Each share is count divided by total times 100, rounded half up: 3 of 8 users
                // gives 37.5, which becomes 38. The four rounded shares need not add up to 100.
                int once = new BigDecimal((memberManager.getOnceUser() / (float) totalUsers) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int twice = new BigDecimal((memberManager.getTwiceUser() / (float) totalUsers) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int third = new BigDecimal((memberManager.getThirdUser() / (float) totalUsers) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int four = new BigDecimal((memberManager.getFourUser() / (float) totalUsers) * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                LogUtils.d("laozi", once + "--" + twice + "---" + third + "--" + four);
                LogUtils.d("laozi", memberManager.getOnceUser() + "--" + memberManager.getTwiceUser() + "---" + memberManager.getThirdUser() + "--" + memberManager.getFourUser());
                initChart(once, twice, third, four, totalUsers);
            }
        }
    }

    private void initChart(int once, int twice, int third, int four, int totalUsers) {
        // The values are already percentages, so the chart must not rescale them; the
        // PercentFormatter in setData only prints them with a percent sign.
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(15.f, 10.f, 15.f, 10.f);
        mChart.setCenterText(generateCenterSpannableText(totalUsers));
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 hides the translucent ring drawn around the hole.
        mChart.setTransparentCircleAlpha(0);
        mChart.setHoleRadius(45f);
        mChart.setDrawCenterText(true);
        setData(once, twice, third, four);
        // With touch off, the user cannot highlight slices or rotate the pie.
        mChart.setTouchEnabled(false);
        mChart.setBackgroundColor(getResources().getColor(R.color.grey_background));
        mChart.setCenterTextSize(11);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);
        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
    }

    private void setData(int once, int twice, int third, int four) {
        // Entries go in a fixed order, so slice i gets colour i from MATERIAL_COLORS: once, twice,
        // third, four.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(once));
        entries.add(new PieEntry(twice));
        entries.add(new PieEntry(third));
        entries.add(new PieEntry(four));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(0f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color : MATERIAL_COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        // The typeface is loaded from the app's assets each time data is set; if the file is
        // missing there, loading throws.
        data.setValueTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Bold.ttf"));
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Parses the hex digits after "#" and takes red, green and blue from bits 16–23, 8–15 and 0–7,
     * so "#0a0b0c" gives r 10, g 11, b 12. Higher bits are dropped, and Color.rgb makes the result
     * fully opaque.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * Built once when the class loads; setData assigns these to the four slices by position.
     */
    public static final int[] MATERIAL_COLORS = {
            rgb("#e94543"), rgb("#48a5e0"), rgb("#fabe2f"), rgb("#00b25e")
    };

    private SpannableString generateCenterSpannableText(int totalUsers) {
        SpannableString s = new SpannableString(totalUsers + "\n消费用户(人)");
        String str = s.toString();
        // The text is the total, a newline, then a label; spans split it where the label starts.
        // For a total of 120 that is index 4, so "120\n" gets the larger bold style and the label
        // gets the smaller normal style, both in the same colour.
        s.setSpan(new RelativeSizeSpan(1.4f), 0, str.indexOf("消"), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, str.indexOf("消"), 0);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_title_color)), 0, str.indexOf("消"), 0);
        s.setSpan(new RelativeSizeSpan(1.1f), str.indexOf("消"), s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), str.indexOf("消"), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_title_color)), str.indexOf("消"), s.length(), 0);
        return s;
    }
}
