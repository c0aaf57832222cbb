/*
 * Tests the screening form. Personal details come first, then two pages of Ya/Tidak questions,
 * then everything is posted to the API and the result screen opens. setUp starts a MockWebServer
 * and points simpati.api.url at it before building the activity, and tearDown clears the property
 * and stops the server. Helpers fill fields and pick dates and list items through the real
 * dialogs, and answer questions through the radio groups. idleUntil is also used by ApiCallerTest.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.http.model.Question;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 4000 dp tall screen lets every question row be laid out, so answer can reach each row's view
 * holder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ScreeningTestActivityTest {

    private MockWebServer server;
    private ScreeningTestActivity test;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before the activity is built, so its requests go to the mock server.
        System.setProperty("simpati.api.url", server.url("/").toString());
        test = Robolectric.buildActivity(ScreeningTestActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("simpati.api.url");
        server.shutdown();
    }

    /**
     * Polls every 20 ms for at most 10000 ms (500 rounds), idling the main looper each time so
     * callbacks posted from network threads run; on timeout it just returns and the caller's
     * assertions fail.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int waited = 0; !condition.call() && waited < 10000; waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        test.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) test.findViewById(id)).setText(text);
    }

    /**
     * The picker must not allow a date after now. updateDate takes a zero-based month, so (2015,
     * 2, 5) is 5 March 2015, shown as 5/3/2015 and posted as 2015-03-05.
     */
    private void pickDate(int id) {
        click(id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        picker.updateDate(2015, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickItem(int id, int position) {
        click(id);
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the dialog's selection callback directly with a throwaway view, as a tap on that
        // row would.
        list.onItemSelected(list, new View(test), position, list.getItems().get(position), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fillPersonInfo() {
        type(R.id.t_et_name, "Ibu Contoh");
        type(R.id.t_et_age, "7");
        type(R.id.t_et_address, "Jl. Contoh 1");
        type(R.id.t_et_work, "Guru");
        pickDate(R.id.t_et_date);
        pickDate(R.id.t_et_date_child);
        // Gender position 1 is posted as P and marital position 0 as M.
        pickItem(R.id.t_sp_gender, 1);
        pickItem(R.id.t_sp_marital, 0);
    }

    /** Checks the given button (1 Ya, 2 Tidak) of every question shown on the page with the tag. */
    private void answer(String page, int button) {
        RecyclerView list = test.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.q_rv_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ((RadioGroup) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.q_rg_group)).check(button);
        }
    }

    @Test
    public void filledFormAndAnswersArePostedAndTheResultOpens() throws Exception {
        // The 300 ms body delay keeps the request open, so the loading dialog can still be found
        // right after the last click.
        server.enqueue(new MockResponse().setBody("[{\"id\": 1}]").setBodyDelay(300, TimeUnit.MILLISECONDS));
        fillPersonInfo();
        assertEquals("5/3/2015", ((TextView) test.findViewById(R.id.t_et_date)).getText().toString());

        click(R.id.t_btn_next);
        // The first question page holds 8 questions.
        assertEquals(8, ((RecyclerView) test.findViewById(R.id.q_rv_list)).getAdapter().getItemCount());
        answer("page_2", 1);
        click(R.id.t_btn_next);
        // On the last question page Next reads Selesai and submits the form.
        assertEquals("Selesai", test.tBtnNext.getText().toString());
        answer("page_3", 2);
        click(R.id.t_btn_next);
        assertNotNull(test.getSupportFragmentManager().findFragmentByTag("loading_dialog"));

        idleUntil(() -> test.isFinishing());
        RecordedRequest request = server.takeRequest();
        assertEquals("/simpati.api/add.php", request.getPath());
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Ibu Contoh", body.get("nama").getAsString());
        assertEquals("P", body.get("jk").getAsString());
        assertEquals("M", body.get("status").getAsString());
        assertEquals("2015-03-05", body.get("tanggal_lahir").getAsString());
        // Questions 1 to 8, answered Ya, are posted as 0 and questions 9 to 15, answered Tidak, as
        // 1, so total_nilai is 7 × 1 = 7.
        for (int i = 1; i <= 15; i++) {
            assertEquals(i <= 8 ? "0" : "1", body.get("s" + i).getAsString());
        }
        assertEquals("7", body.get("total_nilai").getAsString());

        // Once the reply arrives, the dialog is dismissed and the screen finishes after opening
        // the result.
        assertNull(test.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(ScreeningResultActivity.class.getName(), result.getComponent().getClassName());
        // A total of 7 gives the level ABK Parah with empty advice.
        assertEquals("ABK Parah", result.getStringExtra("result_level"));
        assertEquals("", result.getStringExtra("result_description"));
    }

    @Test
    public void emptyFieldsAndUnansweredQuestionsKeepThePageAndBackPopsIt() {
        // Next on an empty form sets an error on the name field, shows a toast and adds no page.
        click(R.id.t_btn_next);
        assertNotNull(((EditText) test.findViewById(R.id.t_et_name)).getError());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, test.getSupportFragmentManager().getBackStackEntryCount());

        fillPersonInfo();
        click(R.id.t_btn_next);
        assertEquals(1, test.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, test.tBtnBack.getVisibility());
        // Next with no question answered shows the unanswered toast and stays on the same page.
        click(R.id.t_btn_next);
        assertEquals("Ada pertanyaan yang belum dijawab", ShadowToast.getTextOfLatestToast());
        assertEquals(1, test.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops the question page and hides the Back button on the form page.
        click(R.id.t_btn_back);
        assertEquals(0, test.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.GONE, test.tBtnBack.getVisibility());
    }

    @Test
    public void serverErrorShowsAToastAndKeepsTheAnswers() throws Exception {
        // An HTTP 500 reply makes the submission fail.
        server.enqueue(new MockResponse().setResponseCode(500));
        fillPersonInfo();
        click(R.id.t_btn_next);
        answer("page_2", 2);
        click(R.id.t_btn_next);
        answer("page_3", 1);
        click(R.id.t_btn_next);

        // Waits for the failure toast. It then checks that exactly one request was sent, the
        // screen stays open, no result screen starts and every answer is still set.
        idleUntil(() -> "Gagal input jawaban".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Gagal input jawaban", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
        assertFalse(test.isFinishing());
        assertNull(shadowOf(test).getNextStartedActivity());
        for (Question question : test.questions) {
            assertNotNull(question.getAnswer());
        }
    }
}
