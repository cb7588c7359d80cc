/*
 * Finds its views in initDialog and routes the two buttons to an OnInputClickListener. The title,
 * directions and hint setters write straight to those views, so they only work once initDialog has
 * run; before then the fields are null.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlero.digital.photoframe.android.base.view.BaseDialog;
import com.zenlero.digital.polaroid.android.mobile.R;

/**
 * A dialog with a title, a line of directions and one text field. Confirm hands the text to the
 * listener and leaves dismissing to it; cancel dismisses.
 */
public class NormalInputDialog extends BaseDialog {

    private TextView mTvTitle;
    private TextView mTvDirections;
    private EditText mEtInput;
    private OnInputClickListener onInputClickListener;

    public NormalInputDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_normal_input_dialog;
    }

    @Override
    protected void initDialog() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvDirections = findViewById(R.id.tv_directions);
        mEtInput = findViewById(R.id.et_input);
        // Sends the trimmed text, so an input of "  box one " arrives as "box one" and an input of
        // only spaces arrives as an empty string; the dialog stays open.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onInputClickListener != null) {
                onInputClickListener.onConfirmClick(mEtInput.getText().toString().trim());
            }
        });
        // The dialog is dismissed before the listener is called, so onCancelClick runs with the
        // dialog already closed.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onInputClickListener != null) {
                onInputClickListener.onCancelClick();
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setDirections(String directions) {
        mTvDirections.setText(directions);
    }

    /** Shows the hint in an emptied field. */
    public void setInputHint(String hint) {
        mEtInput.setText("");
        mEtInput.setHint(hint);
    }

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    /**
     * Setting a listener is optional: without one, confirm does nothing and cancel only dismisses.
     */
    public interface OnInputClickListener {
        void onConfirmClick(String name);

        void onCancelClick();
    }
}
