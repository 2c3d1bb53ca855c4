/*
 * Grid view that draws divider lines between its visible children after they are drawn. The column
 * count is the grid width divided by the first child's width. Each child gets a right line unless
 * it ends a row, and a bottom line unless it is in the last row. Empty cells after a partly filled
 * last row get vertical lines too.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.obvivex.control.phone.R;

public class CustomRemoteAppGridView extends GridView {

	public CustomRemoteAppGridView(Context context) {
		super(context);
	}

	/**
	 * Set only by the two-argument constructor; dispatchDraw reads colour resources through it.
	 */
	private Context context;

	public CustomRemoteAppGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomRemoteAppGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		int sdk = Build.VERSION.SDK_INT;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Worked example: a width of 300 and a child width of 100 give 3 columns. Seven visible
		// children make 3 rows, so lineCount is 2, and children 1 to 6 get bottom lines.
		if (getChildAt(0) != null) {
			// 获取第一个item
			 View  childView = getChildAt(0);
			 //计算grid的列数
			int columnCount = getWidth() / childView.getWidth();
			// 获取item的总个数
			int viewSize = getChildCount();
			// 计算除最后一行外的行数
			int lineCount = (viewSize % columnCount == 0 ? viewSize
					/ columnCount : viewSize / columnCount + 1) - 1;

			// 不是最后一列就绘制右边的线，每行的最后一个除外
			// 不是最后一行就绘制下边的线，最后一行除外
			Paint paint = new Paint(); // 颜色
			Paint paint2 = new Paint(); // 颜色
			// Both paints use the bg_line colour and a 1px stroke. Each line is drawn twice, the
			// second copy one pixel to the right or below the first.
			paint.setStyle(Paint.Style.STROKE);
			paint2.setStyle(Paint.Style.STROKE);

			// 线宽
			context.getResources().getDimensionPixelSize(
					R.dimen.common_measure_1dp);

			paint.setStrokeWidth(1);

			paint2.setStrokeWidth(1);

			// 线颜色
			paint.setColor(context.getResources().getColor(
					R.color.bg_line));
			paint2.setColor(context.getResources().getColor(
					R.color.bg_line));
			for (int i = 0; i < viewSize; i++) {
				// 右边的线和底部的线
				childView = getChildAt(i);
				// 每一行的最后一个childView除外
				if ((i + 1) % columnCount != 0) {
					canvas.drawLine(childView.getRight(), childView.getTop(),
							childView.getRight(), childView.getBottom(), paint);
					canvas.drawLine(childView.getRight() + 1, childView.getTop(),
							childView.getRight() + 1, childView.getBottom(), paint2);
				}

				if (i + 1 <= lineCount * columnCount) {
					// 最后一行不需要绘制
					canvas.drawLine(childView.getLeft(), childView.getBottom(),
							childView.getRight(), childView.getBottom(), paint);
					canvas.drawLine(childView.getLeft(), childView.getBottom() + 1,
							childView.getRight(), childView.getBottom() + 1,
							paint2);
				}
			}
			// 前几行都是填满的,只剩下最后一行需要绘制,根据最后一个childview划分
			if (viewSize % columnCount != 0) {
				// In the example, 7 % 3 is 1, so two more vertical lines are drawn at the last
				// child's right edge plus 0 and then 1 child widths, marking the empty cells.
				for (int i = 0; i < columnCount - viewSize % columnCount; i++) {
					// 获得最后一行长度直接用上一个childview的位置和长度相加
					childView = getChildAt(viewSize - 1);
					canvas.drawLine(childView.getRight() + childView.getWidth()
							* i, childView.getTop(),
							childView.getRight() + childView.getWidth() * i,
							childView.getBottom(), paint);

					canvas.drawLine(
							childView.getRight() + childView.getWidth() * i + 1,
							childView.getTop(),
							childView.getRight() + childView.getWidth() * i + 1,
							childView.getBottom(), paint2);
				}
			}
		}

	}
}
