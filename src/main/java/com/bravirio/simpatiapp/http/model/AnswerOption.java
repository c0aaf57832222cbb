/*
 * Holder for one answer choice: the constructor sets index, text and id once, and no setter
 * exists, so an option never changes after it is built.
 */
package com.bravirio.simpatiapp.http.model;

/**
 * One selectable answer of a Question. The id is the only number the option carries, so it is
 * also the value sent for the question and the score added to the total.
 */
public class AnswerOption {

    private int index;
    private String text;
    private int id;

    public AnswerOption(int index, String text, int id){
        this.index = index;
        this.text = text;
        this.id = id;
    }

    public int getId(){
        return this.id;
    }

    public String getText(){
        return this.text;
    }

    public int getValue(){
        return this.id;
    }

    public int getScore(){
        return this.id;
    }

}
