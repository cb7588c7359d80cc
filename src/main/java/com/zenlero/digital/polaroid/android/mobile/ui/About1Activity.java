/*
 * Shows an about screen with two text entries that each open another screen. initView finds the
 * two text views and registers this activity as the click listener for both. onClick then
 * dispatches on the clicked view's id and starts either AboutActivity or PrivacyPolicyActivity
 * through readyGo. createPresenter supplies a presenter, but no method here calls it, and the
 * event bus is not bound.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.contract.About1Contract;
import com.zenlero.digital.polaroid.android.mobile.presenter.About1Presenter;

public class About1Activity extends BaseMVPActivity<About1Presenter> implements About1Contract.View,View.OnClickListener {

    /**
     * Returns false, so no override transition is requested; the null mode returned below goes
     * with this.
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected About1Presenter createPresenter() {
        return new About1Presenter();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Both views share this activity as their listener, so onClick has to tell them apart by
        // id; a view missing from the layout would make findViewById return null and
        // setOnClickListener throw.
        AppCompatTextView tv_polaroid=findViewById(R.id.tv_polaroid);
        AppCompatTextView tv_privacyPolicy=findViewById(R.id.tv_privacyPolicy);
        tv_polaroid.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {
        // Clicks on any id other than the two text views fall through and do nothing.
        switch (view.getId()){
            case R.id.tv_polaroid:
                readyGo(AboutActivity.class);
                break;
            case R.id.tv_privacyPolicy:
                readyGo(PrivacyPolicyActivity.class);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
