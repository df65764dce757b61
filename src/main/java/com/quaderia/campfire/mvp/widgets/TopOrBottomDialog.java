package com.quaderia.campfire.mvp.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog pinned to the bottom or top of the screen, full width.
 */
public class TopOrBottomDialog extends Dialog {
    private final ShowDialogLocation location;

    public TopOrBottomDialog(Context context, ShowDialogLocation location) {
        super(context);
        this.location = location;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        // The theme's inset background would keep the content off the screen edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(location == ShowDialogLocation.TOP ? Gravity.TOP : Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public enum ShowDialogLocation {
        TOP, BOTTOM
    }
}
