package com.telritix.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the binding named by the subclass's type argument. lazyLoad runs the first time the page
 * is shown; onShow and onHidden follow each later show and each hide.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public FragmentActivity context;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireActivity();
        binding = BaseActivity.inflateBinding(getClass(), inflater);
        // Reset with each new view, so a recreated view gets lazyLoad again rather than onShow.
        loaded = false;
        onInitView(savedInstanceState, binding, context);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after the view is made loads; every later resume counts as shown again.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        } else {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause counts as hidden, leaving the screen as well as switching page.
        onHidden();
    }

    public abstract void onInitView(Bundle savedInstanceState, B binding, FragmentActivity activity);

    public abstract void lazyLoad();

    public void onShow() {
    }

    public void onHidden() {
    }
}
