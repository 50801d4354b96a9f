package com.evnonex.ffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds argument lists for an ffmpeg binary. Each list starts with ffmpegPath and ends with the
 * output file. Nothing here runs them.
 */
public class  FfmpegAndroid extends Activity {

	private String ffmpegPath;
	/**
	 * Every build call assigns a fresh list here, so a list returned earlier is never changed by a
	 * later call.
	 */
	private List<String> commandList;



	/**
	 * Cuts a 15 second clip starting at audioClipStartTime. The extension test is case-sensitive
	 * and only knows all-lower or all-upper "mp3" and "m4a". Anything else, such as "Mp3", takes
	 * the re-encoding branch. Unlike the other builders, this one passes no "-y".
	 */
	public List<String> buildAudioClipArgs(String audioSource, int audioClipStartTime, String fileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-i");
		commandList.add(audioSource);
		if (audioSource.endsWith("mp3") || audioSource.endsWith("MP3")) {
			// Because "-ss" comes after "-i", the seek happens on the output side: the input is
			// read from its start and frames before the start time are dropped.
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			commandList.add("-t");
			commandList.add("15.0");
			// Stream copy keeps the MP3 data as is, so the cut falls on frame boundaries rather
			// than exactly on the requested time.
			commandList.add("-acodec");
			commandList.add("copy");
			
		} else if (audioSource.endsWith("M4A") || audioSource.endsWith("m4a")) {
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			commandList.add("-t");
			commandList.add("15.0");
			commandList.add("-c");
			commandList.add("copy");
		}
		else {
			commandList.add("-ss");
			commandList.add(formatTime(audioClipStartTime));
			commandList.add("-t");
			commandList.add("15.0");
			// Lets ffmpeg use encoders it marks experimental, since this branch re-encodes.
			commandList.add("-strict");
			commandList.add("-2");
		}
		commandList.add(fileName);
		return commandList;
	}

	/** Build options for combining video slide show with music.
		Specify input1 = video, input2 = audio, length = duration of the final file.
		 */
	public List<String> buildVideoWithAudioArgs(String input1, int length,
												String input2, String outputFileName) {

		// Despite the parameter order, the audio file is input 0 and the video is input 1. The
		// "-map" pairs below depend on this order.
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer yes if question asked.
		//Input 1
		commandList.add("-i");
		commandList.add(input2);// input audio file


		//Input 2
		commandList.add("-i");
		commandList.add(input1);//input video file

		commandList.add("-t");
		commandList.add(formatTime(length) + ".0"); //length of final file


		// Takes the first stream of each file: 0:0 from the audio file and 1:0 from the video
		// file. Changing the input order above without changing these would map the wrong streams.
		commandList.add("-map");
		commandList.add("0:0");

		commandList.add("-map");
		commandList.add("1:0");

		commandList.add("-c:v");
		commandList.add("libx264");

		commandList.add("-preset");
		commandList.add("ultrafast");

		// Audio is re-encoded to 44.1 kHz stereo at 128 kbit/s, while video is re-encoded with
		// x264 at its fastest preset.
		commandList.add("-ar");
		commandList.add("44100");

		commandList.add("-ac");
		commandList.add("2");

		commandList.add("-ab");
		commandList.add("128k");


		commandList.add("-strict");
		commandList.add("-2");


		commandList.add(outputFileName); //this output file
		return commandList;
	}






	/**
	 * Writes the first video frame as one JPEG image, with no audio.
	 */
	public List<String> buildThumbnailArgs(String input, String output) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer yes if question asked.

		commandList.add("-i");
		commandList.add(input);//input video file
		commandList.add("-vcodec");
		commandList.add("mjpeg");
		commandList.add("-vframes");
		commandList.add("1");
		commandList.add("-an");
		// The rawvideo muxer writes the MJPEG packet bytes with no container, so the output file
		// is a bare JPEG.
		commandList.add("-f");
		commandList.add("rawvideo");
		commandList.add(output); //this output file
		return commandList;
	}

	/**
	 * Per-clip filter fragments shared by all collage builders and overwritten on each call. Only
	 * the fragments for the clips of the current call hold values that call uses.
	 */
	private String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;

	private String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;

	/**
	 * Scratch values from the most recent crop frame. Each crop block overwrites them before they
	 * are read.
	 */
	float cropX, cropY, cropZ, cropWidth, cropHeight;


	/**
	 * Five-tile collage on a square canvas of side videoLength (L). The left column holds three
	 * (L/2)x(L/3) tiles at y=0, L/3 and 2*(L/3). The right column holds two (L/2)x(L/2) tiles at
	 * x=L/2, y=0 and L/2. With L=600 that gives 300x200 tiles at y=0, 200 and 400, and 300x300
	 * tiles at (300,0) and (300,300). nsStringFilters needs at least five entries, each empty or
	 * ending in a comma, because crop or scale text follows it directly.
	 */
	public List<String> buildFiveClipCollageArgs(int videoLength, String input1, String input2, String input3, String input4, String input5, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], float cropFrame_4[],float cropFrame_5[], int offset, String color, float alpha, String[] nsStringFilters, String outputFileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y");
		commandList.add("-i");
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			// A crop frame needs at least five elements. Elements 0 and 1 give the origin, which
			// is doubled in the crop filter, and elements 3 and 4 give the size. All are made
			// non-negative and truncated to int. For {10.5, 20, z, 300, 200} the filter is
			// "crop=300:200:21:40".
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			// The leading comma chains scale after crop. Without a crop, the else branch leaves
			// the comma off so no empty filter sits between commas.
			scaleFilter0 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/3);
		}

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

		commandList.add("-i");
		commandList.add(input4);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_4 != null){
			cropX = Math.abs(cropFrame_4[0]);
			cropY = Math.abs(cropFrame_4[1]);
			cropZ = Math.abs(cropFrame_4[2]);
			cropWidth = Math.abs(cropFrame_4[3]);
			cropHeight = Math.abs(cropFrame_4[4]);
			scaleFilter3 = " " + "," + "scale=" + (videoLength/2) + "x" + (videoLength/2);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " " + "scale=" + (videoLength/2) + "x" + (videoLength/2);
		}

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

		// nullsrc has no end and the overlays follow it, so this output-side "-t" is what bounds
		// the collage at 15 seconds.
		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + "[base];[0:v] setpts=PTS-STARTPTS," + nsStringFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength/2) + ":height=" + (videoLength/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[upperleft];[1:v] setpts=PTS-STARTPTS," + nsStringFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-offset) + ":width=" + (videoLength/2) + ":height=" + ((videoLength + (offset*3))/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[middleleft];[2:v] setpts=PTS-STARTPTS," + nsStringFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-offset) + ":width=" + (videoLength/2) + ":height=" + ((videoLength + (offset*3))/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[lowerleft];[3:v] setpts=PTS-STARTPTS," + nsStringFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-offset) + ":y=0" + ":width=" + ((videoLength + (offset*2))/2) + ":height=" + (videoLength/2) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[upperright];[4:v] setpts=PTS-STARTPTS," + nsStringFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + (-offset) + ":y=" + (-offset) + ":width=" + ((videoLength + (offset*2))/2) + ":height=" + ((videoLength + (offset*2))/2) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[lowerright];[base][upperleft] overlay [tmp1];[tmp1][middleleft] overlay=y=" + (videoLength/3) +"[tmp2];[tmp2][lowerleft] overlay=y=" + (2 * (videoLength/3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (videoLength/2) + "[tmp4];[tmp4][lowerright]overlay=x=" + (videoLength/2) + ":y=" + (videoLength/2));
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

	//adds a four clip collage.
	public List<String> buildFourClipCollageArgs(int videoLength, String input1, String input2, String input3, String input4, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], float cropFrame_4[], int offset, String color, float alpha, String[] nsStringFilters, String outputFileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //overwrite output without asking.
		commandList.add("-i");
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			scaleFilter0 = " " + "," + "scale=" + (videoLength) + "x" + (videoLength/3);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength) + "x" + (videoLength/3);
		}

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

		commandList.add("-i");
		commandList.add(input4);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_4 != null){
			cropX = Math.abs(cropFrame_4[0]);
			cropY = Math.abs(cropFrame_4[1]);
			cropZ = Math.abs(cropFrame_4[2]);
			cropWidth = Math.abs(cropFrame_4[3]);
			cropHeight = Math.abs(cropFrame_4[4]);
			scaleFilter3 = " " + "," + "scale=" + (videoLength) + "x" + (videoLength/3);
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter3 = " ";
			scaleFilter3 = " " + "scale=" + (videoLength) + "x" + (videoLength/3);
		}

		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// Labels name tiles, not their place. "upperright" lands at (0, L/3) and "lowerleft" at
		// (L/2, L/3); the overlay coordinates decide position.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + nsStringFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength) + ":height=" + (videoLength/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + nsStringFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-offset) + ":width=" + ((videoLength/2)) + ":height=" + ((videoLength + (offset*3))/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + "[upperright];[2:v] setpts=PTS-STARTPTS," + nsStringFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-offset) + ":y=" + (-offset) + ":width=" + ((videoLength + (offset*2))/2) + ":height=" + ((videoLength + (offset*3))/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [lowerleft];[3:v] setpts=PTS-STARTPTS," + nsStringFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y=" + (-offset) + ":width=" + (videoLength) + ":height=" + ((videoLength + (offset*3))/3) + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [lowerright];[base][upperleft] overlay [tmp1];[tmp1][upperright] overlay=y=" + (videoLength/3) + " [tmp2];[tmp2][lowerleft] overlay=x=" + (videoLength/2) + ":y=" + (videoLength/3) +" [tmp3];[tmp3][lowerright] overlay=y=" + (2 * (videoLength/3)));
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

	public List<String> buildThreeClipCollageArgs(int videoLength, String input1, String input2, String input3, float cropFrame_1[], float cropFrame_2[], float cropFrame_3[], int offset, String color, float alpha, String[] nsStringFilters, String outputFileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer just yes to do this, overwrite.

		//Input 1
		commandList.add("-i");
		commandList.add(input1);

		//initialize crop filters if the array exists, otherwise leave them blank because a crop set was not applied.
		if (cropFrame_1 != null){
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			scaleFilter0 = " " + "," + "scale=" + (videoLength/3) + "x" + (videoLength);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + (videoLength/3) + "x" + (videoLength);
		}


		//Input 2
		commandList.add("-i");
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


		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// The two later strips start their box at x=-offset with width (L+3*offset)/3, which hides
		// their left edge. With L=600 and offset=6 each box is 206x600 at x=-6.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + nsStringFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (videoLength/3) + ":height=" + videoLength + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + nsStringFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-offset) + ":y=0" + ":width=" + ((videoLength + (offset*3))/3) + ":height=" + videoLength + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [middleright];[2:v] setpts=PTS-STARTPTS," + nsStringFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-offset) + ":y=0" + ":width=" + ((videoLength + (offset*3))/3) + ":height=" + videoLength + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [upperright];[base][upperleft] overlay [tmp1];[tmp1][middleright] overlay=x=" + (videoLength/3) +"[tmp2];[tmp2][upperright] overlay=x=" + (2 * (videoLength/3)));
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
	public List<String> buildTwoClipCollageArgs(int videoLength, String input1, String input2, float cropFrame_1[], float cropFrame_2[], int offset, String color, float alpha, String[] nsStringFilters, String outputFileName) {
		commandList = new LinkedList<String>();
		commandList.add(ffmpegPath);
		commandList.add("-y"); //answer just yes to do this, overwrite.

		//Input 1
		commandList.add("-i");
		commandList.add(input1);

		if (cropFrame_1 != null){
			cropX = Math.abs(cropFrame_1[0]);
			cropY = Math.abs(cropFrame_1[1]);
			cropZ = Math.abs(cropFrame_1[2]);
			cropWidth = Math.abs(cropFrame_1[3]);
			cropHeight = Math.abs(cropFrame_1[4]);
			scaleFilter0 = " " + "," + "scale=" + videoLength + "x" + (videoLength/2);
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX*2)  + ":" + (int) (cropY*2) ;
		}
		else {
			cropFilter0 = " ";
			scaleFilter0 = " " + "scale=" + videoLength + "x" + (videoLength/2);
		}



		//Input 2
		commandList.add("-i");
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




		commandList.add("-t");
		commandList.add("00:00:15");
		commandList.add("-filter_complex");
		// The second box starts at y=-offset with height (L+2*offset)/2, which hides its top edge
		// against the first tile. With L=600 and offset=6 it is 600x306 at y=-6.
		commandList.add("nullsrc=size=" + videoLength + "x" + videoLength + " [base];[0:v] setpts=PTS-STARTPTS," + nsStringFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + videoLength + ":height=" + (videoLength/2) + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [upperleft];[1:v] setpts=PTS-STARTPTS," + nsStringFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-offset) + ":width=" + videoLength + ":height=" + ((videoLength + (offset*2))/2) + ":thickness=" + offset + ":color=" + color + "@" + alpha + " [lowerleft];[base][upperleft] overlay [tmp1];[tmp1][lowerleft] overlay=y=" + (videoLength/2));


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

}
