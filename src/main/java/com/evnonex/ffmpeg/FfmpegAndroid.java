/*
 * Builds ffmpeg argument lists for a binary kept in the app's files directory. Most of the
 * builders tile one to five clips onto a square canvas; the rest trim an audio clip, put music
 * under a video, or grab a thumbnail. onCreate loads the binary through the FFmpeg library and
 * stores its path in ffmpegPath, and every builder puts that path first in the list it returns. A
 * tiling builder adds one -i per clip and turns each clip's optional crop array into crop and
 * scale text kept in shared fields. It then joins that text into one -filter_complex graph, which
 * draws a border box on each scaled clip and overlays the clips, in input order, on a nullsrc
 * canvas. commandList, the crop numbers and the filter strings are rewritten by each call, so they
 * only ever describe the last command built, while a returned list is a new LinkedList that later
 * calls leave alone.
 */
package com.evnonex.ffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.evnonex.vedioframes.R;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FfmpegAndroid extends Activity {

    /**
     * Replaced with a new LinkedList at the start of each builder and returned at its end. A list
     * already handed to a caller is therefore not changed by later builds; the field only points
     * at the newest one.
     */
    private List<String> commandList;
    /**
     * First element of every command. It stays null until onCreate fills it. Because onCreate
     * passes a null env map, the value is exactly the files-directory path that ends in "ffmpeg",
     * with no spaces or variable prefixes.
     */
    private String ffmpegPath;
    /**
     * Set to this activity in onCreate before loadFFmpeg runs. loadFFmpeg hands it to the library,
     * showLoadError reads colours through it, and onCreate passes it to buildEnvArgs to find the
     * files directory.
     */
    private Context context;
    /**
     * Crop text per input, where index N belongs to the Nth -i. A builder stores either a single
     * space or "crop=W:H:X:Y" here and splices it straight after the per-clip filter text, so the
     * value never starts with a comma.
     */
    private String cropFilter0, cropFilter1, cropFilter2, cropFilter3,cropFilter4;
    /**
     * Scale text per input, paired with cropFilterN. After a real crop it starts with " ," so it
     * chains onto the crop filter. After a blank crop it starts with " scale" and has no comma,
     * because the text before it is the setpts comma plus the filters entry.
     */
    private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3,scaleFilter4;
    /**
     * Scratch copies of one crop array at a time, taken through Math.abs, so -12.5 is stored as
     * 12.5. Each crop branch overwrites them before they are read. Only width, height and the
     * doubled x and y reach the crop text.
     */
    float cropX,cropY,cropZ,cropWidth,cropHeight;

    /**
     * Returns the app's private files directory from Context.getFilesDir. getFfmpegPath builds the
     * binary's location on top of it, so the binary is looked up per app and per user.
     */
    static File getAppFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds using integer division and
     * remainders, then pads each part. For 3725 the parts are 1, 2 and 5, which gives "01:02:05".
     * Hours are not capped, so 360000 seconds gives "100:00:00".
     */
    private String formatTime(int seconds) {
        int hours, mins, secs;
        hours = seconds / 3600;
        // Takes the remainder after whole hours and divides it down to minutes. For 3725, 3725 %
        // 3600 is 125, and 125 / 60 is 2.
        mins = (seconds % 3600) / 60;
        // Seconds within the current minute. For 3725, 3725 % 60 is 5.
        secs = seconds % 60;

        String hs = padTwoDigits(hours);
        String ms = padTwoDigits(mins);
        String ss = padTwoDigits(secs);

        return hs + ":" + ms + ":" + ss;
    }

    /**
     * Puts "KEY=VALUE " pairs in front of the binary path, one pair per map entry, in whatever
     * order the map iterates. So {A=1} gives "A=1 " followed by the path. A null map skips the
     * loop and returns the path alone, which is how onCreate calls it.
     */
    static String buildEnvArgs(Context context, Map<String, String> env) {
        String envArgs = "";
        if (env != null) {
            // Each pair ends in a space, so the next pair, or the path, begins a new word in the
            // string.
            for (Map.Entry<String, String> entry : env.entrySet()) {
                envArgs += (entry.getKey() + "=" + entry.getValue() + " ");
            }
        }
        // The path is always appended last, after any pairs, so with no map the result equals
        // getFfmpegPath.
        envArgs += getFfmpegPath(context);
        return envArgs;
    }

    /**
     * Asks the library's singleton for this context to load its ffmpeg binary. The three callbacks
     * only write debug logs and change no field. Only an FFmpegNotSupportedException thrown by
     * loadBinary itself leads to the error dialog.
     */
    private void loadFFmpeg() {
        // getInstance is given the activity context, so context has to be assigned before this
        // method runs, as onCreate does.
        FFmpeg ffmpeg = FFmpeg.getInstance(context);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    Log.d("ffmpeg loading failed! ", "");
                }

                @Override
                public void onSuccess() {
                    Log.d("ffmpeg loading success!", "");
                }

                @Override
                public void onFinish() {
                    Log.d("ffmpeg loading finish! ", "");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            // Reached when the library refuses to load its binary on this device. The dialog that
            // opens offers only a button that closes the activity.
            showLoadError();
        }
    }

    /**
     * Left-pads a non-negative value below ten with one zero. 0 gives "00", 7 gives "07", and 42
     * and 123 come back unchanged as "42" and "123".
     */
    private String padTwoDigits(int digits) {
        if (digits == 0)
            return "00";
        // For the values that reach this test, digits / 10 is zero only for 1 through 9, since 0
        // was handled above. Those values get the leading zero.
        if (digits / 10 == 0)
            return "0" + digits;
        else
            return String.valueOf(digits);
    }

    /**
     * Joins the files directory and "ffmpeg" with the platform separator, giving something like
     * <files dir>/ffmpeg. Through buildEnvArgs this string becomes the first element of every
     * command.
     */
    static String getFfmpegPath(Context context) {
        return getAppFilesDir(context).getAbsolutePath() + File.separator
                + "ffmpeg";
    }

    /**
     * Shows a modal dialog whose title and text come from string resources and which has a single
     * negative button. Colours are resolved through the context field, so that field must be set
     * before this runs. Pressing the button finishes the activity; nothing else reacts to it.
     */
    private void showLoadError() {
        new MaterialDialog.Builder(this)
                .backgroundColor(ContextCompat.getColor(context, R.color.white))
                .title(R.string.error_title)
                .titleColor(ContextCompat.getColor(context, R.color.textColorSecondary))
                .content(R.string.error_content)
                .contentColor(ContextCompat.getColor(context, R.color.textColorSecondary))
                .negativeText(R.string.finish)
                .negativeColor(ContextCompat.getColor(context, R.color.textBackgroundSecondary))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The qualified FfmpegAndroid.this is needed because a plain this inside
                        // the anonymous callback refers to the callback object, not the activity.
                        FfmpegAndroid.this.finish();
                    }
                })
                .show();
    }

    /**
     * Builds a five-clip grid on an inputSize square. The first two columns are inputSize/3 wide
     * and hold two rows of inputSize/2 each; the third column holds one full-height clip. For 600
     * the tiles are 200x300 at (0,0), (200,0), (0,300) and (200,300), plus 200x600 at (400,0).
     * filters needs five entries, each empty or ending in a comma, and a non-null crop array needs
     * at least five values.
     */
    public List<String> buildFivePaneCommand(int inputSize, String input0, String input1, String input2, String input3,
                                             String input4, float[] cropVal0, float[] cropVal1, float[] cropVal2,
                                             float[] cropVal3, float[] cropVal4, int borderThickness, String borderColor,
                                             float borderOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        // The element order matters to ffmpeg. Each "-i" gets the index used by "[n:v]" in the
        // filter graph, so input0 is [0:v] and input4 is [4:v].
        commandList.add(ffmpegPath);
        // -y makes ffmpeg overwrite an existing outPath instead of stopping to ask for
        // confirmation.
        commandList.add("-y");

        // First input. Its position makes it [0:v] in the graph below, which is drawn as the
        // top-left tile.
        commandList.add("-i");
        commandList.add(input0);

        // A non-null array must have at least five entries, or the reads below throw
        // ArrayIndexOutOfBoundsException. Math.abs drops signs, so {-10, 20, 0, 300, 250} ends up
        // as crop=300:250:20:40.
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // Scale text that starts with " ," so it chains after the crop text. For 600 this is "
            // ,scale=200x300".
            scaleFilter0 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            // ffmpeg's crop filter takes width:height:x:y. Width and height go in as given, while
            // the x and y offsets are doubled and then truncated to int.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            // No crop: a single space stands in for the crop text, and the scale text below has no
            // leading comma because it follows filters[0] directly.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        // Second input, [1:v], placed one column to the right of the first.
        commandList.add("-i");
        commandList.add(input1);

        if (cropVal1 != null) {
            cropX = Math.abs(cropVal1[0]);
            cropY = Math.abs(cropVal1[1]);
            cropZ = Math.abs(cropVal1[2]);
            cropWidth = Math.abs(cropVal1[3]);
            cropHeight = Math.abs(cropVal1[4]);
            // Same half-height size as input 0, because this tile shares the top row.
            scaleFilter1 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (inputSize / 3) + "x" + (inputSize / 2);
        }

        // Third input, [2:v], which fills the right-hand column.
        commandList.add("-i");
        commandList.add(input2);

        if (cropVal2 != null) {
            cropX = Math.abs(cropVal2[0]);
            cropY = Math.abs(cropVal2[1]);
            cropZ = Math.abs(cropVal2[2]);
            cropWidth = Math.abs(cropVal2[3]);
            cropHeight = Math.abs(cropVal2[4]);
            // Only this input is scaled to the full height, 200x600 for 600, because it fills the
            // whole right column.
            scaleFilter2 = " ," + "scale=" + (inputSize / 3) + "x" + (inputSize);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (inputSize / 3) + "x" + (inputSize);
        }

        // Fourth input, [3:v], which goes under the first tile.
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

        // Fifth input, [4:v], which goes under the second tile.
        commandList.add("-i");
        commandList.add(input4);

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

        // -t comes after the last -i, so it acts as an output option and caps the written file at
        // 15 seconds, whatever the clip lengths are.
        commandList.add("-t");
        commandList.add("00:00:15");

        // The graph text follows as the next single list element. A label such as [0:v] picks the
        // video of the input added at that position above.
        commandList.add("-filter_complex");
        // Each chain resets timestamps with setpts, applies filters[i], the crop and the scale,
        // then draws a border box. For 600 and borderThickness 6, the boxes after the first start
        // at -6 and are (600+18)/3 = 206 wide, so their left line falls outside the tile and only
        // the neighbour's line shows at a shared edge. The overlays then place the tiles on the
        // nullsrc canvas in the order listed, and later tiles cover earlier ones where they meet.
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

        // Video is re-encoded with libx264 on the ultrafast preset, which gives the shortest
        // encoding time at the cost of a larger file.
        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        // -ar 44100, -ac 2 and -ab 128k set the sample rate, channel count and bitrate for any
        // audio the output carries.
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        // -strict -2 relaxes ffmpeg's standards checks so it will accept encoders it marks as
        // experimental.
        commandList.add("-strict");
        commandList.add("-2");
        // The output path comes last, so every output option listed above applies to it.
        commandList.add(outPath);
        // The caller receives the same list object that commandList now holds.
        return commandList;
    }

    /**
     * Four equal tiles in a 2x2 grid, each inputSize/2 square. input3 is [3:v] and goes to
     * the lower right. filters needs at least 4 entries.
     */
    public List<String> buildFourPaneCommand(int inputSize, String input0, String input1, String input2, String input3,
                                             float[] cropVal0, float[] cropVal1, float[] cropVal2, float[] cropVal3, int extraSpace,
                                             String extraColor, float extraOpacity, String[] filters, String outPath) {

        // Starts a new list, so a list returned by an earlier call stays as it was.
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        // Input 0, drawn as the top-left quarter.
        commandList.add("-i");
        commandList.add(input0);

        // A non-null crop needs five values. The crop text uses elements 3 and 4 as its size and
        // elements 0 and 1, doubled, as its offset.
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // For inputSize 720, every tile here is scaled to 360x360.
            scaleFilter0 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            // With no crop, the space and the comma-free scale that follows keep the chain text
            // valid after filters[0].
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 2) + "x" + (inputSize / 2);
        }

        // Input 1, which the overlay chain places at x = inputSize/2.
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

        // Input 2, which the overlay chain places at y = inputSize/2.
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

        // Input 3, which the overlay chain places at both offsets, giving the lower-right quarter.
        commandList.add("-i");
        commandList.add(input3);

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

        // Caps the output at 15 seconds. It has to stay after the -i options, because there it
        // acts on the output.
        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // Box numbers for 720 and extraSpace 8: tile 0 keeps a 360x360 box at the origin, tile 1's
        // box starts at x=-8 and is 368 wide, tile 2's starts at y=-8 and is 368 high, and tile
        // 3's is 368x368 at (-8,-8). Each later box pushes its left or top line off the tile, so
        // the line at a shared seam comes only from the tile before it, and every gap stays one
        // thickness wide.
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

        // Same encoder settings as the other builders: libx264, ultrafast, stereo audio at 44100
        // Hz and 128k.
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
        // The output path goes last.
        commandList.add(outPath);
        return commandList;
    }

    /**
     * Three full-width rows, each inputSize x inputSize/3, stacked at y = 0, inputSize/3 and
     * 2*(inputSize/3). input2 is [2:v] and is the bottom row.
     */
    public List<String> buildTriplePaneCommand(int inputSize, String input0, String input1, String input2, float[] cropVal0, float[] cropVal1,
                                               float[] cropVal2, int extraSpace, String extraColor, float extraOpacity, String[] filters, String outPath) {

        // New list for this command. The three inputs become [0:v], [1:v] and [2:v] in the order
        // they are added.
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        // A crop array that is present needs five values, and its signs are dropped by Math.abs.
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // Each row is scaled to the full width and a third of the height, 600x200 for 600.
            scaleFilter0 = " ," + "scale=" + (inputSize) + "x" + (inputSize / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            // A blank crop puts filters[0] and the scale directly together, with only spaces
            // between them.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize) + "x" + (inputSize / 3);
        }

        // Input 1, which becomes the middle row.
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

        // Input 2, which becomes the bottom row.
        commandList.add("-i");
        commandList.add(input2);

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

        // Output duration cap of 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and extraSpace 6, the second and third boxes start at y=-6 and are (600+18)/3 =
        // 206 high. That hides their top line, so only the row above draws a line at each seam.
        // The overlays stack the rows at y=0, 200 and 400, and the last overlay has no label, so
        // its result is what gets encoded.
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

        // Encoder and audio settings shared with the other layouts.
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
     * Two clips side by side on an inputSize square, each scaled to inputSize/2 by inputSize.
     * input0 goes on the left and input1 on the right at x = inputSize/2; for 720 both are
     * 360x720. filters needs two entries, each empty or ending in a comma, and a non-null crop
     * array needs five values.
     */
    public List<String> buildSplitCommand(int inputSize, String input0, String input1, float[] cropVal0,
                                          float[] cropVal1, int extraSpace, String extraColor, float extraOpacity, String[] filters, String outPath) {

        // Fresh list. The first element is the binary path, then -y lets outPath be overwritten.
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        commandList.add(input0);

        // Present crop: the crop text is built from elements 3, 4, 0 and 1, and the scale text
        // after it starts with a comma.
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // Half width and full height, 360x720 for 720.
            scaleFilter0 = " ," + "scale=" + (inputSize / 2) + "x" + (inputSize);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize / 2) + "x" + (inputSize);
        }

        // Second input, [1:v], which is placed at the right.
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

        // 15-second cap on the output.
        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 720 and extraSpace 8, the right box starts at x=-8 and is (720+16)/2 = 368 wide, so
        // its left line sits off the tile and the seam shows only the left clip's right line. The
        // final overlay has no output label, which makes it the encoded video.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + " [base];[0:v]"
                + " setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize / 2) + ":height=" + inputSize + ":thickness=" + extraSpace
                + ":color=" + extraColor + "@" + extraOpacity + " [left];" + "[1:v] setpts=PTS-STARTPTS,"
                + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-extraSpace) + ":y=0:width=" + ((inputSize + 2 * extraSpace) / 2) + ":height="
                + inputSize + ":thickness=" + extraSpace + ":color=" + extraColor + "@"
                + extraOpacity + " [right];" + "[base][left] overlay [tmp1];"
                + "[tmp1][right] overlay=x=" + (inputSize / 2));

        // libx264 at the ultrafast preset, followed by the audio settings.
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
     * Wraps one clip: it is scaled to inputSize by inputSize, framed by a box along its whole
     * edge, and overlaid at the origin on a nullsrc canvas of the same size. filters needs at
     * least one entry, empty or ending in a comma.
     */
    public List<String> buildSingleCommand(int inputSize, String input0, float[] cropVal0, int extraSpace,
                                           String extraColor, float extraOpacity, String[] filters, String outPath) {

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");

        // The single input, which is [0:v] in the graph.
        commandList.add("-i");
        commandList.add(input0);

        // A non-null crop needs five values; for example {5, 5, 0, 400, 400} gives
        // crop=400:400:10:10.
        if (cropVal0 != null) {
            cropX = Math.abs(cropVal0[0]);
            cropY = Math.abs(cropVal0[1]);
            cropZ = Math.abs(cropVal0[2]);
            cropWidth = Math.abs(cropVal0[3]);
            cropHeight = Math.abs(cropVal0[4]);
            // The scale fills the whole canvas, so the overlay below lines up exactly with the
            // base.
            scaleFilter0 = " ," + "scale=" + (inputSize) + "x" + (inputSize);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (inputSize) + "x" + (inputSize);
        }

        // Even a single clip is cut to 15 seconds of output.
        commandList.add("-t");
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // The box covers the full frame, so the whole border is drawn inside the clip. For 600 and
        // extraSpace 10, the picture inside the line is 580x580. The overlay has no output label,
        // so its result is the encoded stream.
        commandList.add("nullsrc=size=" + inputSize + "x" + inputSize + " [base];[0:v]"
                + " setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (inputSize) + ":height=" + inputSize + ":thickness=" + extraSpace
                + ":color=" + extraColor + "@" + extraOpacity + " [left];" + "[base][left] overlay");

        // libx264, ultrafast, then the audio settings and the strict flag.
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
	 * Trims a 15-second piece, starting at audioClipStartTime seconds, from audioSource into
	 * fileName. The ending of audioSource decides how codecs are handled: mp3 copies the audio
	 * stream, m4a copies every stream, and anything else is re-encoded with the encoder ffmpeg
	 * picks for fileName's format. audioSource must be non-null, since endsWith is called on it.
	 */
	public List<String> buildAudioClipArgs(String audioSource, int audioClipStartTime, String fileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		// The source is the only input, so its streams are what the output is built from.
		commandList.add("-i");
		commandList.add(audioSource);
		// Matches only the exact endings "mp3" and "MP3". A name ending in "Mp3" is handled by the
		// last branch.
		if (audioSource.endsWith("mp3") || audioSource.endsWith("MP3")) {
			// -ss comes after -i, so it works as an output option: ffmpeg reads from the start and
			// discards audio until that time. formatTime turns 75 into "00:01:15".
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			// -t 15.0 limits the written piece to 15 seconds from the seek point.
			commandList.add("-t");
			commandList.add("15.0");
			// -acodec copy keeps the mp3 data as it is, so no audio encoder runs.
			commandList.add("-acodec");
			commandList.add("copy");
			
		} else if (audioSource.endsWith("M4A") || audioSource.endsWith("m4a")) {
			// Same seek and length as the mp3 branch; only the copy option below differs.
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			commandList.add("-t");
			commandList.add("15.0");
			// -c copy applies stream copy to every stream taken from the m4a, not just the audio.
			commandList.add("-c");
			commandList.add("copy");
		}
		else {
			// Any other ending still gets the same seek and 15-second length.
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			commandList.add("-t");
			commandList.add("15.0");
			// No codec is forced here, so ffmpeg chooses one from fileName's format, and -strict
			// -2 lets that choice be an encoder it flags as experimental.
			commandList.add("-strict");
			commandList.add("-2");
		}
		// fileName is the output and comes last. This list has no -y.
		commandList.add(fileName);
		return commandList;
	}

	/** Build options for combining video slide show with music.
		Specify input1 = video, input2 = audio, length = duration of the final file.
		 */
	public List<String> buildVideoWithAudioArgs(String input1, int length,
												String input2, String outputFileName) {

		// The inputs go in as audio first and video second, the reverse of the parameter names. So
		// in the maps below, input 0 is input2 and input 1 is input1.
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer yes if question asked.
		//Input 1
		commandList.add("-i");
		commandList.add(input2);// input audio file


		//Input 2
		commandList.add("-i");
		commandList.add(input1);//input video file

		// -t gets formatTime(length) plus ".0": 15 gives "00:00:15.0" and 90 gives "00:01:30.0".
		// Because it follows both -i options, it caps the output.
		commandList.add("-t");
		commandList.add(formatTime(length) + ".0"); //length of final file


		// -map 0:0 takes stream 0 of the audio file, and -map 1:0 below takes stream 0 of the
		// video file. With explicit maps ffmpeg adds no other streams, so the first stream of each
		// file has to be the one wanted.
		commandList.add("-map");
		commandList.add("0:0");

		commandList.add("-map");
		commandList.add("1:0");

		// The mapped video stream is re-encoded with libx264 rather than copied.
		commandList.add("-c:v");
		commandList.add("libx264");

		// The ultrafast preset keeps the encoding time low.
		commandList.add("-preset");
		commandList.add("ultrafast");

		// Audio is written at 44100 Hz, in stereo, at 128k.
		commandList.add("-ar");
		commandList.add("44100");

		commandList.add("-ac");
		commandList.add("2");

		commandList.add("-ab");
		commandList.add("128k");


		// Allows experimental encoders for the audio track.
		commandList.add("-strict");
		commandList.add("-2");


		commandList.add(outputFileName); //this output file
		return commandList;
	}






	/**
	 * Produces one still image from input: a single frame encoded as MJPEG, with audio dropped,
	 * written through the rawvideo muxer. The output then holds only that frame's encoded bytes,
	 * which amounts to a JPEG file.
	 */
	public List<String> buildThumbnailArgs(String input, String output) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		// Overwrite rather than prompt, so a thumbnail left from an earlier run is replaced.
		commandList.add("-y"); //answer yes if question asked.

		commandList.add("-i");
		commandList.add(input);//input video file
		// MJPEG encodes each frame as a standalone JPEG picture.
		commandList.add("-vcodec");
		commandList.add("mjpeg");
		// -vframes 1 stops after the first video frame.
		commandList.add("-vframes");
		commandList.add("1");
		// -an drops audio, so no audio stream is written.
		commandList.add("-an");
		// -f rawvideo forces the muxer, so the extension of output does not decide the format.
		commandList.add("-f");
		commandList.add("rawvideo");
		commandList.add(output); //this output file
		return commandList;
	}


	/**
	 * Five-tile collage on a square canvas of side videoLength (L). The left column holds three
	 * (L/2)x(L/3) tiles at y=0, L/3 and 2*(L/3). The right column holds two (L/2)x(L/2) tiles at
	 * x=L/2, y=0 and L/2. With L=600 that gives 300x200 tiles at y=0, 200 and 400, and 300x300
	 * tiles at (300,0) and (300,300). rotationFilters needs at least five entries, each empty or
	 * ending in a comma, because crop or scale text follows it directly.
	 */
	public List<String> buildFiveClipCollageArgs(int videoLength, String input1, String input2, String input3, String input4, String input5, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], float cropFrame_4[],float cropFrame_5[], int borderWidth, String color, float alpha, String[] rotationFilters, String outputFileName) {
		// Fresh list. input1 to input5 are added in order and become [0:v] to [4:v].
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y");
		// input1 becomes the top tile of the left column.
		commandList.add("-i");
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			// Each non-null cropFrame needs five values. With {4, 6, 0, 320, 240} the text is
			// crop=320:240:8:12.
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			// Left-column tiles are scaled to (L/2)x(L/3), which is 300x200 for 600.
			scaleFilter0 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			// No crop: a space is stored, and the scale text has no comma because
			// rotationFilters[0] already ends in one or is empty.
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

		// input2 is the middle tile of the left column.
		commandList.add("-i");
		commandList.add(input2);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_2 != null){
			cropX = Math.abs(cropFrame_2[0]);
			cropY = Math.abs(cropFrame_2[1]);
			cropZ = Math.abs(cropFrame_2[2]);
			cropWidth = Math.abs(cropFrame_2[3]);
			cropHeight = Math.abs(cropFrame_2[4]);
			scaleFilter1 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

		// input3 is the bottom tile of the left column.
		commandList.add("-i");
		commandList.add(input3);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_3 != null){
			cropX = Math.abs(cropFrame_3[0]);
			cropY = Math.abs(cropFrame_3[1]);
			cropZ = Math.abs(cropFrame_3[2]);
			cropWidth = Math.abs(cropFrame_3[3]);
			cropHeight = Math.abs(cropFrame_3[4]);
			scaleFilter2 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

		// input4 starts the right column.
		commandList.add("-i");
		commandList.add(input4);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_4 != null){
			cropX = Math.abs(cropFrame_4[0]);
			cropY = Math.abs(cropFrame_4[1]);
			cropZ = Math.abs(cropFrame_4[2]);
			cropWidth = Math.abs(cropFrame_4[3]);
			cropHeight = Math.abs(cropFrame_4[4]);
			// From the fourth input on, tiles are (L/2)x(L/2) squares, 300x300 for 600.
			scaleFilter3 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/2);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/2);
		}

		// input5 goes under input4 in the right column.
		commandList.add("-i");
		commandList.add(input5);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_5 != null){
			cropX = Math.abs(cropFrame_5[0]);
			cropY = Math.abs(cropFrame_5[1]);
			cropZ = Math.abs(cropFrame_5[2]);
			cropWidth = Math.abs(cropFrame_5[3]);
			cropHeight = Math.abs(cropFrame_5[4]);
		scaleFilter4 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/2);
			cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter4 = " ";
		scaleFilter4 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/2);
		}

		// Caps the output at 15 seconds.
		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// For L=600 and borderWidth 6: tile 0's box is 300x200 at the origin; tiles 1 and 2 start
		// at y=-6 and are (600+18)/3 = 206 high; tile 3 starts at x=-6 and is (600+12)/2 = 306
		// wide; tile 4 is 306x306 at (-6,-6). The overlays place them at y=200 and y=400, then at
		// x=300, then at (300,300).
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + "[base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength/2) + ":height=" + (videoLength/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + (videoLength/2) + ":height=" + ((videoLength + (borderWidth*3))/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[middleleft];[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + (videoLength/2) + ":height=" + ((videoLength + (borderWidth*3))/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[lowerleft];[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderWidth) + ":y=0" + ":width=" + ((videoLength + (borderWidth*2))/2) + ":height=" + (videoLength/2) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[upperright];[4:v] setpts=PTS-STARTPTS," + rotationFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + ((videoLength + (borderWidth*2))/2) + ":height=" + ((videoLength + (borderWidth*2))/2) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y=" + (videoLength/3) +"[tmp2];[tmp2][lowerleft] overlay=y=" + (2 * (videoLength/3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (videoLength/2) + "[tmp4];[tmp4][lowerright]overlay=x=" + (videoLength/2) + ":y=" + (videoLength/2));
		// Option and value are separate list elements, because each element is passed as one
		// argument.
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
		// The output name is the last element.
		commandList.add(outputFileName);
		return commandList;
	}

	//adds a four clip collage.
	public List<String> buildFourClipCollageArgs(int videoLength, String input1, String input2, String input3, String input4, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], float cropFrame_4[], int borderWidth, String color, float alpha, String[] rotationFilters, String outputFileName) {
		// Layout on an L square: input1 runs full width along the top (L by L/3), input2 and
		// input3 sit side by side in the middle third (L/2 by L/3, at x=0 and x=L/2), and input4
		// runs full width along the bottom. For 600 that is 600x200 at (0,0), 300x200 at (0,200)
		// and (300,200), and 600x200 at (0,400).
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //overwrite output without asking.
		commandList.add("-i");
		// input1 is [0:v], the top strip.
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			// A present crop array must have five values. Its x and y are doubled in the crop
			// text.
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			// Top strip scale: 600 gives 600x200.
			scaleFilter0 = " " + "," + "scale=" + (videoLength) + "x" + (videoLength/3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength) + "x" + (videoLength/3);
		}

		commandList.add("-i");
		// input2 is [1:v], the left half of the middle row.
		commandList.add(input2);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_2 != null){
			cropX = Math.abs(cropFrame_2[0]);
			cropY = Math.abs(cropFrame_2[1]);
			cropZ = Math.abs(cropFrame_2[2]);
			cropWidth = Math.abs(cropFrame_2[3]);
			cropHeight = Math.abs(cropFrame_2[4]);
			// The middle tiles are half width, 300x200 for 600.
			scaleFilter1 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

		commandList.add("-i");
		// input3 is [2:v], the right half of the middle row.
		commandList.add(input3);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_3 != null){
			cropX = Math.abs(cropFrame_3[0]);
			cropY = Math.abs(cropFrame_3[1]);
			cropZ = Math.abs(cropFrame_3[2]);
			cropWidth = Math.abs(cropFrame_3[3]);
			cropHeight = Math.abs(cropFrame_3[4]);
			scaleFilter2 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

		commandList.add("-i");
		// input4 is [3:v], the bottom strip.
		commandList.add(input4);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_4 != null){
			cropX = Math.abs(cropFrame_4[0]);
			cropY = Math.abs(cropFrame_4[1]);
			cropZ = Math.abs(cropFrame_4[2]);
			cropWidth = Math.abs(cropFrame_4[3]);
			cropHeight = Math.abs(cropFrame_4[4]);
			// The bottom strip is full width again.
			scaleFilter3 = " " + "," + "scale=" + (videoLength) + "x" + (videoLength/3);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " " + "scale=" + (videoLength) + "x" + (videoLength/3);
		}

		// 15-second output limit.
		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// For 600 and borderWidth 6: the middle-left box starts at y=-6 and is 300 wide by 206
		// high; the middle-right box is 306x206 at (-6,-6); the bottom box is 600x206 at y=-6.
		// rotationFilters needs four entries, each empty or ending in a comma.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength) + ":height=" + (videoLength/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + ((videoLength/2)) + ":height=" + ((videoLength + (borderWidth*3))/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + "[upperright];[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + ((videoLength + (borderWidth*2))/2) + ":height=" + ((videoLength + (borderWidth*3))/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [lowerleft];[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + (videoLength) + ":height=" + ((videoLength + (borderWidth*3))/3) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=y=" + (videoLength/3) + " [tmp2];[tmp2][lowerleft] overlay=x=" + (videoLength/2) + ":y=" + (videoLength/3) +" [tmp3];[tmp3][lowerright] overlay=y=" + (2 * (videoLength/3)));
		// Encoder settings follow, and then the output name.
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
		commandList.add(outputFileName);
		return commandList;
	}

	//adds a three clip collage.

	public List<String> buildThreeClipCollageArgs(int videoLength, String input1, String input2, String input3, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], int borderWidth, String color, float alpha, String[] rotationFilters, String outputFileName) {
		// Three full-height columns, each L/3 wide, at x=0, L/3 and 2*(L/3); for 600 each is
		// 200x600 at x 0, 200 and 400. rotationFilters needs three entries, each empty or ending
		// in a comma.
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer just yes to do this, overwrite.

		//Input 1
		commandList.add("-i");
		// input1 is the left column, [0:v].
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			// A present crop array needs five values. Element 3 is the crop width and element 4
			// the crop height.
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			// Every column is scaled to (L/3) by L.
			scaleFilter0 = " " + "," + "scale=" + (videoLength/3) + "x" + (videoLength);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength/3) + "x" + (videoLength);
		}


		//Input 2
		commandList.add("-i");
		// input2 is the middle column, [1:v].
		commandList.add(input2);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_2 != null){
			cropX = Math.abs(cropFrame_2[0]);
			cropY = Math.abs(cropFrame_2[1]);
			cropZ = Math.abs(cropFrame_2[2]);
			cropWidth = Math.abs(cropFrame_2[3]);
			cropHeight = Math.abs(cropFrame_2[4]);
			scaleFilter1 = " " + "," + "scale=" + (videoLength/3) + "x" + (videoLength);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + (videoLength/3) + "x" + (videoLength);
		}

		//input 3
		commandList.add("-i");
		// input3 is the right column, [2:v].
		commandList.add(input3);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_3 != null){
			cropX = Math.abs(cropFrame_3[0]);
			cropY = Math.abs(cropFrame_3[1]);
			cropZ = Math.abs(cropFrame_3[2]);
			cropWidth = Math.abs(cropFrame_3[3]);
			cropHeight = Math.abs(cropFrame_3[4]);
			scaleFilter2 = " " + "," + "scale=" + (videoLength/3) + "x" + (videoLength);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter2 = " ";
			scaleFilter2 = " " + "scale=" + (videoLength/3) + "x" + (videoLength);
		}


		// Caps the output at 15 seconds.
		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// The two later strips start their box at x=-borderWidth with width (L+3*borderWidth)/3, which hides
		// their left edge. With L=600 and borderWidth=6 each box is 206x600 at x=-6.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength/3) + ":height=" + videoLength + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderWidth) + ":y=0" + ":width=" + ((videoLength + (borderWidth*3))/3) + ":height=" + videoLength + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [middleright];[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=0" + ":width=" + ((videoLength + (borderWidth*3))/3) + ":height=" + videoLength + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [upperright];[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x=" + (videoLength/3) +"[tmp2];[tmp2][upperright] overlay=x=" + (2 * (videoLength/3)));
		// Encoder options for the collage.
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
		commandList.add(outputFileName);
		return commandList;
	}



	//adds a two clip collage.
	public List<String> buildTwoClipCollageArgs(int videoLength, String input1, String input2, float cropFrame_1[], float cropFrame_2[], int borderWidth, String color, float alpha, String[] rotationFilters, String outputFileName) {
		// Two full-width rows on an L square, each L by L/2: input1 on top and input2 from y=L/2.
		// For 600 both are 600x300. rotationFilters needs two entries, each empty or ending in a
		// comma.
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer just yes to do this, overwrite.

		//Input 1
		commandList.add("-i");
		// input1 is [0:v], the top row.
		commandList.add(input1);

		// With a crop array, the text is crop=W:H:2x:2y, using elements 3, 4, 0 and 1.
		if (cropFrame_1 != null){
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			// Both rows use the same scale, 600x300 for 600.
			scaleFilter0 = " " + "," + "scale=" + videoLength + "x" + (videoLength/2);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + videoLength + "x" + (videoLength/2);
		}



		//Input 2
		commandList.add("-i");
		// input2 is [1:v], the bottom row.
		commandList.add(input2);

		if (cropFrame_2 != null){
			cropX = Math.abs(cropFrame_2[0]);
			cropY = Math.abs(cropFrame_2[1]);
			cropZ = Math.abs(cropFrame_2[2]);
			cropWidth = Math.abs(cropFrame_2[3]);
			cropHeight = Math.abs(cropFrame_2[4]);
			scaleFilter1 = " " + "," + "scale=" + videoLength + "x" + (videoLength/2);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter1 = " ";
			scaleFilter1 = " " + "scale=" + videoLength + "x" + (videoLength/2);

		}




		// Limits the output to 15 seconds.
		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// The second box starts at y=-borderWidth with height (L+2*borderWidth)/2, which hides its top edge
		// against the first tile. With L=600 and borderWidth=6 it is 600x306 at y=-6.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + videoLength + ":height=" + (videoLength/2) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + videoLength + ":height=" + ((videoLength + (borderWidth*2))/2) + ":thickness=" + borderWidth + ":color=" + color + "@" + alpha + " [lowerleft];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + (videoLength/2));


		// libx264, ultrafast, audio settings, then the output name.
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
		commandList.add(outputFileName);
		return commandList;
	}

    /**
     * Five tiles on a totalSize square: path1 and path2 share the top half as totalSize/2 squares,
     * and path3 to path5 split the bottom half into thirds. For 600 the tiles are 300x300 at (0,0)
     * and (300,0), then 200x300 at (0,300), (200,300) and (400,300). rotationFilters needs five
     * entries, each empty or ending in a comma.
     */
    public List<String> buildFivePaneLayout(int totalSize,
                                            String path1,
                                            String path2,
                                            String path3,
                                            String path4,
                                            String path5,
                                            float[] cropParams1,
                                            float[] cropParams2,
                                            float[] cropParams3,
                                            float[] cropParams4,
                                            float[] cropParams5,
                                            int borderSize, String colourName,float alpha,
                                              String[] rotationFilters,
                                              String outputPath) {
        // The top tiles are half by half; the bottom tiles are a third wide and half high.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 2;
        int bottomWidth = totalSize / 3;
        int bottomHeight = totalSize / 2;
        // x offsets for the second top tile and the two later bottom tiles. totalSize * 2 / 3
        // multiplies before it divides, so for 602 it is 401, where 2 * (602 / 3) would be 400.
        int horizontalRightShift = totalSize / 2;
        int horizontalLeftShift = totalSize / 3;
        int horizontalLeftShift2 = totalSize * 2 / 3;
        // All three bottom tiles share this y offset.
        int verticalBottomShift = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        // path1 becomes [0:v].
        commandList.add(path1);

        // A present crop array needs five values; its x and y are doubled in the crop text.
        if (cropParams1 != null) {
            cropX = Math.abs(cropParams1[0]);
            cropY = Math.abs(cropParams1[1]);
            cropZ = Math.abs(cropParams1[2]);
            cropWidth = Math.abs(cropParams1[3]);
            cropHeight = Math.abs(cropParams1[4]);
            // The this. prefix makes no difference here; these are the same shared fields the else
            // branch sets.
            this.scaleFilter0 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }

        commandList.add("-i");
        // path2 becomes [1:v], the top-right tile.
        commandList.add(path2);
        if (cropParams2 != null) {
            cropX = Math.abs(cropParams2[0]);
            cropY = Math.abs(cropParams2[1]);
            cropZ = Math.abs(cropParams2[2]);
            cropWidth = Math.abs(cropParams2[3]);
            cropHeight = Math.abs(cropParams2[4]);
            this.scaleFilter1 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }
        commandList.add("-i");
        // path3 becomes [2:v], the bottom-left tile.
        commandList.add(path3);

        if (cropParams3 != null) {
            cropX = Math.abs(cropParams3[0]);
            cropY = Math.abs(cropParams3[1]);
            cropZ = Math.abs(cropParams3[2]);
            cropWidth = Math.abs(cropParams3[3]);
            cropHeight = Math.abs(cropParams3[4]);
            // The bottom three tiles use the third-width size.
            this.scaleFilter2 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter2 = " ";
            scaleFilter2 = " scale=" + bottomWidth + "x" + bottomHeight;
        }

        commandList.add("-i");
        // path4 becomes [3:v], the middle bottom tile.
        commandList.add(path4);

        if (cropParams4 != null) {
            cropX = Math.abs(cropParams4[0]);
            cropY = Math.abs(cropParams4[1]);
            cropZ = Math.abs(cropParams4[2]);
            cropWidth = Math.abs(cropParams4[3]);
            cropHeight = Math.abs(cropParams4[4]);
            this.scaleFilter3 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter3 = " ";
            scaleFilter3 = " scale=" + bottomWidth + "x" + bottomHeight;
        }
        commandList.add("-i");
        // path5 becomes [4:v], the right bottom tile.
        commandList.add(path5);
        if (cropParams5 != null) {
            cropX = Math.abs(cropParams5[0]);
            cropY = Math.abs(cropParams5[1]);
            cropZ = Math.abs(cropParams5[2]);
            cropWidth = Math.abs(cropParams5[3]);
            cropHeight = Math.abs(cropParams5[4]);
            scaleFilter4 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + bottomWidth + "x" + bottomHeight;
        }
        // 15-second output cap.
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;
        // For totalSize 600 and borderSize 10, halfSizeWithBorder is (20+600)/2 = 310 and this
        // value is (30+600)/3 = 210.
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;


        commandList.add("-filter_complex");
        // Box placement for 600 and border 10: the top-right box is 310x300 at x=-10; the
        // bottom-left box is 200x310 at y=-10; the other two bottom boxes are 210x310 at
        // (-10,-10). The overlays then place [upperright] at x=300, [lowerleft] at y=300,
        // [middleright] at (200,300) and [lowerright] at (400,300).
        commandList.add("nullsrc=size="+totalSize+"x"+totalSize+"[base];[0:v] setpts=PTS-STARTPTS,"+rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+topLeftWidth+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+rotationFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-borderSize)+":y=0:width="+halfSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperright];[2:v] setpts=PTS-STARTPTS,"+rotationFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=0:y="+(-borderSize)+":width="+bottomWidth+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerleft];[3:v] setpts=PTS-STARTPTS,"+rotationFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+thirdSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[middleright];[4:v] setpts=PTS-STARTPTS,"+rotationFilters[4]+cropFilter4+scaleFilter4+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+thirdSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+horizontalRightShift+"[tmp2];[tmp2][lowerleft] overlay=y="+verticalBottomShift+"[tmp3];[tmp3][middleright]overlay=x="+horizontalLeftShift+":y="+verticalBottomShift+"[tmp4];[tmp4][lowerright]overlay=x="+horizontalLeftShift2+":y="+verticalBottomShift);
        // Encoder and audio options.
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

        // The output path ends the list.
        commandList.add(outputPath);
        return commandList;
    }
    /**
     * Four tiles: path1 and path2 side by side in the top third (totalSize/2 by totalSize/3 each),
     * then path3 and path4 as full-width strips in the middle and bottom thirds. For 600: 300x200
     * at (0,0) and (300,0), and 600x200 at (0,200) and (0,400). rotationFilters needs four
     * entries, each empty or ending in a comma.
     */
    public List<String> buildQuadPaneLayout(int totalSize,
                                            String path1,
                                            String path2,
                                            String path3,
                                            String path4,
                                            float[] cropParams1,
                                            float[] cropParams2,
                                            float[] cropParams3,
                                            float[] cropParams4,

                                            int borderSize, String colourName,float alpha,
                                            String[] rotationFilters,
                                            String outputPath) {
        // The topLeft sizes apply to the first two inputs and the bottom sizes to the last two.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 3;
        int bottomWidth = totalSize ;
        int bottomHeight = totalSize / 3;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        // path1 becomes [0:v].
        commandList.add(path1);

        // A non-null crop needs five values. Signs are dropped and x and y are doubled.
        if (cropParams1 != null) {
            cropX = Math.abs(cropParams1[0]);
            cropY = Math.abs(cropParams1[1]);
            cropZ = Math.abs(cropParams1[2]);
            cropWidth = Math.abs(cropParams1[3]);
            cropHeight = Math.abs(cropParams1[4]);
            this.scaleFilter0 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }

        commandList.add("-i");
        // path2 becomes [1:v], which is placed at x = totalSize/2.
        commandList.add(path2);
        if (cropParams2 != null) {
            cropX = Math.abs(cropParams2[0]);
            cropY = Math.abs(cropParams2[1]);
            cropZ = Math.abs(cropParams2[2]);
            cropWidth = Math.abs(cropParams2[3]);
            cropHeight = Math.abs(cropParams2[4]);
            this.scaleFilter1 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }
        commandList.add("-i");
        // path3 becomes [2:v], the middle strip.
        commandList.add(path3);

        if (cropParams3 != null) {
            cropX = Math.abs(cropParams3[0]);
            cropY = Math.abs(cropParams3[1]);
            cropZ = Math.abs(cropParams3[2]);
            cropWidth = Math.abs(cropParams3[3]);
            cropHeight = Math.abs(cropParams3[4]);
            // Full-width strip scale, 600x200 for 600.
            this.scaleFilter2 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter2 = " ";
            scaleFilter2 = " scale=" + bottomWidth + "x" + bottomHeight;
        }

        commandList.add("-i");
        // path4 becomes [3:v], the bottom strip.
        commandList.add(path4);

        if (cropParams4 != null) {
            cropX = Math.abs(cropParams4[0]);
            cropY = Math.abs(cropParams4[1]);
            cropZ = Math.abs(cropParams4[2]);
            cropWidth = Math.abs(cropParams4[3]);
            cropHeight = Math.abs(cropParams4[4]);
            this.scaleFilter3 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter3 = " ";
            scaleFilter3 = " scale=" + bottomWidth + "x" + bottomHeight;
        }
        // Caps the output at 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;
        // thirdSizeWithBorder, which is (30+600)/3 = 210 for 600 and border 10, is the box height
        // for the two strips. halfSizeWithBorder, 310, is the width of the second top box.
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;


        commandList.add("-filter_complex");
        // The overlay offsets are concatenated without brackets. That works because / and * bind
        // tighter than string +. totalSize / 3 * 2 evaluates as (totalSize / 3) * 2, which is 400
        // for both 600 and 602.
        commandList.add("nullsrc=size=" + totalSize + "x" + totalSize + " [base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + topLeftWidth + ":height="+topLeftHeight+":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderSize) + ":y=0:width=" + halfSizeWithBorder + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + "[upperright];[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + thirdSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [lowerleft];[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + thirdSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + totalSize / 2 + " [tmp2];[tmp2][lowerleft] overlay=y=" + totalSize / 3 + " [tmp3];[tmp3][lowerright] overlay=y=" + totalSize / 3 * 2);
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
        // The output path is the final element.
        commandList.add(outputPath);
        return commandList;
    }

    /**
     * Three tiles: path1 and path2 side by side in the top half, each a totalSize/2 square, and
     * path3 as a full-width strip in the bottom half. For 720: 360x360 at (0,0) and (360,0), and
     * 720x360 at (0,360). rotationFilters needs three entries, each empty or ending in a comma.
     */
    public List<String> buildTriplePaneLayout(int totalSize,
                                            String path1,
                                            String path2,
                                            String path3,
                                            float[] cropParams1,
                                            float[] cropParams2,
                                            float[] cropParams3,

                                            int borderSize, String colourName,float alpha,
                                            String[] rotationFilters,
                                            String outputPath) {
        // The square size used by the two top tiles.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 2;
        // The bottom strip spans the full width.
        int bottomWidth = totalSize ;
        int bottomHeight = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        // path1 becomes [0:v].
        commandList.add(path1);


        // Five values are needed when the array is present; width and height are used as given.
        if(cropParams1!=null){
            cropX = Math.abs(cropParams1[0]);
            cropY = Math.abs(cropParams1[1]);
            cropZ = Math.abs(cropParams1[2]);
            cropWidth = Math.abs(cropParams1[3]);
            cropHeight = Math.abs(cropParams1[4]);
            this.scaleFilter0 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else{
            cropFilter0 =" ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }


        commandList.add("-i");
        // path2 becomes [1:v], which is overlaid at x = totalSize/2.
        commandList.add(path2);

        if(cropParams2!=null){
            cropX = Math.abs(cropParams2[0]);
            cropY = Math.abs(cropParams2[1]);
            cropZ = Math.abs(cropParams2[2]);
            cropWidth = Math.abs(cropParams2[3]);
            cropHeight = Math.abs(cropParams2[4]);
            this.scaleFilter1 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else{
            cropFilter1 =" ";
            scaleFilter1 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }
        commandList.add("-i");
        // path3 becomes [2:v], which is overlaid at y = totalSize/2.
        commandList.add(path3);

        if(cropParams3!=null){
            cropX = Math.abs(cropParams3[0]);
            cropY = Math.abs(cropParams3[1]);
            cropZ = Math.abs(cropParams3[2]);
            cropWidth = Math.abs(cropParams3[3]);
            cropHeight = Math.abs(cropParams3[4]);
            // The bottom strip is scaled to totalSize by totalSize/2.
            this.scaleFilter2 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else{
            this.cropFilter2 =" ";
            scaleFilter2 = " scale=" + bottomWidth + "x" + bottomHeight;
        }

        // 15-second cap.
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane size widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;


        commandList.add("-filter_complex");
        // For 720 and borderSize 8, halfSizeWithBorder is 368: the second top box is 368 wide from
        // x=-8, and the bottom box is 368 high from y=-8. The overlays put path2 at x=360 and
        // path3 at y=360.
        commandList.add(
                "nullsrc=size=" + totalSize + "x" + totalSize + " [base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + topLeftWidth + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderSize) + ":y=0:width=" + halfSizeWithBorder + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperright];[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + halfSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [lowerleft];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + totalSize / 2 + "[tmp2];[tmp2][lowerleft] overlay=y=" + totalSize / 2);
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
        // The output path comes last.
        commandList.add(outputPath);
        return commandList;
    }

    /**
     * Five tiles: path1 to path3 across the top half, each a third wide, and path4 and path5
     * across the bottom half, each half wide. For 600: 200x300 at x 0, 200 and 400, then 300x300
     * at (0,300) and (300,300). rotationFilters needs five entries, each empty or ending in a
     * comma.
     */
    public List<String> buildFivePaneGridLayout(int totalSize,
                                            String path1,
                                            String path2,
                                            String path3,
                                            String path4,
                                            String path5,
                                            float[] cropParams1,
                                            float[] cropParams2,
                                            float[] cropParams3,
                                            float[] cropParams4,
                                            float[] cropParams5,

                                            int borderSize, String colourName,float alpha,
                                            String[] rotationFilters,
                                            String outputPath) {
        // Sizes for the top row. bottomWidth and bottomHeight repeat these values for the third
        // top tile.
        int topLeftWidth = totalSize / 3;
        int topLeftHeight = totalSize / 2;
        int bottomWidth = totalSize / 3;
        int bottomHeight = totalSize / 2;
        // bottomWidth2 also serves as the x offset of the last tile.
        int bottomWidth2 = totalSize / 2;
        int bottomHeight2 = totalSize / 2;
        int horizontalLeftShift = totalSize / 3;
        // For 600 the top offsets are 200 and 400. The multiply comes first, so 602 gives 401.
        int horizontalLeftShift2 = totalSize * 2 / 3;
        int verticalBottomShift = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        // path1 becomes [0:v].
        commandList.add(path1);

        // A present crop array needs five values.
        if (cropParams1 != null) {
            cropX = Math.abs(cropParams1[0]);
            cropY = Math.abs(cropParams1[1]);
            cropZ = Math.abs(cropParams1[2]);
            cropWidth = Math.abs(cropParams1[3]);
            cropHeight = Math.abs(cropParams1[4]);
            this.scaleFilter0 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }

        commandList.add("-i");
        // path2 becomes [1:v], the middle of the top row.
        commandList.add(path2);
        if (cropParams2 != null) {
            cropX = Math.abs(cropParams2[0]);
            cropY = Math.abs(cropParams2[1]);
            cropZ = Math.abs(cropParams2[2]);
            cropWidth = Math.abs(cropParams2[3]);
            cropHeight = Math.abs(cropParams2[4]);
            this.scaleFilter1 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            this.cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }
        commandList.add("-i");
        // path3 becomes [2:v], the right of the top row.
        commandList.add(path3);

        if (cropParams3 != null) {
            cropX = Math.abs(cropParams3[0]);
            cropY = Math.abs(cropParams3[1]);
            cropZ = Math.abs(cropParams3[2]);
            cropWidth = Math.abs(cropParams3[3]);
            cropHeight = Math.abs(cropParams3[4]);
            this.scaleFilter2 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter2 = " ";
            scaleFilter2 = " scale=" + bottomWidth + "x" + bottomHeight;
        }

        commandList.add("-i");
        // path4 becomes [3:v], the bottom-left half.
        commandList.add(path4);

        if (cropParams4 != null) {
            cropX = Math.abs(cropParams4[0]);
            cropY = Math.abs(cropParams4[1]);
            cropZ = Math.abs(cropParams4[2]);
            cropWidth = Math.abs(cropParams4[3]);
            cropHeight = Math.abs(cropParams4[4]);
            // The bottom tiles switch to the half-width size.
            this.scaleFilter3 = " ,scale=" + bottomWidth2 + "x" + bottomHeight2;
            this.cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter3 = " ";
            scaleFilter3 = " scale=" + bottomWidth2 + "x" + bottomHeight2;
        }
        commandList.add("-i");
        // path5 becomes [4:v], the bottom-right half.
        commandList.add(path5);
        if (cropParams5 != null) {
            cropX = Math.abs(cropParams5[0]);
            cropY = Math.abs(cropParams5[1]);
            cropZ = Math.abs(cropParams5[2]);
            cropWidth = Math.abs(cropParams5[3]);
            cropHeight = Math.abs(cropParams5[4]);
            scaleFilter4 = " ,scale=" + bottomWidth2 + "x" + bottomHeight2;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + bottomWidth2 + "x" + bottomHeight2;
        }
        // Caps the output at 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;
        // For 600 and borderSize 10, thirdSizeWithBorder is 210 and this value is 310.
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;


        commandList.add("-filter_complex");
        // The second and third top boxes are 210x300 from x=-10; the bottom-left box is 300x310
        // from y=-10; the bottom-right box is 310x310 from (-10,-10). Overlay order: [middleright]
        // at x=200, [upperright] at x=400, [lowerleft] at y=300, then [lowerright] at (300,300).
        commandList.add("nullsrc=size="+totalSize+"x"+totalSize+"[base];[0:v] setpts=PTS-STARTPTS,"+rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+topLeftWidth+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+rotationFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-borderSize)+":y=0:width="+thirdSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[middleright];[2:v] setpts=PTS-STARTPTS,"+rotationFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-borderSize)+":y=0:width="+thirdSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperright];[3:v] setpts=PTS-STARTPTS,"+rotationFilters[3]+cropFilter3+scaleFilter3+",drawbox=x=0:y="+(-borderSize)+":width="+bottomWidth2+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerleft];[4:v] setpts=PTS-STARTPTS,"+rotationFilters[4]+cropFilter4+scaleFilter4+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+halfSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x="+horizontalLeftShift+"[tmp2];[tmp2][upperright] overlay=x="+horizontalLeftShift2+"[tmp3];[tmp3][lowerleft]overlay=y="+verticalBottomShift+"[tmp4];[tmp4][lowerright]overlay=x="+(bottomWidth2)+":y="+verticalBottomShift);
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

        // The output path goes last.
        commandList.add(outputPath);
        return commandList;
    }

    /**
     * Stacks inputs 0, 1 and 2 down the left half and fills the right half with input 3, on a
     * finalWidth x finalWidth canvas. Each non-null crop array needs at least five entries, or
     * indexing throws ArrayIndexOutOfBoundsException. A null array means that input is scaled
     * without cropping. rotationFilters needs at least four entries. Each entry is spliced straight
     * between "setpts=PTS-STARTPTS," and the crop or scale filter, so it must be empty or end with
     * a comma.
     */
    public List<String> buildQuadMosaicCommand(int finalWidth,
                                               String videoPath0,
                                               String videoPath1,
                                               String videoPath2,
                                               String videoPath3,
                                               float[] crop0,
                                               float[] crop1,
                                               float[] crop2,
                                               float[] crop3,
                                               int boxThickness,
                                               String boxColor,
                                               float boxOpacity,
                                               String[] rotationFilters,
                                               String outputVideo) {
        // For finalWidth 720, sectionWidth, sectionHeight and mosaicHeight come to 360, 240 and
        // 480.
        int sectionWidth = finalWidth / 2;
        int sectionHeight = finalWidth / 3;
        // mosaicHeight multiplies first, so it can exceed 2 * sectionHeight by one: 722 gives 481
        // against 480.
        int mosaicHeight = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 2 + finalWidth) / 2;
        // For 720 and boxThickness 8, paddedWidth is (16+720)/2 = 368 and paddedHeight is
        // (24+720)/3 = 248.
        int paddedHeight = (boxThickness * 3 + finalWidth) / 3;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        // videoPath0 becomes [0:v], the top of the left column.
        commandList.add(videoPath0);
        // Signs are dropped, and the x and y offsets are doubled before truncation.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            // A blank crop leaves the rotation filter followed directly by the scale, so that scale
            // has no leading comma.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //1 input
        commandList.add("-i");
        // videoPath1 becomes [1:v], the middle of the left column.
        commandList.add(videoPath1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //2 input
        commandList.add("-i");
        // videoPath2 becomes [2:v], the bottom of the left column.
        commandList.add(videoPath2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //3 input
        commandList.add("-i");
        // videoPath3 becomes [3:v], the right half.
        commandList.add(videoPath3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Input 3 is scaled to the full height, 360x720 for 720.
            scaleFilter3 = " ,scale=" + sectionWidth + "x" + finalWidth + "";
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + sectionWidth + "x" + finalWidth + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        // The 15-second output limit.
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Boxes for 720 and thickness 8: [upperleft] is 360x240 at the origin; [upperright] and
        // [lowerleft] are 360x248 from y=-8; [lowerright] is 368x720 from x=-8. They are overlaid
        // at y=0, 240 and 480, and at x=360.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperright];" +
                "[2:v] setpts=PTS-STARTPTS," +
                rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [lowerleft];" +
                "[3:v] setpts=PTS-STARTPTS," +
                rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + finalWidth +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [lowerright];" +

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + sectionHeight + " [tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + mosaicHeight + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + sectionWidth);

        //encoder options
        commandList.add("-c:v");
        // Encoder and audio settings.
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
        // output
        commandList.add(outputVideo);
        return commandList;
    }

    /**
     * Puts input 0 across the top half and inputs 1 and 2 side by side in the bottom half. For 720
     * the panes are 720x360 at (0,0), 360x360 at (0,360) and 360x360 at (360,360). Crop arrays
     * need at least five entries when non-null. rotationFilters needs at least three entries, each empty
     * or ending with a comma.
     */
    public List<String> buildTripleMosaicCommand(int finalWidth,
                                                 String videoPath0,
                                                 String videoPath1,
                                                 String videoPath2,
                                                 float[] crop0,
                                                 float[] crop1,
                                                 float[] crop2,
                                                 int boxThickness,
                                                 String boxColor,
                                                 float boxOpacity,
                                                 String[] rotationFilters,
                                                 String outputVideo) {
        // sectionWidth is 360 for 720. With boxThickness 8, the paddedSection on the next line is
        // (720+16)/2 = 368.
        int sectionWidth = finalWidth / 2;
        // box size grown by the border thickness
        int paddedSection = (finalWidth + boxThickness * 2) / 2;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        // videoPath0 becomes [0:v], the top half.
        commandList.add(videoPath0);
        // A non-null crop needs five values; for example {3, 7, 0, 600, 300} gives
        // crop=600:300:6:14.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Input 0 is scaled to finalWidth by finalWidth/2, the whole top half.
            scaleFilter0 = " ,scale=" + finalWidth + "x" + sectionWidth + "";
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + finalWidth + "x" + sectionWidth + "";
        }
        //1 input
        commandList.add("-i");
        // videoPath1 becomes [1:v], the bottom-left square.
        commandList.add(videoPath1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Inputs 1 and 2 are half-size squares.
            scaleFilter1 = " ,scale=" + sectionWidth + "x" + sectionWidth + "";
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + sectionWidth + "x" + sectionWidth + "";
        }
        //2 input
        commandList.add("-i");
        // videoPath2 becomes [2:v], the bottom-right square.
        commandList.add(videoPath2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + sectionWidth + "x" + sectionWidth + "";
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + sectionWidth + "x" + sectionWidth + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Boxes: [upperleft] is the full 720x360 from the origin; [lowerleft] is 360x368 from
        // y=-8; [lowerright] is 368x368 from (-8,-8). The overlays put them at (0,0), (0,360) and
        // (360,360).
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalWidth + ":height=" + sectionWidth +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedSection +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "" +
                " [lowerleft];[2:v] setpts=PTS-STARTPTS," +
                rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-boxThickness) + ":y=" + (-boxThickness) + ":width=" + paddedSection + ":height=" + paddedSection +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "" +
                " [lowerright];" +
                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][lowerleft] overlay=y=" + sectionWidth + "" +
                "[tmp2];[tmp2][lowerright] overlay=x=" + sectionWidth + ":y=" + sectionWidth);

        //encoder options
        commandList.add("-c:v");
        // Encoder settings.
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
        // output
        commandList.add(outputVideo);
        return commandList;
    }
    /**
     * Uses three rows of height finalWidth / 3. The top row holds inputs 0 and 1 side by side, the
     * middle row holds input 2 at full width, and the bottom row holds inputs 3 and 4. For 720 the
     * panes sit at (0,0), (360,0), (0,240), (0,480) and (360,480). Crop arrays need at least five
     * entries when non-null. rotationFilters needs at least five entries, each empty or ending with a
     * comma.
     */
    public List<String> buildWideMiddleRowCommand(int finalWidth,
                                              String videoPath0,
                                              String videoPath1,
                                              String videoPath2,
                                              String videoPath3,
                                              String videoPath4,
                                              float[] crop0,
                                              float[] crop1,
                                              float[] crop2,
                                              float[] crop3,
                                              float[] crop4,
                                              int boxThickness,
                                              String boxColor,
                                              float boxOpacity,
                                              String[] rotationFilters,
                                              String outputVideo) {
        // For 720, the values are 360, 240 and 480.
        int sectionWidth = finalWidth / 2;
        int sectionHeight = finalWidth / 3;
        int mosaicHeight = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 2 + finalWidth) / 2;
        // With boxThickness 8 and 720, paddedWidth is 368 and paddedHeight is 248.
        int paddedHeight = (boxThickness * 3 + finalWidth) / 3;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        // videoPath0 becomes [0:v], the top left.
        commandList.add(videoPath0);
        // A present crop array must have five entries.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + (int) (sectionWidth) + "x" + (int) (sectionHeight) + "";
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //1 input
        commandList.add("-i");
        // videoPath1 becomes [1:v], the top right at x = sectionWidth.
        commandList.add(videoPath1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + (int) (sectionWidth) + "x" + (int) (sectionHeight) + "";
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (int) (sectionWidth) + "x" + (int) (sectionHeight) + "";
        }
        //2 input
        commandList.add("-i");
        // videoPath2 becomes [2:v], the full-width middle row.
        commandList.add(videoPath2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Input 2 fills the middle row at full width, 720x240 for 720.
            scaleFilter2 = " ,scale=" + finalWidth + "x" + sectionHeight + "";
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + finalWidth + "x" + sectionHeight + "";
        }
        //3 input
        commandList.add("-i");
        // videoPath3 becomes [3:v], the bottom left.
        commandList.add(videoPath3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //4 input
        commandList.add("-i");
        // videoPath4 becomes [4:v], the bottom right.
        commandList.add(videoPath4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter4 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter4 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        // 15-second output cap.
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Boxes for 720 and thickness 8: [upperright] is 368x240 from x=-8; [middleleft] is
        // 720x248 from y=-8; [lowerleft] is 360x248 from y=-8; [lowerright] is 368x248 from
        // (-8,-8). The last overlay has no label, so its output is encoded.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + "[base]" +
                ";[0:v] setpts=PTS-STARTPTS," +
                rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[upperright];[2:v] setpts=PTS-STARTPTS," +
                rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + finalWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[middleleft];[3:v] setpts=PTS-STARTPTS," +
                rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[lowerleft];[4:v] setpts=PTS-STARTPTS," +
                rotationFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + (-boxThickness) + ":y=" + (-boxThickness) + ":width=" + paddedWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[lowerright];[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + sectionWidth +
                "[tmp2];[tmp2][middleleft] overlay=y=" + sectionHeight +
                "[tmp3];[tmp3][lowerleft]overlay=y=" + mosaicHeight +
                "[tmp4];[tmp4][lowerright]overlay=x=" + sectionWidth + ":y=" + mosaicHeight);

        //encoder options
        commandList.add("-c:v");
        // Encoder and audio settings.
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
        // output
        commandList.add(outputVideo);
        return commandList;
    }

    /**
     * Puts inputs 0, 1 and 2 side by side in the top half, each a third of the width, with input 3
     * across the full bottom half. For 720 these are 240x360 panes at x = 0, 240 and 480, and a
     * 720x360 pane at y = 360. Crop arrays need at least five entries when non-null. rotationFilters
     * needs at least four entries, each empty or ending with a comma.
     */
    public List<String> buildQuadPaneCommand(int finalWidth,
                                             String videoPath0,
                                             String videoPath1,
                                             String videoPath2,
                                             String videoPath3,
                                             float[] crop0,
                                             float[] crop1,
                                             float[] crop2,
                                             float[] crop3,
                                             int boxThickness,
                                             String boxColor,
                                             float boxOpacity,
                                             String[] rotationFilters,
                                             String outputVideo) {
        // For 720, the values are 240, 360 and 480.
        int sectionWidth = finalWidth / 3;
        int sectionHeight = finalWidth / 2;
        // mosaicWidth is the x offset of the third top tile.
        int mosaicWidth = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 3 + finalWidth) / 3;
        // For 720 and boxThickness 8, paddedWidth on the previous line is 248 and paddedHeight is
        // 368.
        int paddedHeight = (boxThickness * 2 + finalWidth) / 2;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        // videoPath0 becomes [0:v], the first third of the top half.
        commandList.add(videoPath0);
        // Five values are needed when a crop is given.
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + (int) (sectionWidth) + "x" + (int) (sectionHeight) + "";
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //1 input
        commandList.add("-i");
        // videoPath1 becomes [1:v], the second third.
        commandList.add(videoPath1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //2 input
        commandList.add("-i");
        // videoPath2 becomes [2:v], the last third.
        commandList.add(videoPath2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //3 input
        commandList.add("-i");
        // videoPath3 becomes [3:v], the bottom half.
        commandList.add(videoPath3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Input 3 spans the whole width of the bottom half.
            scaleFilter3 = " ,scale=" + finalWidth + "x" + sectionHeight + "";
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + finalWidth + "x" + sectionHeight + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Boxes: the second and third top boxes are 248x360 from x=-8, and the bottom box is
        // 720x368 from y=-8. The labels follow overlay order: [upperright] at x=240, [lowerleft]
        // at x=480, [lowerright] at y=360.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                rotationFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                rotationFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[upperright];" +
                "[2:v] setpts=PTS-STARTPTS," +
                rotationFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                " [lowerleft];[3:v] setpts=PTS-STARTPTS," +
                rotationFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + finalWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                " [lowerright];" +
                "[base][upperleft] overlay[tmp1];" +
                "[tmp1][upperright] overlay=x=" + sectionWidth + " [tmp2];" +
                "[tmp2][lowerleft] overlay=x=" + mosaicWidth + " [tmp3];" +
                "[tmp3][lowerright] overlay=y=" + sectionHeight);

        //encoder options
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
        // output
        commandList.add(outputVideo);
        return commandList;
    }

    /**
     * Lays out two square tiles stacked on the left and one full-height tile on the right. Any
     * crop array that is not null must hold at least five values, and rotationFilters needs at least three
     * entries.
     */
    public List<String> buildThreeClipGridCommand(int scale, String inputClip0, String inputClip1, String inputClip2, float[] crop0, float[] crop1, float[] crop2, int borderWidth,String borderColor, float borderOpacity, String[] rotationFilters, String outputVideo) {
        // A new list for each call. For scale 600 the tiles are 300x300 at (0,0) and (0,300), and
        // 300x600 at (300,0).
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        // inputClip0 becomes [0:v], the upper-left square.
        commandList.add(inputClip0);
        // A present crop array must hold five values, and signs are dropped.
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The left tiles are scaled to half by half.
            scaleFilter0 = " ,scale=" + (scale / 2) + "x" + (scale / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (scale / 2) + "x" + (scale / 2);
        }

        commandList.add ("-i");
        // inputClip1 becomes [1:v], the lower-left square.
        commandList.add(inputClip1);
        if (crop1 != null)
        {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + (scale / 2) + "x" + (scale / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (scale / 2) + "x" + (scale / 2);
        }

        commandList.add ("-i");
        // inputClip2 becomes [2:v], the right column.
        commandList.add(inputClip2);
        if (crop2 != null)
        {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The right tile keeps the full height, 300x600 for 600.
            scaleFilter2 = " ,scale=" + (scale / 2) + "x" + scale;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (scale / 2) + "x" + scale;
        }

        // gridGap is the border width under another name; both feed the same boxes.
        int gridGap = borderWidth;
        int midPoint = scale / 2;
        // With scale 600 and borderWidth 10: midPoint 300, outOfSpace 620, startPoint -10, endPoint 310.
        // An odd scale loses a pixel to the halving, which leaves a strip of the base uncovered.
        int outOfSpace = scale +(2 * gridGap);
        int startPoint = -gridGap;
        int endPoint  = outOfSpace/2;

        // 15-second cap on the output.
        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters; each clip gets its crop and scale text from above
        commandList.add("-filter_complex");
        // rotationFilters[i] is pasted with no separator ahead of the scale text, so it must be empty or
        // end in a comma. setpts restarts each clip at time zero so all tiles play in step. A box
        // placed at a negative offset and widened by the border width pushes its top or left border off the
        // tile. A shared edge then carries only the neighbour's border, and every gap stays one
        // thickness wide.
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(midPoint)+":height="+(midPoint)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+
                rotationFilters[1]+cropFilter1+scaleFilter1+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midPoint)+":height="+(outOfSpace/2)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[lowerleft];[2:v] setpts=PTS-STARTPTS,"+
                rotationFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=" + (startPoint) + ":y=" + (0) + ":width="+(endPoint)+":height="+(scale)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[upperright];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y="+(midPoint)+"[tmp2];[tmp2][upperright]overlay=x="+(midPoint));

        // Encoder options for the grid.
        commandList.add ( "-c:v" );
        commandList.add ( "libx264" );
        commandList.add ( "-preset" );
        commandList.add ( "ultrafast" );
        commandList.add ("-ar");
        commandList.add ("44100");
        commandList.add ("-ac");
        commandList.add ("2");
        commandList.add ("-ab");
        commandList.add ("128k");

        commandList.add ("-strict");
        commandList.add ("-2");

        commandList.add(outputVideo);

        return commandList;
    }

    /**
     * Lays out five tiles: a full-width strip on top, three squares across the middle, and a
     * full-width strip at the bottom, each a third of the canvas high. Any crop array that is not
     * null needs at least five values, and rotationFilters needs five entries.
     */
    public List<String> buildFiveClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, String inputClip3, String inputClip4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int borderWidth,String borderColor, float borderOpacity, String[] rotationFilters, String outputVideo) {
        // For scale 600: 600x200 at (0,0), 200x200 at (0,200), (200,200) and (400,200), and
        // 600x200 at (0,400).
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        // inputClip0 becomes [0:v], the top strip.
        commandList.add(inputClip0);
        // A non-null crop needs five values; the crop text uses elements 3, 4, 0 and 1.
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The top strip is full width and a third high.
            scaleFilter0 = " ,scale=" + scale + "x" + (scale / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + scale + "x" + (scale / 3);
        }

        commandList.add ("-i");
        // inputClip1 becomes [1:v], the left square of the middle row.
        commandList.add(inputClip1);

        if (crop1 != null)
        {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // The three middle tiles are squares a third of the side.
            scaleFilter1 = " ,scale=" + (scale / 3) + "x" + (scale / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (scale / 3) + "x" + (scale / 3);
        }


        commandList.add ("-i");
        // inputClip2 becomes [2:v], the centre square.
        commandList.add(inputClip2);

        if (crop2 != null)
        {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + (scale / 3) + "x" + (scale / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (scale / 3) + "x" + (scale / 3);
        }

        commandList.add ("-i");
        // inputClip3 becomes [3:v], the right square.
        commandList.add(inputClip3);

        if (crop3 != null)
        {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + (scale / 3) + "x" + (scale / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (scale / 3) + "x" + (scale / 3);
        }

        commandList.add ("-i");
        // inputClip4 becomes [4:v], the bottom strip.
        commandList.add(inputClip4);

        if (crop4 != null)
        {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            // The bottom strip repeats the top strip's size.
            scaleFilter4 = " ,scale=" + scale + "x" + (scale / 3);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + scale + "x" + (scale / 3);
        }

        // Alias of the border width used in the box arithmetic below.
        int gridGap = borderWidth;
        // With scale 600 and borderWidth 10: EndGap 210, midSectionGap 200, topRightLeftGap 400. The
        // thirds truncate, so scale 640 gives tiles of 213 placed at 213 and 426, which leaves the
        // last column and row of the base showing.
        int EndGap = (scale + (3 * gridGap))/ 3;
        int midSectionGap = scale /3;
        int topRightLeftGap = scale * 2 /3;

        // Caps the output at 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");

        // Boxes for 600 and borderWidth 10: top 600x200 at the origin; middle-left 200x210 from
        // y=-10; centre and middle-right 210x210 from (-10,-10); bottom 600x210 from y=-10. The
        // overlays place them at y=200, (200,200), (400,200) and y=400.
        commandList.add("nullsrc=size=" + scale + "x" + scale + "[base];[0:v] setpts=PTS-STARTPTS," + rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(scale)+":height="+(midSectionGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+
                rotationFilters[1]+cropFilter1+scaleFilter1+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midSectionGap)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[middleleft];[2:v] setpts=PTS-STARTPTS,"+rotationFilters[2]+cropFilter2+scaleFilter2+
                ",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(EndGap)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[center];[3:v] setpts=PTS-STARTPTS,"+
                rotationFilters[3]+cropFilter3+scaleFilter3+",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(EndGap)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[middleright];[4:v] setpts=PTS-STARTPTS,"+
                rotationFilters[4]+cropFilter4+scaleFilter4+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(scale)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[lowerleft];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y="+(midSectionGap)+"[tmp2];[tmp2][center] overlay=x="+(midSectionGap)+":y="+(midSectionGap)+"[tmp3];[tmp3][middleright]overlay=x="+(topRightLeftGap)+":y="+(midSectionGap)+"[tmp4];[tmp4][lowerleft]overlay=y="+(topRightLeftGap));

        // Encoder options.
        commandList.add ( "-c:v" );
        commandList.add ( "libx264" );
        commandList.add ( "-preset" );
        commandList.add ( "ultrafast" );
        commandList.add ("-ar");
        commandList.add ("44100");
        commandList.add ("-ac");
        commandList.add ("2");
        commandList.add ("-ab");
        commandList.add ("128k");

        commandList.add ("-strict");
        commandList.add ("-2");

        commandList.add(outputVideo);

        return commandList;
    }

    /**
     * Lays out four tiles: two full-width strips a third high on top, then two half-width tiles
     * across the bottom third. Any crop array that is not null needs at least five values, and
     * rotationFilters needs four entries.
     */
    public List<String> buildFourClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, String inputClip3, float[] crop0, float[] crop1, float[] crop2, float[] crop3, int borderWidth,String borderColor, float borderOpacity, String[] rotationFilters, String outputVideo) {
        // For scale 600: 600x200 strips at y=0 and y=200, then 300x200 tiles at (0,400) and
        // (300,400).
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        // inputClip0 becomes [0:v], the top strip.
        commandList.add(inputClip0);
        // A present crop array must hold five values.
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Full-width strip size, 600x200 for 600.
            scaleFilter0 = " ,scale=" + (scale) + "x" + (scale / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (scale) + "x" + (scale / 3);
        }


        commandList.add ("-i");
        // inputClip1 becomes [1:v], the second strip.
        commandList.add(inputClip1);

        if (crop1 != null)
        {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + (scale) + "x" + (scale / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (scale) + "x" + (scale / 3);
        }


        commandList.add ("-i");
        // inputClip2 becomes [2:v], the bottom-left tile.
        commandList.add(inputClip2);

        if (crop2 != null)
        {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The bottom tiles are half width.
            scaleFilter2 = " ,scale=" + (scale / 2) + "x" + (scale / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (scale / 2) + "x" + (scale / 3);
        }


        commandList.add ("-i");
        // inputClip3 becomes [3:v], the bottom-right tile.
        commandList.add(inputClip3);

        if (crop3 != null)
        {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + (scale / 2) + "x" + (scale / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + (scale / 2) + "x" + (scale / 3);
        }


        int gridGap = borderWidth;
        // With scale 600 and borderWidth 10: EndGap 210, midSectionGap 200, topRightLeftGap 400, midPoint
        // 300, endPoint 310.
        int EndGap = (scale + (3 * gridGap))/ 3;
        int midSectionGap = scale /3;
        int topRightLeftGap = scale * 2 /3;

        // midPoint is both the x offset of the bottom-right tile and the width of the bottom-left
        // box.
        int midPoint = scale / 2;
        int outOfSpace = scale +(2 * gridGap);
        int endPoint  = outOfSpace/2;

        // 15-second output cap.
        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");
        // Boxes for 600 and 10: the second strip is 600x210 from y=-10; bottom-left is 300x210
        // from y=-10; bottom-right is 310x210 from (-10,-10). [upperright] is overlaid at y=200,
        // [lowerleft] at y=400 and [lowerright] at (300,400).
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(scale)+":height="+(midSectionGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+rotationFilters[1]+cropFilter1+scaleFilter1+
                ",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(scale)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[upperright];[2:v] setpts=PTS-STARTPTS,"+rotationFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midPoint)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+" [lowerleft];[3:v] setpts=PTS-STARTPTS,"+
                rotationFilters[3]+cropFilter3+scaleFilter3+",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(endPoint)+":height="+(EndGap)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+" [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=y="+(midSectionGap)+" [tmp2];[tmp2][lowerleft] overlay=y="+(topRightLeftGap)+" [tmp3];[tmp3][lowerright] overlay=x="+(midPoint)+":y="+(topRightLeftGap));

        // Encoder options.
        commandList.add ( "-c:v" );
        commandList.add ( "libx264" );
        commandList.add ( "-preset" );
        commandList.add ( "ultrafast" );
        commandList.add ("-ar");
        commandList.add ("44100");
        commandList.add ("-ac");
        commandList.add ("2");
        commandList.add ("-ab");
        commandList.add ("128k");

        commandList.add ("-strict");
        commandList.add ("-2");

        commandList.add(outputVideo);

        return commandList;
    }

    /**
     * Lays out three tiles: a half-width, full-height tile on the left and two squares stacked on
     * the right. Any crop array that is not null needs at least five values, and rotationFilters needs
     * three entries.
     */
    public List<String> buildThreeClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, float[] crop0, float[] crop1, float[] crop2, int borderWidth,String borderColor, float borderOpacity, String[] rotationFilters, String outputVideo) {
        // For scale 600: 300x600 at (0,0), then 300x300 at (300,0) and (300,300).
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        // inputClip0 becomes [0:v], the tall left tile.
        commandList.add(inputClip0);
        // A present crop array must hold five values.
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Half width and full height.
            scaleFilter0 = " ,scale=" + (scale/2) + "x" + (scale);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (scale/2) + "x" + (scale);
        }



        commandList.add ("-i");
        // inputClip1 becomes [1:v], the upper-right square.
        commandList.add(inputClip1);

        if (crop1 != null)
        {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Both right tiles are half-side squares, 300x300 for 600.
            scaleFilter1 = " ,scale=" + (scale / 2) + "x" + (scale / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (scale / 2) + "x" + (scale / 2);
        }

        commandList.add ("-i");
        // inputClip2 becomes [2:v], the lower-right square.
        commandList.add(inputClip2);

        if (crop2 != null)
        {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + (scale / 2) + "x" + (scale / 2);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (scale / 2) + "x" + (scale / 2);
        }

        // With scale 600 and borderWidth 10: midPoint 300, and outOfSpace 620 makes the right-hand boxes
        // 310 wide, starting at -10.
        int gridGap = borderWidth;
        int midPoint = scale / 2;
        int outOfSpace = scale +(2 * gridGap);
        int startPoint = -gridGap;

        // Caps the output at 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");
        // Boxes for 600 and 10: left is 300x600 at the origin; upper-right is 310x300 from x=-10;
        // lower-right is 310x310 from (-10,-10). The overlays put them at x=300 and at (300,300).
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+rotationFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(midPoint)+":height="+(scale)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+
                rotationFilters[1]+cropFilter1+scaleFilter1+",drawbox=x=" + (startPoint) + ":y=" + (0) + ":width="+(outOfSpace/2)+":height="+(midPoint)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[upperright];[2:v] setpts=PTS-STARTPTS,"+
                rotationFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=" + (startPoint) + ":y=" + (startPoint) + ":width="+(outOfSpace/2)+":height="+(outOfSpace/2)+":thickness="+(borderWidth)+":color="+borderColor+"@"+borderOpacity+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+(midPoint)+"[tmp2];[tmp2][lowerright]overlay=x="+(midPoint)+":y="+(midPoint));


        // Encoder options.
        commandList.add ( "-c:v" );
        commandList.add ( "libx264" );
        commandList.add ( "-preset" );
        commandList.add ( "ultrafast" );
        commandList.add ("-ar");
        commandList.add ("44100");
        commandList.add ("-ac");
        commandList.add ("2");
        commandList.add ("-ab");
        commandList.add ("128k");

        commandList.add ("-strict");
        commandList.add ("-2");

        commandList.add(outputVideo);
        return commandList;
    }

    /**
     * Builds the arguments for a gridSize x gridSize square. The left half holds two rows of
     * gridSize/2 and the right half three rows of gridSize/3. At 640: the left panes are 320x320
     * at y 0 and 320, and the right panes are 320x213 at x 320, y 0, 213 and 426. Takes five paths
     * in pane order and at least five rotationFilters entries. Any crop rect may be null.
     */
    public List<String> buildTwoLeftThreeRightCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       String videoPath5, float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4,
                                       float[] cropRect5, int borderSize, String color, float opacity, String [] rotationFilters, String outputPath){

        // A fresh list for each call; the diamond form infers String.
        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- upper left
        commandList.add("-i");
        // videoPath1 becomes [0:v].
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            // With no crop, only a space goes between rotationFilters[0] and the scale, so the
            // scale string here must not start with a comma.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize/2;
        }else {
            // Math.abs gives the magnitude, so a negative x of -15 turns into an offset of 30 once
            // doubled.
            cropX = (float)Math.abs(cropRect1[0]);
            cropY = (float)Math.abs(cropRect1[1]);
            cropZ = (float)Math.abs(cropRect1[2]);
            cropWidth = (float)Math.abs(cropRect1[3]);
            cropHeight = (float)Math.abs(cropRect1[4]);

            // Half-size square for the upper-left pane, 320x320 for 640.
            scaleFilter0 = " ,scale=" + gridSize/2 + "x" + gridSize/2;
            // Width and height are used as given, x and y are doubled, and every value is
            // truncated toward zero. For example {10.6, 20.2, _, 300.9, 200.4} gives
            // "crop=300:200:21:40". There is no leading comma: rotationFilters[0] comes right
            // before this, and the scale after it brings its own comma.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 2 -- lower left
        commandList.add("-i");
        // videoPath2 becomes [1:v].
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
            // The lower-left pane has the same square size as the upper-left.
            scaleFilter1 = " scale=" + gridSize/2 + "x" + gridSize/2;
        }else {
            cropX = (float)Math.abs(cropRect2[0]);
            cropY = (float)Math.abs(cropRect2[1]);
            cropZ = (float)Math.abs(cropRect2[2]);
            cropWidth = (float)Math.abs(cropRect2[3]);
            cropHeight = (float)Math.abs(cropRect2[4]);

            scaleFilter1 = " ,scale=" + gridSize/2 + "x" + gridSize/2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 3 -- upper right
        commandList.add("-i");
        // videoPath3 becomes [2:v].
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
            // The right-hand panes are half wide and a third high, 320x213 for 640.
            scaleFilter2 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect3[0]);
            cropY = (float)Math.abs(cropRect3[1]);
            cropZ = (float)Math.abs(cropRect3[2]);
            cropWidth = (float)Math.abs(cropRect3[3]);
            cropHeight = (float)Math.abs(cropRect3[4]);

            scaleFilter2 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 4 -- middle right
        commandList.add("-i");
        // videoPath4 becomes [3:v].
        commandList.add(videoPath4);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect4 == null){
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect4[0]);
            cropY = (float)Math.abs(cropRect4[1]);
            cropZ = (float)Math.abs(cropRect4[2]);
            cropWidth = (float)Math.abs(cropRect4[3]);
            cropHeight = (float)Math.abs(cropRect4[4]);

            scaleFilter3 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 5 -- lower right
        commandList.add("-i");
        // videoPath5 becomes [4:v].
        commandList.add(videoPath5);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect5 == null){
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect5[0]);
            cropY = (float)Math.abs(cropRect5[1]);
            cropZ = (float)Math.abs(cropRect5[2]);
            cropWidth = (float)Math.abs(cropRect5[3]);
            cropHeight = (float)Math.abs(cropRect5[4]);

            scaleFilter4 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //this defines the duration of the entire video
        commandList.add("-t");
        commandList.add("00:00:15");

        // The whole graph is one argument. nullsrc makes a gridSize x gridSize canvas. [i:v] is
        // the i-th -i above, so input order must match pane order. setpts=PTS-STARTPTS starts
        // every input at zero so the overlays line the panes up in time. The last overlay has no
        // output label, so its result is the video that gets encoded. Each rotationFilters[i]
        // sits between "setpts=PTS-STARTPTS," and the crop or scale text. So the array needs an
        // entry for every pane, and each entry must be empty or end in a comma, or it runs into
        // the next filter.
        commandList.add("-filter_complex");

                                                                                                                /** FOR UPPER LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + "[base];" + "[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +
                                                                                                                        //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and 1/2 the height
                                                                                                                        ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize/2 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                                /** FOR LOWER LEFT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +
                                                                                                                        //border starts from x=0, y=-border. Width takes up 1/2 the width, height 1/2 the length plus the border
                                                                                                                        ",drawbox=x=0:y=" + (-borderSize) + ":width=" + gridSize/2 + ":height=" + (gridSize + borderSize*2)/2 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[lowerleft];" +

                                                                                                                /** FOR UPPER RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +
                                                                                                                        //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                                /** FOR MIDDLE RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 +
                                                                                                                        //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[middleright];" +

                                                                                                                /** FOR LOWER RIGHT VIDEO **/
                       "[4:v] setpts=PTS-STARTPTS," + rotationFilters[4] + cropFilter4 + scaleFilter4 +
                                                                                                                        //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[lowerright];" +

                                                                                                                /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, lower left, upper right, middle right, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + gridSize/2 + "[tmp2];" +
                                                                            //x is the horizontal offset, y the vertical offset
                                                                                            "[tmp2][upperright] overlay=x=" + gridSize/2 + "[tmp3];" +
                                                                                            "[tmp3][middleright]overlay=x=" + gridSize/2 + ":y=" + gridSize/3 + "[tmp4];" +
                                                                                           "[tmp4][lowerright]overlay=x=" + gridSize/2 + ":y=" + gridSize*2/3  );


        // With gridSize 640 and borderSize 8, the graph above draws these boxes: lower left
        // 320x328 from y=-8; upper right 328x213 from x=-8; middle and lower right 328x221 from
        // (-8,-8).
        commandList.add("-c:v");
        commandList.add("libx264");

        // Fastest x264 preset.
        commandList.add("-preset");
        commandList.add("ultrafast");

        // Audio sample rate, channels and bitrate follow.
        commandList.add("-ar");
        commandList.add("44100");

        commandList.add("-ac");
        commandList.add("2");

        commandList.add("-ab");
        commandList.add("128k");

        commandList.add("-strict");
        commandList.add("-2");

        // The output path ends the list.
        commandList.add(outputPath);

        return commandList;
    }

    /**
     * Three columns, each gridSize/3 wide. The left and right panes are full height, and the
     * middle column splits into two rows of gridSize/2. At 640: left is 213x640 at x 0, the middle
     * panes are 213x320 at x 213 and y 0 and 320, and right is 213x640 at x 426. Reads four
     * rotationFilters entries.
     */
    public List<String> buildSplitMiddleColumnCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4, int borderSize,
                                       String color, float opacity, String [] rotationFilters, String outputPath){

        // A fresh list. For 640 the columns start at x 0, 213 and 426.
        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- left column
        commandList.add("-i");
        // videoPath1 becomes [0:v], the left column.
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            // The outer columns keep the full height, 213x640 for 640.
            scaleFilter0 = " scale=" + gridSize/3 + "x" + gridSize;
        }else {
            // A present crop rect needs five values. Its x and y are doubled in the crop text.
            cropX = (float)Math.abs(cropRect1[0]);
            cropY = (float)Math.abs(cropRect1[1]);
            cropZ = (float)Math.abs(cropRect1[2]);
            cropWidth = (float)Math.abs(cropRect1[3]);
            cropHeight = (float)Math.abs(cropRect1[4]);

            scaleFilter0 = " ,scale=" + gridSize/3 + "x" + gridSize;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 2 -- upper middle
        commandList.add("-i");
        // videoPath2 becomes [1:v], the upper middle pane.
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
            // The middle panes are a third wide and half high, 213x320 for 640.
            scaleFilter1 = " scale=" + gridSize/3 + "x" + gridSize/2;
        }else {
            cropX = (float)Math.abs(cropRect2[0]);
            cropY = (float)Math.abs(cropRect2[1]);
            cropZ = (float)Math.abs(cropRect2[2]);
            cropWidth = (float)Math.abs(cropRect2[3]);
            cropHeight = (float)Math.abs(cropRect2[4]);

            scaleFilter1 = " ,scale=" + gridSize/3 + "x" + gridSize/2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 3 -- lower middle
        commandList.add("-i");
        // videoPath3 becomes [2:v], the lower middle pane.
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + gridSize/3 + "x" + gridSize/2;
        }else {
            cropX = (float)Math.abs(cropRect3[0]);
            cropY = (float)Math.abs(cropRect3[1]);
            cropZ = (float)Math.abs(cropRect3[2]);
            cropWidth = (float)Math.abs(cropRect3[3]);
            cropHeight = (float)Math.abs(cropRect3[4]);

            scaleFilter2 = " ,scale=" + gridSize/3 + "x" + gridSize/2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 4 -- right column
        commandList.add("-i");
        // videoPath4 becomes [3:v], the right column.
        commandList.add(videoPath4);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect4 == null){
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + gridSize/3 + "x" + gridSize;
        }else {
            cropX = (float)Math.abs(cropRect4[0]);
            cropY = (float)Math.abs(cropRect4[1]);
            cropZ = (float)Math.abs(cropRect4[2]);
            cropWidth = (float)Math.abs(cropRect4[3]);
            cropHeight = (float)Math.abs(cropRect4[4]);

            scaleFilter3 = " ,scale=" + gridSize/3 + "x" + gridSize;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //this defines the duration of the entire video
        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");

                                                                                                            /** FOR LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/3 the width and the full height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/3 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                            /** FOR UPPER MIDDLE VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/3 the width plus the border. Then height takes up 1/2 Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*3)/3 + ":height=" + gridSize/2 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[upperright];" +

                                                                                                            /** FOR LOWER MIDDLE VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/3 the width plus the border. Then height takes up 1/2 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*3)/3 + ":height=" + (gridSize + borderSize*2)/2 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerleft];" +

                                                                                                            /** FOR RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 +

                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/3 the width plus the border. Then height takes up the full Length
                                                                                                                    ",drawbox=x=" + (-borderSize) +  ":y=0:width=" + (gridSize + borderSize*3)/3 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerright];" +

                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, upper right, lower left, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + gridSize/3 + " [tmp2];" +
                                                                                                //x is the horizontal offset, y the vertical offset
                                                                                                "[tmp2][lowerleft] overlay=x=" + gridSize/3 + ":y=" + gridSize/2 + " [tmp3];" +
                                                                                                "[tmp3][lowerright] overlay=x=" + gridSize*2/3  );


        // For 640 and borderSize 8 the graph draws: left 213x640 at the origin; upper middle
        // 221x320 from x=-8; lower middle 221x328 from (-8,-8); right 221x640 from x=-8.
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

        // The output path goes last.
        commandList.add(outputPath);

        return commandList;
    }

    /**
     * Three tiles on a gridSize square: videoPath1 in the upper two thirds of the left half,
     * videoPath2 in the third below it, and videoPath3 filling the right half. For 600: 300x400 at
     * (0,0), 300x200 at (0,400) and 300x600 at (300,0). rotationFilters needs three entries, each
     * empty or ending in a comma, and a non-null crop rect needs five values.
     */
    public List<String> buildTripleGridCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3,
                                        float[] cropRect1, float[] cropRect2, float[] cropRect3, int borderSize, String color,
                                        float opacity, String [] rotationFilters, String outputPath){

        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- upper left
        commandList.add("-i");
        // videoPath1 becomes [0:v].
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            // gridSize*2/3 multiplies first; 600 gives 400.
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize*2/3;
        }else {
            // Signs are dropped from the rect; width and height go into the crop text unchanged.
            cropX = (float)Math.abs(cropRect1[0]);
            cropY = (float)Math.abs(cropRect1[1]);
            cropZ = (float)Math.abs(cropRect1[2]);
            cropWidth = (float)Math.abs(cropRect1[3]);
            cropHeight = (float)Math.abs(cropRect1[4]);

            scaleFilter0 = " ,scale=" + gridSize/2 + "x" + gridSize*2/3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 2 -- lower left
        commandList.add("-i");
        // videoPath2 becomes [1:v], which is overlaid at y = gridSize*2/3.
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
            // The lower-left pane is a third high.
            scaleFilter1 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect2[0]);
            cropY = (float)Math.abs(cropRect2[1]);
            cropZ = (float)Math.abs(cropRect2[2]);
            cropWidth = (float)Math.abs(cropRect2[3]);
            cropHeight = (float)Math.abs(cropRect2[4]);

            scaleFilter1 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 3 -- right column
        commandList.add("-i");
        // videoPath3 becomes [2:v], which is overlaid at x = gridSize/2.
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
            // The right pane is half wide and full height.
            scaleFilter2 = " scale=" + gridSize/2 + "x" + gridSize;
        }else {
            cropX = (float)Math.abs(cropRect3[0]);
            cropY = (float)Math.abs(cropRect3[1]);
            cropZ = (float)Math.abs(cropRect3[2]);
            cropWidth = (float)Math.abs(cropRect3[3]);
            cropHeight = (float)Math.abs(cropRect3[4]);

            scaleFilter2 = " ,scale=" + gridSize/2 + "x" + gridSize;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //this defines the duration of the entire video
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");

                                                                                                            /** FOR UPPER LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and 2/3 the height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize*2/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                            /** FOR LOWER LEFT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=0, y=-border. Width takes up 1/2 the width. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=0:y=" + (-borderSize) + ":width=" + gridSize/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[lowerleft];" +

                                                                                                            /** FOR RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up the full Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, lower left, upper right
                       "[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + gridSize*2/3 + "[tmp2];" +
                                                                                                                //x is the horizontal offset
                                                                                                                "[tmp2][upperright]overlay=x=" + gridSize/2  );


        // For 600 and borderSize 6 the graph draws: upper left 300x400 at the origin; lower left
        // 300x206 from y=-6; right 306x600 from x=-6. The lower-left tile is overlaid at y=400 and
        // the right tile at x=300.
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

        // The output path is the final element.
        commandList.add(outputPath);

        return commandList;
    }

    /**
     * The left half is one full-height pane, and the right half holds three rows of gridSize/3 at
     * y 0, gridSize/3 and gridSize*2/3. At 640: 320x640 at the origin, then 320x213 panes at x
     * 320, y 0, 213 and 426. Reads four rotationFilters entries.
     */
    public List<String> buildQuadGridCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4, int borderSize,
                                       String color, float opacity, String [] rotationFilters, String outputPath){

        // A fresh list for each call.
        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- left column
        commandList.add("-i");
        // videoPath1 becomes [0:v], the left half.
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            // The left pane is half wide and full height.
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize;
        }else {
            // A present crop rect must hold five values.
            cropX = (float)Math.abs(cropRect1[0]);
            cropY = (float)Math.abs(cropRect1[1]);
            cropZ = (float)Math.abs(cropRect1[2]);
            cropWidth = (float)Math.abs(cropRect1[3]);
            cropHeight = (float)Math.abs(cropRect1[4]);

            scaleFilter0 = " ,scale=" + gridSize/2 + "x" + gridSize;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 2 -- upper right
        commandList.add("-i");
        // videoPath2 becomes [1:v], the top right.
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
            // The right panes are half wide and a third high.
            scaleFilter1 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect2[0]);
            cropY = (float)Math.abs(cropRect2[1]);
            cropZ = (float)Math.abs(cropRect2[2]);
            cropWidth = (float)Math.abs(cropRect2[3]);
            cropHeight = (float)Math.abs(cropRect2[4]);

            scaleFilter1 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 3 -- middle right
        commandList.add("-i");
        // videoPath3 becomes [2:v], the middle right.
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect3[0]);
            cropY = (float)Math.abs(cropRect3[1]);
            cropZ = (float)Math.abs(cropRect3[2]);
            cropWidth = (float)Math.abs(cropRect3[3]);
            cropHeight = (float)Math.abs(cropRect3[4]);

            scaleFilter2 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 4 -- lower right
        commandList.add("-i");
        // videoPath4 becomes [3:v], the bottom right.
        commandList.add(videoPath4);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect4 == null){
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + gridSize/2 + "x" + gridSize/3;
        }else {
            cropX = (float)Math.abs(cropRect4[0]);
            cropY = (float)Math.abs(cropRect4[1]);
            cropZ = (float)Math.abs(cropRect4[2]);
            cropWidth = (float)Math.abs(cropRect4[3]);
            cropHeight = (float)Math.abs(cropRect4[4]);

            scaleFilter3 = " ,scale=" + gridSize/2 + "x" + gridSize/3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //this defines the duration of the entire video
        commandList.add("-t");
        // 15-second output limit.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");

                                                                                                            /** FOR LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and the full height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperleft];" +

                                                                                                            /** FOR UPPER RIGHT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                            /** FOR MIDDLE RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerleft];" +

                                                                                                            /** FOR LOWER RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) +  ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerright];" +


                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, upper right, lower left, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + gridSize/2 + " [tmp2];" +
                                                                                                                //x is the horizontal offset, y the vertical offset
                                                                                                                "[tmp2][lowerleft] overlay=x=" + gridSize/2 + ":y=" + gridSize/3 + " [tmp3];" +
                                                                                                                "[tmp3][lowerright] overlay=x=" + gridSize/2 + ":y=" + gridSize*2/3  );


        // For 640 and borderSize 8: left 320x640; upper right 328x213 from x=-8; middle and lower
        // right 328x221 from (-8,-8). The overlays use x=320 with y at 0, 213 and 426.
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

        // The output path goes last.
        commandList.add(outputPath);

        return commandList;
    }

    // Three clips: one full-height on the left, two stacked on the right
    public List<String> buildShortTopRightCommand(int size,
                                              String inPath0,
                                              String inPath1,
                                              String inPath2,
                                              float[] crop0,
                                              float[] crop1,
                                              float[] crop2,
                                              int border,
                                              String color,
                                              float opacity,
                                              String[] filters,
                                              String savePath) {

        // For size 600: inPath0 is 300x600 at (0,0), inPath1 is 300x200 at (300,0) and inPath2 is
        // 300x400 at (300,200). filters needs three entries, each empty or ending in a comma.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // inPath0 becomes [0:v].
        commandList.add(inPath0);

        // A present crop array must hold five values; its x and y are doubled.
        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Half width and full height.
            scaleFilter0 = " ,scale=" + size / 2 + "x" + size;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 2 + "x" + size;
        }

        commandList.add("-i");
        // inPath1 becomes [1:v].
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // A third high, the short top-right pane.
            scaleFilter1 = " ,scale=" + size / 2 + "x" + size/3;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size / 2  + "x" + size/3;
        }



        commandList.add("-i");
        // inPath2 becomes [2:v].
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Two thirds high. size*2/3 multiplies first, so 600 gives 400.
            scaleFilter2 = " ,scale=" + size / 2 + "x" + size*2/3;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 2  + "x" + size*2/3;
        }


        //set max duration
        commandList.add("-t");
        // Output capped at 15 seconds.
        commandList.add("00:00:15");


        commandList.add("-filter_complex");
        // For 600 and border 6: the right-top box is 306x200 from x=-6; the right-bottom box is
        // 306 by (1200+18)/3 = 406 from (-6,-6). The bottom-right tile is overlaid at (300,200).
        commandList.add(
                "nullsrc=size=" + size + "x" + size + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 +",drawbox="
                        + "x=" + 0
                        + ":y=" + 0
                        + ":width=" + (size/2)
                        + ":height=" + (size)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + ((border*2 + size)/2)
                        + ":height=" + (size/3)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + (-border)
                        + ":width=" + ((border*2 + size)/2)
                        + ":height=" + ((size*2+border*3)/3)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerright];" +


                        "[base][upperleft] overlay [tmp1];" +

                        "[tmp1][upperright] overlay=x="+(size/2)+"[tmp2];"+
                        "[tmp2][lowerright]overlay=x="+(size/2)+":y="+size/3
        );

        // Encoder options.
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
        commandList.add(savePath);

        return commandList;
    }


    // Four clips: two stacked in the left column, two full-height columns to the right
    public List<String> buildSplitLeftColumnCommand(int size,
                                              String inPath0,
                                              String inPath1,
                                              String inPath2,
                                              String inPath3,
                                              float[] crop0,
                                              float[] crop1,
                                              float[] crop2,
                                              float[] crop3,
                                              int border,
                                              String color,
                                              float opacity,
                                              String[] filters,
                                              String savePath) {

        // For size 600: inPath0 is 200x300 at (0,0), inPath1 200x300 at (0,300), inPath2 200x600
        // at (200,0) and inPath3 200x600 at (400,0). filters needs four entries, each empty or
        // ending in a comma.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // inPath0 becomes [0:v].
        commandList.add(inPath0);

        // Five values are needed when a crop array is passed.
        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // A third wide and half high, 200x300 for 600.
            scaleFilter0 = " ,scale=" + size / 3 + "x" + size / 2;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 3 + "x" + size / 2;
        }

        commandList.add("-i");
        // inPath1 becomes [1:v].
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + size / 3 + "x" + size/2;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size / 3 + "x" + size/2;
        }



        commandList.add("-i");
        // inPath2 becomes [2:v].
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The two right columns are full height.
            scaleFilter2 = " ,scale=" + size / 3 + "x" + size;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 3 + "x" + size;
        }


        commandList.add("-i");
        // inPath3 becomes [3:v].
        commandList.add(inPath3);


        if(crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + size / 3 + "x" + size;
            cropFilter3 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + size / 3 + "x" + size;
        }


        //set max duration
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");


        commandList.add("-filter_complex");
        // For 600 and border 6: the [upperright] box (second clip) is 200x306 from y=-6, and the
        // two column boxes are 206x600 from x=-6. Labels follow code order, not screen position:
        // [upperright] goes to y=300 and [lowerleft] to x=200.
        commandList.add(
                "nullsrc=size=" + size + "x" + size + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 +",drawbox="
                        + "x=" + 0
                        + ":y=" + 0
                        + ":width=" + (size/3)
                        + ":height=" + (size/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox="
                        + "x=" + 0
                        + ":y=" + (-border)
                        + ":width=" + (size/3)
                        + ":height=" + ((border*2 + size)/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + ((size+border*3)/3)
                        + ":height=" + size
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + (border*3 + size)/3
                        + ":height=" + size
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerright];" +


                        "[base][upperleft] overlay [tmp1];" +

                        "[tmp1][upperright] overlay=y="+size/2+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=x="+size/3+" [tmp3];"+
                        "[tmp3][lowerright] overlay=x="+(size*2/3)
        );

        // Encoder options.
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
        commandList.add(savePath);

        return commandList;
    }


    // Three clips: two side by side on top, one full-width below
    public List<String> buildThreeClipLeftCommand(int size,
                                              String inPath0,
                                              String inPath1,
                                              String inPath2,
                                              float[] crop0,
                                              float[] crop1,
                                              float[] crop2,
                                              int border,
                                              String color,
                                              float opacity,
                                              String[] filters,
                                              String savePath) {

        // For size 600: inPath0 is 200x300 at (0,0), inPath1 400x300 at (200,0) and inPath2
        // 600x300 at (0,300). filters needs three entries, each empty or ending in a comma.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // inPath0 becomes [0:v].
        commandList.add(inPath0);

        // A present crop array must hold five values.
        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + size / 3 + "x" + size / 2;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 3 + "x" + size / 2;
        }

        commandList.add("-i");
        // inPath1 becomes [1:v].
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // size*2 / 3, which is 400 for 600.
            scaleFilter1 = " ,scale=" + size*2 / 3 + "x" + size/2;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size * 2/ 3 + "x" + size/2;
        }



        commandList.add("-i");
        // inPath2 becomes [2:v].
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The full-width bottom half.
            scaleFilter2 = " ,scale=" + size + "x" + size/2;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size  + "x" + size/2;
        }


        //set max duration
        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");


        commandList.add("-filter_complex");
        // For 600 and border 6: the second box is (1200+18)/3 = 406 wide from x=-6, and the bottom
        // box is 600x306 from y=-6.
        commandList.add(
                "nullsrc=size=" + size + "x" + size + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 +",drawbox="
                        + "x=" + 0
                        + ":y=" + 0
                        + ":width=" + (size/3)
                        + ":height=" + (size/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + "[upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + ((size*2+border*3)/3)
                        + ":height=" + (size/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox="
                        + "x=" + 0
                        + ":y=" + (-border)
                        + ":width=" + (size)
                        + ":height=" + ((size+border*2)/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerleft];" +


                        "[base][upperleft] overlay [tmp1];" +

                        "[tmp1][upperright] overlay=x="+size/3+"[tmp2];"+
                        "[tmp2][lowerleft] overlay=y="+size/2
        );

        // Encoder options.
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
        commandList.add(savePath);

        return commandList;
    }


    // Four clips: two full-height columns, the right column split into two stacked clips
    public List<String> buildFourClipGridCommand(int size,
                                                  String inPath0,
                                                  String inPath1,
                                                  String inPath2,
                                                  String inPath3,
                                                  float[] crop0,
                                                  float[] crop1,
                                                  float[] crop2,
                                                  float[] crop3,
                                                  int border,
                                                  String color,
                                                  float opacity,
                                                  String[] filters,
                                                  String savePath) {

        // For size 600: inPath0 and inPath1 are 200x600 at x 0 and 200; inPath2 is 200x300 at
        // (400,0); inPath3 is 200x300 at (400,300). filters needs four entries, each empty or
        // ending in a comma.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // inPath0 becomes [0:v].
        commandList.add(inPath0);

        // A present crop array must hold five values.
        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // A third wide and full height.
            scaleFilter0 = " ,scale=" + size / 3 + "x" + size;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 3 + "x" + size;
        }

        commandList.add("-i");
        // inPath1 becomes [1:v].
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + size / 3 + "x" + size;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size / 3 + "x" + size;
        }



        commandList.add("-i");
        // inPath2 becomes [2:v].
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The right-column tiles are half high.
            scaleFilter2 = " ,scale=" + size / 3 + "x" + size/2;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 3 + "x" + size/2;
        }


        commandList.add("-i");
        // inPath3 becomes [3:v].
        commandList.add(inPath3);


        if(crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = " ,scale=" + size / 3 + "x" + size/2;
            cropFilter3 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + size / 3 + "x" + size/2;
        }


        //set max duration
        commandList.add("-t");
        // Output capped at 15 seconds.
        commandList.add("00:00:15");


        commandList.add("-filter_complex");
        // For 600 and border 6: [upperright] is 206x600 from x=-6; [lowerleft] is 206x300 from
        // x=-6; [lowerright] is 206x306 from (-6,-6). The overlays use x=200, x=400 and (400,300).
        commandList.add(
                "nullsrc=size=" + size + "x" + size + " [base];" +

                        "[0:v] setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 +",drawbox="
                        + "x=" + 0
                        + ":y=" + 0
                        + ":width=" + (size/3)
                        + ":height=" + (size)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [upperleft];" +

                        "[1:v] setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + ((size+border*3)/3)
                        + ":height=" + size
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + "[upperright];" +

                        "[2:v] setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + 0
                        + ":width=" + (border*3 + size)/3
                        + ":height=" + size/2
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerleft];" +

                        "[3:v] setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox="
                        + "x=" + (-border)
                        + ":y=" + (-border)
                        + ":width=" + ((size+border*3)/3)
                        + ":height=" + ((size+border*2)/2)
                        + ":thickness=" + border
                        + ":color=" + color
                        + "@" + opacity
                        + " [lowerright];" +


                        "[base][upperleft] overlay [tmp1];" +

                        "[tmp1][upperright] overlay=x="+size/3+" [tmp2];"+
                        "[tmp2][lowerleft] overlay=x="+size*2/3+" [tmp3];"+
                        "[tmp3][lowerright] overlay=x="+(size*2/3)+":y="+size/2
        );

        // Encoder options.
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
        commandList.add(savePath);

        return commandList;
    }

	/**
	 * Three clips: video1 across the top half, then video2 two thirds wide and video3 one third
	 * wide in the bottom half. For 600: 600x300 at (0,0), 400x300 at (0,300) and 200x300 at
	 * (400,300). filters needs three entries, each empty or ending in a comma, and a non-null
	 * bounds array needs five values.
	 */
	public List<String> buildNarrowBottomRightCommand(int videoSize, String video1, String video2, String video3, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		// video1 becomes [0:v].
		commandList.add(video1);
		// Signs are dropped, and x and y are doubled in the crop text.
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			// Full width and half high.
			scaleFilter0 = " ,scale=" + (videoSize) + "x" +  (videoSize / 2);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize) + "x" +  (videoSize / 2);
		}

		commandList.add("-i");
		// video2 becomes [1:v].
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			// (videoSize*2)/3, which is 400 for 600.
			scaleFilter1 = " ,scale=" + (videoSize*2)/3 + "x" +  (videoSize / 2);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize*2)/3 + "x" +  (videoSize / 2);
		}

		commandList.add("-i");
		// video3 becomes [2:v].
		commandList.add(video3);
		if(boundsVideo3 != null){
			cropX = Math.abs(boundsVideo3[0]);
			cropY = Math.abs(boundsVideo3[1]);
			cropZ = Math.abs(boundsVideo3[2]);
			cropWidth = Math.abs(boundsVideo3[3]);
			cropHeight = Math.abs(boundsVideo3[4]);
			scaleFilter2 = " ,scale=" + (videoSize)/3 + "x" +  (videoSize / 2);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (videoSize)/3 + "x" +  (videoSize / 2);
		}

		commandList.add("-t");
		// 15-second output cap.
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// For 600 and borderThickness 6: the lower-left box is 400x306 from y=-6, and the
		// lower-right box is 206x306 from (-6,-6).
		commandList.add("nullsrc=size=" + videoSize + "x" + videoSize +
				" [base];" +
				"[0:v] setpts=PTS-STARTPTS," +
				filters[0] +
				cropFilter0 +
				scaleFilter0 +
				",drawbox=x=0:y=0:width=" + (videoSize) + ":height=" + (videoSize/2) + ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [upperleft];" +
				"[1:v] setpts=PTS-STARTPTS," +
				filters[1] +
				cropFilter1 +
				scaleFilter1 +
				",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (videoSize*2)/3 + ":height=" + ((videoSize+2*borderThickness)/2) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerleft];" +
				"[2:v] setpts=PTS-STARTPTS," +
				filters[2] +
				cropFilter2 +
				scaleFilter2 +
				",drawbox=x=" + (-borderThickness) + ":y=" + (-borderThickness) + ":width=" + (videoSize+3*borderThickness)/3 + ":height=" + ((videoSize+2*borderThickness)/2) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerright];" +
				"[base][upperleft] overlay[tmp1];" +
				"[tmp1][lowerleft] overlay=y=" + (videoSize/2) + "[tmp2];" +
				"[tmp2][lowerright] overlay=x=" + (videoSize*2)/3 + ":y=" + (videoSize/2)

		);


		// libx264 at the ultrafast preset.
		commandList.add("-c:v");
		commandList.add("libx264");
		commandList.add("-preset");
		commandList.add("ultrafast");
		commandList.add("-ar"); //Sets the audio sampling frequency
		commandList.add("44100");
		commandList.add("-ac"); //Set the number of audio channels
		commandList.add("2");
		commandList.add("-ab"); // Set the audio bitrate
		commandList.add("128k");

		commandList.add("-strict");
		commandList.add("-2");

		commandList.add(OutputVideo);

		return commandList;

	}


	/**
	 * Four full-height columns, each videoSize/4 wide, at x 0, L/4, 2L/4 and 3L/4; for 640 they
	 * are 160x640 at x 0, 160, 320 and 480. filters needs four entries, each empty or ending in a
	 * comma.
	 */
	public List<String> buildFourColumnsCommand(int videoSize, String video1, String video2, String video3, String video4, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, float[] boundsVideo4, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		// video1 becomes [0:v].
		commandList.add(video1);
		// A present bounds array needs five values.
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			// Every column is a quarter wide and full height.
			scaleFilter0 = " ,scale=" + (videoSize/4) + "x" +  (videoSize);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize/4) + "x" +  (videoSize);
		}

		commandList.add("-i");
		// video2 becomes [1:v].
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			scaleFilter1 = " ,scale=" + (videoSize/4) + "x" +  (videoSize);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize/4) + "x" +  (videoSize);
		}

		commandList.add("-i");
		// video3 becomes [2:v].
		commandList.add(video3);
		if(boundsVideo3 != null){
			cropX = Math.abs(boundsVideo3[0]);
			cropY = Math.abs(boundsVideo3[1]);
			cropZ = Math.abs(boundsVideo3[2]);
			cropWidth = Math.abs(boundsVideo3[3]);
			cropHeight = Math.abs(boundsVideo3[4]);
			scaleFilter2 = " ,scale=" + (videoSize/4) + "x" +  (videoSize);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (videoSize/4) + "x" +  (videoSize);
		}

		commandList.add("-i");
		// video4 becomes [3:v].
		commandList.add(video4);
		if(boundsVideo4 != null){
			cropX = Math.abs(boundsVideo4[0]);
			cropY = Math.abs(boundsVideo4[1]);
			cropZ = Math.abs(boundsVideo4[2]);
			cropWidth = Math.abs(boundsVideo4[3]);
			cropHeight = Math.abs(boundsVideo4[4]);
			scaleFilter3 = " ,scale=" + (videoSize/4) + "x" +  (videoSize);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (videoSize/4) + "x" +  (videoSize);
		}

		commandList.add("-t");
		// Caps the output at 15 seconds.
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// For 640 and borderThickness 8, the three later boxes start at x=-8 and are (640+32)/4 =
		// 168 wide, which hides their left line.
		commandList.add("nullsrc=size=" + videoSize + "x" + videoSize +
				" [base];" +
				"[0:v] setpts=PTS-STARTPTS," +
				filters[0] +
				cropFilter0 +
				scaleFilter0 +
				",drawbox=x=0:y=0:width=" + (videoSize/4) + ":height=" + videoSize +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [upperleft];" +
				"[1:v] setpts=PTS-STARTPTS," +
				filters[1] +
				cropFilter1 +
				scaleFilter1 +
				",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((videoSize+4*borderThickness)/4) + ":height=" + videoSize +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				"[upperright];" +
				"[2:v] setpts=PTS-STARTPTS," +
				filters[2] +
				cropFilter2 +
				scaleFilter2 +
				",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((videoSize+4*borderThickness)/4) + ":height=" + videoSize +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS," +
				filters[3] +
				cropFilter3 +
				scaleFilter3 +
				",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((videoSize+4*borderThickness)/4) + ":height=" + videoSize +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerright];" +
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x=" + videoSize/4 + " [tmp2];" +
				"[tmp2][lowerleft] overlay=x=" + videoSize*2/4 + " [tmp3];" +
				"[tmp3][lowerright] overlay=x=" + videoSize*3/4
		);

		// Encoder options.
		commandList.add("-c:v");
		commandList.add("libx264");
		commandList.add("-preset");
		commandList.add("ultrafast");
		commandList.add("-ar"); //Sets the audio sampling frequency
		commandList.add("44100");
		commandList.add("-ac"); //Set the number of audio channels
		commandList.add("2");
		commandList.add("-ab"); // Set the audio bitrate
		commandList.add("128k");

		commandList.add("-strict");
		commandList.add("-2");

		commandList.add(OutputVideo);

		return commandList;

	}

	/**
	 * Three clips: video1 fills the left half, video2 the upper two thirds of the right half and
	 * video3 its lower third. For 600: 300x600 at (0,0), 300x400 at (300,0) and 300x200 at
	 * (300,400). filters needs three entries, each empty or ending in a comma.
	 */
	public List<String> buildThreeClipCornerCommand(int videoSize, String video1, String video2, String video3, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		// video1 becomes [0:v].
		commandList.add(video1);
		// A present bounds array needs five values.
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			scaleFilter0 = " ,scale=" + (videoSize/2) + "x" +  (videoSize);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize/2) + "x" +  (videoSize);
		}

		commandList.add("-i");
		// video2 becomes [1:v].
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			// Two thirds high, 300x400 for 600.
			scaleFilter1 = " ,scale=" + (videoSize/2) + "x" +  (videoSize*2/3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize/2) + "x" +  (videoSize*2/3);
		}

		commandList.add("-i");
		// video3 becomes [2:v].
		commandList.add(video3);
		if(boundsVideo3 != null){
			cropX = Math.abs(boundsVideo3[0]);
			cropY = Math.abs(boundsVideo3[1]);
			cropZ = Math.abs(boundsVideo3[2]);
			cropWidth = Math.abs(boundsVideo3[3]);
			cropHeight = Math.abs(boundsVideo3[4]);
			// A third high, 300x200 for 600.
			scaleFilter2 = " ,scale=" + (videoSize/2) + "x" +  (videoSize/3);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (videoSize/2) + "x" +  (videoSize/3);
		}

		commandList.add("-t");
		// 15-second output limit.
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// For 600 and 6: [upperright] is 306x400 from x=-6, and [lowerright] is 306x206 from
		// (-6,-6).
		commandList.add("nullsrc=size=" + videoSize + "x" + videoSize +
				" [base];" +
				"[0:v] setpts=PTS-STARTPTS," +
				filters[0] +
				cropFilter0 +
				scaleFilter0 +
				",drawbox=x=0:y=0:width=" + (videoSize/2) + ":height=" + videoSize +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				"[upperleft];" +
				"[1:v] setpts=PTS-STARTPTS," +
				filters[1] +
				cropFilter1 +
				scaleFilter1 +
				",drawbox=x=" + (-borderThickness) + ":y=0:width=" + ((videoSize+2*borderThickness)/2) + ":height=" + videoSize*2/3 +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				"[upperright];" +
				"[2:v] setpts=PTS-STARTPTS," +
				filters[2] +
				cropFilter2 +
				scaleFilter2 +
				",drawbox=x=" + (-borderThickness) + ":y=" + (-borderThickness) + ":width=" + (((videoSize+2*borderThickness)/2)) + ":height=" + (videoSize+3*borderThickness)/3 +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				"[lowerright];" +
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=x=" + videoSize/2 + "[tmp2];" +
				"[tmp2][lowerright]overlay=x=" + videoSize/2 + ":y=" + videoSize*2/3
		);

		// Encoder options.
		commandList.add("-c:v");
		commandList.add("libx264");
		commandList.add("-preset");
		commandList.add("ultrafast");
		commandList.add("-ar"); //Sets the audio sampling frequency
		commandList.add("44100");
		commandList.add("-ac"); //Set the number of audio channels
		commandList.add("2");
		commandList.add("-ab"); // Set the audio bitrate
		commandList.add("128k");

		commandList.add("-strict");
		commandList.add("-2");

		commandList.add(OutputVideo);

		return commandList;

	}


	/**
	 * Four full-width rows, each videoSize/4 high, stacked at y 0, L/4, 2L/4 and 3L/4; for 640
	 * each is 640x160. filters needs four entries, each empty or ending in a comma.
	 */
	public List<String> buildFourClipStackCommand(int videoSize, String video1, String video2, String video3, String video4, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, float[] boundsVideo4, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		// video1 becomes [0:v].
		commandList.add(video1);
		// A present bounds array needs five values.
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			// Every row is full width and a quarter high.
			scaleFilter0 = " ,scale=" + (videoSize) + "x" +  (videoSize/4);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize) + "x" +  (videoSize/4);
		}

		commandList.add("-i");
		// video2 becomes [1:v].
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			scaleFilter1 = " ,scale=" + (videoSize) + "x" +  (videoSize/4);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize) + "x" +  (videoSize/4);
		}

		commandList.add("-i");
		// video3 becomes [2:v].
		commandList.add(video3);
		if(boundsVideo3 != null){
			cropX = Math.abs(boundsVideo3[0]);
			cropY = Math.abs(boundsVideo3[1]);
			cropZ = Math.abs(boundsVideo3[2]);
			cropWidth = Math.abs(boundsVideo3[3]);
			cropHeight = Math.abs(boundsVideo3[4]);
			scaleFilter2 = " ,scale=" + (videoSize) + "x" +  (videoSize/4);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (videoSize) + "x" +  (videoSize/4);
		}

		commandList.add("-i");
		// video4 becomes [3:v].
		commandList.add(video4);
		if(boundsVideo4 != null){
			cropX = Math.abs(boundsVideo4[0]);
			cropY = Math.abs(boundsVideo4[1]);
			cropZ = Math.abs(boundsVideo4[2]);
			cropWidth = Math.abs(boundsVideo4[3]);
			cropHeight = Math.abs(boundsVideo4[4]);
			scaleFilter3 = " ,scale=" + (videoSize) + "x" +  (videoSize/4);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter3 = " ";
			scaleFilter3 = " scale=" + (videoSize) + "x" +  (videoSize/4);
		}

		commandList.add("-t");
		// Caps the output at 15 seconds.
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// For 640 and borderThickness 8, the three later boxes start at y=-8 and are 168 high,
		// which hides their top line.
		commandList.add("nullsrc=size=" + videoSize + "x" + videoSize +
				" [base];" +
				"[0:v] setpts=PTS-STARTPTS," +
				filters[0] +
				cropFilter0 +
				scaleFilter0 +
				",drawbox=x=0:y=0:width=" + (videoSize) + ":height=" + (videoSize/4) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [upperleft];" +
				"[1:v] setpts=PTS-STARTPTS," +
				filters[1] +
				cropFilter1 +
				scaleFilter1 +
				",drawbox=x=0:y=" + (-borderThickness) + ":width=" + videoSize + ":height=" + ((videoSize+4*borderThickness)/4) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				"[upperright];" +
				"[2:v] setpts=PTS-STARTPTS," +
				filters[2] +
				cropFilter2 +
				scaleFilter2 +
				",drawbox=x=0:y=" + (-borderThickness) + ":width=" + videoSize + ":height=" + ((videoSize+4*borderThickness)/4) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerleft];" +
				"[3:v] setpts=PTS-STARTPTS," +
				filters[3] +
				cropFilter3 +
				scaleFilter3 +
				",drawbox=x=0:y=" + (-borderThickness) + ":width=" + videoSize + ":height=" + ((videoSize+4*borderThickness)/4) +  ":thickness=" + borderThickness + ":color=" + borderColor +"@"+alpha +
				" [lowerright];" +
				"[base][upperleft] overlay [tmp1];" +
				"[tmp1][upperright] overlay=y=" + videoSize/4 + " [tmp2];" +
				"[tmp2][lowerleft] overlay=y=" + videoSize*2/4 + " [tmp3];" +
				"[tmp3][lowerright] overlay=y=" + videoSize*3/4
		);


		// Encoder options.
		commandList.add("-c:v");
		commandList.add("libx264");
		commandList.add("-preset");
		commandList.add("ultrafast");
		commandList.add("-ar"); //Sets the audio sampling frequency
		commandList.add("44100");
		commandList.add("-ac"); //Set the number of audio channels
		commandList.add("2");
		commandList.add("-ab"); // Set the audio bitrate
		commandList.add("128k");

		commandList.add("-strict");
		commandList.add("-2");

		commandList.add(OutputVideo);

		return commandList;

	}

    /**
     * Builds a three clip command: two clips stacked in the left half (upper one a third of the height,
     * lower one two thirds) and one clip filling the right half.
     *
     * Params for the function :
     * gs               = output grid size (the output is gs x gs)
     * input1 to input3 = input video paths
     * crop1 to crop3   = crop params of the respective clip (0-x 1-y 2-z 3-width 4-height), or null for no crop
     * lineAttr         = thickness of the border line
     * lineColor        = color of the border line
     * alphaColor       = opacity of the border line
     * filter[]         = extra filters applied to each clip after setpts
     * output           = output file path
     */
    public List<String> buildShortTopLeftCommand(int gs, String input1, String input2, String input3, float[] crop1, float[] crop2,
                                               float[] crop3, int lineAttr, String lineColor, float alphaColor,
                                               String[] filter , String output) {

        // buffer to hold commands
        commandList = new LinkedList<String>();
        // For gs 600: 300x200 at (0,0), 300x400 at (0,200) and 300x600 at (300,0). filter needs
        // three entries, each empty or ending in a comma.
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // input1 becomes [0:v].
        commandList.add(input1);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Half wide and a third high.
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs/3);
        }
        commandList.add("-i");
        // input2 becomes [1:v].
        commandList.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // gs*2/3, which is 400 for 600.
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs*2/3);
        }
        commandList.add("-i");
        // input3 becomes [2:v].
        commandList.add(input3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // The right half at full height.
            scaleFilter2=" ,scale="+(gs/2)+"x"+gs;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(gs/2)+"x"+gs;
        }

        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and lineAttr 6: the tall left box is (1200+18)/3 = 406 high from y=-6, and the
        // right box is 306x600 from x=-6.
        commandList.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

                "[0:v] setpts=PTS-STARTPTS," + filter[0]+
                cropFilter0 +
                scaleFilter0 +
                ",drawbox=x=0:y=0:width=" +(gs/2)+ ":height="+(gs/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [upperleft];" +

                "[1:v] setpts=PTS-STARTPTS," + filter[1]+
                cropFilter1 +
                scaleFilter1 +
                ",drawbox=x=0:y="+(-lineAttr)+":width=" +(gs/2)+ ":height="+((2*gs+3*lineAttr)/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+"[lowerleft];"+

                "[2:v] setpts=PTS-STARTPTS," + filter[2]+
                cropFilter2 +
                scaleFilter2 +
                ",drawbox=x="+(-lineAttr)+":y=0:width="+((2*lineAttr+gs)/2)+":height="+gs+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+"[upperright];"+

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][lowerleft] overlay=y="+(gs/3)+"[tmp2];"+
                "[tmp2][upperright]overlay=x="+(gs/2)
        );

        // Encoder options.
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
        commandList.add(output);

        return commandList;
    }



    /**
     * Builds a four clip command: one clip across the full width of the upper half and three clips
     * side by side in the lower half.
     *
     * Params for the function :
     * gs               = output grid size (the output is gs x gs)
     * input1 to input4 = input video paths
     * crop1 to crop4   = crop params of the respective clip (0-x 1-y 2-z 3-width 4-height), or null for no crop
     * lineAttr         = thickness of the border line
     * lineColor        = color of the border line
     * alphaColor       = opacity of the border line
     * filter[]         = extra filters applied to each clip after setpts
     * output           = output file path
     * */

    public List<String> buildWideTopThreeBottomCommand(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            ,String output) {

        // buffer to hold commands
        commandList = new LinkedList<String>();
        // For gs 600: 600x300 at (0,0), then 200x300 at (0,300), (200,300) and (400,300). filter
        // needs four entries, each empty or ending in a comma.
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // input1 becomes [0:v].
        commandList.add(input1);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Full width and half high.
            scaleFilter0=" ,scale="+gs+"x"+(gs/2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+gs+"x"+(gs/2);
        }

        commandList.add("-i");
        // input2 becomes [1:v].
        commandList.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The three bottom tiles are a third wide and half high.
            scaleFilter1=" ,scale="+(gs/3)+"x"+(gs/2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/3)+"x"+(gs/2);
        }
        commandList.add("-i");
        // input3 becomes [2:v].
        commandList.add(input3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2=" ,scale="+(gs/3)+"x"+(gs/2);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(gs/3)+"x"+(gs/2);
        }
        commandList.add("-i");
        // input4 becomes [3:v].
        commandList.add(input4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3=" ,scale="+(gs/3)+"x"+(gs/2);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(gs/3)+"x"+(gs/2);
        }

        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and lineAttr 6: [upperright] (second clip) is 200x306 from y=-6, and the last
        // two boxes are 206x306 from (-6,-6). Labels follow code order: [upperright] ends up at
        // y=300, bottom left.
        commandList.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

                "[0:v] setpts=PTS-STARTPTS," + filter[0]+
        cropFilter0 +
                scaleFilter0 +
                ",drawbox=x=0:y=0:width=" +(gs)+ ":height="+(gs/2)+":thickness="+ lineAttr+
        ":color=" + lineColor + "@"+ alphaColor+" [upperleft];" +

                "[1:v] setpts=PTS-STARTPTS," + filter[1]+
        cropFilter1 +
                scaleFilter1 +
                ",drawbox=x=0:y="+(-lineAttr)+":width=" +(gs/3)+ ":height="+((gs+2*lineAttr)/2)+":thickness="+ lineAttr+
        ":color=" + lineColor + "@"+ alphaColor+"[upperright];"+

                "[2:v] setpts=PTS-STARTPTS," + filter[2]+
        cropFilter2 +
                scaleFilter2 +
                ",drawbox=x="+(-lineAttr)+":y="+(-lineAttr)+":width="+((gs+3*lineAttr)/3)+":height="+((gs+2*lineAttr)/2)+":thickness="+ lineAttr+
        ":color=" + lineColor + "@"+ alphaColor+" [lowerleft];"+

                "[3:v] setpts=PTS-STARTPTS," + filter[3]+
        cropFilter3 +
                scaleFilter3 +
                ",drawbox=x="+(-lineAttr)+":y="+(-lineAttr)+":width="+((gs+3*lineAttr)/3)+":height="+((gs+2*lineAttr)/2)+":thickness="+ lineAttr+
        ":color=" + lineColor + "@"+ alphaColor+" [lowerright];"+

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=y="+(gs/2)+" [tmp2];"+
                "[tmp2][lowerleft] overlay=x="+(gs/3)+":y="+(gs/2)+" [tmp3];" +
                "[tmp3][lowerright] overlay=x="+((gs*2)/3)+":y="+(gs/2)
        );

        // Encoder options.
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
        commandList.add(output);

        return commandList;
    }




/**
     * Builds a four clip command with two clips in each half: the left half holds a clip of a third
     * of the height above one of two thirds, the right half holds a clip of two thirds above one of a third.
 */
    public List<String> buildShortTopLeftBottomRightCommand(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            , String output) {

        // buffer to hold commands
        commandList = new LinkedList<String>();
        // For gs 600: 300x200 at (0,0), 300x400 at (0,200), 300x400 at (300,0) and 300x200 at
        // (300,400). filter needs four entries, each empty or ending in a comma.
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // input1 becomes [0:v].
        commandList.add(input1);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Short top-left tile, a third high.
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs/3);
        }

        commandList.add("-i");
        // input2 becomes [1:v].
        commandList.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Tall tile, gs*2/3 high.
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs*2/3);
        }
        commandList.add("-i");
        // input3 becomes [2:v].
        commandList.add(input3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(gs/2)+"x"+(gs*2/3);
        }
        commandList.add("-i");
        // input4 becomes [3:v].
        commandList.add(input4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            // Short bottom-right tile.
            scaleFilter3=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(gs/2)+"x"+(gs/3);
        }

        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and 6: the second box is 300x406 from y=-6; the third is 306x400 from x=-6; the
        // fourth is 306x206 from (-6,-6).
        commandList.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

                "[0:v] setpts=PTS-STARTPTS," + filter[0]+
                cropFilter0 +
                scaleFilter0 +
                ",drawbox=x=0:y=0:width=" +(gs/2)+ ":height="+(gs/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [upperleft];" +

                "[1:v] setpts=PTS-STARTPTS," + filter[1]+
                cropFilter1 +
                scaleFilter1 +
                ",drawbox=x=0:y="+(-lineAttr)+":width=" +(gs/2)+ ":height="+((2*gs+3*lineAttr)/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [upperright];"+

                "[2:v] setpts=PTS-STARTPTS," + filter[2]+
                cropFilter2 +
                scaleFilter2 +
                ",drawbox=x="+(-lineAttr)+":y=0:width="+((2*lineAttr+gs)/2)+":height="+(gs*2/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [lowerleft];"+

                "[3:v] setpts=PTS-STARTPTS," + filter[3]+
                cropFilter3 +
                scaleFilter3 +
                ",drawbox=x="+(-lineAttr)+":y="+(-lineAttr)+":width="+((2*lineAttr+gs)/2)+":height="+((gs+3*lineAttr)/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [lowerright];"+

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=y="+(gs/3)+" [tmp2];"+
                "[tmp2][lowerleft] overlay=x="+(gs/2)+" [tmp3];" +
                "[tmp3][lowerright] overlay=x="+(gs/2)+":y="+(gs*2/3)
        );

        // Encoder options.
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
        commandList.add(output);

        return commandList;
    }



    /**
     * Builds a four clip command with two clips in each half: the left half holds a clip of two thirds
     * of the height above one of a third, the right half holds a clip of a third above one of two thirds.
 */
    public List<String> buildShortBottomLeftTopRightCommand(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            ,String output) {

        // buffer to hold commands
        commandList = new LinkedList<String>();
        // For gs 600: 300x400 at (0,0), 300x200 at (0,400), 300x200 at (300,0) and 300x400 at
        // (300,200). filter needs four entries, each empty or ending in a comma.
        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // input1 becomes [0:v].
        commandList.add(input1);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Tall top-left tile.
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs*2/3);
        }

        commandList.add("-i");
        // input2 becomes [1:v].
        commandList.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Short tile, a third high.
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs/3);
        }
        commandList.add("-i");
        // input3 becomes [2:v].
        commandList.add(input3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(gs/2)+"x"+(gs/3);
        }
        commandList.add("-i");
        // input4 becomes [3:v].
        commandList.add(input4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            // Tall bottom-right tile.
            scaleFilter3=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(gs/2)+"x"+(gs*2/3);
        }

        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // This mirrors buildShortTopLeftBottomRightCommand. Input 1 fills the upper two thirds of the left
        // column, and input 2 goes under it at y=2*gs/3. Input 3 is a third-high cell at the top
        // of the right column, and input 4 fills the rest from y=gs/3.
        commandList.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

                "[0:v] setpts=PTS-STARTPTS," + filter[0]+
                cropFilter0 +
                scaleFilter0 +
                ",drawbox=x=0:y=0:width=" +(gs/2)+ ":height="+(gs*2/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [upperleft];" +

                "[1:v] setpts=PTS-STARTPTS," + filter[1]+
                cropFilter1 +
                scaleFilter1 +
                ",drawbox=x=0:y="+(-lineAttr)+":width=" +(gs/2)+ ":height="+((gs+3*lineAttr)/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [upperright];"+

                "[2:v] setpts=PTS-STARTPTS," + filter[2]+
                cropFilter2 +
                scaleFilter2 +
                ",drawbox=x="+(-lineAttr)+":y=0:width="+((2*lineAttr+gs)/2)+":height="+(gs/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [lowerleft];"+

                "[3:v] setpts=PTS-STARTPTS," + filter[3]+
                cropFilter3 +
                scaleFilter3 +
                ",drawbox=x="+(-lineAttr)+":y="+(-lineAttr)+":width="+((2*lineAttr+gs)/2)+":height="+((2*gs+3*lineAttr)/3)+":thickness="+ lineAttr+
                ":color=" + lineColor + "@"+ alphaColor+" [lowerright];"+

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=y="+(gs*2/3)+" [tmp2];"+
                "[tmp2][lowerleft] overlay=x="+(gs/2)+" [tmp3];" +
                "[tmp3][lowerright] overlay=x="+(gs/2)+":y="+(gs/3)
        );

        // Encoder options.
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
        commandList.add(output);

        return commandList;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs first, as Android requires.
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set on the window; this method
        // sets none itself.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Assigned before loadFFmpeg, which passes it to the library and to the error dialog.
        context = this;

        // Starts loading the binary; its callbacks only log, so the path below is set either way.
        loadFFmpeg();
        // Every builder reads ffmpegPath, so no command is usable until this line has run.
        // context is assigned first because it is passed here.
        ffmpegPath = buildEnvArgs(context, null);

    }

    // Two-row grid of four videos: the upper row has a wide left cell and a narrow right cell,
    // the lower row has a narrow left cell and a wide right cell.
    public List<String> buildWideTopLeftGridCommand(int videoSize, String videoFilePath0, String videoFilePath1, String videoFilePath2, String videoFilePath3,
                          float[] crop1,float[] crop2,float[] crop3,float[] crop4, int borderThicknessStr, String colorFullFormatStr, float opacityFullStr,
                          String[] videoFilters, String outputPath) {
        // For 600: 400x300 at (0,0), 200x300 at (400,0), 200x300 at (0,300) and 400x300 at
        // (200,300). videoFilters needs four entries, each empty or ending in a comma.
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // videoFilePath0 becomes [0:v].
        commandList.add(videoFilePath0);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Wide top-left tile, two thirds wide.
            scaleFilter0 = " ," + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        cropFilter0 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
    } else {
        cropFilter0 = " " ;
        scaleFilter0 = " "+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
    }
        commandList.add("-i");
        // videoFilePath1 becomes [1:v].
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter1 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
            cropFilter1 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
        } else {
            cropFilter1 = " " ;
            scaleFilter1 = " "+"scale=" + (videoSize / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        // videoFilePath2 becomes [2:v].
        commandList.add(videoFilePath2);
        if (crop3!= null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2 = " ,"+"scale=" + (videoSize / 3) + "x" + (videoSize / 2);
            cropFilter2 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
        } else {
            cropFilter2 = " " ;
            scaleFilter2 = " "+"scale=" + (videoSize / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        // videoFilePath3 becomes [3:v].
        commandList.add(videoFilePath3);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            // Wide bottom-right tile.
            scaleFilter3 = " ,"+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
            cropFilter3 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
        } else {
            cropFilter3 = " " ;
            scaleFilter3 = " "+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        }

        commandList.add("-t");
        // 15-second output cap.
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // For 600 and borderThicknessStr 6: [upperright] is 206x300 from x=-6; [lowerleft] is
        // 200x306 from y=-6; [lowerright] is 406x306 from (-6,-6).
        commandList.add("nullsrc=size="+videoSize+"x"+videoSize+" [base];"
                +"[0:v] setpts=PTS-STARTPTS,"+videoFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+( (videoSize * 2) / 3)+":height="+( videoSize / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [upperleft];"
                +"[1:v] setpts=PTS-STARTPTS,"+videoFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+( -borderThicknessStr)+":y=0:width="+( ( videoSize + (borderThicknessStr * 3)) / 3)+":height="+( videoSize / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [upperright];"
                + "[2:v] setpts=PTS-STARTPTS,"+videoFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=0:y="+( -borderThicknessStr)+":width="+( videoSize / 3)+":height="+( (videoSize + (borderThicknessStr * 2)) / 2)
                +":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [lowerleft];"
                +"[3:v] setpts=PTS-STARTPTS,"+videoFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+( -borderThicknessStr)+":y="+( -borderThicknessStr)+":width="+( ( (videoSize * 2 ) + (borderThicknessStr * 3)) / 3)
                +":height="+( (videoSize + (borderThicknessStr * 2)) / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [lowerright];"
                +"[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+( (videoSize * 2) / 3)+" [tmp2];[tmp2][lowerleft] overlay=y="+( videoSize / 2)+" [tmp3];[tmp3][lowerright] overlay=x="+( videoSize / 3)+":y="+( videoSize / 2)+"");
        // Encoder options.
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
        commandList.add(outputPath);
        return commandList;
    }

    // Two-row grid of four videos: the upper row has a narrow left cell and a wide right cell,
    // the lower row has a wide left cell and a narrow right cell.
    public List<String> buildNarrowTopLeftGridCommand(int videoSize, String videoFilePath0, String videoFilePath1, String videoFilePath2, String videoFilePath3,
                          float[] crop1,float[] crop2,float[] crop3,float[] crop4, int borderThicknessStr, String colorFullFormatStr, float opacityFullStr,
                          String[] videoFilters, String outputPath) {
        // For 600: 200x300 at (0,0), 400x300 at (200,0), 400x300 at (0,300) and 200x300 at
        // (400,300). videoFilters needs four entries, each empty or ending in a comma.
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // videoFilePath0 becomes [0:v].
        commandList.add(videoFilePath0);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // Narrow top-left tile, a third wide.
            scaleFilter0 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        // videoFilePath1 becomes [1:v].
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Wide tile, two thirds wide.
            scaleFilter1 = " ," + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        // videoFilePath2 becomes [2:v].
        commandList.add(videoFilePath2);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2 = " ," + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " " + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        // videoFilePath3 becomes [3:v].
        commandList.add(videoFilePath3);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
        }

        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // For 600 and 6: [upperright] is 406x300 from x=-6; [lowerleft] is 400x306 from y=-6;
        // [lowerright] is 206x306 from (-6,-6).
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + " [base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + ((videoSize) / 2) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize * 2 ) + (borderThicknessStr * 3)) / 3) + ":height=" + ((videoSize) / 2) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [upperright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderThicknessStr) + ":width=" + (((videoSize * 2) / 3)) + ":height=" + (((videoSize + (borderThicknessStr * 2)) / 2))
                + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + (((videoSize + (borderThicknessStr * 2)) / 2)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [lowerright];"
                + "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + ((videoSize / 3)) + " [tmp2];[tmp2][lowerleft] overlay=y=" + ((videoSize / 2)) + " [tmp3];[tmp3][lowerright] overlay=x=" + (((videoSize * 2) / 3)) + ":y=" + ((videoSize / 2)) + "");
        // Encoder options.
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
        commandList.add(outputPath);
        return commandList;
    }

    // Three columns: full-height left and right videos, the middle column split into a small
    // square cell on top and a taller cell below it.
    public List<String> buildSmallTopMiddleCommand(int videoSize, String videoFilePath0, String videoFilePath1, String videoFilePath2, String videoFilePath3,
                          float[] crop1,float[] crop2,float[] crop3,float[] crop4, int borderThicknessStr, String colorFullFormatStr, float opacityFullStr,
                          String[] videoFilters, String outputPath) {
        // For 600: 200x600 at (0,0), 200x200 at (200,0), 200x400 at (200,200) and 200x600 at
        // (400,0). videoFilters needs four entries, each empty or ending in a comma.
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // videoFilePath0 becomes [0:v].
        commandList.add(videoFilePath0);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter0 = " ," + "scale=" + (videoSize / 3) + "x" + videoSize;
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " " + "scale=" + (videoSize / 3) + "x" + videoSize;
        }
        commandList.add("-i");
        // videoFilePath1 becomes [1:v].
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Small square, a third by a third.
            scaleFilter1 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
        }
        commandList.add("-i");
        // videoFilePath2 becomes [2:v].
        commandList.add(videoFilePath2);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Two thirds high.
            scaleFilter2 = " ," + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " " + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
        }
        commandList.add("-i");
        // videoFilePath3 becomes [3:v].
        commandList.add(videoFilePath3);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3 = " ," + "scale=" + (videoSize / 3) + "x" + videoSize;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " " + "scale=" + (videoSize / 3) + "x" + videoSize;
        }
        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // For 600 and 6: [middleright] is 206x200 from x=-6; [lowerleft] is 206x406 from (-6,-6);
        // [upperright] is 206x600 from x=-6. Labels follow code order: [upperright] is the right
        // column at x=400.
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + ((videoSize) / 3) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[middleright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + ((((borderThicknessStr * 3) + (videoSize * 2)) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperright];"
                + "[base][upperleft] overlay[tmp1];[tmp1][middleright] overlay=x=" + ((videoSize / 3)) + "[tmp2];[tmp2][lowerleft] overlay=x=" + ((videoSize / 3)) + ":y=" + ((videoSize / 3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (((videoSize * 2) / 3)));
        // Encoder options.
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
        commandList.add(outputPath);
        return commandList;
    }

    // Three columns: full-height left and right videos, the middle column split into a taller
    // cell on top and a small square cell below it.
    public List<String> buildSmallBottomMiddleCommand(int videoSize, String videoFilePath0, String videoFilePath1, String videoFilePath2, String videoFilePath3,
                          float[] crop1,float[] crop2,float[] crop3,float[] crop4,  int borderThicknessStr, String colorFullFormatStr, float opacityFullStr,
                          String[] videoFilters, String outputPath) {
        // For 600: 200x600 at (0,0), 200x400 at (200,0), 200x200 at (200,400) and 200x600 at
        // (400,0). videoFilters needs four entries, each empty or ending in a comma.
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        // videoFilePath0 becomes [0:v].
        commandList.add(videoFilePath0);
        // A present crop array must hold five values.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter0 = " ," + "scale=" + (videoSize / 3) + "x" + videoSize;
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " " + "scale=" + (videoSize / 3) + "x" + videoSize;
        }
        commandList.add("-i");
        // videoFilePath1 becomes [1:v].
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Two thirds high.
            scaleFilter1 = " ," + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
        }
        commandList.add("-i");
        // videoFilePath2 becomes [2:v].
        commandList.add(videoFilePath2);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Small square.
            scaleFilter2 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
        }
        commandList.add("-i");
        // videoFilePath3 becomes [3:v].
        commandList.add(videoFilePath3);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3 = " ," + "scale=" + (videoSize / 3) + "x" + videoSize;
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " " + "scale=" + (videoSize / 3) + "x" + videoSize;
        }
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // For 600 and 6: [middleright] is 206x400 from x=-6; [lowerleft] is 206x206 from (-6,-6);
        // [upperright] is 206x600 from x=-6.
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + (((videoSize * 2) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[middleright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperright];"
                + "[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x=" + ((videoSize / 3)) + "[tmp2];[tmp2][lowerleft] overlay=x=" + ((videoSize / 3)) + ":y=" + (((videoSize * 2) / 3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (((videoSize * 2) / 3)));
        // Encoder options.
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
        commandList.add(outputPath);
        return commandList;
    }

    /**
     * Four clips: videoURL1 across the top third, videoURL2 in the lower two thirds of the left
     * half, and videoURL3 and videoURL4 stacked in the right half below the top strip. For 600:
     * 600x200 at (0,0), 300x400 at (0,200), 300x200 at (300,200) and 300x200 at (300,400). filters
     * needs four entries, each empty or ending in a comma.
     */
    public List<String> buildLowerRightLayoutCommand(
            int videoSize,
            String videoURL1, String videoURL2, String videoURL3, String videoURL4,
            float[] cropvalue1, float[] cropvalue2, float[] cropvalue3, float[] cropvalue4,
            int thickness, String color, float alpha,
            String[] filters,
            String outputURL) {

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // videoURL1 becomes [0:v].
        commandList.add(videoURL1);

        // A present crop array must hold five values.
        if(cropvalue1!=null)
        {
            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);

            scaleFilter0 =" ,scale=" + videoSize + "x" + videoSize/3 ;
            // the crop offsets are stored at half scale
            cropFilter0="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize + "x" + videoSize/3 ;
        }



        commandList.add("-i");
        // videoURL2 becomes [1:v].
        commandList.add(videoURL2);

        if(cropvalue2!=null)
        {
            cropX = Math.abs(cropvalue2[0]);
            cropY = Math.abs(cropvalue2[1]);
            cropZ = Math.abs(cropvalue2[2]);
            cropWidth = Math.abs(cropvalue2[3]);
            cropHeight = Math.abs(cropvalue2[4]);

            // Half wide and two thirds high.
            scaleFilter1 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter1="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter1=" ";
            scaleFilter1 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }

        commandList.add("-i");
        // videoURL3 becomes [2:v].
        commandList.add(videoURL3);

        if(cropvalue3!=null)
        {
            cropX = Math.abs(cropvalue3[0]);
            cropY = Math.abs(cropvalue3[1]);
            cropZ = Math.abs(cropvalue3[2]);
            cropWidth = Math.abs(cropvalue3[3]);
            cropHeight = Math.abs(cropvalue3[4]);
            scaleFilter2 =" ,scale=" + videoSize/2 + "x" + videoSize/3 ;
            cropFilter2="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter2=" ";
            scaleFilter2 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL4 becomes [3:v].
        commandList.add(videoURL4);

        if(cropvalue4!=null)
        {
            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            scaleFilter3 =" ,scale=" + videoSize/2 + "x" + videoSize/3 ;
            cropFilter3="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else
        {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // -(thickness) is plain negation, so thickness 6 writes y=-6. For 600 the later boxes are
        // (1200+18)/3 = 406 or (600+18)/3 = 206 high from y=-6.
        commandList.add(
                "nullsrc=size="+videoSize+"x"+videoSize+"[base];"
                        +"[0:v] setpts=PTS-STARTPTS,"
                        + filters[0]
                        + cropFilter0
                        + scaleFilter0
                        + ",drawbox=x=" + 0 + ":y=" + 0 + ":width=" + videoSize + ":height=" + videoSize/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperleft];"

                        +"[1:v] setpts=PTS-STARTPTS,"
                        + filters[1]
                        + cropFilter1
                        + scaleFilter1
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize*2/3 + ":height=" + (videoSize*2+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[lowerleft];"

                        +"[2:v] setpts=PTS-STARTPTS,"
                        + filters[2]
                        + cropFilter2
                        + scaleFilter2
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[middleright];"

                        +"[3:v] setpts=PTS-STARTPTS,"
                        + filters[3]
                        + cropFilter3
                        + scaleFilter3
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[lowerright];"

                        +"[base][upperleft] overlay [tmp1];"

                        +"[tmp1][lowerleft] overlay=y=" +videoSize/3 +"[tmp2];"

                        +"[tmp2][middleright] overlay=x=" +videoSize/2 + ":y=" +videoSize/3 +"[tmp3];"

                        +"[tmp3][lowerright]overlay=x=" + (videoSize/2)+":y=" +(videoSize*2/3)

        );

        // Encoder options.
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

        commandList.add(outputURL);

        return commandList;
    }


    /**
     * For 600: videoURL1 is 300x400 at (0,0), videoURL2 300x200 at (300,0), videoURL3 300x200 at
     * (300,200) and videoURL4 600x200 at (0,400). filters needs four entries, each empty or ending
     * in a comma.
     */
    public List<String> buildUpperRightLayoutCommand(
            int videoSize,
            String videoURL1, String videoURL2, String videoURL3, String videoURL4,
            float[] cropvalue1,float[] cropvalue2,float[] cropvalue3,float[] cropvalue4,
            int thickness, String color, float alpha,
            String[] filters,
            String outputURL) {

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // videoURL1 becomes [0:v].
        commandList.add(videoURL1);
        // A present crop array must hold five values.
        if(cropvalue1!=null) {

            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);
            scaleFilter0 = " ,scale=" + videoSize / 2 + "x" + videoSize * 2 / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) ((cropX * 2)) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }

        commandList.add("-i");
        // videoURL2 becomes [1:v].
        commandList.add(videoURL2);
        if(cropvalue2!=null) {

            cropX = Math.abs(cropvalue2[0]);
            cropY = Math.abs(cropvalue2[1]);
            cropZ = Math.abs(cropvalue2[2]);
            cropWidth = Math.abs(cropvalue2[3]);
            cropHeight = Math.abs(cropvalue2[4]);
            scaleFilter1 = " ,scale=" + videoSize / 2 + "x" + videoSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) ((cropX * 2)) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1=" ";
            scaleFilter1 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL3 becomes [2:v].
        commandList.add(videoURL3);
        if(cropvalue3!=null) {

            cropX = Math.abs(cropvalue3[0]);
            cropY = Math.abs(cropvalue3[1]);
            cropZ = Math.abs(cropvalue3[2]);
            cropWidth = Math.abs(cropvalue3[3]);
            cropHeight = Math.abs(cropvalue3[4]);
            scaleFilter2 = " ,scale=" + videoSize / 2 + "x" + videoSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) ((cropX * 2)) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2=" ";
            scaleFilter2 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL4 becomes [3:v].
        commandList.add(videoURL4);
        if(cropvalue4!=null) {

            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            // The full-width bottom strip.
            scaleFilter3 = " ,scale=" + videoSize + "x" + videoSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) ((cropX * 2)) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize + "x" + videoSize/3 ;
        }

        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and thickness 6: [upperright] is 306x200 from x=-6; [middleright] is 306x206
        // from (-6,-6); [lowerleft] is 600x206 from y=-6.
        commandList.add(
                "nullsrc=size="+videoSize+"x"+videoSize+"[base];"
                        +"[0:v] setpts=PTS-STARTPTS,"
                        + filters[0]
                        + cropFilter0
                        + scaleFilter0
                        + ",drawbox=x=" + 0 + ":y=" + 0 + ":width=" + videoSize/2 + ":height=" + videoSize*2/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperleft];"

                        +"[1:v] setpts=PTS-STARTPTS,"
                        + filters[1]
                        + cropFilter1
                        + scaleFilter1
                        + ",drawbox=x=" + -(thickness) + ":y=" + 0 + ":width=" + (videoSize+thickness*2)/2 + ":height=" + videoSize/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperright];"

                        +"[2:v] setpts=PTS-STARTPTS,"
                        + filters[2]
                        + cropFilter2
                        + scaleFilter2
                        + ",drawbox=x=" + -(thickness) + ":y=" + -(thickness) + ":width=" + (videoSize+thickness*2)/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[middleright];"

                        +"[3:v] setpts=PTS-STARTPTS,"
                        + filters[3]
                        + cropFilter3
                        + scaleFilter3
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[lowerleft];"

                        +"[base][upperleft] overlay [tmp1];"

                        +"[tmp1][upperright] overlay=x=" +videoSize/2 +"[tmp2];"

                        +"[tmp2][middleright] overlay=x=" +videoSize/2 + ":y=" +videoSize/3 +"[tmp3];"

                        +"[tmp3][lowerleft]overlay=y=" + (videoSize*2/3)
        );


        // Encoder options.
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

        commandList.add(outputURL);

        return commandList;
    }


    /**
     * For 600: videoURL1 is 300x200 at (0,0), videoURL2 300x200 at (0,200), videoURL3 600x200 at
     * (0,400) and videoURL4 300x400 at (300,0). filters needs four entries, each empty or ending
     * in a comma.
     */
    public List<String> buildLeftStackLayoutCommand(
            int videoSize,
            String videoURL1, String videoURL2, String videoURL3, String videoURL4,
            float[] cropvalue1, float[] cropvalue2, float[] cropvalue3, float[] cropvalue4,
            int thickness, String color, float alpha,
            String[] filters,
            String outputURL) {

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // videoURL1 becomes [0:v].
        commandList.add(videoURL1);

        // A present crop array must hold five values.
        if(cropvalue1!=null)
        {
            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);

            scaleFilter0 =" ,scale=" + videoSize/2 + "x" + videoSize/3 ;
            cropFilter0="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);

        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }



        commandList.add("-i");
        // videoURL2 becomes [1:v].
        commandList.add(videoURL2);

        if(cropvalue2!=null)
        {
            cropX = Math.abs(cropvalue2[0]);
            cropY = Math.abs(cropvalue2[1]);
            cropZ = Math.abs(cropvalue2[2]);
            cropWidth = Math.abs(cropvalue2[3]);
            cropHeight = Math.abs(cropvalue2[4]);

            scaleFilter1 =" ,scale=" + videoSize/2 + "x" + videoSize/3  ;
            cropFilter1="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter1=" ";
            scaleFilter1 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL3 becomes [2:v].
        commandList.add(videoURL3);

        if(cropvalue3!=null)
        {
            cropX = Math.abs(cropvalue3[0]);
            cropY = Math.abs(cropvalue3[1]);
            cropZ = Math.abs(cropvalue3[2]);
            cropWidth = Math.abs(cropvalue3[3]);
            cropHeight = Math.abs(cropvalue3[4]);
            // The full-width bottom strip.
            scaleFilter2 =" ,scale=" + videoSize + "x" + videoSize/3 ;
            cropFilter2="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter2=" ";
            scaleFilter2 =" scale=" + videoSize + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL4 becomes [3:v].
        commandList.add(videoURL4);

        if(cropvalue4!=null)
        {
            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            // Tall right tile, two thirds high.
            scaleFilter3 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter3="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else
        {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }
        commandList.add("-t");
        // 15-second cap.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and 6: [middleleft] is 300x206 from y=-6; [lowerleft] is 600x206 from y=-6;
        // [upperright] is 306x400 from x=-6.
        commandList.add(
                "nullsrc=size="+videoSize+"x"+videoSize+"[base];"
                        +"[0:v] setpts=PTS-STARTPTS,"
                        + filters[0]
                        + cropFilter0
                        + scaleFilter0
                        + ",drawbox=x=" + 0 + ":y=" + 0 + ":width=" + videoSize/2 + ":height=" + videoSize/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperleft];"

                        +"[1:v] setpts=PTS-STARTPTS,"
                        + filters[1]
                        + cropFilter1
                        + scaleFilter1
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[middleleft];"

                        +"[2:v] setpts=PTS-STARTPTS,"
                        + filters[2]
                        + cropFilter2
                        + scaleFilter2
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[lowerleft];"

                        +"[3:v] setpts=PTS-STARTPTS,"
                        + filters[3]
                        + cropFilter3
                        + scaleFilter3
                        + ",drawbox=x=" + -(thickness) + ":y=" + 0 + ":width=" + (videoSize+thickness*2)/2 + ":height=" + videoSize*2/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperright];"

                        +"[base][upperleft] overlay [tmp1];"

                        +"[tmp1][middleleft] overlay=y=" +videoSize/3 +"[tmp2];"

                        +"[tmp2][lowerleft] overlay=y=" +(videoSize*2/3) +"[tmp3];"

                        +"[tmp3][upperright]overlay=x=" + (videoSize/2)

        );

        // Encoder options.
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

        commandList.add(outputURL);

        return commandList;
    }

    /**
     * For 600: videoURL1 is 600x200 at (0,0), videoURL2 300x200 at (0,200), videoURL3 300x200 at
     * (0,400) and videoURL4 300x400 at (300,200). filters needs four entries, each empty or ending
     * in a comma.
     */
    public List<String> buildLeftStackWideLayoutCommand(
            int videoSize,
            String videoURL1, String videoURL2, String videoURL3, String videoURL4,
            float[] cropvalue1, float[] cropvalue2, float[] cropvalue3, float[] cropvalue4,
            int thickness, String color, float alpha,
            String[] filters,
            String outputURL) {

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        commandList.add("-i");
        // videoURL1 becomes [0:v].
        commandList.add(videoURL1);

        // A present crop array must hold five values.
        if(cropvalue1!=null)
        {
            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);

            // The full-width top strip.
            scaleFilter0 =" ,scale=" + videoSize + "x" + videoSize/3  ;
            cropFilter0="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);

        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize + "x" + videoSize/3 ;
        }



        commandList.add("-i");
        // videoURL2 becomes [1:v].
        commandList.add(videoURL2);

        if(cropvalue2!=null)
        {
            cropX = Math.abs(cropvalue2[0]);
            cropY = Math.abs(cropvalue2[1]);
            cropZ = Math.abs(cropvalue2[2]);
            cropWidth = Math.abs(cropvalue2[3]);
            cropHeight = Math.abs(cropvalue2[4]);

            scaleFilter1 =" ,scale=" + videoSize/2 + "x" + videoSize/3 ;
            cropFilter1="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter1=" ";
            scaleFilter1 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL3 becomes [2:v].
        commandList.add(videoURL3);

        if(cropvalue3!=null)
        {
            cropX = Math.abs(cropvalue3[0]);
            cropY = Math.abs(cropvalue3[1]);
            cropZ = Math.abs(cropvalue3[2]);
            cropWidth = Math.abs(cropvalue3[3]);
            cropHeight = Math.abs(cropvalue3[4]);
            scaleFilter2 =" ,scale=" + videoSize/2 + "x" + videoSize/3 ;
            cropFilter2="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter2=" ";
            scaleFilter2 =" scale=" + videoSize/2 + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        // videoURL4 becomes [3:v].
        commandList.add(videoURL4);

        if(cropvalue4!=null)
        {
            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            // Tall tile, two thirds high.
            scaleFilter3 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter3="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else
        {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }
        commandList.add("-t");
        // Caps the output at 15 seconds.
        commandList.add("00:00:15");

        commandList.add("-filter_complex");
        // For 600 and 6: [middleleft] and [lowerleft] are 300x206 from y=-6; [upperright] is
        // 306x406 from (-6,-6) and is overlaid at (300,200).
        commandList.add(
                "nullsrc=size="+videoSize+"x"+videoSize+"[base];"
                        +"[0:v] setpts=PTS-STARTPTS,"
                        + filters[0]
                        + cropFilter0
                        + scaleFilter0
                        + ",drawbox=x=" + 0 + ":y=" + 0 + ":width=" + videoSize + ":height=" + videoSize/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperleft];"

                        +"[1:v] setpts=PTS-STARTPTS,"
                        + filters[1]
                        + cropFilter1
                        + scaleFilter1
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[middleleft];"

                        +"[2:v] setpts=PTS-STARTPTS,"
                        + filters[2]
                        + cropFilter2
                        + scaleFilter2
                        + ",drawbox=x=" + 0 + ":y=" + -(thickness) + ":width=" + videoSize/2 + ":height=" + (videoSize+thickness*3)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[lowerleft];"

                        +"[3:v] setpts=PTS-STARTPTS,"
                        + filters[3]
                        + cropFilter3
                        + scaleFilter3
                        + ",drawbox=x=" + -(thickness) + ":y=" + -(thickness) + ":width=" + (videoSize+thickness*2)/2 + ":height=" + (thickness*3+videoSize*2)/3 + ":thickness=" + thickness + ":color=" + color +"@"+alpha +"[upperright];"

                        +"[base][upperleft] overlay [tmp1];"

                        +"[tmp1][middleleft] overlay=y=" +videoSize/3 +"[tmp2];"

                        +"[tmp2][lowerleft] overlay=y=" +(videoSize*2/3) +"[tmp3];"

                        +"[tmp3][upperright]overlay=x=" + (videoSize/2) + ":y=" +videoSize/3

        );

        // Encoder options.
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

        commandList.add(outputURL);

        return commandList;
    }
}
