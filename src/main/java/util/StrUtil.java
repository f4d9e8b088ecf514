/*
 * Groups small static helpers that build strings by concatenation or by StringBuilder appends. It
 * also has a linear scale-and-offset formula, a colour setter for a TextView, a RecyclerView
 * description appended to a builder, and a verbose log line. The helpers keep no state. Those that
 * take a StringBuilder append to the caller's builder rather than a copy, so its earlier contents
 * stay in front of the result.
 */
package util;

import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.lovetimehandbook_android.base.BaseActivity;

import e.e.a.a.a.b.j_2;

import java.util.ArrayList;

public class StrUtil {
    /**
     * Subtracts b, scales by c, then adds d: with a=5, b=1, c=2 and d=3 the result is (5-1)*2+3 =
     * 11.
     */
    public static float scaleWithOffset(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Adds the result of builder.c() to list, then returns a fresh j_2.b on which a(type) has been
     * called, not the builder that was passed in.
     */
    public static j_2.b collectAndBuild(j_2.b builder, ArrayList list, Class type) {
        list.add(builder.c());
        j_2.b newBuilder = new j_2.b();
        newBuilder.a(type);
        return newBuilder;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the given builder and returns its whole contents. If sb holds "x", num is 3 and
     * suffix is "px", the result is "x3px", and sb keeps that text afterwards.
     */
    public static String buildIntString(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String buildCombinedString(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder createSBWithPrefix(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending. The long variant
     * below works the same way.
     */
    public static StringBuilder sbAppendIntSuffix(String prefix, int num, String suffix) {
        return new StringBuilder().append(prefix).append(num).append(suffix);
    }

    public static StringBuilder sbAppendLongSuffix(String prefix, long num, String suffix) {
        return new StringBuilder().append(prefix).append(num).append(suffix);
    }

    public static StringBuilder sbAppendTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder sbAppendThreeStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder sbAppendFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * id is a colour resource id resolved through the activity's resources, not a colour value.
     */
    public static void setTextColor(BaseActivity activity, int id, TextView view) {
        view.setTextColor(activity.getResources().getColor(id));
    }

    /**
     * Appends a space, then the RecyclerView, its adapter, its layout manager and its context in
     * that order, each through String.valueOf. A missing adapter or layout manager therefore shows
     * as "null".
     */
    public static String buildWithExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" ").append(view).append(", adapter:").append(view.getAdapter())
                .append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }

    /**
     * Logs at verbose level under tag, with the fragment's toString placed straight after prefix
     * and no separator.
     */
    public static void logWithPrefix(String prefix, Fragment fragment, String tag) {
        Log.v(tag, prefix + fragment);
    }

    /**
     * Returns nothing and appends the three parts to sb in order: "a", '-' and "b" add "a-b".
     */
    public static void appendWithChar(StringBuilder sb, String prefixA, char c, String suffixB) {
        sb.append(prefixA);
        sb.append(c);
        sb.append(suffixB);
    }

    public static void sbAppendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Plain + concatenation, where a null String or object argument appears as the text "null".
     */
    public static String concatPrefixWithInt(String a, int b) {
        return a + b;
    }

    public static String concatPrefixStringIntSuffix(String prefix, int num, String suffix) {
        return prefix + num + suffix;
    }

    public static String concatPrefixWithLong(String a, long b) {
        return a + b;
    }

    public static String concatPrefixWithUri(String a, Uri b) {
        return a + b;
    }

    public static String concatPrefixWithFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    /**
     * The order is prefix, then middle, then num: ("a", "b", 7) gives "ab7".
     */
    public static String concatPrefixStringThreeInt(String prefix, String middle, int num) {
        return prefix + middle + num;
    }
}
