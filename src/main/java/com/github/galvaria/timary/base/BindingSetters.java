/*
 * Static helpers that write a ViewModelProvider.Factory, a SchedulerProvider and an AppSettings
 * directly into fields of a given BaseActivity, so code outside the activity can fill its
 * dependencies; each method performs its single assignment and returns nothing.
 */
package com.github.galvaria.timary.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.github.galvaria.timary.di2.AppSettings;
import com.github.galvaria.timary.provider.SchedulerProvider;

public final class BindingSetters<VB extends ViewDataBinding, VM extends ViewModel> {
  public static <VB extends ViewDataBinding, VM extends ViewModel> void setFactory(
      final BaseActivity<VB, VM> arg, ViewModelProvider.Factory factory) {
    arg.viewModelFactory = factory;
  }

  public static <VB extends ViewDataBinding, VM extends ViewModel> void setSchedulerProvider(final BaseActivity<VB, VM> arg,
      SchedulerProvider schedulerProvider) {
    arg.schedulerProvider = schedulerProvider;
  }

  public static <VB extends ViewDataBinding, VM extends ViewModel> void setTimaryLogger(final BaseActivity<VB, VM> arg, AppSettings appSettings) {
      // The AppSettings argument is stored in the field named timaryLogger.
      arg.timaryLogger = appSettings;
  }
}
