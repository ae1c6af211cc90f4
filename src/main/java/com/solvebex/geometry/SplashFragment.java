/*
 * Inflates the splash layout and logs each lifecycle callback under the tag "Fragmnet". Every
 * override calls its super method first, and the class keeps no state.
 */
package com.solvebex.geometry;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SplashFragment extends Fragment {
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("Fragmnet","onCreateView");
        return inflater.inflate(R.layout.fragment_splash,container,false);
    }

    /**
     * Logs appear in framework order: onAttach, onCreate, onCreateView, onActivityCreated, onStart
     * and onResume on the way up. On the way down they run onPause, onStop, onDestroyView,
     * onDestroy and onDetach.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Fragmnet","onCreate");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("Fragmnet","onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("Fragmnet","onStart");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("Fragmnet","onAttach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Fragmnet","onPause");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("Fragmnet","ondetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Fragmnet","onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("Fragmnet","onDestroyView");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("Fragmnet","onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Fragmnet","onResume");
    }
}
