package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The notice carried in the extras of a "notice" push message.
 */
public class NoticeMessage {

    private String noticeTitle;

    public String getNoticeTitle() {
        return noticeTitle;
    }
}
