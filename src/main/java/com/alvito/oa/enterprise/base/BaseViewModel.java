/*
 * Base view model that owns a repository and forwards activity or fragment binding to it.
 */
package com.alvito.oa.enterprise.base;

import androidx.lifecycle.ViewModel;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

abstract public class BaseViewModel<T extends BaseRepository> extends ViewModel {

    protected T repository;

    public void bindActivity(RxAppCompatActivity activity) {
        // Binding is silently dropped if the subclass has not yet assigned repository. The base
        // screens bind right after creating the view model, so assign it during construction.
        if (null != repository) {
            repository.bindActivity(activity);
        }
    }

    public void bindFragment(RxFragment fragment) {
        if (null != repository) {
            repository.bindFragment(fragment);
        }
    }

}
