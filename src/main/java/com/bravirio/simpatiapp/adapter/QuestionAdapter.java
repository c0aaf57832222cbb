/*
 * Shows questions, each with its number, its text and a radio group built at bind time from its
 * answer options. A user's pick is stored on the Question object itself and then passed to
 * OnAnswerListener. The Question list is therefore the state that keeps answers while holders are
 * recycled. When a row is bound again, a stored answer is restored by checking the radio button
 * that matches it.
 */
package com.bravirio.simpatiapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.http.model.AnswerOption;
import com.bravirio.simpatiapp.http.model.Question;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {


    /**
     * Fired after each pick, once the question already holds its new answer.
     */
    public interface OnAnswerListener {
        void onAnswered(Question question);
    }

    List<Question> questions;
    Context context;
    OnAnswerListener listener;

    public QuestionAdapter(List<Question> questions, Context context, OnAnswerListener listener) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;
    }

    public class QuestionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.q_tv_no)
        TextView qTvNo;
        @BindView(R.id.q_tv_question)
        TextView qTvQuestion;
        @BindView(R.id.q_rg_group)
        RadioGroup qRgGroup;

        public QuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData() {
            final Question question = questions.get(getAdapterPosition());
            // Renders the id followed by a period; for example, id 3 shows as "3.".
            qTvNo.setText(question.getId()+".");
            qTvQuestion.setText(question.getText());
            bindOptions(question.getAnswers());

            // The listener comes off before clearCheck and the restore. Otherwise clearCheck would
            // report id -1, which the listener would index as option -2, and the restoring check
            // would save the answer again. A recycled holder would also still carry the previous
            // row's listener.
            qRgGroup.setOnCheckedChangeListener(null);

            qRgGroup.clearCheck();

            if(question.getAnswer() != null){
                // Option buttons carry ids 1..n by position, set in bindOptions, so the answer's
                // button is its position in the options plus one.
                qRgGroup.check(question.getAnswers().indexOf(question.getAnswer()) + 1);
            }
            qRgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Looks up the question again by the holder's current position. Button id
                    // checkedId maps to option checkedId-1; for example, id 2 selects the second
                    // option.
                    Question question1  = questions.get(getAdapterPosition());
                    question1.setAnswer(question1.getAnswers().get(checkedId-1));
                    Log.d("CHECKWOI", "onCheckedChanged: " + checkedId + " == " + question1.getAnswers().get(checkedId-1).getText());
                    listener.onAnswered(question1);
                }
            });
        }

        private void bindOptions(List<AnswerOption> options){
            // Old buttons are removed first, because a recycled holder may have shown a question
            // with a different number of options.
            qRgGroup.removeAllViews();
            for(int i=0; i< options.size(); i++){
                RadioButton radioButton = new RadioButton(context);
                // Ids run 1..n by option index; both the restore and the check listener depend on
                // id = index + 1.
                radioButton.setId(i+1);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT));
                radioButton.setText(options.get(i).getText());
                qRgGroup.addView(radioButton);
            }
        }

    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_question, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

}
