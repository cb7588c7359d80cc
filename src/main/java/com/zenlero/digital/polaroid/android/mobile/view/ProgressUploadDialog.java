/*
 * Shows an upload's progress as a bar and a percentage label, both updated by setProgress. Back
 * presses and outside taps don't close it; its cancel button dismisses it.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlero.digital.photoframe.android.base.view.BaseDialog;
import com.zenlero.digital.polaroid.android.mobile.R;

/**
 * The upload's progress in percent, with a cancel button that dismisses it.
 */
public class ProgressUploadDialog extends BaseDialog {

    private ProgressBar mPb_progress;
    private TextView mTv_progress;

    public ProgressUploadDialog(Context context) {
        super(context, R.style.NormalDialog);
        setCancelable(false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_progress_upload_dialog;
    }

    @Override
    protected void initDialog() {
        mPb_progress = findViewById(R.id.pb_progress);
        mTv_progress = findViewById(R.id.tv_progress);
        // Cancel only dismisses the dialog; it reports to no listener.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setProgress(int progress) {
        mPb_progress.setProgress(progress);
        // The bar and the label take the same number, so a value of 42 sets the bar to 42 against
        // its maximum and fills upload_progress with "42".
        mTv_progress.setText(getContext().getString(R.string.upload_progress, String.valueOf(progress)));
    }
}
