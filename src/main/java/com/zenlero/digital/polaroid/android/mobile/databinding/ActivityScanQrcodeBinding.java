/*
 * Gives the QR scanning screen typed access to the views of activity_scan_qrcode: a
 * DecoratedBarcodeView from the journeyapps barcodescanner package, the toolbar, a flash image, a
 * prompt text and a plain View. Inflation and binding are split, so the same bind logic checks
 * both freshly inflated layouts and roots supplied by the caller. bind resolves the five children
 * in sequence and either builds the holder or throws, naming the missing id.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView bvBarcode;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final TextView tvQrPrompt;

  /**
   * Typed only as View because bind looks it up with no narrower type, so any view class under
   * v_mid_line satisfies it.
   */
  @NonNull
  public final View vMidLine;

  private ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvBarcode, @NonNull CustomToolbar ctbTitle,
      @NonNull ImageView ivFlash, @NonNull TextView tvQrPrompt, @NonNull View vMidLine) {
    this.rootView = rootView;
    this.bvBarcode = bvBarcode;
    this.ctbTitle = ctbTitle;
    this.ivFlash = ivFlash;
    this.tvQrPrompt = tvQrPrompt;
    this.vMidLine = vMidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the scan layout root. Attaching, if
    // asked, is a separate addView on parent.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out here instead of returning. Because id is assigned before every
    // lookup, the message names the first absent view, for example iv_flash when bv_barcode and
    // ctb_title were found.
    missingId: {
      id = R.id.bv_barcode;
      DecoratedBarcodeView bvBarcode = rootView.findViewById(id);
      if (bvBarcode == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.tv_qr_prompt;
      TextView tvQrPrompt = rootView.findViewById(id);
      if (tvQrPrompt == null) {
        break missingId;
      }

      id = R.id.v_mid_line;
      View vMidLine = rootView.findViewById(id);
      if (vMidLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type would throw
      // ClassCastException here even with every child present.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView, bvBarcode, ctbTitle, ivFlash,
          tvQrPrompt, vMidLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
