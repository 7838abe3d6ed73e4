/*
 * Builds a themed dialog from dialog_custom that holds a message and up to two buttons. Builder
 * only records the texts and listeners; create sets up the layout and wires the buttons. A button
 * click calls its listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE and does nothing
 * else. The listener must therefore dismiss the dialog itself.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hht.lucky.R;

/**
 * 提示框：一句话和至多两个按钮，按钮把本框交给各自的监听
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String message;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		/**
		 * Each create makes a new dialog from the recorded values, so one Builder can create
		 * several.
		 */
		public CustomDialog create() {
			CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_theme);
			dialog.setContentView(R.layout.dialog_custom);
			((TextView) dialog.findViewById(R.id.lb_message)).setText(message);
			setButton(dialog, R.id.btn_positive, positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			setButton(dialog, R.id.btn_negative, negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		private void setButton(final CustomDialog dialog, int id, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) dialog.findViewById(id);
			// A null text means the setter was never called, and the button is hidden. A builder
			// with only a positive button therefore shows one button.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// which tells a shared listener which of the two buttons fired.
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
