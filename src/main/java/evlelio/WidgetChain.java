/*
 * Groups constraint widgets into a numbered chain and measures its extent along one axis with a
 * linear solver. measure hands the widget list to solveChain, which loads the parent container and
 * each widget into the solver, applies chain constraints, minimizes, snapshots each widget and
 * returns the container's solved size. Chains can also be merged: applyTo moves this chain's
 * widgets into another chain and records it as the master, and resolveMaster performs that merge
 * against a list of chains or drops an empty chain from it.
 */
package evlelio;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WidgetChain {
    /**
     * Assigned from the shared nextId counter in the constructor, so each chain built gets the
     * next number, starting from 0.
     */
    public int chainId = -1;
    public int style = 0;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    /**
     * Null until solveChain first runs; each solve replaces it with one snapshot per widget, in
     * list order.
     */
    public ArrayList<WidgetSnapshot> widgetStates = null;
    public static int nextId;
    /**
     * -1 means no master; applyTo sets it to the target chain's id.
     */
    public int masterChainId = -1;
    public class WidgetSnapshot {
        public WidgetSnapshot(ConstraintWidget widget, LinearSystem system, int orientation) {
            new WeakReference<>(widget);
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);

        }
    }

    public WidgetChain(int style) {
        chainId = nextId++;
        this.style = style;
    }

    public int measure(LinearSystem system, int orientation) {
        // An empty chain measures as 0 without touching the solver; solveChain would otherwise
        // throw reading element 0 of an empty list.
        if (this.widgets.size() == 0) {
            return 0;
        }

        return solveChain(
                system,
                widgets,
                orientation
        );

    }
    public final int solveChain(
            LinearSystem system,
            ArrayList<ConstraintWidget> constraintWidgets,
            int orientation
    ) {
        ConstraintWidget first = constraintWidgets.get(0);

        int left = 0;
        int right = 0;

        // Throws ClassCastException unless the first widget's getParent() is a
        // ConstraintWidgetContainer.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) first.getParent();

        // The solver is cleared first so constraints from an earlier solve do not mix into this
        // one.
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < constraintWidgets.size(); i++) {
            constraintWidgets.get(i).addToSolver(system, false);
        }
        // Chain constraints are applied only when the container reports chains in the requested
        // direction; orientation 0 checks the horizontal count, 1 the vertical, and any other
        // value skips both.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, constraintWidgets, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, constraintWidgets, 1);
        }
        try {
            // A failed minimize is printed and swallowed, so the snapshots and size below are read
            // from whatever state the solver holds.
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        widgetStates = new ArrayList<>();
        for (int i = 0; i < constraintWidgets.size(); i++) {
            ConstraintWidget widget = constraintWidgets.get(i);
            WidgetSnapshot snapshot = new WidgetSnapshot(widget, system, orientation);
            widgetStates.add(snapshot);
        }

        // The size comes from the container's edges, not the widgets; e.g. a solved left of 10 and
        // right of 490 returns 480. Resetting afterwards leaves the solver empty again.
        if (orientation == 0) {
            left = system.getObjectVariableValue(container.mLeft);
            right = system.getObjectVariableValue(container.mRight);
            system.reset();
        } else {
            left = system.getObjectVariableValue(container.mTop);
            right = system.getObjectVariableValue(container.mBottom);
            system.reset();
        }

        return right - left;

    }

    public final String styleName() {
        // Maps 0, 1 and 2 to names; any other style, including negatives, prints as Unknown.
        switch (style) {
            case 0:
                return "Horizontal";
            case 1:
                return "Vertical";
            case 2:
                return "Both";
            default:
                return "Unknown";
        }
    }

    public void applyTo(int orientation, WidgetChain chain) {
        // Widgets already in the target are skipped by addWidget but still get their group id set.
        for (ConstraintWidget widget : widgets) {
            chain.addWidget(widget);
            if (orientation == 0) {
                widget.horizontalGroup = chain.getChainId();
            } else {
                widget.verticalGroup = chain.getChainId();
            }
        }
         this.masterChainId = chain.chainId;
    }

    @Override
    public String toString() {
        // For example "Horizontal [3] < a b >", with each widget's getDebugName() value in list
        // order.
        String string = styleName() + " [" + chainId + "] <";
        for (ConstraintWidget widget : widgets) {
            string += " " + widget.getDebugName() + "";
        }
        string += " >";
        return string;
    }

    public void setFixed(boolean fixed) {

    }

    public int getStyle() {
        return style;
    }

    public void resolveMaster(ArrayList<WidgetChain> chains) {
        int count = widgets.size();

        // The merge runs only when a master id is set and this chain has widgets; each listed
        // chain with a matching id receives them, with this chain's style passed as the
        // orientation, so style 0 sets horizontal groups and any other value vertical ones.
        if (masterChainId != -1 && count > 0) {
            for (int i = 0; i < chains.size(); i++) {
                WidgetChain chain = chains.get(i);
                if (masterChainId == chain.chainId) {
                    applyTo(style, chain);
                }
            }
        }

        // An empty chain removes this instance from the list whatever its master id.
        if (count == 0) {
            chains.remove(this);
        }
    }

    public boolean addWidget(ConstraintWidget widget) {
        // Duplicates are found by a linear equals-based scan and rejected with false; the first
        // occurrence keeps its position.
        if(widgets.contains(widget)) {
            return false;
        }

        widgets.add(widget);

        return true;
    }

    public void setStyle(int orientation) {
        this.style = orientation;
    }

    public int getChainId() {
        return chainId;
    }
}
