package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Each builder returns a complete ffmpeg argument list, one token per element, starting with the
 * executable path and ending with the output file. All four builders share the same crop, texture
 * and encoder conventions.
 */
public class FfmpegAndroid  extends Activity {

    // filter values
    float cropX, cropY, cropZ, cropWidth, cropHeight;

    private String ffmpegPath;
    /**
     * Every builder call overwrites commandList and the filter and crop fields. Calls on one
     * instance must not overlap, or one call's filter strings can end up in another's command.
     */
    private List<String> commandList;
    // filter strings
    private String cropFilter0;
    private String cropFilter1;
    private String cropFilter2;
    private String cropFilter3;
    private String cropFilter4;
    private String scaleFilter0;
    private String scaleFilter1;
    private String scaleFilter2;
    private String scaleFilter3;
    private String scaleFilter4;


    /**
     * Stacks inputs 0, 1 and 2 down the left half and fills the right half with input 3, on a
     * finalWidth x finalWidth canvas. Each non-null crop array needs at least five entries, or
     * indexing throws ArrayIndexOutOfBoundsException. A null array means that input is scaled
     * without cropping. textures needs at least four entries. Each entry is spliced straight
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
                                               String[] textures,
                                               String outputVideo) {
        // Integer division truncates. For 720 this gives 360, 240 and 480. For 721 it gives the
        // same values, so the last pixel row and column of the canvas stay uncovered.
        int sectionWidth = finalWidth / 2;
        int sectionHeight = finalWidth / 3;
        int mosaicHeight = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 2 + finalWidth) / 2;
        // These equal section size plus boxThickness, because the sum is divided as a whole. With
        // finalWidth 720 and thickness 4: (8 + 720) / 2 = 364 and (12 + 720) / 3 = 244.
        int paddedHeight = (boxThickness * 3 + finalWidth) / 3;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        // Overwrites an existing output file instead of stopping to ask.
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        commandList.add(videoPath0);
        if (crop0 != null) {
            // Signs are dropped, so negative crop values act as positive ones.
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The leading comma joins the scale to the crop filter before it. It is needed only on
            // this branch, where a crop filter precedes it.
            scaleFilter0 = " ,scale=" + sectionWidth + "x" + sectionHeight + "";
            // The offsets are doubled but the size is not, and all values are truncated to int.
            // For {10, 20, 0, 300, 200} this gives "crop=300:200:20:40".
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            // A blank crop leaves the texture chain followed directly by the scale, so that scale
            // has no leading comma.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + sectionWidth + "x" + sectionHeight + "";
        }
        //1 input
        commandList.add("-i");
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
        commandList.add(videoPath3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Unlike the other three inputs, input 3 is scaled to the full canvas height, to fill
            // the right half.
            scaleFilter3 = " ,scale=" + sectionWidth + "x" + finalWidth + "";
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + sectionWidth + "x" + finalWidth + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        // This comes after all inputs, so it limits the output to 15 seconds rather than any
        // single input.
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // setpts resets each input's timestamps so all panes start at zero together. A drawbox
        // shifted by -boxThickness puts that side's border outside the pane, where it is not
        // drawn. The matching padded size keeps the opposite border on the pane edge. Overlays run
        // in chain order, so later panes are drawn over earlier ones. An overlay without x or y
        // places that edge at 0. The last overlay has no output label, so it becomes the video
        // output.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                textures[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                textures[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperright];" +
                "[2:v] setpts=PTS-STARTPTS," +
                textures[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [lowerleft];" +
                "[3:v] setpts=PTS-STARTPTS," +
                textures[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + finalWidth +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [lowerright];" +

                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=y=" + sectionHeight + " [tmp2];" +
                "[tmp2][lowerleft] overlay=y=" + mosaicHeight + " [tmp3];" +
                "[tmp3][lowerright] overlay=x=" + sectionWidth);

        //encoder options
        commandList.add("-c:v");
        // libx264 with the ultrafast preset favours encoding speed over output size.
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        commandList.add("-ar");
        // The audio settings are 44.1 kHz, stereo, 128 kbit/s.
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        commandList.add("-strict");
        // Allows ffmpeg to use encoders it marks as experimental.
        commandList.add("-2");
        // output
        commandList.add(outputVideo);
        // This is the same list stored in commandList. A later call assigns a new list, so it
        // leaves the returned one intact.
        return commandList;
    }

    /**
     * Puts input 0 across the top half and inputs 1 and 2 side by side in the bottom half. For 720
     * the panes are 720x360 at (0,0), 360x360 at (0,360) and 360x360 at (360,360). Crop arrays
     * need at least five entries when non-null. textures needs at least three entries, each empty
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
                                                 String[] textures,
                                                 String outputVideo) {
        // paddedSection is sectionWidth plus boxThickness. With finalWidth 720 and thickness 4 it
        // is (720 + 8) / 2 = 364.
        int sectionWidth = finalWidth / 2;
        // box size grown by the border thickness
        int paddedSection = (finalWidth + boxThickness * 2) / 2;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        commandList.add(videoPath0);
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Input 0 spans the full width at half the height.
            scaleFilter0 = " ,scale=" + finalWidth + "x" + sectionWidth + "";
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + finalWidth + "x" + sectionWidth + "";
        }
        //1 input
        commandList.add("-i");
        commandList.add(videoPath1);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + sectionWidth + "x" + sectionWidth + "";
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + sectionWidth + "x" + sectionWidth + "";
        }
        //2 input
        commandList.add("-i");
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
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Input 2 is shifted by -boxThickness on both axes, so only its right and bottom borders
        // fall inside the pane.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                textures[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + finalWidth + ":height=" + sectionWidth +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                textures[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedSection +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "" +
                " [lowerleft];[2:v] setpts=PTS-STARTPTS," +
                textures[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-boxThickness) + ":y=" + (-boxThickness) + ":width=" + paddedSection + ":height=" + paddedSection +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "" +
                " [lowerright];" +
                "[base][upperleft] overlay [tmp1];" +
                "[tmp1][lowerleft] overlay=y=" + sectionWidth + "" +
                "[tmp2];[tmp2][lowerright] overlay=x=" + sectionWidth + ":y=" + sectionWidth);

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
     * Uses three rows of height finalWidth / 3. The top row holds inputs 0 and 1 side by side, the
     * middle row holds input 2 at full width, and the bottom row holds inputs 3 and 4. For 720 the
     * panes sit at (0,0), (360,0), (0,240), (0,480) and (360,480). Crop arrays need at least five
     * entries when non-null. textures needs at least five entries, each empty or ending with a
     * comma.
     */
    public List<String> buildFivePaneCommand2(int finalWidth,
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
                                              String[] textures,
                                              String outputVideo) {
        // For 720 this gives 360, 240 and 480. paddedWidth and paddedHeight add boxThickness: with
        // thickness 4 they are 364 and 244.
        int sectionWidth = finalWidth / 2;
        int sectionHeight = finalWidth / 3;
        int mosaicHeight = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 2 + finalWidth) / 2;
        int paddedHeight = (boxThickness * 3 + finalWidth) / 3;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        commandList.add(videoPath0);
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
        commandList.add(videoPath2);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Input 2 spans the whole canvas width for the middle row.
            scaleFilter2 = " ,scale=" + finalWidth + "x" + sectionHeight + "";
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + finalWidth + "x" + sectionHeight + "";
        }
        //3 input
        commandList.add("-i");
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
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Input 4 is shifted on both axes because it shares a left edge with input 3 and a top
        // edge with input 2. Overlay order matters, because the full-width middle pane is drawn
        // over any overlap with the top row.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + "[base]" +
                ";[0:v] setpts=PTS-STARTPTS," +
                textures[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + "[upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                textures[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[upperright];[2:v] setpts=PTS-STARTPTS," +
                textures[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + finalWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[middleleft];[3:v] setpts=PTS-STARTPTS," +
                textures[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + sectionWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[lowerleft];[4:v] setpts=PTS-STARTPTS," +
                textures[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + (-boxThickness) + ":y=" + (-boxThickness) + ":width=" + paddedWidth + ":height=" + paddedHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[lowerright];[base][upperleft] overlay [tmp1];" +
                "[tmp1][upperright] overlay=x=" + sectionWidth +
                "[tmp2];[tmp2][middleleft] overlay=y=" + sectionHeight +
                "[tmp3];[tmp3][lowerleft]overlay=y=" + mosaicHeight +
                "[tmp4];[tmp4][lowerright]overlay=x=" + sectionWidth + ":y=" + mosaicHeight);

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
     * Puts inputs 0, 1 and 2 side by side in the top half, each a third of the width, with input 3
     * across the full bottom half. For 720 these are 240x360 panes at x = 0, 240 and 480, and a
     * 720x360 pane at y = 360. Crop arrays need at least five entries when non-null. textures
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
                                             String[] textures,
                                             String outputVideo) {
        // Here width is divided by 3 and height by 2, the reverse of the quad mosaic. For 720 this
        // gives 240, 360 and 480. For 721 it gives the same values, leaving the last canvas column
        // uncovered.
        int sectionWidth = finalWidth / 3;
        int sectionHeight = finalWidth / 2;
        int mosaicWidth = (finalWidth * 2) / 3;
        // box sizes grown by the border thickness
        int paddedWidth = (boxThickness * 3 + finalWidth) / 3;
        // With finalWidth 720 and thickness 4: paddedWidth = (12 + 720) / 3 = 244 and paddedHeight
        // = (8 + 720) / 2 = 364.
        int paddedHeight = (boxThickness * 2 + finalWidth) / 2;
        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath); // Executable
        commandList.add("-y");
        //draw input movie path lines
        //0 input
        commandList.add("-i");
        commandList.add(videoPath0);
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
        commandList.add(videoPath3);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // Input 3 is scaled to the full canvas width for the bottom half.
            scaleFilter3 = " ,scale=" + finalWidth + "x" + sectionHeight + "";
            cropFilter3 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = " ";
            scaleFilter3 = " scale=" + finalWidth + "x" + sectionHeight + "";
        }
        /********************************************** Mosaic Filters *****************************************************/
        commandList.add("-t");
        commandList.add("00:00:15");
        // matrix filter
        commandList.add("-filter_complex");
        // Inputs 1 and 2 shift their boxes left so the border shared with the pane before them is
        // not drawn. Input 3 shifts up for the border shared with the top row.
        commandList.add("nullsrc=size=" + finalWidth + "x" + finalWidth + " [base];" +
                "[0:v] setpts=PTS-STARTPTS," +
                textures[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + sectionWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity + " [upperleft];" +
                "[1:v] setpts=PTS-STARTPTS," +
                textures[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                "[upperright];" +
                "[2:v] setpts=PTS-STARTPTS," +
                textures[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-boxThickness) + ":y=0:width=" + paddedWidth + ":height=" + sectionHeight +
                ":thickness=" + boxThickness + ":color=" + boxColor + "@" + boxOpacity +
                " [lowerleft];[3:v] setpts=PTS-STARTPTS," +
                textures[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-boxThickness) + ":width=" + finalWidth + ":height=" + paddedHeight +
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

}
