package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

// Builds FFmpeg command lines that tile four clips into one square video, each clip
// optionally cropped, then scaled to its tile and framed with a coloured box.
public class FfmpegAndroid extends Activity {
    /**
     * Sent as the first word of every command list, so it has to hold the FFmpeg executable path
     * before any build method is called.
     */
    private String ffmpegPath;
    private List<String> commandList;
    /**
     * These fields and the per-tile crop and scale strings are instance state that every build
     * call overwrites. Two builds running at once on one instance would mix each other's tiles.
     */
    float cropX, cropY, cropZ, cropWidth, cropHeight;
    private String cropFilter0;
    private String cropFilter1;
    private String cropFilter2;
    private String cropFilter3;
    private String scaleFilter0;
    private String scaleFilter1;
    private String scaleFilter2;
    private String scaleFilter3;

    /**
     * Tiles four clips into a videoSize square. Clip 1 fills the full-width top third. Clip 2 is
     * half width and two thirds high, below it on the left. Clips 3 and 4 are half-width thirds
     * stacked on the right at y=videoSize/3 and y=videoSize*2/3. With videoSize 600 the tiles are
     * 600x200, 300x400, 300x200 and 300x200.
     */
    public List<String> buildLowerRightLayoutCommand(
            int videoSize,
            String videoURL1, String videoURL2, String videoURL3, String videoURL4,
            float[] cropvalue1, float[] cropvalue2, float[] cropvalue3, float[] cropvalue4,
            int thickness, String color, float alpha,
            String[] filters,
            String outputURL) {

        // A new list is made on every call, so a list returned earlier is not changed by a later
        // build.
        commandList = new LinkedList<String>();

        commandList.add(ffmpegPath);
        // Overwrites an existing output file instead of waiting for a yes/no answer on a console
        // that nobody reads.
        commandList.add("-y");

        // The order of the -i inputs fixes the stream indexes [0:v] to [3:v]. videoURLn must line
        // up with cropvaluen and filters[n-1].
        commandList.add("-i");
        commandList.add(videoURL1);

        // A non-null crop array needs at least five entries, or indexing throws. Signs are dropped
        // and the doubled offsets are truncated. For example, {10.4, 20.6, z, 300, 200} gives
        // "crop=300:200:20:41".
        if(cropvalue1!=null)
        {
            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);

            // The leading comma chains scale after the crop filter. Without a crop the blank
            // placeholder is used and scale follows setpts directly. FFmpeg skips the spaces in
            // both forms.
            scaleFilter0 =" ,scale=" + videoSize + "x" + videoSize/3 ;
            // the crop offsets are stored at half scale
            cropFilter0="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize + "x" + videoSize/3 ;
        }



        commandList.add("-i");
        commandList.add(videoURL2);

        if(cropvalue2!=null)
        {
            cropX = Math.abs(cropvalue2[0]);
            cropY = Math.abs(cropvalue2[1]);
            cropZ = Math.abs(cropvalue2[2]);
            cropWidth = Math.abs(cropvalue2[3]);
            cropHeight = Math.abs(cropvalue2[4]);

            scaleFilter1 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter1="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter1=" ";
            scaleFilter1 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }

        commandList.add("-i");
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

        // Placed before the output file, so it limits the output to 15 seconds. nullsrc never
        // ends, and without this limit the encode would not stop.
        commandList.add("-t");
        commandList.add("00:00:15");

        // filters must hold four entries, each empty or ending in a comma, because each is pasted
        // straight in front of the crop or scale filter. setpts restarts every clip at time zero
        // so all four play in step. A drawbox offset of -thickness, with the size grown by
        // thickness, pushes that edge of the frame out of view so shared borders are not drawn
        // twice. With videoSize 600 and thickness 6, (600+18)/3 = 206 at y=-6 hides the top line
        // and keeps the bottom one at rows 194-199. The final overlay has no output label, so its
        // result is what gets encoded.
        commandList.add("-filter_complex");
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

        commandList.add("-c:v");
        commandList.add("libx264");

        // Fastest x264 preset, which trades file size for encode time on the device.
        commandList.add("-preset");
        commandList.add("ultrafast");

        // The audio settings only matter if an audio stream from the inputs reaches the output.
        commandList.add("-ar");
        commandList.add("44100");

        commandList.add("-ac");
        commandList.add("2");

        commandList.add("-ab");
        commandList.add("128k");

        // Allows FFmpeg encoders that are marked experimental.
        commandList.add("-strict");
        commandList.add("-2");

        commandList.add(outputURL);

        return commandList;
    }


    /**
     * Tiles four clips into a videoSize square. Clip 1 is half width and two thirds high at the
     * top left. Clips 2 and 3 are half-width thirds on the right at y=0 and y=videoSize/3. Clip 4
     * fills the full-width bottom third. With videoSize 600 the tiles are 300x400, 300x200,
     * 300x200 and 600x200.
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

        // Input order sets [0:v] to [3:v], so each URL pairs with its crop array and filters entry
        // of the same position.
        commandList.add("-i");
        commandList.add(videoURL1);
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
        commandList.add(videoURL4);
        if(cropvalue4!=null) {

            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            scaleFilter3 = " ,scale=" + videoSize + "x" + videoSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) ((cropX * 2)) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize + "x" + videoSize/3 ;
        }

        commandList.add("-t");
        commandList.add("00:00:15");

        // Tiles on the right draw their box from x=-thickness, width videoSize/2+thickness, which
        // hides their left edge against the left column. With 600 and 6, (600+12)/2 = 306.
        commandList.add("-filter_complex");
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
     * Tiles four clips into a videoSize square. Clips 1 and 2 are half-width thirds on the left at
     * y=0 and y=videoSize/3. Clip 3 fills the full-width bottom third. Clip 4 is half width and
     * two thirds high at the top right.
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
        commandList.add(videoURL1);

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
        commandList.add(videoURL3);

        if(cropvalue3!=null)
        {
            cropX = Math.abs(cropvalue3[0]);
            cropY = Math.abs(cropvalue3[1]);
            cropZ = Math.abs(cropvalue3[2]);
            cropWidth = Math.abs(cropvalue3[3]);
            cropHeight = Math.abs(cropvalue3[4]);
            scaleFilter2 =" ,scale=" + videoSize + "x" + videoSize/3 ;
            cropFilter2="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else {
            cropFilter2=" ";
            scaleFilter2 =" scale=" + videoSize + "x" + videoSize/3 ;
        }

        commandList.add("-i");
        commandList.add(videoURL4);

        if(cropvalue4!=null)
        {
            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            scaleFilter3 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter3="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else
        {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }
        // Output option. It bounds the otherwise endless nullsrc base to 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");

        // Each filters entry must be empty or end in a comma. Lower tiles hide their top box edge
        // and the right tile hides its left edge, through the negative offsets and the enlarged
        // sizes.
        commandList.add("-filter_complex");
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
     * Tiles four clips into a videoSize square. Clip 1 fills the full-width top third. Clips 2 and
     * 3 are half-width thirds on the left at y=videoSize/3 and y=videoSize*2/3. Clip 4 is half
     * width and two thirds high on the right, starting at y=videoSize/3.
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
        commandList.add(videoURL1);

        if(cropvalue1!=null)
        {
            cropX = Math.abs(cropvalue1[0]);
            cropY = Math.abs(cropvalue1[1]);
            cropZ = Math.abs(cropvalue1[2]);
            cropWidth = Math.abs(cropvalue1[3]);
            cropHeight = Math.abs(cropvalue1[4]);

            scaleFilter0 =" ,scale=" + videoSize + "x" + videoSize/3  ;
            cropFilter0="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);

        }
        else {
            cropFilter0=" ";
            scaleFilter0 =" scale=" + videoSize + "x" + videoSize/3 ;
        }



        commandList.add("-i");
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
        commandList.add(videoURL4);

        if(cropvalue4!=null)
        {
            cropX = Math.abs(cropvalue4[0]);
            cropY = Math.abs(cropvalue4[1]);
            cropZ = Math.abs(cropvalue4[2]);
            cropWidth = Math.abs(cropvalue4[3]);
            cropHeight = Math.abs(cropvalue4[4]);
            scaleFilter3 =" ,scale=" + videoSize/2 + "x" + videoSize*2/3 ;
            cropFilter3="crop=" +(int)cropWidth+":"+(int)cropHeight+":"+(int)((cropX*2))+":"+(int)(cropY*2);
        }
        else
        {
            cropFilter3=" ";
            scaleFilter3 =" scale=" + videoSize/2 + "x" + videoSize*2/3 ;
        }
        // Output option. It bounds the otherwise endless nullsrc base to 15 seconds.
        commandList.add("-t");
        commandList.add("00:00:15");

        // The right tile hides both its left and top box edges. With videoSize 600 and thickness 6
        // its box is 306x406 at (-6,-6), and (6*3+1200)/3 = 406.
        commandList.add("-filter_complex");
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
