package com.module.imageeffect

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * The lambda classes are Kotlin functions; these hand them to RxJava's flatMap and takeUntil,
 * which take RxJava's own function types.
 */
fun <T : Any, R : Any> Observable<T>.flatMap(step: (T) -> ObservableSource<out R>?): Observable<R> =
    flatMap(Function<T, ObservableSource<out R>> { step(it)!! })

fun <T : Any> Observable<T>.takeUntil(stop: (T) -> Boolean): Observable<T> =
    takeUntil(Predicate<T> { stop(it) })
