/*
 * Puts a count on the ic_badge layer of a layered icon, reusing a BadgeDrawable already there or
 * creating a new one.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

class SetNotificationCount {
    public static void setBadgeCount(Context context, LayerDrawable icon, int badgeCount) {
        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(badgeCount);
        // mutate gives this icon its own drawable state, so the layer swap does not reach other
        // users of the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }
}
