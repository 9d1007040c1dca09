/*
 * Handles the "uploadFile" page action: once storage permission is granted, it opens a system
 * picker and copies the chosen content into a temp file. It then checks the file's size, moves the
 * file under an MD5-based name and uploads it. onAction stores fileType, uploadTag, nameCallback
 * and the return callback in fields that openPicker, onActivityResult and submit read later, so a
 * later call replaces the values of an earlier one. The page first receives the original file name
 * through nameCallback, then a name/url/pid result when the upload ends. RequestHolder holds the
 * tag and pending request until either upload callback clears them.
 */
package cc.prinoza.starcrowd.hybrid.actions

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import cc.prinoza.starcrowd.common.CommonPreference
import cc.prinoza.starcrowd.common.camera.ErrorCallback
import cc.prinoza.starcrowd.common.managers.SafeRunner
import cc.prinoza.starcrowd.common.managers.TempFileManager
import cc.prinoza.starcrowd.common.utils.ResourceUploader
import cc.prinoza.starcrowd.hybrid.NativeCallbackHelper
import cc.prinoza.starcrowd.hybrid.WebActionCallback
import com.baidu.homework.activity.web.actions.WebAction
import com.baidu.homework.common.ui.widget.HybridWebView
import com.baidu.homework.common.utils.DirectoryManager
import com.dradenor.annotation.FeAction
import permission.PermissionUtil
import org.json.JSONObject
import util.FileUtils
import preference.PreferenceStore
import dialog.DialogHelper
import java.io.File
import java.io.FileOutputStream

@FeAction(name = "uploadFile")
class UploadFileAction : WebAction() {

    /**
     * Request code handed to startActivityForResult for the picker.
     */
    private val PICKFILE_RESULT_CODE = WebAction.generateRequestCode()
    var returnCallback: HybridWebView.ReturnCallback? = null
    /**
     * A value of 1 limits the picker to openable PDFs; any other value allows any MIME type.
     */
    private var fileType:Int = 0
    /**
     * Copied into RequestHolder.requestCode while the upload is pending.
     */
    private var tag:Int = 0
    private val dialogUtil=DialogHelper()
    /**
     * Name of the page function that receives the original file name; empty skips that call.
     */
    private var callback:String = ""
    override fun onAction(activity: Activity, jsonObject: JSONObject, returnCallback: HybridWebView.ReturnCallback) {
        this.returnCallback = returnCallback
        fileType= jsonObject.optInt("fileType")
        tag = jsonObject.optInt("uploadTag")
        this.callback = jsonObject.optString("nameCallback")
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openPicker(activity)
        } else {
            // The denial handler is empty, so a refused permission leaves the page without any
            // reply.
            PermissionUtil.requestPermissions(activity,
                { openPicker(activity) },
                { strings -> },
                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun openPicker(activity: Activity){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if(fileType==1){
            intent.type = "application/pdf"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
        }
        else{
            intent.type = "*/*"
        }

        activity.startActivityForResult(
            Intent.createChooser(intent, "Choose a Pdf"),
            PICKFILE_RESULT_CODE
        )

    }

    override fun onActivityResult(
        activity: Activity?,
        hybridWebView: HybridWebView?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(activity, hybridWebView, requestCode, resultCode, data)
        // A cancelled pick, or a result without a Uri, returns without replying to the page.
        val selectedFileUri = data?.data ?: return
        // The copy target; renameMd5 later moves this file rather than copying it.
        val tempFile = TempFileManager.instance.createTempFile(null)
        selectedFileUri?.let {
            // The display name is read first so it can go to nameCallback and into the final
            // result; it is empty when the provider has no DISPLAY_NAME.
            val oldName = getFileOldName(it,activity?.contentResolver!!)
            val inputStream = activity.contentResolver?.openInputStream(it)
            inputStream?.use{
                val tempOutputStream = FileOutputStream(tempFile);
                tempOutputStream.use{output-> inputStream.copyTo(output, DEFAULT_BUFFER_SIZE) }
                val size  = tempFile.length();
                // Preference limit in kilobytes, where size/1000 is integer division and a limit
                // of zero or less disables the check; for example, 2,500,000 bytes gives 2500 and
                // is rejected when the limit is 2000.
                var uploadLimit =   PreferenceStore.getInt(CommonPreference.COMMON_FILE_SIZE_UPLOAD_LIMIT)
                if (  size/1000 > uploadLimit &&  uploadLimit > 0) {
                    Toast.makeText(
                        activity,
                        "Upload failed. Maximum file size: 10 MB.",
                        Toast.LENGTH_SHORT
                    ).show()
                    tempFile.delete()
                    return
                }
                // Fixed cap regardless of preferences: 10,000,999 bytes gives 10000 and passes,
                // while 10,001,000 gives 10001 and is rejected. Both size rejections delete the
                // temp file and send nothing to the page.
                if (  size/1000 > 10 * 1000){
                    Toast.makeText(
                         activity,
                         "Upload failed. Maximum file size: 10 MB.",
                         Toast.LENGTH_SHORT
                     ).show()
                    tempFile.delete()
                    return
                }
                // The page's nameCallback gets the original name after the copy and before the upload starts.
                // An exception there is only logged and does not stop the upload.
                if(callback.isNotEmpty()){
                    try {
                        val helper = NativeCallbackHelper()
                        helper.callWithText(hybridWebView!!, callback, oldName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // renameMd5 moves the file into the upload directory; if it returns null, submit
                // returns without uploading.
                if (tempFile.exists()) {
                    submit(activity, renameMd5(tempFile), oldName)
                }
            }
        }
    }

    private fun submit(activity:Activity,file: File?,oldName:String){
        if (file == null) {
            return
        }
        // Both callbacks below reply with the original name and clear RequestHolder once the
        // upload ends.
        var request = ResourceUploader.uploadImage(
            activity, file,{ result ->
                //成功
                SafeRunner.runSafely {
                    // On success the page gets url and pid, each empty when missing; unlike the
                    // error path, this send is wrapped in SafeRunner.runSafely.
                    WebActionCallback().createBuilder(returnCallback!!)
                        .putString("name", oldName)
                        .putString("url", result?.url ?: "")
                        .putString("pid", result?.pid ?: "")
                        .send()
                }
                RequestHolder.requestCode = 0
                RequestHolder.pendingRequest = null
            },
            object : ErrorCallback {
                override fun onError(code: Int, error: String) {
                    // On failure url and pid are sent empty, which is how the page can tell that
                    // the upload failed.
                    WebActionCallback().createBuilder(returnCallback!!)
                        .putString("name", oldName)
                        .putString("url","")
                        .putString("pid", "")
                        .send()
                    RequestHolder.requestCode = 0
                    RequestHolder.pendingRequest = null
                }
            }
        );
        // Set after uploadImage returns, so RequestHolder records the page's uploadTag and request
        // while the upload runs.
        RequestHolder.requestCode = tag
        RequestHolder.pendingRequest = request
    }


    /**
     * Returns null when the input is null or no longer exists; otherwise it returns the target
     * File in the UPLOAD directory without checking the result of renameTo.
     */
    fun renameMd5(fileToRename: File?) : File?{
        if (fileToRename == null || !fileToRename.exists()){
            return null
        }
        val md5FileName = getMd5FileName(fileToRename)
        val fileRenamed = File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.UPLOAD), md5FileName);
        fileToRename.renameTo(fileRenamed);
        return fileRenamed
    }



    /**
     * Reads DISPLAY_NAME from the first row and closes the cursor on every path; it returns an
     * empty string when there is no cursor, no row or no such column.
     */
    private fun getFileOldName(uri: Uri, contentResolver:ContentResolver): String{
        val cursor = contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // Check if the column index is valid
                if (index >= 0) {
                    // Retrieve the file name
                    val name = cursor.getString(index);
                    cursor.close();
                    return name;
                }
            }
            cursor.close();
        }
        return "";
    }

    /**
     * The name is FileUtils.md5 of the file plus a fixed .pdf extension, whatever type was picked.
     */
    private fun getMd5FileName(fileRenamed: File?): String {
        if (fileRenamed!=null){
            return FileUtils.md5(fileRenamed) + ".pdf";
        }
        else{
            return "";
        }
    }
}
