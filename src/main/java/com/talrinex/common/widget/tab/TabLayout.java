/*
 * A Material TabLayout whose setIndicatorWidth installs IndicatorDrawable as the selected-tab
 * indicator. TabLayout keeps setting the drawable's bounds to the selected tab's indicator range
 * and tints it with the indicator color. The drawable draws a bar of fixed width centred inside
 * those bounds.
 */
package com.talrinex.common.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 标签栏：material 的 TabLayout，可设置选中指示条的宽度
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 指示条宽度（像素），居中在选中的标签下
     */
    public void setIndicatorWidth(int width) {
        // A new drawable replaces any earlier one. The width is in pixels, so a dp value must be
        // converted first, for example with ScreenUtils.dp2px.
        setSelectedTabIndicator(new IndicatorDrawable(width));
    }

    /**
     * 在 TabLayout 给出的范围中间画固定宽度的条，颜色取 TabLayout 的着色
     */
    private static class IndicatorDrawable extends Drawable {
        /**
         * The bar is black until a tint arrives; TabLayout's tint then sets its color.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int width;

        IndicatorDrawable(int width) {
            this.width = width;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float centerX = bounds.exactCenterX();
            // For bounds from 100 to 300 and a width of 40, the centre is 200 and the bar runs
            // from 180 to 220; a width wider than the bounds spills past them.
            canvas.drawRect(centerX - width / 2f, bounds.top, centerX + width / 2f, bounds.bottom, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            // A null tint keeps the current color.
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent since the bar leaves the rest of its bounds undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
