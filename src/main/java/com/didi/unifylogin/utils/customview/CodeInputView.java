/*
 * A numeric EditText capped at four characters. Every text change is checked, and the listener
 * fires whenever the length reaches four.
 */
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * A field for a code of four digits; its listener hears the code once it is full.
 */
public class CodeInputView extends EditText {

    public interface InputCompleteListener {
        void onInputComplete(String code);
    }

    private static final int CODE_LENGTH = 4;

    private InputCompleteListener inputCompleteListener;

    public CodeInputView(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter rejects input past four characters, so the text can reach CODE_LENGTH
        // but never pass it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public String getCode() {
        return getText().toString();
    }

    public void clearCode() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This fires on each change that leaves four characters, not once per code: deleting the
        // last digit and retyping it calls the listener again. clearCode leaves length zero and
        // does not fire it.
        if (inputCompleteListener != null && text.length() == CODE_LENGTH) {
            inputCompleteListener.onInputComplete(text.toString());
        }
    }
}
