/*
 * Checks that QuestionAdapter shows a question's stored answer when a row is bound, by checking
 * the matching radio button.
 */
package com.bravirio.simpatiapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.data.ScreeningData;
import com.bravirio.simpatiapp.http.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestionAdapterTest {

    @Test
    public void aBoundAnswerChecksTheButtonOfItsPosition() {
        Context context = RuntimeEnvironment.getApplication();
        // The first two screening questions get their first and second answers, so row 0 should
        // check button id 1 and row 1 button id 2.
        List<Question> questions = ScreeningData.getScreeningQuestions().subList(0, 2);
        questions.get(0).setAnswer(questions.get(0).getAnswers().get(0));
        questions.get(1).setAnswer(questions.get(1).getAnswers().get(1));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The lambda ignores answer changes, because only binding is tested here.
        list.setAdapter(new QuestionAdapter(questions, context, question -> { }));
        // Measuring and laying out a 480 by 2000 px list binds both rows, so
        // findViewHolderForAdapterPosition returns holders and not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        for (int i = 0; i < 2; i++) {
            RadioGroup group = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.q_rg_group);
            assertEquals(i + 1, group.getCheckedRadioButtonId());
        }
    }
}
