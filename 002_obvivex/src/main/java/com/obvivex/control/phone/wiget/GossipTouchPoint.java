/*
 * Mutable x and y coordinate pair, each point bound to the GossipView given at construction.
 */
package com.obvivex.control.phone.wiget;

public class GossipTouchPoint {
    final GossipView gossipView;
    public float x;
    public float y;

    public GossipTouchPoint(final GossipView gossipView, final float x, final float y) {
        this.gossipView = gossipView;
        this.x = x;
        this.y = y;
    }
}
