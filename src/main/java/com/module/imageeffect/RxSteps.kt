package com.module.imageeffect

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The lambda classes are Kotlin functions; this hands them to RxJava's flatMap, which takes
 * RxJava's own function type.
 */
fun <T : Any, R : Any> Observable<T>.flatMap(step: (T) -> ObservableSource<out R>?): Observable<R> =
    flatMap(Function<T, ObservableSource<out R>> { step(it)!! })
