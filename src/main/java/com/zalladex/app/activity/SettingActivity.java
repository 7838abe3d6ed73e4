/*
 * Shows the saved robot and user names in two fields. Save writes both back through SecretaryUtil,
 * toasts and closes the screen. Exit calls MainActivity.exit and then closes this screen.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.hht.lucky.R;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

/**
 * 设置：小名、主人名字，退出
 */
public class SettingActivity extends Activity
{

	private EditText txtRobotName;
	private EditText txtUserName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		txtRobotName = (EditText) findViewById(R.id.txt_robot_name);
		txtUserName = (EditText) findViewById(R.id.txt_user_name);
		// The fields open with the saved names, so saving without edits writes the same values
		// back.
		txtRobotName.setText(SecretaryUtil.getRobotName());
		txtUserName.setText(SecretaryUtil.getUserName());

		findViewById(R.id.btn_save).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Both names are saved as typed, with no empty check, so a cleared field stores an
				// empty name.
				SecretaryUtil.setRobotName(txtRobotName.getText().toString());
				SecretaryUtil.setUserName(txtUserName.getText().toString());
				PhoneUtil.toast(StringManager.SUBMIT_SUCCESS);
				finish();
			}
		});

		findViewById(R.id.btn_exit).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				MainActivity.exit();
				finish();
			}
		});
	}
}
