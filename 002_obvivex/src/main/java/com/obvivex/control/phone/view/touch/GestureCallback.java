package com.obvivex.control.phone.view.touch;

/**
 * 
 * 遥控器手势监听回调
 * 
 *
 */
public interface GestureCallback {

    /** 向右 */
    public void swipeLeftToRight();

    /** 向左 */
    public void swipeRightToLeft();

    /** 向下 */
    public void swipeUpToDown();

    /** 向上 */
    public void swipeDownToUp();

    /** 点击 */
    public void onTap();

    /**
     * 按下坐标 x y
     */
    public void downPosition(float downX, float downY);

    /**
     * 松开坐标x y
     */
    public void upPosition(float upX, float upY);
}
