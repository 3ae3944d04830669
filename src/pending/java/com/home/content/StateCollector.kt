package com.home.content

import unnamed.Emitter
import unnamed.LoadState
import unnamed.SearchAdapter

class StateCollector(
    private val adapter: SearchAdapter,
    private val fragment: ContentFragment
) : Emitter<LoadState> {

    suspend fun handleState(state: LoadState) {
        when (state) {
            is LoadState.Success -> {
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
