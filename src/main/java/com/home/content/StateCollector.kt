/*
 * Maps each LoadState from the adapter's flow onto ContentFragment's placeholders. Loading or
 * refreshing shows the loading view, and failure shows the error view. Success shows the empty
 * view only when the list has no items.
 */
package com.home.content

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoadState
import unnamed.SearchResultList

class StateCollector(
    private val adapter: SearchResultList,
    private val fragment: ContentFragment
) : FlowCollector<LoadState> {

    suspend fun handleState(state: LoadState) {
        when (state) {
            is LoadState.Success -> {
                // A success with items leaves the placeholders unchanged here.
                if (adapter.listAdapter().getItemCount() == 0) {
                    fragment.placeholders.showEmpty()
                }
            }

            is LoadState.Failure -> {
                fragment.placeholders.showError()
            }

            is LoadState.Loading, is LoadState.Refreshing -> {
                fragment.placeholders.showLoading()
            }
        }
    }

    override suspend fun emit(value: LoadState) {
        handleState(value)
    }
}
