/*
 * Drives the language page. initView wires the list and save button to LanguageViewModel, seeds
 * the view model's items once, and starts two collectors. The item collector redraws the list, and
 * the load-state collector reacts to the save outcome. A tap only passes the row's tag to
 * selectLanguage; save calls applySelection, and the page then reacts to whatever load state the
 * view model emits.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The app language picker (fragment_language_default): lists the languages, marks the chosen one, and on save
 * stores it through [LanguageViewModel], applies it to the app and closes the page.
 */
class LanguageFragment : BaseFragment<LanguageSettingsBinding>(LayoutIds.fragment_language_default) {
    private val viewModel: LanguageViewModel by viewModels()
    private val adapter = LanguageAdapter()

    override fun initView() {
        val binding = requireBinding()
        binding.languageList.layoutManager = LinearLayoutManager(requireContext())
        binding.languageList.adapter = adapter
        // The tapped row's language tag goes to the view model. The list redraws only when
        // itemsFlow emits again.
        adapter.setOnItemClickListener { _, _, position -> viewModel.selectLanguage(adapter.getItem(position).code) }
        binding.saveButton.setOnClickListener { viewModel.applySelection() }
        // Items are loaded only when the view model holds none, which keeps the existing list and
        // its selected flag on a re-created view.
        if (viewModel.items.value.isEmpty()) {
            // Each language's name is shown in that language itself; for example "de" becomes
            // "Deutsch".
            viewModel.loadItems(LANGUAGES.map { LanguageItem(it, Locale.forLanguageTag(it).let { l -> l.getDisplayName(l) }) })
        }
        // Both collectors run in viewLifecycleOwner's scope, so they are cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.itemsFlow.collect { adapter.setList(it) } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadStateFlow.collect { onLoadState(it) } }
    }

    private fun onLoadState(state: LanguageViewModel.LoadState?) {
        when (state) {
            is LanguageViewModel.LoadState.Changed -> {
                // Changed applies the stored locale app-wide and closes the page. Unchanged just
                // closes it. Failure stays on the page and shows its message. Any other state,
                // null included, does nothing.
                AppContext.setLocale(LanguagePrefs.instance.getCurrentLocale())
                activity?.finish()
            }
            is LanguageViewModel.LoadState.Unchanged -> activity?.finish()
            is LanguageViewModel.LoadState.Failure -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    private class LanguageAdapter : BaseQuickAdapter<LanguageItem, BaseViewHolder>(LayoutIds.item_rv_language_select, null) {
        override fun convert(holder: BaseViewHolder, item: LanguageItem) {
            holder.setText(R.id.tvLanguage, item.name)
            // The row view's selected state mirrors the item's selected flag.
            holder.itemView.isSelected = item.selected
        }
    }

    companion object {
        /** Language tags the picker offers. */
        private val LANGUAGES = listOf("en", "es", "pt", "fr", "de", "in", "zh-TW")
    }
}
