/* Replacement for the ezy toolkit's initiator runtime (not served by any registry), written from its callers in this app. */
package ezy.arch.initiator

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import ezy.arch.initiator.annotation.InitProcess

/**
 * Runs the init items of the given modules: each module's generated loader
 * ezy.arch.initiator.generated.InitLoader_<module> appends its items (index = the module's position), then the
 * items run sorted by priority (equal priorities keep loader order), each as a new instance of its class.
 */
object Initiators {

    fun init(app: Application, vararg modules: String) {
        val items = ArrayList<InitItem>()
        modules.forEachIndexed { index, module ->
            val loader = try {
                Class.forName("ezy.arch.initiator.generated.InitLoader_$module")
            } catch (e: ClassNotFoundException) {
                return@forEachIndexed
            }
            loader.getMethod("load", ArrayList::class.java, Int::class.javaPrimitiveType)
                .invoke(loader.getDeclaredConstructor().newInstance(), items, index)
        }
        val isMain = processName(app) == app.packageName
        items.sortedBy { it.priority }
            .filter { it.process != InitProcess.MAIN || isMain }
            .forEach { (it.clazz.getDeclaredConstructor().newInstance() as Initializer).init(app) }
    }

    private fun processName(app: Application): String? {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
