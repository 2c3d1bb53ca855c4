/*
 * Layout that hosts the gesture overlay and wires touches to it. initViews inflates the overlay
 * layout into this view, looks up the RemoteGestureShowView and attaches a GestureTouchListener
 * that drives a RemoteGestureAdapter; until it runs, showView is null. The adapter and the handler
 * read the package-private fields directly: press point, show view, handler, context and the
 * optional GestureListener.
 */
package com.obvivex.control.phone.view.touch;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.GestureListener;

/**
 * 控制屏幕手势View
 * 
 *
 */

public class RemoteGestureView extends RelativeLayout {
	/**
	 * 监听回调类型 0上1下2左3右4确定
	 */
	public static final int GESTURE_UP = 0x00;
	public static final int GESTURE_DOWN = 0x01;
	public static final int GESTURE_LEFT = 0x02;
	public static final int GESTURE_RIGHT = 0x03;
	public static final int GESTURE_ENTER = 0x04;
	public static final int GESTURE_IDLE = 0x05;

	int downX = 0;
	int downY = 0;

	/**
	 * 手势与触屏手势控制实现类
	 */
	GestureListener controlImpl;

	/**
	 * 手势与触屏手势展示
	 */
	RemoteGestureShowView showView;
	/**
	 * Created along with the view, so it posts to the looper of the thread that built the view.
	 */
	Handler handler = new RemoteGestureHandler(this);

	/**
	 * 上下文
	 */
	Context context;

	/**
	 * 默认初始化方法
	 * 
	 * @param context
	 * @param attributeSet
	 */
	public RemoteGestureView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}

	/**
	 * 在代码中初始化
	 * 
	 * @param context
	 */
	public RemoteGestureView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 手势与触屏手势动画处理，启动定时清屏动画，防止滑动操作后长时间保持屏幕存在操作图标
	 */
	final void showAndClear() {
		if (showView != null) {
			showView.setVisibility(View.VISIBLE);
			showView.touchClearShow();
		}
	}

	/**
	 * 根据不同类型展示手势效果
	 * 
	 * @param type
	 */
	public void doResult(int type) {
		// showView is used here without a null check, so initViews must have run first. Unknown
		// types, GESTURE_IDLE included, draw nothing.
		switch (type) {
		case GESTURE_UP:
			showView.touchShowUp(downX, downY);
			break;
		case GESTURE_DOWN:
			showView.touchShowDown(downX, downY);
			break;
		case GESTURE_LEFT:
			showView.touchShowLeft(downX, downY);
			break;
		case GESTURE_RIGHT:
			showView.touchShowRight(downX, downY);
			break;
		case GESTURE_ENTER:
			showView.touchShowOk(downX, downY);
			break;
		}
	}

	/**
	 * 初始化手势view视图
	 */
	public void initViews(Context context) {
		// Passing this as root attaches the inflated layout to this view and returns this view, so
		// the touch listener covers the whole gesture view.
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.home_r_control_gesture_touchshowview, this);
		showView = (RemoteGestureShowView) view
				.findViewById(R.id.control_gesture_touchshowview);
		view.setOnTouchListener(new GestureTouchListener(
				new RemoteGestureAdapter(this)));
	}

	public boolean isIsvibrator() {
		return vibrator;
	}

	private boolean vibrator;

	public void setControlImpl(GestureListener controlImpl) {
		this.controlImpl = controlImpl;
	}

	public void setIsvibrator(boolean isIsvibrator) {
		this.vibrator = isIsvibrator;
	}

}
