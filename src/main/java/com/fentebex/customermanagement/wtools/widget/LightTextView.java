/*
 * Highlights one substring of the view's current text with a click span that colours it, can
 * underline it, and reports that substring to a listener when tapped. The target string and colour
 * come from XML attributes or from setters. Each setter re-runs the search against whatever text
 * is currently displayed, so the highlight must be set after the text. Plain setText calls do not
 * re-apply it.
 */
package com.fentebex.customermanagement.wtools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.fentebex.customermanagement.R;

/**
 * Description:带高亮的textview
 * 检索一段完整的文字，然后找到符合此的子串，子串高亮显示的<br>
 * 外界设置整段文字，高亮文字。找到这些高亮的文字后给其点击事件，
 * 传递该文字。
 * <p>
 * 使用：传递完整文字和高亮文字，高亮的文字做点击事件。
 */

public class LightTextView extends AppCompatTextView {
    private String mLightText = null;//高亮的文字
    private int mLightTextColor = -1;//高亮文字的颜色
    private boolean mIsShowUnderline = false;//是否显示下滑线
    private OnLightTextClickListener mOnLightTextClickListener;//高亮的文字被点击的监听
    private ClickableSpan mClickableSpan;//被高亮文字点击的响应,点击后，得到被点高亮的文字

    public LightTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // By this point the superclass constructor has applied the XML text, so the search
            // below runs against it.
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LightTextView);

            // 第0个属性：高亮的文字
            String lightText = arr.getString(0);
            if (lightText != null) {
                this.mLightText = lightText;
            }

            // 第1个属性：高亮文字的颜色
            int textLightColor = arr.getColor(1, -1);
            // -1 marks that no colour was given; it is also the int value of opaque white, so
            // white set in XML keeps the default.
            if (textLightColor != -1) {
                this.mLightTextColor = textLightColor;
            }

            updateTextLight();
        }
    }

    /**
     * push需要高亮显示的内容
     */
    public void setLightText(String text) {
        this.mLightText = text;
        updateTextLight();
    }

    public void setLightText(int resId) {
        this.mLightText = getResources().getString(resId);
        updateTextLight();
    }


    public void setLightTextColor(int textLightColor) {
        this.mLightTextColor = textLightColor;
        updateTextLight();
    }

    public void setUnderlineIsShow(boolean isShowUnderline) {
        // This setter does not call updateTextLight; the shared span reads this field the next
        // time it draws.
        this.mIsShowUnderline = isShowUnderline;
    }

    private void updateTextLight() {
        if (mLightText == null) {
            return;
        }
        //原text
        String text = getText().toString();
        //TODO:==>>待优化，如果要实现相同的内容多个地方高亮，则不能这么处理，需求不确定
        int startPos = text.lastIndexOf(mLightText);
        //不包含查询的文字，高亮显示无需处理
        if (startPos == -1) {
            // Resetting to a plain string drops any span left from an earlier target.
            setText(text);
            return;
        }
        //结束位置
        int endPos = startPos + mLightText.length();
        //转换文字显示成SpannableString
        SpannableString spannableString = new SpannableString(text);
        // One span instance is reused across updates; its callbacks read the fields at click and
        // draw time, so later colour, underline or listener changes reach it.
        if (mClickableSpan == null) {
            //被高亮点击的处理
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnLightTextClickListener != null) {
                        mOnLightTextClickListener.onLightTextClick(mLightText);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mLightTextColor);//设置文字颜色
                    ds.setUnderlineText(mIsShowUnderline);//下划线
                }
            };
        }
        //给spannableString加上指定点击事件监听
        spannableString.setSpan(mClickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan receives no touch events and onClick never
        // fires.
        setMovementMethod(LinkMovementMethod.getInstance()); //设置可点击文本
        setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
    }

    /*设置高亮显示点击监听*/
    public void setOnLightTextClickListener(OnLightTextClickListener listener) {
        this.mOnLightTextClickListener = listener;
    }

    /**
     * Callers subclass this to receive the current mLightText on each tap of the highlighted span.
     */
    public static abstract class OnLightTextClickListener {
        /*返回被点击的高亮字体*/
        public abstract void onLightTextClick(String downText);
    }
}
