/*
 * Stand-in for BasePopup (razerdp.basepopup), which no registry serves: a PopupWindow holding the
 * subclass's content view (inflated by this constructor, so findViewById works in the subclass's
 * constructor) at the top of a dimmed background; a tap on the background dismisses it. Shown
 * below the anchor with the background starting there (setAlignBackground(true)) or over the whole
 * window; the show and dismiss animations play on the content; back dismisses it when enabled.
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout background;
    private final View content;
    private final PopupWindow popup;
    private boolean alignBackground;

    public BasePopupWindow(Context context) {
        this.context = context;
        background = new FrameLayout(context);
        background.setBackgroundColor(0x99000000);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content = onCreateContentView();
        content.setClickable(true);
        background.addView(content);
        popup = new PopupWindow(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout as the content (its root keeps its layout size). */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, background, false);
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    /** true: the back key dismisses the popup (it takes the focus while shown). */
    public void setBackPressEnable(boolean enable) {
        popup.setFocusable(enable);
    }

    /** true: the dimmed background starts below the anchor instead of covering the whole window. */
    public void setAlignBackground(boolean align) {
        alignBackground = align;
    }

    public void showPopupWindow(View anchor) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (alignBackground) {
            params.topMargin = 0;
            popup.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            params.topMargin = location[1] + anchor.getHeight();
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
        }
        content.setLayoutParams(params);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            content.startAnimation(animation);
        }
    }

    /** Plays the dismiss animation on the content, then closes the popup. */
    public void dismiss() {
        if (!popup.isShowing()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            popup.dismiss();
            return;
        }
        content.startAnimation(animation);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            }
        }, animation.getDuration());
    }
}
