/*
 * Keeps a text view's content fully visible within its maximum line count by two means that run on
 * every draw. First it shrinks the font until the measured text width fits in maxLines times the
 * usable width. If layout still needs more lines than allowed, it rewrites the text with explicit
 * line breaks or shrinks the font one more pixel. Text changes restore the first recorded size
 * unless the change came from the view's own line-break rewrite, which is signalled through a
 * one-shot flag.
 */
package com.fentebex.customermanagement.wtools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Description:
 * 文字适配即保证文字的完整显示，而不是让其隐藏无法显示<br>
 * 有两种方式，第一种方式是修改字体大小来达到文字适配的效果，<br>
 * 第二种方式是控制文字的换行，一行显示不下就显示两行，以此类推。<br>
 * <p>
 * 注意：（第一种方式）使用setHorizontallyScrolling(true);方法或者设置maxLines=1,这样该文本在同一行
 */
public class AdaptationTextView extends AppCompatTextView {

    /**
     * 是否文字大小随输入的文字长度变化而变化
     */
    private boolean isKeepDefaultTextSize = true;

    /**
     * 是否允许改变字体大小
     */
    private boolean isChangeTextSize = true;

    /**
     * Text size in pixels, captured the first time it is read; zero means not yet recorded, and it
     * is the size restored on outside text changes.
     */
    private float defaultTextSize;

    public AdaptationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An unlimited line count reads as Integer.MAX_VALUE; forcing one line gives the fitting
        // code a finite line budget.
        if (getMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fitting runs before drawing so the font chosen here is used by this draw; the line-count
        // check after drawing depends on the current layout.
        refitText(this.getText().toString(), this.getWidth());
        super.onDraw(canvas);
        if (getLineCount() > getMaxLines()) {
            // Shrinking the font or replacing the text requests a new layout and draw, so the view
            // settles over several passes.
            setLineFeedText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (defaultTextSize == 0) {
            defaultTextSize = getTextSize();
        }
        // 如果允许变化字体大小并且isKeepDefaultTextSize为true，则还原默认的字体大小
        if (isKeepDefaultTextSize && isChangeTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }
        // The suppression set just before the view's own setText covers only one change; clearing
        // it here lets the next outside change restore the default size.
        isChangeTextSize = true;
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /**
     * 根据文字宽度和TextView控件的宽度来改变字体的大小
     * 即通过控制TextView的字体大小进行适配型的文字展示
     *
     * @param text        文字内容
     * @param textViewWidth TextView的宽度
     */
    private void refitText(String text, int textViewWidth) {
        if (textViewWidth > 0) {
            Paint paint = new Paint();
            paint.set(this.getPaint());

            int availableWidth = textViewWidth - this.getPaddingLeft() - this.getPaddingRight();
            //文字的宽度
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            int realTextWidth = rect.width();

            if (defaultTextSize == 0) {
                defaultTextSize = getTextSize();
            }
            //文字的大小
            float textSize = getTextSize();
            //不知道什么原因，文字还是求出来的那么宽？
            boolean needChange = false;
            // Worked example: with maxLines 2 and 300 px of usable width, the text may take 600
            // px, so a 700 px string is shrunk one pixel at a time until measureText returns at
            // most 600.
            while (realTextWidth > (getMaxLines() == Integer.MAX_VALUE ? 1 : getMaxLines()) * availableWidth) {
                textSize -= 1;
                paint.setTextSize(textSize);
                realTextWidth = (int) paint.measureText(this.getText().toString());
                needChange = true;
            }
            //当需要修改文字大小时才通过setTextSize()方法，
            if (needChange && textSize != getTextSize()) {
                // Calling setTextSize only on a real change avoids a relayout request on every
                // draw.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    /**
     * 当form的内容超过一行的时候，对form进行拆分，在指定的位置添加换行符
     */
    private void setLineFeedText() {
        // Existing breaks are removed first, so each pass re-splits the plain text from scratch.
        String originText = getText().toString().trim().replace("\n", "");
        //TextView的宽度
        int textViewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();

        Paint paint = new Paint();
        paint.set(this.getPaint());
        paint.setTextSize(this.getTextSize());

        // 最后一个换行符插入的位置
        int[] location = new int[getMaxLines() - 1];
        StringBuilder changedText = null;
        //开始截取内容的位置
        int startIndex = 0, i = 0;

        while (i < location.length) {
            int charLength = 0;
            // startIndex is not reset between breaks: it continues from the previous break, which
            // also seeded location[i], and grows until the slice from that break reaches the
            // usable width.
            while (startIndex < originText.length() && charLength < textViewWidth) {
                startIndex++;
                //截取开始到末尾所有长度
                charLength = (int) paint.measureText(originText.substring(location[i], startIndex));
            }
            // Step back one character when the slice overshot, but never onto the break itself, so
            // each line keeps at least one character; for example, with width 300, if slice 0–11
            // measures 310 the break lands at 10.
            if (charLength > textViewWidth && startIndex - 1 > location[i]) {
                startIndex--;
            }
            // The break goes after the last character that still fits in the usable width.
            location[i] = startIndex;
            //当还有更深的一行，则把初始的位置设置成现在的位置
            if (i + 1 < location.length) {
                location[i + 1] = startIndex;
            }
            //开始执行拆分内容
            if (changedText == null) {
                changedText = new StringBuilder(originText.substring(0, location[i]));
            } else {
                changedText.append("\n").append(originText.substring(location[i - 1], location[i]));
            }

            //最后一行的内容
            if (i + 1 == location.length) {
                //最后一行也超过TextView的宽度的时候，缩小字体直到适配为止
                if ((int) paint.measureText(originText.substring(location[i], originText.length())) >= textViewWidth) {
                    //缩小字体内容，需要放上最后一个循环结束(在下面加一段代码)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
                    // Returning after shrinking leaves the text untouched; the next draw retries
                    // at the smaller size.
                    return;
                } else {
                    //拆分内容
                    changedText.append("\n").append(originText.substring(location[i], originText.length()));
                }
            }
            i++;
        }

        //执行替换文字和缩小字体的操作
        if (changedText != null) {
            //当替换内容和原内容相等，则缩小字体，否则替换原内容
            if ((getText().toString()).equals(changedText.toString())) {
                // The text already carries exactly these breaks yet still overflows, so splitting
                // cannot help and the font shrinks instead.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            } else {
                // Keeps onTextChanged from restoring the default size for this rewrite.
                isChangeTextSize = false;
                setText(changedText.toString());
            }
        }
    }

    public void setIsKeepDefaultTextSize(boolean isKeepDefaultTextSize) {
        this.isKeepDefaultTextSize = isKeepDefaultTextSize;
    }
}
