/*
 * Builds GradientDrawable backgrounds and sets them on the given view, replacing whatever
 * background it had before. String colours go through Color.parseColor, which throws
 * IllegalArgumentException on a string it cannot parse. The shadow variant stacks two shapes of
 * the same radii in a LayerDrawable.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/** Sets solid shape backgrounds (colours as "#RRGGBB" or ints, radii in px). */
public class ShapeUtil {

    /** radii: the eight corner radii of GradientDrawable.setCornerRadii. */
    public static void setShapeColor(View view, String color, float[] radii) {
        view.setBackground(shape(Color.parseColor(color), radii));
    }

    public static void shapeRect(View view, int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A single radius for all four corners, unlike the radii array the other methods take.
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void shapeRect(View view, int radius, String color) {
        shapeRect(view, radius, Color.parseColor(color));
    }

    /** A filled oval ringed by a stroke of strokeWidth px in the same colour. */
    public static void shapeOval(View view, int strokeWidth, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(color));
        drawable.setStroke(strokeWidth, Color.parseColor(color));
        view.setBackground(drawable);
    }

    /** The shape over a 2 px shadow of shadowColor showing at its right and bottom. */
    public static void shapeRectShadow(View view, String color, String shadowColor, float[] radii) {
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shape(Color.parseColor(shadowColor), radii), shape(Color.parseColor(color), radii)});
        // Layer order matters: index 0 is drawn first, so the shadow has to be first in the array,
        // and only layer 1 is inset.
        layers.setLayerInset(1, 0, 0, 2, 2);
        view.setBackground(layers);
    }

    private static GradientDrawable shape(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner, clockwise from
        // the top-left.
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
