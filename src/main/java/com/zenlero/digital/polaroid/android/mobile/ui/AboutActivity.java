/*
 * Displays a static about screen: its only work is supplying the activity_about layout to the base
 * activity. Every lifecycle hook is empty, no transition is requested and the event bus is not
 * bound, so it reads no extras and reacts to no events.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;

public class AboutActivity extends BaseAppCompatActivity {

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Everything this screen shows comes from this layout alone.
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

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
