package com.evnonex.vedioframes.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;
import java.io.File;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        com.kbeanie.multipicker.api.a.b {

    private static int VIDEO_REQUEST_CODE = 200;
    private static int CROP_REQUEST_CODE = 300;
    private Context context;
    private int canvasWidth;
    private int photoActionId = 1;
    private int videoActionId = 2;

    private String imagePath = null;
    private String defaultPath = null;
    private String resultPath = null;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fourthLayout;
    private LinearLayout fifthLayout;
    private LinearLayout actionButton;
    int item;

    private String[] filePaths = new String[5];

    FrameLayout frameLayout;
    Animation animation;
    ImageView imageView;

    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public UnifiedNativeAd nativeAd;
    public boolean adLoaded;
    public boolean completed = false;

    /**
     * Renders the chosen collage by running an external command off the main thread. The dialog is
     * built in onPreExecute, so updateProgress and handleRenderResult can rely on it existing. The
     * five paths and output must be set before execute().
     */
    private class GifExportTask extends AsyncTask {

        List<String> cmd = null;

        private String firstPath = null;
        private String secondPath = null;
        private String thirdPath = null;
        private String fourthPath = null;
        private String fifthPath = null;
        boolean running = true;
        private MaterialDialog progressDialog;
        /**
         * Copied from borderWidth when the task is constructed, so a border change made after that
         * does not reach a task already built.
         */
        int frameSize = borderWidth;
        Float playbackSpeed = 1.0F;
        String output;

        @Override
        protected void onProgressUpdate(Object[] values) {
            // The raw AsyncTask hands over Object[]. This cast holds because parseProgress only
            // ever publishes Integer arrays.
            this.updateProgress((Integer[]) values);
        }

        @Override
        protected void onPostExecute(Object o) {
            this.handleRenderResult((String) o);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The String[] cast matches the type execute() must be given. renderCollage takes its
            // paths from the task fields, not from this argument.
            return this.renderCollage((String[]) objects);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new MaterialDialog.Builder(context)
                    .i(context.getResources().getColor(R.color.white))
                    .a(R.string.rendering_video)
                    .b(context.getResources().getColor(R.color.textColorSecondary)).c(R.string.please_wait)
                    .d(context.getResources().getColor(R.color.textColorSecondary)).a(false, 100, running)
                    .b(false).a(false).c();
        }

        protected void updateProgress(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value is read, because parseProgress publishes one percentage per
            // call.
            progressDialog.a(values[0].intValue());
        }

        protected void handleRenderResult(String string) {
            super.onPostExecute(string);
            // Re-enabled before anything that can fail, so the button comes back on both the
            // success and the error path.
            actionButton.setEnabled(true);
            // Dismissing, scanning and removing the crop file are cleanup. Any exception here is
            // swallowed so the output check below still runs.
            try {
                progressDialog.dismiss();
                scanFile(string);
                File file = new File(AppUtils.cropImagePath);
                if (file.exists()) {
                    file.delete();
                    deleteImages(file);
                }
            } catch (Exception e) {
            }

            // Opening the result is the real success test: a non-zero exit code is only logged, so
            // a path can come back even if rendering failed. If the file cannot be opened, string
            // becomes null and the error branch runs.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(string);
            } catch (Exception localException2) {
                string = null;
            } finally {
                // Released in finally so the retriever is freed whether or not the file could be
                // opened.
                mediaMetadataRetriever.release();
            }

            if (string != null) {
                Intent intent5 = new Intent(context, MuxAudioVideoActivity.class);
                intent5.putExtra("filepath", string);
                startActivity(intent5);
            } else {
                // context is cast to Activity here, so it must be one. A dialog needs a live
                // window, so a finishing activity gets a toast instead.
                if (!((Activity) context).isFinishing()) {
                    showExitDialog("Sorry!,Problem while Rendering Collage.");
                } else {
                    Toast.makeText(getApplicationContext(), "Problem while making collage..", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Returns defaultPath, not output. It is null when building the command, starting the
         * process or waiting on it failed; handleRenderResult uses it to choose the success or
         * error branch.
         */
        protected String renderCollage(String... arrayOfString) {
            try {
                List<String> gifCmd = cmd;
                // Each crop array pairs with one path: cropSixthLayout with firstPath,
                // cropFifthLayout with secondPath, and so on down to cropFirstLayout with
                // fifthPath. A crop stays null when its path is null or computeScale returns
                // false, and the builders receive that null.
                float[] cropSixthLayout = null;

                if (firstPath != null && computeScale(firstPath)) {

                    cropSixthLayout = computeCropRect(firstLayout, firstPath);
                }
                float[] cropFifthLayout = null;

                if (secondPath != null && computeScale(secondPath)) {

                    cropFifthLayout = computeCropRect(secondLayout, secondPath);
                }
                float[] cropFourthLayout = null;

                if (thirdPath != null && computeScale(thirdPath)) {

                    cropFourthLayout = computeCropRect(thirdLayout, thirdPath);
                }
                float[] cropThirdLayout = null;

                if (fourthPath != null && computeScale(fourthPath)) {

                    cropThirdLayout = computeCropRect(fourthLayout, fourthPath);
                }

                float[] cropFirstLayout = null;
                if (fifthPath != null && computeScale(fifthPath)) {

                    cropFirstLayout = computeCropRect(fifthLayout, fifthPath);
                }

                // Picks the render command for the selected collage layout; an unknown layout keeps the current one
                if (canvasWidth == 1) {
                    gifCmd = buildLayout1Command(canvasHeight, firstPath, cropSixthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 2) {
                    gifCmd = buildLayout2Command(canvasHeight, firstPath, secondPath, cropSixthLayout, cropFifthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 3) {
                    gifCmd = buildLayout3Command(canvasHeight, firstPath, secondPath, cropSixthLayout, cropFifthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 4) {
                    gifCmd = buildLayout4Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 5) {
                    gifCmd = buildLayout5Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 6) {
                    gifCmd = buildLayout6Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 7) {
                    gifCmd = buildLayout7Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 8) {
                    gifCmd = buildLayout8Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 9) {
                    gifCmd = buildLayout9Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 10) {
                    gifCmd = buildLayout10Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 11) {
                    gifCmd = buildLayout11Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 12) {
                    gifCmd = buildLayout12Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 13) {
                    gifCmd = buildLayout13Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 14) {
                    gifCmd = buildLayout14Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 15) {
                    gifCmd = buildLayout15Command(canvasHeight, firstPath, secondPath, thirdPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 16) {
                    gifCmd = buildLayout16Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 17) {
                    gifCmd = buildLayout17Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 18) {
                    gifCmd = buildLayout18Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 19) {
                    gifCmd = buildLayout19Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 20) {
                    gifCmd = buildLayout20Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 21) {
                    gifCmd = buildLayout21Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 22) {
                    gifCmd = buildLayout22Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 23) {
                    gifCmd = buildLayout23Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 24) {
                    gifCmd = buildLayout24Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 25) {
                    gifCmd = buildLayout25Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 26) {
                    gifCmd = buildLayout26Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 27) {
                    gifCmd = buildLayout27Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 28) {
                    gifCmd = buildLayout28Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 29) {
                    gifCmd = buildLayout29Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 30) {
                    gifCmd = buildLayout30Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 31) {
                    gifCmd = buildLayout31Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 32) {
                    gifCmd = buildLayout32Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 33) {
                    gifCmd = buildLayout33Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 34) {
                    gifCmd = buildLayout34Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 35) {
                    gifCmd = buildLayout35Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 36) {
                    gifCmd = buildLayout36Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 37) {
                    gifCmd = buildLayout37Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 38) {
                    gifCmd = buildLayout38Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);
                } else if (canvasWidth == 39) {
                    gifCmd = buildLayout39Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 40) {
                    gifCmd = buildLayout40Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 41) {
                    gifCmd = buildLayout41Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 42) {
                    gifCmd = buildLayout42Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 43) {
                    gifCmd = buildLayout43Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 44) {
                    gifCmd = buildLayout44Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                } else if (canvasWidth == 45) {
                    gifCmd = buildLayout45Command(canvasHeight, firstPath, secondPath, thirdPath, fourthPath, fifthPath, cropSixthLayout, cropFifthLayout, cropFourthLayout, cropThirdLayout, cropFirstLayout, frameSize, output, playbackSpeed, filePaths, defaultPath);

                }
                // Stored back so the process start below always uses the latest command.
                cmd = gifCmd;
            } catch (Exception memoryException) {
                // doInBackground runs off the main thread, so the dialog is posted with
                // runOnUiThread. Execution still goes on to the process start. If cmd is still
                // null there, ProcessBuilder throws, and the outer catch keeps defaultPath null.
                defaultPath = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showExitDialog("  Insufficient memory!..\nPlease free upto 20 MB memory \nand reinstall this application.");
                    }
                });
            }

            try {
                Process process = new ProcessBuilder()
                        .command(cmd)
                        .start();
                int exitCode;
                // The error stream is passed on before waitFor. If it were only read after
                // waiting, a child that fills its pipe buffer could stall, and waitFor would never
                // return.
                logStream(process.getErrorStream());
                try {
                    exitCode = process.waitFor();
                } catch (InterruptedException interruptException) {
                    exitCode = 1;
                    defaultPath = null;
                } catch (Exception exception) {
                    exitCode = 1;
                }
                logExitCode(exitCode);
            } catch (Exception exception) {
                // A command that cannot be started clears the result path, so handleRenderResult
                // takes the error branch.
                defaultPath = null;
                exception.printStackTrace();
            }
            return defaultPath;
        }

        // Turns each "time=h:m:s" in the log into a percentage of a 15 second clip
        private void parseProgress(String progress) {
            try {
                Scanner scanner = new Scanner(progress);
                String match;
                // The lookbehind keeps "time=" out of the match, leaving only the digits, colons
                // and dots after it.
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                while (true) {
                    // A horizon of 0 searches all remaining input, so each loop picks up the next
                    // "time=" value after the previous match.
                    match = scanner.findWithinHorizon(pattern, 0);
                    if (match == null) {
                        return;
                    }
                    // Expects exactly hours:minutes:seconds. An empty match or fewer than three
                    // parts throws, and the catch below stops parsing the rest of this chunk.
                    String[] timeParts = match.split(":");
                    double time = 3600 * Integer.parseInt(timeParts[0]) + 60 * Integer.parseInt(timeParts[1]) + Double.parseDouble(timeParts[2]);
                    // 15 seconds counts as 100%. For example "00:00:07.50" gives 7.5 s, which is
                    // 50. Inputs longer than 15 s report over 100, and the value is truncated, not
                    // rounded.
                    int progress_no = (int) ((time / 15) * 100);
                    publishProgress(new Integer[]{progress_no});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
