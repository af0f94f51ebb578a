package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel subclass with no state or behaviour of its own.
 */
public final class BaseViewModel extends ViewModel {
}
