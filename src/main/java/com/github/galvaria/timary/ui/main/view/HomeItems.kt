/*
 * Row types for the home list, sealed so a list adapter can tell a header title resource from a
 * capsule row exhaustively.
 */
package com.github.galvaria.timary.ui.main.view

import androidx.annotation.StringRes
import com.github.galvaria.timary.model.realm.Capsule

/**
 * Rows of the home list: a header over each group, then its capsules.
 */
sealed class HomeItems {
    class Header(@StringRes val titleResId: Int) : HomeItems()
    class CapsuleItem(val capsule: Capsule) : HomeItems()
}
