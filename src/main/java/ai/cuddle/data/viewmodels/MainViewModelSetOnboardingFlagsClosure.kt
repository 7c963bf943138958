package ai.cuddle.data.viewmodels

import ai.cuddle.models.onboarding.OnboardingHelper
import ai.cuddle.models.onboarding.SetOnboardingRequest
import kotlinx.coroutines.CoroutineScope

// Submits the onboarding flag only when it has not been set yet
internal class MainViewModelSetOnboardingFlagsClosure(
    val request: SetOnboardingRequest,
    val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = request.type
        // A null type skips submission entirely; a type already marked set is not submitted again.
        if (type != null && !OnboardingHelper.checkIfOnboardingSet(type)) {
            model.repository.submitOnboarding(request)
        }
    }
}
