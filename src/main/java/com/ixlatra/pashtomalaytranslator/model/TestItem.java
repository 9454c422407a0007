/*
 * Built by ChoiceTestView on each pick and passed to AnswerListener.onAnswered; answer is the
 * chosen meaning's text.
 */
package com.ixlatra.pashtomalaytranslator.model;

/**
 * One answered question: the word asked, the meaning picked and whether it was the right one.
 */
public class TestItem {
    public Word word;
    public String answer;
    public boolean correct;
}
