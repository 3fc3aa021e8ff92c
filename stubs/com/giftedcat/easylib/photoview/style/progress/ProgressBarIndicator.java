package com.giftedcat.easylib.photoview.style.progress;

/**
 * Stand-in for easylib's loading progress indicator; the stand-in viewer draws no progress.
 */
public class ProgressBarIndicator {
}
