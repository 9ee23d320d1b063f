/*
 * Runs a ticking clock from a given millisecond time. The first value is pushed on the UI thread.
 * After that, an io-thread loop adds 500 ms every half second and calls initTime each time. Each
 * call stores a new tag object on the fragment, so a later call replaces the tag and makes any
 * earlier loop exit.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.functions.Function5

class SetTimeCallback(private val fragment: CheckWorkFragment) : Function5<Boolean, Long, String, String, String, Unit> {
    override fun invoke(
        p1: Boolean,
        millis: Long,
        date: String,
        time: String,
        week: String
    ) {
        // This is a local copy that only this call's loop advances, starting from the millis
        // passed in.
        var mAfter8 = millis
        fragment.activity?.runOnUiThread {
            fragment.initTime(mAfter8)
        }
        Observable.create(ObservableOnSubscribe<Any> {
            val tag = Any()
            fragment.setTag(tag)
            // Advances the clock every 500 ms until a newer run replaces the fragment's tag
            while (fragment.getTagValue() == tag) {
                Thread.sleep(500)
                mAfter8 += 500
                fragment.initTime(mAfter8)
            }
        }).subscribeOn(Schedulers.io())
            .subscribe()
    }
}
