package com.dalverix.touchapp.tagEditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text field holding a list of tags, one word each: the user types the tags with spaces between
 * them, and the list is kept in step with the text on every change.
 */
public class TagsEditText extends AppCompatEditText {

    private static final String SEPARATOR = " ";

    private final List<Tag> mTags = new ArrayList<>();

    public TagsEditText(Context context) {
        super(context);
        init();
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTags.clear();
                for (String value : s.toString().split("\\s+")) {
                    if (!value.isEmpty()) {
                        mTags.add(new Tag(value));
                    }
                }
            }
        });
    }

    /**
     * The tags now in the field, in the order they stand.
     */
    public List<Tag> getmTags() {
        return mTags;
    }

    /**
     * Replaces the field's tags with these.
     */
    public void setTags(String... tags) {
        setText(TextUtils.join(SEPARATOR, Arrays.asList(tags)));
    }

    /**
     * One tag of the field.
     */
    public static class Tag {

        private final String value;

        Tag(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
