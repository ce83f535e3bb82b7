/*
 * Fragment base that builds its views from the binding class named as its type argument and then
 * calls the subclass's init. onCreateView calls that class's static inflate and returns its
 * getRoot, onViewCreated then calls init, and launch wraps an Intent for opening other screens
 * with string extras.
 */
package com.king.base.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T> extends Fragment {
    protected T binding;
    protected Activity thisAtv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisAtv = getActivity();
        // This works only when the concrete subclass directly extends BaseFragment with a class as
        // its type argument; otherwise the ParameterizedType or Class cast fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
            return (View) bindingClass.getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            // A missing or failing inflate or getRoot is rethrown unchecked, which aborts view
            // creation.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // By the time init runs, onCreateView has already set binding and thisAtv.
        init();
    }

    public abstract void init();

    public Launcher launch(Class<?> cls) {
        return new Launcher(new Intent(thisAtv, cls));
    }

    public class Launcher {
        private final Intent intent;

        Launcher(Intent intent) {
            this.intent = intent;
        }

        public Launcher add(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public void start() {
            // Uses the fragment's own startActivity, so the fragment must still be attached when
            // start is called.
            startActivity(intent);
        }
    }
}
