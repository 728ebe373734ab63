/*
 * Shows the user agreement layout, marks its page start and end for MobclickAgent, and stops the
 * base class from resuming the session.
 */
package com.valrira.psmt.activity;

import android.graphics.Typeface;
import android.os.Bundle;

import com.valrira.psmt.R;
import com.umeng.analytics.MobclickAgent;

public class UseAgreementActivity extends OldBaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_agreement);
		@SuppressWarnings("unused")
		Typeface iconFont = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");
		// Set during onCreate, so the base onResume that follows already skips resuming the
		// session.
		setSkipResume(true);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("用户协议页面");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("用户协议页面");
		super.onResume();
	}
}
