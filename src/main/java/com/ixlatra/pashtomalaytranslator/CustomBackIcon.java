/*
 * An AppCompat image view with only the two-argument constructor, the one used when it is inflated
 * from layout XML.
 */
package com.ixlatra.pashtomalaytranslator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of the back button.
 */
public class CustomBackIcon extends AppCompatImageView {
    public CustomBackIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
