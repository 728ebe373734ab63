package com.valrira.psmt.bean;

/**
 * A question of the question bank, with its answer.
 */
public class ExerciseBean {
    public String id;
    public String question;
    public String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
