package com.evnonex.ffmpeg;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.afollestad.materialdialogs.b;
import com.afollestad.materialdialogs.f;
import com.github.hiteshsondhi88.libffmpeg.c;
import com.github.hiteshsondhi88.libffmpeg.g;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds ffmpeg argument lists that tile one to five video inputs on a square inputSize x
 * inputSize canvas, with a border drawn around each tile. Every builder overwrites the same
 * instance fields, so two builds must not run at the same time on one instance.
 */
public class FfmpegAndroid extends Activity {

    /**
     * Each build assigns a fresh list here and returns it, so a list returned earlier is not
     * changed by a later build.
     */
    private List<String> commandList;
    private String ffmpegPath;
    private Context context;
    /**
     * These hold the per-tile filter text for the build in progress. Each crop/scale pair is set
     * together, and a pair only works in the form it was set in.
     */
    private String cropFilter0, cropFilter1, cropFilter2, cropFilter3,cropFilter4;
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3,scaleFilter4;
    /**
     * These are scratch values that each tile's crop array overwrites in turn. They only hold
     * meaning for the tile being formatted.
     */
    float cropX,cropY,cropZ,cropWidth,cropHeight;

    static File getAppFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Formats a count of seconds as HH:MM:SS, for example 3725 gives "01:02:05". Hours are not
     * capped, so 360000 seconds gives "100:00:00".
     */
    private String formatTime(int seconds) {
        int hours, mins, secs;
        hours = seconds / 3600;
        mins = (seconds % 3600) / 60;
        secs = seconds % 60;

        String hs = padTwoDigits(hours);
        String ms = padTwoDigits(mins);
        String ss = padTwoDigits(secs);

        return hs + ":" + ms + ":" + ss;
    }

    /**
     * Joins the env entries as "KEY=VALUE " pairs in map iteration order, then appends the ffmpeg
     * path. For example {A=1} gives "A=1 <filesDir>/ffmpeg". A null or empty map gives the path
     * alone.
     */
    static String buildEnvArgs(Context context, Map<String, String> env) {
        String envArgs = "";
        if (env != null) {
            for (Map.Entry<String, String> entry : env.entrySet()) {
                envArgs += (entry.getKey() + "=" + entry.getValue() + " ");
            }
        }
        envArgs += getFfmpegPath(context);
        return envArgs;
    }

    /**
     * The callbacks only log. The log text is in the tag and the message is empty. Only the caught
     * exception leads to a visible error.
     */
    private void loadFFmpeg() {
        c ffmpeg = c.a(context);
        try {
            ffmpeg.a(new g() {

                @Override
                public void a() {
                    Log.d("ffmpeg loading failed! ", "");
                }

                @Override
                public void b() {
                    Log.d("ffmpeg loading success!", "");
                }

                @Override
                public void c() {
                    Log.d("ffmpeg loading finish! ", "");
                }
            });
        } catch (com.github.hiteshsondhi88.libffmpeg.a.a_2 e) {
            showLoadError();
        }
    }

    /**
     * Values 0 to 9 get a leading zero, for example 7 gives "07". Values of 10 and up are returned
     * unchanged.
     */
    private String padTwoDigits(int digits) {
        if (digits == 0)
            return "00";
        if (digits / 10 == 0)
            return "0" + digits;
        else
            return String.valueOf(digits);
    }

    /**
     * The binary is expected directly inside the app's private files directory, under the name
     * "ffmpeg".
     */
    static String getFfmpegPath(Context context) {
        return getAppFilesDir(context).getAbsolutePath() + File.separator
                + "ffmpeg";
    }

    /**
     * Colors are read through the context field, so it must be set before this runs. The dialog's
     * callback finishes this activity.
     */
    private void showLoadError() {
        new f.a_2(this)
                .i(ContextCompat.getColor(context, R.color.white))
                .a(R.string.error_title)
                .b(ContextCompat.getColor(context, R.color.textColorSecondary))
                .c(R.string.error_content)
                .d(ContextCompat.getColor(context, R.color.textColorSecondary))
                .g(R.string.finish)
                .h(ContextCompat.getColor(context, R.color.textBackgroundSecondary))
                .b(new f.j() {
                    @Override
                    public void a(f dialog, b which) {
                        FfmpegAndroid.this.finish();
                    }
                })
                .c();
    }

    /**
     * Five tiles on a canvas split into three columns. For inputSize 600, the tiles are 200x300 at
     * (0,0), 200x300 at (200,0), 200x600 at (400,0), 200x300 at (0,300) and 200x300 at (200,300).
     * filters must have at least 5 entries. Each non-null crop array must have at least 5 values.
     */
    public List<String> buildFivePaneCommand(int inputSize, String input0, String input1, String input2, String input3,
                                             String overlayInput, float[] cropVal0, float[] cropVal1, float[] cropVal2,
                                             float[] cropVal3, float[] cropVal4, int borderThickness, String borderColor,
                                             float borderOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        // The element order matters to ffmpeg. Each "-i" gets the index used by "[n:v]" in the
        // filter graph, so input0 is [0:v] and overlayInput is [4:v].
        commandList.add(ffmpegPath);
        // Overwrites outPath without asking.
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        // A crop array is read as x, y, an unused third value, width and height. Math.abs drops
        // the signs and the int casts truncate. The x and y offsets are doubled but the size is
        // not. For example {10, 20, 0, 300.9, 200} gives "crop=300:200:20:40".
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // With a crop, the scale text starts with " ," so that it chains after the crop.
            // Without one, the crop text is a single space and the scale text has no comma.
            scaleFilter0 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(input1);

        if (cropVal1 != null) {
            cropX = Math.abs(cropVal1[0]);
            cropY = Math.abs(cropVal1[1]);
            cropZ = Math.abs(cropVal1[2]);
            cropWidth = Math.abs(cropVal1[3]);
            cropHeight = Math.abs(cropVal1[4]);
            scaleFilter1 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(input2);

        if (cropVal2 != null) {
            cropX = Math.abs(cropVal2[0]);
            cropY = Math.abs(cropVal2[1]);
            cropZ = Math.abs(cropVal2[2]);
            cropWidth = Math.abs(cropVal2[3]);
            cropHeight = Math.abs(cropVal2[4]);
            // This tile spans the full canvas height, unlike the others, which are half height.
            scaleFilter2 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (inputSize / 3) + "x" + (inputSize);
        }

        commandList.add("-i");
        commandList.add(input3);

        if (cropVal3 != null) {
            cropX = Math.abs(cropVal3[0]);
            cropY = Math.abs(cropVal3[1]);
            cropZ = Math.abs(cropVal3[2]);
            cropWidth = Math.abs(cropVal3[3]);
            cropHeight = Math.abs(cropVal3[4]);
            scaleFilter3 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(overlayInput);

        if (cropVal4 != null) {
            cropX = Math.abs(cropVal4[0]);
            cropY = Math.abs(cropVal4[1]);
            cropZ = Math.abs(cropVal4[2]);
            cropWidth = Math.abs(cropVal4[3]);
            cropHeight = Math.abs(cropVal4[4]);
            scaleFilter4 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        // Limits the output to 15 seconds, whatever the input lengths are.
        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // Each filters entry is pasted directly before the crop or scale text. So it must be empty
        // or end in a comma. setpts=PTS-STARTPTS starts every tile at time zero so the tiles play
        // in step. A drawbox that starts at -thickness and is widened by the same amount keeps its
        // own right edge on the tile edge. Its left border then falls outside the tile, so a
        // shared edge shows only one border. For example, inputSize 600 and thickness 6 give width
        // (600+18)/3 = 206 at x=-6, ending at 200. The x offsets use 2*(inputSize/3), so the
        // columns line up with the truncated tile width. For example 601 gives 200 and 400.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0+",drawbox=x=0:y=0:width=" + (inputSize / 3) + ":height=" + (inputSize / 2)
                + ":thickness=" + borderThickness + ":color=" + borderColor + "@" + borderOpacity + "[upperleft];"

                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1+ ",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((inputSize + 3 * borderThickness) / 3)
                + ":height=" + (inputSize / 2) + ":thickness=" + borderThickness + ":color=" + borderColor + "@" + borderOpacity + "[middleleft];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2+",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((inputSize + 3 * borderThickness) / 3)
                + ":height=" + inputSize + ":thickness=" + borderThickness + ":color=" + borderColor + "@" + borderOpacity + "[upperright];"

                + "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3+",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (inputSize / 3)
                + ":height=" + ((inputSize + 2 * borderThickness) / 2) + ":thickness=" + borderThickness
                + ":color=" + borderColor + "@" + borderOpacity + "[lowerleft];"

                + "[4:v] setpts=PTS-STARTPTS," + filters[4] + cropFilter4 + scaleFilter4+",drawbox=x=" + (-borderThickness) + ":y=" + (-borderThickness) + ":width=" + ((inputSize + 3 * borderThickness) / 3)
                + ":height=" + ((inputSize + 2 * borderThickness) / 2) + ":thickness=" + borderThickness
                + ":color=" + borderColor + "@" + borderOpacity + "[middleright];"

                + "[base][upperleft] overlay" + " [tmp1];" + "[tmp1][middleleft] overlay=x=" + (inputSize / 3)
                + "[tmp2];" + "[tmp2][upperright] overlay=x=" + (2 * (inputSize / 3)) + "[tmp3];" + "[tmp3][lowerleft]overlay=y=" + (inputSize / 2)
                + "[tmp4];" + "[tmp4][middleright]overlay=x="+(inputSize/3)+":y="+(inputSize/2)
        );

        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        // Lets ffmpeg use encoders it marks as experimental.
        commandList.add("-strict");
        commandList.add("-2");
        commandList.add(outPath);
        return commandList;
    }

    /**
     * Four equal tiles in a 2x2 grid, each inputSize/2 square. overlayInput is [3:v] and goes to
     * the lower right. filters needs at least 4 entries.
     */
    public List<String> buildFourPaneCommand(int inputSize, String input0, String input1, String input2, String overlayInput,
                                             float[] cropVal0, float[] cropVal1, float[] cropVal2, float[] cropVal3, int extraSpace,
                                             String extraColor, float extraOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            scaleFilter0 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 2) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(input1);

        if (cropVal1 != null) {
            cropX = Math.abs(cropVal1[0]);
            cropY = Math.abs(cropVal1[1]);
            cropZ = Math.abs(cropVal1[2]);
            cropWidth = Math.abs(cropVal1[3]);
            cropHeight = Math.abs(cropVal1[4]);
            scaleFilter1 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (inputSize / 2) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(input2);

        if (cropVal2 != null) {
            cropX = Math.abs(cropVal2[0]);
            cropY = Math.abs(cropVal2[1]);
            cropZ = Math.abs(cropVal2[2]);
            cropWidth = Math.abs(cropVal2[3]);
            cropHeight = Math.abs(cropVal2[4]);
            scaleFilter2 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize / 2);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (inputSize / 2) + "x" + (inputSize / 2);
        }

        commandList.add("-i");
        commandList.add(overlayInput);

        if (cropVal3 != null) {
            cropX = Math.abs(cropVal3[0]);
            cropY = Math.abs(cropVal3[1]);
            cropZ = Math.abs(cropVal3[2]);
            cropWidth = Math.abs(cropVal3[3]);
            cropHeight = Math.abs(cropVal3[4]);
            scaleFilter3 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize / 2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (inputSize / 2) + "x" + (inputSize / 2);
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // Tiles that touch a left or top neighbour start their box at -extraSpace and are
        // extraSpace larger. For example 600 and 6 give (600+12)/2 = 306 at -6, so only one border
        // shows on each shared edge.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize / 2) + ":height="
                + (inputSize / 2) + ":thickness=" + extraSpace+ ":color=" + extraColor + "@" + extraOpacity + " [upperleft];" +

                "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-extraSpace) + ":y=0:width=" + ((inputSize + (2 * extraSpace))/ 2)
                + ":height=" + (inputSize / 2) + ":thickness=" + extraSpace
                + ":color=" + extraColor + "@" + extraOpacity + " [upperright];" +

                "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-extraSpace) + ":width=" + (inputSize / 2) + ":height="
                + ((inputSize + 2 * extraSpace) / 2) + ":thickness=" + extraSpace + ":color=" + extraColor + "@" + extraOpacity + " [lowerleft];" +

                "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-extraSpace) + ":y=" + (-extraSpace) + ":width=" + ((inputSize + 2 * extraSpace) / 2) + ":height="
                + ((inputSize + 2 * extraSpace) / 2) + ":thickness=" + extraSpace + ":color=" + extraColor + "@" + extraOpacity + " [lowerright];" +

                "[base][upperleft] overlay" + " [tmp1];" +
                "[tmp1][upperright] overlay=x=" + (inputSize / 2) + " [tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + (inputSize / 2) + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + (inputSize / 2) + ":y=" + (inputSize / 2));

        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        commandList.add("-strict");
        commandList.add("-2");
        commandList.add(outPath);
        return commandList;
    }

    /**
     * Three full-width rows, each inputSize x inputSize/3, stacked at y = 0, inputSize/3 and
     * 2*(inputSize/3). overlayInput is [2:v] and is the bottom row.
     */
    public List<String> buildTriplePaneCommand(int inputSize, String input0, String input1, String overlayInput, float[] cropVal0, float[] cropVal1,
                                               float[] cropVal2, int extraSpace, String extraColor, float extraOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            scaleFilter0 = " ," + "scale=" + (inputSize) + "x" + (inputSize / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize) + "x" + (inputSize / 3);
        }

        commandList.add("-i");
        commandList.add(input1);

        if (cropVal1 != null) {
            cropX = Math.abs(cropVal1[0]);
            cropY = Math.abs(cropVal1[1]);
            cropZ = Math.abs(cropVal1[2]);
            cropWidth = Math.abs(cropVal1[3]);
            cropHeight = Math.abs(cropVal1[4]);
            scaleFilter1 = " ," + "scale=" + (inputSize) + "x" + (inputSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (inputSize) + "x" + (inputSize / 3);
        }

        commandList.add("-i");
        commandList.add(overlayInput);

        if (cropVal2 != null) {
            cropX = Math.abs(cropVal2[0]);
            cropY = Math.abs(cropVal2[1]);
            cropZ = Math.abs(cropVal2[2]);
            cropWidth = Math.abs(cropVal2[3]);
            cropHeight = Math.abs(cropVal2[4]);
            scaleFilter2 = " ," + "scale=" + (inputSize) + "x" + (inputSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (inputSize) + "x" + (inputSize / 3);
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // The lower two rows start their box at y=-extraSpace with height inputSize/3 +
        // extraSpace. This hides their top border, so each row seam shows the border of the row
        // above only.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize) + ":height=" + (inputSize / 3)
                + ":thickness=" + extraSpace + ":color=" + extraColor + "@" + extraOpacity + "[upperleft];"

                + "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-extraSpace) + ":width=" + (inputSize)
                + ":height=" + ((inputSize + 3 * extraSpace) / 3) + ":thickness=" + extraSpace + ":color=" + extraColor
                + "@" + extraOpacity + "[middleleft];"

                + "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-extraSpace) + ":width=" + inputSize
                + ":height=" + ((inputSize + 3 * extraSpace) / 3) + ":thickness=" + extraSpace + ":color=" + extraColor + "@" + extraOpacity
                + "[lowerleft];" +

                "[base][upperleft] overlay" + " [tmp1];" +
                "[tmp1][middleleft] overlay=y=" + (inputSize / 3) + "[tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + (2 * (inputSize / 3))
        );

        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        commandList.add("-strict");
        commandList.add("-2");
        commandList.add(outPath);
        return commandList;
    }

    /**
     * Two columns, each inputSize/2 wide and full height. The right column is placed at x =
     * inputSize/2.
     */
    public List<String> buildSplitCommand(int inputSize, String input0, String input1, float[] cropVal0,
                                          float[] cropVal1, int extraSpace, String extraColor, float extraOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            scaleFilter0 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 2) + "x" + (inputSize);
        }

        commandList.add("-i");
        commandList.add(input1);

        if (cropVal1 != null) {
            cropX = Math.abs(cropVal1[0]);
            cropY = Math.abs(cropVal1[1]);
            cropZ = Math.abs(cropVal1[2]);
            cropWidth = Math.abs(cropVal1[3]);
            cropHeight = Math.abs(cropVal1[4]);
            scaleFilter1 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (inputSize / 2) + "x" + (inputSize);
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // The right tile's box starts at -extraSpace and is extraSpace wider, so the center seam
        // shows only the left tile's border.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + " [base];[0:v]"
                + " setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize / 2) + ":height=" + inputSize + ":thickness=" + extraSpace
                + ":color=" + extraColor + "@" + extraOpacity + " [left];" + "[1:v] setpts=PTS-STARTPTS,"
                + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-extraSpace) + ":y=0:width=" + ((inputSize + 2 * extraSpace) / 2) + ":height="
                + inputSize + ":thickness=" + extraSpace + ":color=" + extraColor + "@"
                + extraOpacity + " [right];" + "[base][left] overlay [tmp1];"
                + "[tmp1][right] overlay=x=" + (inputSize / 2));

        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        commandList.add("-strict");
        commandList.add("-2");
        commandList.add(outPath);
        return commandList;
    }

    /**
     * One input scaled to fill the whole canvas, with a border drawn on all four sides.
     */
    public List<String> buildSingleCommand(int inputSize, String input0, float[] cropVal0, int extraSpace,
                                           String extraColor, float extraOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            scaleFilter0 = " ," + "scale=" + (inputSize) + "x" + (inputSize);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize) + "x" + (inputSize);
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + " [base];[0:v]"
                + " setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize) + ":height=" + inputSize + ":thickness=" + extraSpace
                + ":color=" + extraColor + "@" + extraOpacity + " [left];" + "[base][left] overlay");

        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        commandList.add("-strict");
        commandList.add("-2");
        commandList.add(outPath);
        return commandList;
    }
}
