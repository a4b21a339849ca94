/*
 * Abstract binding base that exposes one RecyclerView, set once by the constructor;
 * ListBindingImpl passes its root view here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View v, int bindingFlags, RecyclerView recyclerView) {
        super(bindingComponent, v, bindingFlags);
        this.recyclerView = recyclerView;
    }
}
