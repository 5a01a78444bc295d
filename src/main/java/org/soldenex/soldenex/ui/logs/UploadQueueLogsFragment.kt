/*
 * Shows the lines of the logger's text log file in a scrolling list, with a toolbar for going
 * back, jumping to the last entry and leaving to the home screen. The layout is inflated in
 * onCreateView, the toolbar is wired in onViewCreated, and the list is filled in onResume. So the
 * lines shown are read again from the file, into a new adapter, each time the screen resumes.
 */
package org.soldenex.soldenex.ui.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.FragmentUploadQueueLogsBinding
import org.soldenex.soldenex.util.ILogHelper

@AndroidEntryPoint
class UploadQueueLogsFragment : Hilt_UploadQueueLogsFragment() {

    /**
     * The binding wraps the view inflated in onCreateView, so it is only used from onViewCreated
     * onward.
     */
    private val binding by viewBinding(FragmentUploadQueueLogsBinding::bind)

    @Inject
    lateinit var logger: ILogHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upload_queue_logs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
    }

    override fun onResume() {
        super.onResume()

        // If the file does not exist, no layout manager or adapter is set and the list stays
        // empty.
        logger.logsTextFile.let { logFile ->

            if (logFile.exists()) {
                val recyclerView = binding.rvLogs
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.setHasFixedSize(true)
                // readLines loads the whole file into memory as a fixed list, so lines written
                // afterwards only appear after the next resume.
                recyclerView.adapter = UploadQueueAdapter(logFile.readLines())
            }
        }
    }

    private fun setUpToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_back_icon)
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().popBackStack()
        }
        toolbar.inflateMenu(R.menu.logs_menu)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_scroll_up -> {
                    // scroll to the last log entry
                    val recyclerView = binding.rvLogs
                    // When no adapter was set because the log file was absent, the count falls
                    // back to 1, so position 0 is requested.
                    val size = recyclerView.adapter?.itemCount ?: 1
                    recyclerView.layoutManager?.scrollToPosition(size-1)
                    true
                }
                R.id.exit_btn -> {
                    // exit
                    toolbar.findNavController().navigate(R.id.homeFragment)
                    true
                }
                else -> false
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment UploadQueueLogsFragment.
         */
        @JvmStatic
        fun newInstance(): UploadQueueLogsFragment = UploadQueueLogsFragment()

    }
}
