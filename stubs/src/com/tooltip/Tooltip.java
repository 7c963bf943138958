// Stand-in for the com.tooltip library (not on Maven Central): a text tooltip shown beside a view
// in a popup window, with only the builder members the app calls.
package com.tooltip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        Context context = anchor.getContext();
        TextView text = new TextView(context);
        if (builder.textAppearance != 0) {
            text.setTextAppearance(builder.textAppearance);
        }
        text.setText(builder.text);
        int padding = (int) builder.padding;
        // The arrow height only adds to the top padding; unlike the library, no arrow is drawn,
        // and the arrow width is never read.
        text.setPadding(padding, padding + (int) builder.arrowHeight, padding, padding);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.drawableStart, null, null, null);
        text.setCompoundDrawablePadding(padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.cancelable);
        popup.setFocusable(builder.cancelable);
        if (builder.dismissOnClick) {
            text.setOnClickListener(v -> dismiss());
        }
        final OnDismissListener listener = builder.onDismissListener;
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void show() {
        // Only TOP places the tooltip above the anchor; every other gravity, including START, END,
        // LEFT and RIGHT, which the library places beside the anchor, shows it below.
        if (gravity == Gravity.TOP) {
            popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + popup.getContentView().getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public static final class Builder {
        private final View anchor;
        private int gravity = Gravity.BOTTOM;
        private CharSequence text;
        private int textAppearance;
        private boolean cancelable;
        private boolean dismissOnClick;
        private float padding;
        private float cornerRadius;
        private int backgroundColor = 0xFF000000;
        private float arrowWidth;
        private float arrowHeight;
        private Drawable drawableStart;
        private OnDismissListener onDismissListener;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextStyle(int textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setDrawableStart(Drawable drawable) {
            this.drawableStart = drawable;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        public Tooltip show() {
            Tooltip tooltip = build();
            tooltip.show();
            return tooltip;
        }
    }
}
