package ai.cuddle.viewmodel;

import ai.cuddle.models.vo.BaseModel;

/**
 * Callback interface to communicate with the respective {@link ai.cuddle.framework.interfaces.IRequestPathConfigurer} instances
 */
public interface IViewModelCallbacks {

    /**
     * viewModel is the one that issued the request, letting one listener serve several view
     * models.
     */
    void onError(BaseModel error, AbstractViewModel viewModel);

    void onNext(BaseModel next, AbstractViewModel viewModel);

    void onCompleted(BaseModel completed, AbstractViewModel viewModel);

}
