/*
 * Home screen: after checking that the privacy agreement was accepted, it shows the app version, a
 * new-notification badge and entries to link frames, the album, about and notifications. On first
 * load the presenter is asked to update the push id and to check for a newer version;
 * onRequestNewVersion shows a two-button prompt leading to the store. On each resume it may ask
 * the presenter whether frames need relinking, and onIsShowRelink clears the stored flag when it
 * shows that notice. On destroy it deletes the video extraction cache directories.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.contract.MainContract;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryRepository;
import com.zenlero.digital.polaroid.android.mobile.manager.AppReviewManager;
import com.zenlero.digital.polaroid.android.mobile.manager.CommonPathManager;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;
import com.zenlero.digital.polaroid.android.mobile.presenter.MainPresenter;
import com.zenlero.digital.polaroid.android.mobile.utils.FileUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.MyAppUtils;
import com.zenlero.digital.polaroid.android.mobile.utils.PreferenceUtil;
import com.zenlero.digital.polaroid.android.mobile.view.NormalDialog;

import java.io.File;

/**
 * 主界面
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.iv_logo)
    ImageView mIv_logo;
    @BindView(R.id.tv_app_name)
    TextView mTv_app_name;
    @BindView(R.id.tv_version)
    TextView mTv_version;
    @BindView(R.id.iv_new_notice)
    ImageView mIv_new_notice;


    @BindView(R.id.cl_link_frames)
    ConstraintLayout mCl_link_frames;
    @BindView(R.id.cl_album)
    ConstraintLayout mCl_album;
    @BindView(R.id.cl_about)
    ConstraintLayout mCl_about;


    /**
     * Reused for the update prompt in onRequestNewVersion.
     */
    private NormalDialog normalDialog; //弹出提示 框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without agreement the privacy screen opens and this one finishes; super.onCreate has
        // already run by then.
        if (!PreferenceUtil.getInstance().isAgreeUserAgreement()) {
            readyGo(PrivacyActivity.class);
            finish();
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        checkPermission();
    }

    @Override
    protected void initView() {
        normalDialog = new NormalDialog(mContext);

        // Tied to this activity as lifecycle owner; true shows the badge and false hides it.
        NotificationMessageManager.getInstance().getIsNewNotice().observe(this, aBoolean -> {
            mIv_new_notice.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initData() {
        // Adjusts the logo's top margin with toStatusTopMargin; the status bar is transparent on
        // this screen (isStatusTransparent returns true).
        toStatusTopMargin((ViewGroup.MarginLayoutParams) mIv_logo.getLayoutParams());
        // Fills the version_name format string with the installed version name.
        mTv_version.setText(getString(R.string.version_name, AppUtils.getAppVersionName()));
        mPresenter.updateJpushId();
        mPresenter.requestNewVersion();
        // Fetches notifications from the network with a null argument.
        NotificationMessageManager.getInstance().getNetWorkNotification(null);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.cl_link_frames, R.id.cl_album, R.id.cl_about, R.id.cl_notification})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_link_frames:
                readyGo(LinkFramesActivity.class);
                break;
            case R.id.cl_album:
                readyGo(FramesActivity.class);
                // A new repository is made on each tap, and its history is only logged, through an
                // observer tied to this activity.
                SendHistoryRepository sendHistoryRepository = new SendHistoryRepository(CustomApplication.getInstance());

                sendHistoryRepository.getAllSendHistoryInfo().observe(this, sendHistoryInfos -> {
                    LogUtils.i("本地历史" + GsonUtil.gsonString(sendHistoryInfos));
                });
                break;
            case R.id.cl_about:
                readyGo(About1Activity.class);
                break;
            case R.id.cl_notification:
                readyGo(NotificationActivity.class);
                // Opening notifications sets the badge flag to false, which the observer in
                // initView turns into a hidden badge.
                NotificationMessageManager.getInstance().setIsNewNotice(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除视频提取缓存文件
        if (!TextUtils.isEmpty(CommonPathManager.getVideoExtractPutFileDirPath(this))) {
            FileUtils.getInstance().deleteFileDirection(new File(CommonPathManager.getVideoExtractPutFileDirPath(this)));
        }
        if (!TextUtils.isEmpty(CommonPathManager.getVideoExtractSavePath(this))) {
            FileUtils.getInstance().deleteFileDirection(new File(CommonPathManager.getVideoExtractSavePath(this)));
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server is asked on each resume while the stored flag is set; once it answers yes,
        // onIsShowRelink clears the flag and later resumes skip the request.
        if (PreferenceUtil.getInstance().isShowRelink()) {
            mPresenter.requestIsShowRelink();
        }
        // Called on every resume; whether a review prompt actually appears is decided inside
        // AppReviewManager.
        AppReviewManager.requestAppReview(this);
    }




    @Override
    public void onIsShowRelink(boolean isNeedRelink) {
        if (isNeedRelink) {
            PreferenceUtil.getInstance().setShowRelink(false);
            // A dialog of its own, so the update prompt neither hides this notice nor lends it its
            // store button.
            NormalDialog relinkDialog = new NormalDialog(mContext);
            relinkDialog.setBtnCount(NormalDialog.BtnCount.One);
            // The title embeds the installed app version name.
            relinkDialog.setTitle(getString(R.string.frame_relink,AppUtils.getAppVersionName()));
            relinkDialog.show();
        }
    }

    @Override
    public void onRequestNewVersion(boolean isNeedUpdate, String versionName) {
        if (isNeedUpdate) {
            // The shared dialog is set up again on each call: two buttons, a title with the new
            // version name, and a confirm that opens the Google Play listing.
            normalDialog.setBtnCount(NormalDialog.BtnCount.Tow);
            normalDialog.setTitle(getString(R.string.text_new_version, versionName));
            normalDialog.setOnBtnClickListener(new NormalDialog.OnBtnClickListener() {
                @Override
                public void onConfirmClick(String tag) {
                    MyAppUtils.transferToGooglePlay(mContext);
                }

                @Override
                public void onCancelClick(String tag) {
                }

            });
            normalDialog.show();
        }
    }

    @Override
    protected boolean isUserLightMode() {
        return false;
    }

    @Override
    protected boolean isStatusTransparent() {
        return true;
    }

    /**
     * This screen does not opt in to EventCenter events, so onEventComing stays empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
