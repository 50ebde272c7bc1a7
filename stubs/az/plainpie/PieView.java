// Stand-in for PlainPie (az.plainpie, not served here): a view drawing a pie with its inner text
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieView extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pie = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle = 360;
    private String innerText = "";

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.LTGRAY);
        pie.setColor(Color.DKGRAY);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(28);
    }

    public void setPercentageBackgroundColor(int color) {
        pie.setColor(color);
        invalidate();
    }

    public void setInnerText(String innerText) {
        this.innerText = innerText;
        invalidate();
    }

    public void setPieAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawOval(bounds, background);
        canvas.drawArc(bounds, -90, angle, true, pie);
        float y = getHeight() / 2f;
        for (String line : innerText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, text);
            y += text.getTextSize();
        }
    }
}
