package com.zzhoujay.richtext;

/**
 * Stand-in for RichText's source kinds.
 */
public enum RichType {
    html
}
