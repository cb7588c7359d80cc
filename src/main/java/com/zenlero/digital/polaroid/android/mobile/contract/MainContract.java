/*
 * The presenter asks whether to show relinking, checks for a newer app version and updates the
 * push id. Only the first two answer through view callbacks.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

public interface MainContract {

    interface View {
        void onIsShowRelink(boolean isShowRelink);

        void onRequestNewVersion(boolean isNewVersion, String versionName);
    }

    interface Presenter {
        void requestIsShowRelink();

        void requestNewVersion();

        void updateJpushId();
    }
}
