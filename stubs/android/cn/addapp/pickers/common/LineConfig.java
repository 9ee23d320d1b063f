// Stand-in for the addapp pickers library (not served by the registries here): how a picker draws its divider lines.
package cn.addapp.pickers.common;

/** Colour, alpha (0-255) and visibility of the lines around a picker's wheels. */
public class LineConfig {
    private int color = 0xFF83CDE6;
    private int alpha = 220;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public boolean isVisible() {
        return visible;
    }
}
