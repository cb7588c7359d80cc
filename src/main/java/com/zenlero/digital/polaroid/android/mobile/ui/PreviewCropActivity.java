/*
 * Lets the user zoom and pan one selected photo inside a square crop frame as wide as the screen,
 * then records the zoom level and the frame centre as fractions of the image. The media info
 * arrives in the bundle, screen size is read in init, and initView loads the image and decodes
 * only its pixel bounds to derive minScale. The matrix listener turns each new displayed rectangle
 * into focalX and focalY. onResume applies the zoom limits and the starting zoom, and the confirm
 * button hands the scale and focal fractions to MediaSelectedDataManager before closing.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.photoframe.android.base.utils.GlideUtils;
import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.photoframe.android.base.utils.ScreenUtil;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.github.chrisbanes.photoview.OnMatrixChangedListener;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class PreviewCropActivity extends BaseAppCompatActivity {
    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.pv_photo)
    PhotoView mPv_photo;
    @BindView(R.id.btn_ok)
    Button mBtn_ok;
    private PhotoViewAttacher attacher;
    /**
     * Latest on-screen bounds of the image, replaced on each matrix change; its left and top also
     * feed the confirm log.
     */
    private RectF rectF;
    private float screenWidth, screenHeight;
    private float scalePhotoWidth, scalePhotoHeight;
    private float photoWidth, photoHeight;
    private MediaSelectedInfo mediaSelectedInfo;
    private float minScale;
    /**
     * Side of the square crop frame in pixels, equal to the screen width; the focal calculation
     * and the starting zoom centre both assume this square.
     */
    private float cropFrameSize;
    /**
     * Frame centre as a fraction of the displayed image width (focalY of its height), recomputed
     * on each matrix change and saved on confirm; both stay 0 until a change arrives.
     */
    private float focalX;
    private float focalY;
    private float mScale;

    /**
     * 获取Intent的参数
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The info arrives as a Serializable under the key cropPhoto; without it the screen
        // closes.
        mediaSelectedInfo = (MediaSelectedInfo) bundle.getSerializable("cropPhoto");
        if (mediaSelectedInfo == null) {
            finish();
        }
    }

    /**
     * 初始化，实例化变量
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        screenWidth = ScreenUtil.getScreenWidth(mContext);
        screenHeight = ScreenUtil.getScreenHeight(mContext);
        rectF = new RectF();

    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        setPhotoSize();
    }

    /**
     * 初始化图片大小
     */
    private void setPhotoSize() {
        cropFrameSize = screenWidth;
        GlideUtils.loadImage(mContext, mediaSelectedInfo.getFile().getPath(), mPv_photo);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so even large photos are cheap to measure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaSelectedInfo.getFile().getPath(), options);
        photoWidth = options.outWidth;
        photoHeight = options.outHeight;
        // minScale is the long side divided by the short side. Example: a 3000x4000 portrait photo
        // with a 1080 frame gives minScale 1.333, scaled width 1080 and scaled height
        // 4000*(1080/3000) = 1440. A 4000x3000 landscape photo gives the same ratio with the sizes
        // swapped, and a square photo takes the else branch with minScale 1.0.
        if (photoHeight > photoWidth) {
            //计算出缩放比例，宽屏幅填满时，高超出屏幕本应实际适配的缩放比例
            minScale = photoHeight * 1f / photoWidth;
            //保存缩放后的的宽，高
            scalePhotoWidth = cropFrameSize;
            scalePhotoHeight = photoHeight * (scalePhotoWidth / photoWidth);

        } else {
            //高屏幕高填满时，计算出缩放比例
            minScale = photoWidth * 1f / photoHeight;
            scalePhotoHeight = cropFrameSize;
            scalePhotoWidth = photoWidth * (scalePhotoHeight / photoHeight);

        }
        LogUtils.i(screenWidth + "屏幕宽高" + screenHeight);
        LogUtils.i(photoWidth + "原图宽高" + photoHeight);
        LogUtils.i("缩放比例" + minScale);
        LogUtils.i("最小比例图片尺寸" + scalePhotoWidth + "        " + scalePhotoHeight);

        // initListener and onResume use the view's own attacher, so it is taken here before they
        // run.
        attacher = mPv_photo.getAttacher();
    }

    /**
     * 点击确认，保存缩放比例和中心点
     */
    @OnClick({R.id.btn_ok})
    protected void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            saveScale();
            LogUtils.i("放大倍率" + attacher.getScale() + "当前中心点" + (screenWidth / 2 - rectF.left) + "----" + (screenWidth / 2 - rectF.top));
        }

    }

    /**
     * Reads the zoom actually on screen, not minScale, so a user who zoomed in keeps that level;
     * the focal fractions are whatever the last matrix change left.
     */
    private void saveScale() {
        mScale = attacher.getScale() ;
        MediaSelectedDataManager.getInstance().saveScale(mediaSelectedInfo, mScale, focalX, focalY);
        LogUtils.i("放大倍率" + mScale + "当前中心点比例" + focalX + "----" + focalY);
        finish();
    }

    /**
     * 更新UI，刷新视图
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        attacher.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                LogUtils.i("onScaleChange" + ":" + "scaleFactor" + attacher.getScale() + "--" + "scaleFactor" + ":" + "focusX" + focusX + "--" + "focusY" + focusY);
            }
        });

        attacher.setOnMatrixChangeListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                rectF = rect;
                LogUtils.i("onMatrixChanged" + GsonUtil.gsonString(rect));
                LogUtils.i("onMatrixChanged" + rect.centerX() + " " + rect.centerY());
//                X轴位置 = (裁切区宽/2 - 图片左上角x)/图片宽
//                Y轴位置 = (裁切区高/2 - 图片左上角y)/图片高
                float centerX = (cropFrameSize / 2 - rectF.left);
                float centerY = (cropFrameSize / 2 - rectF.top);
                focalX = centerX / rectF.width();
                focalY = centerY / rectF.height();
                LogUtils.i("中心点位置" + focalX + "   " + focalY);
                LogUtils.i("中心点左上角比例" + focalX + "   " + focalY);
            }
        });
    }

    /**
     * view重新进行显示时执行
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Medium zoom is the midpoint of the minimum and the maximum; with minScale 1.333 the
        // limits become 1.333, 2.333 and 3.333.
        attacher.setMaximumScale(minScale + 2);
        attacher.setMediumScale((minScale + minScale + 2) / 2);
        attacher.setMinimumScale(minScale);
        // Animates to the minimum zoom around (screenWidth/2, screenWidth/2), the centre of the
        // square frame. This runs on every resume, so returning to the screen resets any zoom the
        // user made.
        attacher.setScale(minScale, screenWidth / 2, screenWidth / 2, true);

    }

    /**
     * 自定义加载布局
     *
     * @return
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_preview_crop;
    }

    /**
     * 关闭当前页面时过渡动画
     *
     * @return
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * 切换过渡动画
     *
     * @return
     */
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * 是否需要绑定 EventBus
     *
     * @return
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
