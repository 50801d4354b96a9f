package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several clips into one square frame of scale x scale
 * pixels, with drawbox borders forming the gaps between tiles. Each list element is one argument,
 * so the whole filter graph goes in as a single element and its spaces need no quoting.
 */
public class FfmpegAndroid extends Activity {

    private List<String> commandList;

    /**
     * Scratch values shared by every build method. Each crop branch overwrites them, so they only
     * reflect the last crop array read.
     */
    float cropX,cropY,cropZ,cropWidth,cropHeight;
    private String ffmpegPath;

    /**
     * Every build method sets both strings for each clip in its if/else before using them, so no
     * value from an earlier call reaches a later filter string.
     */
    private String scaleFilter0,scaleFilter1,scaleFilter2,scaleFilter3,scaleFilter4;
    private String cropFilter0,cropFilter1,cropFilter2,cropFilter3,cropFilter4;

    /**
     * Lays out two square tiles stacked on the left and one full-height tile on the right. Any
     * crop array that is not null must hold at least five values, and scales needs at least three
     * entries.
     */
    public List<String> buildThreeClipGridCommand(int scale, String inputClip0, String inputClip1, String inputClip2, float[] crop0, float[] crop1, float[] crop2, int gap,String gapColor, float gapTransparency, String[] scales, String outputVideo) {
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        commandList.add(inputClip0);
        // The crop offsets are doubled, every value is truncated to int, and Math.abs drops any
        // sign. Example: {10, 20, 0, 300, 200} gives "crop=300:200:20:40".
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The leading comma chains scale after the crop filter. Without a crop, the text
            // starts with a space instead, so no empty filter enters the chain.
            scaleFilter0 = " ,scale=" + scale + "x" + (scale / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + scale + "x" + (scale / 2);
        }

        commandList.add ("-i");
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

        int gridGap = gap;
        int midPoint = scale / 2;
        // With scale 600 and gap 10: midPoint 300, outOfSpace 620, startPoint -10, endPoint 310.
        // An odd scale loses a pixel to the halving, which leaves a strip of the base uncovered.
        int outOfSpace = scale +(2 * gridGap);
        int startPoint = -gridGap;
        int endPoint  = outOfSpace/2;

        // This comes after the inputs, so it limits the output to 15 seconds rather than trimming
        // an input.
        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters; this layout scales each clip directly without the crop filters
        commandList.add("-filter_complex");
        // scales[i] is pasted with no separator ahead of the scale text, so it must be empty or
        // end in a comma. setpts restarts each clip at time zero so all tiles play in step. A box
        // placed at a negative offset and widened by the gap pushes its top or left border off the
        // tile. A shared edge then carries only the neighbour's border, and every gap stays one
        // thickness wide.
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+scales[0]+" scale="+(midPoint)+"x"+(midPoint)+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(midPoint)+":height="+(midPoint)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+
                scales[1]+" scale="+(midPoint)+"x"+(midPoint)+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midPoint)+":height="+(outOfSpace/2)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[lowerleft];[2:v] setpts=PTS-STARTPTS,"+
                scales[2]+" scale="+(midPoint)+"x"+(scale)+",drawbox=x=" + (startPoint) + ":y=" + (0) + ":width="+(endPoint)+":height="+(scale)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[upperright];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y="+(midPoint)+"[tmp2];[tmp2][upperright]overlay=x="+(midPoint));

        // The ultrafast preset trades file size for encoding speed. Audio is set to 44.1 kHz
        // stereo at 128 kbit/s.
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

        // Lets ffmpeg use encoders it marks as experimental.
        commandList.add ("-strict");
        commandList.add ("-2");

        commandList.add(outputVideo);

        return commandList;
    }

    /**
     * Lays out five tiles: a full-width strip on top, three squares across the middle, and a
     * full-width strip at the bottom, each a third of the canvas high. Any crop array that is not
     * null needs at least five values, and scales needs five entries.
     */
    public List<String> buildFiveClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, String inputClip3, String inputClip4, float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int gap,String gapColor, float gapTransparency, String[] scales, String outputVideo) {
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        commandList.add(inputClip0);
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + scale + "x" + (scale / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + scale + "x" + (scale / 3);
        }

        commandList.add ("-i");
        commandList.add(inputClip1);

        if (crop1 != null)
        {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = " ,scale=" + (scale / 3) + "x" + (scale / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter1 = " ";
            scaleFilter1 = " scale=" + (scale / 3) + "x" + (scale / 3);
        }


        commandList.add ("-i");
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
        commandList.add(inputClip4);

        if (crop4 != null)
        {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math.abs(crop4[4]);
            scaleFilter4 = " ,scale=" + scale + "x" + (scale / 3);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter4 = " ";
            scaleFilter4 = " scale=" + scale + "x" + (scale / 3);
        }

        int gridGap = gap;
        // With scale 600 and gap 10: EndGap 210, midSectionGap 200, topRightLeftGap 400. The
        // thirds truncate, so scale 640 gives tiles of 213 placed at 213 and 426, which leaves the
        // last column and row of the base showing.
        int EndGap = (scale + (3 * gridGap))/ 3;
        int midSectionGap = scale /3;
        int topRightLeftGap = scale * 2 /3;

        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");

        // Each overlay reads the label produced by the one before it, and later overlays are drawn
        // on top. Renaming a label means changing both the filter that writes it and the one that
        // reads it.
        commandList.add("nullsrc=size=" + scale + "x" + scale + "[base];[0:v] setpts=PTS-STARTPTS," + scales[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(scale)+":height="+(midSectionGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[upperleft];[1:v] setpts=PTS-STARTPTS,"+
                scales[1]+cropFilter1+scaleFilter1+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midSectionGap)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[middleleft];[2:v] setpts=PTS-STARTPTS,"+scales[2]+cropFilter2+scaleFilter2+
                ",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(EndGap)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[center];[3:v] setpts=PTS-STARTPTS,"+
                scales[3]+cropFilter3+scaleFilter3+",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(EndGap)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[middleright];[4:v] setpts=PTS-STARTPTS,"+
                scales[4]+cropFilter4+scaleFilter4+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(scale)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[lowerleft];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y="+(midSectionGap)+"[tmp2];[tmp2][center] overlay=x="+(midSectionGap)+":y="+(midSectionGap)+"[tmp3];[tmp3][middleright]overlay=x="+(topRightLeftGap)+":y="+(midSectionGap)+"[tmp4];[tmp4][lowerleft]overlay=y="+(topRightLeftGap));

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
     * scales needs four entries.
     */
    public List<String> buildFourClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, String inputClip3, float[] crop0, float[] crop1, float[] crop2, float[] crop3, int gap,String gapColor, float gapTransparency, String[] scales, String outputVideo) {
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        commandList.add(inputClip0);
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + (scale) + "x" + (scale / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (scale) + "x" + (scale / 3);
        }


        commandList.add ("-i");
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
        commandList.add(inputClip2);

        if (crop2 != null)
        {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = " ,scale=" + (scale / 2) + "x" + (scale / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter2 = " ";
            scaleFilter2 = " scale=" + (scale / 2) + "x" + (scale / 3);
        }


        commandList.add ("-i");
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


        int gridGap = gap;
        // With scale 600 and gap 10: EndGap 210, midSectionGap 200, topRightLeftGap 400, midPoint
        // 300, endPoint 310.
        int EndGap = (scale + (3 * gridGap))/ 3;
        int midSectionGap = scale /3;
        int topRightLeftGap = scale * 2 /3;

        int midPoint = scale / 2;
        int outOfSpace = scale +(2 * gridGap);
        int endPoint  = outOfSpace/2;

        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");
        // Only the lower-right box moves left as well as up, because it is the only tile with a
        // neighbour on its left.
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+scales[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(scale)+":height="+(midSectionGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+scales[1]+cropFilter1+scaleFilter1+
                ",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(scale)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[upperright];[2:v] setpts=PTS-STARTPTS,"+scales[2]+cropFilter2+scaleFilter2+",drawbox=x=" + (0) + ":y=" + (-gridGap) + ":width="+(midPoint)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+" [lowerleft];[3:v] setpts=PTS-STARTPTS,"+
                scales[3]+cropFilter3+scaleFilter3+",drawbox=x=" + (-gridGap) + ":y=" + (-gridGap) + ":width="+(endPoint)+":height="+(EndGap)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+" [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=y="+(midSectionGap)+" [tmp2];[tmp2][lowerleft] overlay=y="+(topRightLeftGap)+" [tmp3];[tmp3][lowerright] overlay=x="+(midPoint)+":y="+(topRightLeftGap));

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
     * the right. Any crop array that is not null needs at least five values, and scales needs
     * three entries.
     */
    public List<String> buildThreeClipCommand(int scale, String inputClip0, String inputClip1, String inputClip2, float[] crop0, float[] crop1, float[] crop2, int gap,String gapColor, float gapTransparency, String[] scales, String outputVideo) {
        commandList = new LinkedList<String>();

        // Build the Ffmpeg main command...
        commandList.add( ffmpegPath );

        // Overwrite output file if it exists...
        commandList.add ( "-y" );

        commandList.add ("-i");
        commandList.add(inputClip0);
        if (crop0 != null)
        {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = " ,scale=" + (scale/2) + "x" + (scale);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else
        {
            cropFilter0 = " ";
            scaleFilter0 = " scale=" + (scale/2) + "x" + (scale);
        }



        commandList.add ("-i");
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

        // With scale 600 and gap 10: midPoint 300, and outOfSpace 620 makes the right-hand boxes
        // 310 wide, starting at -10.
        int gridGap = gap;
        int midPoint = scale / 2;
        int outOfSpace = scale +(2 * gridGap);
        int startPoint = -gridGap;

        commandList.add("-t");
        commandList.add("00:00:15");


        // Filters
        commandList.add("-filter_complex");
        // The lower-right box is offset on both axes, so neither its left nor its top border lands
        // inside the tile.
        commandList.add("nullsrc=size=" + scale + "x" + scale + " [base];[0:v] setpts=PTS-STARTPTS,"+scales[0]+cropFilter0+scaleFilter0+",drawbox=x=" + (0) + ":y=" + (0) + ":width="+(midPoint)+":height="+(scale)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+" [upperleft];[1:v] setpts=PTS-STARTPTS,"+
                scales[1]+cropFilter1+scaleFilter1+",drawbox=x=" + (startPoint) + ":y=" + (0) + ":width="+(outOfSpace/2)+":height="+(midPoint)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[upperright];[2:v] setpts=PTS-STARTPTS,"+
                scales[2]+cropFilter2+scaleFilter2+",drawbox=x=" + (startPoint) + ":y=" + (startPoint) + ":width="+(outOfSpace/2)+":height="+(outOfSpace/2)+":thickness="+(gap)+":color="+gapColor+"@"+gapTransparency+"[lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=x="+(midPoint)+"[tmp2];[tmp2][lowerright]overlay=x="+(midPoint)+":y="+(midPoint));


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
}
