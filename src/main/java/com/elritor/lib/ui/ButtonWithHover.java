/*
 * A Button whose whole view, text and background alike, turns half transparent while pressed.
 */
package com.elritor.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button that dims while it is pressed.
 */
public class ButtonWithHover extends Button {

	public ButtonWithHover(Context context) {
		super(context);
	}

	public ButtonWithHover(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ButtonWithHover(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void drawableStateChanged() {
		// Runs on every drawable state change, so the alpha goes back to 1 as soon as the press
		// ends.
		super.drawableStateChanged();
		setAlpha(isPressed() ? 0.5f : 1f);
	}
}
