/*
 * Adapts a data-binding text-change listener to a callback that also receives a position fixed at
 * construction. One callback can therefore serve many bound fields and still tell them apart.
 */
package com.github.galvaria.timary.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    public interface TextChangeCallback {
        void onTextChanged(int position, CharSequence s, int start, int before, int count);
    }

    final TextChangeCallback parent;
    final int position;

    public TextChangeListener(TextChangeCallback parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Arguments pass through unchanged, and only the stored position is added in front of
        // them.
        parent.onTextChanged(position, s, start, before, count);
    }
}
