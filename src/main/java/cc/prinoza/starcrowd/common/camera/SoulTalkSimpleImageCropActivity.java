/*
 * Lets the user place an image, from a file path or a passed Bitmap, under a fixed on-screen frame
 * and returns the framed area as compressed bytes. The static factories build an Intent whose
 * extras onCreate reads to size the frame, draw it on the RectangleView and set it as the
 * CropImageView edge. A file is decoded off the UI thread by LoadImageTask, and showCropImage then
 * enables saving through the cropReady flag. SaveCropTask maps the frame onto the source image's
 * own pixel grid, decodes just that region, scales it down and compresses it. The bitmap field is
 * shared by both tasks and replaced as each step finishes.
 */
package cc.prinoza.starcrowd.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.CommonPreference;
import cc.prinoza.starcrowd.common.camera.simplecrop.CropImageView;
import cc.prinoza.starcrowd.common.camera.view.RectangleView;
import cc.prinoza.starcrowd.debug.DebugPreferences;
import cc.prinoza.starcrowd.utils.ApmLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import toast.ToastUtil;
import imaging.BitmapCodec;
import display.DisplayUtils;
import preference.PreferenceStore;
import display.DensityUtils;

public class SoulTalkSimpleImageCropActivity extends Activity {
    /**
     * Computed once at class load from the screen height minus an 83dp strip, so it does not
     * follow later rotation or resize.
     */
    public static final float cropAreaHeight = DensityUtils.getScreenHeight()
            - DensityUtils.dpToPx(83.0F);
    public static final float cropAreaWidth = DensityUtils.getScreenWidth();
    /**
     * Null when the image arrives as an INPUT_BITMAP extra; SaveCropTask uses that null to cut the
     * passed bitmap directly instead of opening a region decoder.
     */
    String inputFilePath;
    /**
     * Upper bound in pixels for the longer side of the saved image; larger crops are scaled down
     * to it.
     */
    int imageWidth;
    /**
     * Compressed output filled by SaveCropTask and sent back under RESULT_DATA_IMAGE_DATA.
     */
    byte[] croppedData;
    /**
     * Caps region decode attempts, so sample sizes run 1, 2, 4 up to 128 before
     * decodeRegionWithRetry gives up.
     */
    private final int maxDecodeAttempts = 8;
    RectangleView rectangleView;
    private boolean isWebp;
    View progressView;
    /**
     * Holds the decoded source until a save replaces it with the cropped and scaled result.
     */
    Bitmap bitmap;
    /**
     * On-screen bounds of the displayed image, captured on the UI thread just before each save.
     */
    RectF imageRect;
    private boolean isAvatar = false;
    CropImageView cropImageView;
    /**
     * Frame in screen coordinates, set once in onCreate; each save works on a copy so this stays
     * unchanged.
     */
    Rect cropRect;
    /**
     * Stays false until CropImageView reports its crop has started, and the save button does
     * nothing until then.
     */
    boolean cropReady = false;

    /**
     * Square frame (ratio type 0) with the avatar outline; the width ratio extra is not set
     * because type 0 always uses 0.9.
     */
    public static Intent createCropAvatarIntent(Activity activity, String filePath, int outputWidth, boolean canScreenshot, boolean isWebp) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_FILE_PATH", filePath);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 0);
        intent.putExtra("INPUT_PHOTO_CROP_IS_AVATAR", true);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        return intent;
    }

    /**
     * Ratio type 2: frame width is 0.9 of the area width, and its height is that width multiplied
     * by cropWidthHeightRatio.
     */
    public static Intent createCrop169Intent(Activity activity, String filePath, int outputWidth, float cropWidthHeightRatio, boolean canScreenshot, boolean isWebp) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_FILE_PATH", filePath);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 2);
        intent.putExtra("INPUT_PHOTO_CROP_WIDTH_HEIGHT_RATIO", cropWidthHeightRatio);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        intent.putExtra("INPUT_PHOTO_CROP_WIDTH_RATIO", 0.9f);
        return intent;
    }

    public static Intent createCropIntent(Activity activity, String filePath, int outputWidth, boolean canScreenshot, boolean isWebp) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_FILE_PATH", filePath);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 0);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        intent.putExtra("INPUT_PHOTO_CROP_WIDTH_RATIO", 0.9f);
        return intent;
    }

    /**
     * The bitmap travels as a Parcelable extra, so no file path is set and the save cuts pixels
     * from this bitmap.
     */
    public static Intent createCropIntent(Activity activity, Bitmap bitmap, int outputWidth, boolean canScreenshot, boolean isWebp, boolean isAvatar) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_BITMAP", bitmap);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 0);
        intent.putExtra("INPUT_PHOTO_CROP_IS_AVATAR", isAvatar);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        return intent;
    }

    /**
     * Ratio type 1: widthRatio and heightRatio are fractions of the crop area's width and height,
     * applied independently.
     */
    public static Intent createRatioCropIntent(Activity activity, String filePath, int outputWidth, float widthRatio, float heightRatio, boolean canScreenshot, boolean isWebp, boolean isAvatar) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_FILE_PATH", filePath);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 1);
        intent.putExtra("INPUT_PHOTO_CROP_WIDTH_RATIO", widthRatio);
        intent.putExtra("INPUT_PHOTO_CROP_HEIGHT_RATIO", heightRatio);
        intent.putExtra("INPUT_PHOTO_CROP_IS_AVATAR", isAvatar);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        return intent;
    }

    public static Intent createRatioCropIntent(Activity activity, String filePath, int outputWidth, float widthRatio, float heightRatio, boolean canScreenshot, boolean isWebp) {
        Intent intent = new Intent(activity, SoulTalkSimpleImageCropActivity.class);
        intent.putExtra("INPUT_FILE_PATH", filePath);
        intent.putExtra("INPUT_GET_IMAGE_WIDTH", outputWidth);
        intent.putExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 1);
        intent.putExtra("INPUT_PHOTO_CROP_WIDTH_RATIO", widthRatio);
        intent.putExtra("INPUT_PHOTO_CROP_HEIGHT_RATIO", heightRatio);
        intent.putExtra("INPUT_CAN_SCREENSHOT", canScreenshot);
        intent.putExtra("INPUT_IS_WEBP", isWebp);
        return intent;
    }

    @Override
    public void onBackPressed() {
        try {
            // Marks the result as cancelled with an empty Intent before the default back handling
            // finishes the activity.
            setResult(RESULT_CANCELED, new Intent());
        } catch (Exception ignore) {
        }
        super.onBackPressed();
    }

    private int cropRatioType;
    private float cropWidthRatio;
    private float cropHeightRatio;
    private float cropWidthHeightRatio;
    private boolean canScreenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApmLogger.logServiceWithMetrics("action_crop_page_show", null, null);
        cropReady = false;
        // Hides the status bar so the crop area matches the screen-height-based frame computed in
        // cropAreaHeight.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_crop);
        cropImageView = findViewById(R.id.cropImageView);
        rectangleView = findViewById(R.id.rectangleView);
        cropImageView.setCropCircle(false);
        progressView = findViewById(R.id.progress);
        progressView.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cropReady) {
                    return;
                }
                progressView.setVisibility(View.VISIBLE);
                new SaveCropTask().execute();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    onBackPressed();
                }
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            inputFilePath = intent.getStringExtra("INPUT_FILE_PATH");
            bitmap = intent.getParcelableExtra("INPUT_BITMAP");
            // Falls back to the stored PHOTO_WIDTH preference when the caller gave no output
            // width.
            imageWidth = intent.getIntExtra("INPUT_GET_IMAGE_WIDTH", PreferenceStore.getInt(CommonPreference.PHOTO_WIDTH));
            cropRatioType = intent.getIntExtra("INPUT_PHOTO_CROP_RATIO_TYPE", 0);
            cropWidthRatio = intent.getFloatExtra("INPUT_PHOTO_CROP_WIDTH_RATIO", 0.5f);
            cropHeightRatio = intent.getFloatExtra("INPUT_PHOTO_CROP_HEIGHT_RATIO", 0.5f);
            canScreenshot = intent.getBooleanExtra("INPUT_CAN_SCREENSHOT", true);
            cropWidthHeightRatio = intent.getFloatExtra("INPUT_PHOTO_CROP_WIDTH_HEIGHT_RATIO", 1);
            isWebp = intent.getBooleanExtra("INPUT_IS_WEBP", false);
            isAvatar = intent.getBooleanExtra("INPUT_PHOTO_CROP_IS_AVATAR", false);
        }
        // Blocks screenshots and screen capture with FLAG_SECURE unless the caller allows them or
        // the debug preference "screenshot" is on.
        if (!canScreenshot && !new DebugPreferences(CustomApplication.getApplication()).getBoolean("screenshot", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // These are half-extents: the frame spans twice each value around the area centre, and an
        // unknown ratio type leaves both at zero, giving an empty frame.
        float showCropWidth = 0;
        float showCropHeight = 0;
        switch (cropRatioType) {
            case 0: {
                // Example with a 1080-pixel-wide area: 0.9 × 1080 / 2 = 486, so the frame runs
                // from 54 to 1026 across and is 972 tall.
                showCropWidth = 0.9f * cropAreaWidth / 2f;
                showCropHeight = showCropWidth;
                break;
            }
            case 1: {
                showCropWidth = cropWidthRatio * cropAreaWidth / 2f;
                showCropHeight = cropHeightRatio * cropAreaHeight / 2f;
                break;
            }
            case 2: {
                showCropWidth = cropWidthRatio * cropAreaWidth / 2f;
                showCropHeight = showCropWidth * cropWidthHeightRatio;
                break;
            }
        }
        // Centred in the crop area; with a 1800-pixel-tall area and half-extent 486 the top is 414
        // and the bottom 1386.
        cropRect = new Rect((int) (cropAreaWidth / 2 - showCropWidth), (int) (cropAreaHeight / 2 - showCropHeight), (int) (cropAreaWidth / 2 + showCropWidth), (int) (cropAreaHeight / 2 + showCropHeight));
        rectangleView.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        rectangleView.invalidate();
        if (isAvatar) {
            rectangleView.drawAvatarOutline();
        }
        // The image view needs the same rectangle as its edge so the user can drag the image to
        // fill the drawn frame.
        cropImageView.setEdge(cropRect);
        Point screenSize = DisplayUtils.getScreenSize(this);
        // Decode limit is the screen's pixel count, for example 1080 × 1920 = 2,073,600, so a
        // large file is decoded sampled down.
        final int maxDecodeSize = screenSize.x * screenSize.y;
        if (bitmap == null) {
            new LoadImageTask().execute(inputFilePath, String.valueOf(maxDecodeSize));
        } else {
            showCropImage();
        }
    }

    /**
     * Decodes the file at params[0] within the pixel limit in params[1]; run from onCreate, and
     * again with half the limit after an OutOfMemoryError while saving.
     */
    private class LoadImageTask extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            String inputFilePath = params[0];
            int maxDecodeSize = Integer.valueOf(params[1]);
            try {
                bitmap = BitmapCodec.decodeSampledBitmap(new File(inputFilePath), maxDecodeSize);
            } catch (OutOfMemoryError outOfMemoryError) {
                ToastUtil.show(SoulTalkSimpleImageCropActivity.this, "图片加载失败，请重试", false);
            } catch (Exception e) {
                ToastUtil.show(SoulTalkSimpleImageCropActivity.this, "图片加载失败，请重试", false);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A missing or recycled bitmap means decoding failed, so the screen closes without a
            // result set, which reads as cancelled.
            if (bitmap != null && !bitmap.isRecycled()) {
                try {
                    showCropImage();
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finishSafely();
            }
        }
    }

    void finishSafely() {
        if (isFinishing()) {
            return;
        }
        finish();
    }

    void showCropImage() {
        // Avoids touching views once the activity is finishing, which can happen when a decode
        // completes late.
        if (isFinishing()) return;
        progressView.setVisibility(View.GONE);
        cropImageView.setImageBitmap(bitmap);
        // The callback is the only place cropReady turns true.
        cropImageView.startCrop(new Runnable() {
            @Override
            public void run() {
                cropReady = true;
            }
        });
    }

    /**
     * Builds the crop result off the UI thread and, on success, finishes with RESULT_OK.
     */
    private class SaveCropTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read here because onPreExecute runs on the UI thread, where reading the view's
            // geometry belongs.
            imageRect = cropImageView.getCurrentRect();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                ApmLogger.logServiceWithMetrics("action_do_crop", null, null);
                // Copy so the shared frame stays intact for later saves; the next lines clip the
                // copy to where the frame overlaps the displayed image.
                Rect mCrop = new Rect(cropRect);
                mCrop.left = (int) (mCrop.left > imageRect.left ? mCrop.left : imageRect.left);
                mCrop.right = (int) (mCrop.right < imageRect.right ? mCrop.right : imageRect.right);
                mCrop.top = (int) (mCrop.top > imageRect.top ? mCrop.top : imageRect.top);
                mCrop.bottom = (int) (mCrop.bottom < imageRect.bottom ? mCrop.bottom : imageRect.bottom);
                //用原图比例裁
                Point originSize = inputFilePath == null
                        ? new Point(bitmap.getWidth(), bitmap.getHeight())
                        : BitmapCodec.getImageSize(inputFilePath);
                final int originWidth = originSize.x;
                final int originHeight = originSize.y;
                RectF showRatio = new RectF();
                // Turns the clipped frame into fractions of the displayed image: left and top as
                // offsets from its origin, right and bottom first stored as margins from its far
                // edges.
                showRatio.left = (mCrop.left - imageRect.left) / imageRect.width();
                showRatio.top = (mCrop.top - imageRect.top) / imageRect.height();
                showRatio.right = 1 - (mCrop.right - imageRect.left) / imageRect.width();
                showRatio.bottom = 1 - (mCrop.bottom - imageRect.top) / imageRect.height();
                RectF decodeRatio = new RectF();
                decodeRatio.left = showRatio.left;
                decodeRatio.top = showRatio.top;
                // Converts the right and bottom margins back into fractions from the origin, so
                // all four values are positions from 0 to 1.
                decodeRatio.right = 1 - showRatio.right;
                decodeRatio.bottom = 1 - showRatio.bottom;
                // Example: a displayed image 1080 wide at left 0 with the frame from 54 to 1026
                // gives 0.05 and 0.95, which on a 4000-pixel original become 200 and 3800.
                mCrop.left = (int) (decodeRatio.left * originWidth);
                mCrop.right = (int) (decodeRatio.right * originWidth);
                mCrop.top = (int) (decodeRatio.top * originHeight);
                mCrop.bottom = (int) (decodeRatio.bottom * originHeight);
                // Truncation and rounding can push edges just outside the original, so each edge
                // is clamped to the image bounds.
                mCrop.left = Math.max(mCrop.left, 0);
                mCrop.top = Math.max(mCrop.top, 0);
                mCrop.right = Math.min(mCrop.right, originWidth);
                mCrop.bottom = Math.min(mCrop.bottom, originHeight);

                // The shareable flag is true; the decoder reads only the requested region rather
                // than loading the full image.
                BitmapRegionDecoder regionDecoder = inputFilePath == null
                        ? null : BitmapRegionDecoder.newInstance(inputFilePath, true);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Decodes only the cropped region at full resolution first. Each OutOfMemoryError
                // halves the resolution. A bitmap passed without a file is cut directly.
                try {
                    bitmap = regionDecoder == null
                            ? Bitmap.createBitmap(bitmap, mCrop.left, mCrop.top, mCrop.width(), mCrop.height())
                            : decodeRegionWithRetry(bitmap, regionDecoder, mCrop, options, maxDecodeAttempts);
                } finally {
                    if (regionDecoder != null) {
                        regionDecoder.recycle();
                    }
                }

                // decodeRegion can return null; the result still reports true, and onPostExecute
                // treats a null bitmap as failure.
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    if (bitmapWidth > imageWidth || bitmapHeight > imageWidth) {
                        //根据最长边缩小
                        int newBitmapWidth = BitmapCodec.scaleToFit(imageWidth, imageWidth, bitmapWidth, bitmapHeight);
                        int newBitmapHeight = BitmapCodec.scaleToFit(imageWidth, imageWidth, bitmapHeight, bitmapWidth);
                        // Forced to at least 1 because Bitmap.createScaledBitmap rejects a zero or
                        // negative size.
                        if (newBitmapWidth <= 0) {
                            newBitmapWidth = 1;
                        }
                        if (newBitmapHeight <= 0) {
                            newBitmapHeight = 1;
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                newBitmapWidth,
                                newBitmapHeight, true);
                    }
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Quality 90 in JPEG or WEBP as the caller chose.
                    bitmap.compress(getCompressFormat(), 90, outputStream);
                    croppedData = outputStream.toByteArray();
                }
                return true;
            } catch (FileNotFoundException e) {
                return false;
            } catch (IOException e) {
                return false;
            } catch (OutOfMemoryError outOfMemoryError) {
                // Frees the current bitmap and reloads the source at half the screen pixel count,
                // for example 1,036,800 for 1080 × 1920, so the user can try again.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                Point screenSize = DisplayUtils.getScreenSize(SoulTalkSimpleImageCropActivity.this);
                final int maxDecodeSize = (screenSize.x * screenSize.y) / 2;
                final LoadImageTask loadImageTask = new LoadImageTask();
                final String[] args = new String[]{inputFilePath, String.valueOf(maxDecodeSize)};
                // AsyncTask.execute has to be called from the UI thread, so the reload is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadImageTask.execute(args);
                    }
                });
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Success needs both a true result and a non-null bitmap; otherwise a toast appears
            // and the progress view hides so the user can retry.
            if (aBoolean && bitmap != null) {
                ApmLogger.logServiceWithMetrics("action_finish_crop", null, null);
                Intent intent = new Intent();
                // Restricts the result Intent to this app's own package.
                intent.setPackage(SoulTalkSimpleImageCropActivity.this.getPackageName());
                intent.putExtra("RESULT_DATA_IMAGE_DATA", croppedData);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(SoulTalkSimpleImageCropActivity.this, "The image crop failed. Please select another image.", false);
                progressView.setVisibility(View.GONE);
            }
        }
    }

    // Retries the region decode with a doubled sample size after each OutOfMemoryError
    Bitmap decodeRegionWithRetry(Bitmap bitmap, BitmapRegionDecoder regionDecoder, Rect mCrop, BitmapFactory.Options options, int remainAttempts) throws Exception {
        // Reached after maxDecodeAttempts failures; the generic Exception is caught in
        // SaveCropTask.doInBackground, which returns false.
        if (remainAttempts <= 0) {
            throw new Exception();
        }
        try {
            return regionDecoder.decodeRegion(mCrop, options);
        } catch (OutOfMemoryError outOfMemoryError) {
            // Doubling inSampleSize halves each side of the decoded region, so each retry needs
            // about a quarter of the previous memory.
            options.inSampleSize *= 2;
            return decodeRegionWithRetry(bitmap, regionDecoder, mCrop, options, remainAttempts - 1);
        }
    }

    private Bitmap.CompressFormat getCompressFormat() {
        // JPEG unless the caller passed INPUT_IS_WEBP as true.
        return isWebp ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

}
