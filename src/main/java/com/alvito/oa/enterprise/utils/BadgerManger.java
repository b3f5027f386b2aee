/*
 * Sets or clears a badge count by running an ordered else-if chain of ROM checks in BadgerRomUtils
 * and calling the matching setter in BadgerUtils. Both methods use the same branch order, so a
 * device that passes several checks is handled only by the earliest branch. A device that passes
 * none gets no badge call at all.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;

import com.google.gson.Gson;

public class BadgerManger {

    /**
     * Logs the ROM info as JSON through Gson on every call, then passes num unchanged to the first
     * matching setter; num is not range-checked here.
     */
    public static void addBadgerNum(Context context, int num) {
        MyLog.e(new Gson().toJson(BadgerRomUtils.getRomInfo()));
        //华为
        if (BadgerRomUtils.isHuawei()) {
            BadgerUtils.setHuaweiBadge(context, num);

        }

        //VIVO
        else if (BadgerRomUtils.isVivo()) {
            BadgerUtils.setVivoBadge(context, num);
        }

        //小米、OPPO
        else if (BadgerRomUtils.isXiaomi() || BadgerRomUtils.isOppo()) {
            // Two separate ROM checks share the notification-based setter, while every other
            // branch has its own dedicated setter.
            BadgerUtils.setNotificationBadge(context, num);
        }

        //三星
        else if (BadgerRomUtils.isSamsung()) {
            BadgerUtils.setSamsungBadge(context, num);
        }

        //联想
        else if (BadgerRomUtils.isLenovo()) {
            BadgerUtils.setZukBadge(context, num);
        }

        //Htc
        else if (BadgerRomUtils.isHtc()) {
            BadgerUtils.setHTCBadge(context, num);
        }

        //Sony
        else if (BadgerRomUtils.isSony()) {
            BadgerUtils.setSonyBadge(context, num);

        }
    }

    /**
     * Clears by reusing the same branch order with a count of 0, and unlike addBadgerNum it logs
     * nothing first.
     */
    public static void badgerRemoveAll(Context context) {
        //华为
        if (BadgerRomUtils.isHuawei()) {
            BadgerUtils.setHuaweiBadge(context, 0);

        }

        //VIVO
        else if (BadgerRomUtils.isVivo()) {
            BadgerUtils.setVivoBadge(context, 0);
        }

        //小米、OPPO
        else if (BadgerRomUtils.isXiaomi() || BadgerRomUtils.isOppo()) {
            BadgerUtils.setNotificationBadge(context, 0);
        }

        //三星
        else if (BadgerRomUtils.isSamsung()) {
            BadgerUtils.setSamsungBadge(context, 0);
        }

        //联想
        else if (BadgerRomUtils.isLenovo()) {
            BadgerUtils.setZukBadge(context, 0);
        }

        //Htc
        else if (BadgerRomUtils.isHtc()) {
            BadgerUtils.setHTCBadge(context, 0);
        }

        //Sony
        else if (BadgerRomUtils.isSony()) {
            BadgerUtils.setSonyBadge(context, 0);

        }
    }


}
