/*
 * Shows only the fragment_test layout; onCreateView inflates it without a parent and returns it
 * for the fragment manager to attach.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendevik.R;

public class BuyorAnswerFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_test, null);
		return view;
	}

}
