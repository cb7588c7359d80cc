/*
 * Shows the photos of one album in a three-column grid and lets the user tick them. The ticks are
 * kept in the app-wide MediaSelectedDataManager, so they outlive this screen. The album arrives as
 * the "photoAlbum" extra, and its bucket name drives the presenter's PHOTO loader, whose results
 * come back through onPhotoStarted, onPhotoResult and onPhotoError. On each result, photos the
 * manager already holds are matched by file path and handed to the adapter as pre-selected. Every
 * tick change updates the manager and then calls refreshUI, which writes the selected count into
 * the toolbar and enables the preview button only when that count is above zero.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.PhotoSelectAdapter;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoSelectContract;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.presenter.PhotoSelectPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends BaseMVPActivity<PhotoSelectPresenter> implements PhotoSelectContract.View {

    /**
     * Null when the launch carried no extras, in which case initData loads nothing.
     */
    private PhotoAlbumInfo photoAlbumInfo;
    private List<PhotoInfo> photoInfoList;

    private PhotoSelectAdapter photoSelectAdapter;
    /**
     * Maps photo id to photo for the entries of the current album that are already selected; the
     * same instance is cleared and refilled on every result.
     */
    private ArrayMap<String, PhotoInfo> selectMap;
    /**
     * Reference taken from the manager in setPhotoData and used only for the path matching there.
     */
    private List<MediaSelectedInfo> mediaSelectedInfoList;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_photo_select;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras != null){
            photoAlbumInfo = extras.getParcelable("photoAlbum");
        }
    }

    @Override
    protected void init(Bundle bundle) {
        mPresenter.setTMediaData(new TMediaDataBuilder(mContext).setDefLoaderMediaType(LoaderMediaType.PHOTO).build());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        photoInfoList = new ArrayList<>();
        selectMap = new ArrayMap<>();
        photoSelectAdapter = new PhotoSelectAdapter(this, photoInfoList);
        // Three photos per row.
        mRecycle_photo_select.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycle_photo_select.setAdapter(photoSelectAdapter);
        // Runs once here, before any photos have loaded, so the count and button state reflect
        // selections made on earlier visits.
        refreshUI();
    }

    private void refreshUI() {
        // The count is passed into complete_number as a string; with two photos selected the
        // argument is "2".
        mCtb_title.setRightText(getString(R.string.complete_number, ""+MediaSelectedDataManager.getInstance().getSelectedInfoList().size()));
        // With zero selections the button is disabled and gets the colorPreviewBackN background;
        // one or more selections enable it with colorAccent.
        if(MediaSelectedDataManager.getInstance().getSelectedInfoList().size() > 0){
            mBtn_preview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mBtn_preview.setEnabled(true);
        }else {
            mBtn_preview.setEnabled(false);
            mBtn_preview.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPreviewBackN));
        }
    }

    @Override
    protected void initData() {
        if(photoAlbumInfo != null){
            // The album's bucket name chooses which album's photos the presenter loads.
            mPresenter.loadMediaData(photoAlbumInfo.getBucketName());
        }
    }

    @Override
    protected void initListener() {
        // refreshUI counts the manager's list, not the adapter's selection, so the manager is
        // updated first and refreshUI runs after it.
        photoSelectAdapter.setOnItemSelectClickListener((view, photo, photoList, albumPosition, currPosition, selected) -> {
            if(selected){
                MediaSelectedDataManager.getInstance().addSelectedPhotoInfo(photo);
            }else {
                MediaSelectedDataManager.getInstance().removeSelected(photo);
            }
            refreshUI();
        });
        // The toolbar's right text skips the preview and goes straight to FramesActivity.
        mCtb_title.setOnRightTextClickListener(v -> readyGo(FramesActivity.class));
    }


    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.recycle_photo_select)
    RecyclerView mRecycle_photo_select;
    @BindView(R.id.pb_progress)
    ProgressBar mPb_progress;
    @BindView(R.id.tv_error)
    TextView mTv_error;
    @BindView(R.id.btn_preview)
    Button mBtn_preview;


    @OnClick({ R.id.btn_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preview:
                Bundle bundle = new Bundle();
                // The adapter's selection is copied into a new ArrayList because
                // putParcelableArrayList accepts only an ArrayList.
                bundle.putParcelableArrayList("selectedPhotos", new ArrayList<>(photoSelectAdapter.getSelectPhotoData()));
                readyGo(PreviewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected PhotoSelectPresenter createPresenter() {
        return new PhotoSelectPresenter();
    }

    @Override
    public void onPhotoStarted() {
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.VISIBLE);
            mRecycle_photo_select.setVisibility(View.INVISIBLE);
            mTv_error.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotoResult(List<PhotoInfo> photoInfoList) {
        // Replaces the empty list the adapter was built with; setPhotoData reads this field.
        this.photoInfoList = photoInfoList;
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mRecycle_photo_select.setVisibility(View.VISIBLE);
            setPhotoData();
        }
    }

    @Override
    public void onPhotoError(Throwable error) {
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mTv_error.setVisibility(View.VISIBLE);
            mRecycle_photo_select.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }

    /**
     * Rebuilds the pre-selection map from the manager's current selections, then hands the map and
     * the new list to the adapter.
     */
    private void setPhotoData() {
        mediaSelectedInfoList = MediaSelectedDataManager.getInstance().getSelectedInfoList();

        selectMap.clear();
        // A nested loop, photos times selected entries, compares each photo's data path with each
        // selected file's path. A photo whose path equals a selected entry's file path goes into
        // the map under its id, and a photo matching several entries is stored once because its id
        // key repeats.
        for(PhotoInfo info : photoInfoList){
            for(MediaSelectedInfo media : mediaSelectedInfoList){
                if(info.getData().equals(media.getFile().getPath())){
                    selectMap.put(info.getId(), info);
                }
            }
        }
        // The map is handed over before the list, so it is already set when the adapter receives
        // the new photos.
        photoSelectAdapter.setSelectMap(selectMap);
        photoSelectAdapter.setListData(photoInfoList);
    }
}
