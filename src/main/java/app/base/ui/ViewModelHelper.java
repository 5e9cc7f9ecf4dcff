/*
 * getViewModel returns the view model scoped to the owner, creating it on the first request and
 * reusing it afterwards. For a BasePresenter it sets view, helper, contextRef and model on every
 * call, so a reused instance is pointed at the calling screen.
 */
package app.base.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.ref.WeakReference;

/**
 * Gets a screen's view model and, for a BasePresenter, joins it to the screen: the screen is its
 * view and lifecycle owner, and its model is the repository it creates.
 */
public final class ViewModelHelper {

    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> cls) {
        // The plain factory: the activity's default one needs lifecycle-viewmodel-savedstate.
        T viewModel = new ViewModelProvider(owner.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(cls);
        if (viewModel instanceof BasePresenter) {
            BasePresenter presenter = (BasePresenter) viewModel;
            presenter.view = owner;
            // The owner must also be a LifecycleOwner, as activities and fragments are, or the
            // cast throws.
            presenter.helper = (LifecycleOwner) owner;
            // An owner that is not a fragment must itself be a Context, such as an activity. The
            // context is held weakly, so the presenter does not keep the screen alive.
            Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
            presenter.contextRef = new WeakReference<>(context);
            // createRepository runs on every call, so even a reused presenter gets a new
            // repository.
            presenter.model = presenter.createRepository();
        }
        return viewModel;
    }
}
