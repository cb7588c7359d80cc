/*
 * Wires the scanner screen's toolbar, barcode view, scan frame and flash icon from the layout into
 * the activity's fields, and routes flash taps through a debouncing listener to the activity's
 * onClick. unbind clears all four fields and the flash listener, and throws if called twice.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.zenlero.digital.polaroid.android.mobile.view.QrView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  private View ivFlashView;

  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQRCodeActivity_ViewBinding(final ScanQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mBv_barcode = Utils.findRequiredViewAsType(source, R.id.bv_barcode, "field 'mBv_barcode'", DecoratedBarcodeView.class);
    // The scan frame is looked up by its own id and cast to QrView; a view of another type under
    // this id makes binding fail with an exception that names qrView.
    target.qrView = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'qrView'", QrView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash, "field 'mIv_flash' and method 'onClick'");
    target.mIv_flash = Utils.castView(view, R.id.iv_flash, "field 'mIv_flash'", ImageView.class);
    // Held so unbind can detach the listener no matter what the activity's field holds.
    ivFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.mCtb_title = null;
    target.mBv_barcode = null;
    target.qrView = null;
    target.mIv_flash = null;

    ivFlashView.setOnClickListener(null);
    ivFlashView = null;
  }
}
