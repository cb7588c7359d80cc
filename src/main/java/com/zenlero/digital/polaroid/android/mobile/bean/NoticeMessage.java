package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The notice carried in the extras of a "notice" push message.
 */
public class NoticeMessage {

    private int noticeId;
    private String noticeTitle;
    private String noticeContent;

    public String getNoticeTitle() {
        return noticeTitle;
    }
}
