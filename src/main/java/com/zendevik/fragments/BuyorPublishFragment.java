/*
 * Provides only the fragment_test layout: onCreateView inflates it with no parent and returns it
 * so the fragment manager attaches it.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendevik.R;

/**
 * 我发布的
 */
public class BuyorPublishFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_test, null);
		return view;
	}

}
