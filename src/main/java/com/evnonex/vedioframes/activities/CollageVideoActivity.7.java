package com.evnonex.vedioframes.activities;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.f;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;
import com.evnonex.vedioframes.views.PanZoomView;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        com.kbeanie.multipicker.api.a.b {

    private static int CROP_REQUEST_CODE = 300;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    int apiLevel;
    FrameLayout frameLayout;
    Animation animation;
    ImageView imageView;
    private Context context;
    /**
     * Selects the slot, 1 to 5, that an imported clip goes to. Any other value imports the frame
     * into no slot.
     */
    private int canvasHeight;
    private int borderWidth = 1;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fourthLayout;
    private LinearLayout fifthLayout;

    private String firstInput = null;
    private String imagePath2 = null;
    private String thirdInput = null;
    private String fourthInput = null;
    private String fifthInput = null;
    /**
     * Rotation filter prefixes per slot at index canvasHeight minus 1. An empty string means no
     * rotation.
     */
    private String[] imagePaths = new String[5];

    private byte[] firstBitmapBytes = null;
    private byte[] frameBytes2 = null;
    private byte[] frameBytes3 = null;
    private byte[] fourthBitmapBytes = null;
    private byte[] fifthBitmapBytes = null;

    /**
     * Holds the five clip paths and the output target for one collage export.
     */
    private class CollageExportTask extends AsyncTask<Void, String, String> {
        private f progressDialog;
        List<String> command = null;
        private String firstPath = null;
        private String imagePath2 = null;
        private String imagePath3 = null;
        private String fourthPath = null;
        private String fifthPath = null;

        String output;
        boolean running = true;
        /**
         * Copied when the task is built, so later changes to borderWidth do not reach a running
         * export.
         */
        int frameSize = borderWidth;

        Float playbackSpeed = 1.0f;

        private CollageExportTask(String firstPath, String imagePath2, String imagePath3, String fourthPath, String fifthPath, String output) {
            this.firstPath = firstPath;
            this.imagePath2 = imagePath2;
            this.imagePath3 = imagePath3;
            this.fourthPath = fourthPath;
            this.fifthPath = fifthPath;
            this.output = output;
        }

        private void logExitCode(int exitCode) {
            Log.i("exit code >>>>>>>>..", exitCode + "");
        }

        /**
         * Reads the stream to its end and hands each line to parseProgress as it arrives. The
         * whole text is logged once at the end.
         */
        private void logStream(InputStream inputStream) {
            BufferedReader bufferedReader = null;
            StringBuilder process_data_info = new StringBuilder();
            try {
                String s;
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while ((s = bufferedReader.readLine()) != null) {
                    process_data_info.append(s);
                    process_data_info.append("\n");
                    parseProgress(s);
                }
                if (bufferedReader != null) bufferedReader.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i("process_data_info >>>", process_data_info.toString());
        }

        /**
         * Returns the pan, zoom and crop size of the view in this layout, using the clip's real
         * size when it can be read.
         */
        private float[] computeCropRect(LinearLayout layout, String imagePath) throws IOException {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            int frameWidth = 0;
            int frameHeight = 0;
            try {
                mediaMetadataRetriever.setDataSource(imagePath);
                frameWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                frameHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                mediaMetadataRetriever.release();
                frameWidth = 0;
                frameHeight = 0;
            }
            // Result layout: 0 and 1 are the pan offsets, 2 is the scale, and 3 and 4 are the crop
            // width and height in clip pixels.
            float[] crop = new float[5];
            PanZoomView view = null;
            // Only the last child counts, so the most recently added PanZoomView wins. The layout
            // must hold at least one child, and that child must be a PanZoomView for the cast.
            for (int i = 0; i < layout.getChildCount(); i++) {
                view = (PanZoomView) layout.getChildAt(i);
            }
            crop[0] = view.getPosX(); //panX
            crop[1] = view.getPosY(); //panY
            crop[2] = view.getScaleFactor();
            // When the metadata cannot be read the size falls back to the visible area, so the
            // crop then covers exactly what the view shows.
            if (frameWidth == 0) {
                frameWidth = (int) (view.getViewWidth() / crop[2]);
            }
            if (frameHeight == 0) {
                frameHeight = (int) (view.getViewHeight() / crop[2]);
            }
            // Width is the smaller of the clip width and the visible width in clip pixels.
            // Example: a 600-pixel view at scale 2 shows 300 pixels, so a 1920-wide clip gives 300
            // and a 200-wide clip gives 200.
            if (frameWidth >= view.getViewWidth() / crop[2]) {
                crop[3] = view.getViewWidth() / crop[2];
            } else {
                // Truncated to whole pixels here, while the branch above keeps the fraction.
                crop[3] = (int) frameWidth;
            }
            if (frameHeight >= view.getViewHeight() / crop[2]) {
                crop[4] = view.getViewHeight() / crop[2];
            } else {
                crop[4] = (int) frameHeight;
            }


            if (mediaMetadataRetriever != null) mediaMetadataRetriever.release();
            return crop;
        }

    }

    /**
     * Grabs a frame from a clip, works out the clip's rotation prefix, then shows the frame in the
     * selected slot.
     */
    private class FrameTask extends AsyncTask<String, Void, Bitmap> {
        String videoPath = null;
        Context context;
        private f progressDialog;

        public FrameTask(String videoPath, Context context) {
            this.videoPath = videoPath;
            this.context = context;
        }

        private String extractRotation(String imagePath) throws IOException {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(imagePath);
            String rotation = mediaMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            mediaMetadataRetriever.release();
            return rotation;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            // Created on demand so the thumbnail command has a folder to write into.
            File path = new File(AppUtils.TEMP_FOLDER_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            // A fixed name means each import overwrites the previous frame file.
            String filePath = path + "/videoFrame.png";
            int imageWith = 0;
            int imageHeight = 0;
            try {
                List<String> thumbnailCommands = buildThumbnailArgs(videoPath, filePath);
                Process process = new ProcessBuilder().command(thumbnailCommands).start();

                // Starts non-zero so an interrupted wait counts as a failed extraction. Then there
                // is no bitmap, both sizes stay 0, none of the rotation branches below fire, and
                // the slot's prefix stays empty.
                int exitCode = 1;
                try {
                    // Blocks this background thread until the thumbnail command exits.
                    exitCode = process.waitFor();
                } catch (Exception e) {
                }

                if (exitCode == 0) {
                    bitmap = BitmapFactory.decodeFile(filePath);
                    // A null decode throws here and lands in the outer catch with both sizes still
                    // 0.
                    imageWith = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pick the transpose filter that undoes the clip's recorded rotation for the selected slot
            if (canvasHeight == 1) {
                // Reset first so an earlier import's rotation never carries over into this slot.
                imagePaths[0] = "";
                // Set before the lookup because extractRotation reads this field.
                firstInput = videoPath;
                if (imageHeight > imageWith) {
                    // The rotation metadata key exists only from API 17. Older devices compare the
                    // decoded width against the file's bounds instead.
                    if (apiLevel < 17) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            // Both values come from the same PNG, so they normally match and no
                            // rotation is added.
                            if (imageWith == options.outWidth) {
                                imagePaths[0] = "";
                            } else {
                                // Every prefix ends with a comma so the next filter can be
                                // appended directly after it.
                                imagePaths[0] = "transpose=1,";
                            }
                            // The frame file is deleted only on this path. Other paths leave it
                            // for the next import to overwrite.
                            new File(filePath).delete();
                        } catch (Exception e) {
                            imagePaths[0] = "transpose=1,";
                        }

                    } else {
                        try {
                            // A null or non-numeric rotation makes parseInt throw, and portrait
                            // clips then default to one quarter turn. A rotation of 0 keeps the
                            // empty prefix.
                            String rotation = extractRotation(firstInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[0] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[0] = "transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                // Three quarter turns make a 270-degree turn.
                                imagePaths[0] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[0] = "transpose=1,";
                        }

                    }
                }
                // Portrait clips were handled above, so this block covers landscape clips on API
                // 17 and up. Square frames take neither branch.
                if (apiLevel >= 17) {
                    if (imageWith > imageHeight) {
                        try {
                            String rotation = extractRotation(firstInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[0] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                // Here 180 maps to two steps, a half turn, while the portrait
                                // branch uses a single step.
                                imagePaths[0] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[0] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            // Landscape clips with an unreadable rotation get no transpose, unlike
                            // portrait ones.
                            imagePaths[0] = "";
                        }


                    }
                }
            } else if (canvasHeight == 2) {
                imagePaths[1] = "";
                imagePath2 = videoPath;
                if (imageHeight > imageWith) {
                    if (apiLevel < 17) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWith == options.outWidth) {
                                imagePaths[1] = "";
                            } else {
                                imagePaths[1] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            imagePaths[1] = "transpose=1,";
                        }


                    } else {
                        try {
                            String rotation = extractRotation(imagePath2);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[1] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[1] = "transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[1] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[1] = "transpose=1,";
                        }
                    }
                }
                if (apiLevel >= 17) {
                    if (imageWith > imageHeight) {
                        try {
                            String rotation = extractRotation(imagePath2);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[1] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[1] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[1] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[1] = "";
                        }


                    }
                }

            } else if (canvasHeight == 3) {
                imagePaths[2] = "";
                thirdInput = videoPath;
                if (imageHeight > imageWith) {
                    if (apiLevel < 17) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWith == options.outWidth) {
                                imagePaths[2] = "";
                            } else {
                                imagePaths[2] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            imagePaths[2] = "transpose=1,";
                        }


                    } else {
                        try {
                            String rotation = extractRotation(thirdInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[2] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[2] = "transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[2] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[2] = "transpose=1,";
                        }


                    }
                }
                if (apiLevel >= 17) {
                    if (imageWith > imageHeight) {
                        try {
                            String rotation = extractRotation(thirdInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[2] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[2] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[2] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[2] = "";
                        }


                    }
                }


            } else if (canvasHeight == 4) {
                imagePaths[3] = "";
                fourthInput = videoPath;
                if (imageHeight > imageWith) {
                    if (apiLevel < 17) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWith == options.outWidth) {
                                imagePaths[3] = "";
                            } else {
                                imagePaths[3] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            imagePaths[3] = "transpose=1,";
                        }

                    } else {
                        try {
                            String rotation = extractRotation(fourthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[3] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[3] = "transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[3] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[3] = "transpose=1,";
                        }


                    }
                }
                if (apiLevel >= 17) {
                    if (imageWith > imageHeight) {
                        try {
                            String rotation = extractRotation(fourthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[3] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[3] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[3] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[3] = "";
                        }


                    }
                }

            } else if (canvasHeight == 5) {
                imagePaths[4] = "";
                fifthInput = videoPath;
                if (imageHeight > imageWith) {
                    if (apiLevel < 17) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWith == options.outWidth) {
                                imagePaths[4] = "";
                            } else {
                                imagePaths[4] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            imagePaths[4] = "transpose=1,";
                        }

                    } else {
                        try {
                            String rotation = extractRotation(fifthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[4] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[4] = "transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[4] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[4] = "transpose=1,";
                        }

                    }
                }
                if (apiLevel >= 17) {
                    if (imageWith > imageHeight) {
                        try {
                            String rotation = extractRotation(fifthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                imagePaths[4] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                imagePaths[4] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                imagePaths[4] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            imagePaths[4] = "";
                        }

                    }
                }


            }


            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The dialog was created in onPreExecute, which always runs before this.
            progressDialog.dismiss();
            // Stays null when bitmap is null, because compress then throws into the empty catch.
            // The slot still gets a view.
            byte[] frameBytes = null;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                frameBytes = bos.toByteArray();
            } catch (Exception e) {
            }
            // Each import appends a new view. Since computeCropRect reads only the last one,
            // re-importing into a slot replaces the crop source.
            if (canvasHeight == 1) {
                firstLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                firstLayout.addView(view);
                firstBitmapBytes = frameBytes;
            } else if (canvasHeight == 2) {
                secondLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                secondLayout.addView(view);
                frameBytes2 = frameBytes;
            } else if (canvasHeight == 3) {
                thirdLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                thirdLayout.addView(view);
                frameBytes3 = frameBytes;
            } else if (canvasHeight == 4) {
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                fourthLayout.setBackgroundColor(Color.WHITE);
                fourthLayout.addView(view);
                fourthBitmapBytes = frameBytes;
            } else if (canvasHeight == 5) {
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                fifthLayout.setBackgroundColor(Color.WHITE);
                fifthLayout.addView(view);
                fifthBitmapBytes = frameBytes;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new f.a(context)
                    .a("Importing Video")
                    .i(CollageVideoActivity.this.context.getResources().getColor(R.color.white))
                    .b(CollageVideoActivity.this.context.getResources().getColor(R.color.textColorSecondary))
                    .c(R.string.please_wait)
                    .d(CollageVideoActivity.this.context.getResources().getColor(R.color.textColorSecondary))
                    .b(false)
                    .a(false)
                    .c();
        }
    }
}
