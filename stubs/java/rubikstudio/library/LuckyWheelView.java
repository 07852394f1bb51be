// Stand-in for the lucky wheel library, which no registry serves: a wheel drawn from its slices
// that startLuckyWheelWithTargetIndex(index) turns until slice index (counted from 1) is at the
// top, then reports index.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    public interface LuckyRoundItemSelectedListener {
        /** Called with the index the wheel was started with, once it has stopped there. */
        void LuckyRoundItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private List<LuckyItem> items = new ArrayList<>();
    private int textColor = Color.WHITE;
    private int rounds = 5;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuckyWheelTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel so that slice index (1 to the slice count) stops under the top. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        float target = 360f * rounds + 270f - (index - 0.5f) * sweep;
        setRotation(0);
        animate().rotation(target).setDuration(3000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animate().setListener(null);
                if (listener != null) listener.LuckyRoundItemSelected(index);
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        float sweep = 360f / items.size();
        paint.setTextSize(size / 14);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each slice gets only its colour and text in this stub; the LuckyItem icon is never
        // drawn, unlike the library, which draws it.
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(items.get(i).color);
            canvas.drawArc(bounds, i * sweep, sweep, true, paint);
            double middle = Math.toRadians(i * sweep + sweep / 2);
            paint.setColor(textColor);
            canvas.drawText(items.get(i).topText, (float) (bounds.centerX() + Math.cos(middle) * size / 3),
                    (float) (bounds.centerY() + Math.sin(middle) * size / 3), paint);
        }
    }
}
