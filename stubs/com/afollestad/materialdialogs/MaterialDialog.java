// Stand-in for MaterialDialog and its Builder from the material-dialogs library
// (com.afollestad:material-dialogs), which is not served. A plain android.app.Dialog: title,
// content, colours, an optional progress bar, one button with its callback, cancelable flags.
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

public class MaterialDialog extends Dialog {

    /** Button callback. */
    public interface j {
        void a(MaterialDialog dialog, b which);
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
        a(0);

        if (builder.buttonText != null) {
            Button button = new Button(context);
            button.setText(builder.buttonText);
            button.setTextColor(builder.buttonColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.callback != null) {
                        builder.callback.a(MaterialDialog.this, b.POSITIVE);
                    }
                    dismiss();
                }
            });
            layout.addView(button);
        }

        setContentView(layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /** Sets the progress bar's value. */
    public void a(int progress) {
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
        private CharSequence buttonText;
        private int buttonColor = Color.BLACK;
        private j callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Background colour. */
        public Builder i(int color) {
            backgroundColor = color;
            return this;
        }

        /** Title from a string resource. */
        public Builder a(int titleRes) {
            return a(context.getText(titleRes));
        }

        /** Title text. */
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Title colour. */
        public Builder b(int color) {
            titleColor = color;
            return this;
        }

        /** Content from a string resource. */
        public Builder c(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        /** Content colour. */
        public Builder d(int color) {
            contentColor = color;
            return this;
        }

        /** Shows a progress bar from 0 to max; showNumbers adds a "value/max" line under it. */
        public Builder a(boolean indeterminate, int max, boolean showNumbers) {
            showProgressBar = true;
            this.indeterminate = indeterminate;
            this.max = max;
            this.showNumbers = showNumbers;
            return this;
        }

        /** Whether Back cancels the dialog. */
        public Builder b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside cancels the dialog. */
        public Builder a(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Button text from a string resource. */
        public Builder g(int textRes) {
            buttonText = context.getText(textRes);
            return this;
        }

        /** Button text colour. */
        public Builder h(int color) {
            buttonColor = color;
            return this;
        }

        /** Button callback. */
        public Builder b(j callback) {
            this.callback = callback;
            return this;
        }

        /** Button text from a string resource (same button as g). */
        public Builder e(int textRes) {
            return g(textRes);
        }

        /** Button text colour (same button as h). */
        public Builder f(int color) {
            return h(color);
        }

        /** Button callback (same button as b(j)). */
        public Builder a(j callback) {
            return b(callback);
        }

        /** Builds the dialog and shows it. */
        public MaterialDialog c() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
