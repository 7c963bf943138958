package ai.cuddle.presenter;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Presenter for managing data discovery.
 *
 * This class is responsible for presenting and managing data discovery-related information
 * and interactions.
 *
 */
@StabilityInferred(parameters = 0)
public final class DataDiscoveryPresenter implements BasePresenter {

}
