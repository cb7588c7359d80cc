/*
 * Lets the user tick audio tracks from the device and then move on to FramesActivity through the
 * toolbar's right text. init gives the presenter an audio-only media loader and builds the adapter
 * over an empty list with a limit of nine. When permissionGranted runs, the presenter loads and
 * reports back through onAudioStarted, onAudioResult or onAudioError, which switch between the
 * progress bar, the error text and the list. Each tick or untick in the adapter is mirrored into
 * the shared MediaSelectedDataManager, and the toolbar shows how many entries that manager holds.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.AudioSelectAdapter;
import com.zenlero.digital.polaroid.android.mobile.contract.AudioSelectContract;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.presenter.AudioSelectPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class AudioSelectActivity extends BaseMVPActivity<AudioSelectPresenter> implements AudioSelectContract.View {
    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.recycle_audio_select)
    RecyclerView mRecycle_audio_select;
    @BindView(R.id.pb_progress)
    ProgressBar mPb_progress;
    @BindView(R.id.tv_error)
    TextView mTv_error;

    private AudioSelectAdapter audioSelectAdapter;
    private List<AudioInfo> audioInfoList;
    private NormalDialog normalDialog;

    /**
     * Upper bound on selections, handed to the adapter's constructor in init; it is read only
     * there, so changing it afterwards does not affect an existing adapter.
     */
    private int selectLimit=9;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected AudioSelectPresenter createPresenter() {
        return new AudioSelectPresenter();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_audio_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restricts loading to audio; the presenter needs this data before loadMediaData is called
        // in permissionGranted.
        mPresenter.setTMediaData(new TMediaDataBuilder(this).setDefLoaderMediaType(LoaderMediaType.AUDIO).build());
        audioInfoList=new ArrayList<>();
        // The adapter starts over an empty list; onAudioResult later hands it the loaded list
        // through setListData.
        audioSelectAdapter=new AudioSelectAdapter(this,audioInfoList,selectLimit);

    }

    @Override
    protected void initView() {
        mRecycle_audio_select=findViewById(R.id.recycle_audio_select);
        normalDialog = new NormalDialog(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle_audio_select.setLayoutManager(mLinearLayoutManager);
        // Adds a divider between rows with a size argument of 1 and the colorLine colour.
        mRecycle_audio_select.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.colorLine), false));
        mRecycle_audio_select.setAdapter(audioSelectAdapter);

        // Sets the count label right away, so it shows whatever the shared manager already holds
        // instead of starting blank.
        refreshUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        audioSelectAdapter.setOnItemSelectClickListener((view, info, isSelected, position,
                                                         selectItemCount) -> {
            // isSelected tells whether the row was just ticked: ticking adds the AudioInfo and
            // unticking removes it, and the count label is refreshed either way.
            if (isSelected) {
                MediaSelectedDataManager.getInstance().addSelectedAudioInfo(info);
            } else {
                MediaSelectedDataManager.getInstance().removeSelected(info);
            }
            refreshUI();
        });
        audioSelectAdapter.setOnMaxSelectedListener(maxSelectedSize -> {
        });
        mCtb_title.setOnRightTextClickListener(v->{
            readyGo(FramesActivity.class);
        });
        // Media loading is not started here; only permissionGranted calls loadMediaData.
        checkPermission();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void permissionGranted() {
        mPresenter.loadMediaData();
    }


    /**
     * Hides the progress bar and the list but leaves mTv_error as it was.
     */
    @Override
    protected void hideViews() {
        mPb_progress.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    private void refreshUI() {
        // Counts whatever getSelectedInfoList holds in the shared manager; the size is turned into
        // a string for the complete_number format, so a size of 3 becomes "3".
        int size = MediaSelectedDataManager.getInstance().getSelectedInfoList().size();
        mCtb_title.setRightText(getString(R.string.complete_number,  size+""));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }


    @Override
    public void onAudioStarted() {
        LogUtils.i("开始加载音乐数据");
        // These callbacks can arrive after the user has left the screen, so the isFinishing check
        // comes before any view change in each of the three.
        if (isFinishing()) {
            return;
        }
        mPb_progress.setVisibility(View.VISIBLE);
        mTv_error.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAudioResult(List<AudioInfo> audioInfoList) {
        // The field is replaced before the finishing check, so even a result that is not shown is
        // kept in audioInfoList.
        this.audioInfoList=audioInfoList;
        if (isFinishing()) {
            return;
        }
        audioSelectAdapter.setListData(this.audioInfoList);
        mPb_progress.setVisibility(View.INVISIBLE);
        mTv_error.setVisibility(View.INVISIBLE);
        mRecycle_audio_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAudioError(Throwable e) {
        LogUtils.i("加载音乐数据异常" + e.getMessage());
        if (isFinishing()) {
            return;
        }
        mPb_progress.setVisibility(View.INVISIBLE);
        // Shows only the error text; the exception message goes to the log, not to the screen.
        mTv_error.setVisibility(View.VISIBLE);
        mRecycle_audio_select.setVisibility(View.INVISIBLE);
    }
}
