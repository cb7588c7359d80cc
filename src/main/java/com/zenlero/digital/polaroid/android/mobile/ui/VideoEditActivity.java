/*
 * Lets the user choose a 3 to 15 second clip of a local video, save it, and send it on with a
 * cover image. The preview video and a horizontal strip of thumbnails fill in while a background
 * task extracts frames. A RangeSeekBar sits over the strip, and the strip's scroll offset
 * (scrollPos) plus the bar's min and max give the absolute selection in milliseconds
 * (leftProgress, rightProgress). Playback loops over that selection, with an animated cursor and a
 * once-a-second check. Save starts a clip task, and its callback copies the matching thumbnail as
 * the cover and registers both files with MediaSelectedDataManager. initEditVideo needs mMaxWidth
 * and widthCountRangeItem from init and the adapter from initView.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.photoframe.android.base.utils.LogUtils;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.CommonPathManager;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.utils.FileUtils;
import com.zenlero.smallfunction.videoedit.adapters.VideoEditAdapter;
import com.zenlero.smallfunction.videoedit.helpers.ExtractWorkTaskManage;
import com.zenlero.smallfunction.videoedit.helpers.VideoClipTask;
import com.zenlero.smallfunction.videoedit.helpers.VideoExtractFrameTask;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;
import com.zenlero.smallfunction.videoedit.util.ExtractVideoInfoUtil;
import com.zenlero.smallfunction.videoedit.util.PictureUtils;
import com.zenlero.smallfunction.videoedit.util.UIUtil;
import com.zenlero.smallfunction.videoedit.view.RangeSeekBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 视频剪辑页面
 */
public class VideoEditActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "VideoEditActivity";
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    private RecyclerView mRecycle_frame; //缩略图列表
    private ImageView mIv_position; //游标指示器
    private LinearLayout mLl_seek_bar;
    private TextView mTv_cancel;
    private TextView mTv_save;
    private TextView mTv_second;
    private VideoView mVideo_preview;
    private int mMaxWidth; //所有缩略图的区域
    private int mScaledTouchSlop; //系统可识别的最小滑动距离
    private boolean isSeeking; //是否正在滑动
    private boolean isOverScaledTouchSlop; //是否滑动距离超出系统允许
    private int lastScrollX; //上次滑动的位移
    private static final long MAX_CUT_DURATION = 15 * 1000L; //视频裁剪最大的裁剪时长
    private static final long MIN_CUT_DURATION = 3 * 1000L;  //视频最小裁剪3S
    private int widthCountRangeItem = 0;  //一个缩略图的宽度range
    /**
     * Both this and the two progress fields below are in milliseconds. scrollPos is the time the
     * thumbnail strip has scrolled past, and it is added to the seek bar's relative values.
     */
    private long scrollPos = 0; //图片滑动位置
    /**
     * Absolute start of the selection in the video. It is rewritten by strip scrolling and by
     * seek-bar changes, and it is read by playback looping, the cursor animation and saving.
     */
    private long leftProgress;
    private long rightProgress;
    /**
     * Owns both the frame-extraction task and the clip task. Both are created in initEditVideo and
     * stopped in onDestroy.
     */
    private ExtractWorkTaskManage mExtractWorkTaskManage;
    private ValueAnimator animator;

    private VideoEditAdapter videoEditAdapter;
    private List<VideoEditInfo> videoEditInfoList;
    private RangeSeekBar seekBar;
    private String path;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private long duration;
    private VideoInfo videoInfo;

    //本地视频输出文件夹路径
    private String OutPutFileDirPath;
    private float averagePxMs;  //每 ms 对应多少 px
    private float averageMsPx;  //每 px 对应多少 ms
    /**
     * Holds the activity only weakly, so queued thumbnail messages do not keep a finished activity
     * alive. onDestroy also clears its queue.
     */
    private final MyHandler mUIHandler = new MyHandler(this);
    /**
     * Receives each extracted thumbnail and its slot index, and forwards them through mUIHandler
     * so the adapter is only updated from that handler's looper.
     */
    VideoExtractFrameTask.VideoExtractFrameCallbacks videoExtractFrameCallbacks = new VideoExtractFrameTask.VideoExtractFrameCallbacks() {
        @Override
        public void onVideoExtractFrameResult(VideoEditInfo videoEditInfo, int index) {
            // The index travels in arg1 and the frame info in obj. MyHandler reads them back in
            // the same slots.
            Message message = new Message();
            message.what = MSG_TYPE.MSG_TYPE_UPDATE;
            message.obj = videoEditInfo;
            message.arg1 = index;
            mUIHandler.sendMessage(message);
        }
    };

    /**
     * A static nested class with a WeakReference, so the Handler holds no implicit reference to
     * the outer activity.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<VideoEditActivity> mActivity;

        MyHandler(VideoEditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEditActivity activity = mActivity.get();
            // If the activity has already been collected, the message is dropped.
            if (activity != null) {
                switch (msg.what) {
                    case MSG_TYPE.MSG_TYPE_UPDATE:
                        if (activity.videoEditAdapter != null) {
                            VideoEditInfo videoEditInfo = (VideoEditInfo) msg.obj;
                            // The index from the extraction callback selects which placeholder
                            // slot the adapter fills.
                            activity.videoEditAdapter.addItemVideoInfo(videoEditInfo, msg.arg1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Receives the result of the clip started in onClick. On success it needs a thumbnail at or
     * after the clip's start second to use as the cover.
     */
    VideoClipTask.VideoClipCallbacks videoClipCallbacks = new VideoClipTask.VideoClipCallbacks() {
        @Override
        public void onVideoClipSuccess(String outputPath, int second, float duration, int tag) {
            //裁剪起始处的帧作为封面
            String firstFramePath = getClipFirstFramePath(second);
            LogUtils.i("视频裁剪成功" + outputPath + "开始时间" + second + "--第一帧" + firstFramePath);
            // With no frame at or after the clip start there is no cover, and the clip fails.
            if (firstFramePath != null) {
                final File file = new File(outputPath);
                //写入目标文件中
                final File file1 = new File(firstFramePath);
                // The cover is copied into the first-frame save directory under its original file
                // name. The same path is rebuilt in onSuccess, so the two expressions must stay
                // identical.
                FileUtils.getInstance().copyToFile(firstFramePath, CommonPathManager.getVideoExtractFirstFrameSavePath(VideoEditActivity.this) + file1.getName(), new FileUtils.OnCopyFileListener() {
                    @Override
                    public void onFailed() {
                        onVideoClipFailure();
                    }

                    @Override
                    public void onSuccess() {
                        // Dismissing the dialog, registering the media and starting FramesActivity
                        // touch the UI, so they are posted through runOnUiThread.
                        runOnUiThread(() -> {
                            dismissLoading();
                            MediaSelectedDataManager.getInstance().addSelectedMedia(file, new File(CommonPathManager.getVideoExtractFirstFrameSavePath(VideoEditActivity.this) + file1.getName()), MediaSelectedInfo.Type.Video);
                            readyGo(FramesActivity.class);
                        });
                    }
                });
            } else {
                onVideoClipFailure();
            }
        }

        @Override
        public void onVideoClipFailure() {
            LogUtils.i("视频裁剪失败");
            dismissLoading();
            showToast(getString(R.string.crop_video_failed));
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        // path is read straight from the "video" parcelable. initData then checks that the file
        // exists before anything else uses it.
        videoInfo = extras.getParcelable("video");
        LogUtils.i("视频信息" + GsonUtil.gsonString(videoInfo));
        path = videoInfo.getData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        videoEditInfoList = new ArrayList<>();
        // The usable strip width is the screen width minus 17dp on each side. For a 1080px screen
        // at density 3 that is 1080 - 102 = 978px.
        mMaxWidth = UIUtil.getScreenWidth(this) - UIUtil.dip2px(this, 17 * 2);
        // Integer division: 978 / 10 gives 97px per thumbnail. Ten items therefore cover 970px,
        // which is a little less than mMaxWidth.
        widthCountRangeItem = mMaxWidth / MAX_COUNT_RANGE;
        mExtractWorkTaskManage = new ExtractWorkTaskManage();
    }

    @Override
    protected void initView() {
        mVideo_preview = findViewById(R.id.video_preview);
        mRecycle_frame = findViewById(R.id.recycle_frame);
        mIv_position = findViewById(R.id.iv_position);
        mLl_seek_bar = findViewById(R.id.ll_seek_bar);
        mTv_cancel = findViewById(R.id.tv_cancel);
        mTv_save = findViewById(R.id.tv_save);
        mTv_second = findViewById(R.id.tv_second);
        mRecycle_frame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoEditAdapter = new VideoEditAdapter(this, videoEditInfoList, mMaxWidth / MAX_COUNT_RANGE);
        mRecycle_frame.setAdapter(videoEditAdapter);
    }

    @Override
    protected void initData() {
        //监测文件是否存在
        if (!new File(path).exists()) {
            // On a missing file the activity finishes before the extractor, seek bar or output
            // path are set. onDestroy's null and empty checks cover that case.
            Toast.makeText(this, "视频文件不存在", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(path);
        // The video length in milliseconds drives every range and scale computed in initEditVideo.
        duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        initEditVideo();
        initPlay();
    }

    /**
     * 初始化视频可裁剪的区域
     */
    private void initEditVideo() {
        // Videos up to and including 15 s show exactly ten thumbnails across the width, and the
        // whole video is selectable. Longer videos get a wider, scrollable strip and a 15 s
        // selection window.
        boolean isOver_15s = false;
        int rangeWidth;
        int thumbnailsCount; //缩略图格数
        if (duration <= MAX_CUT_DURATION) {
            isOver_15s = false;
            thumbnailsCount = MAX_COUNT_RANGE;
            rangeWidth = mMaxWidth;
        } else {
            isOver_15s = true;
            // The count is truncated. A 40,000 ms video gives 40000 / 15000 × 10 = 26.67, so 26
            // thumbnails, and rangeWidth = 97 × 26 = 2522px.
            thumbnailsCount = (int) (duration * 1.0f / (MAX_CUT_DURATION * 1.0f) * MAX_COUNT_RANGE);
            rangeWidth = widthCountRangeItem * thumbnailsCount;
        }

        //设置裁剪时长的起始位置
        if (isOver_15s) {
            // The bar's values run from 0 to 15 s relative to the visible window. Absolute times
            // come from adding scrollPos.
            seekBar = new RangeSeekBar(this, 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }
        //获取动态显示的图片列表（这张图片本身是透明的，只起到定位的作用）
        videoEditAdapter.setLists(getDataList(thumbnailsCount));
        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        // 为裁剪设置 RangeSeekBarChangeListener 监听器
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        mLl_seek_bar.addView(seekBar);
        LogUtils.i(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        //每px对应的时间长度
        averageMsPx = duration * 1.0f / rangeWidth * 1.0f;
        LogUtils.i(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        LogUtils.i(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        LogUtils.i(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        OutPutFileDirPath = CommonPathManager.getVideoExtractPutFileDirPath(this);
        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            // Thumbnails left from an earlier session are removed before new ones are written into
            // the same directory.
            PictureUtils.deleteFile(new File(OutPutFileDirPath));
        }
        // Each extracted frame is one strip cell wide (widthCountRangeItem) and 55dp tall.
        int extractW = widthCountRangeItem;
        int extractH = UIUtil.dip2px(this, 55);
        //开启获取视频缩略图任务
        mExtractWorkTaskManage.createVideoExtractFrameTask(extractW, extractH, path, OutPutFileDirPath, thumbnailsCount, videoExtractFrameCallbacks);
        // The clip task is created here, but it only runs when Save calls startVideoClip.
        mExtractWorkTaskManage.createVideoClipTask(this, videoClipCallbacks);

        //开始抽取缩略图
        mExtractWorkTaskManage.startVideoExtractFrame(0, duration);

        //预览开始=裁剪区域起始位置
        leftProgress = 0L;
        //预览结束=裁剪区域结束位置
        if (isOver_15s) {
            rightProgress = MAX_CUT_DURATION;
        } else {
            rightProgress = duration;
        }

        //每 ms 对应多少 px
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - 0L));
        LogUtils.i(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
        //设置裁剪时长秒数
        mTv_second.setText((rightProgress - leftProgress) / 1000 + "s");

    }

    /**
     * 初始化视频播放
     */
    private void initPlay() {
        mVideo_preview.setVideoPath(path);
        // Once the player is prepared, each finished seek restarts playback and the cursor, unless
        // a drag is in progress (isSeeking). Seeking to leftProgress is therefore how loops and
        // resumes start playing again.
        mVideo_preview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //视频加载完成的回调
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        LogUtils.i(TAG, "------ok----real---start-----");
                        LogUtils.i(TAG, "------isSeeking-----" + isSeeking);
                        if (!isSeeking) {
                            videoStart();
                        }
                    }
                });
            }
        });

        // Starts playback, the cursor and the one-second check right away. Later restarts come
        // from seek completion.
        videoStart();
    }

    @Override
    protected void initListener() {
        mRecycle_frame.addOnScrollListener(mOnScrollListener);
        mTv_save.setOnClickListener(this);
        mTv_cancel.setOnClickListener(this);
    }

    /**
     * Walks the thumbnails in list order and returns the path of the first one whose whole-second
     * time (ms / 1000) is at or after the clip's start second.
     */
    private String getClipFirstFramePath(int second) {
        LogUtils.i("图片时间" + videoEditAdapter.getListData().size());
        for (VideoEditInfo videoEditInfo : videoEditAdapter.getListData()) {
            LogUtils.i("图片时间" + videoEditInfo.time);
            // Integer division truncates. A thumbnail at 6,900 ms counts as second 6, so it
            // matches a clip that starts at second 6.
            if (videoEditInfo.time / 1000 >= second) {
                return videoEditInfo.path;
            }
        }

        // Reached when no thumbnail lies at or after the start second. The clip callback then
        // reports failure.
        return null;
    }

    //获取动态显示的图片列表（这张图片本身是透明的，只起到定位的作用）
    public List<VideoEditInfo> getDataList(int number) {
        // Creates number placeholder entries so the strip has its full width before any frame
        // arrives. MyHandler later fills them by index.
        List<VideoEditInfo> list = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            list.add(new VideoEditInfo("", 0));
        }
        return list;
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LogUtils.i(TAG, "-------newState:>>>>>" + newState);
            // Only the idle state clears isSeeking. Any dragging or settling state marks a seek in
            // progress, and it pauses playback once a move has passed the touch slop.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                // isOverScaledTouchSlop comes from the latest onScrolled, so tiny scrolls do not
                // pause the preview.
                if (isOverScaledTouchSlop && (mVideo_preview != null) && mVideo_preview.isPlaying()) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Cleared here, then set again below only when the move is large enough to seek.
            isSeeking = false;
            LogUtils.i(TAG, "-------scrollX:>>>>>" + isSeeking);
            int scrollX = getScrollXDistance();
            //达不到滑动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                // lastScrollX is left unchanged on small moves. Small scrolls therefore add up
                // until their total passes mScaledTouchSlop.
                isOverScaledTouchSlop = false;
                return;
            }
            // Measured against the last accepted position, not the last event.
            isOverScaledTouchSlop = true;
            if (mVideo_preview != null && mVideo_preview.isPlaying()) {
                videoPause();
            }
            // This must come after videoPause, which resets isSeeking to false. Otherwise the seek
            // below would restart playback on completion.
            isSeeking = true;
            // The 35dp offset is added to the strip's scroll distance before scaling. At density 3
            // with scrollX 300, (105 + 300) × 15.86 gives about 6,423 ms.
            scrollPos = (long) (averageMsPx * (UIUtil.dip2px(VideoEditActivity.this, 35) + scrollX));
            LogUtils.i(TAG, "-------scrollPos:>>>>>" + scrollPos);
            // The bar's relative values are shifted by the new scroll time to get absolute times
            // in the video.
            leftProgress = seekBar.getSelectedMinValue() + scrollPos;
            rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
            LogUtils.i(TAG, "-------leftProgress:>>>>>" + leftProgress);
            LogUtils.i(TAG, "-------rightProgress:>>>>>" + rightProgress);
            mVideo_preview.seekTo((int) leftProgress);
            // Recorded only on accepted moves, as the new reference for the slop check.
            lastScrollX = scrollX;

        }
    };
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            LogUtils.i(TAG, "-----minValue----->>>>>>" + minValue);
            LogUtils.i(TAG, "-----maxValue----->>>>>>" + maxValue);
            // Same shift as in onScrolled. The bar only knows times inside the visible window.
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            //选中框所代表的视频时长
            mTv_second.setText((rightProgress - leftProgress) / 1000 + "s");
            LogUtils.i(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            LogUtils.i(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                // Pressing a thumb pauses playback and hides the cursor.
                case MotionEvent.ACTION_DOWN:  //当点击左右两个角标时
                    LogUtils.i(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    videoPause();
                    break;
                case MotionEvent.ACTION_MOVE: //当移动滑块时
                    LogUtils.i(TAG, "-----ACTION_MOVE---->>>>>>");
                    // Keeps seek completion from restarting playback while the thumb is still
                    // moving.
                    isSeeking = true;
                    // The preview follows whichever thumb is being dragged, so the user sees the
                    // frame at that edge.
                    mVideo_preview.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.i(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    // With isSeeking cleared, the seek below ends in videoStart, so playback
                    // resumes from the new start.
                    isSeeking = false;
                    //从最小值开始重新播放一次
                    mVideo_preview.seekTo((int) leftProgress);
                    break;

                default:
                    break;
            }

        }
    };


    /**
     * Works out the strip's horizontal scroll in pixels from the first visible item, assuming all
     * items are the same width. For position 3, width 97 and left -20, it gives 3 × 97 + 20 = 311.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycle_frame.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisiableChildView.getWidth();
        // getLeft is zero or negative for a partly scrolled-off item, so subtracting it adds the
        // hidden part.
        return (position) * itemWidth - firstVisiableChildView.getLeft();
    }

    private void anim() {

        LogUtils.i(TAG, "--anim--onProgressUpdate---->>>>>>>" + mVideo_preview.getCurrentPosition());
        if (mIv_position.getVisibility() == View.GONE) {
            mIv_position.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIv_position.getLayoutParams();

        // The cursor starts 17dp in, matching the side margin subtracted in init. It is placed by
        // the selection's time inside the window, times averagePxMs. With a 0 to 15 s selection,
        // averagePxMs = 978 / 15000 and density 3, it moves from 51px to 1029px.
        int start = (int) (UIUtil.dip2px(this, 17) + (leftProgress - scrollPos) * averagePxMs);

        int end = (int) (UIUtil.dip2px(this, 17) + (rightProgress - scrollPos) * averagePxMs);
        // scrollPos cancels out, so the duration is rightProgress - leftProgress in milliseconds.
        // The cursor crosses the selection in real playback time, for example 15,000 ms.
        animator = ValueAnimator.ofInt(start, end).setDuration(rightProgress - scrollPos - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                mIv_position.setLayoutParams(params);
            }
        });
        animator.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // When nine or more items are already selected, Save does nothing and gives no
            // message.
            if (MediaSelectedDataManager.getInstance().getSelectedInfoList().size() >= 9) {
                return;
            }
            LogUtils.i("起始进度" + leftProgress / 1000 + "结束进度" + rightProgress / 1000);
            // The output file is named by the current Unix time in seconds inside the extract save
            // directory.
            String tartName = CommonPathManager.getVideoExtractSavePath(this) + System.currentTimeMillis() / 1000 + ".mp4";
            // Both ends are truncated to whole seconds. A selection of 6,423 to 21,423 ms becomes
            // start 6 and end 21, a duration of 15.0.
            int startTime = (int) (leftProgress / 1000);
            int endTime = (int) (rightProgress / 1000);
            float duration = endTime - startTime;
            LogUtils.i("裁剪时长" + duration);
            // Runs in the clip task. videoClipCallbacks dismisses the loading shown just below.
            mExtractWorkTaskManage.startVideoClip(VideoEditActivity.this, videoInfo.getData(), tartName, startTime, duration, 2);

            showLoading();
        } else if (id == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Restarting the cursor and re-posting the runnable, after removing any earlier post, keeps
     * exactly one cursor animation and one polling loop running per start.
     */
    private void videoStart() {
        LogUtils.i(TAG, "----videoStart----->>>>>>>");
        mVideo_preview.start();
        mIv_position.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        // Removing first stops repeated starts from stacking several once-a-second loops.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    private void videoProgressUpdate() {
        // Polled once a second, so playback can run up to about a second past rightProgress before
        // it jumps back. The seek then triggers videoStart through the seek-complete listener.
        if (mVideo_preview.getCurrentPosition() >= rightProgress) {
            mVideo_preview.seekTo((int) leftProgress);
            mIv_position.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();
            //从开始位置进行播放
        }
    }

    /**
     * Also resets isSeeking, which is why callers that are seeking set it again afterwards. The
     * polling runnable is removed only when the video was actually playing.
     */
    private void videoPause() {
        isSeeking = false;
        if (mVideo_preview != null && mVideo_preview.isPlaying()) {
            mVideo_preview.pause();
            // Stops the one-second loop check while paused.
            handler.removeCallbacks(run);
        }
        LogUtils.i(TAG, "----videoPause----->>>>>>>");
        if (mIv_position.getVisibility() == View.VISIBLE) {
            mIv_position.setVisibility(View.GONE);
        }
        mIv_position.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Created on the thread that builds the activity, so the polling runs on that looper alongside
     * the VideoView calls it makes.
     */
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            // Re-posts itself every 1000 ms until a pause, a restart or onDestroy removes it.
            handler.postDelayed(this, 1000);
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideo_preview != null) {
            // Seeking to the selection start also serves as the restart on resume, since a
            // completed seek with isSeeking false calls videoStart.
            mVideo_preview.seekTo((int) leftProgress);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only if playing, so the cursor and the polling stop while the activity is in the
        // background.
        if (mVideo_preview != null && mVideo_preview.isPlaying()) {
            videoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }
        if (mVideo_preview != null) {
            mVideo_preview.stopPlayback();
        }
        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        mRecycle_frame.removeOnScrollListener(mOnScrollListener);
        if (mExtractWorkTaskManage != null) {
            mExtractWorkTaskManage.stopExtract();
        }
        // Drops any queued thumbnail updates and the polling runnable, so neither runs against the
        // destroyed views.
        mUIHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        if (!TextUtils.isEmpty(OutPutFileDirPath)) {
            // The extracted thumbnails are temporary and are deleted with the activity, just as
            // they are cleared before each extraction.
            PictureUtils.deleteFile(new File(OutPutFileDirPath));
        }
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private interface MSG_TYPE {
        /**
         * The only message kind handled by MyHandler. Thumbnail results are sent with this value.
         */
        int MSG_TYPE_UPDATE = 2006;

    }
}
