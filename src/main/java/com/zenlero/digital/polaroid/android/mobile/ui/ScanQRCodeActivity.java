/*
 * Runs a continuous QR scan over a camera preview and hands the first decoded text back to the
 * calling screen. CaptureManager is built in initView from the intent and the state kept by init.
 * The lifecycle, permission and saved-state callbacks are forwarded to it and to the barcode view,
 * so the camera follows the screen's lifecycle. A tap on the flash icon flips its selected state
 * and switches the torch to match, and the scan frame's accent and laser colours come from
 * resources.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;
import com.zenlero.digital.photoframe.android.base.ui.activity.BaseAppCompatActivity;
import com.zenlero.digital.photoframe.android.base.utils.EventCenter;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.QrView;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class ScanQRCodeActivity extends BaseAppCompatActivity implements DecoratedBarcodeView.TorchListener {
    @BindView(R.id.ctb_title)
    CustomToolbar mCtb_title;
    @BindView(R.id.bv_barcode)
    DecoratedBarcodeView mBv_barcode;
    @BindView(R.id.zxing_viewfinder_view)
    QrView qrView;
    @BindView(R.id.iv_flash)
    ImageView mIv_flash;
    /**
     * Held from init until initView, where CaptureManager needs it to restore its state.
     */
    private Bundle savedInstanceState;
    private CaptureManager capture;
    //扫码结果回调，拿到结果后返回给上一个页面
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override

        public void barcodeResult(BarcodeResult result) {
            // Pausing first keeps the camera from delivering more results while the activity
            // finishes; when the result is null the scan stays paused and the screen stays open.
            mBv_barcode.pause();
            if (result != null) {
                LogUtils.i(this.getClass().getName(), "获取到的扫描结果是：" + result.getText());
                Intent intent = new Intent();
                intent.putExtra("scanQrResult", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void initView() {
        capture = new CaptureManager(this, mBv_barcode);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // The later decodeContinuous call installs barcodeCallback as the receiver of decoded
        // results.
        capture.decode();
        // The icon's selected state stands for the torch being on, and it starts off.
        mIv_flash.setSelected(false);
        mBv_barcode.decodeContinuous(barcodeCallback);

        qrView.setColorScanQr(ContextCompat.getColor(mContext, R.color.colorAccent));
        // Three laser colours are passed in a fixed order; QrView decides how they are used.
        qrView.setLaserLineColors(new int[]{ContextCompat.getColor(this, R.color.colorScanQrLaserLinePolaroidS),
                ContextCompat.getColor(this, R.color.colorScanQrLaserLinePolaroidC),
                ContextCompat.getColor(this, R.color.colorScanQrLaserLinePolaroidE)});

    }

    @Override
    protected void initListener() {
        mBv_barcode.setTorchListener(this);
    }

    /**
     * 切换手电筒开关
     */
    @OnClick({R.id.iv_flash})
    protected void onClick(View view) {
        if (view.getId() == R.id.iv_flash) {
            // The state is flipped before it is read, so the torch follows the new icon state.
            mIv_flash.setSelected(!mIv_flash.isSelected());
            if (mIv_flash.isSelected()) {
                LogUtils.i("打开手电筒");
                mBv_barcode.setTorchOn();
            } else {
                LogUtils.i("关闭手电筒");
                mBv_barcode.setTorchOff();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onResume() {
        // Restarts the camera preview each time the screen comes back; onPause stops it again.
        super.onResume();
        capture.onResume();
        mBv_barcode.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
        mBv_barcode.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets each key first; only keys it does not consume reach the default
        // handling.
        return mBv_barcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CaptureManager is told about destruction after the base teardown has run.
        capture.onDestroy();
    }

    /**
     * Torch callbacks are ignored; only clicks on the flash icon change its state.
     */
    @Override
    public void onTorchOn() {

    }

    @Override
    public void onTorchOff() {

    }
}
