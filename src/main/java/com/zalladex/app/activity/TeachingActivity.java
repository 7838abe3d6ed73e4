/*
 * Sends the server a question, an answer and an expression for it to learn. Submit first checks
 * that both texts are present and no longer than 50 characters. It then posts them with the user
 * id and the code of the chosen expression. A success marks the teach task done.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.hht.lucky.R;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 教学：教给模型一个问句、答句和表情
 */
public class TeachingActivity extends Activity
{

	/** The expressions as sent, in the order the spinner shows them. */
	private static final String[] EXPRESSIONS = { "normal", "happy", "unhappy" };

	private EditText txtQuestion;
	private EditText txtAnswer;
	private Spinner spExpression;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teaching);

		txtQuestion = (EditText) findViewById(R.id.txt_question);
		txtAnswer = (EditText) findViewById(R.id.txt_answer);
		spExpression = (Spinner) findViewById(R.id.sp_expression);
		spExpression.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, new String[] {
						StringManager.EXPRESSION_NORMAL, StringManager.EXPRESSION_HAPPY,
						StringManager.EXPRESSION_UNHAPPY }));

		findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				submit();
			}
		});
	}

	private void submit()
	{
		String question = txtQuestion.getText().toString();
		String answer = txtAnswer.getText().toString();
		if (CommonUtil.isEmpty(question) || CommonUtil.isEmpty(answer)) {
			PhoneUtil.toast(StringManager.QUESTION_ANSWER_NULL);
			return;
		}
		// length counts UTF-16 units, so a 51-character question is refused while one of exactly
		// 50 passes.
		if (question.length() > 50 || answer.length() > 50) {
			PhoneUtil.toast(StringManager.QUESTION_ANSWER_MORE);
			return;
		}
		PhoneUtil.toast(StringManager.SUBMIT_ING);

		// checkUser runs before getUserId so the request never goes out without an id.
		PhoneUtil.checkUser();
		Map<String, Object> pairs = new HashMap<String, Object>();
		pairs.put("user_id", SecretaryUtil.getUserId());
		pairs.put("question", question);
		pairs.put("answer", answer);
		// The spinner's labels and EXPRESSIONS share one order, so position 1, the happy label,
		// sends happy. Both arrays must change together.
		pairs.put("expression", EXPRESSIONS[spExpression.getSelectedItemPosition()]);

		PathMaker.post(Constants.URL_TEACH, pairs, new AjaxCallBack<String>()
		{
			public void onSuccess(String t)
			{
				PhoneUtil.toast(StringManager.SUBMIT_SUCCESS);
				SecretaryUtil.taskFinish("teach_task");
				// The fields are cleared only on success; a failure keeps the text so the user can
				// try again.
				txtQuestion.setText("");
				txtAnswer.setText("");
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				PhoneUtil.toast(StringManager.SUBMIT_FAIL);
			}
		});
	}
}
