package com.bravirio.simpatiapp.http;

import com.bravirio.simpatiapp.callback.ResultCallback;
import com.bravirio.simpatiapp.http.model.request.QuestionnaireRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.bravirio.simpatiapp.screen.activity.ScreeningTestActivityTest.idleUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiCallerTest {

    private MockWebServer server;
    private ApiSomasi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build();
        api = new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiSomasi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String errorOf(MockResponse response) throws Exception {
        server.enqueue(response);
        final String[] error = new String[1];
        new ApiCaller(RuntimeEnvironment.getApplication()).sendRequest(api.postAnswer(new QuestionnaireRequest()), new ResultCallback<List<Object>>() {
            @Override
            public void onResult(List<Object> result) {
                error[0] = "no error";
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        }, false);
        idleUntil(() -> error[0] != null);
        return error[0];
    }

    @Test
    public void eachFailureKindHasItsMessage() throws Exception {
        assertEquals("Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi [11]",
                errorOf(new MockResponse().setResponseCode(404)));
        assertEquals("Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [12]",
                errorOf(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)));
        assertEquals("Koneksi internet tidak tersedia. [10]",
                errorOf(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)));
    }
}
