// Stand-in for the closed ad SDK (no registry serves it): only what the project calls.
package com.mob4399.adunion.model;

/**
 * Width and height of a native ad view, in pixels or ViewGroup.LayoutParams constants.
 */
public class NativeAdSize {
    public final int width;
    public final int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
