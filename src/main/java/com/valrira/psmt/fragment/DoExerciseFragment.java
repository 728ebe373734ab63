/*
 * Shows one subject's questions without their answers, because withAnswers returns false.
 */
package com.valrira.psmt.fragment;

/**
 * 题库：做题（不带答案）
 */
public class DoExerciseFragment extends ExerciseListFragment {
    @Override
    public boolean withAnswers() {
        return false;
    }
}
