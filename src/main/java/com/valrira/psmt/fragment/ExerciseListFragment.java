/*
 * Lists one subject's questions as text rows, loaded from the server by the int argument
 * "subject". initData binds the adapter to the exercises list before the request. Rows appear once
 * the success callback adds to that list and calls notifyDataSetChanged. On an error, the
 * callback's message goes into tvEmpty.
 */
package com.valrira.psmt.fragment;

import android.widget.ArrayAdapter;

import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.bean.ExerciseBean;
import com.valrira.psmt.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import fragment.PagerFragment;
import retrofit2.Call;

/**
 * 题库的一页：subject 学科的题目，看题页带答案，做题页不带
 */
public abstract class ExerciseListFragment extends PagerFragment {
    /**
     * The adapter shares this list, so rows change only by adding here and then notifying.
     */
    public final List<String> exercises = new ArrayList<>();

    public abstract boolean withAnswers();

    @Override
    public void initData() {
        tvEmpty.setText("暂无题目");
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, exercises);
        lvItems.setAdapter(adapter);
        // getArguments() has to be set; without a "subject" key, getInt gives 0.
        apiService.getExercises(getArguments().getInt("subject")).enqueue(new HttpCallback<BaseResponse<List<ExerciseBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<ExerciseBean>>> call, BaseResponse<List<ExerciseBean>> response) {
                for (ExerciseBean exercise : response.getData()) {
                    // With answers on, question "1+1=?" and answer "2" make the row "1+1=?", a
                    // line break, then "答案：2".
                    exercises.add(withAnswers() ? exercise.getQuestion() + "\n答案：" + exercise.getAnswer() : exercise.getQuestion());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                tvEmpty.setText(msg);
            }
        });
    }
}
