package app.photoshow;

import android.app.Activity;

import cc.prinoza.starcrowd.common.camera.PhotoId;
import cc.prinoza.starcrowd.common.network.SoulTalkPicture;
import cc.prinoza.starcrowd.common.photo.core.PhotoFileUtils;

import app.network.ResultCallback;

import com.android.volley.Request;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.net.NetError;

import java.io.File;

/**
 * Uploads the photo captured under a photo id as a picture of the app's server.
 */
public class PhotoConfig {

    /**
     * Uploads the captured photo; the callback gets the stored picture, or null if the photo is
     * missing or the upload fails. The returned request can be cancelled; null if nothing was sent.
     */
    public Request<?> upload(Activity activity, PhotoId photoId, final ResultCallback<SoulTalkPicture> callback) {
        File file = PhotoFileUtils.getCapturePhotoFile(photoId);
        if (activity == null || file == null || !file.isFile()) {
            if (callback != null) {
                callback.callback(null);
            }
            return null;
        }
        return Net.post(activity, SoulTalkPicture.Input.buildInput(), "image", file,
                new Net.SuccessListener<SoulTalkPicture>() {
                    @Override
                    public void onResponse(SoulTalkPicture response) {
                        if (callback != null) {
                            callback.callback(response);
                        }
                    }
                }, new Net.ErrorListener() {
                    @Override
                    public void onErrorResponse(NetError netError) {
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                });
    }
}
