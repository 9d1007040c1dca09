/*
 * Serves a web page's image requests. uploadImage takes the photo already captured under the
 * WEBVIEW photo id and either reports its local path or uploads it and reports the server's pid,
 * size and url. openCamera asks for the camera permission, and on refusal shows a dialog that
 * leads to the system settings. Results are first put into a JSONObject and then turned into a
 * FetchImgResultModel by parseResultModel. The single field pendingRequest holds the upload in
 * flight, so that cancelling the waiting dialog can stop it.
 */
package cc.prinoza.starcrowd.hybrid;

import app.photoshow.PhotoConfig;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.common.camera.PhotoId;
import cc.prinoza.starcrowd.common.network.SoulTalkPicture;
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils;

import app.network.ResultCallback;

import com.android.volley.Request;
import com.baidu.homework.common.ui.dialog.core.AlertController;
import com.baidu.homework.common.ui.dialog.core.DialogModifier;
import com.syronix.export.FetchImgResultModel;
import com.syronix.export.FetchImgToAppModel;

import dialog.DialogBuilder;
import dialog.DialogHelper;

import hybridprovider.FetchImageCallback;
import hybridprovider.FetchImageProvider;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionUtil;

import permissionkit.Action;
import permissionkit.Permissions;
import permissionkit.SettingRequest;

import ui.ActivityUtils;

public class FetchImageHandler implements FetchImageProvider {

    /**
     * Set when an upload starts and cleared in that upload's callback; the waiting dialog's cancel
     * listener reads it to cancel the request.
     */
    private Request pendingRequest;

    /**
     * Copies the page's fetch options into a JSONObject under keys of the same names. If a put
     * throws, the keys added so far are kept and this partial object is still returned, so the
     * result is never null.
     */
    private JSONObject buildFetchParams(FetchImgToAppModel fetchImgToAppModel) {
        JSONObject params = new JSONObject();
        try {
            params.put("width", fetchImgToAppModel.getWidth());
            params.put("height", fetchImgToAppModel.getHeight());
            params.put("quality", fetchImgToAppModel.getQuality());
            params.put("fixRatio", fetchImgToAppModel.getFixRatio());
            params.put("needCrop", fetchImgToAppModel.getNeedCrop());
            params.put("maxWidth", fetchImgToAppModel.getMaxWidth());
            params.put("maxHeight", fetchImgToAppModel.getMaxHeight());
            params.put("tipImg", fetchImgToAppModel.getTipImg());
            params.put("cameraType", fetchImgToAppModel.getCameraType());
            // uploadImage reads this key back: a value of 1 reports the file path without
            // uploading.
            params.put("local", fetchImgToAppModel.getLocal());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Reads whichever keys are present. The opt getters give "" for a missing string and 0 for a
     * missing int, so the local-path case yields an empty pid and url with zero size, and an
     * upload with no picture yields empty or zero fields everywhere.
     */
    private FetchImgResultModel parseResultModel(JSONObject data) {
        FetchImgResultModel result = new FetchImgResultModel();
        result.setFilePath(data.optString("filePath"));
        result.setPid(data.optString("pid"));
        result.setWidth(data.optInt("width"));
        result.setHeight(data.optInt("height"));
        result.setUrl(data.optString("url"));
        return result;
    }

    @Override
    public void uploadImage(Activity activity, FetchImgToAppModel fetchImgToAppModel, final FetchImageCallback callback) {
        JSONObject fetchImgParams = buildFetchParams(fetchImgToAppModel);
        PhotoId photoId = PhotoId.WEBVIEW;
        File file = PhotoFileUtils.getCapturePhotoFile(photoId);

        // If no captured file exists for WEBVIEW, the method does nothing and never calls the
        // callback, so the capture must be saved before this is called.
        if (file.exists()) {
            // With local set to 1, the file's path is reported as a success right away, with no
            // dialog and no upload.
            if (fetchImgParams != null && fetchImgParams.optInt("local", 0) == 1) {
                Uri localResultFile = Uri.fromFile(file);
                try {
                    JSONObject data = new JSONObject();
                    data.put("filePath", localResultFile.getPath());

                    if (callback != null) {
                        callback.fetchImgCallback(true, parseResultModel(data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            PhotoConfig photoConfig = new PhotoConfig();
            final DialogHelper toastUtil = new DialogHelper();
            // The waiting dialog can be cancelled, and cancelling it cancels the pending upload
            // request if one is set.
            toastUtil.showWaitingDialog(activity, null, "发送中...", true, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (pendingRequest != null) {
                        pendingRequest.cancel();
                    }
                }
            });
            // The returned request is stored so that the cancel listener above can reach it.
            pendingRequest = photoConfig.upload(activity, photoId, new ResultCallback<SoulTalkPicture>() {
                @Override
                public void callback(SoulTalkPicture soulTalkPicture) {
                    // A null picture still reports true to the callback, but with an empty pid and
                    // nothing else, so the empty pid is the only sign that the upload brought back
                    // no picture.
                    if (soulTalkPicture != null) {
                        try {
                            JSONObject pictureObj = new JSONObject();
                            pictureObj.put("pid", soulTalkPicture.pid);
                            pictureObj.put("width", soulTalkPicture.width);
                            pictureObj.put("height", soulTalkPicture.height);
                            pictureObj.put("url", soulTalkPicture.url);
                            if (callback != null) {
                                callback.fetchImgCallback(true, parseResultModel(pictureObj));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            JSONObject pictureObj = new JSONObject();
                            pictureObj.put("pid", "");
                            if (callback != null) {
                                callback.fetchImgCallback(true, parseResultModel(pictureObj));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs after both branches, so the waiting dialog is closed once a result
                    // arrives; clearing the field keeps a later cancel from touching a request
                    // that has finished.
                    toastUtil.dismissWaitingDialog();
                    pendingRequest = null;
                }
            });
        }
    }

    @Override
    public void openCamera(final Activity activity, int requestCode, int resultCode, final FetchImgToAppModel fetchImgToAppModel, final FetchImageCallback callback) {
        // Returns at once if the activity is finishing, so no dialog is attached to a window that
        // is going away.
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }
        final String[] requestedPermissions = new String[]{Manifest.permission.CAMERA};
        new Object() {
            void request() {
                // Only CAMERA is requested; the second action is the one that shows the
                // permission-off dialog.
                PermissionUtil.request(activity, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        PhotoConfig photoConfig = new PhotoConfig();
                    }
                }, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The dialog cannot be cancelled by back or by touching outside it, so the
                        // user has to pick one of its two buttons.
                        final DialogHelper toastUtil = new DialogHelper();
                        DialogBuilder dialog = toastUtil.createDialog(activity);
                        RelativeLayout layout = (RelativeLayout) View.inflate(activity, R.layout.modulecamera_camera_dialog_view, null);
                        TextView tip = (TextView) layout.findViewById(R.id.txt_tip_content);
                        tip.setText("相机权限未开启\r\n请去系统设置打开权限");
                        dialog.setView(layout)
                                .setTitle("温馨提示")
                                .setLeftButton("取消")
                                .setRightButton("去设置")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setModifier(new DialogModifier() {
                                    @Override
                                    protected void modifyContentView(AlertController alert, View dialog) {
                                        // The left button is found inside the dialog's content
                                        // view and given its own rounded background.
                                        View btnLeft = dialog.findViewById(R.id.btn_left);
                                        btnLeft.setBackgroundResource(R.drawable.photoshow_bg_dialog_whiteradius_btn_left);
                                    }
                        }).setButtonClickListener(new DialogHelper.ButtonClickListener() {
                            @Override
                            public void OnLeftButtonClick() {

                            }

                            @Override
                            public void OnRightButtonClick() {
                                // Opens the system settings screen through the permission kit;
                                // onReturn is empty, so coming back does not re-check the
                                // permission, and the dialog is dismissed right after the settings
                                // screen is started.
                                Permissions.with(activity).runtime()
                                        .setting()
                                        .setCallback(new SettingRequest.Callback() {
                                            @Override
                                            public void onReturn() {

                                            }
                                        }).start();
                                toastUtil.dismissDialog();
                            }
                        }).show();
                    }
                }, requestedPermissions);
            }
        }.request();
    }
}
