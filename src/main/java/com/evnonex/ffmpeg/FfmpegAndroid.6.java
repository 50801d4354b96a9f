package com.evnonex.ffmpeg;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedList;
import java.util.List;

// Fields shared by the split-screen command builders and the builders that assemble
// multi-input ffmpeg argument lists.
public class FfmpegAndroid extends Activity {

    private Context context;
    private String ffmpegPath;

    /**
     * Values of the crop rect being read. Each pane overwrites them, so after a build they hold
     * only the last cropped pane's values.
     */
    float cropX;
    float cropY;
    float cropZ;
    float cropWidth;
    float cropHeight;

    /**
     * Filter text per pane, numbered like the inputs: ...Filter0 goes with [0:v] and ...Filter4
     * with [4:v]. A builder writes and reads only the slots for its own pane count.
     */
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

    private List<String> commandList;

    /**
     * Builds the arguments for a gridSize x gridSize square. The left half holds two rows of
     * gridSize/2 and the right half three rows of gridSize/3. At 640: the left panes are 320x320
     * at y 0 and 320, and the right panes are 320x213 at x 320, y 0, 213 and 426. Takes five paths
     * in pane order and at least five transition entries. Any crop rect may be null.
     */
    public List<String> buildFivePaneCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       String videoPath5, float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4,
                                       float[] cropRect5, int borderSize, String color, float opacity, String [] transitionCommand, String outputPath){

        // A new list is made on every call, so a list returned earlier is not changed by a later
        // build. The crop and filter fields are rewritten by every builder, so calls on one
        // instance must not overlap.
        commandList = new LinkedList<>();

        // This is an argument list, not a shell line. ffmpegPath must hold the executable before a
        // builder runs. Paths and the filter graph each go in as one element, with no quoting.
        commandList.add(ffmpegPath);
        // -y overwrites outputPath without the interactive prompt, which nothing here would
        // answer.
        commandList.add("-y");

        //Video 1 -- upper left
        commandList.add("-i");
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            // With no crop, only a space goes between transitionCommand[0] and the scale, so the
            // scale string here must not start with a comma.
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize/2;
        }else {
            // A non-null crop rect needs at least five entries because index 4 is read. Math.abs
            // drops every sign, so a negative offset or size acts as its positive value.
            cropX = (float)Math.abs(cropRect1[0]);
            cropY = (float)Math.abs(cropRect1[1]);
            cropZ = (float)Math.abs(cropRect1[2]);
            cropWidth = (float)Math.abs(cropRect1[3]);
            cropHeight = (float)Math.abs(cropRect1[4]);

            // With a crop in front, the scale needs this leading comma to become the next filter
            // in the chain.
            scaleFilter0 = " ,scale=" + gridSize/2 + "x" + gridSize/2;
            // Width and height are used as given, x and y are doubled, and every value is
            // truncated toward zero. For example {10.6, 20.2, _, 300.9, 200.4} gives
            // "crop=300:200:21:40". There is no leading comma: transitionCommand[0] comes right
            // before this, and the scale after it brings its own comma.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }

        //Video 2 -- lower left
        commandList.add("-i");
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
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
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
            // Right-column panes are a third of the canvas high: 320x213 at gridSize 640.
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
        // -t follows the last -i, so it limits the output rather than an input. It is also what
        // ends the encode: the nullsrc canvas has no end, and each overlay lasts as long as its
        // main input.
        commandList.add("00:00:15");

        // The whole graph is one argument. nullsrc makes a gridSize x gridSize canvas. [i:v] is
        // the i-th -i above, so input order must match pane order. setpts=PTS-STARTPTS starts
        // every input at zero so the overlays line the panes up in time. The last overlay has no
        // output label, so its result is the video that gets encoded. Each transitionCommand[i]
        // sits between "setpts=PTS-STARTPTS," and the crop or scale text. So the array needs an
        // entry for every pane, and each entry must be empty or end in a comma, or it runs into
        // the next filter.
        commandList.add("-filter_complex");

                                                                                                                /** FOR UPPER LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + "[base];" + "[0:v] setpts=PTS-STARTPTS," + transitionCommand[0] + cropFilter0 + scaleFilter0 +
                                                                                                                        //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and 1/2 the height
                                                                                                                        ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize/2 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                                /** FOR LOWER LEFT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + transitionCommand[1] + cropFilter1 + scaleFilter1 +
                                                                                                                        //border starts from x=0, y=-border. Width takes up 1/2 the width, height 1/2 the length plus the border
                                                                                                                        ",drawbox=x=0:y=" + (-borderSize) + ":width=" + gridSize/2 + ":height=" + (gridSize + borderSize*2)/2 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[lowerleft];" +

                                                                                                                /** FOR UPPER RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + transitionCommand[2] + cropFilter2 + scaleFilter2 +
                                                                                                                        //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                                /** FOR MIDDLE RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + transitionCommand[3] + cropFilter3 + scaleFilter3 +
                                                                                                                        //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[middleright];" +

                                                                                                                /** FOR LOWER RIGHT VIDEO **/
                       "[4:v] setpts=PTS-STARTPTS," + transitionCommand[4] + cropFilter4 + scaleFilter4 +
                                                                                                                        //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                        ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[lowerright];" +

                                                                                                                /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, lower left, upper right, middle right, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + gridSize/2 + "[tmp2];" +
                                                                            //x is the horizontal offset, y the vertical offset
                                                                                            "[tmp2][upperright] overlay=x=" + gridSize/2 + "[tmp3];" +
                                                                                            "[tmp3][middleright]overlay=x=" + gridSize/2 + ":y=" + gridSize/3 + "[tmp4];" +
                                                                                           "[tmp4][lowerright]overlay=x=" + gridSize/2 + ":y=" + gridSize*2/3  );


        // libx264 with the ultrafast preset trades file size for encoding speed.
        commandList.add("-c:v");
        commandList.add("libx264");

        commandList.add("-preset");
        commandList.add("ultrafast");

        // Audio is set to 44.1 kHz, two channels and 128 kbit/s. These settings apply only to an
        // audio stream that ffmpeg maps into the output.
        commandList.add("-ar");
        commandList.add("44100");

        commandList.add("-ac");
        commandList.add("2");

        commandList.add("-ab");
        commandList.add("128k");

        // -strict -2 lets ffmpeg use encoders it marks as experimental.
        commandList.add("-strict");
        commandList.add("-2");

        // outputPath must come last. The options before it apply to this output file.
        commandList.add(outputPath);

        return commandList;
    }

    /**
     * Three columns, each gridSize/3 wide. The left and right panes are full height, and the
     * middle column splits into two rows of gridSize/2. At 640: left is 213x640 at x 0, the middle
     * panes are 213x320 at x 213 and y 0 and 320, and right is 213x640 at x 426. Reads four
     * transition entries.
     */
    public List<String> buildQuadPaneCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4, int borderSize,
                                       String color, float opacity, String [] transitionCommand, String outputPath){

        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- left column
        commandList.add("-i");
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + gridSize/3 + "x" + gridSize;
        }else {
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
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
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
        commandList.add("00:00:15");

        // The middle and right boxes start at x=-borderSize and are (gridSize + 3*borderSize)/3
        // wide. That puts their left stroke outside the pane, so each column seam shows a single
        // stroke. At gridSize 639 with border 4: x=-4, width 217, and the right stroke covers x
        // 209 to 212 of a 213-wide pane. The labels such as [upperleft] only link a drawbox to its
        // overlay; where a pane lands comes from the overlay x and y.
        commandList.add("-filter_complex");

                                                                                                            /** FOR LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + transitionCommand[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/3 the width and the full height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/3 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                            /** FOR UPPER MIDDLE VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + transitionCommand[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/3 the width plus the border. Then height takes up 1/2 Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*3)/3 + ":height=" + gridSize/2 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[upperright];" +

                                                                                                            /** FOR LOWER MIDDLE VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + transitionCommand[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/3 the width plus the border. Then height takes up 1/2 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*3)/3 + ":height=" + (gridSize + borderSize*2)/2 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerleft];" +

                                                                                                            /** FOR RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + transitionCommand[3] + cropFilter3 + scaleFilter3 +

                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/3 the width plus the border. Then height takes up the full Length
                                                                                                                    ",drawbox=x=" + (-borderSize) +  ":y=0:width=" + (gridSize + borderSize*3)/3 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerright];" +

                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, upper right, lower left, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + gridSize/3 + " [tmp2];" +
                                                                                                //x is the horizontal offset, y the vertical offset
                                                                                                "[tmp2][lowerleft] overlay=x=" + gridSize/3 + ":y=" + gridSize/2 + " [tmp3];" +
                                                                                                "[tmp3][lowerright] overlay=x=" + gridSize*2/3  );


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
     * The left half holds an upper pane 2/3 high and a lower pane 1/3 high; the right half is one
     * full-height pane. At 640: 320x426 at the origin, 320x213 at y 426, and 320x640 at x 320. The
     * upper height and the lower pane's overlay y both use gridSize*2/3, multiplied before
     * dividing, so the lower pane starts where the upper one ends.
     */
    public List<String> buildTripleGridCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3,
                                        float[] cropRect1, float[] cropRect2, float[] cropRect3, int borderSize, String color,
                                        float opacity, String [] transitionCommand, String outputPath){

        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- upper left
        commandList.add("-i");
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            // gridSize*2/3 multiplies before dividing: 640 gives 426, and the overlay y uses the
            // same value.
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize*2/3;
        }else {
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
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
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
        commandList.add(videoPath3);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect3 == null){
            cropFilter2 = " ";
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
        commandList.add("00:00:15");

        // The lower left box starts at y=-borderSize and is ((borderSize*3)+gridSize)/3 high. That
        // pushes its top stroke off the pane, so the seam under the upper pane keeps only that
        // pane's bottom stroke. At 639 with border 4: y=-4, height 217. The right box does the
        // same on its left edge, with width (gridSize + 2*borderSize)/2: 324 at 640.
        commandList.add("-filter_complex");

                                                                                                            /** FOR UPPER LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + transitionCommand[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and 2/3 the height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize*2/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [upperleft];" +

                                                                                                            /** FOR LOWER LEFT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + transitionCommand[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=0, y=-border. Width takes up 1/2 the width. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=0:y=" + (-borderSize) + ":width=" + gridSize/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color + "@" + opacity + "[lowerleft];" +

                                                                                                            /** FOR RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + transitionCommand[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up the full Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, lower left, upper right
                       "[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + gridSize*2/3 + "[tmp2];" +
                                                                                                                //x is the horizontal offset
                                                                                                                "[tmp2][upperright]overlay=x=" + gridSize/2  );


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
     * The left half is one full-height pane, and the right half holds three rows of gridSize/3 at
     * y 0, gridSize/3 and gridSize*2/3. At 640: 320x640 at the origin, then 320x213 panes at x
     * 320, y 0, 213 and 426. Reads four transition entries.
     */
    public List<String> buildQuadGridCommand(int gridSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4,
                                       float[] cropRect1, float[] cropRect2, float[] cropRect3, float[] cropRect4, int borderSize,
                                       String color, float opacity, String [] transitionCommand, String outputPath){

        commandList = new LinkedList<>();

        commandList.add(ffmpegPath);
        commandList.add("-y");

        //Video 1 -- left column
        commandList.add("-i");
        commandList.add(videoPath1);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect1 == null){
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + gridSize/2 + "x" + gridSize;
        }else {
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
        commandList.add(videoPath2);
        //if crop rect not passed, only scale video, if passed crop then scale
        if(cropRect2 == null){
            cropFilter1 = " ";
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
        commandList.add("00:00:15");

        // The overlays are applied in input order onto the canvas, so where panes meet, a later
        // pane covers an earlier one.
        commandList.add("-filter_complex");

                                                                                                            /** FOR LEFT VIDEO **/
        commandList.add("nullsrc=size=" + gridSize + "x" + gridSize + " [base];" + "[0:v] setpts=PTS-STARTPTS," + transitionCommand[0] + cropFilter0 + scaleFilter0 +
                                                                                                                    //add a box around this video (starts from x=0, y=0). Takes up 1/2 the width and the full height
                                                                                                                    ",drawbox=x=0:y=0:width=" + gridSize/2 + ":height=" + gridSize + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperleft];" +

                                                                                                            /** FOR UPPER RIGHT VIDEO **/
                       "[1:v] setpts=PTS-STARTPTS," + transitionCommand[1] + cropFilter1 + scaleFilter1 +
                                                                                                                    //border starts from x=-border, y=0. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=0:width=" + (gridSize + borderSize*2)/2 + ":height=" + gridSize/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + "[upperright];" +

                                                                                                            /** FOR MIDDLE RIGHT VIDEO **/
                       "[2:v] setpts=PTS-STARTPTS," + transitionCommand[2] + cropFilter2 + scaleFilter2 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) + ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerleft];" +

                                                                                                            /** FOR LOWER RIGHT VIDEO **/
                       "[3:v] setpts=PTS-STARTPTS," + transitionCommand[3] + cropFilter3 + scaleFilter3 +
                                                                                                                    //border starts from x=-border, y=-border. Width takes up 1/2 the width plus the border. Then height takes up 1/3 Length plus the border
                                                                                                                    ",drawbox=x=" + (-borderSize) +  ":y=" + (-borderSize) + ":width=" + (gridSize + borderSize*2)/2 + ":height=" + ((borderSize*3)+gridSize)/3 + ":thickness=" + borderSize + ":color=" + color +"@" + opacity + " [lowerright];" +


                                                                                                            /** SETTING UP POSITIONS FOR VIDEOS **/
                //order is: base, upper left, upper right, lower left, lower right
                       "[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x=" + gridSize/2 + " [tmp2];" +
                                                                                                                //x is the horizontal offset, y the vertical offset
                                                                                                                "[tmp2][lowerleft] overlay=x=" + gridSize/2 + ":y=" + gridSize/3 + " [tmp3];" +
                                                                                                                "[tmp3][lowerright] overlay=x=" + gridSize/2 + ":y=" + gridSize*2/3  );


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
