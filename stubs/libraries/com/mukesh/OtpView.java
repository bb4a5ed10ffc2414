// Stand-in for OtpView (com.mukesh:otpview): a plain text field, not the real library.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for a 4-character code. When the text reaches 4 characters the completion listener gets
 * it.
 */
public class OtpView extends AppCompatEditText {

    /**
     * Fixed length; the real view reads its itemCount attribute.
     */
    private static final int ITEM_COUNT = 4;

    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.onOtpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onOtpCompletionListener != null && text.length() == ITEM_COUNT) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
