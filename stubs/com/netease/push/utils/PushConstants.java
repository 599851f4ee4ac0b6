// Stand-in for the push SDK's PushConstants: the month-day mask that NativePushManager.setMonthRepeat takes.
package com.netease.push.utils;

public class PushConstants {
    /** Bit day-1 for a day from 1 to 31; 0 (no day) otherwise. */
    public static int MONTH_DAY(int day) {
        return day >= 1 && day <= 31 ? 1 << (day - 1) : 0;
    }
}
