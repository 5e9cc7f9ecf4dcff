/*
 * Wraps one data item for a view. The constructor sets only data, so binding, context and holder,
 * and the getters that return them, stay null until they are assigned from outside.
 */
package app.base.ui;

import android.content.Context;
import android.view.View;

public abstract class BaseBinder<B extends androidx.viewbinding.ViewBinding, T> {

    public T data;

    public BaseViewHolder holder;

    public B binding;

    public Context context;

    public final Context getContext() {
        return context;
    }

    public final B getBinding() {
        return binding;
    }

    public BaseBinder(T data) {
        this.data = data;
    }

    public abstract B createBinding(View view);

    public abstract int getLayoutId();

    public abstract void initView();
}
