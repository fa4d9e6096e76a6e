/*
 * Draws a filled circle in the paint colour with an optional drawable centred on it. Builder
 * gathers colour, drawable, gravity and dp margins. create sizes the view from the display
 * density, attaches it to the activity's content frame and returns it; no click handling is set
 * here.
 */
package com.fendevo.membership;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A round button drawn in its colour with its drawable in the middle, floating over the
 * activity's content.
 */
public class FloatingActionButton extends View {
	private static final int SIZE_DP = 56;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable drawable;

	public FloatingActionButton(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the shorter side, so a non-square view still shows a centred circle.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
		if (drawable != null) {
			// The drawable keeps its intrinsic size: in a 112 px view with a 48 px icon, left is
			// (112 - 48) / 2 = 32. A larger icon gets a negative offset and spills past the
			// circle.
			int left = (getWidth() - drawable.getIntrinsicWidth()) / 2;
			int top = (getHeight() - drawable.getIntrinsicHeight()) / 2;
			drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
	}

	public static class Builder {
		private final Activity activity;
		private Drawable drawable;
		private int buttonColor = Color.WHITE;
		private int gravity = Gravity.BOTTOM | Gravity.RIGHT;
		private int left, top, right, bottom;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder withDrawable(Drawable drawable) {
			this.drawable = drawable;
			return this;
		}

		public Builder withButtonColor(int color) {
			this.buttonColor = color;
			return this;
		}

		public Builder withGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		/** Margins in dp. */
		public Builder withMargins(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			return this;
		}

		/** Adds the button to the activity's content view at the gravity and margins given. */
		public FloatingActionButton create() {
			FloatingActionButton button = new FloatingActionButton(activity);
			button.drawable = drawable;
			button.paint.setColor(buttonColor);
			// The button is 56 dp square; at density 2.0 that is 112 px, with the fraction
			// truncated by the int cast.
			float density = activity.getResources().getDisplayMetrics().density;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (SIZE_DP * density),
					(int) (SIZE_DP * density), gravity);
			// Margins are scaled the same way. The content frame is a FrameLayout, so the gravity
			// in these params places the button, and being added last it draws above the views
			// already there.
			params.setMargins((int) (left * density), (int) (top * density), (int) (right * density),
					(int) (bottom * density));
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, params);
			return button;
		}
	}
}
