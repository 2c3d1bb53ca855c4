/*
 * Callback that receives the int score of a clicked piece.
 */
package com.obvivex.control.phone.wiget;

public interface PieceClickListener {
    void onPieceClick(int score);
}
