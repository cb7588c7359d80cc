/*
 * A message dialog with a title, a confirm button and an optional cancel button, built on
 * BaseDialog, which supplies the layout-id hook and the initDialog, initListener and initData
 * steps. initDialog looks up the views and wires both buttons to dismiss and then report the
 * current title to the listener. setTitle and setConfirmText store their text and push it to the
 * views once the views exist.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlero.digital.photoframe.android.base.view.BaseDialog;
import com.zenlero.digital.polaroid.android.mobile.R;

public class NormalDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private View mV_vertical;
    private OnBtnClickListener onBtnClickListener;
    private String title;
    private String confirmText;
    private BtnCount btnCount = BtnCount.One;

    public NormalDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_normal_dialog;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setViewData();
    }

    @Override
    protected void initDialog() {
        // Resets confirmText to the default string, so setConfirmText only takes effect when it is
        // called after this runs.
        confirmText = getContext().getString(R.string.ok);
        mTvTitle = findViewById(R.id.tv_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mV_vertical = findViewById(R.id.v_vertical);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener and passes the stored title, which is
                // null if setTitle was never called.
                dismiss();
                if (onBtnClickListener != null) onBtnClickListener.onConfirmClick(title);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onBtnClickListener != null) onBtnClickListener.onCancelClick(title);
            }
        });
    }

    /**
     * Uses the views directly, so it needs initDialog to have run first. The One default in the
     * field only records the count; it does not hide the cancel button unless this method is
     * called.
     */
    public void setBtnCount(BtnCount btnCount) {
        this.btnCount = btnCount;
        switch (btnCount) {
            case One:
                mTvCancel.setVisibility(View.GONE);
                mV_vertical.setVisibility(View.GONE);
                break;
            case Tow:
                mTvCancel.setVisibility(View.VISIBLE);
                mV_vertical.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One hides the cancel button and its divider; Tow shows both.
     */
    public enum BtnCount {
        One,
        Tow,
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void onConfirmClick(String title);

        void onCancelClick(String title);
    }

    public void setTitle(String title) {
        this.title = title;
        setViewData();
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        setViewData();
    }

    private void setViewData() {
        // The null checks let setTitle and setConfirmText be called before the views are looked
        // up; initData later pushes the stored values.
        if (mTvTitle != null) mTvTitle.setText(title);
        if (mTvConfirm != null) mTvConfirm.setText(confirmText);
    }
}
