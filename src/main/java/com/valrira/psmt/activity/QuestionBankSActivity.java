/*
 * Shows a two-tab question bank for one subject, with a radio group choosing between a browsing
 * fragment and a practice fragment in one frame. initViews labels the group's buttons from a
 * string array. initData reads the subject, builds both fragments with it and adds only the first.
 * switchTab then hides the current fragment and adds or shows the chosen one on each later check
 * change.
 */
package com.valrira.psmt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.fragment.DoExerciseFragment;
import com.valrira.psmt.fragment.LookExerciseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 题库页面
 */
public class QuestionBankSActivity extends BaseActivity {

    @BindView(R.id.radioButton_questionbank_DoQuestion) public RadioButton radioButtonQuestionbankDoQuestion;
    @BindView(R.id.radioButton_questionbank_lookQuestion) public RadioButton radioButtonQuestionbankLookQuestion;
    @BindView(R.id.radioGroup_questionbank_choose) public RadioGroup radioGroupQuestionbankChoose;
    @BindView(R.id.frameLayout_questionbank_container) public FrameLayout frameLayoutQuestionbankContainer;
    @BindView(R.id.relativelayout_questionbank_topBar)
    public RelativeLayout relativelayoutQuestionbankTopBar;
    /**
     * Index into fragments of the fragment now visible; it starts at 0 to match the fragment added
     * in initData.
     */
    public int currentTab = 0;
    public RadioButton[] tabButtons;
    public List<Fragment> fragments = new ArrayList<>();

    public int subject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionbanks;
    }

    @Override
    public void initListeners() {
        radioGroupQuestionbankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button i selects fragments.get(i), so the group's child order must match the
                // fragment order: LookExerciseFragment first, then DoExerciseFragment. tabButtons
                // must already be filled by initViews when a check change arrives.
                for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
                    if (tabButtons[i].getId() == checkedId) {
                        switchTab(i);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        String[] tab_titles=getResources().getStringArray(R.array.arrTikuTitles);
        // The array is sized by the titles but filled from the group's children, so the titles
        // array needs at least as many entries as the group has buttons.
        tabButtons = new RadioButton[tab_titles.length];
        for (int i = 0; i < radioGroupQuestionbankChoose.getChildCount(); i++) {
            tabButtons[i] = (RadioButton) radioGroupQuestionbankChoose.getChildAt(i);
            tabButtons[i].setText(tab_titles[i]);
        }
    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            // Without extras, subject stays 0, and that value is passed to both fragments.
            subject=bundle.getInt("subject");
        }

        LookExerciseFragment lookExerciseFragment = new LookExerciseFragment();

        // A single Bundle object serves as the arguments of both fragments.
        bundle=new Bundle();
        bundle.putInt("subject", subject);

        lookExerciseFragment.setArguments(bundle);
        fragments.add(lookExerciseFragment);

        DoExerciseFragment doExerciseFragment = new DoExerciseFragment();
        doExerciseFragment.setArguments(bundle);
        fragments.add(doExerciseFragment);

        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_questionbank_container, fragments.get(0)).commit();
    }

    public void switchTab(int tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment from = fragments.get(currentTab);
        Fragment to = fragments.get(tab);
        // A fragment is added the first time it is chosen and only shown after that, so each keeps
        // its state while hidden.
        if (!to.isAdded()) {
            ft.hide(from).add(R.id.frameLayout_questionbank_container, to);
        } else {
            ft.hide(from).show(to);
        }
        ft.commit();
        currentTab = tab;
    }

    @Override
    public void onResume() {
        // Page start here and page end in onPause are paired so the analytics time each stretch
        // the page is in front.
        MobclickAgent.onPageStart("题库页面（题目展示）");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("题库页面（题目展示）");
        super.onPause();
    }

}
