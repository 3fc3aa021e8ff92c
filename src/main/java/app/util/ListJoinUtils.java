/*
 * Converts between a list and a single comma-joined string; an item that contains a comma splits
 * apart on the way back.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表与逗号分隔字符串的互转
 */
public class ListJoinUtils {

    public static String join(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static List<String> splitToList(String text) {
        // The result is copied into an ArrayList because Arrays.asList is fixed-size. split drops
        // trailing empty parts, so "a,b," gives [a, b].
        return new ArrayList<>(Arrays.asList(text.split(",")));
    }
}
