/*
 * Lets the user pick a video from a three-column grid and opens the editing screen with the chosen
 * clip, or a warning dialog if the clip is too short. init creates the empty list and sets the
 * presenter to load video media only. The adapter is built on that list, so init must run before
 * initView, and initView before initListener, which attaches to the adapter. initData starts the
 * load, and the presenter reports back through onVideoStarted, onVideoResult or onVideoError. Each
 * of these switches which of the progress bar, grid and error text is visible.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.VideoSelectAdapter;
import com.zenlero.digital.polaroid.android.mobile.contract.VideoSelectContract;
import com.zenlero.digital.polaroid.android.mobile.presenter.VideoSelectPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseMVPActivity<VideoSelectPresenter> implements VideoSelectContract.View {

    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.recycle_video_select)
    RecyclerView mRecycle_video_select;
    @BindView(R.id.pb_progress)
    ProgressBar mPb_progress;
    @BindView(R.id.tv_error)
    TextView mTv_error;

    private VideoSelectAdapter videoSelectAdapter;
    /**
     * Starts as the empty list given to the adapter. onVideoResult replaces the reference
     * outright, so the adapter only sees new data through setListData, not through this field.
     */
    private List<VideoInfo> videoInfoList;
    /**
     * Created on the first item click and reused for later clicks; onDestroy dismisses it if it
     * exists.
     */
    private NormalDialog normalDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        videoInfoList = new ArrayList<>();

        // Restricts the media loader to videos; this must be set before initData calls
        // loadMediaData.
        mPresenter.setTMediaData(new TMediaDataBuilder(mContext)
                .setDefLoaderMediaType(LoaderMediaType.VIDEO)
                .build());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_select;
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
        videoSelectAdapter = new VideoSelectAdapter(mContext, videoInfoList);
        // Three columns per row; the adapter decides how each cell looks.
        mRecycle_video_select.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycle_video_select.setAdapter(videoSelectAdapter);
    }

    @Override
    protected void initData() {
        // Returns without results; the outcome arrives later through onVideoStarted and then
        // onVideoResult or onVideoError.
        mPresenter.loadMediaData();
    }

    @Override
    protected void initListener() {
        videoSelectAdapter.setOnItemClickListener(new VideoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, VideoInfo videoInfo, int position) {
                // Built once and kept, so repeated taps on short clips show the same dialog
                // instead of a new one each time.
                if (normalDialog == null) {
                    normalDialog = new NormalDialog(mContext);
                    normalDialog.setTitle("Video duration cannot be less than one second");
                }

                // The duration is compared in milliseconds against one second, inclusive. A clip
                // of exactly 1000 shows the dialog, and one of 1001 goes to the editor.
                if (videoInfo.getDuration() <= 1000) {
                    normalDialog.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("video", videoInfo);
                    // Starts the editor for a result with request code 2000, passing the clip as a
                    // Parcelable under the key "video".
                    readyGoForResult(VideoEditActivity.class, 2000, bundle);
                    LogUtils.i("选中的图片" + GsonUtil.gsonString(videoInfo));
                }
            }
        });
    }

    @Override
    protected VideoSelectPresenter createPresenter() {
        return new VideoSelectPresenter();
    }

    @Override
    public void onVideoStarted() {
        // Load callbacks can arrive after the activity has started finishing, so the views are
        // only touched while it is still alive.
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.VISIBLE);
            mRecycle_video_select.setVisibility(View.INVISIBLE);
            mTv_error.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onVideoResult(List<VideoInfo> data) {
        // The field is updated even when finishing, but the adapter is only refreshed while the
        // activity is alive.
        this.videoInfoList = data;
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mRecycle_video_select.setVisibility(View.VISIBLE);

            // Hands the new list to the adapter; the reference the adapter was built with in
            // initView is now stale.
            videoSelectAdapter.setListData(this.videoInfoList);
        }
    }

    @Override
    public void onVideoError(Throwable e) {
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            // Only the error text stays visible; the grid keeps whatever items it held before.
            mTv_error.setVisibility(View.VISIBLE);
            mRecycle_video_select.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter after the base class tears down, so no load callback reaches the
        // destroyed views.
        mPresenter.clear();
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
