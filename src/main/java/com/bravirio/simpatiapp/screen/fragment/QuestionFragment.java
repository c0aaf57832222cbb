/*
 * Shows a list of questions in a RecyclerView and reports each answered question to the host
 * through QuestionListener. The list is supplied before the view is built, through newInstance or
 * setQuestions, and is handed to the adapter once in setupViews. The adapter's answer callback is
 * forwarded straight to the listener.
 */
package com.bravirio.simpatiapp.screen.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.adapter.QuestionAdapter;
import com.bravirio.simpatiapp.http.model.Question;
import com.bravirio.simpatiapp.screen.base.BaseFragment;
import com.bravirio.simpatiapp.view.DividerItemDecoration;
import com.bravirio.simpatiapp.view.SpaceItemDecoration;

import java.util.List;

public class QuestionFragment extends BaseFragment {

    QuestionAdapter adapter;
    /**
     * Must be set before setupViews runs; a later setQuestions call does not reach an adapter that
     * is already built.
     */
    List<Question> questions;

    QuestionListener listener;

    @BindView(R.id.q_rv_list)
    RecyclerView qRvList;

    @Override
    public int getContentLayoutId() {
        return R.layout.f_question;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement QuestionListener, and any other context fails here at attach.
        if (context instanceof QuestionListener) {
            listener = (QuestionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement QuestionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * The list is kept in a field, not in the fragment arguments.
     */
    public static QuestionFragment newInstance(List<Question> questions) {
        QuestionFragment instance = new QuestionFragment();
        instance.setQuestions(questions);
        return instance;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    @Override
    public void setupViews(View view) {
        adapter = new QuestionAdapter(questions, getContext(), new QuestionAdapter.OnAnswerListener() {
            @Override
            public void onAnswered(Question question) {
                listener.onQuestionSelected(question);
            }
        });
        qRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing decoration is added before the divider, so the two are applied in that
        // order.
        qRvList.addItemDecoration(new SpaceItemDecoration(24));
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_cart);
        qRvList.addItemDecoration(new DividerItemDecoration(dividerDrawable));
        qRvList.setAdapter(adapter);
    }


    public interface QuestionListener {
        void onQuestionSelected(Question question);
    }
}
