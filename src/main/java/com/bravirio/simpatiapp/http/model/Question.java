/*
 * Holds one screening question with its numbered id, its text and its answer options, plus the
 * option the user picked, which stays null until setAnswer is called.
 */
package com.bravirio.simpatiapp.http.model;

import java.util.List;

public class Question {

    private AnswerOption answer;
    private int id;
    private String text;
    private List<AnswerOption> answers;

    public Question(int id, String text, List<AnswerOption> answers){
        this.id = id;
        this.text = text;
        this.answers = answers;
    }

    public Question(){

    }

    public int getId(){
        return this.id;
    }

    public String getText(){
        return this.text;
    }

    /**
     * Returns the list given to the constructor, not a copy.
     */
    public List<AnswerOption> getAnswers(){
        return this.answers;
    }

    public AnswerOption getAnswer(){
        return this.answer;
    }

    public void setAnswer(AnswerOption answer){
        this.answer = answer;
    }

}
