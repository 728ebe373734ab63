/*
 * Lets the user choose which subjects to follow and saves the choice to the profile. initViews
 * preselects the labels whose text matches the space-separated names in the "subject" extra, and
 * each tap on a label toggles its selected state. The complete button turns the selected labels
 * into a comma-separated id list, disables itself and sends the list through postUpdateProfile.
 * The button is re-enabled on either outcome; on success a RefreshPersonalEvent is posted and the
 * screen closes.
 */
package com.valrira.psmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.psmt.R;
import com.valrira.psmt.baseclass.BaseActivity;
import com.valrira.psmt.baseclass.BaseResponse;
import com.valrira.psmt.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import bus.BusEvent;
import bus.EventBus;
import eventtype.RefreshPersonalEvent;
import retrofit2.Call;

public class SubjectSettingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_chinese)
    public TextView tvChinese;
    @BindView(R.id.tv_math)
    public TextView tvMath;
    @BindView(R.id.tv_english)
    public TextView tvEnglish;
    @BindView(R.id.linearlayout_chose1)
    public LinearLayout linearlayoutChose1;
    @BindView(R.id.tv_physics)
    public TextView tvPhysics;
    @BindView(R.id.tv_chemistry)
    public TextView tvChemistry;
    @BindView(R.id.linearlayout_chose2)
    public LinearLayout linearlayoutChose2;
    @BindView(R.id.tv_high_math)
    public TextView tvHighMath;
    @BindView(R.id.tv_primary_math_olympiad)
    public TextView tvPrimaryMathOlympiad;
    @BindView(R.id.linearlayout_chose3)
    public LinearLayout linearlayoutChose3;
    @BindView(R.id.btn_complete)
    public Button btnComplete;

    /**
     * Rebuilt by the complete button before each save. Each label has a fixed id (1, 2, 3, 4, 5,
     * 7, 9), and the ids are not contiguous.
     */
    public String subjectIds;

    /**
     * Sends subjectIds under the field name "subjects". On error the server message is shown in a
     * toast, and the user can press the button again.
     */
    private void saveSubjects() {
        apiService.postUpdateProfile(subjectIds, "subjects").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errCode, String msg) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                EventBus.getInstance().post(new BusEvent<>(new RefreshPersonalEvent()));
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
        // All seven subject labels route to onClick; the container layouts get no listener.
        for (View subject : new View[]{tvChinese, tvMath, tvEnglish, tvPhysics, tvChemistry, tvHighMath, tvPrimaryMathOlympiad}) {
            subject.setOnClickListener(this);
        }
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with Math and Physics selected, the loop builds "2,4," and the trailing
                // comma is cut to give "2,4". With nothing selected, the string stays empty and is
                // still sent.
                subjectIds = "";
                if (tvChinese.isSelected()) {
                    subjectIds = subjectIds + "1,";
                }
                if (tvMath.isSelected()) {
                    subjectIds = subjectIds + "2,";
                }
                if (tvEnglish.isSelected()) {
                    subjectIds = subjectIds + "3,";
                }
                if (tvPhysics.isSelected()) {
                    subjectIds = subjectIds + "4,";
                }
                if (tvChemistry.isSelected()) {
                    subjectIds = subjectIds + "5,";
                }
                if (tvHighMath.isSelected()) {
                    subjectIds = subjectIds + "7,";
                }
                if (tvPrimaryMathOlympiad.isSelected()) {
                    subjectIds = subjectIds + "9,";
                }
                if (subjectIds.endsWith(",")){
                    subjectIds = subjectIds.substring(0,subjectIds.length()-1);
                }
                // The button stays disabled until a callback fires, which prevents a second
                // request while one is pending.
                btnComplete.setText("提交中…");
                btnComplete.setClickable(false);
                saveSubjects();
            }
        });
    }

    @Override
    public void initViews() {
        // Requires extras with a "subject" string. Each space-separated token must match a label's
        // text exactly to preselect it, and tokens that match no label are ignored.
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        String subjects = bundle.getString("subject");
        String[] splitSub = subjects.split(" ");
        for (int i = 0 ; i < splitSub.length ; i++){
            if (splitSub[i].equals(tvChinese.getText().toString())){
                tvChinese.setSelected(true);
            }else if (splitSub[i].equals(tvMath.getText().toString())){
                tvMath.setSelected(true);
            }else if (splitSub[i].equals(tvEnglish.getText().toString())){
                tvEnglish.setSelected(true);
            }else if (splitSub[i].equals(tvPhysics.getText().toString())){
                tvPhysics.setSelected(true);
            }else if (splitSub[i].equals(tvChemistry.getText().toString())){
                tvChemistry.setSelected(true);
            }else if (splitSub[i].equals(tvHighMath.getText().toString())){
                tvHighMath.setSelected(true);
            }else if (splitSub[i].equals(tvPrimaryMathOlympiad.getText().toString())){
                tvPrimaryMathOlympiad.setSelected(true);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subjectsetting;
    }

    @Override
    public void onPause() {
        // onPageEnd here and onPageStart in onResume use the same page name so the analytics
        // library can pair them.
        MobclickAgent.onPageEnd("关注学科设置页面");          // 页面统计结束
        super.onPause();

    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("关注学科设置页面");     // 统计页面
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        // Each case only flips the tapped label's selected state. Selection is read when the
        // complete button is pressed.
        switch (v.getId()){
            case R.id.tv_chinese:
                if (tvChinese.isSelected()) {
                    tvChinese.setSelected(false);
                }else{
                    tvChinese.setSelected(true);
                }
                break;
            case R.id.tv_math:
                if (tvMath.isSelected()) {
                    tvMath.setSelected(false);
                }else{
                    tvMath.setSelected(true);
                }
                break;
            case R.id.tv_english:
                if (tvEnglish.isSelected()) {
                    tvEnglish.setSelected(false);
                }else{
                    tvEnglish.setSelected(true);
                }
                break;
            case R.id.tv_physics:
                if (tvPhysics.isSelected()) {
                    tvPhysics.setSelected(false);
                }else{
                    tvPhysics.setSelected(true);
                }
                break;
            case R.id.tv_chemistry:
                if (tvChemistry.isSelected()) {
                    tvChemistry.setSelected(false);
                }else{
                    tvChemistry.setSelected(true);
                }
                break;
            case R.id.tv_high_math:
                if (tvHighMath.isSelected()) {
                    tvHighMath.setSelected(false);
                }else{
                    tvHighMath.setSelected(true);
                }
                break;
            case R.id.tv_primary_math_olympiad:
                if (tvPrimaryMathOlympiad.isSelected()) {
                    tvPrimaryMathOlympiad.setSelected(false);
                }else{
                    tvPrimaryMathOlympiad.setSelected(true);
                }
                break;
        }
    }
}
