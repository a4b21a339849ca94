/*
 * Static facade of snapshot-state helpers. Each method forwards its arguments unchanged to
 * StateFactory, PolicyFactory, SnapshotRunner or the Compose snapshot-flow class and returns that
 * result. It gives callers one entry point for remembered and mutable state, equality policies,
 * state maps and lists, derived state, derivation observers and snapshot flows.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt__SnapshotFlowKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.collect.SnapshotStateMap;
import app.flow.SnapshotFlow;
import app.func.Function0;
import app.func.Function1;
import app.lang.Unit;

public final class SnapshotStateKt {

    /**
     * The scope and time values are passed through without checks; StateFactory decides what they
     * mean.
     */
    public static final <T> State<T> rememberState(T value, StateScope scope, int time) {
        return StateFactory.rememberState(value, scope, time);
    }

    public static final <T> MutableState<T> createStateWithPolicy(T value, SnapshotPolicy<T> policy) {
        return StateFactory.createState(value, policy);
    }

    public static final <T> SnapshotPolicy<T> structuralEqualityPolicy() {
        return PolicyFactory.structuralEquality();
    }

    public static final <K, V> SnapshotStateMap<K, V> mutableStateMapOf() {
        return StateFactory.createStateMap();
    }

    public static final <T> SnapshotStateList<T> mutableStateList() {
        return StateFactory.createStateList();
    }

    public static final <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotRunner.derivedState(calculation);
    }

    public static final <T> SnapshotPolicy<T> neverEqualPolicy() {
        return PolicyFactory.neverEqual();
    }

    public static final <T> SnapshotPolicy<T> referentialEqualityPolicy() {
        return PolicyFactory.referentialEquality();
    }

    /**
     * Varargs reach the factory as an array, and a call with no arguments passes an empty array.
     */
    public static final <T> SnapshotStateList<T> mutableStateListOf(T... elements) {
        return StateFactory.createStateListOf(elements);
    }

    /**
     * The start and done callbacks and the block go straight to SnapshotRunner.observe, and the
     * block's result is not returned.
     */
    public static final <R> void observeDerived(Function1<? super State<?>, Unit> start, Function1<? super State<?>, Unit> done, Function0<? extends R> block) {
        SnapshotRunner.observe(start, done, block);
    }

    /**
     * Raw-typed variant that takes an extra int and Object, both forwarded unchanged to
     * StateFactory.createStateDefault.
     */
    public static MutableState createStateWithPolicyDefault(Object value2, SnapshotPolicy snapshotPolicy, int time, Object obj) {
        return StateFactory.createStateDefault(value2, snapshotPolicy, time, obj);
    }

    public static final <T> SnapshotFlow<T> snapshotFlow(Function0<? extends T> block) {
        // Unlike the other methods, this one calls the androidx Compose runtime class directly
        // rather than a local factory.
        return SnapshotStateKt__SnapshotFlowKt.ڰ2Js(block);
    }
}
