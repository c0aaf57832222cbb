/*
 * Tests ApiCaller against a local MockWebServer. Each kind of failure must reach the callback's
 * onError with its own coded message. Overlapping requests made from an activity must leave no
 * loading dialog behind. setUp builds a Retrofit ApiSomasi aimed at the server before each test,
 * and tearDown stops the server, so every test starts with an empty response queue.
 */
package com.bravirio.simpatiapp.http;

import android.os.Looper;

import com.bravirio.simpatiapp.callback.ResultCallback;
import com.bravirio.simpatiapp.http.model.request.QuestionnaireRequest;
import com.bravirio.simpatiapp.screen.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.bravirio.simpatiapp.screen.activity.ScreeningTestActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiCallerTest {

    private MockWebServer server;
    private ApiSomasi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // A 300 ms read timeout makes the NO_RESPONSE case fail quickly instead of waiting for
        // OkHttp's default timeout.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build();
        // Gson converts the bodies, so the "[]" responses below become empty lists.
        api = new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiSomasi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues one response and sends a postAnswer call through a new ApiCaller built on the
     * application context, with false as the last argument. It then waits for either callback and
     * returns what it wrote.
     */
    private String errorOf(MockResponse response) throws Exception {
        server.enqueue(response);
        // A one-slot array lets the anonymous callback store the outcome; it stays null until a
        // callback runs, which is what idleUntil waits for.
        final String[] error = new String[1];
        new ApiCaller(RuntimeEnvironment.getApplication()).sendRequest(api.postAnswer(new QuestionnaireRequest()), new ResultCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> result) {
                // A success becomes a marker string, so a test that expects an error fails with a
                // readable value.
                error[0] = "no error";
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        }, false);
        // If no callback arrives within idleUntil's 10 s limit, null is returned and the caller's
        // assertion fails.
        idleUntil(() -> error[0] != null);
        return error[0];
    }

    @Test
    public void eachFailureKindHasItsMessage() throws Exception {
        // An HTTP 404 reply is reported as a server error, code 11.
        assertEquals("Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi [11]",
                errorOf(new MockResponse().setResponseCode(404)));
        // NO_RESPONSE keeps the connection open without replying, so the 300 ms read timeout
        // fires; it is reported as an application error, code 12.
        assertEquals("Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [12]",
                errorOf(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)));
        // DISCONNECT_AT_START closes the socket at once, which is reported as a missing internet
        // connection, code 10.
        assertEquals("Koneksi internet tidak tersedia. [10]",
                errorOf(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)));
    }

    @Test
    public void eachRequestDismissesItsOwnLoadingDialog() throws Exception {
        // A real activity is used because the loading dialog is looked up in its fragment manager
        // under the tag loading_dialog.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiCaller caller = new ApiCaller(activity);
        // Outcomes are stored in arrival order. count is both the next free slot and the number of
        // callbacks so far, and three slots cover the two sends plus the resend.
        final String[] messages = new String[3];
        final int[] count = new int[1];
        ResultCallback<List<Object>> callback = new ResultCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> result) {
                messages[count[0]++] = "result";
            }

            @Override
            public void onError(String message) {
                messages[count[0]++] = message;
            }
        };
        // One queued body for each call; the second request is sent before the first has answered,
        // so the two overlap.
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody("[]"));
        Call<List<Object>> first = api.postAnswer(new QuestionnaireRequest());
        caller.sendRequest(first, callback);
        caller.sendRequest(api.postAnswer(new QuestionnaireRequest()), callback);
        // Waits until both callbacks have run.
        idleUntil(() -> count[0] == 2);
        // Idling runs pending fragment transactions, such as a dismiss, before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));

        // A call is sent only once: enqueue refuses it again after the dialog is shown.
        caller.sendRequest(first, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The third slot holds the resend's outcome, which carries code 99.
        assertEquals("Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [99]", messages[2]);
        // The dialog shown for the refused call is gone too, so a failure at enqueue still
        // dismisses it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
    }
}
