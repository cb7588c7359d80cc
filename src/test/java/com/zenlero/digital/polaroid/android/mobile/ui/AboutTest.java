/*
 * Opens About1Activity and checks that its two rows start AboutActivity and PrivacyPolicyActivity.
 * Each started screen is then built from the captured intent, so it receives whatever the row put
 * in it.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.zenlero.digital.polaroid.android.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutRowsOpenTheirPages() {
        About1Activity about = Robolectric.buildActivity(About1Activity.class).setup().get();

        about.findViewById(R.id.tv_polaroid).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        // Built only to show that AboutActivity sets up from that intent without throwing; nothing
        // is asserted on it.
        Robolectric.buildActivity(AboutActivity.class, next).setup();

        about.findViewById(R.id.tv_privacyPolicy).performClick();
        next = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        WebView webView = policy.findViewById(R.id.mWebView);
        // The policy page has to load its address during setup; Robolectric's WebView shadow
        // records the last URL passed to loadUrl.
        assertEquals("http://privacy-policy.example/Privacy_Policy_us.html", shadowOf(webView).getLastLoadedUrl());
    }
}
