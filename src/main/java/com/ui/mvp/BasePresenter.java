/*
 * Keeps its view as a plain Object, so subclasses cast it and must check it for null after
 * detachView.
 */
package com.ui.mvp;

/**
 * A presenter holds its view while the fragment that shows it lives.
 */
public class BasePresenter {

    public Object view;

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
