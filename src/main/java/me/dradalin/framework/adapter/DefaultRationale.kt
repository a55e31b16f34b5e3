package me.dradalin.framework.adapter

import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import com.yanzhenjie.permission.runtime.Permission
import ezy.handy.extension.dialog

/**
 * Tells the user why the permissions are asked for before asking again: continue asks, cancel gives up.
 */
class DefaultRationale : Rationale<List<String>> {
    override fun showRationale(context: Context, data: List<String>, executor: RequestExecutor) {
        val names = Permission.transformText(context, *data.toTypedArray()).joinToString("、")
        context.dialog("需要以下权限才能继续：$names", "权限申请")
            .setCancelable(false)
            .setPositiveButton("继续") { _, _ -> executor.execute() }
            .setNegativeButton("取消") { _, _ -> executor.cancel() }
            .show()
    }
}
