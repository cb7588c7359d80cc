/*
 * Shows a vertical list of send-history records by tying the presenter's LiveData to a
 * RecyclerView adapter. The base activity's hooks set things up: init creates an empty list,
 * initView builds the adapter and layout around that list, and initData asks the presenter to
 * load. The presenter answers through loadSendHistorySuccess, whose observer pushes every list it
 * emits into the adapter. The list field is shared between these steps, so init has to run before
 * initView.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.SendHistoryAdapter;
import com.zenlero.digital.polaroid.android.mobile.contract.SendHistoryContract;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.polaroid.android.mobile.presenter.SendHistoryPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class SendHistoryActivity extends BaseMVPActivity<SendHistoryPresenter>
        implements SendHistoryContract.View {


    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;

    @BindView(R.id.recycle_history)
    RecyclerView mRecycle_history;
    /**
     * Starts as an empty list in init and is replaced by each list the LiveData emits, so it
     * always holds the latest data delivered.
     */
    private List<SendHistoryInfo> sendHistoryInfos;
    private SendHistoryAdapter sendHistoryAdapter;


    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter built in initView is given this list, so the list must exist before initView
        // runs.
        sendHistoryInfos = new ArrayList<>();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_history;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initView() {
        sendHistoryAdapter = new SendHistoryAdapter(mContext, sendHistoryInfos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws a divider between rows in the colorLine resource color, added before the layout
        // manager and adapter are attached.
        mRecycle_history.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.colorLine), false));
        mRecycle_history.setLayoutManager(linearLayoutManager);
        mRecycle_history.setAdapter(sendHistoryAdapter);
    }

    @Override
    protected void initData() {
        // The result does not come back from this call; the presenter delivers it through
        // loadSendHistorySuccess.
        mPresenter.loadSendHistory();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }


    @Override
    public void loadSendHistorySuccess(LiveData<List<SendHistoryInfo>> data) {
        // Uses the activity as the lifecycle owner, so updates arrive only while it is active and
        // the observer goes away on destroy. Each call to this method adds another observer.
        data.observe(this, new Observer<List<SendHistoryInfo>>() {
            @Override
            public void onChanged(List<SendHistoryInfo> list) {
                // The field is updated even when the activity is finishing; only the adapter
                // refresh below is skipped.
                sendHistoryInfos = list;
                // Skips the UI refresh once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                sendHistoryAdapter.setListData(sendHistoryInfos);
            }
        });
    }

    @Override
    protected SendHistoryPresenter createPresenter() {
        return new SendHistoryPresenter();
    }

}
