/*
 * Abstract binding for the view_setting_line layout, declaring no views or variables; its static
 * inflate methods inflate that layout through DataBindingUtil and cast the result to this type.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;

public abstract class SettingLineBinding extends ViewDataBinding {


    /**
     * Passes the binding component, root view and local field count unchanged to ViewDataBinding.
     */
    protected SettingLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingLineBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the overload that takes an
        // explicit DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingLineBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingLineBinding) DataBindingUtil.inflate(inflater, R.layout.view_setting_line,
                root, attachToRoot, bindingComponent);
    }
}
