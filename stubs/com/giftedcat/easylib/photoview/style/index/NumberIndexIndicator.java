package com.giftedcat.easylib.photoview.style.index;

/**
 * Stand-in for easylib's "n/total" page indicator; the stand-in viewer shows one image and draws
 * no indicator.
 */
public class NumberIndexIndicator {
}
