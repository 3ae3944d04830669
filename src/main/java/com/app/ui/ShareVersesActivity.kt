/*
 * Shows a note's title, footer and text, then shares a PNG snapshot of the button bar to a given
 * app, the default SMS app or the system share sheet. initView fills the views and sends every
 * share button through shareToApp. On first use, shareToApp draws buttonBar into a bitmap, saves
 * it under filesDir and caches the File in imageFile, so later taps reuse that image. Both send
 * paths wrap the file in a FileProvider URI using the authority that initView builds, so initView
 * must run before any share.
 */
package com.app.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.Telephony
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.ShareVersesBinding
import unnamed.AppContext
import unnamed.BaseActivity
import unnamed.LayoutResources
import unnamed.Logger2
import unnamed.NoteShareData
import unnamed.StringResourceIds
import unnamed.TextFormatter
import unnamed.XorCipher
import unnamed.setDebouncedClickListener

/**
 * 用于分发经文
 */
class ShareVersesActivity : BaseActivity<ShareVersesBinding>(LayoutResources.activity_share_verses) {

    /**
     * FileProvider authority, made from decoded parts around packageName; getUriForFile throws if
     * no matching provider is declared.
     */
    private var authority = ""
    /**
     * Cached snapshot; stays null after a failed save, so the next share tries again.
     */
    private var imageFile: File? = null

    companion object {
        @JvmField
        val shareKey: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        /**
         * A null shareData does nothing; otherwise the data travels as a Serializable extra that
         * initView reads back under its own decoded key.
         */
        fun start(context: Context, shareData: NoteShareData?) {
            shareData ?: return
            val bundle = Bundle()
            val key = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            bundle.putSerializable(key, shareData)
            val intent = Intent(context, ShareVersesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        authority = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + packageName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // A missing or wrong-typed extra finishes the activity and returns before any view is
        // filled.
        val shareData = intent?.getSerializableExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) as? NoteShareData ?:
        run { finish(); return }

        binding().titleView.text = shareData.title
        binding().footerView.text = TextFormatter.format(shareData.footer)
        binding().neutralButton.text = shareData.text

        binding().closeButton.setDebouncedClickListener {
            shareToApp(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), binding().closeButton.text.toString(), true)
        }

        binding().messageView.setDebouncedClickListener {
            shareToApp(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), binding().messageView.text.toString(), true)
        }

        binding().positiveButton.setDebouncedClickListener {
            // getDefaultSmsPackage can return null when no default SMS app is set; shareToApp then
            // treats it as blank and uses the system share path.
            val defaultPackage = Telephony.Sms.getDefaultSmsPackage(this@ShareVersesActivity)
            shareToApp(defaultPackage, binding().positiveButton.text.toString(), false)
        }

        binding().negativeButton.setDebouncedClickListener {
            // A null package always takes the system share path, and the empty label is never
            // shown.
            shareToApp(null, "", false)
        }

        binding().subtitleView.setDebouncedClickListener {
            finish()
        }
    }

    /**
     * 绘制视图到位图
     */
    private fun drawViewToBitmap(): Bitmap {
        // buttonBar must already be laid out, since createBitmap rejects a zero width or height.
        val bmp = Bitmap.createBitmap(
            binding().buttonBar.width,
            binding().buttonBar.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        binding().buttonBar.draw(canvas)
        return bmp
    }

    /**
     * 保存位图到文件
     * @param bitmap the bitmap to save
     * @return the saved file, or null if save failed
     */
    private fun saveBitmapToFile(bitmap: Bitmap): File? {
        return try {
            // The mkdirs result is unchecked; if the folder can't be made, FileOutputStream throws
            // an IOException that the catch below handles.
            val dir = File(filesDir, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The name is fixed, so each save overwrites the previous snapshot.
            val file = File(dir, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // PNG is lossless, so the quality value of 100 has no effect.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            file
        } catch (e: IOException) {
            // Only IOException is caught; returning null leaves imageFile unset for the caller.
            Logger2.e(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e)
            null
        }
    }

    /**
     * 分享到应用
     */
    private fun shareToApp(packageName: String?, usedText: String, withQrCode: Boolean) {
        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed, so drawing and writing the file happen on the UI thread.
        lifecycleScope.launch {
            if (imageFile == null) {
                val bitmap = drawViewToBitmap()
                imageFile = saveBitmapToFile(bitmap)
            }

            // For example, negativeButton passes null, so isEmpty is true and launchShareIntent
            // runs; positiveButton with a non-blank package goes to startShareIntent.
            if (TextUtils.isEmpty(packageName)) {
                // 使用系统分享
                launchShareIntent(imageFile)
            } else {
                // 使用指定应用
                startShareIntent(imageFile, packageName!!, usedText, withQrCode)
            }
        }
    }

    /**
     * 启动分享意图
     */
    private fun launchShareIntent(imageFile: File?) {
        imageFile ?: return
        if (!imageFile.exists()) return
        // runCatching swallows any failure, including a bad authority or no matching activity, and
        // only prints the stack trace.
        runCatching {
            val contentUri = FileProvider.getUriForFile(
                this,
                authority,
                imageFile
            )
            val shareIntent = Intent()
            shareIntent.action = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.type = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            shareIntent.putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), contentUri)
            startActivity(shareIntent)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 启动分享意图
     */
    private fun startShareIntent(
        imageFile: File?,
        packageName: String,
        usedText: String,
        withQrCode: Boolean
    ) {
        // With no saved file nothing happens, and no toast is shown.
        if (imageFile != null && imageFile.exists()) {
            val uri = FileProvider.getUriForFile(this, authority, imageFile)
            val intent = Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            intent.type = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            intent.putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.`package` = packageName
            // Pins the intent to the first activity that the package resolves; if there is none,
            // only the package restriction stays.
            if (withQrCode) {
                // 通过查询获得
                val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
                // 这个包下的项目列表
                if (resolveInfoList.isNotEmpty()) {
                    val resolveInfo = resolveInfoList[0].activityInfo
                    val componentName = ComponentName(resolveInfo.packageName, resolveInfo.name)
                    intent.component = componentName
                }
            }

            // Only ActivityNotFoundException is caught; the toast puts usedText, the tapped
            // button's label, into the message.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val noShareAppTip = getString(StringResourceIds.tb_share_no_app_tip, usedText)
                AppContext.showToast(noShareAppTip)
            }
        }
    }
}
