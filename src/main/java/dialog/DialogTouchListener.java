/*
 * Treats touches that land outside a dialog's content area as outside touches. Touches inside the
 * content rectangle are left to normal handling, while others are copied, rewritten and passed to
 * the dialog's own touch handling.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Only the left and top insets are kept; they shift the content rectangle, whose size comes
     * from the content view itself.
     */
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect outsideInsets) {
        this.dialog = dialog;
        this.insetLeft = outsideInsets.left;
        this.insetTop = outsideInsets.top;
        // Read once at construction from the dialog's context and used only for the pre-P
        // relocation below.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // Content bounds are in the touched view's coordinates, offset by the insets; e.g.
        // insetLeft 16 with content left 0 and width 300 gives the span 16 to 316.
        int left = insetLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = insetTop + contentView.getTop();
        int bottom = top + contentView.getHeight();

        RectF rect = new RectF(left, top, right, bottom);
        if (rect.contains(event.getX(), event.getY())) {
            // Returning false lets the touch continue to the view's normal handling.
            return false;
        }

        // Touches outside the content are handed to the dialog as outside touches
        MotionEvent obtainedEvent = MotionEvent.obtain(event);
        // Only an up event is relabelled; on P and later other actions keep their original action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            obtainedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older platforms need a down event placed beyond the touch slop
            obtainedEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8 this puts the event at (-9, -9), one pixel past the slop; on these
            // platforms it also replaces the ACTION_OUTSIDE set above.
            obtainedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // The dialog's result becomes the listener's result, so true means the touch was consumed.
        return dialog.onTouchEvent(obtainedEvent);
    }
}
