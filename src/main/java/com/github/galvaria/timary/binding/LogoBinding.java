/*
 * Abstract binding exposing a logo image view and title and subtitle text views. It also keeps the
 * title and subtitle strings that subclasses store and push into those views through setTitle and
 * setSubtitle.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView logoView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Last value passed to setSubtitle; the concrete binding reads it when the next binding pass
     * runs.
     */
    protected String subtitleText;
    protected String titleText;

    protected LogoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoView, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setTitle(String text);

    public abstract void setSubtitle(String text);
}
