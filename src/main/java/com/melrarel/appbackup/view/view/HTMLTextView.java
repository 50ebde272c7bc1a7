package com.melrarel.appbackup.view.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.UiExtensionsKt;

// A TextView that shows the text it is given as HTML
public class HTMLTextView extends AppCompatTextView {
    public HTMLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : UiExtensionsKt.fromHtml(text), type);
    }
}
