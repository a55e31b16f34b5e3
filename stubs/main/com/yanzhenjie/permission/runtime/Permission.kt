/* Stand-in for the AndPermission library's permission names (not served by any registry), written from its caller in
   this app. transformText gives a short Chinese name per permission (the permission string itself if unknown). */
package com.yanzhenjie.permission.runtime

import android.Manifest
import android.content.Context

object Permission {
    const val CAMERA = Manifest.permission.CAMERA
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmStatic
    fun transformText(context: Context, vararg permissions: String): List<String> = permissions.map {
        when (it) {
            CAMERA -> "相机"
            WRITE_EXTERNAL_STORAGE -> "存储"
            else -> it
        }
    }
}
