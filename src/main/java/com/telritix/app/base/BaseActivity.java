/*
 * Finds the binding class by reflection on the generic superclass chain and calls its static
 * inflate(LayoutInflater). BaseFragment's onCreateView uses the same lookup. onCreate then
 * installs the root and calls initActivity.
 */
package com.telritix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates the binding named by the subclass's type argument, sets it as the content view and
 * hands over to initActivity.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> type, LayoutInflater inflater) {
        // Walks up until a superclass is written with type arguments. For example, a subclass of
        // ListActivity stops at ListActivity, whose superclass is
        // BaseActivity<ActivityListBinding>.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The method is static, so the receiver is null. A binding class without
            // inflate(LayoutInflater), or a call that fails, surfaces as IllegalStateException.
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
