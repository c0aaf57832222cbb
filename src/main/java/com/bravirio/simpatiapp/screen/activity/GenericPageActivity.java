/*
 * Shows one page of a remote site inside a WebView, with the page path and action bar title passed
 * in through start(). Link taps go through handleUrl. A few final path segments act as app
 * navigation, map links go to an external maps app and account pages are suppressed; everything
 * else loads in the WebView. The swipe layout's spinner serves only as a loading indicator, and
 * SSL errors show a dialog that records the choice in Hawk under key_accept_ssl.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindArray;
import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.hawk.Hawk;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

import java.util.HashMap;

public class GenericPageActivity extends BaseActivity {

    @BindView(R.id.wv)
    WebView wvEarly;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindArray(R.array.main_menu)
    String[] menu;

    /**
     * Packs the title and path under the keys that setupViews reads back; loadedUrl is a path
     * appended to the site base, not a full address.
     */
    public static void start(BaseActivity activity, String title, String loadedUrl) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("url", loadedUrl);
        activity.navigateTo(GenericPageActivity.class, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_early_detection;
    }

    private String title, url;

    @Override
    public void setupViews() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // Disabled so a pull gesture cannot trigger it; setRefreshing still shows and hides the
        // spinner, switched on before each load and off in onPageFinished.
        sw.setEnabled(false);
        wvEarly.getSettings().setAllowContentAccess(true);
        wvEarly.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wvEarly.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        wvEarly.getSettings().setJavaScriptEnabled(true);
        wvEarly.setWebViewClient(new WebViewClient() {
            // Both overloads feed the same handler so routing works whichever variant the platform
            // calls; returning true keeps the WebView from loading the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return handleUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                sw.setRefreshing(false);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(GenericPageActivity.this);
                String message = "SSL Certificate error.";
                // Error codes not listed here keep the generic message.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page was not loaded. Do you want to stay on this screen?";
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                // Either button cancels the failed load; only the negative one also closes the
                // screen.
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Hawk.put("key_accept_ssl", true);
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Hawk.put("key_accept_ssl", false);
                        handler.cancel();
                        finish();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        sw.setRefreshing(true);
        wvEarly.loadUrl("https://hospital.example/e-simpati.app/" + url);
    }

    private String lastPathSegment(String url) {
        String[] segments = null;
        try {
            segments = url.split("/");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (segments != null && segments.length > 0) {
            return segments[segments.length - 1];
        } else {
            return "";
        }
    }

    /**
     * Returns true when the app has dealt with the link and false to let the WebView load it; only
     * an ordinary link in the default case returns false.
     */
    private boolean handleUrl(String url) {
        boolean result = true;
        String lastPath = lastPathSegment(url);
        switch (lastPath) {
            case "registrasi":
                // menu[4] supplies the registration title; this screen closes so back does not
                // return to it.
                GenericPageActivity.start(this, menu[4], "registrasi");
                finish();
                break;
            case "kie":
                // Prefers stepping back in the WebView history over reloading.
                if (wvEarly.canGoBack()) {
                    wvEarly.goBack();
                } else {
                    sw.setRefreshing(true);
                    // Reloads this screen's page; the link parameter is a whole address.
                    wvEarly.loadUrl("https://hospital.example/e-simpati.app/" + this.url);
                }
                break;
            case "dashboard":
                finish();
                break;
            default:
                if (url.contains("www.google.com/maps")) {
                    openMaps(url);
                } else if (url.contains("accounts.google.com")) {
                    // Google account pages are blocked inside the WebView
                } else {
                    result = false;
                }
                break;
        }
        return result;
    }

    /**
     * Builds a maps query from the link's ll parameter with a fixed label and hands it to any app
     * handling ACTION_VIEW. A missing ll puts the text 'null' in the query. Any exception,
     * including no matching app or a malformed link, is logged instead of thrown.
     */
    private void openMaps(String url) {
        try {
            HashMap<String, String> param = parseQuery(url);
            String urlMaps = "http://maps.google.com/maps?q=loc:" + param.get("ll") + " (Example Hospital)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlMaps));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Splits the text after the first '?' on '&' and each pair on '='. For example, 'a?ll=1,2&z=5'
     * gives {ll=1,2, z=5}, and a repeated key keeps its last value. A link without '?', or with a
     * pair lacking '=', throws ArrayIndexOutOfBoundsException for the caller to catch; a null url
     * gives an empty map.
     */
    private HashMap<String, String> parseQuery(String url) {
        HashMap<String, String> params = new HashMap<>();
        String[] part;
        if (url != null) {
            for (String aParamSplit : url.split("\\?")[1].split("&")) {
                part = aParamSplit.split("=");
                params.put(part[0], part[1]);
            }
        }
        return params;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wvEarly.destroy();
    }
}
