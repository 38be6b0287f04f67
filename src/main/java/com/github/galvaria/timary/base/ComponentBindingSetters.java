/*
 * Static helpers that write a ViewModelProvider.Factory, a SchedulerProvider and an AppSettings
 * directly into fields of a given BaseFragment, so an outside injector can fill them; each method
 * performs one assignment and nothing more.
 */
package com.github.galvaria.timary.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.provider.SchedulerProvider;

public final class ComponentBindingSetters<VB extends ViewDataBinding, VM extends ViewModel> {
  public static <VB extends ViewDataBinding, VM extends ViewModel> void setFactory(
          final BaseFragment<VB, VM> arg, ViewModelProvider.Factory factory) {
      arg.viewModelFactory = factory;
  }

  public static <VB extends ViewDataBinding, VM extends ViewModel> void setSchedulerProvider(final BaseFragment<VB, VM> arg,
                                                                                    SchedulerProvider schedulerProvider) {
      arg.schedulerProvider = schedulerProvider;
  }

  public static <VB extends ViewDataBinding, VM extends ViewModel> void setTimaryLogger(final BaseFragment<VB, VM> arg, AppSettings appSettings) {
      // As in the BaseActivity helpers, AppSettings is kept in the field named timaryLogger, not
      // in a field of its own type's name.
      arg.timaryLogger = appSettings;
  }
}
