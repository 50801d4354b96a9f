package com.evnonex.ffmpeg;

import android.app.Activity;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile three or four clips onto one square canvas, with a
 * coloured border around each tile.
 */
public class FfmpegAndroid extends Activity {

	private String ffmpegPath;

	private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3;

	private String cropFilter0, cropFilter1, cropFilter2, cropFilter3;

	/**
	 * These fields are filled from indices 0-4 of a bounds array. After a call they hold the
	 * values of the last input that had bounds.
	 */
	float cropX, cropY, cropZ, cropWidth, cropHeight; //0-4

	private List<String> commandList;

	/**
	 * Input 0 fills the top half, input 1 the lower-left two thirds and input 2 the lower-right
	 * third of a videoSize square. With 600 that is 600x300 at (0,0), 400x300 at (0,300) and
	 * 200x300 at (400,300). Integer division makes the tiles meet exactly only when videoSize
	 * divides by 6.
	 */
	public List<String> buildThreeClipGridCommand2(int videoSize, String video1, String video2, String video3, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		// Each call makes a new list, so a list returned earlier is not changed by later calls.
		// The crop and scale fields are overwritten on every call.
		commandList = new LinkedList<String>();
		// The list starts with the executable path, followed by the arguments in order.
		commandList.add(ffmpegPath);

		// -y overwrites OutputVideo without asking.
		commandList.add("-y");

		commandList.add("-i");
		commandList.add(video1);
		// A non-null bounds array needs at least 5 entries. filters needs one entry per input,
		// pasted straight after "setpts=PTS-STARTPTS,", so each entry is empty or ends with a
		// comma. A null entry becomes the text "null".
		if(boundsVideo1 != null){
			// Math.abs drops the sign, so -10 crops the same as 10.
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			// The leading comma chains scale after the crop. The else branch has no crop before
			// it, so it leaves the comma out.
			scaleFilter0 = " ,scale=" + (videoSize) + "x" +  (videoSize / 2);
			// Only the x and y offsets are doubled, and the casts truncate. Bounds {10.7, 20, 0,
			// 300, 200} give "crop=300:200:20:40".
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize) + "x" +  (videoSize / 2);
		}

		commandList.add("-i");
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			scaleFilter1 = " ,scale=" + (videoSize*2)/3 + "x" +  (videoSize / 2);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize*2)/3 + "x" +  (videoSize / 2);
		}

		commandList.add("-i");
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

		// As an output option, this caps the result at 15 seconds. The nullsrc canvas has no end
		// of its own.
		commandList.add("-t");
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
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

		// Lets ffmpeg use encoders it marks as experimental.
		commandList.add("-strict");
		commandList.add("-2");

		commandList.add(OutputVideo);

		return commandList;

	}


	/**
	 * Four full-height strips, each videoSize/4 wide, sit left to right at x = 0, v/4, v/2 and
	 * 3v/4, whatever their pad labels say. With 600 that is 150 px each at 0, 150, 300 and 450.
	 * Strips 2-4 start the box at -t with width (v+4t)/4, so with t=4 it is 154 wide from -4 to
	 * 150 and their left edge is hidden.
	 */
	public List<String> buildFourClipGridCommand2(int videoSize, String video1, String video2, String video3, String video4, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, float[] boundsVideo4, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		commandList.add(video1);
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			scaleFilter0 = " ,scale=" + (videoSize/4) + "x" +  (videoSize);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize/4) + "x" +  (videoSize);
		}

		commandList.add("-i");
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
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// Each setpts=PTS-STARTPTS resets the clip's timestamps to zero, so all clips start
		// together in the overlays. The [n:v] indices follow the order of the -i arguments.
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
	 * Input 0 fills the left half at full height. Input 1 is v/2 x 2v/3 at (v/2,0), and input 2 is
	 * v/2 x v/3 at (v/2,2v/3). With 600 that gives 300x600, 300x400 and 300x200 at (300,400).
	 * Input 1 hides its left border edge, and input 2 hides its left and top edges.
	 */
	public List<String> buildThreeClipCornerCommand(int videoSize, String video1, String video2, String video3, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		commandList.add(video1);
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
		commandList.add(video2);
		if(boundsVideo2 != null){
			cropX = Math.abs(boundsVideo2[0]);
			cropY = Math.abs(boundsVideo2[1]);
			cropZ = Math.abs(boundsVideo2[2]);
			cropWidth = Math.abs(boundsVideo2[3]);
			cropHeight = Math.abs(boundsVideo2[4]);
			scaleFilter1 = " ,scale=" + (videoSize/2) + "x" +  (videoSize*2/3);
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter1 = " ";
			scaleFilter1 = " scale=" + (videoSize/2) + "x" +  (videoSize*2/3);
		}

		commandList.add("-i");
		commandList.add(video3);
		if(boundsVideo3 != null){
			cropX = Math.abs(boundsVideo3[0]);
			cropY = Math.abs(boundsVideo3[1]);
			cropZ = Math.abs(boundsVideo3[2]);
			cropWidth = Math.abs(boundsVideo3[3]);
			cropHeight = Math.abs(boundsVideo3[4]);
			scaleFilter2 = " ,scale=" + (videoSize/2) + "x" +  (videoSize/3);
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter2 = " ";
			scaleFilter2 = " scale=" + (videoSize/2) + "x" +  (videoSize/3);
		}

		commandList.add("-t");
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// The last overlay puts input 2 at (v/2, 2v/3), directly under input 1, whose height is
		// 2v/3.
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
	 * Four full-width bands of v x v/4 are stacked at y = 0, v/4, v/2 and 3v/4. Bands 2-4 start
	 * the box at y=-t with height (v+4t)/4, which hides their top edge.
	 */
	public List<String> buildFourClipStackCommand(int videoSize, String video1, String video2, String video3, String video4, float[] boundsVideo1, float[] boundsVideo2, float[] boundsVideo3, float[] boundsVideo4, int borderThickness, String borderColor, float alpha, String[] filters, String OutputVideo) {

		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);

		commandList.add("-y");

		commandList.add("-i");
		commandList.add(video1);
		if(boundsVideo1 != null){
			cropX = Math.abs(boundsVideo1[0]);
			cropY = Math.abs(boundsVideo1[1]);
			cropZ = Math.abs(boundsVideo1[2]);
			cropWidth = Math.abs(boundsVideo1[3]);
			cropHeight = Math.abs(boundsVideo1[4]);
			scaleFilter0 = " ,scale=" + (videoSize) + "x" +  (videoSize/4);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX * 2) + ":" + (int)(cropY * 2) ;
		}else{
			cropFilter0 = " ";
			scaleFilter0 = " scale=" + (videoSize) + "x" +  (videoSize/4);
		}

		commandList.add("-i");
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
		commandList.add("00:00:15");

		commandList.add("-filter_complex");
		// The overlay y offsets must match the scale heights (videoSize/4) so the bands neither
		// overlap nor leave gaps.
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

}
