/*
 * Stand-in for LoopView (com.weigan.loopview), which no registry serves: a plain wheel of strings.
 * It shows the selected item in the middle (dark, larger, between two lines) with its neighbours
 * above and below. Dragging moves the items; on release the wheel settles on the item nearest the
 * middle (a fling goes on further with its speed), a tap above or below the middle picks that item,
 * and the listener is told the index. The wheel loops past its ends unless setNotLoop() is called.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    /** Items shown at once; the middle one is the selected item. */
    private static final int VISIBLE = 5;
    /** A fling carries on for the distance its speed covers in this many seconds. */
    private static final float FLING_SECONDS = 0.15f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int itemHeight;
    private final int touchSlop;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int selected;
    /** How far the items are dragged from their resting place (px, down is positive). */
    private float offset;
    private float downY;
    private float lastY;
    private VelocityTracker velocity;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textSize = 16 * density;
        itemHeight = (int) (40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        moveTo(selected);
    }

    public void setNotLoop() {
        loop = false;
    }

    /** For the WheelPicker stand-in, which is built on this wheel. */
    protected void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Index outside the items (e.g. -1) goes to the nearest end (or wraps round when looping). */
    public void setInitPosition(int position) {
        moveTo(position);
    }

    public void setCurrentPosition(int position) {
        moveTo(position);
    }

    /** Tells the listener the item picked by the user. */
    protected void onItemPicked(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    private void moveTo(int position) {
        int n = items.size();
        if (n == 0) {
            selected = 0;
        } else if (loop) {
            selected = ((position % n) + n) % n;
        } else {
            selected = Math.max(0, Math.min(n - 1, position));
        }
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f;
        paint.setColor(Color.rgb(220, 220, 220));
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, paint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, paint);
        int n = items.size();
        int shift = Math.round(offset / itemHeight);
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = selected - shift + i;
            if (loop && n > 0) {
                index = ((index % n) + n) % n;
            }
            if (index < 0 || index >= n) {
                continue;
            }
            float y = middle + (i - shift) * itemHeight + offset;
            boolean centre = Math.abs(y - middle) < itemHeight / 2f;
            paint.setColor(centre ? Color.rgb(51, 51, 51) : Color.rgb(170, 170, 170));
            paint.setTextSize(centre ? textSize * 1.2f : textSize);
            canvas.drawText(items.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    target = selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    velocity.computeCurrentVelocity(1000);
                    float travel = offset + velocity.getYVelocity() * FLING_SECONDS;
                    target = selected - Math.round(travel / itemHeight);
                }
                velocity.recycle();
                velocity = null;
                moveTo(target);
                if (!items.isEmpty()) {
                    onItemPicked(selected);
                }
                break;
        }
        return true;
    }
}
