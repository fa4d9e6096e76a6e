/*
 * Builds a themed dialog from the progress_hud layout, sets its message and cancel behaviour,
 * shows it and starts the frame animation on the spinner image's background.
 */
package com.elritor.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritor.lib.R;

/**
 * A dialog with a turning spinner over a message.
 */
public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Shows the HUD with the message. The spinner always turns, so indeterminate changes nothing.
	 */
	public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
			boolean cancelable, OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
		// The content view has to be set before the message and spinner views can be found in the
		// dialog.
		dialog.setContentView(R.layout.progress_hud);
		((TextView) dialog.findViewById(R.id.message)).setText(message);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		// The spinner's background must be an AnimationDrawable for the cast below, and the
		// animation starts only once the dialog is shown.
		ImageView spinner = (ImageView) dialog.findViewById(R.id.spinnerImageView);
		((AnimationDrawable) spinner.getBackground()).start();
		return dialog;
	}
}
