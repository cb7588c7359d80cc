/*
 * Shows the user's notifications in a pull-to-refresh list, and a toolbar icon marks them all as
 * read. The presenter does the loading: initData starts a fetch and a query, and onNetworkRequest
 * and the success or failure callbacks switch the refresh spinner on and off. onChangeNotification
 * receives the list to show. The adapter and list setup are created on the first list delivered,
 * so any code that uses the adapter must cope with it being null until then.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.NotificationAdapter;
import com.zenlero.digital.polaroid.android.mobile.contract.NotificationContract;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.presenter.NotificationPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

import java.util.List;

/**
 * NotificationActivity
 *
 * @description: 通知类
 */
public class NotificationActivity extends BaseMVPActivity<NotificationPresenter> implements NotificationContract.View {
    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.srl_notify)
    SwipeRefreshLayout mSrl_notify;
    @BindView(R.id.recycle_notify)
    RecyclerView mRecycle_notify;

    private NotificationAdapter notificationAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Both presenter calls run at start, while a pull to refresh repeats only getNotification.
        mPresenter.getNotification();
        mPresenter.queryAllObservable();
    }

    @Override
    protected void initListener() {
        mCtb_title.setOnRightIconClickListener(view -> {
            // Before the first list arrives there is no adapter, so a tap on the icon does
            // nothing.
            if (notificationAdapter != null) {
                notificationAdapter.setAllRead();
            }
        });
        mSrl_notify.setOnRefreshListener(() -> {
            mPresenter.getNotification();
        });
    }

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notification;
    }

    @Override
    protected boolean isUserLightMode() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.colorBlack;
    }

    @Override
    public void onNetworkRequest() {
        // The spinner is turned on here for a request and turned off only by
        // getNotificationSuccess or getNotificationFailure.
        mSrl_notify.setRefreshing(true);
    }

    @Override
    public void getNotificationSuccess() {
        mSrl_notify.setRefreshing(false);
    }

    @Override
    public void getNotificationFailure(String reason) {
        // A failure only shows the reason and stops the spinner, and the list keeps whatever it
        // showed before.
        showToast(reason);
        mSrl_notify.setRefreshing(false);
    }

    @Override
    public void onChangeNotification(List<NotificationInfo> dataList) {
        // The first call builds the adapter, the layout manager and a one-pixel divider. Adding
        // the divider only here keeps repeated updates from stacking dividers. Later calls swap
        // the data and scroll back to the first row.
        if (notificationAdapter == null) {
            notificationAdapter = new NotificationAdapter(this, dataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecycle_notify.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL
                    , 1, mContext.getResources().getColor(R.color.colorNotifyDivider), false));
            mRecycle_notify.setLayoutManager(layoutManager);
            mRecycle_notify.setAdapter(notificationAdapter);
        } else {
            notificationAdapter.refreshData(dataList);
            mRecycle_notify.scrollToPosition(0);
        }
    }
}
