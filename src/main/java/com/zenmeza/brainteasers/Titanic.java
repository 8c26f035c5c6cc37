package com.zenmeza.brainteasers;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Runs the wave of a TitanicTextView: the wave moves along the text, over and over, until the
 * view leaves the screen.
 */
public class Titanic {
	public void start(TitanicTextView textView) {
		final ObjectAnimator wave = ObjectAnimator.ofFloat(textView, "maskX", 0, 200);
		wave.setRepeatCount(ValueAnimator.INFINITE);
		wave.setDuration(1000);
		wave.setInterpolator(new LinearInterpolator());
		textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				wave.cancel();
			}
		});
		wave.start();
	}
}
