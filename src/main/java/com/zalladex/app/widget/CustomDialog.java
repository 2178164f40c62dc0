/*
 * A themed message dialog with up to two buttons, built only through Builder, since the
 * constructor is private. The Builder collects the message and each button's text and listener.
 * create inflates dialog_custom, sets the message and wires both buttons through bind.
 */
package com.zalladex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xiaolai.hht.R;

/**
 * A message with one or two buttons. Each button calls its listener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE; a button without a listener is not shown.
 */
public class CustomDialog extends Dialog {

	private CustomDialog(Context context, int theme) {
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

		/**
		 * A null message leaves the message view empty.
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * A later call replaces the earlier text and listener.
		 */
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public CustomDialog create() {
			// Every create call makes a new dialog, so one Builder can make several.
			final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_theme);
			View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
			((TextView) layout.findViewById(R.id.message)).setText(message);
			bind(dialog, (Button) layout.findViewById(R.id.positiveButton), positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			bind(dialog, (Button) layout.findViewById(R.id.negativeButton), negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(layout);
			return dialog;
		}

		private void bind(final CustomDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// With no listener the button is GONE, so it takes no space, and its text is ignored.
			if (listener == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			// The click does not close the dialog; the listener must call dismiss itself.
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
