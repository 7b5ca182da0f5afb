package com.quanodex.healthiertogether.Utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.navigation.NavigationView;

/**
 * Round count badge shown at the end of a drawer menu item. It becomes the item's action view, so
 * it is drawn in the item's row. Colours are "#RRGGBB" strings.
 */
@SuppressLint("ViewConstructor")
public class DrawerBadge extends AppCompatTextView {

    private static final int SIZE_DP = 22;

    public DrawerBadge(Context context, NavigationView navigationView, @IdRes int itemId, String value,
                       String textColor, String backgroundColor, String borderColor) {
        super(context);
        int size = dpToPx(SIZE_DP);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // Half the height rounds one digit into a circle and longer text into a pill.
        background.setCornerRadius(size / 2f);
        background.setColor(Color.parseColor(backgroundColor));
        background.setStroke(dpToPx(1), Color.parseColor(borderColor));
        setBackground(background);

        setTextColor(Color.parseColor(textColor));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth(size);
        setPadding(dpToPx(4), 0, dpToPx(4), 0);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, size, Gravity.CENTER));
        setBadgeValue(value);

        navigationView.getMenu().findItem(itemId).setActionView(this);
    }

    public void setBadgeValue(String value) {
        setText(value);
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
