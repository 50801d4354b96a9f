package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several clips into one square size by size video, with a
 * border around each panel. ffmpegPath becomes the first element, so it has to hold the binary
 * path before any builder runs.
 */
public class FfmpegAndroid extends Activity {

    private String ffmpegPath;
    /**
     * Scratch values for the crop array being read. Every builder overwrites them per clip, so
     * they hold only the last clip's values.
     */
    float cropX, cropY, cropZ, cropWidth, cropHeight;

    private List<String> commandList;

    /**
     * Per-call pieces shared by all builders. Each builder sets every piece it uses before the
     * graph reads it, so values left by an earlier call do not carry over.
     */
    private String cropFilter0;
    private String cropFilter1;
    private String cropFilter2;
    private String cropFilter3;

    private String scaleFilter0;
    private String scaleFilter1;
    private String scaleFilter2;
    private String scaleFilter3;

    // Three clips: one full-height on the left, two stacked on the right
    public List<String> buildThreeClipCommand2(int size,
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

        // Each call makes a new list, so a list returned earlier is not changed by later calls.
        // The field always points at the latest one. filters needs at least three entries here.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        // -y overwrites savePath without asking; otherwise ffmpeg would stop and wait for an
        // answer.
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inPath0);

        if(crop0 != null) {
            // Math.abs drops signs, so an offset of -10 crops from 20, the same as +10.
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The leading comma chains scale after crop. Without a crop, scale follows filters[0]
            // directly and carries no comma. Each filters entry must therefore be empty or end in
            // a comma, e.g. "setpts=PTS-STARTPTS,  scale=300x600". Scale forces the exact panel
            // size, so a crop of another ratio is stretched.
            scaleFilter0 = " ,scale=" + size / 2 + "x" + size;
            // Only the offsets are doubled; width and height go through as given. {10, 20, 0, 300,
            // 200} gives "crop=300:200:20:40". The array needs at least five entries or this
            // throws ArrayIndexOutOfBoundsException. The casts truncate, so an offset of 10.7
            // becomes 21.
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 2 + "x" + size;
        }

        commandList.add("-i");
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + size / 2 + "x" + size/3;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size / 2  + "x" + size/3;
        }



        commandList.add("-i");
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + size / 2 + "x" + size*2/3;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 2  + "x" + size*2/3;
        }


        //set max duration
        commandList.add("-t");
        // Coming after the last input, -t limits the output to 15 seconds. This is what ends the
        // run, since the nullsrc base has no end of its own and overlay keeps going while its base
        // does.
        commandList.add("00:00:15");


        // Layout for size=600: left 300x600 at (0,0), right 300x200 at (300,0), right 300x400 at
        // (300,200). Overlay with no x or y places a clip at (0,0).
        commandList.add("-filter_complex");
        // The whole graph is one list element, so it reaches ffmpeg as a single argument with its
        // spaces intact and needs no shell quoting. Each drawbox is pushed off-frame by the border
        // on a side it shares with a clip laid earlier, and grown by the same amount, so that
        // shared edge is drawn once. With size=600 and border=4 the upper-right box spans x
        // -4..300, so only its top, right and bottom edges show.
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
        // -strict -2 lets ffmpeg use encoders marked experimental.
        commandList.add("-strict");
        commandList.add("-2");
        // The output path goes last, so the options before it apply to this output.
        commandList.add(savePath);

        return commandList;
    }


    // Four clips: two stacked in the left column, two full-height columns to the right
    public List<String> buildFourClipCommand2(int size,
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

        // filters needs at least four entries here, one per input in order.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inPath0);

        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Integer division can leave an uncovered strip. With size=640 the thirds are 213
            // wide, so columns at 0, 213 and 426 end at 639 and the last pixel column stays base
            // background.
            scaleFilter0 = " ,scale=" + size / 3 + "x" + size / 2;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 3 + "x" + size / 2;
        }

        commandList.add("-i");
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
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + size / 3 + "x" + size;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 3 + "x" + size;
        }


        commandList.add("-i");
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
        commandList.add("00:00:15");


        // Layout for size=600: clips 0 and 1 are 200x300 at (0,0) and (0,300). Clips 2 and 3 are
        // 200x600 at x=200 and x=400.
        commandList.add("-filter_complex");
        // Clip 1 hides its top edge under clip 0's bottom. Clips 2 and 3 hide their left edge.
        // (size+border*3)/3 always equals size/3+border, because the added multiple divides
        // evenly. size=640 and border=4 give 652/3=217=213+4.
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

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inPath0);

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
        commandList.add(inPath1);


        if(crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // size*2/3 is evaluated as (size*2)/3, which keeps more width than size/3*2. For
            // size=500 that is 333 rather than 332, so the panel ends nearer the right edge.
            scaleFilter1 = " ,scale=" + size*2 / 3 + "x" + size/2;
            cropFilter1 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + size * 2/ 3 + "x" + size/2;
        }



        commandList.add("-i");
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + size + "x" + size/2;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size  + "x" + size/2;
        }


        //set max duration
        commandList.add("-t");
        commandList.add("00:00:15");


        // Layout for size=600: 200x300 at (0,0), 400x300 at (200,0), 600x300 at (0,300).
        commandList.add("-filter_complex");
        // Clip 1 hides its left edge and clip 2 hides its top edge, each grown by border to match.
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

        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(inPath0);

        if(crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + size / 3 + "x" + size;
            cropFilter0 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + size / 3 + "x" + size;
        }

        commandList.add("-i");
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
        commandList.add(inPath2);


        if(crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + size / 3 + "x" + size/2;
            cropFilter2 = "crop=" + (int) cropWidth +":"+ (int) cropHeight +":"+ (int) (cropX*2) +":"+ (int) (cropY*2);
        }else{
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + size / 3 + "x" + size/2;
        }


        commandList.add("-i");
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
        commandList.add("00:00:15");


        // Layout for size=600: 200x600 at x=0 and x=200, then 200x300 at (400,0) and (400,300).
        commandList.add("-filter_complex");
        // Clips 1 and 2 hide their left edge. Clip 3 hides both its left and top edges, since clip
        // 2 sits above it.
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


}
