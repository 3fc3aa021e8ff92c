package com.zzhoujay.richtext;

/**
 * Stand-in for zzhoujay's RichText library entry point: RichText.from(text) starts a
 * RichTextConfig.RichTextConfigBuild whose into(textView) renders the HTML into the TextView.
 */
public class RichText {

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
