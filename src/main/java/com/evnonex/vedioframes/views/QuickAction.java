/*
 * Builds a popup menu at runtime. Each added ActionItem becomes a text row, with its icon, in a
 * linear layout that forms the popup's content. A row click reports the popup, the row's position
 * and the item's id to the click listener, then closes the popup unless the item is sticky. show
 * measures the layout and centres it on the anchor, using the animation chosen by setAnimStyle at
 * that moment.
 */
package com.evnonex.vedioframes.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnonex.vedioframes.utils.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of action items, shown centred over an anchor view. Orientation VERTICAL lists the
 * items vertically, any other value side by side.
 */
public class QuickAction {
    public static final int VERTICAL = 1;
    /**
     * The only animation style show treats specially; any other value gives the window's default
     * animation.
     */
    public static final int ANIM_REFLECT = 4;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout track;
    private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
    private OnActionItemClickListener itemClickListener;
    private OnDismissListener dismissListener;
    /**
     * Zero until set, which show treats like any value other than ANIM_REFLECT.
     */
    private int animStyle;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // The focusable flag lets the popup take key events, such as back, which closes it.
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whether from a row click, dismiss() or a touch outside.
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });
    }

    public void addActionItem(final ActionItem action) {
        // Captured before the add, so it equals the row's index both in actionItems and in the
        // layout.
        final int pos = actionItems.size();
        actionItems.add(action);
        // Twelve density-independent pixels, used both around the row and between the icon and the
        // text.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setText(action.getTitle());
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(), null, null, null);
        row.setCompoundDrawablePadding(pad);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click callback runs before the popup closes, so the dismiss listener fires
                // after it.
                if (itemClickListener != null) itemClickListener.onItemClick(QuickAction.this, pos, action.getActionId());
                if (!action.isSticky()) dismiss();
            }
        });
        track.addView(row);
    }

    public ActionItem getActionItem(int index) {
        // The index is the order of addActionItem calls; an index out of range throws.
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /** Takes effect from the next show(). */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void show(View anchor) {
        window.setAnimationStyle(animStyle == ANIM_REFLECT ? android.R.style.Animation_Dialog : -1);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Measured unconstrained because the window is not yet shown; the measured size is needed
        // to centre it.
        track.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an anchor at x 100 that is 200 wide, with a popup 120 wide, gives x 140.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.getWidth() - track.getMeasuredWidth()) / 2,
                location[1] + (anchor.getHeight() - track.getMeasuredHeight()) / 2);
    }

    public void dismiss() {
        window.dismiss();
    }
}
