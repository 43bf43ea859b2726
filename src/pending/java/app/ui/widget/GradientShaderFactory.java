/*
 * Shader factory for a ShapeDrawable that paints a top-to-bottom gradient through five colours.
 * ShapeDrawable calls resize with its current size, so the gradient is rebuilt to span the full
 * height.
 */
package app.ui.widget;

import ai.ralnerel.eachchat.android.base.ui.view.FloatingActionButton;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final FloatingActionButton owner;
    public final int startColor;
    public final int secondColor;
    public final int middleColor;
    public final int fourthColor;
    public final int endColor;

    public GradientShaderFactory(FloatingActionButton owner,
                                 int startColor,
                                 int secondColor,
                                 int middleColor,
                                 int fourthColor,
                                 int endColor) {

        super();
        this.owner = owner;
        this.startColor = startColor;
        this.secondColor = secondColor;
        this.middleColor = middleColor;
        this.fourthColor = fourthColor;
        this.endColor = endColor;
    }

    @Override
    public Shader resize(int width, int height) {
        // The gradient line runs down the horizontal centre, with stops at 0, 20, 50, 80 and 100
        // percent. For example, at height 200 the colours fall at y 0, 40, 100, 160 and 200, and
        // CLAMP keeps the end colours beyond that range.
        return new LinearGradient(width / 2, 0, width / 2, height, new int[]{startColor, secondColor, middleColor, fourthColor, endColor},
                new float[]{0f,0.2f,0.5f,0.8f,1f}, Shader.TileMode.CLAMP);//线性渐变
    }
}
