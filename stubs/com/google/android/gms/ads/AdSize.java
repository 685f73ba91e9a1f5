// Stand-in for the mobile ads SDK's AdSize, in dp.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Here 320x50; the SDK's INVALID is 0x0.
     */
    public static final AdSize INVALID = new AdSize(320, 50);

    public final int width;
    public final int height;
    public boolean n;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
