/*
 * Shows one capsule and handles deleting it. The capsule id from the launch intent goes into the
 * view model's inputs, and the view model's outputs drive the screen: the capsule stream feeds the
 * binding, delete clicks open a confirmation dialog, and the completion stream opens the
 * completion screen. The delete menu item and the dialog's positive button both call back into the
 * view model's inputs, so a deletion makes a round trip through the view model twice before the
 * screen closes.
 */
package com.github.galvaria.timary.ui.read

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.github.galvaria.timary.R
import com.github.galvaria.timary.base.BaseActivity
import com.github.galvaria.timary.binding.ReadFragmentBinding
import com.github.galvaria.timary.util.CompleteLauncher
import com.github.galvaria.timary.util.TimaryParser
import com.github.galvaria.timary.ui.complete.CompleteAction
import com.github.galvaria.timary.ui.read.viewmodel.ReadViewModel
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * 캡슐 읽기 엑티비티
 */
class ReadActivity : BaseActivity<ReadFragmentBinding, ReadViewModel>() {

    companion object {
        const val EXTRA_CAPSULE_ID = "capsule_id"
    }

    protected lateinit var timaryParser: TimaryParser

    override fun getModelClass() = ReadViewModel::class.java

    override fun getLayoutRes() = R.layout.activity_read

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setPresenter(viewModel)
        binding.setFormatter(timaryParser)

        setupToolbar(binding.toolbar)

        viewModel.inputs.capsuleId(intent.getLongExtra(EXTRA_CAPSULE_ID, 0L))
        subscribeToViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_read, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // A null item matches no branch and falls through to the superclass.
        when (item?.itemId) {
            R.id.menu_delete -> {
                viewModel.inputs.deleteClicked()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The debounce lets only the last delete click in a 300 ms window through, so a double tap
     * opens one dialog. The debounce delivers on a background scheduler, so observeOn switches to
     * the UI scheduler before the dialog is built.
     */
    private fun subscribeToViewModel() {
        // capsule
        val disposableCapsule = viewModel.outputs.capsule()
            .subscribe(binding::setCapsule)

        // 삭제 버튼
        val disposableDeleteClick = viewModel.outputs.deleteClicks()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .doOnNext { timaryLogger.logDeleteClick() }
            .observeOn(schedulerProvider.ui())
            .subscribeBy {
                // 캡슐 삭제 여부 확인
                AlertDialog.Builder(this, R.style.TimaryDeleteAlertDialogStyle)
                        .setTitle(getString(R.string.read_delete_title))
                        .setMessage(getString(R.string.read_delete_message))
                        .setPositiveButton(getString(R.string.delete)) { _, _ ->
                            timaryLogger.logDeleteConfirm()
                            // Deletion is requested only from the positive button; cancelling just
                            // logs.
                            viewModel.inputs.confirmDelete()
                        }
                        .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                            timaryLogger.logDeleteCancel()
                        }
                        .show()
            }

        // 삭제 완료
        val disposableDeleteDone = viewModel.outputs.completions()
            .observeOn(schedulerProvider.ui())
            .subscribeBy { title: String ->
                CompleteLauncher.start(
                    this,
                    CompleteAction.DELETE,
                    getString(R.string.format_delete_capsule_title, title)
                )
                // Finishing removes this screen from the back stack, so Back does not return to
                // the deleted capsule.
                finish()
            }

        // All three subscriptions are handed to the base class together.
        addDisposables(disposableCapsule, disposableDeleteClick, disposableDeleteDone)
    }

}
