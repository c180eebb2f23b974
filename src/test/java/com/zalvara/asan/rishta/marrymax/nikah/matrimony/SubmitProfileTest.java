/*
 * Starts Activity_Submit_Profile with a detail address in its "value" extra and checks, through
 * Robolectric's WebView shadow, that this same address was the last one loaded. No request reaches
 * the network, so no Host rule is used.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubmitProfileTest {

    @Test
    public void showsThePageItWasGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Submit_Profile.class)
                .putExtra("value", "https://www.app-site.example/#/profile-detail/7");
        Activity_Submit_Profile activity = Robolectric.buildActivity(Activity_Submit_Profile.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.id_webview);
        // The shadow records the address instead of fetching it.
        assertEquals("https://www.app-site.example/#/profile-detail/7", shadowOf(webView).getLastLoadedUrl());
    }
}
