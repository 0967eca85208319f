package com.zendevik.activitys;

import android.view.View;

import com.zendevik.photo.ImageSelection;
import com.zendevik.photo.PhotoConfig;

import java.util.ArrayList;
import java.util.List;

	class PublishedUploadClickListener implements View.OnClickListener {

		PublishedUploadClickListener(PublishedActivity subActivity) {
			activity = subActivity;
		}

		final PublishedActivity activity;

		@Override
		public void onClick(View v) {
			List<String> files = new ArrayList<String>();
			for (int i = 0; i < ImageSelection.paths.size(); i++) {
				String filename = ((String) ImageSelection.paths.get(i)).substring(((String) ImageSelection.paths.get(i)).lastIndexOf("/")+1,  ((String) ImageSelection.paths.get(i)).lastIndexOf("."));
				files.add(PhotoConfig.saveDir+filename+ ".JPEG");
			}
			PhotoConfig.deleteDir();
		}
}
