// Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library): a plain AndroidX edit
// text, not the real library.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    /**
     * Attributes such as floating labels are ignored, unlike the real view.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
