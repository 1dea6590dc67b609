/*
 * Base for presenters holding a view and a model. The constructor calls initModel, which runs
 * before a subclass's own field initializers, so initModel must not rely on them.
 */
package com.m3839.sdk.common.presenter;

import com.m3839.sdk.common.interfaces.IBaseModel;

public abstract class AbstractPresenter {

    public Object view;
    public IBaseModel model;

    public AbstractPresenter(Object view) {
        this.view = view;
        this.model = initModel();
    }

    public abstract IBaseModel initModel();
}
