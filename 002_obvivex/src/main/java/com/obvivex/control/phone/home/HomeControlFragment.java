/*
 * Remote-control screen that turns touches into key commands sent through a RemoteUtils client.
 * getInstance supplies the client, onCreateView inflates the layout, and initView wires three
 * input surfaces: the six buttons go to KeyTouchHandler, the four-way GossipView to
 * PieceClickHandler and the gesture pad to GestureControlHandler. Key mode and gesture mode are
 * sibling views, and only one is visible at a time. KeyWindowHandler switches between them from
 * the popup and also relays number keys. windowShowing, written by
 * KeyWindowHandler.windowShowOrDismiss, decides whether the popup show methods open a window or
 * dismiss the open ones.
 */
package com.obvivex.control.phone.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.MenuItem;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.view.touch.RemoteGestureView;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.GossipView;
import com.obvivex.control.phone.wiget.KeyModePopupWindow;
import com.obvivex.control.phone.wiget.NumberKeyPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeControlFragment extends OnliveBaseFragment {
    private static final String TAG = "=HomeControlFragment=";

    /**
     * Set from getActivity() in onCreateView before initView runs; the button images, popups and
     * VibratorFunction calls all read it.
     */
    Activity activity;
    /**
     * May be null: every sender checks it first, so commands are dropped until setOther supplies a
     * client.
     */
    RemoteUtils controlClient;
    CustomButton numberKeyButton;
    CustomButton backKeyButton;
    CustomButton homeKeyButton;
    CustomButton menuKeyButton;
    CustomButton volumeDownButton;
    CustomButton volumeUpButton;

    private RemoteGestureView gestureTouchView;
    private View rootView;
    /**
     * keyModeView and gestureModeView are switched by KeyWindowHandler; initView starts with key
     * mode shown.
     */
    View keyModeView;
    View gestureModeView;
    private KeyModePopupWindow keyModeWindow;
    private NumberKeyPopupWindow numberKeyWindow;

    /**
     * KeyWindowHandler writes both flags together. While windowShowing is true, the next show call
     * dismisses instead of opening.
     */
    boolean windowShowing = false;
    boolean windowVisible = false;
    /**
     * setupGossipKeys fills it in the order right, down, left, up. PieceClickHandler reads a title
     * by piece index, so index 0 is right and index 3 is up.
     */
    final List<MenuItem> keyItems = new ArrayList<>();
    /**
     * Starts as the key-mode label that KeyWindowHandler checks, matching the view initView shows,
     * and is passed to the key-mode popup under "key_mode".
     */
    String keyMode = "按键模式";

    /**
     * Builds four direction pieces, each a MenuItem with 3 as its second argument, and hands them
     * to the GossipView with a count of 4.
     */
    private void setupGossipKeys(View view) {
        final GossipView gossipView = (GossipView) view.findViewById(R.id.gossipview);

        MenuItem upItm = new MenuItem("up", 3);
        Drawable upIcn = getResources().getDrawable(R.drawable.key_up_normal);
        upItm.setImage(upIcn);

        MenuItem righItm = new MenuItem("right", 3);
        Drawable righIcn = getResources().getDrawable(R.drawable.key_right_normal);
        righItm.setImage(righIcn);

        MenuItem bottItm = new MenuItem("down", 3);
        Drawable bottIcn = getResources().getDrawable(R.drawable.key_down_normal);
        bottItm.setImage(bottIcn);

        MenuItem leftItm = new MenuItem("left", 3);
        Drawable leftIcn = getResources().getDrawable(R.drawable.key_left_normal);
        leftItm.setImage(leftIcn);

        // The add order, not the creation order, fixes which index each direction gets.
        keyItems.add(0, righItm);
        keyItems.add(1, bottItm);
        keyItems.add(2, leftItm);
        keyItems.add(3, upItm);

        gossipView.setItems(keyItems);
        gossipView.setNumber(4);
        gossipView.setOnPieceClickListener(new PieceClickHandler(this));
    }

    /**
     * Static bridge that lets PieceClickHandler reach the private sendDirectionKey.
     */
    static void accessSendDirectionKey(HomeControlFragment fragment, String itemTitle) {
        fragment.sendDirectionKey(itemTitle);
    }

    /**
     * The title is checked against all four directions. An unknown title sends nothing, but
     * VibratorFunction is still called because it follows the checks unconditionally.
     */
    private void sendDirectionKey(String itemTitle) {
        if (itemTitle.equals("right") && controlClient != null)
            controlClient.createControlKeyCodeJson("remote_control", "key_right");
        if (itemTitle.equals("left") && controlClient != null)
            controlClient.createControlKeyCodeJson("remote_control", "key_left");
        if (itemTitle.equals("up") && controlClient != null)
            controlClient.createControlKeyCodeJson("remote_control", "key_up");
        if (itemTitle.equals("down") && controlClient != null)
            controlClient.createControlKeyCodeJson("remote_control", "key_down");
        AppUtils.VibratorFunction(activity);
    }

    /**
     * Sets the client before the view exists, so controlClient is ready by onCreateView; passing
     * null leaves every command dropped.
     */
    public static HomeControlFragment getInstance(RemoteUtils remoteUtils) {
        HomeControlFragment fragment = new HomeControlFragment();
        fragment.setOther(remoteUtils);
        return fragment;
    }

    /**
     * Restores the normal image on all six buttons. KeyTouchHandler calls it on both press and
     * release, so at most one button shows its pressed image.
     */
    @SuppressLint("NewApi")
    final void resetKeyBackgrounds() {
        numberKeyButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_ott_normal));
        backKeyButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_back_normal));
        homeKeyButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_home_normal));
        menuKeyButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_menu_normal));
        volumeDownButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_volum_down_normal));
        volumeUpButton.setBackground(activity.getResources().getDrawable(
                R.drawable.key_volum_up_normal));
    }

    /**
     * Each popup field stays null until its show method first runs, hence the checks; a dismissed
     * window remains referenced.
     */
    final void dismissWindows() {
        if (keyModeWindow != null) {
            keyModeWindow.dismiss();
        }
        if (numberKeyWindow != null) {
            numberKeyWindow.dismiss();
        }
    }

    /**
     * activity must already be set, because gestureTouchView.initViews receives it. Each button
     * gets its own KeyTouchHandler, which tells the buttons apart by view id.
     */
    public void initView(View view) {
        numberKeyButton = (CustomButton) view.findViewById(R.id.control_key_number_btn);
        numberKeyButton.setOnTouchListener(new KeyTouchHandler(this));
        backKeyButton = (CustomButton) view.findViewById(R.id.control_key_back_btn);
        backKeyButton.setOnTouchListener(new KeyTouchHandler(this));
        homeKeyButton = (CustomButton) view.findViewById(R.id.control_key_home_btn);
        homeKeyButton.setOnTouchListener(new KeyTouchHandler(this));
        menuKeyButton = (CustomButton) view.findViewById(R.id.control_key_menu_btn);
        menuKeyButton.setOnTouchListener(new KeyTouchHandler(this));
        volumeDownButton = (CustomButton) view.findViewById(R.id.control_key_volum_down_btn);
        volumeDownButton.setOnTouchListener(new KeyTouchHandler(this));
        volumeUpButton = (CustomButton) view.findViewById(R.id.control_key_volum_up_btn);
        volumeUpButton.setOnTouchListener(new KeyTouchHandler(this));

        keyModeView = view.findViewById(R.id.home_key_mode);
        keyModeView.setVisibility(View.VISIBLE);
        setupGossipKeys(view);

        // Gesture mode starts hidden so only the key pad shows, which matches keyMode's initial
        // value.
        gestureModeView = view.findViewById(R.id.home_key_gesture);
        gestureModeView.setVisibility(View.GONE);
        gestureTouchView = (RemoteGestureView) view.findViewById(R.id.control_gesture_touchview);
        gestureTouchView.initViews(activity);
        gestureTouchView.setControlImpl(new GestureControlHandler(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        rootView = inflater.inflate(R.layout.home_remotecontrol_fragment, paramViewGroup, false);
        // Assigned before initView, which passes it on and uses it through the touch handlers.
        activity = getActivity();
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Closes any open popup before the fragment is destroyed.
        dismissWindows();
        super.onDestroy();
    }

    /**
     * Can replace the client at any time, because every sender reads the field when it sends.
     */
    public void setOther(RemoteUtils controlClient) {
        this.controlClient = controlClient;
    }

    /**
     * Toggle: while a window is showing, both popups are dismissed instead. Otherwise a 150dp by
     * 200dp key-mode popup opens at the given view, carrying the current keyMode.
     */
    public void showKeyModeWindow(View view) {
        if (windowShowing) {
            dismissWindows();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key_mode", keyMode);

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(
                    R.layout.home_r_control_key_mode_window, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            int width = activity.getResources().getDimensionPixelSize(
                    R.dimen.common_measure_150dp);
            int height = activity.getResources().getDimensionPixelSize(
                    R.dimen.common_measure_200dp);

            // KeyWindowHandler receives the popup's mode choice and its show/dismiss callbacks.
            keyModeWindow = new KeyModePopupWindow(activity, popView, width, height, bundle, new KeyWindowHandler(this));
            keyModeWindow.show(view);
        }
    }

    /**
     * Same toggle for the 370dp by 470dp number pad, anchored at rootView; KeyTouchHandler calls
     * it when the number button is released.
     */
    public void showKeyNumberWindow() {
        if (windowShowing) {
            dismissWindows();
        } else {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(
                    R.layout.home_r_control_key_number_window, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            int width = activity.getResources().getDimensionPixelSize(
                    R.dimen.common_measure_370dp);
            int height = activity.getResources().getDimensionPixelSize(
                    R.dimen.common_measure_470dp);

            numberKeyWindow = new NumberKeyPopupWindow(activity, popView, width, height, new KeyWindowHandler(this));
            numberKeyWindow.show(rootView);
        }
    }
}
