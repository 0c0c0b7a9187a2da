/*
 * Shows one page of the first-launch guide: an image, plus an enter button only on the last page.
 * Pages are built through newInstance, which puts the image resource and the last-page flag into
 * the arguments that onCreateView reads after binding its views. Tapping the button opens the
 * login screen when StoreInfoUtils reports a logged-out state, otherwise the main screen, and then
 * finishes the host activity.
 */
package com.renvonor.newseller.modules.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvonor.newseller.R;
import com.renvonor.newseller.modules.MainActivity;
import com.renvonor.newseller.modules.login.LoginActivity;
import com.renvonor.newseller.utils.ActivitiyUtils;
import com.renvonor.newseller.utils.StoreInfoUtils;

/**
 * 引导页的一页：一张图片，最后一页带进入按钮
 */
public class FirstBootFragment extends Fragment {

    private static final String PIC_TAG = "pic";
    private static final String LAST_TAG = "isLast";

    @BindView(R.id.first_boot_iv)
    ImageView firstBootIv;
    @BindView(R.id.first_boot_bt)
    Button firstBootBt;
    private Unbinder unbinder;

    /**
     * Pages must be created here: a fragment made with the bare constructor has no arguments, so
     * getArguments() returns null in onCreateView.
     */
    public static FirstBootFragment newInstance(int pic, boolean isLast) {
        FirstBootFragment fragment = new FirstBootFragment();
        Bundle args = new Bundle();
        args.putInt(PIC_TAG, pic);
        args.putBoolean(LAST_TAG, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_boot, container, false);
        unbinder = ButterKnife.bind(this, view);
        firstBootIv.setImageResource(getArguments().getInt(PIC_TAG));
        // GONE rather than INVISIBLE, so the earlier pages reserve no space for the button.
        firstBootBt.setVisibility(getArguments().getBoolean(LAST_TAG) ? View.VISIBLE : View.GONE);
        return view;
    }

    @OnClick(R.id.first_boot_bt)
    public void onClick() {
        if (StoreInfoUtils.isLogout()) {
            ActivitiyUtils.toActivity(getActivity(), LoginActivity.class);
        } else {
            ActivitiyUtils.toActivity(getActivity(), MainActivity.class);
        }
        // Finishing the host takes the guide off the back stack, so pressing back on the next
        // screen does not return to it.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
