/*
 * Tests GenericPageActivity, the screen that shows one page of the site in a WebView with
 * pull-to-refresh. Each test opens the page the way the app does, from MainActivity through
 * GenericPageActivity.start. It then drives the WebViewClient directly to check loading and
 * refresh state, how shouldOverrideUrlLoading routes each kind of link, and what the two buttons
 * of the SSL error dialog do.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.bravirio.simpatiapp.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GenericPageActivityTest {

    /**
     * Every relative page url passed to start is loaded under this address.
     */
    private static final String BASE = "https://hospital.example/e-simpati.app/";

    /**
     * Going through start and the intent it fires means the title and url extras are checked as
     * the app sends them, not as the test would build them.
     */
    private GenericPageActivity open(String title, String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GenericPageActivity.start(main, title, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
    }

    /**
     * The client the activity installed on wvEarly, read from the WebView's shadow.
     */
    private static WebViewClient client(GenericPageActivity page) {
        return shadowOf(page.wvEarly).getWebViewClient();
    }

    @Test
    public void startShowsTheTitleAndLoadsThePageUnderTheSiteAddress() {
        GenericPageActivity page = open("Konsultasi", "consultation");

        assertEquals("Konsultasi", page.getSupportActionBar().getTitle().toString());
        assertTrue(page.wvEarly.getSettings().getJavaScriptEnabled());
        assertTrue(page.wvEarly.getSettings().getDomStorageEnabled());
        assertEquals(BASE + "consultation", shadowOf(page.wvEarly).getLastLoadedUrl());
        // The refresh indicator shows as soon as loading starts and stops only when onPageFinished
        // arrives.
        assertTrue(page.sw.isRefreshing());

        client(page).onPageFinished(page.wvEarly, BASE + "consultation");
        assertFalse(page.sw.isRefreshing());
    }

    @Test
    public void linksRouteByTheirLastSegmentAndAddress() {
        GenericPageActivity page = open("Info KIE", "kie");
        // A link whose last segment is registrasi opens a new page screen titled with
        // menu_registration and closes the current one.
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, BASE + "registrasi"));
        Intent registration = shadowOf(page).getNextStartedActivity();
        assertEquals(page.getString(R.string.menu_registration), registration.getStringExtra("title"));
        assertEquals("registrasi", registration.getStringExtra("url"));
        assertTrue(page.isFinishing());

        page = open("Info KIE", "kie");
        ShadowWebView web = shadowOf(page.wvEarly);
        // A link to the current page's own segment goes back one step in history when the WebView
        // can go back.
        web.setCanGoBack(true);
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, BASE + "kie"));
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        // When it cannot go back, the full address is reloaded; refreshing is cleared first, so
        // the next assert proves the reload turned it back on.
        page.sw.setRefreshing(false);
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, BASE + "kie"));
        assertEquals(BASE + "kie", web.getLastLoadedUrl());
        assertTrue(page.sw.isRefreshing());

        // A sign-in link on another host is swallowed: true is returned and no activity starts.
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, "https://accounts.google.com/signin"));
        assertNull(shadowOf(page).getNextStartedActivity());
        // An unrecognised segment returns false, which leaves the WebView to load the link itself.
        assertFalse(client(page).shouldOverrideUrlLoading(page.wvEarly, BASE + "artikel"));

        // A maps link becomes an ACTION_VIEW intent for the same coordinates with a place label,
        // and the page stays open.
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, "https://www.google.com/maps?ll=-6.316214,106.81138&z=18"));
        Intent maps = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?q=loc:-6.316214,106.81138 (Example Hospital)", maps.getData().toString());
        assertFalse(page.isFinishing());

        // The dashboard segment only closes the page, which returns to the screen below.
        assertTrue(client(page).shouldOverrideUrlLoading(page.wvEarly, BASE + "dashboard"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sslErrorNeverLoadsThePageAndAsksToStayOrLeave() {
        GenericPageActivity page = open("Games", "games");
        // SSL_EXPIRED selects the expired-certificate sentence in the dialog message.
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", "c", "d"), BASE + "games");

        SslErrorHandler stay = new SslErrorHandler();
        client(page).onReceivedSslError(page.wvEarly, stay, error);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The certificate has expired. The page was not loaded. Do you want to stay on this screen?", shadowOf(dialog).getMessage().toString());
        // Positive means stay: the handler is cancelled and never proceeded, key_accept_ssl is
        // stored as true and the page remains.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(stay).wasProceedCalled());
        assertTrue(shadowOf(stay).wasCancelCalled());
        assertTrue(Hawk.<Boolean>get("key_accept_ssl"));
        assertFalse(page.isFinishing());

        SslErrorHandler cancel = new SslErrorHandler();
        client(page).onReceivedSslError(page.wvEarly, cancel, error);
        // Negative means leave: the load is cancelled as well, key_accept_ssl becomes false and
        // the page finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cancel).wasCancelCalled());
        assertFalse(Hawk.<Boolean>get("key_accept_ssl"));
        assertTrue(page.isFinishing());
    }
}
