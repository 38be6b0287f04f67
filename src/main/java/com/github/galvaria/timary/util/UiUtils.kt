package com.github.galvaria.timary.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A null message shows nothing.
 */
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    message?.let {
        Toast.makeText(this, message, duration)
                .show()
    }
}

fun AppCompatActivity.addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
            .a(containerId, fragment, tag)
            .e()
}

/**
 * Nothing happens when no fragment has this tag.
 */
fun AppCompatActivity.removeFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction()
                .c(it)
                .e()
    }
}

/**
 * Nothing happens when no fragment has this tag.
 */
fun AppCompatActivity.detachFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction()
                .b(it)
                .e()
    }
}

/**
 * The receiver may be null, and its context is then passed as null.
 */
fun ViewGroup?.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this?.context)
}
