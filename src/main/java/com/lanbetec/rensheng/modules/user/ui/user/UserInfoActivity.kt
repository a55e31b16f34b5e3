/*
 * Shows the user's profile rows, lets the user replace the avatar and displays the size of an
 * image disk cache. Tapping the avatar opens an action sheet, which requests runtime permissions
 * and launches the Matisse picker with cropping. onActivityResult then takes the first chosen path
 * and uploads that file. Profile text comes from UserData.userInfo, bound once at setup and again
 * whenever the observer delivers a change. The cache size is computed once at setup by walking the
 * cache folder recursively.
 */
package com.lanbetec.rensheng.modules.user.ui.user

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import androidx.lifecycle.Observer
import com.lanbetec.rensheng.modules.user.R
import com.lanbetec.rensheng.modules.user.api.UserApi
import com.matisse.Matisse
import com.matisse.MimeType
import com.matisse.entity.CaptureStrategy
import com.matisse.widget.CropImageView
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import ezy.handy.extension.showToast
import ezy.ui.dialog.ActionSheetDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import java.io.File
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_user_info.*
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.loadCircle
import me.dradalin.framework.extenstion.request
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.extenstion.view.setupToolbar
import me.dradalin.framework.network.ApiClient
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.MatisseImageEngine
import me.dradalin.framework.util.PermissionRationale
import okhttp3.MediaType
import okhttp3.RequestBody

@Suppress("DEPRECATION")
class UserInfoActivity : ArchActivity(R.layout.activity_user_info) {
    /**
     * Opens the picker for a single JPEG or PNG, from the gallery or with camera capture, cropped
     * around a 600x600 px focus. Captured files are shared through the "$packageName.fileprovider"
     * authority. Request code 26 matches the onActivityResult branch that uploads the result.
     */
    private fun startImagePicker(isCamera: Boolean) {
        Matisse.from(this)
            .choose(
                mutableSetOf(MimeType.JPEG, MimeType.PNG),
                false
            )
            .capture(isCamera)
            .captureStrategy(CaptureStrategy(true, "$packageName.fileprovider"))
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Theme_Matisse)
            .isCrop(true)
            .cropFocusWidthPx(600)
            .cropFocusHeightPx(600)
            .cropStyle(CropImageView.Style.RECTANGLE)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.8f)
            .spanCount(2)
            .imageEngine(MatisseImageEngine())
            .forResult(26)
    }

    private fun requestMediaPermissions(isCamera: Boolean) {
        AndPermission.with(this)
            .runtime()
            .permission(
                if (isCamera) {
                    arrayOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
                }
            )
            .rationale(PermissionRationale())
            .onGranted { startImagePicker(isCamera) }
            .onDenied { showToast("权限请求失败") }
            .start()
    }

    private fun showAvatarSourceDialog() {
        ActionSheetDialog(this, arrayOf("相册", "拍照")).run {
            setDimAmount(0.5f)
            // Position 1 is the second entry, which selects camera capture; any other position
            // opens the gallery.
            setOnItemClickListener { position, _ ->
                requestMediaPermissions(position == 1)
            }
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not RESULT_OK, including a cancelled picker, is dropped before the
        // request code is examined.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            24,
            26 -> {
                if (data == null) return
                val result = Matisse.obtainPathResult(data)
                if (result.isNullOrEmpty()) return
                // Only the first path is uploaded, which matches maxSelectable(1) in the picker.
                uploadAvatar(result[0])
            }
            50001 -> {
                // For code 50001 the camera permission is checked again; if it is still missing,
                // the toast lists that permission's readable names, one per line.
                if (AndPermission.hasPermissions(this, Permission.CAMERA)) {
                    startImagePicker(true)
                } else {
                    showToast(
                        "授权失败：" + "\n\n" + Permission.transformText(
                            this,
                            Permission.CAMERA
                        ).joinToString(separator = "\n")
                    )
                }
            }
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.setupToolbar(this)
        btn_clean.text = getCacheSizeText(this@UserInfoActivity)
        ll_avatar.click {
            showAvatarSourceDialog()
        }

        txt_nickname.route("user/edit/nickname")
        btn_phone.route("user/phone")
        btn_alipay.route("user/alipay")
        btn_aboutus.route("app/about")
        btn_logout.route("logout")
        btn_privacy.route("user/privacy")
        // The observer rebinds the rows on every user info change; the direct call at the end
        // fills them from the current value.
        UserData.userInfo.observe(this, Observer { bindUserInfo(it) })

        btn_clean.click {

        }

        bindUserInfo(UserData.userInfo.value)
    }

    private fun uploadAvatar(path: String) {
        val body = RequestBody.create(
            MediaType.parse("image/jpeg"), File(path)
        )
        // Success only shows a toast here; img_avatar is redrawn through bindUserInfo when
        // UserData.userInfo emits a new value.
        ApiClient.create(null, UserApi::class.java).uploadAvatar(body)
            .request(this) {
                showToast("头像提交成功")
            }
    }

    private fun bindUserInfo(info: UserInfo) {
        img_avatar.loadCircle(info.avatar)
        txt_nickname.text = info.nickname
        btn_phone.text = info.phone
        // The alipay row shows a fixed label when isIdentified is true and is empty otherwise.
        btn_alipay.text = if (info.isIdentified) "已绑定" else ""
    }

    private fun getCacheSizeText(context: Context): String {
        return try {
            // Measures only the image_manager_disk_cache folder under the app cache dir; any error
            // is logged and an empty label is returned.
            val cacheDir = context.cacheDir.toString() + "/image_manager_disk_cache"
            formatSizeMb(computeDirSize(File(cacheDir)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun computeDirSize(dir: File): Long {
        var size: Long = 0
        try {
            // Sums file lengths recursively through subfolders. If listFiles() returns null, as
            // for a missing folder, forEach throws, the exception is logged and the sum so far is
            // returned, so a missing cache reads as 0.
            dir.listFiles().forEach { file ->
                size += if (file.isDirectory) {
                    computeDirSize(file)
                } else {
                    file.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    private fun formatSizeMb(size: Long): String {
        // Divides by 1048576 (1024 × 1024) and rounds half-up to two decimals; for example,
        // 1572864 bytes gives 1.5, printed as 1.50MB.
        val newValue = BigDecimal((size / 1048576.0).toString())
            .setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString()
        return newValue + "MB"
    }

    companion object
}
