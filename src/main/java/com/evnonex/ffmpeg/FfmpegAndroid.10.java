package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists for four-video collages on a square canvas of videoSize pixels.
 * Each builder returns the whole command with one option or value per element. All fields are
 * working state shared by every builder, so each call overwrites them.
 */
public class FfmpegAndroid extends Activity {
	/**
	 * Becomes the first element of every command list.
	 */
	private String ffmpegPath;
	private List<String> commandList;
	private String scaleFilter0;
	private String scaleFilter1;
	private String scaleFilter2;
	private String scaleFilter3;
	private String scaleFilter4;
	private String cropFilter0;
	private String cropFilter1;
	private String cropFilter2;
	private String cropFilter3;
	/**
	 * Hold the entries of the last crop array read. Each non-null crop overwrites them, in input
	 * order.
	 */
	float cropX;
	float cropY;
	float cropZ;
	float cropWidth;
	float cropHeight;

    // Two-row grid of four videos: the upper row has a wide left cell and a narrow right cell,
    // the lower row has a narrow left cell and a wide right cell.
    public List<String> buildWideTopLeftGridCommand(int videoSize, String videoFilePath0, String videoFilePath1, String videoFilePath2, String videoFilePath3,
                          float[] crop1,float[] crop2,float[] crop3,float[] crop4, int borderThicknessStr, String colorFullFormatStr, float opacityFullStr,
                          String[] videoFilters, String outputPath) {
        // A new list is made on every call, so a list returned earlier is never changed by a later
        // call. The crop and filter fields, however, keep whatever the last call left in them.
        // crop1 goes with videoFilePath0, crop2 with videoFilePath1, and so on. The order of the
        // -i options fixes the [0:v] to [3:v] indices used in the filter graph.
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        // The output file is overwritten without a prompt, so the run never stops to wait for an
        // answer.
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(videoFilePath0);
        if (crop1 != null) {
            // Signs are dropped before use. An offset of -5 becomes 5 and is then doubled to 10 in
            // the crop filter.
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // The leading comma is added only when a crop comes first, so the chain reads
            // "crop=...,scale=...". Without a crop, the space-led form follows the comma after
            // setpts directly. In both cases the matching videoFilters entry is inserted just
            // before the crop, so it must be empty or end in a comma.
            scaleFilter0 = " ," + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        // Width and height are used as given, but both offsets are doubled, and all four are
        // truncated toward zero. For example, crop {10.7, 20, z, 300.9, 200} gives
        // "crop=300:200:20:40". All five entries are read, so an array shorter than five throws
        // ArrayIndexOutOfBoundsException.
        cropFilter0 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
    } else {
        cropFilter0 = " " ;
        scaleFilter0 = " "+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
    }
        commandList.add("-i");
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
        commandList.add(videoFilePath3);
        if (crop4 != null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter3 = " ,"+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
            cropFilter3 = "crop="+(int)(cropWidth)+":"+(int)(cropHeight)+":"+(int)(cropX * 2)+":"+(int)(cropY * 2)+"";
        } else {
            cropFilter3 = " " ;
            scaleFilter3 = " "+"scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        }

        // This option comes after the last input, so it limits the output rather than an input,
        // and it caps every collage at fifteen seconds.
        commandList.add("-t");
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // The nullsrc base has no length of its own, so the "-t" limit is the only thing that ends
        // the run. Each overlay draws on top of the result so far, so a later cell covers an
        // earlier one where they meet. setpts=PTS-STARTPTS restarts each input's clock at zero so
        // the four cells play in step. Cell sizes use integer division. With videoSize 720 the
        // wide cell is 480x360 and the narrow one 240x360, which fills the frame exactly. With 640
        // they are 426 and 213, which leaves a one-pixel column of the base uncovered at the right
        // edge.
        commandList.add("nullsrc=size="+videoSize+"x"+videoSize+" [base];"
                +"[0:v] setpts=PTS-STARTPTS,"+videoFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+( (videoSize * 2) / 3)+":height="+( videoSize / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [upperleft];"
                +"[1:v] setpts=PTS-STARTPTS,"+videoFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+( -borderThicknessStr)+":y=0:width="+( ( videoSize + (borderThicknessStr * 3)) / 3)+":height="+( videoSize / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [upperright];"
                + "[2:v] setpts=PTS-STARTPTS,"+videoFilters[2]+cropFilter2+scaleFilter2+",drawbox=x=0:y="+( -borderThicknessStr)+":width="+( videoSize / 3)+":height="+( (videoSize + (borderThicknessStr * 2)) / 2)
                +":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [lowerleft];"
                +"[3:v] setpts=PTS-STARTPTS,"+videoFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+( -borderThicknessStr)+":y="+( -borderThicknessStr)+":width="+( ( (videoSize * 2 ) + (borderThicknessStr * 3)) / 3)
                +":height="+( (videoSize + (borderThicknessStr * 2)) / 2)+":thickness="+( borderThicknessStr)+":color="+( colorFullFormatStr)+"@"+( opacityFullStr)+""+" [lowerright];"
                +"[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+( (videoSize * 2) / 3)+" [tmp2];[tmp2][lowerleft] overlay=y="+( videoSize / 2)+" [tmp3];[tmp3][lowerright] overlay=x="+( videoSize / 3)+":y="+( videoSize / 2)+"");
        // The ultrafast preset favours encoding speed over output size.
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
        // Lets ffmpeg use encoders that are marked experimental.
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
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(videoFilePath0);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // This is the narrow cell, a third of the width and half the height. With videoSize
            // 720 it is 240x360.
            scaleFilter0 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // This is the wide cell, two thirds of the width. With videoSize 720 it is 480x360.
            scaleFilter1 = " ," + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize * 2 / 3) + "x" + (videoSize / 2);
        }
        commandList.add("-i");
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
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // Cells after the first draw their box from x=-thickness and/or y=-thickness, with the
        // size grown by the same amount. That pushes the left or top edge outside the frame, so
        // only one line is drawn where two cells meet. With videoSize 720 and thickness 6, the
        // upper right box is (1440+18)/3 = 486 wide starting at x=-6, so its right edge ends at
        // 480, the cell width. The opacity is written as Java float text after the "@": 1f becomes
        // "1.0" and 0.5f becomes "0.5".
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + " [base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + ((videoSize) / 2) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize * 2 ) + (borderThicknessStr * 3)) / 3) + ":height=" + ((videoSize) / 2) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [upperright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderThicknessStr) + ":width=" + (((videoSize * 2) / 3)) + ":height=" + (((videoSize + (borderThicknessStr * 2)) / 2))
                + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + (((videoSize + (borderThicknessStr * 2)) / 2)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + " [lowerright];"
                + "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + ((videoSize / 3)) + " [tmp2];[tmp2][lowerleft] overlay=y=" + ((videoSize / 2)) + " [tmp3];[tmp3][lowerright] overlay=x=" + (((videoSize * 2) / 3)) + ":y=" + ((videoSize / 2)) + "");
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
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(videoFilePath0);
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // This is a full-height side column. With videoSize 720 it is 240x720.
            scaleFilter0 = " ," + "scale=" + (videoSize / 3) + "x" + videoSize;
            cropFilter0 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " " + "scale=" + (videoSize / 3) + "x" + videoSize;
        }
        commandList.add("-i");
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // This is the small square at the top of the middle column. With videoSize 720 it is
            // 240x240.
            scaleFilter1 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
        }
        commandList.add("-i");
        commandList.add(videoFilePath2);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // This is the taller middle cell, two thirds of the height. With videoSize 720 it is
            // 240x480.
            scaleFilter2 = " ," + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " " + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
        }
        commandList.add("-i");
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
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // The labels name the chains, not the positions: [middleright] is the top of the middle
        // column, [lowerleft] is its bottom part and [upperright] is the right column. Where each
        // one lands comes only from the overlay x and y values. With videoSize 720 the columns are
        // 240 wide at x 0, 240 and 480, and the middle column is split into 240 above 480.
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + ((videoSize) / 3) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[middleright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + ((((borderThicknessStr * 3) + (videoSize * 2)) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperright];"
                + "[base][upperleft] overlay[tmp1];[tmp1][middleright] overlay=x=" + ((videoSize / 3)) + "[tmp2];[tmp2][lowerleft] overlay=x=" + ((videoSize / 3)) + ":y=" + ((videoSize / 3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (((videoSize * 2) / 3)));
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
        commandList = new LinkedList<>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        commandList.add("-i");
        commandList.add(videoFilePath0);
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
        commandList.add(videoFilePath1);
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // Here the middle column puts its taller cell first. With videoSize 720 it is 240x480
            // at the top.
            scaleFilter1 = " ," + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
            cropFilter1 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter1 = " ";
            scaleFilter1 = " " + "scale=" + (videoSize / 3) + "x" + ((videoSize * 2) / 3);
        }
        commandList.add("-i");
        commandList.add(videoFilePath2);
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            // The square comes last in the middle column and is placed at y = 2/3 of videoSize.
            scaleFilter2 = " ," + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
            cropFilter2 = "crop=" + (int) (cropWidth) + ":" + (int) (cropHeight) + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2) + "";
        } else {
            cropFilter2 = " ";
            scaleFilter2 = " " + "scale=" + (videoSize / 3) + "x" + (videoSize / 3);
        }
        commandList.add("-i");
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
        commandList.add("00:00:15");
        commandList.add("-filter_complex");
        // The labels are the same as in the layout above, but the middle column is split the other
        // way. With videoSize 720, [middleright] is 240x480 at the top and [lowerleft] is a
        // 240x240 square placed at y=480. Its box starts at y=-thickness, so only the upper cell's
        // bottom edge divides the two.
        commandList.add("nullsrc=size=" + videoSize + "x" + videoSize + "[base];"
                + "[0:v] setpts=PTS-STARTPTS," + videoFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + ((videoSize) / 3) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperleft];"
                + "[1:v] setpts=PTS-STARTPTS," + videoFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + (((videoSize * 2) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[middleright];"
                + "[2:v] setpts=PTS-STARTPTS," + videoFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderThicknessStr) + ":y=" + (-borderThicknessStr) + ":width=" + (((videoSize + (borderThicknessStr * 3)) / 3))
                + ":height=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[lowerleft];"
                + "[3:v] setpts=PTS-STARTPTS," + videoFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderThicknessStr) + ":y=0:width=" + (((videoSize + (borderThicknessStr * 3)) / 3)) + ":height=" + videoSize + ":thickness=" + (borderThicknessStr) + ":color=" + (colorFullFormatStr) + "@" + (opacityFullStr) + "" + "[upperright];"
                + "[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x=" + ((videoSize / 3)) + "[tmp2];[tmp2][lowerleft] overlay=x=" + ((videoSize / 3)) + ":y=" + (((videoSize * 2) / 3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (((videoSize * 2) / 3)));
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
}
