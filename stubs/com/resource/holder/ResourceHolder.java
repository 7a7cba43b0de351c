// Stand-in for an outside playback resource holder (com.resource.holder.ResourceHolder).
// DashBoard only stops and releases one in onDestroy, and nothing in the app creates one.
package com.resource.holder;

/**
 * Holds a playing resource. Here it holds none, so stopping and releasing do nothing.
 */
public class ResourceHolder {

    public void stop() {
    }

    public void release() {
    }
}
