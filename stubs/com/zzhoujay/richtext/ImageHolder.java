package com.zzhoujay.richtext;

/**
 * Stand-in for RichText's per-image holder handed to ImageFixCallback (the stand-in loads no
 * images, so it never makes one).
 */
public class ImageHolder {

    public void setSize(int width, int height) {
    }

    public enum ScaleType {
        fit_xy
    }

    public static class SizeHolder {
        public void setSize(int width, int height) {
        }
    }
}
