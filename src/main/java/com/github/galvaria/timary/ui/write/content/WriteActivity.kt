/*
 * Shows the character count of the content being written. The menu's next item opens StoreActivity
 * with that content and waits for a result. The count subscription updates the label on every
 * change. A RESULT_OK from StoreActivity finishes this screen too, while any other result leaves
 * the draft in place.
 */
package com.github.galvaria.timary.ui.write.content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.WriteContentBinding
import com.github.galvaria.timary.ui.write.content.viewmodel.ContentViewModel
import com.github.galvaria.timary.ui.write.store.StoreActivity
import com.github.galvaria.timary.util.TimaryParser

/**
 * Writing a capsule: the content and its length; next goes on to choose the keeping period.
 */
class WriteActivity : BaseActivity<WriteContentBinding, ContentViewModel>() {

    companion object {
        /**
         * The request code that onActivityResult matches to recognise StoreActivity's result.
         */
        private const val REQUEST_STORE = 1
    }

    lateinit var timaryParser: TimaryParser

    override fun getModelClass() = ContentViewModel::class.java

    override fun getLayoutRes() = R.layout.activity_write

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setPresenter(viewModel)

        setupToolbar(binding.toolbar)

        // count() starts from the empty default, so the label shows 0 at once and then follows
        // each edit.
        val disposableCount = viewModel.outputs.count()
            .subscribe { binding.setText(getString(R.string.format_content_count, it)) }

        addDisposables(disposableCount)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_write, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            // The content is read once, at the click, and edits made after returning are sent on
            // the next click.
            startActivityForResult(Intent(this, StoreActivity::class.java)
                    .putExtra(StoreActivity.EXTRA_CONTENT, viewModel.outputs.content()), REQUEST_STORE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The store screen saved the capsule: the writing is done.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_STORE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
