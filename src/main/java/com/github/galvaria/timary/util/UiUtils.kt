/*
 * Kotlin extension helpers for toasts, fragment transactions and inflaters.
 */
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
    // commitNow applies the transaction synchronously, so the fragment is findable by tag as soon
    // as this returns.
    supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .commitNow()
}

fun AppCompatActivity.removeFragment(tag: String) {
    // If no fragment carries the tag, nothing happens. The same applies to detachFragment and
    // attachFragment.
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction()
                .remove(it)
                .commitNow()
    }
}

fun AppCompatActivity.detachFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        // Detaching destroys the fragment's view but keeps the instance in the manager, which is
        // why attachFragment can later find it by tag and rebuild its view.
        supportFragmentManager.beginTransaction()
                .detach(it)
                .commitNow()
    }
}

fun AppCompatActivity.attachFragment(tag: String) {
    supportFragmentManager.findFragmentByTag(tag)?.let {
        supportFragmentManager.beginTransaction()
                .attach(it)
                .commitNow()
    }
}

fun ViewGroup?.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this?.context)
}
