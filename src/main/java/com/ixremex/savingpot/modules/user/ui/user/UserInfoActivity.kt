/*
 * Shows the signed-in user's profile, routes each row to its own screen, and keeps the rows
 * current by observing UserData. The voice switch reads and writes a stored preference. Changing
 * the avatar runs in order: an action sheet, then a runtime permission request, then the Matisse
 * picker with a 400 by 400 crop, then onActivityResult, which takes the first picked path.
 * uploadAvatar then posts that file and pushes the returned avatar into UserData, whose observer
 * redraws the screen. If a permission is permanently denied, the system settings screen opens, and
 * its result retries a camera capture only if camera permission is now held.
 */
package com.ixremex.savingpot.modules.user.ui.user

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixremex.savingpot.modules.user.R
import com.ixremex.savingpot.modules.user.api.UserService
import com.elvishew.xlog.XLog
import com.matisse.Matisse
import com.matisse.MimeType
import com.matisse.entity.CaptureStrategy
import com.matisse.widget.CropImageView
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import de.hdodenhof.circleimageview.CircleImageView
import ezy.handy.extension.toast
import ezy.handy.preference.PreferenceBoolean
import ezy.ui.dialog.ActionSheetDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import ezy.ui.widget.ThreeTextView
import java.io.File
import me.dradalin.framework.UserData
import me.dradalin.framework.adapter.DefaultRationale
import me.dradalin.framework.adapter.Glide4Engine
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.extenstion.view.route
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import okhttp3.MediaType
import okhttp3.RequestBody

class UserInfoActivity : ArchActivity(R.layout.activity_user_info) {
    companion object {
        /**
         * Request code for the permission settings screen, handled in onActivityResult apart from
         * the picker's code 26.
         */
        const val REQUEST_CODE_PERMISSION: Int = 50001
    }

    /**
     * Backed by a PreferenceBoolean delegate, so the value is stored as a preference rather than
     * held on this instance; the key is the property name, the one the game's sound and the Me tab read.
     */
    private var isPlayerEnable: Boolean by PreferenceBoolean()
    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<CenteredTitleBar>(R.id.toolbar).navigationAsBackButton(this)
        findViewById<LinearLayout>(R.id.ll_avatar).click {
            takeAvatar()
        }
        findViewById<ThreeTextView>(R.id.txt_nickname).route("user/edit/nickname")
        findViewById<ThreeTextView>(R.id.btn_phone).route("user/phone")
        findViewById<ThreeTextView>(R.id.btn_alipay).route("user/alipay")
        findViewById<ThreeTextView>(R.id.btn_aboutus).route("app/about")
        findViewById<TextView>(R.id.btn_logout).route("logout")
        findViewById<ThreeTextView>(R.id.btn_privacy).route("user/privacy")

        // Runs on every UserData change, including the one posted after an avatar upload; the
        // isFinishing check skips redraws while the activity is closing.
        UserData.observe(this, Observer { userInfo ->
            if (!isFinishing) update(userInfo)
        })

        // Fills the rows from the current value at once rather than waiting for the next change.
        update(UserData.value)

        // The switch starts from the stored preference, and every toggle writes straight back to
        // it.
        findViewById<Switch>(R.id.switch_voice).isChecked = this.isPlayerEnable
        findViewById<Switch>(R.id.switch_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.isChecked = isChecked
            this.isPlayerEnable = isChecked
        }
    }

    private fun update(userInfo: UserInfo) {
        findViewById<CircleImageView>(R.id.img_avatar).avatar(userInfo.avatar)
        findViewById<ThreeTextView>(R.id.txt_nickname).text = userInfo.nickname
        findViewById<ThreeTextView>(R.id.btn_phone).text = userInfo.phone
        // The alipay row shows its bound label only when isIdentified is true; otherwise the text
        // is cleared.
        findViewById<ThreeTextView>(R.id.btn_alipay).text = if (userInfo.isIdentified) "已绑定" else ""
    }

    private fun takeAvatar() {
        ActionSheetDialog(this, arrayOf("相册", "拍照")).apply {
            setDimAmount(.5F)
            // Position indexes the two sheet labels: 0 opens the picker without the camera, 1
            // enables capture.
            setOnItemClickListener { _, _, position, _ ->
                when (position) {
                    0 -> takePhotoWithPermission(false)
                    1 -> takePhotoWithPermission(true)
                }
            }
        }.show()
    }

    private fun takePhotoWithPermission(isCapture: Boolean) {
        // Capture asks for CAMERA plus WRITE_EXTERNAL_STORAGE, while picking asks for storage
        // alone; once granted, takePhoto gets the same flag.
        AndPermission.with(this)
            .runtime()
            .permission(
                if (isCapture) arrayOf(
                    Permission.CAMERA,
                    Permission.WRITE_EXTERNAL_STORAGE
                ) else arrayOf(Permission.WRITE_EXTERNAL_STORAGE)
            )
            .rationale(DefaultRationale())
            .onGranted { takePhoto(isCapture) }
            .onDenied {
                XLog.e("onDenied")
                // Only a permanently denied permission opens the settings screen; its result is
                // always handled as a camera retry, whichever option led here.
                if (AndPermission.hasAlwaysDeniedPermission(this, it))
                    AndPermission.with(this).runtime().setting().start(REQUEST_CODE_PERMISSION)
            }.start()
    }

    private fun takePhoto(isCapture: Boolean) {
        // Allows one JPEG or PNG, cropped to a 400 by 400 rectangle, with camera files shared
        // through the app's fileprovider; the result returns with request code 26.
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG), false)
            .capture(isCapture)
            .captureStrategy(CaptureStrategy(true, "$packageName.fileprovider"))
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Theme_Matisse)
            .isCrop(true)
            .cropOutPutX(400)
            .cropOutPutY(400)
            .cropStyle(CropImageView.Style.RECTANGLE)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.8f)
            .spanCount(2) // 每行显示多少张
            .imageEngine(Glide4Engine()) // 图像的加载器
            .forResult(26)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            24, 26 -> {
                // Null data or an empty path list ends silently; only the first path is uploaded,
                // matching maxSelectable(1).
                data?.let {
                    Matisse.obtainPathResult(it)
                }?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    uploadAvatar(it[0])
                }
            }
            // back from the permission settings screen
            REQUEST_CODE_PERMISSION -> if (AndPermission.hasPermissions(
                    this,
                    Permission.CAMERA
                )
            ) takePhoto(true)
            else toast("授权失败：\n\n" + Permission.transformText(this, Permission.CAMERA).joinToString("\n"))
        }
    }


    private fun uploadAvatar(path: String) {
        // The whole file at the given path becomes the request body, sent as image/jpeg.
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), File(path))
        API.get(null, UserService::class.java)
            .avatar(requestBody)
            .asResult(this) {
                toast("设置成功")
                // Copies the current user with the avatar from the response and posts it, so the
                // observer in onSetupUI redraws the avatar.
                UserData.postValue(UserData.value.copy(avatar = it.data))
            }
    }
}
