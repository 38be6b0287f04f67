/*
 * Abstract binding for a splash layout that exposes three image views, a title container and two
 * text views, with one variable, a SplashViewModel presenter, whose setter subclasses implement.
 */
package com.github.galvaria.timary.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.galvaria.timary.ui.splash.viewmodel.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  public final AppCompatImageView lineImage;

  public final AppCompatImageView logoImage;

  public final AppCompatImageView titleImage;

  public final ConstraintLayout containerTitle;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Protected so the subclass setter can store it; SplashBindingImpl writes it but reads it
   * nowhere.
   */
  protected SplashViewModel mPresenter;

  /**
   * Parameter order differs from field order. Subclasses must pass containerTitle, logoImage,
   * lineImage, titleImage, titleText, subtitleText.
   */
  protected SplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTitle, AppCompatImageView logoImage, AppCompatImageView lineImage,
      AppCompatImageView titleImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // The view fields are final, so these assignments are the only place each reference is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTitle = containerTitle;
    this.logoImage = logoImage;
    this.lineImage = lineImage;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPresenter(SplashViewModel presenter);
}
