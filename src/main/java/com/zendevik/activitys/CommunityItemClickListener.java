/*
 * Opens CommunityContent for a tapped item of the CommunityClass list. It passes the ntype id, a
 * data_type marker and the tapped element as a Serializable extra, with a forward slide
 * transition.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;

import java.io.Serializable;

class CommunityItemClickListener implements OnItemClickListener{
	final CommunityClass community;

	CommunityItemClickListener(CommunityClass community) {
		this.community = community;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is used directly as an index into films or stars, so the adapter's rows must
		// line up with that list. A non-empty films list sends data_type 1 and a non-empty stars
		// list sends data_type 0, and the two checks are independent of each other.
		if(community.films.size() > 0){
			Intent intent = new Intent(community, CommunityContent.class);
			intent.putExtra("data_ntype", community.ntypeId);
			intent.putExtra("data_type", 1);
			// The element is cast to Serializable, so the list's element type must implement it or
			// the cast throws ClassCastException.
			intent.putExtra("commu_data", (Serializable) community.films.get(position));
			community.startActivity(intent);
			community.overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
		}
		if(community.stars.size() > 0){
			Intent intent = new Intent(community, CommunityContent.class);
			intent.putExtra("data_ntype", community.ntypeId);
			intent.putExtra("data_type", 0);
			intent.putExtra("commu_data", (Serializable) community.stars.get(position));
			community.startActivity(intent);
			community.overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
		}
	}
}
