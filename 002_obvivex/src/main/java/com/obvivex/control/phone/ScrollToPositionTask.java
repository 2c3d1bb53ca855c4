/*
 * Runnable that, when run, selects in the activity's grid the position fixed at construction.
 */
package com.obvivex.control.phone;

class ScrollToPositionTask implements Runnable {
    final OnliveEPGActivity activity;
    private final int position;
    
    ScrollToPositionTask(OnliveEPGActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void run() {
        activity.gridView.setSelection(position);

    }
}
