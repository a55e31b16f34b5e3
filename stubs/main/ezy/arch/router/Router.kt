/* Replacement for the ezy toolkit's router (not served by any registry), written from its callers in this app. */
package ezy.arch.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import ezy.arch.router.loader.Loader

/**
 * Runs before a route is opened; returning true means the request was handled and goes no further.
 */
interface Interceptor {
    fun intercept(request: Request): Boolean
}

/**
 * A route target that is not an Activity: a new instance is created and handle() is called for each request.
 */
interface RouteHandler {
    fun handle(request: Request)
}

class Request(val context: Context, val extras: Bundle?, val uri: Uri)

class RouteBuilder(private val path: String) {
    private val extras = Bundle()
    private var flags = 0

    fun extras(extras: Bundle): RouteBuilder = apply { this.extras.putAll(extras) }

    fun flags(flags: Int): RouteBuilder = apply { this.flags = flags }

    fun go(context: Context) = Router.go(context, path, extras, flags)
}

/**
 * Paths like "user/info" (a leading "/" and the query are ignored; query parameters become string extras), or URLs
 * with one of the app schemes, where "rensheng://user/info?x=1" is the path "user/info". The routes of each host
 * are loaded from its generated ezy.arch.router.generated.RouteLoader_<host> when a route is first looked up.
 */
object Router {
    private const val TAG = "Router"

    private class Route(val target: Class<*>, val interceptors: Array<String>?)

    private val routes = HashMap<String, Route>()
    private val pendingHosts = ArrayList<String>()
    private val schemes = ArrayList<String>()
    private val named = HashMap<String, Interceptor>()
    private val global = ArrayList<Interceptor>()

    fun addRoute(path: String, target: Class<*>, interceptors: Array<String>?) {
        routes[path] = Route(target, interceptors)
    }

    fun hosts(vararg names: String) {
        pendingHosts.addAll(names)
    }

    fun schemes(vararg s: String) {
        schemes.addAll(s)
    }

    fun register(name: String, interceptor: Interceptor) {
        named[name] = interceptor
    }

    fun addInterceptor(interceptor: Interceptor) {
        global.add(interceptor)
    }

    fun of(pathOrUrl: String) = RouteBuilder(pathOrUrl)

    internal fun go(context: Context, pathOrUrl: String, extras: Bundle, flags: Int) {
        val uri = Uri.parse(pathOrUrl)
        val request = Request(context, extras, uri)
        if (global.any { it.intercept(request) }) return

        val path = pathOf(uri)
        val route = path?.let { find(it) }
        if (route == null) {
            Log.w(TAG, "no route for $pathOrUrl")
            return
        }
        uri.queryParameterNames.forEach { extras.putString(it, uri.getQueryParameter(it)) }

        if (route.interceptors?.any { named[it]?.intercept(request) == true } == true) return

        when {
            Activity::class.java.isAssignableFrom(route.target) -> {
                val intent = Intent(context, route.target).putExtras(extras).addFlags(flags)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            RouteHandler::class.java.isAssignableFrom(route.target) ->
                (route.target.getDeclaredConstructor().newInstance() as RouteHandler).handle(request)
            else -> Log.w(TAG, "route $path: ${route.target.name} is neither an Activity nor a RouteHandler")
        }
    }

    private fun pathOf(uri: Uri): String? {
        val scheme = uri.scheme
        val path = when {
            scheme == null -> uri.path
            scheme in schemes -> (uri.host ?: "") + (uri.path ?: "")
            else -> null
        }
        return path?.trimStart('/')
    }

    private fun find(path: String): Route? {
        if (pendingHosts.isNotEmpty()) {
            val hosts = pendingHosts.toList()
            pendingHosts.clear()
            hosts.forEach { host ->
                val loader = try {
                    Class.forName("ezy.arch.router.generated.RouteLoader_$host")
                } catch (e: ClassNotFoundException) {
                    return@forEach
                }
                (loader.getDeclaredConstructor().newInstance() as Loader).load()
            }
        }
        return routes[path]
    }
}
