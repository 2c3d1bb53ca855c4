package com.obvivex.control.phone.view.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势效果: 在按下处显示手势的方向 (上下左右) 或确定
 */
public class RemoteGestureShowView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String mark;
	private int x;
	private int y;

	public RemoteGestureShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void show(String mark, int x, int y) {
		this.mark = mark;
		this.x = x;
		this.y = y;
		invalidate();
	}

	public void touchClearShow() {
		mark = null;
		invalidate();
	}

	public void touchShowUp(int x, int y) {
		show("↑", x, y);
	}

	public void touchShowDown(int x, int y) {
		show("↓", x, y);
	}

	public void touchShowLeft(int x, int y) {
		show("←", x, y);
	}

	public void touchShowRight(int x, int y) {
		show("→", x, y);
	}

	public void touchShowOk(int x, int y) {
		show("OK", x, y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mark == null) {
			return;
		}
		paint.setColor(Color.argb(160, 79, 195, 247));
		canvas.drawCircle(x, y, 60, paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(48);
		canvas.drawText(mark, x, y + 16, paint);
	}
}
