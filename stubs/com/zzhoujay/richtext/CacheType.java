package com.zzhoujay.richtext;

/**
 * Stand-in for RichText's cache kinds.
 */
public enum CacheType {
    all
}
