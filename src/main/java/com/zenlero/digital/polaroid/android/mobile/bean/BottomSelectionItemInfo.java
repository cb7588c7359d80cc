package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * One entry of the bottom selection sheet: its text and text colour.
 */
public class BottomSelectionItemInfo {

    private final String text;
    private final int textColor;

    public BottomSelectionItemInfo(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
