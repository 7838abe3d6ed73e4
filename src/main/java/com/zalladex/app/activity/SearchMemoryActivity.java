/*
 * Lets the user look up what the server remembers for a question and delete one entry. A tap on
 * search posts the question with the user id, and Gson turns the JSON reply into Knowledge, whose
 * list goes to MemoryListAdapter. A tap on an entry opens a CustomDialog to confirm. On
 * confirmation the entry's id is posted for deletion, and after a success the search runs again so
 * the list no longer shows that entry. Every request is built from userPairs, which makes sure a
 * user id exists first.
 */
package com.zalladex.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hht.lucky.R;
import com.zalladex.app.adapter.MemoryListAdapter;
import com.zalladex.app.apputils.CommonUtil;
import com.zalladex.app.apputils.Constants;
import com.zalladex.app.apputils.PathMaker;
import com.zalladex.app.apputils.PhoneUtil;
import com.zalladex.app.apputils.SecretaryUtil;
import com.zalladex.app.apputils.StringManager;
import com.zalladex.app.model.Knowledge;
import com.zalladex.app.widget.CustomDialog;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 查找记忆，删除其中一条
 */
public class SearchMemoryActivity extends Activity
{

	private EditText txtQuestion;
	private MemoryListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_memory);

		txtQuestion = (EditText) findViewById(R.id.txt_question);
		adapter = new MemoryListAdapter(this);
		adapter.setOnItemClickListener(new MemoryListAdapter.OnItemClickListener()
		{
			public void onItemClick(Knowledge.knowledgeList knowledge)
			{
				askDelete(knowledge);
			}
		});
		((ListView) findViewById(R.id.list_memory)).setAdapter(adapter);

		findViewById(R.id.btn_search).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				search();
			}
		});
	}

	/**
	 * Reads the text box at call time, so a rerun after a delete uses whatever the box holds then.
	 * An empty box stops here with a toast and sends no request; spaces count as text.
	 */
	private void search()
	{
		String question = txtQuestion.getText().toString();
		if (CommonUtil.isEmpty(question)) {
			PhoneUtil.toast(StringManager.QUESTION_NULL);
			return;
		}
		PhoneUtil.toast(StringManager.MEMORY_LOADING);

		Map<String, Object> pairs = userPairs();
		pairs.put("question", question);
		PathMaker.post(Constants.URL_SEARCH_MEMORY, pairs, new AjaxCallBack<String>()
		{
			public void onSuccess(String t)
			{
				// Gson maps the reply's list field onto Knowledge, and each entry carries the id
				// that delete later sends back.
				Knowledge knowledge = new Gson().fromJson(t, Knowledge.class);
				adapter.setKnowledgeList(knowledge.getList());
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				PhoneUtil.toast(StringManager.NO_NET);
			}
		});
	}

	/**
	 * The entry is final so the button listener can still reach it after this method returns.
	 */
	private void askDelete(final Knowledge.knowledgeList knowledge)
	{
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage("确定要删除这条记忆吗？");
		builder.setPositiveButton(StringManager.SUBMIT, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// CustomDialog buttons only call their listener, so the dialog is closed here
				// before the request starts.
				dialog.dismiss();
				delete(knowledge);
			}
		});
		builder.setNegativeButton(StringManager.CANCEL, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private void delete(Knowledge.knowledgeList knowledge)
	{
		PhoneUtil.toast(StringManager.DELETE_ING);

		Map<String, Object> pairs = userPairs();
		pairs.put("id", knowledge.getId());
		PathMaker.post(Constants.URL_DELETE_MEMORY, pairs, new AjaxCallBack<String>()
		{
			public void onSuccess(String t)
			{
				PhoneUtil.toast(StringManager.DELETE_SUCCESS);
				// Searching again refreshes the list without the deleted entry. Because it
				// re-reads the text box, an emptied box gives a QUESTION_NULL toast instead.
				search();
			}

			public void onFailure(Throwable t, int errorNo, String strMsg)
			{
				PhoneUtil.toast(StringManager.DELETE_FAIL);
			}
		});
	}

	/**
	 * Each call returns a new map that the caller adds its own pairs to. checkUser runs first so
	 * that even the first request carries a user id.
	 */
	private Map<String, Object> userPairs()
	{
		PhoneUtil.checkUser();
		Map<String, Object> pairs = new HashMap<String, Object>();
		pairs.put("user_id", SecretaryUtil.getUserId());
		return pairs;
	}
}
