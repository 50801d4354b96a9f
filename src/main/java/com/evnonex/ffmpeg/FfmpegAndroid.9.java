package com.evnonex.ffmpeg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import java.util.LinkedList;
import java.util.List;

/**
 * This activity sets up the ffmpeg path when created and builds argument lists that tile several
 * clips on a square gs x gs canvas. Each builder starts a new list and reads the crop and filter
 * arrays without changing them.
 */
public class FfmpegAndroid extends Activity  {

    // Used as base for commands
    private String ffmpegPath;
    /**
     * Each build call assigns a new list here, so a list returned earlier is not changed by later
     * calls.
     */
    private List<String> commandArgs;
    private Context appContext;

    /**
     * These are scratch values, rewritten for every clip that has a crop. Their values after a
     * call describe only the last cropped clip.
     */
    float cropX, cropY, cropZ, cropWidth, cropHeight;
    /**
     * Each builder sets all of its filter strings on both branches, so no value from an earlier
     * call reaches a new command.
     */
    private String scaleFilter0,scaleFilter1,scaleFilter2,scaleFilter3;
    private String cropFilter0,cropFilter1,cropFilter2,cropFilter3,cropFilter4;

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
    public List<String> buildThreeClipCommand3(int gs, String input1, String input2, String input3, float[] crop1, float[] crop2,
                                               float[] crop3, int lineAttr, String lineColor, float alphaColor,
                                               String[] filter , String output) {

        // buffer to hold commands
        commandArgs = new LinkedList<String>();
        // ffmpegPath is assigned only in onCreate, so a build before that puts null as the first
        // element.
        commandArgs.add(ffmpegPath);
        // Overwrites an existing output file instead of stopping to ask.
        commandArgs.add("-y");

        commandArgs.add("-i");
        commandArgs.add(input1);
        // A non-null crop array needs at least five entries. Index 2 is read into cropZ but never
        // reaches the command.
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // The leading comma separates this scale from the crop before it. On the null branch,
            // cropFilter0 is a single space, so the scale follows the user filter text with
            // whitespace only.
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs/3);
            // The offsets are doubled but the width and height are not, so crop {10.7, 20, 0, 300,
            // 200} gives "crop=300:200:21:40". Math.abs drops any sign, and the int cast truncates
            // toward zero.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs/3);
        }
        commandArgs.add("-i");
        commandArgs.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Integer division rounds each cell down. With gs=100 the two left cells are 33 and 66
            // high, overlaid at y=0 and y=33, so the bottom row of the canvas stays as base.
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs*2/3);
        }
        commandArgs.add("-i");
        commandArgs.add(input3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter2=" ,scale="+(gs/2)+"x"+gs;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " scale="+(gs/2)+"x"+gs;
        }

        // Given after the inputs, this limits the output to 15 seconds. nullsrc has no end of its
        // own, so this option is what stops the encode.
        commandArgs.add("-t");
        commandArgs.add("00:00:15");

        commandArgs.add("-filter_complex");
        // Each entry of filter is pasted straight after "setpts=PTS-STARTPTS,", with nothing
        // between it and the crop or scale text. A non-empty entry must therefore end with a
        // comma, and the array needs at least three entries. setpts restarts every clip at time
        // zero so all three play together over the nullsrc canvas. The drawbox offsets hide the
        // edges a cell shares with a neighbour. For example, with gs=720 and lineAttr=6, the lower
        // left box is y=-6, height 486: its top line falls above the frame, and its bottom line
        // lands on rows 474 to 480.
        commandArgs.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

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

        commandArgs.add("-c:v");
        commandArgs.add("libx264");
        commandArgs.add("-preset");
        commandArgs.add("ultrafast");
        commandArgs.add("-ar");
        commandArgs.add("44100");
        commandArgs.add("-ac");
        commandArgs.add("2");
        commandArgs.add("-ab");
        commandArgs.add("128k");
        // "-strict -2" lets ffmpeg use encoders it marks as experimental.
        commandArgs.add("-strict");
        commandArgs.add("-2");
        commandArgs.add(output);

        return commandArgs;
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

    public List<String> buildFourClipCommandV1(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            ,String output) {

        // buffer to hold commands
        commandArgs = new LinkedList<String>();
        commandArgs.add(ffmpegPath);
        commandArgs.add("-y");

        commandArgs.add("-i");
        commandArgs.add(input1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter0=" ,scale="+gs+"x"+(gs/2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+gs+"x"+(gs/2);
        }

        commandArgs.add("-i");
        commandArgs.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The three lower cells are gs/3 wide each. With gs=100 they sit at x=0, 33 and 66 and
            // end at 99, so the last column shows base.
            scaleFilter1=" ,scale="+(gs/3)+"x"+(gs/2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/3)+"x"+(gs/2);
        }
        commandArgs.add("-i");
        commandArgs.add(input3);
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
        commandArgs.add("-i");
        commandArgs.add(input4);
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

        commandArgs.add("-t");
        commandArgs.add("00:00:15");

        commandArgs.add("-filter_complex");
        // The pad names do not set positions; only the overlay lines do. Input 1 fills the top
        // half. Input 2 ("upperright") lands at x=0, y=gs/2, and inputs 3 and 4 follow at x=gs/3
        // and x=2*gs/3. Each lower box starts at -lineAttr, so only the lines the clip does not
        // share are visible.
        commandArgs.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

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

        commandArgs.add("-c:v");
        commandArgs.add("libx264");
        commandArgs.add("-preset");
        commandArgs.add("ultrafast");
        commandArgs.add("-ar");
        commandArgs.add("44100");
        commandArgs.add("-ac");
        commandArgs.add("2");
        commandArgs.add("-ab");
        commandArgs.add("128k");
        commandArgs.add("-strict");
        commandArgs.add("-2");
        commandArgs.add(output);

        return commandArgs;
    }




/**
     * Builds a four clip command with two clips in each half: the left half holds a clip of a third
     * of the height above one of two thirds, the right half holds a clip of two thirds above one of a third.
 */
    public List<String> buildFourClipCommandV2(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            , String output) {

        // buffer to hold commands
        commandArgs = new LinkedList<String>();
        commandArgs.add(ffmpegPath);
        commandArgs.add("-y");

        commandArgs.add("-i");
        commandArgs.add(input1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs/3);
        }

        commandArgs.add("-i");
        commandArgs.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs*2/3);
        }
        commandArgs.add("-i");
        commandArgs.add(input3);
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
        commandArgs.add("-i");
        commandArgs.add(input4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(gs/2)+"x"+(gs/3);
        }

        commandArgs.add("-t");
        commandArgs.add("00:00:15");

        commandArgs.add("-filter_complex");
        // Input 2 ("upperright") sits under input 1 in the left column at y=gs/3. Input 3
        // ("lowerleft") takes the top of the right column, and input 4 sits below it at y=2*gs/3.
        // The boxes use the same negative offsets as the other layouts, so shared edges are drawn
        // only once.
        commandArgs.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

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

        commandArgs.add("-c:v");
        commandArgs.add("libx264");
        commandArgs.add("-preset");
        commandArgs.add("ultrafast");
        commandArgs.add("-ar");
        commandArgs.add("44100");
        commandArgs.add("-ac");
        commandArgs.add("2");
        commandArgs.add("-ab");
        commandArgs.add("128k");
        commandArgs.add("-strict");
        commandArgs.add("-2");
        commandArgs.add(output);

        return commandArgs;
    }



    /**
     * Builds a four clip command with two clips in each half: the left half holds a clip of two thirds
     * of the height above one of a third, the right half holds a clip of a third above one of two thirds.
 */
    public List<String> buildFourClipCommandV3(int gs, String input1, String input2, String input3, String input4, float[] crop1,
            float[] crop2, float[] crop3, float[] crop4, int lineAttr, String lineColor, float alphaColor, String[] filter
            ,String output) {

        // buffer to hold commands
        commandArgs = new LinkedList<String>();
        commandArgs.add(ffmpegPath);
        commandArgs.add("-y");

        commandArgs.add("-i");
        commandArgs.add(input1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter0=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale="+(gs/2)+"x"+(gs*2/3);
        }

        commandArgs.add("-i");
        commandArgs.add(input2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter1=" ,scale="+(gs/2)+"x"+(gs/3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " scale="+(gs/2)+"x"+(gs/3);
        }
        commandArgs.add("-i");
        commandArgs.add(input3);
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
        commandArgs.add("-i");
        commandArgs.add(input4);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3=" ,scale="+(gs/2)+"x"+(gs*2/3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter3 = " ";
            scaleFilter3 = " scale="+(gs/2)+"x"+(gs*2/3);
        }

        commandArgs.add("-t");
        commandArgs.add("00:00:15");

        commandArgs.add("-filter_complex");
        // This mirrors buildFourClipCommandV2. Input 1 fills the upper two thirds of the left
        // column, and input 2 goes under it at y=2*gs/3. Input 3 is a third-high cell at the top
        // of the right column, and input 4 fills the rest from y=gs/3.
        commandArgs.add("nullsrc=size=" + gs + "x" + gs + " [base];"+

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

        commandArgs.add("-c:v");
        commandArgs.add("libx264");
        commandArgs.add("-preset");
        commandArgs.add("ultrafast");
        commandArgs.add("-ar");
        commandArgs.add("44100");
        commandArgs.add("-ac");
        commandArgs.add("2");
        commandArgs.add("-ab");
        commandArgs.add("128k");
        commandArgs.add("-strict");
        commandArgs.add("-2");
        commandArgs.add(output);

        return commandArgs;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before any content is set, so this call must stay
        // ahead of any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appContext = this;

        loadFFmpeg();
        // Every builder reads ffmpegPath, so no command is usable until this line has run.
        // appContext is assigned first because it is passed here.
        ffmpegPath = buildEnvArgs(appContext, null);

    }


}
