/*
 * Abstract binding for the home header row. It holds the header text view and two bound variables,
 * which subclasses set: a TimaryParser that produces the text, and a HomeItems.Header that
 * supplies the title resource. The static inflate methods inflate R.layout.view_home_header
 * through DataBindingUtil and cast the result, so that layout must map to this binding type.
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
import com.github.galvaria.timary.ui.main.view.HomeItems;
import com.github.galvaria.timary.util.TimaryParser;

public abstract class HomeHeaderBinding extends ViewDataBinding {

    public final AppCompatTextView headerText;

    protected TimaryParser headerFormatter;

    protected HomeItems.Header headerItem;

    protected HomeHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    public abstract void setHeaderFormatter(TimaryParser headerFormatter);

    public abstract void setHeaderItem(HomeItems.Header headerItem);

    public static HomeHeaderBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so it behaves like the
        // four-argument overload using the default component configured in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeHeaderBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_home_header,
                root, attachToRoot, bindingComponent);
    }
}
