/*
 * Stand-in for XCL-Charts 2.x (org.xclcharts), which no registry serves: the tip drawn at a point: its lines of text on a filled circle. Moving it
 * (setCurrentXY) starts a new tip.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class ToolTip {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> texts = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Paint.Align align = Paint.Align.CENTER;
    private float x;
    private float y;

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    /** CIRCLE is the only style (and the one drawn). */
    public void setInfoStyle(XEnum.DyInfoStyle style) {
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public void setCurrentXY(float x, float y) {
        this.x = x;
        this.y = y;
        texts.clear();
        paints.clear();
    }

    public void addToolTip(String text, Paint paint) {
        texts.add(text);
        paints.add(paint);
    }

    void draw(Canvas canvas) {
        if (texts.isEmpty()) {
            return;
        }
        float width = 0;
        float lineHeight = 0;
        for (int i = 0; i < texts.size(); i++) {
            width = Math.max(width, paints.get(i).measureText(texts.get(i)));
            lineHeight = Math.max(lineHeight, paints.get(i).getFontSpacing());
        }
        float textHeight = lineHeight * texts.size();
        canvas.drawCircle(x, y, Math.max(width, textHeight) / 2 + lineHeight / 3, backgroundPaint);
        float textX = align == Paint.Align.LEFT ? x - width / 2 : align == Paint.Align.RIGHT ? x + width / 2 : x;
        for (int i = 0; i < texts.size(); i++) {
            Paint paint = paints.get(i);
            paint.setTextAlign(align);
            canvas.drawText(texts.get(i), textX, y - textHeight / 2 + i * lineHeight - paint.ascent(), paint);
        }
    }
}
