/*
 * Abstract binding for a settings row with a switch. It exposes the title and subtitle text views
 * and keeps a SettingItem.SwitchItem and a CompoundButton.OnCheckedChangeListener, whose setters
 * subclasses implement. The static inflate methods inflate R.layout.view_setting_switch through
 * DataBindingUtil and cast the result; the switch view itself is not exposed here.
 */
package com.github.galvaria.timary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.R;
import com.github.galvaria.timary.ui.main.interactor.SettingItem;

public abstract class SettingSwitchBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    /**
     * Source of the row's title, description and checked state when a binding pass runs.
     */
    protected SettingItem.SwitchItem switchItem;
    /**
     * Listener the concrete binding attaches to the switch; setting it again replaces the previous
     * one on the switch at the next pass.
     */
    protected CompoundButton.OnCheckedChangeListener checkedListener;

    protected SettingSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSwitchItem(SettingItem.SwitchItem switchItem);

    public static SettingSwitchBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingSwitchBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingSwitchBinding) DataBindingUtil.inflate(inflater, R.layout.view_setting_switch,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);
}
