/*
 * Handles a web page's request to pick one image, optionally crop it, and upload it. onAction
 * stores the options, activity and reply callback in fields and opens the system gallery. The
 * picked or cropped image arrives later through onActivityResult, which also stores the web view,
 * so onAction must run first on the same instance. A gallery result is checked and then either
 * sent to the crop screen or stored and uploaded; a crop result is written to a fixed file,
 * uploaded, and optionally followed by an upload of the uncropped original. Replies go through
 * returnCallback on the UI thread, while loading state and the original's URL are pushed into the
 * web view as JavaScript calls.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.base.CustomApplication;
import cc.prinoza.starcrowd.common.camera.PhotoId;
import cc.prinoza.starcrowd.common.camera.SoulTalkSimpleImageCropActivity;
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils;
import cc.prinoza.starcrowd.common.utils.ImageCompressProcessor;
import cc.prinoza.starcrowd.common.utils.ImageUploadUtil;
import cc.prinoza.starcrowd.common.utils.ResourceUploader;
import cc.prinoza.starcrowd.hybrid.WebActionCallback;
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;
import cc.prinoza.starcrowd.utils.ApmLogger;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.baidu.homework.common.utils.DirectoryManager;
import com.baidu.homework.common.work.TaskUtils;
import com.baidu.homework.common.work.Worker;
import com.syronix.common.web.WebView;
import com.syronix.widget.CacheHybridWebView;
import com.dradenor.annotation.FeAction;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import util.FileUtils;
import util.StringUtil;

import imaging.BitmapCodec;
import display.DensityUtils;

@FeAction(name = "imageUpload")
public class SoulTalkImageUploadAction extends WebAction {

    private static final int MAX_SIZE = 500;
    /**
     * Reply codes: 0 means success and 2 an upload failure whose reply still carries the image as
     * base64; the others are error codes passed to WebActionCallback.error.
     */
    private static final int CODE_UP_LOAD_ERROR = 2;
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_GALLERY_CANCEL = 3; //用户主动取消
    private static final int CODE_CROP_CANCELED = 4; // 裁剪时用户主动取消
    private static final int CODE_CROP_NO_IMG = 5; // 裁剪失败，图片为空
    private static final int CODE_NO_PERMISSION = 6; // 没有权限
    private static final int CODE_OTHER = 7; // 其他情况
    /**
     * Options read by onAction; a 1 in the request turns each flag on, and any other value leaves
     * it off.
     */
    private boolean needCrop = false;
    private boolean needOriginImg = false;
    private int needAudit;
    private String type = "";
    private boolean isAvatar = false;
    /**
     * Target size, capped at 500 and set to 500 when missing or 0; only the ratio imgHeight /
     * imgWidth is used, as the aspect of the non-avatar crop.
     */
    private int imgWidth;
    private int imgHeight;

    /**
     * Side length passed to the avatar crop intent.
     */
    public static final int PIC_LENGTH = 640;

    /**
     * The gallery pick, kept so that the uncropped original can still be uploaded after cropping
     * when needOriginImg is set.
     */
    private Uri mUri;
    private String mPath;

    /**
     * Request codes that onActivityResult uses to tell a crop result from a gallery result.
     */
    public static final int REQUEST_CROP_PHOTO = 1003;

    /**
     * 常规图片选择请求code
     **/
    public static final int REQUEST_SYS_GALLERY_CODE = 1004;


    /**
     * Set by onAction; callInSameThread drops every reply while activity is still null.
     */
    private Activity activity;
    private HybridWebView.ReturnCallback returnCallback;
    /**
     * Set on each onActivityResult call and used by the crop worker and by every JavaScript call.
     */
    private WebView webView;

    /**
     * Defaults to on when the request omits it, and is passed to each storeFileAndCreateUrl call.
     */
    private boolean needCheckMinImageSize;

    /**
     * Suffix placed after the PhotoId name, so PhotoId.WEBVIEW maps to the file
     * WEBVIEW_capture_photo.jpg.
     */
    public static final String CAPTURE_PHOTO_NAME = "_capture_photo.jpg"; //拍照（相机）图片


    @Override
    public void onAction(Activity activity, JSONObject jsonObject,
                         HybridWebView.ReturnCallback returnCallback) throws JSONException {
        this.activity = activity;
        this.returnCallback = returnCallback;

        needCrop = jsonObject.optInt("needCrop", 0) == 1;
        isAvatar = jsonObject.optInt("isAvatar", 0) == 1;
        needAudit = jsonObject.optInt("needAudit", 0);
        needOriginImg = jsonObject.optInt("needOriginImg", 0) == 1;
        type = jsonObject.optString("type");
        // For example, imgW 800 becomes 500, a missing imgW becomes 500, and imgW 0 is turned into
        // 500 just below.
        imgWidth = Math.min(jsonObject.optInt("imgW", 500), 500);
        imgHeight = Math.min(jsonObject.optInt("imgH", 500), 500);
        if (imgWidth == 0) imgWidth = 500;
        if (imgHeight == 0) imgHeight = 500;
        needCheckMinImageSize = jsonObject.optInt("needCheckMinImageSize", 1) == 1;
        // Asks for one image under REQUEST_SYS_GALLERY_CODE, and the chosen image comes back
        // through onActivityResult. The lambda only handles denial: it detaches this action from a
        // SoulTalkHyWebActivity's web view and replies CODE_NO_PERMISSION. When permission is
        // granted it does nothing.
        ImageUploadUtil.INSTANCE.selectImages(activity, 1, REQUEST_SYS_GALLERY_CODE,  true, granted -> {
            if (!granted) {
                if (activity instanceof SoulTalkHyWebActivity) {
                    try {
                        ((SoulTalkHyWebActivity) activity).getWebView()
                            .removeAction(SoulTalkImageUploadAction.this);
                    } catch (Exception e) {
                        //ignore
                    }
                }
                ApmLogger.logServiceWithMetrics("image_no_permissions", null, null);
                callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_NO_PERMISSION, "No Permissions"));
            }
            return null;
        });


        // Logged after the selection is requested, together with the full request JSON.
        ApmLogger.logDetails("image_start", null, null, jsonObject);
    }

    /**
     * Returns null when the path names an existing file. A null path gives NOT_RESOLVABLE, with a
     * toast when a context is given; a missing file gives FILE_NOT_FOUND; and any exception during
     * the check gives NOT_RESOLVABLE.
     */
    public static @Nullable
    PickMediaError checkPickMediaError(Activity context, String path) {

        try {
            if (path == null) {
                if (context != null) {
                    Toast.makeText(context, "toastThe image could not be loaded. Please select another image.", Toast.LENGTH_SHORT).show();
                }
                return PickMediaError.NOT_RESOLVABLE;
            }
            File file = new File(path);
            if (!file.exists()) {
                return PickMediaError.FILE_NOT_FOUND;
            }
        } catch (Exception e) {
            return PickMediaError.NOT_RESOLVABLE;
        }

        return null;
    }

    @Override
    public void onActivityResult(Activity activity, HybridWebView webView, int requestCode, int resultCode, Intent data) {
        // webView is stored before dispatch so that startCrop and the upload callbacks can reach
        // it; other request codes go only to the superclass.
        super.onActivityResult(activity, webView, requestCode, resultCode, data);
        this.webView = webView;
        if (requestCode == REQUEST_SYS_GALLERY_CODE) {
            handleGalleryResult(activity, data, resultCode);
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            handleCropResult(activity, data, resultCode);
        }
    }

    /**
     * RESULT_OK with data is validated and then routed to crop or upload; a cancel replies
     * CODE_GALLERY_CANCEL, and any other result replies CODE_OTHER.
     */
    private void handleGalleryResult(Activity activity, Intent data, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                handleGalleryError(PickMediaError.INTENT_DATA_IS_NULL, null);
                return;
            }
            mUri = data.getData();
            activity.getContentResolver().getType(mUri);

            // A path that can't be resolved from the URI is caught as NOT_RESOLVABLE by the check
            // below.
            mPath = PhotoFileUtils.getPathFromUri(mUri);

            final PickMediaError error = checkPickMediaError(activity, mPath);
            if (error != null) {
                handleGalleryError(error, mUri);
                return;
            }
            // A file that fails the size check gets a toast and a CODE_OTHER reply, and is neither
            // cropped nor uploaded.
            if (!ImageCompressProcessor.INSTANCE.isFileSizeValid(new File(mPath), 200)) {
                Toast.makeText(CustomApplication.getApplication(), R.string.sc_image_max_size_2_mb, Toast.LENGTH_SHORT).show();
                callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, "OTHER CANCEL"));
                return;
            }
            if (needCrop) {
                startCrop(activity, mPath);
            } else {
                storeAndSubmitPhoto(activity, mUri, mPath);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_GALLERY_CANCEL, "USER GALLERY CANCEL"));
        } else {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, "OTHER CANCEL"));
        }
    }

    /**
     * Logs the error name, plus the URI when it has text, and shows a toast when an activity is
     * held. It then replies CODE_OTHER with the enum name, such as INTENT_DATA_IS_NULL, as the
     * message.
     */
    private void handleGalleryError(PickMediaError error, Uri uri) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("error", error.name());
        if (uri != null) {
            String errorUrl = uri.toString();
            if (!StringUtil.isEmpty(errorUrl)) {
                hashMap.put("errorUri", errorUrl);
            }
        }
        if (activity != null) {
            Toast.makeText(activity, "The image was not found. Please choose another image.", Toast.LENGTH_SHORT).show();
        }

        ApmLogger.logServiceWithMetrics("image_select_error", hashMap, null);
        callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, error.name()));
    }

    /**
     * Crop results arrive as bytes in the RESULT_DATA_IMAGE_DATA extra; missing bytes, or a file
     * that can't be created, reply CODE_CROP_NO_IMG.
     */
    private void handleCropResult(Activity activity, Intent data, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                handleGalleryError(PickMediaError.INTENT_DATA_IS_NULL, null);
                return;
            }
            ApmLogger.logServiceWithMetrics("image_crop_finish", null, null);

            byte[] imageByte = data.getByteArrayExtra("RESULT_DATA_IMAGE_DATA");
            // The same PhotoId always maps to the same file, so each crop overwrites the one
            // before it.
            File cropped = getPhotoFile(PhotoId.WEBVIEW);
            if (imageByte != null && cropped != null) {
                String photoPath = cropped.getAbsolutePath();
                FileUtils.writeBytes(photoPath, imageByte);
                Uri photoUri = Uri.fromFile(new File(photoPath));
                if (photoUri != null) {
                    storeAndSubmitPhoto(activity, photoUri, photoPath);
                    // The original is uploaded in addition to the crop, and its URL reaches the
                    // page through the uploadImageCallBack JavaScript function rather than through
                    // returnCallback.
                    if (needOriginImg && mUri != null && mPath != null) {
                        storeAndSubmitOriginalPhoto(activity, mUri, mPath);
                    }

                }
            } else {
                callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_CROP_NO_IMG, "CROP_PHOTO imageData is null"));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_CROP_CANCELED, "USER CROP CANCEL"));
        } else {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, "OTHER CANCEL"));
        }
    }


    /**
     * Finds, or creates as an empty file, the file for the id in the IMAGE directory; it returns
     * null only when creating the file throws IOException.
     */
    @Nullable
    public static File getPhotoFile(PhotoId id) {
        File f = new File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.IMAGE),
            id.name() + CAPTURE_PHOTO_NAME);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException ex) {
                return null;
            }
        }
        return f;
    }

    /**
     * Posts the reply to the activity's UI thread.
     */
    private void callInSameThread(Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Enum names are sent to the page as the error message.
     */
    public enum PickMediaError {
        NOT_RESOLVABLE, FILE_NOT_FOUND, INTENT_DATA_IS_NULL, RESULT_CANCELED
    }



    public void startCrop(Activity activity, String imagePath) {
        ApmLogger.logServiceWithMetrics("action_start_crop", null, null);
        Intent intent;
        // Avatars use the fixed 640 side; other images use the screen width and the requested
        // ratio, so imgW 500 and imgH 250 give 0.5.
        if (isAvatar) {
            intent = SoulTalkSimpleImageCropActivity.createCropAvatarIntent(activity, imagePath, PIC_LENGTH,
                true, false);
        } else {
            intent = SoulTalkSimpleImageCropActivity.createCrop169Intent(activity, imagePath, DensityUtils.getScreenWidth(),
                imgHeight * 1.0f / imgWidth, false, false);
        }
        activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
        // Passing 0 for both animations opens the crop screen with no transition.
        activity.overridePendingTransition(0, 0);
        // Registers this action with the web view when it is a CacheHybridWebView. webView is
        // already set here, because onActivityResult stores it before the gallery result reaches
        // startCrop.
        TaskUtils.postWork(new Worker() {
            @Override
            public void work() {
                if (webView != null && webView instanceof CacheHybridWebView) {
                    CacheHybridWebView cacheHybridWebView = (CacheHybridWebView) webView;
                    cacheHybridWebView.putAction(SoulTalkImageUploadAction.this);
                }
            }
        });
    }


    /**
     * Tells the page that loading is 1 and uploads the file. On success it replies with url, code
     * 0 and the base64 image; on failure it replies code 2 and the base64 image. Loading is set
     * back to 0 in both cases, and a null file replies CODE_OTHER.
     */
    private void submitCropPhoto(File processedFile) {
        if (processedFile != null) {
            uploadImageState(true);


            ApmLogger.logServiceWithMetrics("image_upload_start", null, null);
            ResourceUploader.INSTANCE.uploadImage(activity, processedFile, resource -> {
                String bitmapBase64 = BitmapCodec.toBase64(processedFile);
                // A null encoding is sent as an empty string, so img is always a string.
                if (bitmapBase64 == null) bitmapBase64 = "";
                String finalBitmapBase64 = bitmapBase64;
                callInSameThread(() -> new WebActionCallback().createBuilder(returnCallback)
                    .putString("url", resource.url)
                    .putInt("code", CODE_SUCCESS)
                    .putString("img", finalBitmapBase64)
                    .send());
                ApmLogger.logServiceWithMetrics("image_upload_finish", null, null);
                uploadImageState(false);
            }, (errCode, errMsg) -> {
                String bitmapBase64 = BitmapCodec.toBase64(processedFile);
                if (bitmapBase64 == null) bitmapBase64 = "";
                String finalBitmapBase641 = bitmapBase64;
                callInSameThread(() -> new WebActionCallback().createBuilder(returnCallback)
                    .putInt("code", CODE_UP_LOAD_ERROR)
                    .putString("img", finalBitmapBase641)
                    .send());
                ApmLogger.logServiceWithMetrics("image_upload_error", null, null);
                uploadImageState(false);
            }, true);

        } else {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, "OTHER CANCEL"));
        }
    }

    /**
     * Uploads the uncropped image; on success it sends its url and the request's type to
     * uploadImageCallBack, and the failure handler does nothing. A null file replies CODE_OTHER.
     */
    private void submitOriginalPhoto(File file) {
        if (file != null) {
            ResourceUploader.INSTANCE.uploadImage(activity, file, resource -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("url", resource.url);
                    jsonObject.put("type", type);
                    callNativeCallback(webView, "uploadImageCallBack", jsonObject.toString());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }, (errCode, errMsg) -> {
            }, true);
        } else {
            callInSameThread(() -> new WebActionCallback().error(returnCallback, CODE_OTHER, "OTHER CANCEL"));
        }
    }

    /**
     * Both store helpers ignore the message and pass the file, which may be null, to the matching
     * submit method.
     */
    private void storeAndSubmitOriginalPhoto(Activity activity, Uri uri, String photoPath) {
        ImageUploadUtil.INSTANCE.storeFileAndCreateUrl(activity, uri, photoPath, needCheckMinImageSize, (file, message) -> {
            submitOriginalPhoto(file);
            return null;
        });
    }
    private void storeAndSubmitPhoto(Activity activity, Uri uri, String photoPath) {
        ImageUploadUtil.INSTANCE.storeFileAndCreateUrl(activity, uri, photoPath, needCheckMinImageSize, (file, message) -> {
            submitCropPhoto(file);
            return null;
        });

    }


    /**
     * Adds the javascript: prefix and runs on the main thread; if evaluateJavascript throws, the
     * same string is loaded with loadUrl.
     */
    private void evalJsFunction(final WebView webView, String str) {
        final String jsFunction = "javascript:" + str;
        TaskUtils.runWorkOnMain(new Worker() {
            @Override
            public void work() {
                try {
                    webView.evaluateJavascript(jsFunction, null);
                } catch (Exception e) {
                    webView.loadUrl(jsFunction);
                }
            }
        });
    }

    private void uploadImageState(boolean isLoading) {
        int loading;
        if (isLoading) {
            loading = 1;
        } else {
            loading = 0;
        }
        // Sends {"loading":1} or {"loading":0}.
        callNativeCallback(webView, "uploadImageState", "{\"loading\":" + loading + "}");
    }

    /**
     * The && skips the call when the name holds a falsy value, and void(0) makes the expression
     * yield undefined. For example, uploadImageState with {"loading":1} becomes
     * uploadImageState&&uploadImageState({"loading":1});void(0);. Exceptions are dropped.
     */
    public void callNativeCallback(WebView webView, String funcName, String params) {
        try {
            evalJsFunction(webView, funcName + "&&" + funcName + "(" + params + ");void(0);");
        } catch (Exception ignored) {

        }
    }
}
