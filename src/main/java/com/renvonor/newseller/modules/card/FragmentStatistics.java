package com.renvonor.newseller.modules.card;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvonor.newseller.R;

/**
 * 卡券——统计: page 4 of the card hub. No statistics path exists, so it shows the empty tip.
 */
public class FragmentStatistics extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.empty_layout, container, false);
        ((TextView) view.findViewById(R.id.empty_tip)).setText("暂无统计数据");
        ((ImageView) view.findViewById(R.id.empty_image)).setImageResource(R.mipmap.no_data);
        return view;
    }
}
