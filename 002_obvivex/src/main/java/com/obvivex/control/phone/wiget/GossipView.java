package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvivex.control.phone.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形方向键: 外环按顺时针从右方开始分为 number 块 (4 块时 0 右, 1 下, 2 左, 3 上), 中心为确定键.
 * 点击报告块的序号, 中心为 -1, 圆外为 -2.
 */
public class GossipView extends View {
	private static final float CENTRE_RATIO = 0.35f;
	private List<MenuItem> items = new ArrayList<MenuItem>();
	private int number = 4;
	private PieceClickListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private GossipTouchPoint downPoint;
	private int pressedPiece = -2;

	public GossipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItems(List<MenuItem> items) {
		this.items = items;
		invalidate();
	}

	public void setNumber(int number) {
		this.number = number;
		invalidate();
	}

	public void setOnPieceClickListener(PieceClickListener listener) {
		this.listener = listener;
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) / 2f;
	}

	/**
	 * 触点所在的块: 中心 -1, 圆外 -2
	 */
	int pieceAt(float x, float y) {
		float dx = x - getWidth() / 2f;
		float dy = y - getHeight() / 2f;
		double distance = Math.sqrt(dx * dx + dy * dy);
		if (distance > radius()) {
			return -2;
		}
		if (distance <= radius() * CENTRE_RATIO) {
			return -1;
		}
		double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 360 + 180.0 / number) % 360;
		return (int) (degrees / (360.0 / number));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downPoint = new GossipTouchPoint(this, event.getX(), event.getY());
			pressedPiece = pieceAt(event.getX(), event.getY());
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			int piece = pieceAt(event.getX(), event.getY());
			if (downPoint != null && piece == pieceAt(downPoint.x, downPoint.y) && listener != null) {
				listener.onPieceClick(piece);
			}
			pressedPiece = -2;
			downPoint = null;
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			pressedPiece = -2;
			downPoint = null;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float r = radius();
		RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
		float sweep = 360f / number;
		for (int i = 0; i < number; i++) {
			paint.setColor(i == pressedPiece ? Color.rgb(79, 195, 247) : Color.rgb(55, 71, 79));
			canvas.drawArc(oval, i * sweep - sweep / 2, sweep, true, paint);
			if (i < items.size() && items.get(i).getImage() != null) {
				double angle = Math.toRadians(i * sweep);
				int ix = (int) (cx + Math.cos(angle) * r * 0.68f);
				int iy = (int) (cy + Math.sin(angle) * r * 0.68f);
				int half = (int) (r * 0.15f);
				Drawable image = items.get(i).getImage();
				image.setBounds(ix - half, iy - half, ix + half, iy + half);
				image.draw(canvas);
			}
		}
		paint.setColor(pressedPiece == -1 ? Color.rgb(79, 195, 247) : Color.rgb(38, 50, 56));
		canvas.drawCircle(cx, cy, r * CENTRE_RATIO, paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(r * 0.18f);
		canvas.drawText("OK", cx, cy + r * 0.06f, paint);
	}
}
