// Stand-in for MaterialDialog and its Builder from the material-dialogs library
// (com.afollestad:material-dialogs), which is not served. A plain android.app.Dialog: title,
// content, colours, an optional progress bar, a positive and a negative button with their
// callbacks, cancelable flags.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The library themes its dialogs with its own layouts; this stub is a plain Dialog built in code,
 * so its look and view structure differ.
 */
public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final ProgressBar progressBar;
    private final TextView progressText;
    private final int max;

    MaterialDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(builder.backgroundColor);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setTextSize(20);
        layout.addView(title);

        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setTextColor(builder.contentColor);
        layout.addView(content);

        max = builder.max;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(builder.indeterminate);
        progressBar.setMax(max);
        progressBar.setVisibility(builder.showProgressBar ? View.VISIBLE : View.GONE);
        layout.addView(progressBar);
        progressText = new TextView(context);
        progressText.setTextColor(builder.contentColor);
        progressText.setVisibility(builder.showProgressBar && builder.showNumbers ? View.VISIBLE : View.GONE);
        layout.addView(progressText);
        setProgress(0);

        addButton(layout, builder.positiveText, builder.positiveColor, builder.onPositive, DialogAction.POSITIVE);
        addButton(layout, builder.negativeText, builder.negativeColor, builder.onNegative, DialogAction.NEGATIVE);

        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private void addButton(LinearLayout layout, CharSequence text, int color,
                           final SingleButtonCallback callback, final DialogAction which) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, which);
                }
                // This click always dismisses after the callback, as the library does by default.
                // The library's Builder.autoDismiss(false) can turn that off, and this stub has no
                // such option.
                dismiss();
            }
        });
        layout.addView(button);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "/" + max);
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor = Color.WHITE;
        private CharSequence title;
        private int titleColor = Color.BLACK;
        private CharSequence content;
        private int contentColor = Color.BLACK;
        private boolean showProgressBar, indeterminate, showNumbers;
        private int max;
        private boolean cancelable = true, canceledOnTouchOutside = true;
        private CharSequence positiveText, negativeText;
        private int positiveColor = Color.BLACK, negativeColor = Color.BLACK;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        /** Shows a progress bar from 0 to max; showNumbers adds a "value/max" line under it. */
        public Builder progress(boolean indeterminate, int max, boolean showNumbers) {
            showProgressBar = true;
            this.indeterminate = indeterminate;
            this.max = max;
            this.showNumbers = showNumbers;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
