/*
 * Adds a View click extension that uses RxBinding to pass the first click and drop repeats within
 * one second.
 */
package sd.dispatch.commons

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

object ViewExtensions {

    fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
        RxView.clicks(this)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { onClick(this) }
    }
}
