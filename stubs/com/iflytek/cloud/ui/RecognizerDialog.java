package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import java.util.Collections;

/**
 * Stand-in for the speech dialog (no microphone or speech service here): a plain dialog where the
 * words are typed in place of speech, delivered as one dictation result, {"ws":[{"cw":[{"w":…}]}]},
 * that is the last. An empty entry is an error: no speech was heard.
 */
public class RecognizerDialog {

	private Context context;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		this.context = context;
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		final EditText words = new EditText(context);
		new AlertDialog.Builder(context).setTitle("请说话").setView(words)
				.setPositiveButton("说完了", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String text = words.getText().toString();
						if (text.length() == 0) {
							listener.onError(new SpeechError("您好像没有说话哦~"));
						} else {
							// isLast is always true, so there is one result per session, where the
							// real dialog can deliver several partial results before the last.
							listener.onResult(new RecognizerResult(new Gson().toJson(
									Collections.singletonMap("ws", Collections.singletonList(
											Collections.singletonMap("cw", Collections.singletonList(
													Collections.singletonMap("w", text))))))), true);
						}
					}
				}).show();
	}
}
