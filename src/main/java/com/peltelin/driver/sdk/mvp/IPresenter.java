/*
 * Base presenter holding a context fixed at construction and a view that stays null until setView
 * is called.
 */
package com.peltelin.driver.sdk.mvp;

import android.content.Context;

public abstract class IPresenter<V> {

    protected final Context context;
    protected V view;

    protected IPresenter(Context context) {
        this.context = context;
    }

    public void setView(V view) {
        this.view = view;
    }
}
