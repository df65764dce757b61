/*
 * TextView that records where its text came from, either a string resource id or one entry of a
 * string array. refreshText can then reload that text from the context's current resources. When
 * the view is inflated, a resource reference in the android:text attribute is parsed into the
 * stored id. setTextId and setTextArrayAndIndex each set the text and record its source.
 */
package com.quaderia.campfire.mvp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quaderia.base.lib.utils.Logger;
import com.quaderia.campfire.mvp.utils.StringUtil;

public class LanguageChangedTextView extends TextView {

    private int currentStringId = -1;
    private int arrResId = -1;
    private int arrResIndex = -1;

    public LanguageChangedTextView(Context context) {
        this(context, null);
    }

    public LanguageChangedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LanguageChangedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The raw attribute keeps a resource reference as a marker character followed by the
            // numeric id. Dropping that first character and parsing, with -1 as the fallback,
            // recovers the id.
            String textString = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (textString != null && textString.length() >= 2) {
                textString = textString.substring(1);
                currentStringId = StringUtil.stringToInt(textString, -1);
            }
        }
    }

    public void setTextId(int stringId) {
        // Zero or negative ids are logged and ignored, leaving both the text and the stored id
        // unchanged.
        if (stringId <= 0) {
            Logger.e("text resid error: " + stringId);
            return;
        }
        currentStringId = stringId;
        setText(getContext().getResources().getString(stringId));
    }


    /**
     * The index must lie within the array. It replaces a stored string id, so refreshText reloads
     * this entry.
     */
    public void setTextArrayAndIndex(int arrResId, int index) {
        this.currentStringId = -1;
        this.arrResId = arrResId;
        this.arrResIndex = index;
        String[] texts = getContext().getResources().getStringArray(arrResId);
        setText(texts[index]);
    }

    public void refreshText() {
        try {
            // A stored string id takes precedence over the array source.
            if (currentStringId > 0) {
                getContext().getResources().getString(currentStringId);
                setText(currentStringId);
            } else if (arrResId > 0 && arrResIndex >= 0) {
                String[] texts = getContext().getResources().getStringArray(arrResId);
                setText(texts[arrResIndex]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentStringId() {
        return currentStringId;
    }
}
