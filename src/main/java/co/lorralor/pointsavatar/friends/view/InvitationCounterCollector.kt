package co.lorralor.pointsavatar.friends.view

import co.lorralor.pointsavatar.friends.viewModel.InvitationViewModel

import kotlinx.coroutines.flow.FlowCollector

// Fetches a new invitation each time the processed-invitations counter is zero.
internal class InvitationCounterCollector(
    private val invitationViewModel: InvitationViewModel
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Nonzero values are ignored; every zero received triggers one fetch call.
        if (value == 0) {
            invitationViewModel.fetchInvitation()
        }
    }
}
