package com.zenmeza.brainteasers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose letters are filled with the wave picture (R.drawable.wave) instead of a plain
 * colour. maskX moves the wave along the text; Titanic animates it.
 */
public class TitanicTextView extends TextView {
	private BitmapShader shader;
	private int waveHeight;
	private final Matrix shaderMatrix = new Matrix();
	private float maskX;

	public TitanicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public float getMaskX() {
		return maskX;
	}

	public void setMaskX(float maskX) {
		this.maskX = maskX;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (shader == null) {
			Bitmap wave = BitmapFactory.decodeResource(getResources(), R.drawable.wave);
			shader = new BitmapShader(wave, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
			getPaint().setShader(shader);
			waveHeight = wave.getHeight();
		}
		// The dark water line of the wave sits at the middle of the text.
		shaderMatrix.setTranslate(maskX, (getHeight() - waveHeight) / 2f);
		shader.setLocalMatrix(shaderMatrix);
		super.onDraw(canvas);
	}
}
