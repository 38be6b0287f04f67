/*
 * Abstract binding for the view_setting_deep_line layout with no views or variables of its own. It
 * only offers static inflate methods that go through DataBindingUtil and cast the result, so the
 * layout must resolve to this binding type.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;

public abstract class SettingDeepLineBinding extends ViewDataBinding {


    protected SettingDeepLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingDeepLineBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Takes the default DataBindingComponent from DataBindingUtil, then delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingDeepLineBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingDeepLineBinding) DataBindingUtil.inflate(inflater, R.layout.view_setting_deep_line,
                root, attachToRoot, bindingComponent);
    }
}
