/*
 * Abstract binding for a settings title row that exposes the title text view. It keeps a
 * SettingItem.TitleItem and a View.OnClickListener, whose setters subclasses implement. The static
 * inflate methods inflate R.layout.view_setting_title through DataBindingUtil and cast the result
 * to this type.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.main.interactor.SettingItem;

public abstract class SettingTitleBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    protected SettingItem.TitleItem titleItem;
    /**
     * Click handler for the row; the concrete binding attaches it to the root layout rather than
     * the title view, so the whole row responds.
     */
    protected View.OnClickListener clickListener;

    protected SettingTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitleItem(SettingItem.TitleItem titleItem);

    public static SettingTitleBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingTitleBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingTitleBinding) DataBindingUtil.inflate(inflater, R.layout.view_setting_title,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
