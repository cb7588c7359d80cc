/*
 * Replaces the stock Toolbar content with an inflated bar that holds a back icon and back text, a
 * title, and three right-hand controls: text, an icon, and an icon-plus-text button. The
 * constructor runs in a fixed order: inflate and attach the bar, wire the click handlers, then
 * read the XML attributes and pass each one through its public setter. Most setters store the
 * value in a field and, when the matching view exists, apply it to that view; the getters return
 * those fields. A back click goes to the registered listener, or else finishes the host Activity.
 * Right-hand clicks do nothing until a listener is set.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenlero.digital.polaroid.android.mobile.R;

/**
 * @description 全局toolbar
 */
public class CustomToolbar extends Toolbar {

    /**
     * Assigned in initView and used only there to inflate the bar layout.
     */
    private LayoutInflater inflater;

    private ImageView mIv_back;
    private TextView mTv_back;
    private TextView mTv_title;
    private TextView mTv_right;
    private ImageView mIv_right;
    /**
     * The inflated bar. A non-null value means initView has already run, so a second call returns
     * without inflating again.
     */
    private View mView;
    private ImageView mIv_image_text_button;
    private TextView mTv_image_text_button;

    /**
     * 是否显示返回图标
     */
    private boolean showBackIcon;
    /**
     * 是否显示返回文字
     */
    private boolean showBackText;
    /**
     * 是否显示标题
     */
    private boolean showTitle;
    /**
     * 是否显示右侧文字
     */
    private boolean showRightText;
    /**
     * 是否显示右侧图标
     */
    private boolean showRightIcon;
    /**
     * 是否显示图标文字按钮
     */
    private boolean showRightImageTextButton;
    /**
     * 顶部返回文字
     */
    private String backText;
    /**
     * 顶部标题
     */
    private String titleText;
    /**
     * 右侧文字
     */
    private String rightText;
    /**
     * 右上角图标按钮文字
     */
    private String rightImageTextButtonText;
    /**
     * 返回图标
     */
    private int backDrawable;
    /**
     * 右上角图标
     */
    private int rightDrawable;
    /**
     * 右上角图标文字图标
     */
    private int rightImageTextButtonDrawable;
    /**
     * 标题栏背景
     */
    private int titleBack;
    /**
     * 返回文字颜色
     */
    private int backTextColor;
    /**
     * 标题栏标题文字颜色
     */
    private int titleTextColor;
    /**
     * 右上角图标按钮文字颜色
     */
    private int rightImageTextButtonTextColor;

    /**
     * Each starts null. An unset right-hand listener makes its control ignore taps, while an unset
     * back listener falls back to finishing the Activity.
     */
    private OnClickListener onBackClickListener;
    private OnClickListener onRightTextClickListener;
    private OnClickListener onRightIconClickListener;
    private OnClickListener onRightImageTextButtonClickListener;

    /**
     * Can be replaced at any time, because the click handlers read these fields on each click.
     */
    public void setOnBackClickListener(OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    public void setOnRightTextClickListener(OnClickListener onRightTextClickListener) {
        this.onRightTextClickListener = onRightTextClickListener;
    }

    public void setOnRightIconClickListener(OnClickListener onRightIconClickListener) {
        this.onRightIconClickListener = onRightIconClickListener;
    }

    public void setOnRightImageTextButtonClickListener(OnClickListener onRightImageTextButtonClickListener) {
        this.onRightImageTextButtonClickListener = onRightImageTextButtonClickListener;
    }


    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Order matters here: initListener needs the views from initView, and initAttrs pushes
        // values into those views through the setters.
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        initAttrs(attrs, defStyleAttr);
    }

    private void initView() {
        if (mView != null) return;
        inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, then attached below with Toolbar params: full width, wrapped
        // height, centred horizontally.
        mView = inflater.inflate(R.layout.layout_custom_toolbar, null);
        mIv_back = mView.findViewById(R.id.iv_back);
        mTv_back = mView.findViewById(R.id.tv_back);
        mTv_title = mView.findViewById(R.id.tv_title);
        mTv_right = mView.findViewById(R.id.tv_right);
        mIv_right = mView.findViewById(R.id.iv_right);
        mIv_image_text_button = mView.findViewById(R.id.iv_image_text_button);
        mTv_image_text_button = mView.findViewById(R.id.tv_image_text_button);
        Toolbar.LayoutParams layoutParams =
                new Toolbar.LayoutParams(
                        Toolbar.LayoutParams.MATCH_PARENT,
                        Toolbar.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL);
        addView(mView, layoutParams);
    }

    private void initListener() {
        // The icon and the text share one handler, so either of them triggers the same back
        // behaviour.
        mIv_back.setOnClickListener(this::onBack);
        mTv_back.setOnClickListener(this::onBack);
        mTv_right.setOnClickListener(v -> {
            if (onRightTextClickListener != null)
                onRightTextClickListener.onClick(v);
        });

        mIv_right.setOnClickListener(v -> {
            if (onRightIconClickListener != null)
                onRightIconClickListener.onClick(v);
        });

        // The icon-plus-text button is two separate views, and both call the same listener.
        mTv_image_text_button.setOnClickListener(v -> {
            if (onRightImageTextButtonClickListener != null)
                onRightImageTextButtonClickListener.onClick(v);
        });

        mIv_image_text_button.setOnClickListener(v -> {
            if (onRightImageTextButtonClickListener != null)
                onRightImageTextButtonClickListener.onClick(v);
        });
    }

    /**
     * With no listener set, the toolbar finishes its host, so the toolbar's context must be an
     * Activity for the cast to succeed.
     */
    private void onBack(View v) {
        if (onBackClickListener != null) {
            onBackClickListener.onClick(v);
        } else {
            ((Activity) getContext()).finish();
        }
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        // Values are read from XML attributes first, then defStyleAttr, then the theme. The
        // TypedArray is recycled at the end, so every read must happen before that.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomToolbar, defStyleAttr, 0);
        // By default the back icon, back text and title are shown, and the right-hand items are
        // hidden.
        setShowBackIcon(typedArray.getBoolean(R.styleable.CustomToolbar_showBackIcon, true));
        setShowBackText(typedArray.getBoolean(R.styleable.CustomToolbar_showBackText, true));
        setShowTitle(typedArray.getBoolean(R.styleable.CustomToolbar_showTitle, true));
        setShowRightText(typedArray.getBoolean(R.styleable.CustomToolbar_showRightText, false));
        setShowRightIcon(typedArray.getBoolean(R.styleable.CustomToolbar_showRightIcon, false));
        setShowRightImageTextButton(typedArray.getBoolean(R.styleable.CustomToolbar_showRightImageTextButton, false));

        // getString returns null when an attribute is absent. setBackText and setRightText pass
        // that null on to their text views, but setTitle ignores null and leaves the title unset.
        setBackText(typedArray.getString(R.styleable.CustomToolbar_backText));
        setTitle(typedArray.getString(R.styleable.CustomToolbar_titleText));
        setRightText(typedArray.getString(R.styleable.CustomToolbar_rightText));
        setRightImageTextButtonText(typedArray.getString(R.styleable.CustomToolbar_rightImageTextButtonText));

        // If a drawable attribute is missing, the bundled mipmaps are used for the back icon, the
        // right icon and the icon-plus-text button.
        setBackDrawable(typedArray.getResourceId(R.styleable.CustomToolbar_backDrawable, R.mipmap.ic_back));
        setRightDrawable(typedArray.getResourceId(R.styleable.CustomToolbar_rightDrawable, R.mipmap.ic_read));
        setRightImageTextButtonDrawable(typedArray.getResourceId(R.styleable.CustomToolbar_rightImageTextButtonDrawable, R.mipmap.ic_link_code));
        // With no titleBack attribute the id is 0, and setBackgroundResource(0) removes any
        // background.
        setTitleBack(typedArray.getResourceId(R.styleable.CustomToolbar_titleBack, 0));

        // Unset colours fall back to accent for the back text and the button text, and to black
        // for the title. All are resolved here to colour ints.
        setBackTextColor(typedArray.getColor(R.styleable.CustomToolbar_backTextColor, ContextCompat.getColor(getContext(), R.color.colorAccent)));
        setTitleTextColor(typedArray.getColor(R.styleable.CustomToolbar_titleTextColor, ContextCompat.getColor(getContext(), R.color.colorBlack)));
        setRightImageTextButtonTextColor(typedArray.getColor(R.styleable.CustomToolbar_rightImageTextButtonTextColor, ContextCompat.getColor(getContext(), R.color.colorAccent)));
        typedArray.recycle();

    }

    public void setShowBackIcon(boolean showBackIcon) {
        this.showBackIcon = showBackIcon;
        // If a setter runs before initView has created the views, the null check skips the view
        // update, but the field still keeps the value for the getter.
        if (mIv_back != null) mIv_back.setVisibility(showBackIcon ? VISIBLE : GONE);
    }

    public void setShowBackText(boolean showBackText) {
        this.showBackText = showBackText;
        if (mTv_back != null) mTv_back.setVisibility(showBackText ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        if (mTv_title != null) mTv_title.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setShowRightText(boolean showRightText) {
        this.showRightText = showRightText;
        if (mTv_right != null) mTv_right.setVisibility(showRightText ? VISIBLE : GONE);
    }

    public void setShowRightIcon(boolean showRightIcon) {
        this.showRightIcon = showRightIcon;
        if (mIv_right != null) mIv_right.setVisibility(showRightIcon ? VISIBLE : GONE);
    }

    public void setShowRightImageTextButton(boolean showRightImageTextButton) {
        this.showRightImageTextButton = showRightImageTextButton;
        // This setter shows or hides both halves of the icon-plus-text button together.
        if (mIv_image_text_button != null) mIv_image_text_button.setVisibility(showRightImageTextButton ? VISIBLE : GONE);
        if (mTv_image_text_button != null) mTv_image_text_button.setVisibility(showRightImageTextButton ? VISIBLE : GONE);
    }

    public void setBackText(String backText) {
        this.backText = backText;
        if (mTv_back != null) mTv_back.setText(backText);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title is ignored and changes neither the view nor titleText; an empty string
        // clears it.
        if (title == null) return;
        titleText = title.toString();
        if (mTv_title != null) mTv_title.setText(titleText);
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (mTv_right != null) mTv_right.setText(rightText);
    }

    public void setRightImageTextButtonText(String rightImageTextButtonText) {
        this.rightImageTextButtonText = rightImageTextButtonText;
        if (mTv_image_text_button != null) mTv_image_text_button.setText(rightImageTextButtonText);
    }

    public void setBackDrawable(int backDrawable) {
        this.backDrawable = backDrawable;
        if (mIv_back != null) mIv_back.setImageResource(backDrawable);
    }

    public void setRightDrawable(int rightDrawable) {
        this.rightDrawable = rightDrawable;
        if (mIv_right != null) mIv_right.setImageResource(rightDrawable);
    }

    public void setRightImageTextButtonDrawable(int rightImageTextButtonDrawable) {
        this.rightImageTextButtonDrawable = rightImageTextButtonDrawable;
        if (mIv_image_text_button != null) mIv_image_text_button.setImageResource(rightImageTextButtonDrawable);
    }

    public void setTitleBack(int titleBack) {
        this.titleBack = titleBack;
        // Applied to the toolbar itself, not to the inflated bar view.
        setBackgroundResource(titleBack);
    }

    public void setBackTextColor(int backTextColor) {
        this.backTextColor = backTextColor;
        if (mTv_back != null) mTv_back.setTextColor(backTextColor);
    }

    /**
     * Takes a colour resource id and resolves it with ContextCompat before delegating;
     * setBackTextColor expects a resolved colour int.
     */
    public void setBackTextColorRes(int backTextColorRes) {
        setBackTextColor(ContextCompat.getColor(getContext(), backTextColorRes));
    }

    @Override
    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (mTv_title != null) mTv_title.setTextColor(titleTextColor);
    }

    public void setTitleTextColorRes(int titleTextColorRes) {
        setTitleTextColor(ContextCompat.getColor(getContext(), titleTextColorRes));
    }

    /**
     * Only the view changes here. titleTextColor keeps its previous int, so getTitleTextColor does
     * not reflect a colour state list set this way.
     */
    @Override
    public void setTitleTextColor(ColorStateList colorStateList) {
        if (mTv_title != null) mTv_title.setTextColor(colorStateList);
    }

    public void setRightImageTextButtonTextColor(int rightImageTextButtonTextColor) {
        this.rightImageTextButtonTextColor = rightImageTextButtonTextColor;
        if (mTv_image_text_button != null) mTv_image_text_button.setTextColor(rightImageTextButtonTextColor);
    }

    public void setRightImageTextButtonTextColorRes(int rightImageTextButtonTextColorRes) {
        setRightImageTextButtonTextColor(ContextCompat.getColor(getContext(), rightImageTextButtonTextColorRes));
    }

    /**
     * Returns the inflated bar added in initView, not the toolbar itself.
     */
    public View getView() {
        return mView;
    }

    // region 普通get方法

    public boolean isShowBackIcon() {
        // The getters return the stored fields and do not read the views, so changes made directly
        // on a child view are not reflected here.
        return showBackIcon;
    }

    public boolean isShowBackText() {
        return showBackText;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowRightText() {
        return showRightText;
    }

    public boolean isShowRightIcon() {
        return showRightIcon;
    }

    public boolean isShowRightImageTextButton() {
        return showRightImageTextButton;
    }

    public String getBackText() {
        return backText;
    }

    /**
     * Null until a non-null title has been set, because setTitle skips null.
     */
    public String getTitleText() {
        return titleText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getRightImageTextButtonText() {
        return rightImageTextButtonText;
    }

    public int getBackDrawable() {
        return backDrawable;
    }

    public int getRightDrawable() {
        return rightDrawable;
    }

    public int getRightImageTextButtonDrawable() {
        return rightImageTextButtonDrawable;
    }

    public int getTitleBack() {
        return titleBack;
    }

    public int getBackTextColor() {
        return backTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getRightImageTextButtonTextColor() {
        return rightImageTextButtonTextColor;
    }

    // endregion
}
