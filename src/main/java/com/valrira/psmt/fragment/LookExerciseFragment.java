/*
 * Reports true from withAnswers, the one hook it overrides of ExerciseListFragment.
 */
package com.valrira.psmt.fragment;

/**
 * 题库：看题（带答案）
 */
public class LookExerciseFragment extends ExerciseListFragment {
    @Override
    public boolean withAnswers() {
        return true;
    }
}
