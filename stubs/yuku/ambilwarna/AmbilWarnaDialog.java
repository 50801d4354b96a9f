// Stand-in for yukuku's AmbilWarnaDialog: a colour-picker dialog with hue,
// saturation and value bars over a preview; OK hands the colour to the listener, cancel says so.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final float[] hsv = new float[3];

    public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        // Hue 0-360, saturation and value 0-100 %.
        final int[] max = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            final int k = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(max[k]);
            // setProgress runs before the listener is attached, so hsv keeps its exact starting
            // values until a bar is moved; only then is that component snapped to whole steps,
            // e.g. a saturation of 0.426 shows as 43 and becomes 0.43.
            bar.setProgress(Math.round(hsv[k] * (k == 0 ? 1 : 100)));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[k] = k == 0 ? progress : progress / 100f;
                    preview.setBackgroundColor(Color.HSVToColor(hsv));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
