/*
 * Shows the device's photo albums in a vertical list and opens the photo picker for whichever
 * album is tapped. The presenter gets a media loader set to albums and is then asked to load. It
 * answers through onPhotoAlbumStarted, onPhotoAlbumResult or onPhotoAlbumError, and each of these
 * changes which of the progress bar, list and error text is visible. The view fields are filled by
 * the companion binding class. The adapter built in initView is shared by the result callback and
 * the click listener, and the presenter is cleared when the activity is destroyed.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseMVPActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.widget.RecycleViewDivider;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.PhotoAlbumSelectAdapter;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoAlbumContract;
import com.zenlero.digital.polaroid.android.mobile.presenter.PhotoAlbumPresenter;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends BaseMVPActivity<PhotoAlbumPresenter> implements PhotoAlbumContract.View {

    /**
     * Created once in initView; initListener and onPhotoAlbumResult both dereference it, so they
     * rely on initView having already run.
     */
    private PhotoAlbumSelectAdapter adapter;
    /**
     * 图片集列表
     */
    private List<PhotoAlbumInfo> photoAlbumInfoList;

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
        return R.layout.activity_photo_album;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void init(Bundle bundle) {
        // Sets the presenter's media source to load albums (PHOTO_ALBUM) rather than single
        // photos; initData later asks the presenter to load from this source.
        mPresenter.setTMediaData(new TMediaDataBuilder(mContext).setDefLoaderMediaType(LoaderMediaType.PHOTO_ALBUM).build());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        // The list starts empty so the adapter can be built before any albums arrive;
        // onPhotoAlbumResult later replaces both this field and the adapter's data.
        photoAlbumInfoList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle_album_select.setLayoutManager(layoutManager);
        mRecycle_album_select.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.colorDivider),false));
        adapter = new PhotoAlbumSelectAdapter(this, photoAlbumInfoList);
        mRecycle_album_select.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        mPresenter.loadMediaData();

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new PhotoAlbumSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PhotoAlbumInfo albumInfo, int position) {
                Intent intent = new Intent(PhotoAlbumActivity.this, PhotoSelectActivity.class);
                // The key "photoAlbum" must match the key PhotoSelectActivity reads in
                // getBundleExtras, where the album is read back as a Parcelable.
                intent.putExtra("photoAlbum", albumInfo);

                // Started for a result under request code 2000, so this list stays beneath the
                // picker on the back stack.
                startActivityForResult(intent, 2000);
            }
        });
    }

    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;

    @BindView(R.id.pb_progress)
    ProgressBar mPb_progress;
    @BindView(R.id.tv_error)
    TextView mTv_error;
    @BindView(R.id.recycle_album_select)
    RecyclerView mRecycle_album_select;

    @Override
    protected PhotoAlbumPresenter createPresenter() {
        return new PhotoAlbumPresenter();
    }

    @Override
    public void onPhotoAlbumStarted() {
        // The isFinishing check keeps a late loader callback from touching the views of an
        // activity that is already closing.
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.VISIBLE);
            mRecycle_album_select.setVisibility(View.INVISIBLE);
            mTv_error.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotoAlbumResult(List<PhotoAlbumInfo> photoAlbumInfoList) {
        // The field is replaced even while finishing, but the adapter and the visibility are only
        // updated while the activity is alive.
        this.photoAlbumInfoList = photoAlbumInfoList;
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mRecycle_album_select.setVisibility(View.VISIBLE);
            adapter.setListData(this.photoAlbumInfoList);
        }
    }

    @Override
    public void onPhotoAlbumError(Throwable error) {
        // Only the progress bar and error text change here; the list keeps the visibility that
        // onPhotoAlbumStarted gave it.
        if (!isFinishing()) {
            mPb_progress.setVisibility(View.INVISIBLE);
            mTv_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter to clear its state after the base class has finished its own
        // teardown.
        mPresenter.clear();
    }
}
