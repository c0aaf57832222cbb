/*
 * Runs a three-page screening questionnaire inside one container: a personal-info page, then eight
 * questions, then seven more, each page a fragment. The fragment back stack depth (0, 1 or 2)
 * tells which page is showing, and both the button labels and the Next handler switch on that
 * depth. Answers come back through onQuestionSelected into the shared questions list, and the info
 * page reports back through onPersonInfoSubmitted. On the last page it builds a request from the
 * info and all fifteen answers and posts it. On success it opens the result screen with a category
 * and advice derived from the total score.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.ResultCallback;
import com.bravirio.simpatiapp.data.ScreeningData;
import com.bravirio.simpatiapp.http.ApiSomasi;
import com.bravirio.simpatiapp.http.RetrofitFactory;
import com.bravirio.simpatiapp.http.model.Question;
import com.bravirio.simpatiapp.http.model.request.Biodata;
import com.bravirio.simpatiapp.http.model.request.QuestionnaireRequest;
import com.bravirio.simpatiapp.screen.base.BaseActivity;
import com.bravirio.simpatiapp.screen.fragment.PersonInfoFragment;
import com.bravirio.simpatiapp.screen.fragment.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class ScreeningTestActivity extends BaseActivity implements PersonInfoFragment.PersonInfoListener, QuestionFragment.QuestionListener {

    @BindView(R.id.t_fl_question)
    FrameLayout tFlQuestion;
    @BindView(R.id.t_btn_back)
    Button tBtnBack;
    @BindView(R.id.t_btn_next)
    Button tBtnNext;

    /**
     * Holds questions for indexes 0 to 14. The pages get new lists built from sublists, and
     * answers are written back here by id in onQuestionSelected.
     */
    List<Question> questions;
    /**
     * This starts empty and is replaced by the Biodata the info page submits.
     */
    Biodata personInfo;

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_screening_test;
    }

    @Override
    public void setupViews() {

        questions = ScreeningData.getScreeningQuestions();
        personInfo = new Biodata();

        // The info page uses replace without addToBackStack, so depth 0 always means the info page
        // and Back cannot pop it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(tFlQuestion.getId(), new PersonInfoFragment(), "page_1")
                .commit();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

                // The listener runs after every push or pop, so the labels follow the page. The
                // deepest page, depth 2, gets the finish label.
                switch (getSupportFragmentManager().getBackStackEntryCount()) {
                    case 0:
                        tBtnBack.setVisibility(View.GONE);
                        tBtnNext.setText("Berikut");
                        break;
                    case 1:
                        tBtnBack.setVisibility(View.VISIBLE);
                        tBtnNext.setText("Berikut");
                        break;
                    case 2:
                        tBtnBack.setVisibility(View.VISIBLE);
                        tBtnNext.setText("Selesai");
                        break;
                }

            }
        });
    }

    @OnClick({R.id.t_btn_back, R.id.t_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.t_btn_back:
                // This pops the top question page, which was added on top of the page below it, so
                // the earlier page and its answers show again.
                getSupportFragmentManager().popBackStack();
                break;
            case R.id.t_btn_next:

                switch (getSupportFragmentManager().getBackStackEntryCount()) {
                    case 0:
                        // At depth 0 the info fragment is only asked to submit. The next page is
                        // pushed from onPersonInfoSubmitted, not here.
                        Fragment f = getSupportFragmentManager().findFragmentById(tFlQuestion.getId());
                        if (f instanceof PersonInfoFragment)
                            ((PersonInfoFragment) f).submit();
                        break;
                    case 1:
                        // The bounds are inclusive, so 0 to 7 covers the eight questions shown by
                        // subList(0, 8).
                        if(!allAnswered(0, 7)) {
                            Toast.makeText(this, "Ada pertanyaan yang belum dijawab", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // subList's end is exclusive, so 8 to 15 gives questions 8 to 14, seven
                        // items. The page is added on top with add, not replace, so popping
                        // returns to page two.
                        Fragment questionFragment = QuestionFragment.newInstance(new ArrayList<Question>(questions.subList(8, 15)));
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(tFlQuestion.getId(), questionFragment, "page_3")
                                .addToBackStack(null)
                                .commit();
                        break;
                    case 2:
                        // Indexes 8 to 14 are checked, so together with the earlier check every
                        // one of the fifteen answers is non-null before the reads below.
                        if (!allAnswered(8, 14)) {
                            Toast.makeText(this, "Ada pertanyaan yang belum dijawab", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // post data
                        final QuestionnaireRequest request = new QuestionnaireRequest();
                        request.setName(personInfo.getFullName());
                        request.setGender(personInfo.getGender());
                        request.setJob(personInfo.getJob());
                        request.setBirthDate(personInfo.getDob());
                        request.setMaritalStatus(personInfo.getMaritalStatus());
                        request.setAge(personInfo.getAge());
                        request.setAddress(personInfo.getAddress());
                        request.setChildBirthDate(personInfo.getDobChild());

                        // Each score field sends the answer's value as text. The total below sums
                        // a different getter, getScore.
                        request.setScore1(String.valueOf(questions.get(0).getAnswer().getValue()));
                        request.setScore2(String.valueOf(questions.get(1).getAnswer().getValue()));
                        request.setScore3(String.valueOf(questions.get(2).getAnswer().getValue()));
                        request.setScore4(String.valueOf(questions.get(3).getAnswer().getValue()));
                        request.setScore5(String.valueOf(questions.get(4).getAnswer().getValue()));
                        request.setScore6(String.valueOf(questions.get(5).getAnswer().getValue()));
                        request.setScore7(String.valueOf(questions.get(6).getAnswer().getValue()));
                        request.setScore8(String.valueOf(questions.get(7).getAnswer().getValue()));
                        request.setScore9(String.valueOf(questions.get(8).getAnswer().getValue()));
                        request.setScore10(String.valueOf(questions.get(9).getAnswer().getValue()));
                        request.setScore11(String.valueOf(questions.get(10).getAnswer().getValue()));
                        request.setScore12(String.valueOf(questions.get(11).getAnswer().getValue()));
                        request.setScore13(String.valueOf(questions.get(12).getAnswer().getValue()));
                        request.setScore14(String.valueOf(questions.get(13).getAnswer().getValue()));
                        request.setScore15(String.valueOf(questions.get(14).getAnswer().getValue()));

                        // The loop sums getScore over every question in the list.
                        int totalScore = 0;
                        for(Question q : questions)
                            totalScore += q.getAnswer().getScore();

                        request.setTotalScore(String.valueOf(totalScore));
                        apiClient.sendRequest(RetrofitFactory.createService(ApiSomasi.class).postAnswer(request), new ResultCallback<List<Object>>() {
                            @Override
                            public void onResult(List<Object> result) {
                                // The total is parsed back from the request's string. For example,
                                // a total of 5 gives the 4–6 category and an empty advice. A total
                                // of 12 gives the last category and the 11–16 advice.
                                ScreeningResultActivity.start(ScreeningTestActivity.this, getAbkCategory(Integer.parseInt(request.getTotalScore())), getAbkAdvice(Integer.parseInt(request.getTotalScore())));
                                // Finishing removes the test from the task, so Back on the result
                                // screen does not return to the answered questions.
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                // On failure the activity stays on the last page with all answers
                                // kept, so pressing Next again resends the same data.
                                Toast.makeText(ScreeningTestActivity.this, "Gagal input jawaban", Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }

                break;
        }
    }

    /**
     * Both ends are inclusive, and the loop stops at the first unanswered question.
     */
    private boolean allAnswered(int start, int end) {
        for (int i = start; i <= end; i++)
            if (questions.get(i).getAnswer() == null)
                return false;

        return true;
    }

    /**
     * Bands are 0, 1–3, 4–6 and 7–10. Anything above 10, and any negative value, falls through to
     * the last label.
     */
    private String getAbkCategory(int score) {
        return score == 0 ? "Tidak tergolong ABK" :
                score >= 1 && score <= 3 ? "ABK Ringan" :
                        score >= 4 && score <= 6 ? "ABK Sedang" :
                                score >= 7 && score <= 10 ? "ABK Parah" :
                                        "ABK Ekstrim";

    }

    /**
     * Advice is empty for 0–10 and fixed text for 11–16. Totals of 17 or more, and negatives, get
     * the consultation text.
     */
    private String getAbkAdvice(int score) {
        return ((score >= 0 && score <= 10) ? "" :
                (score >= 11 && score <= 16) ? "Lebih Banyak Berfikir Positif dan Beraktifitas yang bermanfaat serta menyenangkan" :
                "Sebaiknya Anda berkonsultasi ke Poli Psikologi / Poli Psikiatri di Rumah Sakit Harapan Sehat");
    }

    @Override
    public void onQuestionSelected(Question item) {
        // Every question whose id matches gets the answer, and the loop keeps going after a match.
        for(Question q : questions)
            if(q.getId() == item.getId())
                q.setAnswer(item.getAnswer());
    }

    @Override
    public void onPersonInfoSubmitted(Biodata personInfo) {
        this.personInfo = personInfo;

        // Indexes 0 to 7 are shown, and because the page goes on the back stack, depth becomes 1.
        Fragment questionFragment = QuestionFragment.newInstance(new ArrayList<Question>(questions.subList(0, 8)));
        getSupportFragmentManager()
                .beginTransaction()
                .add(tFlQuestion.getId(), questionFragment, "page_2")
                .addToBackStack(null)
                .commit();

    }
}
