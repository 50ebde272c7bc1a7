// Stand-in for Anko (org.jetbrains.anko, not served here): background work and the hop back to the main thread
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor = Executors.newCachedThreadPool()

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (error: Throwable) {
            // Without a handler the error stays unprinted in the returned Future, whereas Anko's
            // default handler prints its stack trace.
            exceptionHandler?.invoke(error) ?: throw error
        }
    }
}

fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver) else Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}
