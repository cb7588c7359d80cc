/*
 * Previews the photos held by MediaSelectedDataManager as a non-looping banner, with a horizontal
 * strip of thumbnails beneath it. The banner and the strip take the same list read in init, and
 * tapping a thumbnail moves the banner. Each page change records the photo being shown in
 * mediaSelectedInfo, and the crop button sends that photo to PreviewCropActivity. The toolbar's
 * right text shows the count and opens FramesActivity.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.adapter.PictureDisplayAdapter;
import com.zenlero.digital.polaroid.android.mobile.adapter.PreviewPhotoTabAdapter;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class PreviewActivity extends BaseAppCompatActivity {

    /**
     * Read once in init; the banner, the strip and the title count all use this same list.
     */
    private List<MediaSelectedInfo> selectedPhotos;
    /**
     * The photo the crop button acts on; it starts as the first entry and is then updated by
     * onPageSelected.
     */
    private MediaSelectedInfo mediaSelectedInfo;
    private PreviewPhotoTabAdapter previewPhotoTabAdapter;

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
        return R.layout.activity_preview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void init(Bundle bundle) {
        selectedPhotos = MediaSelectedDataManager.getInstance().getSelectedPhoto();
        // Needs at least one selected photo; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        mediaSelectedInfo = selectedPhotos.get(0);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }



    @Override
    protected void initView() {
        // Auto looping is off, so the banner only moves when swiped or when a thumbnail is tapped.
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(new PictureDisplayAdapter(selectedPhotos, this));

        previewPhotoTabAdapter = new PreviewPhotoTabAdapter(mContext, selectedPhotos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycle_tab.setLayoutManager(layoutManager);
        mRecycle_tab.setAdapter(previewPhotoTabAdapter);

        // Uses the same complete_number text as the photo picker, filled with this list's size.
        mCtb_title.setRightText(getString(R.string.complete_number, ""+selectedPhotos.size()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        previewPhotoTabAdapter.setOnItemClickListener((view, mediaSelected, position) -> {
            // The tab position is shifted by one before it reaches the banner, so tapping
            // thumbnail 0 asks for banner item 1.
            mBanner.setCurrentItem(position+1);
        });

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index reported by the banner is used directly as an index into
                // selectedPhotos.
                mediaSelectedInfo = selectedPhotos.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mCtb_title.setOnRightTextClickListener(v -> readyGo(FramesActivity.class));
    }


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.recycle_tab)
    RecyclerView mRecycle_tab;
    @BindView(R.id.iv_crop)
    ImageView mIv_crop;

    @OnClick({ R.id.iv_crop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_crop:
                Bundle bundle = new Bundle();
                // Sent as a Serializable under the key "cropPhoto", so PreviewCropActivity has to
                // read it back with that key and as a Serializable.
                bundle.putSerializable("cropPhoto", mediaSelectedInfo);
                readyGo(PreviewCropActivity.class, bundle);
                break;
        }
    }
}
