/*
 * Hosts the customer-service web page in an AgentWeb view, loaded from the "service_url" extra,
 * and connects the page's media requests to native Android. Device-resource requests from the page
 * are granted only when their origin matches the service URL's scheme, host and port. A
 * file-chooser request is kept as filePathCallback and turned into a video recording or an image
 * pick/capture by launchCapture. The result is then delivered back to the page from
 * onActivityResult. The activity lifecycle is forwarded to AgentWeb's webLifeCycle, and a
 * camera-permission prompt follows once the page starts loading.
 */
package com.example.gemdungeon.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.PermissionUtils
import com.example.gemdungeon.R
import com.example.gemdungeon.databinding.ActivityServiceBinding
import com.example.gemdungeon.ui.base.BaseActivity
import com.example.gemdungeon.utils.SoftInputAdjuster
import com.gyf.immersionbar.ktx.statusBarHeight
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.welsalix.databinding.delegate.viewBinding
import com.welsalix.databinding.page.DataBindingConfig
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * @des 联系客服
 */
class ServiceActivity : BaseActivity() {
    /**
     * Null until initView builds the web view, so the lifecycle forwarders below do nothing before
     * that.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Pending answer to the page's file chooser. It is set in onShowFileChooser and reset to null
     * after a result is delivered, so each callback is answered at most once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * File Uri the camera writes the photo to; used as the selected file when a successful image
     * result comes back without a data Intent.
     */
    private var photoUri: Uri? = null
    val dataBinding: ActivityServiceBinding by viewBinding { _: ActivityServiceBinding -> }
    /**
     * Empty when the extra is missing; isServiceOrigin then finds no host and denies every
     * permission request.
     */
    private var serviceUrl = ""

    companion object {
        /**
         * Request codes tell onActivityResult which launch in launchCapture produced the result.
         */
        const val REQUEST_IMAGE_CAPTURE = 10011
        const val REQUEST_VIDEO_CAPTURE = 10022
    }

    override fun initParameters(bundle: Bundle?) {
        super.initParameters(bundle)
        serviceUrl = bundle?.getString("service_url") ?: ""
    }

    /**
     * BaseActivity hook; it forwards to AgentWeb and does nothing until agentWeb exists.
     */
    override fun pauseAgentWeb() {
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun resumeAgentWeb() {
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_service)
    }

    override fun initData() {
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        val adjuster = SoftInputAdjuster.create(this) // 创建实例
        adjuster.attachListener() // 启动监听
        val statusBarHeight = this.statusBarHeight
        // Sizes the top view to the status bar height so the content below starts beneath the
        // status bar.
        dataBinding.top.layoutParams = (dataBinding.top.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.height = statusBarHeight
        }

        // 创建 AgentWeb 实例并保存引用
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(dataBinding.serviceWeb, LinearLayoutCompat.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(object : WebChromeClient() {
                // A null request is ignored; otherwise every requested resource is granted or
                // denied together, based on the origin check.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) return
                    val origin = request.origin
                    if (isServiceOrigin(origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // 保存回调
                    this@ServiceActivity.filePathCallback = filePathCallback
                    val acceptTypes = fileChooserParams?.acceptTypes
                    if (acceptTypes?.size!! > 0) {
                        launchCapture(acceptTypes!![0])
                    }

                    // Returning true tells the WebView the chooser is handled here, so the stored
                    // callback must be answered later from onActivityResult.
                    return true
                }
            })
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(serviceUrl)
        // Runs after the page load has started. It only asks for the permission and does not hold
        // back the page.
        checkCameraPermission()
    }

    /**
     * Same origin means equal scheme and host, ignoring case, plus an equal port. A service URL
     * without a port has port -1, so an origin that names port 443 explicitly does not match it.
     */
    private fun isServiceOrigin(origin: Uri?): Boolean {
        val service = Uri.parse(serviceUrl)
        if (origin == null || service.host.isNullOrEmpty()) return false
        return origin.scheme.equals(service.scheme, ignoreCase = true) &&
                origin.host.equals(service.host, ignoreCase = true) &&
                origin.port == service.port
    }

    // 通知媒体扫描器更新媒体库
    private fun scanMediaFile() {
        // Asks the media scanner to index photoUri so the new picture shows up in the gallery.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = photoUri
        this@ServiceActivity.sendBroadcast(scanIntent)
    }

    // 启动相应的拍摄操作
    private fun launchCapture(mimeType: String) {
        // Any type containing "video" records video; every other type, including an empty one,
        // goes to the image branch.
        if (mimeType.contains("video")) {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // Quality 1 asks the camera app for high-quality video.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE)
        } else {
            // The photo path is the public Pictures directory plus "IMG_", the formatted current
            // time, and ".jpg".
            val DCIM = Environment.getExternalStorageDirectory().toString() +
                    File.separator +
                    Environment.DIRECTORY_PICTURES +
                    File.separator
            val fileName =
                "IMG_${
                    DateFormat.format(
                        "yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA)
                    )
                }.jpg"

            val path = DCIM + fileName
            // photoUri is remembered so the capture result can fall back to it when the camera
            // returns no data Intent; the camera itself is handed the file through the app's
            // FileProvider, as it may not be given a file Uri.
            photoUri = Uri.fromFile(File(path))
            // The gallery picker is the chooser's main target and the camera is offered as an
            // extra option; both report back under REQUEST_IMAGE_CAPTURE.
            val selectionIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "$packageName.fileprovider", File(path))
            )

            val chooserIntent = Intent.createChooser(selectionIntent, "Image Chooser")
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(takePictureIntent)
            )

            startActivityForResult(chooserIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    // 处理照片捕获结果
    private fun handleCaptureResult(resultCode: Int, data: Intent?) {
        // A non-OK result yields null, which tells the page the selection was cancelled. On OK, a
        // missing data Intent means the camera wrote to photoUri. Otherwise the Uri returned by
        // the picker is used, and a data Intent without a Uri yields null.
        val results: Array<Uri>? = if (resultCode == RESULT_OK) {
            // Runs for every OK result, including a gallery pick, and broadcasts the photoUri set
            // by the latest image launch.
            scanMediaFile()
            if (data == null) {
                arrayOf(photoUri!!)
            } else {
                data.data?.let { arrayOf(it) }
            }
        } else {
            null
        }

        // Clearing the callback afterwards means a later image result with no pending chooser
        // reaches the error tip instead.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    /**
     * Each branch answers and clears filePathCallback only while one is pending; other request
     * codes are left to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 使用 when 语句处理不同的请求码
        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // 确保 filePathCallback 不为空
                if (filePathCallback != null) {
                    // 处理照片捕获结果
                    handleCaptureResult(resultCode, data)
                } else {
                    // Reached when an image result arrives with no pending chooser callback.
                    PopTip.show("发生错误")
                }
            }

            REQUEST_VIDEO_CAPTURE -> {
                // 确保回调不为空
                if (filePathCallback != null) {
                    // 从 Intent 中获取视频的 URI
                    var result: Uri? = data?.data
                    // 检查结果码是否为 OK
                    if (resultCode != RESULT_OK) {
                        // A cancelled or failed recording discards any returned Uri, so the page
                        // receives null.
                        result = null
                    }

                    // 如果结果不为空，则将其传递给 filePathCallback
                    if (result != null) {
                        filePathCallback?.onReceiveValue(arrayOf(result))
                    } else {
                        // 如果结果为空，则传递 null
                        filePathCallback?.onReceiveValue(null)
                    }

                    // 清空回调，使其不再指向先前的回调对象
                    filePathCallback = null
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and lets AgentWeb tear down its web view along with the
        // activity.
        agentWeb?.webLifeCycle?.onDestroy()
    }

    /**
     * onPause and onResume forward to AgentWeb the same way pauseAgentWeb and resumeAgentWeb do.
     */
    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    // 检查相机权限
    private fun checkCameraPermission() {
        // The dialog appears only while the camera permission is not granted. It cannot be
        // dismissed by back or outside taps, and only OK starts the system permission request.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            MessageDialog.show(
                getString(R.string.sweet_hint),
                "应用使用相机拍摄上传照片",
                getString(R.string.ok),
                getString(R.string.cancel)
            ).setOkButtonClickListener { _, _ ->
                // 在这里触发相机权限请求
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA
                    ), 1024
                )
                false
            }.setCancelable(false)
        }
    }
}
