/*
 * Static helpers that update the cart badge: setAddToCart casts the menu item's icon to
 * LayerDrawable, keeps it in a static field and passes it with the count to
 * SetNotificationCount.setBadgeCount. setNotifyCount returns its argument unchanged.
 */
package com.obmefen.ecommercemobileappdevelop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

class NotificationCountSetClass extends Activity {
    private static LayerDrawable icon;

    public NotificationCountSetClass() {}

    public static void setAddToCart(Context context , MenuItem cartItem , int count)
    {
        icon = (LayerDrawable) cartItem.getIcon();
        SetNotificationCount.setBadgeCount(context,icon,setNotifyCount(count));

    }

    public static int setNotifyCount(int count)
    {
       return count;
    }
}
