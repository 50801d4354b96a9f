/*
 * Value holder read by QuickAction. The constructor fixes the id, title and icon for good, while
 * the sticky flag can change at any time.
 */
package com.evnonex.vedioframes.utils;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: an id, a title and an icon. A sticky item leaves the popup
 * open after a click.
 */
public class ActionItem {
    private final int actionId;
    private final String title;
    private final Drawable icon;
    /**
     * False until setSticky is called. QuickAction reads it at each click, not when the item is
     * added, so changing it later still takes effect.
     */
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public boolean isSticky() {
        return sticky;
    }
}
