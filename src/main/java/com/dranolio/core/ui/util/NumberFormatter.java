/*
 * Formats counts and second offsets for display. formatNumber shortens an int to a k or m suffix
 * with at most one truncated decimal, and the time-diff methods build a signed, coloured
 * elapsed-time span with an optional string resource appended.
 */
package com.dranolio.core.ui.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import com.dranolio.core.ui.R;

import java.util.Locale;

public final class NumberFormatter {
  private static final int MILLION = 1000000;

  private static final int TEN_MILLION = 10000000;

  private static final int TEN_THOUSAND = 10000;

  private static final int THOUSAND = 1000;

  private NumberFormatter() {}

  /**
   * Negative numbers fall into the first branch and print unchanged.
   */
  public static String formatNumber(int number) {
    if (number < THOUSAND) {
      return String.valueOf(number);
    }
    if (number < TEN_THOUSAND) {
      // one decimal place, dropped when it is zero
      float value = number / 100 / 10.0F;
      int whole = (int) value;
      if (whole == value) {
        return String.format(Locale.getDefault(), "%dk", Integer.valueOf(whole));
      }
      return String.format(Locale.getDefault(), "%,.1fk", Float.valueOf(value));
    }
    if (number < MILLION) {
      // This truncates, so 15999 gives "15k".
      return String.format(Locale.getDefault(), "%dk", Integer.valueOf(number / THOUSAND));
    }
    if (number < TEN_MILLION) {
      float value = number / 100000 / 10.0F;
      int whole = (int) value;
      if (whole == value) {
        return String.format(Locale.getDefault(), "%dm", Integer.valueOf(whole));
      }
      return String.format(Locale.getDefault(), "%,.1fm", Float.valueOf(value));
    }
    // From ten million on, the decimal is dropped: 12345678 gives "12m".
    return String.format(Locale.getDefault(), "%dm", Integer.valueOf(number / MILLION));
  }

  public static CharSequence formatTimeDiff(Context context, int seconds) {
    return hiddenFormatTimeDiffImpl(context, seconds, 0);
  }

  public static CharSequence formatTimeDiffWithSuffix(Context context, int seconds, int suffixRes) {
    return hiddenFormatTimeDiffImpl(context, seconds, suffixRes);
  }

  private static CharSequence hiddenFormatTimeDiffImpl(Context context, int seconds, int suffixRes) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    int colorRes;
    // Negative offsets get a minus and blue, and positive ones a plus and red. Zero also shows a
    // plus, but in grey. For -75 the text is "- 01:15".
    if (seconds < 0) {
      builder.append("- ");
      colorRes = R.color.bw_blue_500;
    } else if (seconds > 0) {
      builder.append("+ ");
      colorRes = R.color.danger_red;
    } else {
      builder.append("+ ");
      colorRes = R.color.grey_500;
    }
    builder.append(DateUtils.formatElapsedTime(Math.abs(seconds)));
    // A resource id of 0 means no suffix, which is what formatTimeDiff passes.
    if (suffixRes != 0) {
      builder.append(' ');
      builder.append(context.getString(suffixRes));
    }
    // The colour span covers the whole text, including the sign and the suffix.
    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), 0, builder.length(), 33);
    return builder;
  }
}
