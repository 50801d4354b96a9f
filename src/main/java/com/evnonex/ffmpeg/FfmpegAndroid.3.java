package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists for square split-screen videos of three, four or five inputs.
 * Nothing here runs ffmpeg. The crop and scale fields are scratch state that every call
 * overwrites, so calls on one instance must not overlap.
 */
public class FfmpegAndroid extends Activity {
    /**
     * Each build call creates a new list. A list returned earlier is not changed by later calls.
     */
    private List<String> commandList;
    private String ffmpegPath;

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
     * These are overwritten for every cropped pane, so after a call they hold the values of the
     * last pane that had crop parameters.
     */
    float cropX;
    float cropY;
    float cropZ;
    float cropWidth;
    float cropHeight;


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
                                              String[] betweenTimelines,
                                              String outputPath) {
        // For totalSize 600, the top row holds two 300x300 panes at x 0 and 300. The bottom row
        // holds three 200x300 panes at x 0, 200 and 400, all at y 300. Integer division can leave
        // a gap: with 700 the bottom panes are 233 wide at x 0, 233 and 466, so column 699 is not
        // covered by that row.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 2;
        int bottomWidth = totalSize / 3;
        int bottomHeight = totalSize / 2;
        int horizontalRightShift = totalSize / 2;
        int horizontalLeftShift = totalSize / 3;
        int horizontalLeftShift2 = totalSize * 2 / 3;
        int verticalBottomShift = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        // Lets ffmpeg overwrite an existing file at outputPath without asking.
        commandList.add("-y");
        // input video
        commandList.add("-i");
        commandList.add(path1);

        // A non-null crop array needs at least five entries, or the reads below throw
        // ArrayIndexOutOfBoundsException.
        if (cropParams1 != null) {
            cropX = Math.abs(cropParams1[0]);
            cropY = Math.abs(cropParams1[1]);
            cropZ = Math.abs(cropParams1[2]);
            cropWidth = Math.abs(cropParams1[3]);
            cropHeight = Math.abs(cropParams1[4]);
            // With a crop, the scale text starts with a comma so it chains after the crop filter.
            // Without one, the crop text is a single space and the scale text has no comma. Either
            // way the chain stays valid.
            this.scaleFilter0 = " ,scale=" + topLeftWidth + "x" + topLeftHeight;
            // The crop size is passed as given, but the x and y offsets are doubled, and every
            // value is cut toward zero to an int. For cropParams1 {10.6, 20.2, 0, 300.9, 200} the
            // text is "crop=300:200:21:40". Math.abs has already dropped any minus sign.
            this.cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }

        commandList.add("-i");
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
            // No crop for this input, so the chain is just the scale filter preceded by spaces.
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + bottomWidth + "x" + bottomHeight;
        }
        // Placed after the last input, so -t acts on the output and cuts it at 15 seconds. This
        // also ends the nullsrc canvas, which has no end of its own.
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;
        // halfSizeWithBorder works out to totalSize / 2 + borderSize, and this one to totalSize /
        // 3 + borderSize. With totalSize 600 and borderSize 4 they are (8 + 600) / 2 = 304 and (12
        // + 600) / 3 = 204.
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;


        // The graph starts from a totalSize-square nullsrc canvas and overlays the panes onto it
        // one by one, each above the earlier ones. The final unlabelled overlay output becomes the
        // encoded video.
        commandList.add("-filter_complex");
        commandList.add("nullsrc=size="+totalSize+"x"+totalSize+"[base];[0:v] setpts=PTS-STARTPTS,"+betweenTimelines[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+topLeftWidth+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+betweenTimelines[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-borderSize)+":y=0:width="+halfSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperright];[2:v] setpts=PTS-STARTPTS,"+betweenTimelines[2]+cropFilter2+scaleFilter2+",drawbox=x=0:y="+(-borderSize)+":width="+bottomWidth+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerleft];[3:v] setpts=PTS-STARTPTS,"+betweenTimelines[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+thirdSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[middleright];[4:v] setpts=PTS-STARTPTS,"+betweenTimelines[4]+cropFilter4+scaleFilter4+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+thirdSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+horizontalRightShift+"[tmp2];[tmp2][lowerleft] overlay=y="+verticalBottomShift+"[tmp3];[tmp3][middleright]overlay=x="+horizontalLeftShift+":y="+verticalBottomShift+"[tmp4];[tmp4][lowerright]overlay=x="+horizontalLeftShift2+":y="+verticalBottomShift);
        // H.264 with the fastest preset trades file size for encoding speed.
        commandList.add("-c:v");
        commandList.add("libx264");
        commandList.add("-preset");
        commandList.add("ultrafast");
        // Audio at 44.1 kHz, stereo, 128 kbit/s. These settings touch only audio streams that
        // reach the output, since the filter graph handles video alone.
        commandList.add("-ar");
        commandList.add("44100");
        commandList.add("-ac");
        commandList.add("2");
        commandList.add("-ab");
        commandList.add("128k");
        // Lets ffmpeg use encoders that are marked experimental.
        commandList.add("-strict");
        // Must stay before outputPath, because ffmpeg applies options to the file that follows
        // them.
        commandList.add("-2");

        commandList.add(outputPath);
        return commandList;
    }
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
                                            String[] betweenTimelines,
                                            String outputPath) {
        // For totalSize 600, the top row holds two 300x200 panes at x 0 and 300. Inputs three and
        // four fill full-width 600x200 strips at y 200 and y 400.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 3;
        int bottomWidth = totalSize ;
        int bottomHeight = totalSize / 3;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        commandList.add(path1);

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
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;
        // Only the bottom strips use thirdSizeWithBorder here. halfSizeWithBorder serves the upper
        // right pane.
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;


        commandList.add("-filter_complex");
        // Both bottom strips start at x 0 and y -borderSize, so only their top stroke leaves the
        // frame. Making them thirdSizeWithBorder tall keeps the bottom stroke on the strip's edge:
        // 204 rows from -4 end at 200. Java precedence computes the last offset as (totalSize / 3)
        // * 2.
        commandList.add("nullsrc=size=" + totalSize + "x" + totalSize + " [base];[0:v] setpts=PTS-STARTPTS," + betweenTimelines[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + topLeftWidth + ":height="+topLeftHeight+":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + betweenTimelines[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderSize) + ":y=0:width=" + halfSizeWithBorder + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + "[upperright];[2:v] setpts=PTS-STARTPTS," + betweenTimelines[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + thirdSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [lowerleft];[3:v] setpts=PTS-STARTPTS," + betweenTimelines[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + thirdSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + totalSize / 2 + " [tmp2];[tmp2][lowerleft] overlay=y=" + totalSize / 3 + " [tmp3];[tmp3][lowerright] overlay=y=" + totalSize / 3 * 2);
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

    public List<String> buildTriplePaneLayout(int totalSize,
                                            String path1,
                                            String path2,
                                            String path3,
                                            float[] cropParams1,
                                            float[] cropParams2,
                                            float[] cropParams3,

                                            int borderSize, String colourName,float alpha,
                                            String[] betweenTimelines,
                                            String outputPath) {
        // For totalSize 600, the first two inputs fill 300x300 panes at x 0 and 300. The third
        // fills a 600x300 strip at y 300.
        int topLeftWidth = totalSize / 2;
        int topLeftHeight = totalSize / 2;
        int bottomWidth = totalSize ;
        int bottomHeight = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        commandList.add(path1);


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
            // A single space keeps the concatenated filter text well-formed when no crop applies.
            cropFilter0 =" ";
            scaleFilter0 = " scale=" + topLeftWidth + "x" + topLeftHeight;
        }


        commandList.add("-i");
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
        commandList.add(path3);

        if(cropParams3!=null){
            cropX = Math.abs(cropParams3[0]);
            cropY = Math.abs(cropParams3[1]);
            cropZ = Math.abs(cropParams3[2]);
            cropWidth = Math.abs(cropParams3[3]);
            cropHeight = Math.abs(cropParams3[4]);
            this.scaleFilter2 = " ,scale=" + bottomWidth + "x" + bottomHeight;
            this.cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else{
            this.cropFilter2 =" ";
            scaleFilter2 = " scale=" + bottomWidth + "x" + bottomHeight;
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        // pane size widened by the border so that the drawn boxes overlap their neighbours
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;


        commandList.add("-filter_complex");
        // The third input's box is halfSizeWithBorder tall from y -borderSize, so its top stroke
        // lies above the strip. The edge it shares with the upper panes is drawn by their bottom
        // strokes.
        commandList.add(
                "nullsrc=size=" + totalSize + "x" + totalSize + " [base];[0:v] setpts=PTS-STARTPTS," + betweenTimelines[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + topLeftWidth + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + betweenTimelines[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderSize) + ":y=0:width=" + halfSizeWithBorder + ":height=" + topLeftHeight + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [upperright];[2:v] setpts=PTS-STARTPTS," + betweenTimelines[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderSize) + ":width=" + bottomWidth + ":height=" + halfSizeWithBorder + ":thickness=" + borderSize + ":color=" + colourName + "@" + alpha + " [lowerleft];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + totalSize / 2 + "[tmp2];[tmp2][lowerleft] overlay=y=" + totalSize / 2);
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
                                            String[] betweenTimelines,
                                            String outputPath) {
        // For totalSize 600, the top row holds three 200x300 panes at x 0, 200 and 400. The bottom
        // row holds two 300x300 panes at x 0 and 300, both at y 300. Input 2 is labelled
        // middleright and input 3 upperright. The labels only name links in the graph; the overlay
        // offsets decide where each pane lands.
        int topLeftWidth = totalSize / 3;
        int topLeftHeight = totalSize / 2;
        int bottomWidth = totalSize / 3;
        int bottomHeight = totalSize / 2;
        int bottomWidth2 = totalSize / 2;
        int bottomHeight2 = totalSize / 2;
        int horizontalLeftShift = totalSize / 3;
        int horizontalLeftShift2 = totalSize * 2 / 3;
        int verticalBottomShift = totalSize / 2;

        commandList = new LinkedList<String>();
        commandList.add(ffmpegPath);
        commandList.add("-y");
        // input video
        commandList.add("-i");
        commandList.add(path1);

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
        commandList.add(path4);

        if (cropParams4 != null) {
            cropX = Math.abs(cropParams4[0]);
            cropY = Math.abs(cropParams4[1]);
            cropZ = Math.abs(cropParams4[2]);
            cropWidth = Math.abs(cropParams4[3]);
            cropHeight = Math.abs(cropParams4[4]);
            this.scaleFilter3 = " ,scale=" + bottomWidth2 + "x" + bottomHeight2;
            this.cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        } else {
            this.cropFilter3 = " ";
            scaleFilter3 = " scale=" + bottomWidth2 + "x" + bottomHeight2;
        }
        commandList.add("-i");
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
        commandList.add("-t");
        commandList.add("00:00:15");

        // pane sizes widened by the border so that the drawn boxes overlap their neighbours
        int thirdSizeWithBorder = (borderSize * 3 + totalSize) / 3;
        // Same widened sizes as in the other layouts. With totalSize 600 and borderSize 4: 204 for
        // the top third-width panes and 304 for the bottom half-width panes.
        int halfSizeWithBorder = (borderSize * 2 + totalSize) / 2;


        commandList.add("-filter_complex");
        // The second and third top panes start their boxes at -borderSize with width
        // thirdSizeWithBorder. The lower right pane starts at -borderSize on both axes with a
        // halfSizeWithBorder square, so its left and top strokes are hidden.
        commandList.add("nullsrc=size="+totalSize+"x"+totalSize+"[base];[0:v] setpts=PTS-STARTPTS,"+betweenTimelines[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+topLeftWidth+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+betweenTimelines[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-borderSize)+":y=0:width="+thirdSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[middleright];[2:v] setpts=PTS-STARTPTS,"+betweenTimelines[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-borderSize)+":y=0:width="+thirdSizeWithBorder+":height="+topLeftHeight+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[upperright];[3:v] setpts=PTS-STARTPTS,"+betweenTimelines[3]+cropFilter3+scaleFilter3+",drawbox=x=0:y="+(-borderSize)+":width="+bottomWidth2+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerleft];[4:v] setpts=PTS-STARTPTS,"+betweenTimelines[4]+cropFilter4+scaleFilter4+",drawbox=x="+(-borderSize)+":y="+(-borderSize)+":width="+halfSizeWithBorder+":height="+halfSizeWithBorder+":thickness="+borderSize+":color="+colourName+"@"+alpha+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x="+horizontalLeftShift+"[tmp2];[tmp2][upperright] overlay=x="+horizontalLeftShift2+"[tmp3];[tmp3][lowerleft]overlay=y="+verticalBottomShift+"[tmp4];[tmp4][lowerright]overlay=x="+(bottomWidth2)+":y="+verticalBottomShift);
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
